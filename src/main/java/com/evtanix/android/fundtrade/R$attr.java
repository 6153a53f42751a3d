/*
 * Declares no attribute resource IDs, because the class body is empty.
 */
package com.evtanix.android.fundtrade;

public final class R$attr {
}
