/*
 * Checks HttpManager against CardServer, which is set as the HTTPS proxy before each test. A path
 * the server does not know must reach onError, and a callback with no type argument must get the
 * body as raw text.
 */
package com.evdazo.f3.android.corea.manager;

import com.evdazo.f3.android.Replies;
import com.evdazo.f3.android.Replies.Reply;
import com.evdazo.f3.stubs.CardServer;
import com.squareup.okhttp.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

	@Before
	public void setUp() throws Exception {
		CardServer.useAsProxy();
	}

	@Test
	public void errorStatusGoesToOnError() throws Exception {
		Reply reply = new Reply();
		// CardServer answers an action it does not know with 404, which post turns into an
		// IOException.
		HttpManager.postAsync("https://mc.example/app/none!missing.action", "{}", reply, this);
		assertNotNull(reply.await().error);
	}

	@Test
	@SuppressWarnings("rawtypes")
	public void rawCallbackGetsTheBodyAsText() throws Exception {
		final Object[] body = new Object[1];
		HttpManager.postAsync("https://mc.example/app/mc_recharge!getInitRechargeInfo",
				"{\"client\":\"android\"}", new HttpManager.ResultCallback() {
					@Override
					public void onError(Request request, Exception e) {
						body[0] = e;
					}

					@Override
					public void onResponse(Object response) {
						body[0] = response;
					}
				}, this);
		Replies.await(() -> body[0] != null);
		// The reply is expected as plain text that begins with the success field, and the value is
		// shown if the cast or check fails.
		assertTrue(String.valueOf(body[0]), ((String) body[0]).startsWith("{\"success\":true"));
	}
}
