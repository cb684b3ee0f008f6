/*
 * Static helpers: one reads the platform's ANDROID_ID setting as the device identifier, and the
 * other opens a URL through a chooser dialog titled by the caller.
 */
package com.evdazo.f3.android.corea.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class Engine {

	/**
	 * 平台给本应用的设备标识
	 */
	public static String getIMEI(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * 通过选择器打开网页
	 */
	public static void viewUrl(Context context, String url, String title) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(Intent.createChooser(intent, title));
	}
}
