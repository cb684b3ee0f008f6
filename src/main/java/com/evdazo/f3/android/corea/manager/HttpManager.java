/*
 * Sends POST requests with a JSON or raw-byte body through one shared OkHttpClient and hands each
 * outcome to a ResultCallback on the main thread. post builds a tagged request, records the call
 * in mPending and enqueues it. OkHttp's worker thread then parses the body into the type the
 * callback declares, or turns the failure into an exception, and deliver posts that to the main
 * Handler. cancelTag cancels by tag both in the client and across mPending, and deliver drops any
 * outcome whose call was cancelled before its runnable ran.
 */
package com.evdazo.f3.android.corea.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 共用一个 OkHttpClient 的异步 post 请求; 结果在主线程回调。
 */
public class HttpManager {

	private static final MediaType JSON = MediaType
			.parse("application/json; charset=utf-8");
	private static final MediaType BYTES = MediaType
			.parse("application/octet-stream");

	private static final OkHttpClient mClient = new OkHttpClient();
	private static final Handler mHandler = new Handler(Looper.getMainLooper());
	private static final Gson mGson = new Gson();
	/** 尚未回调的请求及其 tag: 已完成但未回调的请求也要能取消 */
	private static final Map<Call, Object> mPending = new HashMap<Call, Object>();

	public static void postAsync(String url, String json,
			ResultCallback callback, Object tag) {
		post(url, RequestBody.create(JSON, json), callback, tag);
	}

	public static void postAsync(String url, byte[] body,
			ResultCallback callback, Object tag) {
		post(url, RequestBody.create(BYTES, body), callback, tag);
	}

	/**
	 * Cancels in two places. The client call stops requests that are still queued or in flight.
	 * The loop over mPending also marks calls whose outcome is already waiting on the main looper,
	 * and deliver then drops those. tag must not be null, because tag.equals is called on it.
	 */
	public static void cancelTag(Object tag) {
		mClient.cancel(tag);
		synchronized (mPending) {
			for (Map.Entry<Call, Object> entry : mPending.entrySet()) {
				if (tag.equals(entry.getValue())) {
					entry.getKey().cancel();
				}
			}
		}
	}

	private static void post(String url, RequestBody body,
			final ResultCallback callback, Object tag) {
		final Request request = new Request.Builder().url(url).post(body)
				.tag(tag).build();
		final Call call = mClient.newCall(request);
		// The call is registered before enqueue, so a cancelTag that comes at any point before
		// delivery can find it. deliver is the only place that removes it.
		synchronized (mPending) {
			mPending.put(call, tag);
		}
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request req, IOException e) {
				deliverError(call, request, e, callback);
			}

			@Override
			public void onResponse(Response response) {
				try {
					// A non-2xx status, for example 404, becomes IOException("HTTP 404") and
					// reaches onError like a network failure.
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					String text = response.body().string();
					// With no callback nothing is parsed, and deliver skips the delivery.
					Object result = callback == null ? null : parse(text,
							callback.mType);
					deliverResult(call, result, callback);
				} catch (Exception e) {
					deliverError(call, request, e, callback);
				}
			}
		});
	}

	/**
	 * For String.class the body is returned as it is. Any other type goes through Gson, and a null
	 * result, as from an empty body, is raised as an IOException so that it reaches onError.
	 */
	private static Object parse(String text, Type type) throws IOException {
		if (type == String.class) {
			return text;
		}
		Object result = mGson.fromJson(text, type);
		if (result == null) {
			throw new IOException("empty body");
		}
		return result;
	}

	private static void deliverError(Call call, final Request request,
			final Exception e, final ResultCallback callback) {
		deliver(call, callback, new Runnable() {
			@Override
			public void run() {
				callback.onError(request, e);
			}
		});
	}

	@SuppressWarnings("unchecked")
	private static void deliverResult(Call call, final Object result,
			final ResultCallback callback) {
		deliver(call, callback, new Runnable() {
			@Override
			public void run() {
				callback.onResponse(result);
			}
		});
	}

	/** 在主线程回调, 除非请求已被取消 */
	private static void deliver(final Call call, final ResultCallback callback,
			final Runnable delivery) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				synchronized (mPending) {
					mPending.remove(call);
				}
				// The entry is removed first so mPending never keeps delivered calls. The cancel
				// check happens here on the main thread, so a cancel made before this runnable
				// runs suppresses the callback.
				if (callback != null && !call.isCanceled()) {
					delivery.run();
				}
			}
		});
	}

	public static abstract class ResultCallback<T> {

		final Type mType;

		public ResultCallback() {
			// mType comes from the type argument of the direct superclass only. new Reply() sees
			// ResultCallback<Response4Java<Object>>. A raw anonymous ResultCallback, or a class
			// that extends a subclass such as Reply, finds no parameterized superclass and falls
			// back to String.class, so it gets the raw body text.
			Type superclass = getClass().getGenericSuperclass();
			mType = superclass instanceof ParameterizedType ? ((ParameterizedType) superclass)
					.getActualTypeArguments()[0] : String.class;
		}

		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}
}
