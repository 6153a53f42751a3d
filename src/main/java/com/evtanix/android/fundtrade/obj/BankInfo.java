/*
 * Holds one bank's identity and signing data as six String fields with final getters and setters.
 * The class is final, so none of its accessors can be overridden. Every field starts null, and
 * setters store values unchecked. toString lists all six fields in declaration order.
 */
package com.evtanix.android.fundtrade.obj;

/**
 * 基金银行账户信息
 * 
 */

public final class BankInfo {
    private String bankCode; // 银行标识
    private String className;
    private String bankName; // 银行名称
    private String bankPre; // 银行简称
    private String capitalMethod; // 银行签约方式
    private String ableQuick;

    public final String getBankName() {
        return this.bankName;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final String getCapitalMethod() {
        return this.capitalMethod;
    }

    public final void setCapitalMethod(String capitalMethod) {
        this.capitalMethod = capitalMethod;
    }

    public final String getClassName() {
        return this.className;
    }

    public final String getBankCode() {
        return this.bankCode;
    }

    public final void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public final String getBankPre() {
        return this.bankPre;
    }

    public final void setClassName(String className) {
        this.className = className;
    }

    public final String getAbleQuick() {
        return ableQuick;
    }

    public final void setBankPre(String bankPre) {
        this.bankPre = bankPre;
    }

    public final void setAbleQuick(String ableQuick) {
        this.ableQuick = ableQuick;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // If only bankCode is "B1", this yields "BankInfo [bankCode=B1, className=null,
        // bankName=null, bankPre=null, capitalMethod=null, ableQuick=null]". Nulls print as "null"
        // rather than throwing.
        builder.append("BankInfo [bankCode=").append(bankCode)
                .append(", className=").append(className).append(", bankName=")
                .append(bankName).append(", bankPre=").append(bankPre)
                .append(", capitalMethod=").append(capitalMethod)
                .append(", ableQuick=").append(ableQuick).append("]");
        return builder.toString();
    }

}
