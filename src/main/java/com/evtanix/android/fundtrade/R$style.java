/*
 * Holds ten style and theme IDs, with type byte 0x07, that Activity.setTheme or a Dialog
 * constructor taking a theme ID accept. AppBaseTheme is 0x7f070000, and confirm_btn is 0x7f070007.
 */
package com.evtanix.android.fundtrade;

public final class R$style {
    public static final int AppBaseTheme=0x7f070000;
    public static final int AppTheme=0x7f070001;
    public static final int Dialog=0x7f070004;
    public static final int NoTitleBarStyle=0x7f070002;
    public static final int confirm_btn=0x7f070007;
    public static final int confirm_password_edit=0x7f070008;
    public static final int confirm_text_left=0x7f070005;
    public static final int confirm_text_right=0x7f070006;
    public static final int edit_clear_image=0x7f070009;
    public static final int tradeReq_btn=0x7f070003;
}
