package com.evdazo.f3.android;

import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.squareup.okhttp.Request;

import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Test helper: waits on the main looper for replies from the card-server stand-in. */
public class Replies {

	public static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowMainLooper().idle();
		}
	}

	/** Lets any late reply arrive, for checks that none does. */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(25);
			shadowMainLooper().idle();
		}
	}

	/** A callback that keeps what arrives; data is Gson's plain form (maps, lists, doubles). */
	public static class Reply extends HttpManager.ResultCallback<Response4Java<Object>> {
		public Response4Java<Object> response;
		public Exception error;
		public int calls;

		@Override
		public void onError(Request request, Exception e) {
			error = e;
			calls++;
		}

		@Override
		public void onResponse(Response4Java<Object> r) {
			response = r;
			calls++;
		}

		public Reply await() throws InterruptedException {
			Replies.await(() -> calls > 0);
			return this;
		}

		@SuppressWarnings("unchecked")
		public Map<String, Object> data() {
			return (Map<String, Object>) response.getData();
		}
	}
}
