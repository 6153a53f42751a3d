package com.evtanix.android.fundtrade.obj;

/**
 * 状态标识
 * 
 */
public final class StatusFlagBean {
    /**
     * The strings start as "" rather than null, so they can be read without a null check. flag
     * starts false.
     */
    public String status = ""; // 状态码
    public String message = ""; // 提示信息
    public boolean flag = false;
    public String extra = ""; // 附加信息

}
