/*
 * Serves as one list row in three roles: a general trade record, a holding used to start a
 * redemption, conversion or dividend change, and the values the user enters for that redemption or
 * conversion. Each role has its own block of String fields. The class never copies between blocks
 * or derives one field from another, so every value stays null until its own setter runs. There is
 * no toString, so logging an instance shows only Object's default identity string.
 */
package com.evtanix.android.fundtrade.obj;

/**
 * 交易明细数据bean
 * 
 */
public final class TradeDetailBean {
    /**
     * The trade block has twenty-nine fields. All of them have setters, but only sixteen have
     * getters. Before reading a field from a row, check that it has a getter, for example
     * getTradeAmount.
     */
    private String tradeLevel;
    private String tradeSource;
    private String tradeTag;
    private String tradeId;
    private String tradeName;
    private String tradeType;
    private String tradeDate;
    /**
     * Amounts, shares and NAV are kept as Strings with no rounding or parsing. "1,000.00" and
     * "1000" stay distinct values, and any arithmetic needs an explicit parse first.
     */
    private String tradeAmount;
    private String tradeFee;
    private String tradeStatus;
    private String tradeShares;
    private String tradeNav;
    private String tradeTime;
    private String tradeChannel;
    private String tradeBank;
    private String tradeAccount;
    private String tradeRemark;
    private String tradeCode;
    private String tradeNo;
    private String tradeSeq;
    private String tradeRef;
    private String tradeMemo;
    private String tradeFlag;
    private String tradeUnit;
    private String tradeLimit;
    private String tradeOrder;
    private String tradeExtra;
    private String tradeMode;
    private String tradeKind;

    /**
     * In the trade block, setters and getters are grouped loosely rather than in pairs. The
     * getters for tradeLevel, tradeSource and tradeTag appear only after the other trade getters.
     */
    public final void setTradeLevel(String tradeLevel) {
        this.tradeLevel = tradeLevel;
    }

    public final void setTradeSource(String tradeSource) {
        this.tradeSource = tradeSource;
    }

    public final void setTradeTag(String tradeTag) {
        this.tradeTag = tradeTag;
    }

    public final String getTradeId() {
        return tradeId;
    }

    public final void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public final void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public final String getTradeType() {
        return tradeType;
    }

    public final void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public final String getTradeAmount() {
        return tradeAmount;
    }

    public final void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public final String getTradeShares() {
        return tradeShares;
    }

    public final String getTradeNav() {
        return tradeNav;
    }

    public final String getTradeTime() {
        return tradeTime;
    }

    public final String getTradeCode() {
        return tradeCode;
    }

    public final String getTradeFlag() {
        return tradeFlag;
    }

    public final String getTradeUnit() {
        return tradeUnit;
    }

    public final String getTradeLimit() {
        return tradeLimit;
    }

    public final String getTradeOrder() {
        return tradeOrder;
    }

    public final String getTradeMode() {
        return tradeMode;
    }

    public final String getTradeKind() {
        return tradeKind;
    }

    public final String getTradeLevel() {
        return tradeLevel;
    }

    public final String getTradeSource() {
        return tradeSource;
    }

    public final String getTradeTag() {
        return tradeTag;
    }

    public final void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public final void setTradeFee(String tradeFee) {
        this.tradeFee = tradeFee;
    }

    public final void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public final void setTradeShares(String tradeShares) {
        this.tradeShares = tradeShares;
    }

    public final void setTradeNav(String tradeNav) {
        this.tradeNav = tradeNav;
    }

    public final void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public final void setTradeChannel(String tradeChannel) {
        this.tradeChannel = tradeChannel;
    }

    public final void setTradeBank(String tradeBank) {
        this.tradeBank = tradeBank;
    }

    public final void setTradeAccount(String tradeAccount) {
        this.tradeAccount = tradeAccount;
    }

    public final void setTradeRemark(String tradeRemark) {
        this.tradeRemark = tradeRemark;
    }

