/*
 * Holds the layout resource IDs, with type byte 0x03, that Activity.setContentView or
 * LayoutInflater.inflate take. The 42 entries rise by one per line from 0x00 (about_layout) to
 * 0x29 (tradereq_layout). Like the other tables, the values are compile-time constants copied into
 * callers.
 */
package com.evtanix.android.fundtrade;

public final class R$layout {
    public static final int about_layout=0x7f030000;
    public static final int app_upgrade_notification=0x7f030001;
    public static final int bank_item=0x7f030002;
    public static final int before_login=0x7f030003;
    /**
     * The buy screens are consecutive: buy_layout 0x04, buy_second_layout 0x05 and
     * buy_third_layout 0x06. Convert and redemption each have only a first and a second layout.
     */
    public static final int buy_layout=0x7f030004;
    public static final int buy_second_layout=0x7f030005;
    public static final int buy_third_layout=0x7f030006;
    public static final int cancel_tradeapply_dialog=0x7f030007;
    /**
     * choose_bank here (0x7f030008) is a layout; view ID 0x7f08009d and string 0x7f060085 share
     * the name.
     */
    public static final int choose_bank=0x7f030008;
    public static final int city_list=0x7f030009;
    public static final int city_list_item=0x7f03000a;
    public static final int convert_layout=0x7f03000b;
    public static final int convert_second_layout=0x7f03000c;
    public static final int dialog=0x7f03000d;
    public static final int dividend_layout=0x7f03000e;
    public static final int fund_trade_login=0x7f03000f;
    /**
     * fundvalue_child, fundvalue_group and fundvalue_layout (0x10 to 0x12) mirror tradereq_child,
     * tradereq_group and tradereq_layout (0x27 to 0x29).
     */
    public static final int fundvalue_child=0x7f030010;
    public static final int fundvalue_group=0x7f030011;
    public static final int fundvalue_layout=0x7f030012;
    public static final int help_layout=0x7f030013;
    public static final int login_title=0x7f030014;
    public static final int main_layout=0x7f030015;
    public static final int my_account=0x7f030016;
    /**
     * The five open_account_* layouts are consecutive, 0x17 to 0x1b.
     */
    public static final int open_account_first=0x7f030017;
    public static final int open_account_second=0x7f030018;
    public static final int open_account_setpassward=0x7f030019;
    public static final int open_account_sucess=0x7f03001a;
    public static final int open_account_title=0x7f03001b;
    public static final int plan_item=0x7f03001c;
    public static final int planlist_layout=0x7f03001d;
    public static final int processing_item=0x7f03001e;
    public static final int product_introduce_layout=0x7f03001f;
    public static final int redemption_layout=0x7f030020;
    public static final int redemption_second_layout=0x7f030021;
    public static final int search_list_item=0x7f030022;
    public static final int tip_layout=0x7f030023;
    public static final int top_title=0x7f030024;
    public static final int top_title_custom=0x7f030025;
    public static final int trade_processing_item=0x7f030026;
    public static final int tradereq_child=0x7f030027;
    public static final int tradereq_group=0x7f030028;
    public static final int tradereq_layout=0x7f030029;
}
