package com.evtanix.android.fundtrade.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 从资源加载位图，失败时返回 null
 */
public final class HexinFundBitmapLoader {
	public static Bitmap loadBitmap(Resources resources, int resId) {
		try {
			return BitmapFactory.decodeResource(resources, resId);
		} catch (RuntimeException e) {
			return null;
		}
	}
}
