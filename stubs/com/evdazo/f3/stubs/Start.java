/*
 * Start of the app here: Robolectric stands in for the Android host. Starts the card-server
 * replacement, opens the screen named by -Dscreen (manual with card_set_id, shops with member_id)
 * with -Did, lets the reply arrive, and prints what info_tv shows and the toast.
 * Run: mvn -q test -Dtest=Start -Dscreen=manual -Did=1001
 */
package com.evdazo.f3.stubs;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evdazo.f3.android.corea.personalcentre.mc.MemberShipCartManualInfoUI;
import com.evdazo.f3.android.corea.personalcentre.mc.MemberShipCartShopsUI;
import com.evdazo.f3.ec690002.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		CardServer.useAsProxy();
		boolean shops = "shops".equals(System.getProperty("screen", "manual"));
		Class<? extends Activity> screen = shops ? MemberShipCartShopsUI.class
				: MemberShipCartManualInfoUI.class;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra(shops ? "member_id" : "card_set_id", System.getProperty("id", "1001"));
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(50);
			ShadowLooper.shadowMainLooper().idle();
		}
		System.out.println("info_tv: " + ((TextView) activity.findViewById(R.id.info_tv)).getText());
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
