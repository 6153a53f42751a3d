/*
 * Holds two sets of String data in one object: seven order fields, then seven fields describing a
 * source fund and a conversion target fund. The two sets share no state, so filling one leaves the
 * other null. There is no toString, so printing an instance gives only Object's default class name
 * and hash.
 */
package com.evtanix.android.fundtrade.obj;

/**
 * 订单信息
 * 
 */
public final class OrderBean {
    private String orderId; // 订单编号
    private String orderName; // 订单名称
    private String orderCode; // 订单代码
    private String orderStatus; // 订单状态
    /**
     * orderAmount and orderDate are plain Strings. No parsing or format check happens here, so
     * each value comes back exactly as it was set.
     */
    private String orderAmount; // 订单金额
    private String orderDate; // 订单日期
    private String orderRemark; // 订单备注

    public final String getOrderStatus() {
        return orderStatus;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final String getOrderAmount() {
        return orderAmount;
    }

    public final void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public final String getOrderDate() {
        return orderDate;
    }

    public final void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public final void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public final void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public final void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public final void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    // 转换的目标基金（dwr_queryFundConvertAllListAjax 列表项）
    private String fundCode;
    private String fundName;
    private String shareType;
    /**
     * The target-fund fields are kept apart from fundCode, fundName and shareType, so one row can
     * describe both the source fund and the target fund at once. Note the spelling
     * fundCodeOfTargetFund, which differs from the names used in TradeDetailBean and TradeReq.
     */
    private String shareTypeOfTargetFund;
    private String fundCodeOfTargetFund;
    private String fundNameOfTargetFund;
    private String riskLevelOfTargetFund;

    public final void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public final void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public final void setShareType(String shareType) {
        this.shareType = shareType;
    }

    /**
     * Only the three target-fund fields with "OfTargetFund" in their name, plus the order status,
     * amount and date, have getters in this class.
     */
    public final String getShareTypeOfTargetFund() {
        return shareTypeOfTargetFund;
    }

    public final void setShareTypeOfTargetFund(String shareTypeOfTargetFund) {
        this.shareTypeOfTargetFund = shareTypeOfTargetFund;
    }

    public final String getFundCodeOfTargetFund() {
        return fundCodeOfTargetFund;
    }

    public final void setFundCodeOfTargetFund(String fundCodeOfTargetFund) {
        this.fundCodeOfTargetFund = fundCodeOfTargetFund;
    }

    public final String getFundNameOfTargetFund() {
        return fundNameOfTargetFund;
    }

    public final void setFundNameOfTargetFund(String fundNameOfTargetFund) {
        this.fundNameOfTargetFund = fundNameOfTargetFund;
    }

    public final void setRiskLevelOfTargetFund(String riskLevelOfTargetFund) {
        this.riskLevelOfTargetFund = riskLevelOfTargetFund;
    }

}
