package com.evtanix.android.fundtrade;

public final class R {
}
