/*
 * Holds six color resource IDs for calls such as Resources.getColor; the entry order is not
 * alphabetical, since city_list_item_press is entry 0 and white is entry 2.
 */
package com.evtanix.android.fundtrade;

public final class R$color {
    public static final int black=0x7f050003;
    public static final int city_list_item_default=0x7f050001;
    public static final int city_list_item_press=0x7f050000;
    public static final int nav_gain_green=0x7f050004;
    public static final int nav_lose_red=0x7f050005;
    public static final int white=0x7f050002;
}
