/*
 * Shows a card's manual text. onCreate inflates the layout, finds its TextView and at once
 * requests the manual for the card_set_id intent extra through McNetController.getManual, passing
 * the activity as tag. The callback toasts the server message on every response and fills the
 * TextView only on success. onDestroy cancels requests tagged with this activity.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.os.Bundle;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.EasyToast;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.NetUtils;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec690002.android.R;

/**
 * 会员卡功能说明书界面
 */
public class MemberShipCartManualInfoUI extends UI {

	private PreferencesManager mPreferencesManager;

	private TextView mInfoTv;

	private HttpManager.ResultCallback<Response4Java<String>> mGetManualCallback = new HttpManager.ResultCallback<Response4Java<String>>() {
		@Override
		public void onError(Request request, Exception e) {
			// Connectivity is checked at the time of the error to choose between the network and
			// the request failure toast.
			if (!NetUtils.isNetworkAvailable(MemberShipCartManualInfoUI.this)) {
				EasyToast.showShort(R.string.global_failed_network);
			} else {
				EasyToast.showShort(R.string.global_failed_request);
			}
		}

		@Override
		public void onResponse(Response4Java<String> response) {
			EasyToast.showShort(MemberShipCartManualInfoUI.this,
					response.getMessage());
			if (response.success()) {
				mInfoTv.setText(response.getData());
				LogManager.d("UI--->getManual success.");
			} else {
				LogManager.d("UI--->getManual fail");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.framework_usercentre_membership_manual);
		super.onCreate(savedInstanceState);
		mPreferencesManager = new PreferencesManager(this);
		mInfoTv = findViewById(R.id.info_tv);

		getManual();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		McNetController.destroyAllTask(this);
	}

	/**
	 * 获取卡的id
	 * 
	 * @return
	 */
	private String getCardSetId() {
		// Null if the extra is missing; the value is passed to getManual as is.
		return getIntent().getStringExtra("card_set_id");
	}

	/**
	 * 获取说明书内容
	 */
	private void getManual() {
		McNetController.getManual(getCardSetId(), mGetManualCallback, this);

	}

}
