/*
 * Holds one row of a fund holdings query as twelve String fields: the fund's code, name, type, net
 * value and its date, plus the holder's total, cost, market value, gain and ratios. Values are
 * kept exactly as received. No field is computed from another, so income is not derived here from
 * currentValue and cost, and incomeRatio is not derived from income. total has only a setter and
 * is read back through toString.
 */
package com.evtanix.android.fundtrade.obj;

/**
 * 持仓查询对象
 * 
 */
public final class FundValueBean {
    private String total; // 总资产
    private String fundIncome; // 基金收益
    private String fundCode; // 基金代码
    private String income; // 盈亏
    private String fundType; // 基金类型
    private String nav; // 净值
    private String alternationDate; // 净值日期
    private String fundName; // 基金名称
    private String incomeRatio; // 收益率
    private String currentValue; // 当前市值
    private String navRatio; // 净值波动比例
    private String cost; // 成本

    /**
     * The accessors are interleaved: each getter sits beside the setter of the previous field, for
     * example getIncome next to setFundIncome. Search by name rather than by position.
     */
    public final String getFundIncome() {
        return fundIncome;
    }

    public final void setTotal(String total) {
        this.total = total;
    }

    public final String getIncome() {
        return income;
    }

    public final void setFundIncome(String fundIncome) {
        this.fundIncome = fundIncome;
    }

    public final String getFundCode() {
        return fundCode;
    }

    public final void setIncome(String income) {
        this.income = income;
    }

    public final String getFundType() {
        return fundType;
    }

    public final void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public final String getNav() {
        return nav;
    }

    public final void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public final String getAlternationDate() {
        return alternationDate;
    }

    public final void setNav(String nav) {
        this.nav = nav;
    }

    public final String getFundName() {
        return fundName;
    }

    public final void setAlternationDate(String alternationDate) {
        this.alternationDate = alternationDate;
    }

    public final String getIncomeRatio() {
        return incomeRatio;
    }

    public final void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public final String getCurrentValue() {
        return currentValue;
    }

    public final void setIncomeRatio(String incomeRatio) {
        this.incomeRatio = incomeRatio;
    }

    public final String getNavRatio() {
        return navRatio;
    }

    /**
     * currentValue, cost and income are stored separately as text. If a caller updates
     * currentValue, income keeps its old value until it is set as well.
     */
    public final void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public final String getCost() {
        return cost;
    }

    public final void setNavRatio(String navRatio) {
        this.navRatio = navRatio;
    }

    public final void setCost(String cost) {
        this.cost = cost;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Lists all twelve fields in declaration order, starting with total. A field that was
        // never set prints as "null".
        builder.append("FundValueBean [total=").append(total)
                .append(", fundIncome=").append(fundIncome)
                .append(", fundCode=").append(fundCode).append(", income=")
                .append(income).append(", fundType=").append(fundType)
                .append(", nav=").append(nav).append(", alternationDate=")
                .append(alternationDate).append(", fundName=")
                .append(fundName).append(", incomeRatio=").append(incomeRatio)
                .append(", currentValue=").append(currentValue)
                .append(", navRatio=").append(navRatio).append(", cost=")
                .append(cost).append("]");
        return builder.toString();
    }

}
