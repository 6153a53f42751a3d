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
    // 城市列表的行：字母标题行 flag 为 true
    public String text = ""; // 显示文字
    public String name = ""; // 标题行的字母
    public String city = ""; // 城市
    public String province = ""; // 省份

}
