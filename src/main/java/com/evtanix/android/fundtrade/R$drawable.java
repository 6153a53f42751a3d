/*
 * Maps each drawable name to the int that ImageView.setImageResource, View.setBackgroundResource
 * or Resources.getDrawable take. Every value follows the standard Android packing: top byte 0x7f
 * for the app's own package, next byte 0x02 for the drawable type, and the low 16 bits for the
 * entry index. The 160 indices rise by one per line, from 0x0000 for about_bg to 0x009f for
 * zgyzcx. The fields are compile-time constants, so javac copies each value into every class that
 * reads it, and those classes must be recompiled whenever a number here changes.
 */
package com.evtanix.android.fundtrade;

public final class R$drawable {
    public static final int about_bg=0x7f020000;
    public static final int account_card=0x7f020001;
    public static final int app_icon=0x7f020002;
    public static final int arrow_gray=0x7f020003;
    public static final int arrow_right=0x7f020004;
    public static final int arrow_shallow=0x7f020005;
    /**
     * The eight bank_*_item entries fill indices 0x06 to 0x0e, but bank_card takes 0x09 between
     * them, so stepping from bank_abc_item by index would also reach bank_card.
     */
    public static final int bank_abc_item=0x7f020006;
    public static final int bank_boc_item=0x7f020007;
    public static final int bank_bocom_item=0x7f020008;
    public static final int bank_card=0x7f020009;
    public static final int bank_ccb_item=0x7f02000a;
    public static final int bank_cmbc_item=0x7f02000b;
    public static final int bank_icbc_item=0x7f02000c;
    public static final int bank_pcbc_item=0x7f02000d;
    public static final int bank_spd_item=0x7f02000e;
    /**
     * The back-button background comes as a base entry plus _normal and _pressed variants at 0x0f,
     * 0x10 and 0x11; each is a separate resource with its own ID.
     */
    public static final int bar_back_background=0x7f02000f;
    public static final int bar_back_background_normal=0x7f020010;
    public static final int bar_back_background_pressed=0x7f020011;
    public static final int bar_background=0x7f020012;
    public static final int bar_divide=0x7f020013;
    /**
     * The bottom_button_* names take nine consecutive indices, 0x14 to 0x1c, in groups of three
     * per stem: plain, _pressed, _selector. For example, bottom_button_top is 0x1a and
     * bottom_button_top_selector is 0x1c.
     */
    public static final int bottom_button_bottom=0x7f020014;
    public static final int bottom_button_bottom_pressed=0x7f020015;
    public static final int bottom_button_bottom_selector=0x7f020016;
    public static final int bottom_button_middle=0x7f020017;
    public static final int bottom_button_middle_pressed=0x7f020018;
    public static final int bottom_button_middle_selector=0x7f020019;
    public static final int bottom_button_top=0x7f02001a;
    public static final int bottom_button_top_pressed=0x7f02001b;
    public static final int bottom_button_top_selector=0x7f02001c;
    /**
     * btn_background_normal (0x1d) is a separate resource from the button_* group that starts at
     * button_normal (0x1e).
     */
    public static final int btn_background_normal=0x7f02001d;
    public static final int button_normal=0x7f02001e;
    public static final int button_pressed=0x7f02001f;
    public static final int button_selector=0x7f020020;
    /**
     * buy_confirm_bg sorts between buy and buy_pressed, so the buy states are 0x21, 0x23 and 0x24,
     * not three consecutive numbers.
     */
    public static final int buy=0x7f020021;
    public static final int buy_confirm_bg=0x7f020022;
    public static final int buy_pressed=0x7f020023;
    public static final int buy_selector=0x7f020024;
    public static final int check_code=0x7f020025;
    public static final int checkcode_bg=0x7f020026;
    public static final int choose_bank_arrow=0x7f020027;
    public static final int city_item=0x7f020028;
    /**
     * convert follows the same layout as buy: convert is 0x29, convert_confirm_bg is 0x2a, and the
     * pressed and selector states are 0x2b and 0x2c.
     */
    public static final int convert=0x7f020029;
    public static final int convert_confirm_bg=0x7f02002a;
    public static final int convert_pressed=0x7f02002b;
    public static final int convert_selector=0x7f02002c;
    public static final int cutoff_landscape=0x7f02002d;
    public static final int cutoff_portrait=0x7f02002e;
    /**
     * A lookup by name, for example through Resources.getIdentifier, must use defaukt_bank exactly
     * as spelled here, or it finds no entry.
     */
    public static final int defaukt_bank=0x7f02002f;
    public static final int dialog_bg=0x7f020030;
    public static final int dialog_line=0x7f020031;
    public static final int dividends=0x7f020032;
    public static final int dividends_pressed=0x7f020033;
    public static final int dividends_selector=0x7f020034;
    public static final int dottedline=0x7f020035;
    public static final int dottedline_small=0x7f020036;
    public static final int edit_clear=0x7f020037;
    public static final int edit_normal=0x7f020038;
    public static final int edit_pressed=0x7f020039;
    public static final int edit_selector=0x7f02003a;
    public static final int edit_state=0x7f02003b;
    public static final int email=0x7f02003c;
    /**
     * The fundreq_* drawables take twelve indices, 0x3d to 0x48, in four groups of plain, _pressed
     * and _selector: buy, convert, dividend, redemption.
     */
    public static final int fundreq_buy=0x7f02003d;
    public static final int fundreq_buy_pressed=0x7f02003e;
    public static final int fundreq_buy_selector=0x7f02003f;
    public static final int fundreq_convert=0x7f020040;
    public static final int fundreq_convert_pressed=0x7f020041;
    public static final int fundreq_convert_selector=0x7f020042;
    public static final int fundreq_dividend=0x7f020043;
    public static final int fundreq_dividend_pressed=0x7f020044;
    public static final int fundreq_dividend_selector=0x7f020045;
    public static final int fundreq_redemption=0x7f020046;
    public static final int fundreq_redemption_pressed=0x7f020047;
    public static final int fundreq_redemption_selector=0x7f020048;
    public static final int fundvalue=0x7f020049;
    public static final int gpscity_select=0x7f02004a;
    public static final int gpscity_unselect=0x7f02004b;
    public static final int head_image=0x7f02004c;
    public static final int id_card=0x7f02004d;
    public static final int id_number=0x7f02004e;
    public static final int investment_type=0x7f02004f;
    public static final int item_backgound=0x7f020050;
    public static final int jt=0x7f020051;
    /**
     * keep_login_nomar (0x52) and keep_login_pickon (0x53) are adjacent entries under these exact
     * names.
     */
    public static final int keep_login_nomar=0x7f020052;
    public static final int keep_login_pickon=0x7f020053;
    public static final int line_landspce=0x7f020054;
    public static final int line_portrait=0x7f020055;
    /**
     * login_btn_* and, further down, register_btn_* each take three consecutive indices: 0x56 to
     * 0x58 and 0x83 to 0x85.
     */
    public static final int login_btn_normal=0x7f020056;
    public static final int login_btn_pressed=0x7f020057;
    public static final int login_btn_selector=0x7f020058;
    public static final int mobile_number=0x7f020059;
    /**
     * R$id also has a field named my_account_bottom (0x7f080092); the two values differ in the
     * type byte, 0x02 against 0x08, and the int type does not stop one being passed where the
     * other is meant.
     */
    public static final int my_account_bottom=0x7f02005a;
    public static final int my_account_bottom_line=0x7f02005b;
    public static final int normal_pay=0x7f02005c;
    /**
     * The open_acc_* entries sort before open_account_* because '_' is below 'o', giving 0x5d to
     * 0x5f and then 0x60 to 0x65; opne_account_mailbox follows at 0x66.
     */
    public static final int open_acc_button_state=0x7f02005d;
    public static final int open_acc_normal=0x7f02005e;
    public static final int open_acc_pressed=0x7f02005f;
    public static final int open_account_bankcard=0x7f020060;
    public static final int open_account_checkcode=0x7f020061;
    public static final int open_account_id_number=0x7f020062;
    public static final int open_account_key=0x7f020063;
    public static final int open_account_phone=0x7f020064;
    public static final int open_account_user=0x7f020065;
    public static final int opne_account_mailbox=0x7f020066;
    /**
     * page1 to page4 are consecutive at 0x67 to 0x6a, so in this table page1 plus 3 equals page4.
     */
    public static final int page1=0x7f020067;
    public static final int page2=0x7f020068;
    public static final int page3=0x7f020069;
    public static final int page4=0x7f02006a;
    public static final int password_key=0x7f02006b;
    public static final int pf=0x7f02006c;
    public static final int phone=0x7f02006d;
    public static final int plan=0x7f02006e;
    public static final int planlist_item_backgroud=0x7f02006f;
    public static final int product_introduce_background=0x7f020070;
    public static final int product_introduce_bg=0x7f020071;
    public static final int product_introduce_bg_pressed=0x7f020072;
    public static final int product_introduce_bg_selector=0x7f020073;
    /**
     * progressbar_loading (0x74) and progressbar_loading_png (0x75) are distinct entries, and each
     * resolves to its own resource.
     */
    public static final int progressbar_loading=0x7f020074;
    public static final int progressbar_loading_png=0x7f020075;
    public static final int province=0x7f020076;
    public static final int realname=0x7f020077;
    /**
     * The red_button group has four states rather than three: normal, pressed, selector and
     * unclickable, at 0x78 to 0x7b.
     */
    public static final int red_button_normal=0x7f020078;
    public static final int red_button_pressed=0x7f020079;
    public static final int red_button_selector=0x7f02007a;
    public static final int red_button_unclickable=0x7f02007b;
    /**
     * redemptio_confirm_bg sorts ahead of redemption because '_' is below 'n', so it is 0x7c and
     * redemption is 0x7d. This differs from buy_confirm_bg, which comes after buy.
     */
    public static final int redemptio_confirm_bg=0x7f02007c;
    public static final int redemption=0x7f02007d;
    public static final int redemption_pressed=0x7f02007e;
    public static final int redemption_selector=0x7f02007f;
    /**
     * refresh_* occupies 0x80 to 0x82 in the order normal, pressed, selector.
     */
    public static final int refresh_normal=0x7f020080;
    public static final int refresh_pressed=0x7f020081;
    public static final int refresh_selector=0x7f020082;
    public static final int register_btn_normal=0x7f020083;
    public static final int register_btn_pressed=0x7f020084;
    public static final int register_btn_selector=0x7f020085;
    public static final int search=0x7f020086;
    public static final int search_bar=0x7f020087;
    public static final int search_cancel=0x7f020088;
    public static final int select_btn=0x7f020089;
    public static final int select_btn_pressed=0x7f02008a;
    /**
     * setting_* follows the same three-state pattern at 0x8b to 0x8d; tip_* at 0x93 to 0x95 does
     * the same after tip_bg at 0x92.
     */
    public static final int setting_normal=0x7f02008b;
    public static final int setting_pressed=0x7f02008c;
    public static final int setting_selector=0x7f02008d;
    /**
     * smile_face and tick also appear as view IDs in R$id (0x7f0800b3 and 0x7f0800b4). Only the
     * type byte tells the two smile_face values apart.
     */
    public static final int smile_face=0x7f02008e;
    public static final int tick=0x7f02008f;
    public static final int time_gray=0x7f020090;
    public static final int time_red=0x7f020091;
    public static final int tip_bg=0x7f020092;
    public static final int tip_normal=0x7f020093;
    public static final int tip_pressed=0x7f020094;
    public static final int tip_selector=0x7f020095;
    /**
     * top_bottom_line shares its name with the R$id entry 0x7f08007c; pass this one to drawable
     * calls and that one to findViewById.
     */
    public static final int top_bottom_line=0x7f020096;
    public static final int trade=0x7f020097;
    public static final int unnormal_pay=0x7f020098;
    public static final int verification_code=0x7f020099;
    public static final int zg=0x7f02009a;
    public static final int zggs=0x7f02009b;
    public static final int zgjs=0x7f02009c;
    public static final int zgms=0x7f02009d;
    public static final int zgny=0x7f02009e;
    public static final int zgyzcx=0x7f02009f;
}
