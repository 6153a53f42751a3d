/*
 * Static wrapper around BitmapFactory.decodeResource with default options, returning its bitmap
 * unchanged.
 */
package com.evtanix.android.fundtrade.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 从资源加载位图，不能解码时返回 null
 */
public final class HexinFundBitmapLoader {
	public static Bitmap loadBitmap(Resources resources, int resId) {
		return BitmapFactory.decodeResource(resources, resId);
	}
}