    public final void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public final void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public final void setTradeSeq(String tradeSeq) {
        this.tradeSeq = tradeSeq;
    }

    public final void setTradeRef(String tradeRef) {
        this.tradeRef = tradeRef;
    }

    public final void setTradeMemo(String tradeMemo) {
        this.tradeMemo = tradeMemo;
    }

    public final void setTradeFlag(String tradeFlag) {
        this.tradeFlag = tradeFlag;
    }

    public final void setTradeUnit(String tradeUnit) {
        this.tradeUnit = tradeUnit;
    }

    public final void setTradeLimit(String tradeLimit) {
        this.tradeLimit = tradeLimit;
    }

    public final void setTradeOrder(String tradeOrder) {
        this.tradeOrder = tradeOrder;
    }

    public final void setTradeExtra(String tradeExtra) {
        this.tradeExtra = tradeExtra;
    }

    public final void setTradeMode(String tradeMode) {
        this.tradeMode = tradeMode;
    }

    public final void setTradeKind(String tradeKind) {
        this.tradeKind = tradeKind;
    }

    // 持仓基金：赎回/转换/分红初始化列表的字段（listData）
    private String bankName;
    private String transActionAccountId;
    private String fundValue;
    private String fundCode;
    private String fundStatus;
    private String fundName;
    private String shareType;
    private String defDividendMethod;
    private String fundRiskLevel;
    private String nav;
    /**
     * maxRedemptionVol is returned as text. A check that redemptionAmount does not exceed it must
     * parse both values first: as Strings, "900" sorts after "1000" even though 900 is smaller.
     */
    private String maxRedemptionVol;
    private String minInterconvertVol;
    /**
     * Several quantities come in a raw and a Text form, such as nav and navText, totalVol and
     * totalVolText, and maxRedemptionVol and maxRedemptionVolText. Each form is set on its own,
     * and the class never formats one from the other. Updating only the raw value leaves the Text
     * copy holding its old content.
     */
    private String navText;
    private String totalFrozenVol;
    private String bankAccountSummary;
    private String totalVol;
    private String totalVolText;
    private String totalFrozenVolText;
    private String tradeFrozenVol;
    private String fundSelectText;
    private String maxRedemptionVolText;
    /**
     * minRedemptionVolText and totalUsableVolText have no raw counterpart in this class, so only
     * their display form is available.
     */
    private String minRedemptionVolText;
    private String minInterconvertVolText;
    private String totalUsableVolText;
    // 赎回时客户端填写的份额与大额赎回选择（"0"/"1"）
    private String redemptionAmount;
    /**
     * largeRedemptionSelect is stored unchecked. Any value passed to its setter, including null or
     * something other than the two expected values, comes back unchanged from the getter.
     */
    private String largeRedemptionSelect;

