/*
 * An ImageView that treats setBackgroundResource as an image request. The resource is decoded
 * through HexinFundBitmapLoader and shown with setImageBitmap, so it fills the image slot and not
 * the background.
 */
package com.evtanix.android.fundtrade.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HexinFundImageView extends ImageView {
	public HexinFundImageView(Context context) {
	    super(context);
    }

	public HexinFundImageView(Context context, AttributeSet attrs) {
	    super(context, attrs);
    }

	@Override
    public void setBackgroundResource(int resid) {
		Resources resources = getResources();
		Bitmap bitmap = HexinFundBitmapLoader.loadBitmap(resources, resid);
		// A null bitmap makes the call a no-op, so the current image stays.
		if (bitmap != null) {
			setImageBitmap(bitmap);
		}
    }
    
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }
}
