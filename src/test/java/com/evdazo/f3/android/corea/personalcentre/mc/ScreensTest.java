/*
 * Opens the two member-card screens under Robolectric with CardServer as the proxy. Each test
 * checks the text in info_tv and the toast that the reply leaves: a known card's manual, an
 * unknown card's refusal, a member's shop count, the no-network message when the connection fails,
 * and that destroying a screen before its reply leaves no toast. Most tests wait until a toast
 * appears before checking.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.evdazo.f3.android.Replies;
import com.evdazo.f3.ec690002.android.R;
import com.evdazo.f3.stubs.CardServer;
import com.squareup.okhttp.ConnectionPool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void setUp() throws Exception {
		CardServer.useAsProxy();
	}

	private ActivityController<? extends Activity> open(Class<? extends Activity> screen,
			String extra, String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, id);
		// setup() runs create, start and resume, so the screen sends its request at once.
		return Robolectric.buildActivity(screen, intent).setup();
	}

	private String infoText(Activity activity) {
		return ((TextView) activity.findViewById(R.id.info_tv)).getText().toString();
	}

	@Test
	public void manualScreenShowsTheCardSetsManual() throws Exception {
		Activity activity = open(MemberShipCartManualInfoUI.class, "card_set_id", "1002").get();
		Replies.await(() -> ShadowToast.getTextOfLatestToast() != null);
		// 1002 is seeded with this manual text, and the toast is expected to be the server's
		// message for a successful read.
		assertEquals("银卡: 生日当月双倍积分。", infoText(activity));
		assertEquals("获取成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void manualScreenToastsTheRefusalAndShowsNothing() throws Exception {
		Activity activity = open(MemberShipCartManualInfoUI.class, "card_set_id", "404").get();
		Replies.await(() -> ShadowToast.getTextOfLatestToast() != null);
		// For an unknown card the server's failure message is expected as the toast, and info_tv
		// stays empty.
		assertEquals("", infoText(activity));
		assertEquals("未知的会员卡: 404", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shopsScreenShowsTheMembersShopCount() throws Exception {
		Activity activity = open(MemberShipCartShopsUI.class, "member_id", "m1").get();
		Replies.await(() -> ShadowToast.getTextOfLatestToast() != null);
		// CardServer counts stores owned by m1: s0, s1 and s2 give 3.
		assertEquals("店铺数量为:3", infoText(activity));
	}

	@Test
	public void networkFailureWithNoNetworkToastsFailedNetwork() throws Exception {
		int closedPort;
		// A free port is taken and closed at once, so nothing listens on it.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		// Pooled connections to the working relay are dropped, so the next request has to connect
		// anew through the closed port.
		ConnectionPool.getDefault().evictAll();
		System.setProperty("https.proxyPort", String.valueOf(closedPort));
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, NetUtils.isNetworkAvailable returns false, and the screen is
		// expected to show global_failed_network.
		shadowOf(cm).setActiveNetworkInfo(null);
		try {
			open(MemberShipCartShopsUI.class, "member_id", "m1");
			Replies.await(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(RuntimeEnvironment.getApplication().getString(R.string.global_failed_network),
					ShadowToast.getTextOfLatestToast());
		} finally {
			// Points the proxy back at the working relay for the tests that follow.
			CardServer.useAsProxy();
		}
	}

	@Test
	public void closingTheScreenCancelsItsRequest() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(),
				MemberShipCartManualInfoUI.class).putExtra("card_set_id", "1001");
		ActivityController<MemberShipCartManualInfoUI> screen = Robolectric
				.buildActivity(MemberShipCartManualInfoUI.class, intent).create();
		screen.destroy();
		// settle gives a late reply time to arrive; none may toast or fill info_tv.
		Replies.settle();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("", infoText(screen.get()));
	}
}