    /**
     * From here, most holdings fields have a getter next to their setter. getFundName,
     * getDefDividendMethod, getFundRiskLevel and getMinInterconvertVol appear further down, after
     * the setters.
     */
    public final String getBankName() {
        return bankName;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final String getTransActionAccountId() {
        return transActionAccountId;
    }

    public final void setTransActionAccountId(String transActionAccountId) {
        this.transActionAccountId = transActionAccountId;
    }

    public final void setFundValue(String fundValue) {
        this.fundValue = fundValue;
    }

    public final String getFundCode() {
        return fundCode;
    }

    public final void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public final void setFundStatus(String fundStatus) {
        this.fundStatus = fundStatus;
    }

    public final void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public final String getShareType() {
        return shareType;
    }

    public final void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public final void setDefDividendMethod(String defDividendMethod) {
        this.defDividendMethod = defDividendMethod;
    }

    public final void setFundRiskLevel(String fundRiskLevel) {
        this.fundRiskLevel = fundRiskLevel;
    }

    public final void setNav(String nav) {
        this.nav = nav;
    }

    public final String getMaxRedemptionVol() {
        return maxRedemptionVol;
    }

    public final void setMaxRedemptionVol(String maxRedemptionVol) {
        this.maxRedemptionVol = maxRedemptionVol;
    }

    public final void setMinInterconvertVol(String minInterconvertVol) {
        this.minInterconvertVol = minInterconvertVol;
    }

    public final void setNavText(String navText) {
        this.navText = navText;
    }

    public final void setTotalFrozenVol(String totalFrozenVol) {
        this.totalFrozenVol = totalFrozenVol;
    }

    public final void setBankAccountSummary(String bankAccountSummary) {
        this.bankAccountSummary = bankAccountSummary;
    }

    public final void setTotalVol(String totalVol) {
        this.totalVol = totalVol;
    }

    public final void setTotalVolText(String totalVolText) {
        this.totalVolText = totalVolText;
    }

    public final void setTotalFrozenVolText(String totalFrozenVolText) {
        this.totalFrozenVolText = totalFrozenVolText;
    }

    public final void setTradeFrozenVol(String tradeFrozenVol) {
        this.tradeFrozenVol = tradeFrozenVol;
    }

    public final String getFundSelectText() {
        return fundSelectText;
    }

    public final void setFundSelectText(String fundSelectText) {
        this.fundSelectText = fundSelectText;
    }

    public final void setMaxRedemptionVolText(String maxRedemptionVolText) {
        this.maxRedemptionVolText = maxRedemptionVolText;
    }

    public final String getMinRedemptionVolText() {
        return minRedemptionVolText;
    }

    public final void setMinRedemptionVolText(String minRedemptionVolText) {
        this.minRedemptionVolText = minRedemptionVolText;
    }

    public final void setMinInterconvertVolText(String minInterconvertVolText) {
        this.minInterconvertVolText = minInterconvertVolText;
    }

    public final String getTotalUsableVolText() {
        return totalUsableVolText;
    }

    public final void setTotalUsableVolText(String totalUsableVolText) {
        this.totalUsableVolText = totalUsableVolText;
    }

    public final String getFundName() {
        return fundName;
    }

    public final String getDefDividendMethod() {
        return defDividendMethod;
    }

    public final String getFundRiskLevel() {
        return fundRiskLevel;
    }

    public final String getMinInterconvertVol() {
        return minInterconvertVol;
    }

    // 转换时客户端填写的份额与选中的目标基金
    private String money;
    /**
     * codeOfTargetFund is spelled differently from OrderBean's fundCodeOfTargetFund and TradeReq's
     * codeofTargetFund. Match the getter and setter names exactly when copying a chosen target
     * fund into this row.
     */
    private String codeOfTargetFund;
    private String shareTypeOfTargetFund;
    private String fundNameOfTargetFund;

    public final String getMoney() {
        return money;
    }

    /**
     * money is stored as given. Nothing here compares it with minInterconvertVol or checks that it
     * parses as a number.
     */
    public final void setMoney(String money) {
        this.money = money;
    }

    public final String getCodeOfTargetFund() {
        return codeOfTargetFund;
    }

    public final void setCodeOfTargetFund(String codeOfTargetFund) {
        this.codeOfTargetFund = codeOfTargetFund;
    }

    public final String getShareTypeOfTargetFund() {
        return shareTypeOfTargetFund;
    }

    public final void setShareTypeOfTargetFund(String shareTypeOfTargetFund) {
        this.shareTypeOfTargetFund = shareTypeOfTargetFund;
    }

    public final String getFundNameOfTargetFund() {
        return fundNameOfTargetFund;
    }

    public final void setFundNameOfTargetFund(String fundNameOfTargetFund) {
        this.fundNameOfTargetFund = fundNameOfTargetFund;
    }

    public final String getRedemptionAmount() {
        return redemptionAmount;
    }

    public final void setRedemptionAmount(String redemptionAmount) {
        this.redemptionAmount = redemptionAmount;
    }

    public final String getLargeRedemptionSelect() {
        return largeRedemptionSelect;
    }

    public final void setLargeRedemptionSelect(String largeRedemptionSelect) {
        this.largeRedemptionSelect = largeRedemptionSelect;
    }

}
