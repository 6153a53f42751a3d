/*
 * Carries one bank-account entry returned when a bank is picked for a fund trade. It has fourteen
 * String fields for the signing method, bank and branch, capital and bank account numbers,
 * identity data, trade account id, summary and pay mode. Setters store values unchecked. Only
 * transActionAccountId, fundTradeAccountSummary and payMode have getters; the other fields are
 * read back only through toString. BuyBean holds one instance by reference and prints it inside
 * its own toString.
 */
package com.evtanix.android.fundtrade.obj;

/**
 * 基金支持银行列表数据封装bean
 * 
 */
public final class FundTradeAccInfo {
    /**
     * capitalMethod and capitalMethodText, and likewise identityTypeInBank and
     * identityTypeInBankText, are set through separate setters. The class never derives the text
     * from the code, so a caller that updates one must update the other as well.
     */
    private String capitalMethod; // 基金交易时选择银行返回的银行签约方式
    private String bankName; // 基金交易时选择银行返回的银行名称
    /**
     * branchBank and branchBankName are independent fields. Setting one does not fill in or change
     * the other.
     */
    private String branchBank; // 基金交易时选择银行返回的银行分行信息
    private String bankCode; // 基金交易时选择银行返回的银行标识
    private String capitalAcco; // 基金交易时选择银行返回的资金帐号
    private String identityTypeInBank; // 基金交易时选择银行返回的证件类型
    private String identityNoInBank; // 基金交易时选择银行返回的证件号码
    private String bankAccount; // 基金交易时选择银行返回的银行账号
    private String transActionAccountId; // 基金交易时选择银行返回的交易账号
    private String fundTradeAccountSummary; // 基金交易时选择银行返回的关联摘要
    private String payMode; // 基金支持的支付方式
    private String branchBankName; // 基金交易时选择银行返回的支行名称
    private String identityTypeInBankText; // 基金交易时选择银行返回的证件类型
    private String capitalMethodText; // 基金交易时选择银行返回的签约方式.

    public final String getTransActionAccountId() {
        return this.transActionAccountId;
    }

    public final void setCapitalMethod(String capitalMethod) {
        this.capitalMethod = capitalMethod;
    }

    public final String getFundTradeAccountSummary() {
        return this.fundTradeAccountSummary;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final String getPayMode() {
        return this.payMode;
    }

    public final void setBranchBank(String branchBank) {
        this.branchBank = branchBank;
    }

    public final void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public final void setCapitalAcco(String capitalAcco) {
        this.capitalAcco = capitalAcco;
    }

    public final void setIdentityTypeInBank(String identityTypeInBank) {
        this.identityTypeInBank = identityTypeInBank;
    }

    public final void setIdentityNoInBank(String identityNoInBank) {
        this.identityNoInBank = identityNoInBank;
    }

    public final void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public final void setTransActionAccountId(String transActionAccountId) {
        this.transActionAccountId = transActionAccountId;
    }

    public final void setFundTradeAccountSummary(String fundTradeAccountSummary) {
        this.fundTradeAccountSummary = fundTradeAccountSummary;
    }

    public final void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public final void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    public final void setIdentityTypeInBankText(String identityTypeInBankText) {
        this.identityTypeInBankText = identityTypeInBankText;
    }

    public final void setCapitalMethodText(String capitalMethodText) {
        this.capitalMethodText = capitalMethodText;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Lists all fourteen fields in declaration order. A field that was never set prints as
        // "null", for example "bankCode=null".
        builder.append("FundTradeAccInfo [capitalMethod=")
                .append(capitalMethod).append(", bankName=").append(bankName)
                .append(", branchBank=").append(branchBank)
                .append(", bankCode=").append(bankCode).append(", capitalAcco=")
                .append(capitalAcco).append(", identityTypeInBank=")
                .append(identityTypeInBank).append(", identityNoInBank=")
                .append(identityNoInBank).append(", bankAccount=")
                .append(bankAccount).append(", transActionAccountId=")
                .append(transActionAccountId)
                .append(", fundTradeAccountSummary=")
                .append(fundTradeAccountSummary).append(", payMode=")
                .append(payMode).append(", branchBankName=")
                .append(branchBankName).append(", identityTypeInBankText=")
                .append(identityTypeInBankText).append(", capitalMethodText=")
                .append(capitalMethodText).append("]");
        return builder.toString();
    }

}
