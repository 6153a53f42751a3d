package com.evtanix.android.fundtrade.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.TestSupport;
import com.evtanix.android.fundtrade.activity.MyAccountActivity;
import com.evtanix.android.fundtrade.activity.RedemptionActivity;
import com.evtanix.android.fundtrade.stub.TradeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedeemShotScratchTest {
	static void shot(View v, String name) throws Exception {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream o = new FileOutputStream("/tmp/redeem-shots/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
	}
	@Test
	public void shots() throws Exception {
		TradeServer server = TestSupport.startServer();
		try {
			MyAccountActivity home = TestSupport.login();
			home.findViewById(R.id.redemption_button).performClick();
			Intent intent = TestSupport.waitForStarted(home);
			RedemptionActivity a = Robolectric.buildActivity(RedemptionActivity.class, intent).setup().get();
			final View root = a.getWindow().getDecorView();
			TestSupport.waitFor(() -> ((Spinner) root.findViewById(R.id.account_spinner)).getCount() > 0);
			root.findViewById(R.id.toggle).performClick();
			TestSupport.waitFor(() -> true);
			shot(root, "step1");
			TestSupport.type(root, R.id.redeem_amount_edittext, "1000");
			root.findViewById(R.id.confirm_btn).performClick();
			TestSupport.waitFor(() -> true);
			TestSupport.type(root, R.id.trade_password_edittext, "x");
			shot(root, "step2");
		} finally { server.stop(); }
	}
}
