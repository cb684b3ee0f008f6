/*
 * Drives McNetController's requests end to end against CardServer and checks the replies. Covered
 * are card issue with a captcha, profile edits, balance and paged histories, recharge orders,
 * rights and levels, purchase rules and the signed pay config, RSA-encrypted bodies and the
 * card-detail chooser. Each step waits for its Reply before the next request, because later steps
 * use ids, codes and state from earlier replies.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.evdazo.f3.android.Replies.Reply;
import com.evdazo.f3.android.util.MD5Utils;
import com.evdazo.f3.stubs.CardServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class McNetControllerTest {

	/**
	 * One tag is shared by every request of a test.
	 */
	private final Object tag = new Object();

	@Before
	public void setUp() throws Exception {
		CardServer.useAsProxy();
	}

	/**
	 * Gson reads untyped JSON numbers as Double, so counts arrive as values like 2.0. This unwraps
	 * them for comparison with a delta of 0.
	 */
	private static double number(Object value) {
		return ((Number) value).doubleValue();
	}

	@Test
	public void cardIsGivenOnlyForTheCaptchaIssuedToThePhone() throws Exception {
		Reply init = new Reply();
		McNetController.getInitData("u1", init, tag);
		// CardServer seeds user u1 with member m1, so init reports a card and that member id.
		assertEquals(true, init.await().data().get("hasCard"));
		assertEquals("m1", init.data().get("memberId"));

		Reply captcha = new Reply();
		McNetController.getCaptcha("13900000009", captcha, tag, 4);
		// CardServer returns the random six-digit code it stored for this phone as the reply data.
		String code = (String) captcha.await().response.getData();

		Reply wrong = new Reply();
		// Sends a code that surely differs from the issued one: 111111 if the real code is 000000,
		// otherwise 000000.
		McNetController.getCard("1001", "", "13900000009", code.equals("000000") ? "111111" : "000000", wrong, tag);
		assertFalse(wrong.await().response.success());
		assertEquals("验证码错误", wrong.response.getMessage());

		Reply card = new Reply();
		// With the right code, a new member is created whose mobile is the phone that got the
		// captcha.
		McNetController.getCard("1001", "", "13900000009", code, card, tag);
		assertTrue(card.await().response.success());
		assertEquals("13900000009", card.data().get("memberMobile"));
	}

	@Test
	public void savedProfileAndNameAreReadBack() throws Exception {
		Reply captcha = new Reply();
		// The captcha goes to the same phone that the profile save passes as the new mobile,
		// because the server checks the code against that number.
		McNetController.getCaptcha("13700000002", captcha, tag, 3);
		String code = (String) captcha.await().response.getData();
		Reply saved = new Reply();
		McNetController.submitProfile("Li", "vip", "13700000002", code, "m2", saved, tag);
		assertTrue(saved.await().response.success());
		Reply renamed = new Reply();
		// The rename comes after the profile save, so the name read back must be the later one,
		// while the remark and mobile stay from the save.
		McNetController.saveUserName("Wang", "m2", renamed, tag);
		assertTrue(renamed.await().response.success());

		Reply profile = new Reply();
		McNetController.getProfile("u2", "m2", profile, tag);
		Map<String, Object> data = profile.await().data();
		assertEquals("Wang", data.get("memberName"));
		assertEquals("vip", data.get("memberRemark"));
		assertEquals("13700000002", data.get("memberMobile"));
	}

	@Test
	public void balanceAndHistoriesComeFromTheMembersRecords() throws Exception {
		Reply balance = new Reply();
		McNetController.getMineBalance("m1", balance, tag);
		// m1 has paid records of type 1 for 200 and type 2 for 30, plus a waiting type 2 for 12.
		// Paid type 1 adds and paid other types subtract, so 200 - 30 = 170; the waiting one is
		// ignored.
		assertEquals(170, number(balance.await().data().get("balance")), 0);

		Reply consumed = new Reply();
		// Type "2" selects m1's two records (30 paid, 12 waiting), so totalCount is 2, and the
		// first in the list is the 30 record.
		McNetController.getOrderHistory(1, "m1", "2", consumed, tag);
		assertEquals(2, number(consumed.await().data().get("totalCount")), 0);
		Map<?, ?> first = (Map<?, ?>) ((List<?>) consumed.data().get("list")).get(0);

		Reply detail = new Reply();
		McNetController.getBalanceOrderDetail("m1", (String) first.get("id"), detail, tag);
		// CardServer keeps record fields as strings, so money comes back as "30", not as a number.
		assertEquals("30", detail.await().data().get("money"));

		Reply points = new Reply();
		McNetController.getPointHistory(1, "m1", points, tag);
		// m1 has two point entries, +20 and -5.
		assertEquals(2, number(points.await().data().get("totalCount")), 0);
		Reply experience = new Reply();
		McNetController.getExperienceHistory(2, "m1", experience, tag);
		// m1 has a single experience entry, so totalCount is 1 while page 2 starts past it and its
		// list is empty.
		assertEquals(1, number(experience.await().data().get("totalCount")), 0);
		assertTrue(((List<?>) experience.data().get("list")).isEmpty());
	}

	@Test
	public void submittedRechargeOrderShowsInTheHistory() throws Exception {
		Reply options = new Reply();
		McNetController.getInitRechargeData(options, tag);
		// The options keep insertion order, r50 then r100, so index 1 is the 100 option.
		Map<?, ?> option = (Map<?, ?>) ((List<?>) options.await().response.getData()).get(1);
		Reply order = new Reply();
		McNetController.submitRechargeOrder((String) option.get("id"), "m2", order, tag);
		String orderId = (String) order.await().data().get("id");

		Reply history = new Reply();
		// m2 has no seeded records, so the new order is its only type 1 record and is first; its
		// money is the string "100".
		McNetController.getOrderHistory(1, "m2", "1", history, tag);
		Map<?, ?> record = (Map<?, ?>) ((List<?>) history.await().data().get("list")).get(0);
		assertEquals(orderId, record.get("id"));
		assertEquals("100", record.get("money"));
		// The expected pay URL puts the order id last, after client=android and ecid=690002.
		assertEquals("https://mc.example/app/mc_recharge!alipayOrder?client=android&ecid=690002&orderId=" + orderId,
				McNetController.createAliPayUrl(orderId));
	}

	@Test
	public void rightsLevelsAndWaitingOrdersAreTheServers() throws Exception {
		Reply grade = new Reply();
		McNetController.getGradeRights(grade, tag);
		// The grade rights list always has three entries, one per level.
		assertEquals(3, ((List<?>) grade.await().response.getData()).size());
		Reply module = new Reply();
		McNetController.getModuleRights("u1", module, tag);
		// m1 has 100 experience, so the level is min(3, 1 + 100/100) = 2 and two rights come back.
		assertEquals(Arrays.asList("等级1权益", "等级2权益"), module.await().response.getData());
		Reply levels = new Reply();
		McNetController.getExperienceLever("1001", levels, tag);
		assertEquals(3, ((List<?>) levels.await().response.getData()).size());
		Reply waiting = new Reply();
		McNetController.getNoHanderOrder("u1", waiting, tag);
		Map<?, ?> order = (Map<?, ?>) ((List<?>) waiting.await().response.getData()).get(0);
		// The only waiting type 2 record of u1's member is the 12 one.
		assertEquals("12", order.get("money"));
	}

	@Test
	public void purchaseRulesAndSignedPayConfig() throws Exception {
		Reply rules = new Reply();
		McNetController.getPurchaseBalanceInfo("u1", 1, rules, tag);
		// orderType 1 is read as online, with maxRate 50; any other type would give 100.
		assertEquals(50, number(rules.await().data().get("maxRate")), 0);
		Reply config = new Reply();
		McNetController.getPurchaseBalanceInfoNew("u1", "99.5", 1, config, tag);
		// The server first checks the MD5 signature over the sorted parameters without signature.
		// The reply message is shown if it is refused.
		assertTrue(config.await().response.getMessage(), config.response.success());
		// usableBalance is min(balance, amount) = min(170, 99.5) = 99.5.
		assertEquals(99.5, number(config.data().get("usableBalance")), 0);
	}

	@Test
	public void signatureIsTheSameInAnyOrderAndChangesWithAValue() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", "u1");
		params.put("client", "android");
		params.put("shouldPayMoney", "1");
		String signature = MD5Utils.md5Signature(params);
		// The same pairs in a HashMap and a TreeMap must give one signature, because md5Signature
		// sorts the keys itself.
		assertEquals(signature, MD5Utils.md5Signature(new TreeMap<String, String>(params)));
		params.put("shouldPayMoney", "2");
		// Changing a single value from 1 to 2 must change the signature.
		assertFalse(signature.equals(MD5Utils.md5Signature(params)));
	}

	@Test
	public void encryptedBodiesReachTheServerInWholeBlocks() throws Exception {
		Reply pwd = new Reply();
		// CardServer accepts this body only as whole 128-byte blocks, each numerically below the
		// key's modulus.
		McNetController.savePayPwd("u1", "123456", "123456", "000000", pwd, tag);
		assertTrue(pwd.await().response.getMessage(), pwd.response.success());
		// The reply data is the block count, so 2 means 256 bytes of ciphertext.
		assertEquals(2, number(pwd.response.getData()), 0);
		Reply pay = new Reply();
		McNetController.payOfflineConsumeOrder("m1", "3", "123456", "shop", "1", pay, tag);
		assertTrue(pay.await().response.success());
		// A single byte fits in one chunk, so the Base64 result is expected to decode to one
		// 128-byte block, the modulus size of a 1024-bit key.
		assertEquals(128, Base64.decode(McNetController.rsaEncodeByPubKeyBase64("x"), Base64.DEFAULT).length);
	}

	@Test
	public void encryptionFailureReachesOnError() throws Exception {
		List<Provider> all = Arrays.asList(Security.getProviders());
		// Every provider offering an RSA KeyFactory is removed, so decoding the public key fails
		// inside the calls below.
		Provider[] rsa = Security.getProviders("KeyFactory.RSA");
		for (Provider provider : rsa) {
			Security.removeProvider(provider.getName());
		}
		try {
			Reply pay = new Reply();
			McNetController.payOfflineConsumeOrder("m1", "3", "123456", "shop", "1", pay, tag);
			// error is checked without await, so the test expects onError to have run by the time
			// payOfflineConsumeOrder returns.
			assertNotNull(pay.error);
			assertNull(McNetController.rsaEncodeByPubKeyBase64("x"));
		} finally {
			for (Provider provider : rsa) {
				// insertProviderAt counts positions from 1, hence indexOf + 1. This puts each
				// provider back at its place in the list captured before removal.
				Security.insertProviderAt(provider, all.indexOf(provider) + 1);
			}
		}
	}

	@Test
	public void cardDetailOpensInAChooser() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		// Expects a chooser titled 会员卡说明 that wraps a VIEW intent for the card's explanation page.
		McNetController.viewCardDetail(activity, "1001", 2);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("会员卡说明", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// Expected query order: cardSetId, then ecid=690002, then type.
		assertEquals(Uri.parse("http://mcwap.example/wx/mc_weixin!memberExplain.action?cardSetId=1001&ecid=690002&type=2"),
				view.getData());
	}
}
