/*
 * Bundles the parameters for opening a fund account for one fund as ten String fields. They cover
 * the fund's code, name, type and supported share type, its registrar and TA code, the signing
 * method, the trade account id and summary, and a buy URL. Values are stored as given, with no
 * checks. BuyBean holds one instance by reference, so this toString appears nested inside
 * BuyBean's.
 */
package com.evtanix.android.fundtrade.obj;

/**
 * 开户参数
 * 
 */
public final class ParamOpenFundAccBean {
    private String capitalMethod;
    private String taCode;
    private String transActionAccountId;
    private String fundTradeAccountSummary;
    private String fundCode;
    private String fundName;
    private String supportShareType;
    private String fundType;
    private String registrar;
    /**
     * buyUrl is held as a plain String. No URL parsing or validation happens here.
     */
    private String buyUrl;

    /**
     * The accessors are interleaved: each getter sits beside the setter of a different field, for
     * example getTaCode next to setCapitalMethod. Search by name rather than by position.
     */
    public final String getTaCode() {
        return this.taCode;
    }

    public final void setCapitalMethod(String capitalMethod) {
        this.capitalMethod = capitalMethod;
    }

    public final String getFundCode() {
        return this.fundCode;
    }

    public final void setTaCode(String taCode) {
        this.taCode = taCode;
    }

    public final String getFundName() {
        return this.fundName;
    }

    public final void setTransActionAccountId(String transActionAccountId) {
        this.transActionAccountId = transActionAccountId;
    }

    public final String getSupportShareType() {
        return this.supportShareType;
    }

    public final void setFundTradeAccountSummary(String fundTradeAccountSummary) {
        this.fundTradeAccountSummary = fundTradeAccountSummary;
    }

    public final String getRegistrar() {
        return this.registrar;
    }

    public final void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public final String getBuyUrl() {
        return this.buyUrl;
    }

    public final void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public final void setSupportShareType(String supportShareType) {
        this.supportShareType = supportShareType;
    }

    public final void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public final void setRegistrar(String registrar) {
        this.registrar = registrar;
    }

    public final void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Lists all ten fields in declaration order, with nulls printed as "null".
        builder.append("ParamOpenFundAccBean [capitalMethod=")
                .append(capitalMethod).append(", taCode=").append(taCode)
                .append(", transActionAccountId=").append(transActionAccountId)
                .append(", fundTradeAccountSummary=")
                .append(fundTradeAccountSummary).append(", fundCode=")
                .append(fundCode).append(", fundName=").append(fundName)
                .append(", supportShareType=").append(supportShareType)
                .append(", fundType=").append(fundType).append(", registrar=")
                .append(registrar).append(", buyUrl=").append(buyUrl)
                .append("]");
        return builder.toString();
    }

}
