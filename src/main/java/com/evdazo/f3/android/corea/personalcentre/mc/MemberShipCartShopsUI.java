/*
 * Shows how many shops a member has. onCreate reuses the manual layout, finds its TextView and
 * requests the first shops page for the member_id intent extra through McNetController.getShops,
 * with the activity as tag. A successful response writes the ShopBean's total count into the
 * TextView, and every response toasts the server message. Errors toast a network or request
 * failure depending on connectivity. onDestroy cancels this activity's tagged requests.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.corea.personalcentre.mc.bean.ShopBean;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.EasyToast;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.NetUtils;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec690002.android.R;

/**
 * 我的店铺显示界面
 */
public class MemberShipCartShopsUI extends UI {

	private PreferencesManager mPreferencesManager;

	private TextView mInfoTv;

	private HttpManager.ResultCallback<Response4Java<ShopBean>> mGetShopsCallback = new HttpManager.ResultCallback<Response4Java<ShopBean>>() {
		@Override
		public void onError(Request request, Exception e) {
			if (!NetUtils.isNetworkAvailable(MemberShipCartShopsUI.this)) {
				EasyToast.showShort(R.string.global_failed_network);
			} else {
				EasyToast.showShort(R.string.global_failed_request);
			}
		}

		@Override
		public void onResponse(Response4Java<ShopBean> response) {
			EasyToast.showShort(MemberShipCartShopsUI.this,
					response.getMessage());
			if (response.success()) {
				// The count is written in decimal, so a total of 3 shows 店铺数量为:3. getData is read
				// without a null check whenever success() is true.
				mInfoTv.setText("店铺数量为:"
						+ Integer.toString(response.getData().getTotalCount()));
				LogManager.d("UI--->getShopsFromServer success.");
			} else {
				LogManager.d("UI--->getShopsFromServer fail");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Reuses the manual screen's layout only for its info_tv text view.
		setContentView(R.layout.framework_usercentre_membership_manual);
		super.onCreate(savedInstanceState);
		mPreferencesManager = new PreferencesManager(this);
		mInfoTv = findViewById(R.id.info_tv);

		getShopsFromServer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		McNetController.destroyAllTask(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		v.getId();
	}

	/**
	 * 获取memberId
	 * 
	 * @return
	 */
	private String getMemberId() {
		// Null if the extra is missing; it is sent as is, under cardSetId, by getShops.
		return getIntent().getStringExtra("member_id");
	}

	/**
	 * 请求店铺列表
	 */
	private void getShopsFromServer() {
		McNetController.getShops(getMemberId(), mGetShopsCallback, this);
	}

}
