package com.evdazo.f3.android.corea.ui;

import android.app.Activity;
import android.view.View;

/**
 * 界面基类; 子类在 super.onCreate 之前自行 setContentView。
 */
public class UI extends Activity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
	}
}
