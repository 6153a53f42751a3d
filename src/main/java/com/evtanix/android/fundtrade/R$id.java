/*
 * Maps each view ID name to the int that View.findViewById and Activity.findViewById take; those
 * calls return null when the inflated hierarchy has no view with that ID. The values use type byte
 * 0x08 and run from 0x7f080000 (telephoneLayout) to 0x7f0800e1 (none_trade_req) across 226 fields.
 * Unlike the drawable table, the index order does not follow the field order, so neighbouring
 * names can be far apart. As compile-time constants, the values are copied into the classes that
 * use them.
 */
package com.evtanix.android.fundtrade;

public final class R$id {
    /**
     * Capitalised names sort first in the field list but not in the index order: IdNumText is
     * 0x77, while the first entry by value is telephoneLayout.
     */
    public static final int IdNumText=0x7f080077;
    /**
     * MyLetterListView01 is matched only by this exact name and value, 0x39.
     */
    public static final int MyLetterListView01=0x7f080039;
    public static final int acceptTimeText=0x7f0800d7;
    public static final int account_cancel_image=0x7f080057;
    public static final int affirm_input_passward_lay=0x7f0800a9;
    public static final int agree=0x7f080023;
    /**
     * The three app_upgrade_* IDs take indices in reverse of their listed order: progresstext
     * 0x0b, progressblock 0x0c, progressbar 0x0d.
     */
    public static final int app_upgrade_progressbar=0x7f08000d;
    public static final int app_upgrade_progressblock=0x7f08000c;
    public static final int app_upgrade_progresstext=0x7f08000b;
    public static final int applicationAmountText=0x7f0800c1;
    public static final int applyDate=0x7f08002f;
    public static final int applyDateText=0x7f080030;
    /**
     * arrow1, arrow2 and arrow3 are four indices apart (0x89, 0x8d, 0x91). Each one directly
     * follows a Layout, Image, Text triple: fundValueTotal* at 0x86 to 0x88, planCount* at 0x8a to
     * 0x8c, and tradeReqCount* at 0x8e to 0x90.
     */
    public static final int arrow1=0x7f080089;
    public static final int arrow2=0x7f08008d;
    public static final int arrow3=0x7f080091;
    public static final int back=0x7f0800ba;
    public static final int back_btn=0x7f08006d;
    /**
     * bankCardText (0x26) and bankCard_text (0x79) are different IDs, so using one in place of the
     * other finds a different view or none at all.
     */
    public static final int bankCardText=0x7f080026;
    public static final int bankCard_text=0x7f080079;
    public static final int bankNameText=0x7f0800c0;
    public static final int bank_ddeliver_lay=0x7f08009e;
    public static final int bank_image=0x7f08000f;
    public static final int bank_item_layout=0x7f08000e;
    public static final int bank_name_text=0x7f080010;
    public static final int bankcard_number_cancel_image=0x7f0800a1;
    public static final int bankname_spinner=0x7f08001d;
    public static final int btns_layout=0x7f08004f;
    public static final int buttonLayout=0x7f080012;
    /**
     * Each trade action has an adjacent Layout and Image pair: buyLayout 0x7e with buyImage 0x7f,
     * redemption 0x80 and 0x81, converLayout 0x82 with convertImage 0x83, and dividends 0x84 and
     * 0x85.
     */
    public static final int buyImage=0x7f08007f;
    public static final int buyLayout=0x7f08007e;
    public static final int center_lay=0x7f080072;
    public static final int checkcode_cancel_image=0x7f08005c;
    public static final int checking_bank_card=0x7f0800a5;
    /**
     * choose_bank also names a layout (0x7f030008) and a string (0x7f060085); all three ints are
     * valid resource IDs, so the compiler cannot catch a call given the wrong one.
     */
    public static final int choose_bank=0x7f08009d;
    public static final int choose_bank_lay=0x7f08009c;
    public static final int choose_city=0x7f080037;
    public static final int choose_city_lay=0x7f0800a2;
    public static final int choose_trade_bank=0x7f080032;
    public static final int city=0x7f08003b;
    public static final int confirmAmountEdit=0x7f08001f;
    public static final int confirmAmountText=0x7f080027;
    public static final int confirmMsgText=0x7f0800da;
    public static final int confirmPasswordEdit=0x7f080047;
    /**
     * confirm_buy, confirm_convert and confirm_redemption are view IDs here (0x2a, 0x48, 0xd1).
     * They are not the string resources of the same names, such as 0x7f06007e for confirm_buy.
     */
    public static final int confirm_buy=0x7f08002a;
    public static final int confirm_convert=0x7f080048;
    public static final int confirm_dividend=0x7f080055;
    public static final int confirm_input_password_cancel_image=0x7f0800ab;
    public static final int confirm_password_edit=0x7f080029;
    public static final int confirm_redemption=0x7f0800d1;
    public static final int confirmeDvolText=0x7f0800bf;
    public static final int confirmedAmountText=0x7f0800d6;
    public static final int confirmedVolText=0x7f0800d8;
    public static final int content=0x7f080071;
    public static final int converLayout=0x7f080082;
    public static final int convertImage=0x7f080083;
    public static final int convert_all_btn=0x7f080042;
    public static final int convert_edit=0x7f080041;
    public static final int convert_vol_text=0x7f080046;
    public static final int counterText=0x7f0800bd;
    public static final int cut_off_line=0x7f080022;
    /**
     * dialog_line (0x4b) and dialog_line2 (0x4e) are separate views; a drawable named dialog_line
     * also exists, at 0x7f020031.
     */
    public static final int dialog_line=0x7f08004b;
    public static final int dialog_line2=0x7f08004e;
    /**
     * disCountText (0x28) and distCountText (0x20) differ by one letter but are unrelated IDs.
     */
    public static final int disCountText=0x7f080028;
    public static final int distCountText=0x7f080020;
    public static final int dividendImage=0x7f0800de;
    public static final int dividendsImage=0x7f080085;
    public static final int dividendsLayout=0x7f080084;
    public static final int e_bank_pay=0x7f080035;
    public static final int e_bank_pay_container=0x7f080036;
    /**
     * Each open-account input has a cancel-image ID numbered just after it, although the names do
     * not always match. For example, edit_real_name 0x94 pairs with name_cancel_image 0x95, and
     * edit_affirm_input_passward 0xaa with confirm_input_password_cancel_image 0xab. Pair them by
     * value, not by name.
     */
    public static final int edit_affirm_input_passward=0x7f0800aa;
    public static final int edit_bank_card_number=0x7f0800a0;
    public static final int edit_email=0x7f08009a;
    public static final int edit_id_num=0x7f080096;
    /**
     * On the login screen the inputs interleave the same way: edit_identify_card 0x56,
     * account_cancel_image 0x57, edit_password 0x58, password_cancel_image 0x59, then
     * text_verification_code, edit_verification_code and checkcode_cancel_image at 0x5a to 0x5c.
     */
    public static final int edit_identify_card=0x7f080056;
    public static final int edit_input_passward=0x7f0800a7;
    public static final int edit_mobile_number=0x7f080098;
    public static final int edit_password=0x7f080058;
    public static final int edit_real_name=0x7f080094;
    public static final int edit_verification_code=0x7f08005b;
    public static final int email_cancel_image=0x7f08009b;
    public static final int exit_btn=0x7f08000a;
    /**
     * expandList (0x6b) and tradeReqExpandList (0xe0) are distinct lists; expand_list_group_title
     * (0x67) is a third ID.
     */
    public static final int expandList=0x7f08006b;
    public static final int expand_list_group_title=0x7f080067;
    public static final int fundCodeText=0x7f0800d5;
    public static final int fundEditText=0x7f080016;
    public static final int fundList=0x7f080018;
    public static final int fundName=0x7f080019;
    public static final int fundNameText=0x7f08001a;
    public static final int fundValueTotalImage=0x7f080087;
    public static final int fundValueTotalLayout=0x7f080086;
    public static final int fundValueTotalText=0x7f080088;
    public static final int fund_name_text=0x7f080044;
    /**
     * Three spinner IDs exist for fund names: out_fundname_spinner 0x3c, in_fundname_spinner 0x43
     * and fundname_spinner 0x52.
     */
    public static final int fundname_spinner=0x7f080052;
    public static final int group_line4=0x7f0800dc;
    public static final int headImage=0x7f080075;
    public static final int help=0x7f0800bb;
    public static final int id_card_text=0x7f08007a;
    public static final int id_number_cancel_image=0x7f080097;
    public static final int in_fundname_spinner=0x7f080043;
    public static final int in_fundname_text=0x7f080045;
    public static final int input_passward_lay=0x7f0800a6;
    public static final int input_password_cancel_image=0x7f0800a8;
    public static final int investment_text=0x7f080078;
    public static final int keep_login=0x7f08005d;
    public static final int layout_bottom=0x7f0800ad;
    /**
     * left and right (0x50, 0x51) are separate IDs from left_btn and right_btn (0xd3, 0xd4).
     */
    public static final int left=0x7f080050;
    public static final int left_btn=0x7f0800d3;
    public static final int letter=0x7f08003a;
    public static final int list_view=0x7f080038;
    public static final int login=0x7f08005e;
    public static final int loginBtn=0x7f080014;
    /**
     * The contact rows come in Layout, view, Text triples at the start of the table: telephone* at
     * 0x00 to 0x02, mailbox* at 0x03 to 0x05, website* at 0x06 to 0x08.
     */
    public static final int mailbox=0x7f080004;
    public static final int mailboxLayout=0x7f080003;
    public static final int mailboxText=0x7f080005;
    public static final int message=0x7f08004d;
    public static final int message_layout=0x7f08004c;
    public static final int mobile_number_cancel_image=0x7f080099;
    public static final int modified_dividend=0x7f080054;
    /**
     * my_account_bottom matches a drawable name (0x7f02005a); the type byte, 0x08 here, is what
     * separates them.
     */
    public static final int my_account_bottom=0x7f080092;
    public static final int nameText=0x7f080076;
    public static final int name_cancel_image=0x7f080095;
    public static final int navText=0x7f0800d9;
    public static final int nextAppdayText=0x7f0800c3;
    public static final int next_step=0x7f080025;
    /**
     * none_trade_req holds the highest index, 0xe1; a string of the same name exists at
     * 0x7f06004d.
     */
    public static final int none_trade_req=0x7f0800e1;
    public static final int ok_key=0x7f0800b8;
    public static final int openAccountBtn=0x7f080013;
    public static final int open_account_tip1=0x7f0800b6;
    public static final int open_account_tip2=0x7f0800b7;
    public static final int orignal_dividend=0x7f080053;
    public static final int out_fundname_spinner=0x7f08003c;
    public static final int passwordEdit=0x7f080031;
    public static final int password_cancel_image=0x7f080059;
    public static final int payModeText=0x7f08001e;
    public static final int periodSubtimeunitText=0x7f0800c2;
    public static final int phone_text=0x7f08007b;
    public static final int planCountImage=0x7f08008b;
    public static final int planCountLayout=0x7f08008a;
    public static final int planCountText=0x7f08008c;
    public static final int planListView=0x7f0800c4;
    public static final int process_layout=0x7f08007d;
    public static final int productIntroductionLayout=0x7f080009;
    /**
     * progressBar1 (0xc5), proressBar (0x73) and app_upgrade_progressbar (0x0d) are three
     * different views.
     */
    public static final int progressBar1=0x7f0800c5;
    public static final int proressBar=0x7f080073;
    public static final int putOffText=0x7f0800d0;
    public static final int queren_key=0x7f0800ac;
    public static final int quick_pay=0x7f080033;
    public static final int quick_pay_container=0x7f080034;
    public static final int radio_group=0x7f0800dd;
    public static final int ratioText=0x7f08006a;
    public static final int real_name_lay=0x7f080093;
    public static final int redemptionEdit=0x7f0800cd;
    public static final int redemptionImage=0x7f080081;
    public static final int redemptionLayout=0x7f080080;
    public static final int redemptionVolText=0x7f0800cf;
    public static final int redemption_all_btn=0x7f0800ce;
    public static final int register=0x7f08006f;
    public static final int right=0x7f080051;
    public static final int right_btn=0x7f0800d4;
    public static final int risk_tip_layout=0x7f080021;
    public static final int root=0x7f080049;
    public static final int search_cancel_image=0x7f080017;
    public static final int search_image=0x7f080015;
    public static final int search_item_text=0x7f0800d2;
    public static final int selectBtn=0x7f080024;
    /**
     * The share-type names come in several spellings with unrelated values: shareTypeText 0xcb,
     * share_type 0x3f, share_type_text 0x40, supportShareType 0x1b, supportShareTypeText 0x1c,
     * support_share_type 0xca.
     */
    public static final int shareTypeText=0x7f0800cb;
    public static final int share_type=0x7f08003f;
    public static final int share_type_text=0x7f080040;
    public static final int smile_face=0x7f0800b3;
    public static final int stateImage=0x7f0800bc;
    public static final int sumofcfmAmountText=0x7f0800be;
    public static final int supportShareType=0x7f08001b;
    public static final int supportShareTypeText=0x7f08001c;
    public static final int support_share_type=0x7f0800ca;
    public static final int telephone=0x7f080001;
    public static final int telephoneLayout=0x7f080000;
    public static final int telephoneText=0x7f080002;
    public static final int test_lookup=0x7f0800c9;
    /**
     * text1 to text8 are consecutive, 0x5f to 0x66, so text1 plus 7 equals text8.
     */
    public static final int text1=0x7f08005f;
    public static final int text2=0x7f080060;
    public static final int text3=0x7f080061;
    public static final int text4=0x7f080062;
    public static final int text5=0x7f080063;
    public static final int text6=0x7f080064;
    public static final int text7=0x7f080065;
    public static final int text8=0x7f080066;
    /**
     * textView1 (0xb5) comes after textView2 to textView5 (0xae to 0xb1), with tick_layout,
     * smile_face and tick between them at 0xb2 to 0xb4.
     */
    public static final int textView1=0x7f0800b5;
    public static final int textView2=0x7f0800ae;
    public static final int textView3=0x7f0800af;
    public static final int textView4=0x7f0800b0;
    public static final int textView5=0x7f0800b1;
    public static final int text_bank_ddeliver=0x7f08009f;
    public static final int text_choose_city=0x7f0800a3;
    public static final int text_city=0x7f0800a4;
    public static final int text_doing=0x7f0800c6;
    public static final int text_next=0x7f0800c7;
    public static final int text_verification_code=0x7f08005a;
    public static final int tick=0x7f0800b4;
    public static final int tick_layout=0x7f0800b2;
    public static final int timeText=0x7f0800db;
    public static final int tip_content=0x7f08006c;
    public static final int title=0x7f08004a;
    public static final int title_bar=0x7f080070;
    public static final int title_content=0x7f0800b9;
    public static final int title_layout=0x7f080074;
    public static final int title_name=0x7f08006e;
    public static final int top_bottom_line=0x7f08007c;
    public static final int totalCostText=0x7f080069;
    public static final int totalCurrentVauleText=0x7f080068;
    /**
     * totalUsableVolText (0xcc) is unrelated to total_usable_vol (0x3d) and total_usable_vol_text
     * (0x3e).
     */
    public static final int totalUsableVolText=0x7f0800cc;
    public static final int total_usable_vol=0x7f08003d;
    public static final int total_usable_vol_text=0x7f08003e;
    public static final int tradeFund=0x7f08002d;
    public static final int tradeFundStyle=0x7f08002b;
    public static final int tradeFundStyleText=0x7f08002c;
    public static final int tradeFundText=0x7f08002e;
    public static final int tradeReqCountImage=0x7f08008f;
    public static final int tradeReqCountLayout=0x7f08008e;
    public static final int tradeReqCountText=0x7f080090;
    public static final int tradeReqExpandList=0x7f0800e0;
    public static final int tradereq_list_container=0x7f0800df;
    public static final int version_name=0x7f0800c8;
    public static final int viewFlipper=0x7f080011;
    public static final int website=0x7f080007;
    public static final int websiteLayout=0x7f080006;
    public static final int websiteText=0x7f080008;
}
