/*
 * Carries one fund trade request or query result. It holds the fund code and name, the
 * confirmation details shown on query pages, a conversion's target fund, and the fields used to
 * submit or cancel an application: trade account, signing method, application number, business
 * code and the check and cancel flags. Every field is a String. Setters store values as given,
 * with no validation, and no field is derived from another.
 */
package com.evtanix.android.fundtrade.obj;

/**
 * 交易请求bean
 * 
 */
public final class TradeReq {
    private String fundCode; // 基金代码
    private String fundName; // 基金名称
    private String nav; // 查询页面所需字段---净值
    private String confirmFlag; // 查询页面所需字段---确认状态
    /**
     * confirmedVol and confirmedAmount are independent text values. Nothing here ties the amount
     * to the volume or to nav.
     */
    private String confirmedVol; // 查询页面所需字段---基金确认份额
    private String confirmedAmount; // 查询页面所需字段---基金确认金额
    private String acceptTime; // 查询页面所需字段---申请受理时间
    /**
     * acceptTime, transactionDate and transactioncfmDate are separate Strings with no enforced
     * format. Comparing them as text orders them correctly only when every value uses the same
     * fixed-width layout.
     */
    private String transactionDate; // 查询页面所需字段---交易日期
    private String confirmMsg; // 查询页面所需字段---确认结论
    private String dividendorShare; // 查询页面所需字段---分红方式
    private String volofDividendforReinvest; // 查询页面所需字段---红利再投资基金份额
    private String transactioncfmDate; // 查询页面所需字段---交易确认日期
    /**
     * codeofTargetFund and nameofTargetFund use a lower-case "of", and so do their getters and
     * setters, for example getCodeofTargetFund. This spelling differs from TradeDetailBean's
     * codeOfTargetFund and OrderBean's fundCodeOfTargetFund.
     */
    private String codeofTargetFund; // 查询页面所需字段---目标基金代码
    private String nameofTargetFund; // 查询页面所需字段---目标基金名称
    private String transActionAccountId; // 交易账号
    private String capitalMethod; // 签约方式
    private String tradePassword; // 交易密码
    private String revokeAppSheetNo; // 申请单单号
    private String businessCode; // 业务代码
    /**
     * checkFlag and cancelFlag are free-form Strings, and no allowed values are enforced here. Any
     * test against a specific flag value happens outside this class.
     */
    private String checkFlag; // 复核标志
    private String cancelFlag; // 撤单标志
    private String cfmvolofTargetFund; // 查询页面所需字段---目标基金确认份额

    /**
     * Only fundCode, fundName and nav have adjacent getter and setter pairs. After that, each
     * getter sits beside the setter of a different field, for example getConfirmedAmount next to
     * setConfirmedVol.
     */
    public final String getFundCode() {
        return fundCode;
    }

    public final void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public final String getFundName() {
        return fundName;
    }

    public final void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public final String getNav() {
        return nav;
    }

    public final void setNav(String nav) {
        this.nav = nav;
    }

    public final String getConfirmedVol() {
        return confirmedVol;
    }

    public final String getConfirmFlag() {
        return confirmFlag;
    }

    public final void setConfirmFlag(String confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public final String getConfirmedAmount() {
        return this.confirmedAmount;
    }

    public final void setConfirmedVol(String confirmedVol) {
        this.confirmedVol = confirmedVol;
    }

    public final String getAcceptTime() {
        return this.acceptTime;
    }

    public final void setConfirmedAmount(String confirmedAmount) {
        this.confirmedAmount = confirmedAmount;
    }

    public final String getTransactionDate() {
        return this.transactionDate;
    }

    public final void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public final String getConfirmMsg() {
        return this.confirmMsg;
    }

    public final void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public final String getDividendorShare() {
        return this.dividendorShare;
    }

    public final void setConfirmMsg(String confirmMsg) {
        this.confirmMsg = confirmMsg;
    }

    public final String getVolofDividendforReinvest() {
        return this.volofDividendforReinvest;
    }

    public final void setDividendorShare(String dividendorShare) {
        this.dividendorShare = dividendorShare;
    }

    public final String getTransactioncfmDate() {
        return this.transactioncfmDate;
    }

    public final void setVolofDividendforReinvest(String volofDividendforReinvest) {
        this.volofDividendforReinvest = volofDividendforReinvest;
    }

    public final String getCodeofTargetFund() {
        return this.codeofTargetFund;
    }

    public final void setTransactioncfmDate(String transactioncfmDate) {
        this.transactioncfmDate = transactioncfmDate;
    }

    public final String getNameofTargetFund() {
        return this.nameofTargetFund;
    }

    public final void setCodeofTargetFund(String codeofTargetFund) {
        this.codeofTargetFund = codeofTargetFund;
    }

    public final String getTransActionAccountId() {
        return this.transActionAccountId;
    }

    public final void setNameofTargetFund(String nameofTargetFund) {
        this.nameofTargetFund = nameofTargetFund;
    }

    public final String getCapitalMethod() {
        return this.capitalMethod;
    }

    public final void setTransActionAccountId(String transActionAccountId) {
        this.transActionAccountId = transActionAccountId;
    }

    public final String getRevokeAppSheetNo() {
        return this.revokeAppSheetNo;
    }

    public final void setCapitalMethod(String capitalMethod) {
        this.capitalMethod = capitalMethod;
    }

    public final String getBusinessCode() {
        return this.businessCode;
    }

    public final void setRevokeAppSheetNo(String revokeAppSheetNo) {
        this.revokeAppSheetNo = revokeAppSheetNo;
    }

    public final String getCheckFlag() {
        return this.checkFlag;
    }

    public final void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public final String getCancelFlag() {
        return this.cancelFlag;
    }

    public final void setCheckFlag(String checkFlag) {
        this.checkFlag = checkFlag;
    }

    public final String getCfmvolofTargetFund() {
        return this.cfmvolofTargetFund;
    }

    public final void setCancelFlag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public final void setCfmvolofTargetFund(String cfmvolofTargetFund) {
        this.cfmvolofTargetFund = cfmvolofTargetFund;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Lists every field in declaration order, from fundCode through cfmvolofTargetFund. A
        // field that was never set prints as "null".
        builder.append("TradeReq [fundCode=").append(fundCode)
                .append(", fundName=").append(fundName).append(", nav=")
                .append(nav).append(", confirmFlag=").append(confirmFlag)
                .append(", confirmedVol=").append(confirmedVol)
                .append(", confirmedAmount=").append(confirmedAmount)
                .append(", acceptTime=").append(acceptTime)
                .append(", transactionDate=").append(transactionDate)
                .append(", confirmMsg=").append(confirmMsg)
                .append(", dividendorShare=").append(dividendorShare)
                .append(", volofDividendforReinvest=")
                .append(volofDividendforReinvest)
                .append(", transactioncfmDate=").append(transactioncfmDate)
                .append(", codeofTargetFund=").append(codeofTargetFund)
                .append(", nameofTargetFund=").append(nameofTargetFund)
                .append(", transActionAccountId=")
                .append(transActionAccountId).append(", capitalMethod=")
                .append(capitalMethod).append(", tradePassword=")
                .append(tradePassword).append(", revokeAppSheetNo=")
                .append(revokeAppSheetNo).append(", businessCode=")
                .append(businessCode).append(", checkFlag=").append(checkFlag)
                .append(", cancelFlag=").append(cancelFlag)
                .append(", cfmvolofTargetFund=").append(cfmvolofTargetFund)
                .append("]");
        return builder.toString();
    }

}
