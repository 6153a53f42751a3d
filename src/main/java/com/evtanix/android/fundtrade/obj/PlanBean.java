/*
 * Describes one regular investment plan. It records the plan's status, the bank chosen for debits,
 * the fund, the amount per application, how many debits have succeeded, the next debit day, and
 * the confirmed shares and amounts so far. All twelve fields are Strings that arrive precomputed.
 * Nothing here increments counter or adds to sumofcfmAmount. Every field except capitalMethod has
 * a getter.
 */
package com.evtanix.android.fundtrade.obj;

/**
 * 基金定投信息
 * 
 */
public final class PlanBean {
    private String status; // 定投协议状态
    private String capitalMethod; // 选择银行返回的签约方式
    private String bankName; // 选择银行返回的银行名称
    private String bankAccount; // 选择银行返回的银行帐号
    private String fundCode; // 基金代码
    private String fundName; // 基金名
    private String applicationAmount; // 申请金额
    /**
     * counter is text, so comparing two counts as Strings orders "10" before "9". Parse it to a
     * number before any numeric comparison or arithmetic.
     */
    private String counter; // 已成功扣款期数
    /**
     * nextAppday is stored in whatever format it was set with. No date parsing or validation
     * happens here.
     */
    private String nextAppday; // 下一扣款时间
    private String periodSubtimeunit;
    /**
     * confirmeDvol and sumofcfmAmount are separate running totals. Updating one does not change
     * the other.
     */
    private String confirmeDvol; // 累计基金确认份额
    private String sumofcfmAmount; // 累计基金确认金额

    public final String getStatus() {
        return this.status;
    }

    /**
     * After the first getter and setter pair, the accessors are interleaved: each getter sits
     * beside the setter of the previous field, for example getBankAccount next to setBankName.
     */
    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final void setCapitalMethod(String capitalMethod) {
        this.capitalMethod = capitalMethod;
    }

    public final String getBankAccount() {
        return this.bankAccount;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final String getFundCode() {
        return this.fundCode;
    }

    public final void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public final String getFundName() {
        return this.fundName;
    }

    public final void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public final String getApplicationAmount() {
        return this.applicationAmount;
    }

    public final void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public final String getCounter() {
        return this.counter;
    }

    public final void setApplicationAmount(String applicationAmount) {
        this.applicationAmount = applicationAmount;
    }

    public final String getNextAppday() {
        return this.nextAppday;
    }

    public final void setCounter(String counter) {
        this.counter = counter;
    }

    public final String getPeriodSubtimeunit() {
        return this.periodSubtimeunit;
    }

    public final void setNextAppday(String nextAppday) {
        this.nextAppday = nextAppday;
    }

    public final String getConfirmeDvol() {
        return this.confirmeDvol;
    }

    public final void setPeriodSubtimeunit(String periodSubtimeunit) {
        this.periodSubtimeunit = periodSubtimeunit;
    }

    public final String getSumofcfmAmount() {
        return this.sumofcfmAmount;
    }

    public final void setConfirmeDvol(String confirmeDvol) {
        this.confirmeDvol = confirmeDvol;
    }

    public final void setSumofcfmAmount(String sumofcfmAmount) {
        this.sumofcfmAmount = sumofcfmAmount;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Lists all twelve fields in declaration order. A null field prints as "null".
        builder.append("PlanBean [status=").append(status)
                .append(", capitalMethod=").append(capitalMethod)
                .append(", bankName=").append(bankName).append(", bankAccount=")
                .append(bankAccount).append(", fundCode=").append(fundCode)
                .append(", fundName=").append(fundName)
                .append(", applicationAmount=").append(applicationAmount)
                .append(", counter=").append(counter).append(", nextAppday=")
                .append(nextAppday).append(", periodSubtimeunit=")
                .append(periodSubtimeunit).append(", confirmeDvol=")
                .append(confirmeDvol).append(", sumofcfmAmount=")
                .append(sumofcfmAmount).append("]");
        return builder.toString();
    }

}
