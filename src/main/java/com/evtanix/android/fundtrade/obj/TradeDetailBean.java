package com.evtanix.android.fundtrade.obj;

/**
 * 交易明细数据bean
 * 
 */
public final class TradeDetailBean {
    /**
     * One row of trade detail. All 29 fields are strings stored exactly as given, with no parsing,
     * trimming or checks, and any field never set stays null, so readers must handle null.
     * Amounts, fees, shares, net value and time are text, so number and date formatting happens
     * where they are read. There is no toString override, so printing an instance shows only the
     * default class name and hash.
     */
    private String tradeLevel;
    private String tradeSource;
    private String tradeTag;
    private String tradeId;
    private String tradeName;
    private String tradeType;
    private String tradeDate;
    /**
     * tradeAmount, tradeFee, tradeShares and tradeNav are independent strings. Nothing here keeps
     * the amount consistent with shares times net value.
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
     * Each setter just overwrites its field: a second call replaces the earlier value, and passing
     * null clears it.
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

}
