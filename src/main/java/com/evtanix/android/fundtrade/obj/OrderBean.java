package com.evtanix.android.fundtrade.obj;

/**
 * 订单信息
 * 
 */
public final class OrderBean {
    /**
     * One order entry. Amount, date and status are kept as text, so any formatting or arithmetic
     * happens where they are read. Unset fields stay null.
     */
    private String orderId; // 订单编号
    private String orderName; // 订单名称
    private String orderCode; // 订单代码
    private String orderStatus; // 订单状态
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

}
