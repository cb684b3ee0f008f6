/*
 * Puts the Application into the static CONTEXT, which EasyToast.showShort(int) reads, then runs
 * Constants.InitValue with it.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Application;
import android.content.Context;

public class App extends Application {

	public static Context CONTEXT;

	@Override
	public void onCreate() {
		super.onCreate();
		CONTEXT = this;
		Constants.InitValue(this);
	}
}
