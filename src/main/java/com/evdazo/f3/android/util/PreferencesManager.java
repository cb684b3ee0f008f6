/*
 * Reads the app's saved settings from the private SharedPreferences file named settings. Each
 * getter reads one fixed key and falls back to a default: an empty string for servers and SMS
 * numbers, 0 for the UDP port, and the caller's value for user id and password.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本应用保存的设置
 */
public class PreferencesManager {

	/**
	 * ConstantsTest writes into this same file name, so its seeded values land where these getters
	 * read.
	 */
	public static final String PREFS_NAME = "settings";

	private final SharedPreferences mPrefs;

	public PreferencesManager(Context context) {
		mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public String getCentralServer() {
		return mPrefs.getString("central_server", "");
	}

	public String getHttpMainServer() {
		return mPrefs.getString("http_main_server", "");
	}

	public String getUserId(String defValue) {
		return mPrefs.getString("user_id", defValue);
	}

	public String getUserPassword(String defValue) {
		return mPrefs.getString("user_password", defValue);
	}

	public String getUDPMainServer() {
		return mPrefs.getString("udp_main_server", "");
	}

	public int getUDPMainServerPort() {
		// getInt throws ClassCastException if this key was saved as a String, so the port has to
		// be written with putInt.
		return mPrefs.getInt("udp_main_server_port", 0);
	}

	public String getRegToicpCMCC() {
		return mPrefs.getString("reg_toicp_cmcc", "");
	}

	public String getRegToicpUNICOM() {
		return mPrefs.getString("reg_toicp_unicom", "");
	}

	public String getRegToicpTELECOM() {
		return mPrefs.getString("reg_toicp_telecom", "");
	}
}
