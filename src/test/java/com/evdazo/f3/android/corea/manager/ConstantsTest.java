/*
 * Robolectric tests of Constants. They cover server address fallbacks and the added http prefix,
 * settings loaded when App starts, per-activity update flags, and service URLs built on the module
 * server. store writes straight into the settings file that PreferencesManager reads.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.evdazo.f3.android.corea.personalcentre.mc.MemberShipCartManualInfoUI;
import com.evdazo.f3.android.corea.personalcentre.mc.MemberShipCartShopsUI;
import com.evdazo.f3.android.util.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

	private App app;

	@Before
	public void setUp() {
		app = (App) RuntimeEnvironment.getApplication();
		// Both address fields are cleared before each test, so each result depends only on what
		// that test stores.
		Constants.MAIN_INTERFACE_SERVER = "";
		Constants.MODULE_INTERFACE_SERVER = "";
	}

	private void store(String key, Object value) {
		android.content.SharedPreferences.Editor editor = app
				.getSharedPreferences(PreferencesManager.PREFS_NAME, Context.MODE_PRIVATE).edit();
		// Integers go in with putInt because the UDP port is read back with getInt. Everything
		// else is written as a String.
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else {
			editor.putString(key, (String) value);
		}
		// commit writes synchronously, so the value can be read as soon as it returns.
		editor.commit();
	}

	@Test
	public void serverAddressesFallBackToClientConfig() {
		// With nothing stored, both addresses are expected to be the ClientConfig defaults.
		assertEquals(ClientConfig.Global_ServerDomain, Constants.getCentralInterfaceServer(app));
		assertEquals(ClientConfig.ModuleServer, Constants.getModuleInterfaceServer(app));
	}

	@Test
	public void storedServerAddressesGetHttpAdded() {
		store("central_server", "central.example");
		store("http_main_server", "http://module.local");
		assertEquals("http://central.example", Constants.getCentralInterfaceServer(app));
		assertEquals("http://module.local", Constants.getModuleInterfaceServer(app));
	}

	@Test
	public void startingTheAppLoadsTheStoredSettings() {
		store("user_id", "u7");
		store("user_password", "secret");
		store("udp_main_server", "udp.example");
		store("udp_main_server_port", 9100);
		store("reg_toicp_cmcc", "1065");
		store("reg_toicp_unicom", "1069");
		store("reg_toicp_telecom", "1066");
		// Robolectric lets the test set ANDROID_ID, which is expected to come back as
		// Constants.imei.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		// Calling onCreate again runs Constants.InitValue over the values seeded above.
		app.onCreate();
		assertEquals("u7", Constants.userId);
		assertEquals("secret", Constants.password);
		assertEquals("device-7", Constants.imei);
		assertEquals("udp.example", Constants.TT_UDP_SERVER);
		assertEquals(9100, Constants.TT_UDP_PORT);
		assertEquals("1065", Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
		assertEquals("1069", Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM);
		// The telecom number is expected in REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC.
		assertEquals("1066", Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC);
	}

	@Test
	public void updateFlagIsSeenOnlyForItsActivityAndMethod() {
		// get() without create only constructs the activities, so no screen lifecycle runs; they
		// serve only as keys for the update flags.
		Activity manual = Robolectric.buildActivity(MemberShipCartManualInfoUI.class).get();
		Activity shops = Robolectric.buildActivity(MemberShipCartShopsUI.class).get();
		Constants.setUpdateStats(manual, 3);
		// The method is expected to match by value whether it is given as an int or a String: 3
		// set, "3" found, 4 not found.
		assertTrue(Constants.hasUpdate(manual, "3"));
		assertFalse(Constants.hasUpdate(manual, 4));
		// The flag belongs to one activity: setting it on manual does not show on shops.
		assertFalse(Constants.hasUpdate(shops, 3));
		Constants.setUpdateStats(shops, "5");
		assertTrue(Constants.hasUpdate(shops, 5));
	}

	@Test
	public void serviceUrlsAreBuiltOnTheModuleServer() {
		// Expected layout: module server, then /Csa/, the method name and ?ModuleType= with the
		// type, for example 2.
		assertEquals(ClientConfig.ModuleServer + "/Csa/sendmessage?ModuleType=2",
				Constants.GetCsaUrl("sendmessage", 2));
		assertEquals(ClientConfig.ModuleServer + "/EComB/ashx/", Constants.getEcb.MODULE_ECB_BASE_URL);
	}
}
