/*
 * Gathers the data for one fund purchase: a FundTradeAccInfo and a ParamOpenFundAccBean, plus
 * String fields for risk level, status, amount, discount, payment mode, trade account, bank name
 * and purchase limits. The setters store the two nested objects by reference, so later changes
 * made to those objects also show through this bean and its toString. Numeric-looking values are
 * kept as text, and the class does no parsing or comparison of them.
 */
package com.evtanix.android.fundtrade.obj;

/**
 * 基金购买信息
 * 
 */
public final class BuyBean {

    private FundTradeAccInfo fundTradeAccInfo; // 银行账户信息
    private String fundRiskLevel; // 基金的风险等级
    private String fundStatus; // 基金状态
    private String confirmAmount;
    private String disCount; // 折扣
    private String payMode; // 支付方式

    /**
     * transActionAccountId and bankName are separate from the same-named fields inside
     * fundTradeAccInfo, so setting one copy leaves the other unchanged.
     */
    private String transActionAccountId; // 交易账号
    private String bankName;
    /**
     * minBuy and maxBuy are plain Strings. Nothing here checks that minBuy is at most maxBuy, or
     * that either one parses as a number.
     */
    private String minBuy; // 基金最小购买
    private String maxBuy; // 基金最大购买

    private ParamOpenFundAccBean paramOpenFundAccBean; // 开户信息对象

    public final String getFundRiskLevel() {
        return this.fundRiskLevel;
    }

    public final void setFundTradeAccInfo(FundTradeAccInfo fundTradeAccInfo) {
        this.fundTradeAccInfo = fundTradeAccInfo;
    }

    public final void setParamOpenFundAccBean(
            ParamOpenFundAccBean paramOpenFundAccBean) {
        this.paramOpenFundAccBean = paramOpenFundAccBean;
    }

    public final void setFundRiskLevel(String fundRiskLevel) {
        this.fundRiskLevel = fundRiskLevel;
    }

    public final ParamOpenFundAccBean getParamOpenFundAccBean() {
        return this.paramOpenFundAccBean;
    }

    public final void setFundStatus(String fundStatus) {
        this.fundStatus = fundStatus;
    }

    public final String getConfirmAmount() {
        return this.confirmAmount;
    }

    public final void setConfirmAmount(String confirmAmount) {
        this.confirmAmount = confirmAmount;
    }

    public final String getDisCount() {
        return this.disCount;
    }

    public final void setDisCount(String disCount) {
        this.disCount = disCount;
    }

    public final String getPayMode() {
        return this.payMode;
    }

    public final void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public final String getTransActionAccountId() {
        return this.transActionAccountId;
    }

    public final void setTransActionAccountId(String transActionAccountId) {
        this.transActionAccountId = transActionAccountId;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final String getMinBuy() {
        return this.minBuy;
    }

    public final void setMinBuy(String minBuy) {
        this.minBuy = minBuy;
    }

    public final void setMaxBuy(String maxBuy) {
        this.maxBuy = maxBuy;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Embeds each nested object's own toString, so the output contains
        // "fundTradeAccInfo=FundTradeAccInfo [...]". A null nested object prints as "null". The
        // order differs from the declarations: paramOpenFundAccBean comes right after fundStatus,
        // and bankName comes before transActionAccountId.
        builder.append("BuyBean [fundTradeAccInfo=").append(fundTradeAccInfo)
                .append(", fundRiskLevel=").append(fundRiskLevel)
                .append(", fundStatus=").append(fundStatus)
                .append(", paramOpenFundAccBean=").append(paramOpenFundAccBean)
                .append(", confirmAmount=").append(confirmAmount)
                .append(", disCount=").append(disCount).append(", payMode=")
                .append(payMode).append(", bankName=").append(bankName)
                .append(", transActionAccountId=").append(transActionAccountId)
                .append(", minBuy=").append(minBuy).append(", maxBuy=")
                .append(maxBuy).append("]");
        return builder.toString();
    }

}
