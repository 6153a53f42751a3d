/*
 * Maps each string name to the int that Context.getString and Resources.getString take; those
 * calls throw Resources.NotFoundException for an ID with no entry. Values use type byte 0x06 and
 * cover indices 0x00 (app_name) to 0xe0 (fund_trade_bank_infos_url) across 225 fields. The index
 * order does not follow the field order, so neighbouring names can be far apart. This class holds
 * only the IDs, and the text for each is resolved at runtime.
 */
package com.evtanix.android.fundtrade;

public final class R$string {
    public static final int about_title=0x7f060027;
    public static final int account_error=0x7f0600ba;
    public static final int account_name=0x7f060083;
    public static final int affirm_input_passward=0x7f0600a3;
    /**
     * The early indices hold general strings: app_name 0x00, wait_tips 0x01, then the request,
     * detail, response and software error tips at 0x02 to 0x06, app_icon_tip 0x07, ok_str 0x08 and
     * affirm_str 0x09.
     */
    public static final int affirm_str=0x7f060009;
    public static final int agree=0x7f060076;
    public static final int all_convert=0x7f060040;
    public static final int all_redemption=0x7f060041;
    public static final int already_open=0x7f0600d0;
    public static final int already_plan=0x7f060071;
    public static final int app_icon_tip=0x7f060007;
    public static final int app_info=0x7f0600cd;
    public static final int app_name=0x7f060000;
    public static final int apply_time=0x7f06006a;
    public static final int arrival_bank=0x7f060044;
    public static final int at_least=0x7f06005d;
    /**
     * The bank names are not in alphabetical order by value: abc 0x89, icbc 0x8a, bocom 0x8b, spd
     * 0x8c, pcbc 0x8d, then e_bank_pay at 0x8e, then ccb 0x8f, boc 0x90, cmbc 0x91. No index
     * offset maps them to the bank_*_item drawables, which run 0x06 to 0x0e in a different order.
     */
    public static final int bank_abc=0x7f060089;
    public static final int bank_boc=0x7f060090;
    public static final int bank_bocom=0x7f06008b;
    public static final int bank_card_number=0x7f060093;
    public static final int bank_ccb=0x7f06008f;
    public static final int bank_check_error=0x7f0600af;
    public static final int bank_cmbc=0x7f060091;
    public static final int bank_ddeliver=0x7f060092;
    public static final int bank_icbc=0x7f06008a;
    public static final int bank_pcbc=0x7f06008d;
    public static final int bank_spd=0x7f06008c;
    public static final int bankcard=0x7f060079;
    public static final int behind_share_type=0x7f060050;
    public static final int bi=0x7f060060;
    public static final int bonus_dividend=0x7f06004c;
    public static final int buy=0x7f06006b;
    public static final int buy_at_least=0x7f060054;
    /**
     * Each result title is followed by its message at the next index. For example,
     * buy_fundtrade_success is 0x37 and buy_fundtade_success_message is 0x38. Because the two
     * names are spelled differently, match them by value or by name exactly as written here.
     */
    public static final int buy_fundtade_success_message=0x7f060038;
    public static final int buy_fundtrade_success=0x7f060037;
    public static final int buy_input=0x7f06005c;
    public static final int buy_net_fundtade_success_message=0x7f060036;
    public static final int buy_net_fundtrade_success=0x7f060035;
    public static final int buy_wait_tips=0x7f060059;
    public static final int cancel=0x7f060029;
    public static final int cancel_fundtrade_apply_title=0x7f060028;
    /**
     * The dividend options take 0x49 to 0x4c: orignal_dividend, modified_dividend, cash_dividend,
     * bonus_dividend. R$id reuses the first two names for views 0x53 and 0x54.
     */
    public static final int cash_dividend=0x7f06004b;
    public static final int cash_dividend_vol=0x7f0600d6;
    public static final int check_bank_card_str=0x7f0600ab;
    public static final int check_code_error=0x7f0600bc;
    public static final int checking_bank_card=0x7f060087;
    public static final int choose_bank=0x7f060085;
    public static final int choose_open_bank_card_city=0x7f060095;
    public static final int choose_pay_bank=0x7f06009d;
    public static final int choose_trade_bank=0x7f06009c;
    public static final int city_hz=0x7f06000a;
    public static final int confirm=0x7f06002b;
    public static final int confirmAmount=0x7f06007b;
    public static final int confirm_buy=0x7f06007e;
    public static final int confirm_convert=0x7f060042;
    public static final int confirm_money=0x7f0600d4;
    /**
     * confirm_no (0xda) comes before confirm_yes (0xdb), the reverse of put_off_yes (0x63) and
     * put_off_no (0x64). Code that picks the pair by index must handle each pair on its own terms.
     */
    public static final int confirm_no=0x7f0600da;
    public static final int confirm_redemption=0x7f060043;
    public static final int confirm_trade_share=0x7f0600d2;
    public static final int confirm_yes=0x7f0600db;
    public static final int contentDescription_default_str=0x7f06000c;
    public static final int convert=0x7f06006d;
    /**
     * The amount-check messages sit together at 0x52 to 0x56: redemption_at_least,
     * convert_at_least, buy_at_least, redemption_exceed, convert_exceed. The input prompts follow
     * at 0x57, 0x58 and 0x5c (buy_input), and the generic at_least is at 0x5d.
     */
    public static final int convert_at_least=0x7f060053;
    public static final int convert_exceed=0x7f060056;
    public static final int convert_fundtade_success=0x7f060031;
    public static final int convert_fundtade_success_message=0x7f060032;
    public static final int convert_input=0x7f060058;
    public static final int convert_vol=0x7f06003f;
    public static final int cost=0x7f060017;
    public static final int currency_alternation=0x7f060015;
    public static final int currency_fund=0x7f060020;
    public static final int current_value=0x7f060018;
    public static final int deafult_str=0x7f06000d;
    public static final int dialog_exit_message=0x7f0600cf;
    /**
     * Three password error strings are distinct: password_error 0x65, dialog_password_error 0x66
     * and passward_error 0xbb. Likewise input_password (0x7d) and input_passward (0xa2) are
     * different entries.
     */
    public static final int dialog_password_error=0x7f060066;
    public static final int dialog_tip=0x7f0600ce;
    public static final int distCount=0x7f06007c;
    public static final int divdend=0x7f06006e;
    public static final int dividend_fundtade_success=0x7f06002f;
    public static final int dividend_fundtade_success_message=0x7f060030;
    public static final int dividend_method=0x7f0600d5;
    public static final int do_not_close_widow=0x7f0600ac;
    public static final int e_bank_pay=0x7f06008e;
    public static final int email=0x7f060082;
    /**
     * email_send_failed and its three tips are consecutive, 0xb6 to 0xb9.
     */
    public static final int email_send_failed=0x7f0600b6;
    public static final int email_send_failed_tip1=0x7f0600b7;
    public static final int email_send_failed_tip2=0x7f0600b8;
    public static final int email_send_failed_tip3=0x7f0600b9;
    public static final int error_detail_error_tips=0x7f060004;
    public static final int error_request_tips=0x7f060002;
    public static final int exit_current_account=0x7f0600c2;
    public static final int free_register=0x7f0600a0;
    /**
     * The share-type labels run front_share_type 0x4f, behind_share_type 0x50,
     * front_or_behind_share_type 0x51.
     */
    public static final int front_or_behind_share_type=0x7f060051;
    public static final int front_share_type=0x7f06004f;
    public static final int fundName=0x7f060077;
    public static final int fund_ren=0x7f0600d9;
    public static final int fund_shen=0x7f0600d8;
    /**
     * The four *_url entries are the last four indices: open_account_url 0xdd, fund_trade_url
     * 0xde, fund_trade_query_code_url 0xdf, fund_trade_bank_infos_url 0xe0. They are ordinary
     * string resources, read with getString like any other.
     */
    public static final int fund_trade_bank_infos_url=0x7f0600e0;
    public static final int fund_trade_query_code_url=0x7f0600df;
    public static final int fund_trade_url=0x7f0600de;
    public static final int fundcode_or_name=0x7f06004e;
    /**
     * fundtade_fail (0x39) closes the block of result strings that begins with fundtade_success at
     * 0x2d.
     */
    public static final int fundtade_fail=0x7f060039;
    public static final int fundtade_success=0x7f06002d;
    public static final int fundtade_success_message=0x7f06002e;
    public static final int fundvalue=0x7f06000f;
    public static final int fundvalue_none_error=0x7f060074;
    public static final int get_shared=0x7f060073;
    public static final int get_trade_share=0x7f0600d7;
    public static final int goto_login_page=0x7f0600ae;
    public static final int help=0x7f06009b;
    public static final int id_number=0x7f060080;
    public static final int in_fund_name=0x7f06003c;
    public static final int in_fund_name_sharetype=0x7f06003d;
    public static final int input_passward=0x7f0600a2;
    public static final int input_password=0x7f06007d;
    public static final int invest_ammount=0x7f06001a;
    public static final int invest_day=0x7f06001b;
    public static final int knock_down_value=0x7f0600d3;
    /**
     * letter_a (0x0b) lies in the early block next to city_hz (0x0a) and
     * contentDescription_default_str (0x0c).
     */
    public static final int letter_a=0x7f06000b;
    public static final int limit_edit_input=0x7f0600a1;
    public static final int login=0x7f06009f;
    public static final int login_wait_tips=0x7f06005b;
    public static final int mailbox=0x7f0600bf;
    public static final int mobile_number=0x7f060081;
    public static final int modified_dividend=0x7f06004a;
    public static final int myAccount_title=0x7f06000e;
    public static final int nav=0x7f060016;
    public static final int next_pay_date=0x7f06001c;
    public static final int next_step=0x7f060086;
    public static final int no_discount=0x7f0600dc;
    public static final int none_trade_req=0x7f06004d;
    public static final int normal_alternation=0x7f060014;
    public static final int normal_fund=0x7f060021;
    public static final int normal_pay=0x7f06006f;
    public static final int ok_str=0x7f060008;
    public static final int open_account_city=0x7f060094;
    /**
     * open_account_first, second and third are consecutive (0x98 to 0x9a), after open_account_help
     * (0x97) and before help (0x9b).
     */
    public static final int open_account_first=0x7f060098;
    public static final int open_account_help=0x7f060097;
    public static final int open_account_second=0x7f060099;
    public static final int open_account_str=0x7f060096;
    public static final int open_account_sucess=0x7f0600ad;
    public static final int open_account_third=0x7f06009a;
    public static final int open_account_tip1=0x7f0600b4;
    public static final int open_account_tip2=0x7f0600b5;
    public static final int open_account_url=0x7f0600dd;
    public static final int orignal_dividend=0x7f060049;
    public static final int out_fund_name=0x7f06003b;
    public static final int part=0x7f06005e;
    public static final int passward=0x7f06009e;
    public static final int passward_error=0x7f0600bb;
    public static final int password_error=0x7f060065;
    public static final int payMode=0x7f06007a;
    public static final int pay_exception=0x7f06001f;
    /**
     * The payment-state strings are consecutive in the order pay_no 0x1d, pay_ok 0x1e,
     * pay_exception 0x1f.
     */
    public static final int pay_no=0x7f06001d;
    public static final int pay_ok=0x7f06001e;
    public static final int plancount=0x7f060012;
    public static final int plans=0x7f0600d1;
    public static final int product_introduce=0x7f0600c1;
    public static final int product_introduce_title=0x7f06003a;
    public static final int put_off=0x7f060047;
    public static final int put_off_no=0x7f060064;
    public static final int put_off_yes=0x7f060063;
    public static final int qi=0x7f060062;
    public static final int quick_pay=0x7f060088;
    public static final int ratio=0x7f060011;
    public static final int real_name=0x7f06007f;
    public static final int redemption_at_least=0x7f060052;
    public static final int redemption_exceed=0x7f060055;
    public static final int redemption_input=0x7f060057;
    public static final int redemption_vol=0x7f060045;
    /**
     * The action labels buy, redemtion, convert and divdend (0x6b to 0x6e) use the same order as
     * tradeBuy to tradeDividend (0x22 to 0x25) and tip_content_buy to tip_content_dividend (0xc3
     * to 0xc6). In each block the fourth entry is dividend.
     */
    public static final int redemtion=0x7f06006c;
    public static final int remeption_fundtade_success_message=0x7f060034;
    public static final int remeption_fundtrade_success=0x7f060033;
    public static final int reply=0x7f06002c;
    public static final int request_error_tip=0x7f060003;
    public static final int response_error_tip=0x7f060005;
    public static final int revoke=0x7f06002a;
    public static final int risk_tip=0x7f060075;
    public static final int send_email_sucess=0x7f0600b3;
    public static final int set_bonus_method=0x7f060048;
    public static final int software_error_tip=0x7f060006;
    /**
     * str_zero (0xcb) and str_zero_per (0xcc) are separate entries with adjacent values.
     */
    public static final int str_zero=0x7f0600cb;
    public static final int str_zero_per=0x7f0600cc;
    public static final int supportShareType=0x7f060078;
    public static final int telephone=0x7f0600be;
    public static final int tip=0x7f060026;
    /**
     * The open-account validation tips are consecutive: mobile 0xa6, id number 0xa7, email 0xa8,
     * real name 0xa9, bank card number 0xaa. check_bank_card_str follows at 0xab.
     */
    public static final int tip_bankcard_number_error=0x7f0600aa;
    public static final int tip_content_buy=0x7f0600c3;
    public static final int tip_content_convert=0x7f0600c5;
    public static final int tip_content_dividend=0x7f0600c6;
    /**
     * tip_content_help (0xc7) comes straight after the four per-action tip contents.
     */
    public static final int tip_content_help=0x7f0600c7;
    public static final int tip_content_remeption=0x7f0600c4;
    public static final int tip_email_error=0x7f0600a8;
    public static final int tip_for_bank_check_error=0x7f0600b0;
    public static final int tip_id_number_error=0x7f0600a7;
    public static final int tip_mobile_number_error=0x7f0600a6;
    public static final int tip_passward=0x7f0600a4;
    public static final int tip_passward2=0x7f0600a5;
    public static final int tip_realname_error=0x7f0600a9;
    /**
     * tip_setpasward_error1 and tip_setpasward_error2 are 0xb1 and 0xb2, after bank_check_error
     * (0xaf) and tip_for_bank_check_error (0xb0).
     */
    public static final int tip_setpasward_error1=0x7f0600b1;
    public static final int tip_setpasward_error2=0x7f0600b2;
    public static final int top_tip=0x7f0600bd;
    public static final int total_current_value=0x7f060010;
    public static final int total_current_vaule_text=0x7f0600ca;
    public static final int total_income=0x7f060019;
    public static final int total_investment=0x7f060072;
    public static final int total_usable_vol=0x7f06003e;
    public static final int tradeBuy=0x7f060022;
    public static final int tradeConvert=0x7f060024;
    public static final int tradeDividend=0x7f060025;
    public static final int tradeRedemption=0x7f060023;
    /**
     * tradeReq (0x13) is a separate entry from the tradeBuy to tradeDividend block, which starts
     * at 0x22.
     */
    public static final int tradeReq=0x7f060013;
    public static final int trade_fund_account=0x7f060068;
    public static final int trade_password=0x7f060069;
    public static final int trade_type=0x7f060067;
    public static final int trade_wait_tips=0x7f06005a;
    public static final int unnormal_pay=0x7f060070;
    public static final int update=0x7f0600c8;
    public static final int update_title=0x7f0600c9;
    public static final int vast_repay=0x7f060046;
    public static final int verification_code=0x7f060084;
    public static final int wait_tips=0x7f060001;
    public static final int website=0x7f0600c0;
    public static final int yuan=0x7f06005f;
    public static final int zhang=0x7f060061;
}
