/*
 * Stand-in for the member-card server at https://mc.example/ (not available here): a small
 * in-memory replacement on the JDK's com.sun.net.httpserver, over TLS with the certificate for
 * mc.example that the build makes (the keystore named by javax.net.ssl.trustStore). The client
 * reaches it unchanged through the JVM's HTTPS proxy setting (https.proxyHost/https.proxyPort),
 * set by useAsProxy(): a small relay answers the client's CONNECT and joins it to the server.
 * Replies are the {"success","message","data"} JSON that Response4Java reads.
 */
package com.evdazo.f3.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CardServer {

	/** The public key the client encrypts with; the server checks blocks against its modulus. */
	static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDsiBdCx1KOXsYyVCnukPWb15QeqpmtMrF6POd8hd0NGS3igUjPzOlhpJMn+pwoL/pzx55//SYrqM229g2hwQUHCjsefG3toeCuNJCiIbMAxKDe31W+3nKvVBq0tEwIQd8TWw4bgN/avpVaZKY3afFR9OegtRfcVjiX3AnRsaw8cQIDAQAB";

	private static CardServer sInstance;

	private final HttpsServer mServer;
	private final ServerSocket mRelay;
	private final Gson mGson = new Gson();
	private final Random mRandom = new Random();
	private final Map<String, String> mManuals = new HashMap<>();
	private final Map<String, String> mUserMember = new HashMap<>();
	private final Map<String, Map<String, String>> mMembers = new HashMap<>();
	private final Map<String, String> mStoreOwners = new HashMap<>();
	private final Map<String, String> mCaptchas = new HashMap<>();
	private final Map<String, Integer> mRechargeSets = new LinkedHashMap<>();
	private final List<Map<String, String>> mRecords = new ArrayList<>();
	private final List<Map<String, String>> mPointLogs = new ArrayList<>();
	private final List<Map<String, String>> mExperienceLogs = new ArrayList<>();
	private int mNextId = 1;

	/** Starts the one server of this JVM (once) and points the JVM's HTTPS proxy at its relay. */
	public static synchronized CardServer useAsProxy() throws IOException {
		if (sInstance == null) {
			sInstance = new CardServer();
		}
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(sInstance.mRelay.getLocalPort()));
		return sInstance;
	}

	private CardServer() throws IOException {
		mManuals.put("1001", "金卡: 消费满100元积1分, 积分可抵现。");
		mManuals.put("1002", "银卡: 生日当月双倍积分。");
		addMember("u1", "m1", "13800000001", "1001");
		addMember("u2", "m2", "13800000002", "1002");
		for (int i = 0; i < 3; i++) {
			mStoreOwners.put("s" + i, "m1");
		}
		mStoreOwners.put("s3", "m2");
		mRechargeSets.put("r50", 50);
		mRechargeSets.put("r100", 100);
		addRecord("m1", "1", 200, "paid");
		addRecord("m1", "2", 30, "paid");
		addRecord("m1", "2", 12, "wait");
		addLog(mPointLogs, "m1", 20);
		addLog(mPointLogs, "m1", -5);
		addLog(mExperienceLogs, "m1", 100);
		mServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		mServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		mServer.createContext("/", this::handle);
		mServer.start();
		mRelay = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		daemon(this::relay);
	}

	/** TLS with the key and certificate of the keystore that the tests' JVM trusts. */
	private static SSLContext sslContext() throws IOException {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			KeyStore store = KeyStore.getInstance("PKCS12");
			store.load(in, password);
			KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keys.init(store, password);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keys.getKeyManagers(), null, null);
			return context;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	private static void daemon(Runnable task) {
		Thread thread = new Thread(task, "card-server");
		thread.setDaemon(true);
		thread.start();
	}

	private void relay() {
		while (true) {
			try {
				Socket client = mRelay.accept();
				daemon(() -> tunnel(client));
			} catch (IOException e) {
				return;
			}
		}
	}

	/** Reads the client's CONNECT head, answers it and joins the client to the TLS server. */
	private void tunnel(Socket client) {
		try (Socket server = new Socket(InetAddress.getLoopbackAddress(), mServer.getAddress().getPort());
				Socket peer = client) {
			InputStream in = peer.getInputStream();
			for (int last = 0; last != 0x0d0a0d0a; ) {
				int b = in.read();
				if (b < 0) {
					return;
				}
				last = (last << 8) | b;
			}
			peer.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
					.getBytes(StandardCharsets.US_ASCII));
			daemon(() -> {
				try {
					in.transferTo(server.getOutputStream());
					server.shutdownOutput();
				} catch (IOException ignored) {
				}
			});
			server.getInputStream().transferTo(peer.getOutputStream());
		} catch (IOException ignored) {
		}
	}

	private void addMember(String userId, String memberId, String phone, String cardSetId) {
		Map<String, String> member = new HashMap<>();
		member.put("memberId", memberId);
		member.put("userId", userId);
		member.put("memberName", "会员" + memberId);
		member.put("memberMobile", phone);
		member.put("memberRemark", "");
		member.put("cardSetId", cardSetId);
		mUserMember.put(userId, memberId);
		mMembers.put(memberId, member);
	}

	private Map<String, String> addRecord(String memberId, String type, int money, String status) {
		Map<String, String> record = new HashMap<>();
		record.put("id", String.valueOf(mNextId++));
		record.put("memberId", memberId);
		record.put("type", type);
		record.put("money", String.valueOf(money));
		record.put("status", status);
		mRecords.add(record);
		return record;
	}

	private void addLog(List<Map<String, String>> logs, String memberId, int value) {
		Map<String, String> log = new HashMap<>();
		log.put("memberId", memberId);
		log.put("value", String.valueOf(value));
		logs.add(log);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		byte[] body = exchange.getRequestBody().readAllBytes();
		String path = exchange.getRequestURI().getPath();
		Object[] reply;
		try {
			if (path.endsWith("!savePayPassword") || path.endsWith("!payOfflineConsumeOrder")) {
				reply = rsaBody(body);
			} else {
				JsonObject json = JsonParser.parseString(
						new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
				Map<String, String> p = new HashMap<>();
				json.entrySet().forEach(e -> p.put(e.getKey(), e.getValue().getAsString()));
				reply = answer(path.substring(path.lastIndexOf('/') + 1), p);
			}
		} catch (MissingField e) {
			reply = fail("缺少参数: " + e.getMessage());
		} catch (RuntimeException e) {
			reply = fail("请求无法读取");
		}
		if (reply == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("success", reply[0]);
		out.put("message", reply[1]);
		out.put("data", reply[2]);
		byte[] bytes = mGson.toJson(out).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(bytes);
		}
	}

	private Object[] answer(String action, Map<String, String> p) throws IOException {
		switch (action) {
		case "mc_card_set!initCardSet.action": {
			String memberId = mUserMember.get(need(p, "termuserId"));
			Map<String, Object> data = new HashMap<>();
			data.put("termuserId", p.get("termuserId"));
			data.put("hasCard", memberId != null);
			data.put("memberId", memberId);
			data.put("cardSetIds", mManuals.keySet());
			return ok("初始化成功", data);
		}
		case "captcha!getCaptcha.action": {
			String code = String.format("%06d", mRandom.nextInt(1000000));
			mCaptchas.put(need(p, "phone"), code);
			return ok("验证码已发送", code);
		}
		case "mc_member!getCard.action": {
			if (!mManuals.containsKey(need(p, "cardSetId"))) {
				return fail("未知的会员卡: " + p.get("cardSetId"));
			}
			if (!checkCaptcha(need(p, "phone"), need(p, "captchaCode"))) {
				return fail("验证码错误");
			}
			String memberId = "m" + mNextId++;
			addMember(p.get("phone"), memberId, p.get("phone"), p.get("cardSetId"));
			mMembers.get(memberId).put("memberName", need(p, "membername"));
			return ok("领卡成功", mMembers.get(memberId));
		}
		case "mc_card_set!getExplain.action": {
			String manual = mManuals.get(need(p, "cardSetId"));
			return manual == null ? fail("未知的会员卡: " + p.get("cardSetId")) : ok("获取成功", manual);
		}
		case "mc_store!page.action": {
			String memberId = need(p, "cardSetId");
			if (!mMembers.containsKey(memberId)) {
				return fail("未知的会员: " + memberId);
			}
			int count = 0;
			for (String owner : mStoreOwners.values()) {
				count += owner.equals(memberId) ? 1 : 0;
			}
			Map<String, Object> data = new HashMap<>();
			data.put("totalCount", count);
			data.put("curPage", Integer.parseInt(need(p, "curPage")));
			return ok("获取成功", data);
		}
		case "mc_member!getProfile":
			return member(p) == null ? fail("未知的会员") : ok("获取成功", member(p));
		case "mc_member!saveProfile": {
			Map<String, String> member = member(p);
			if (member == null) {
				return fail("未知的会员");
			}
			if (!checkCaptcha(need(p, "memberMobile"), need(p, "captchaCode"))) {
				return fail("验证码错误");
			}
			member.put("memberName", need(p, "memberName"));
			member.put("memberRemark", need(p, "memberRemark"));
			member.put("memberMobile", p.get("memberMobile"));
			return ok("保存成功", member);
		}
		case "mc_member!saveMemberName": {
			Map<String, String> member = member(p);
			if (member == null) {
				return fail("未知的会员");
			}
			member.put("memberName", need(p, "memberName"));
			return ok("保存成功", member);
		}
		case "mc_member!getAccountBalance":
			return member(p) == null ? fail("未知的会员") : ok("获取成功", balance(p.get("memberId")));
		case "mc_recharge!listRechargeRecord": {
			List<Map<String, String>> records = new ArrayList<>();
			for (Map<String, String> record : mRecords) {
				if (record.get("memberId").equals(need(p, "memberId"))
						&& record.get("type").equals(need(p, "type"))) {
					records.add(record);
				}
			}
			return page(records, p);
		}
		case "mc_point_log!listPointLog":
			return page(logsOf(mPointLogs, need(p, "memberId")), p);
		case "mc_experience_level!listExperience":
			return page(logsOf(mExperienceLogs, need(p, "memberId")), p);
		case "mc_recharge!getInitRechargeInfo": {
			List<Map<String, Object>> sets = new ArrayList<>();
			for (Map.Entry<String, Integer> set : mRechargeSets.entrySet()) {
				Map<String, Object> item = new HashMap<>();
				item.put("id", set.getKey());
				item.put("money", set.getValue());
				item.put("point", set.getValue() / 10);
				sets.add(item);
			}
			return ok("获取成功", sets);
		}
		case "mc_recharge!submitRechargeOrder": {
			Integer money = mRechargeSets.get(need(p, "rechargePointSetId"));
			if (money == null || member(p) == null) {
				return fail(money == null ? "未知的充值方案" : "未知的会员");
			}
			return ok("下单成功", addRecord(p.get("memberId"), "1", money, "wait"));
		}
		case "mc_recharge!getRechargeDetail":
			for (Map<String, String> record : mRecords) {
				if (record.get("id").equals(need(p, "id"))
						&& record.get("memberId").equals(need(p, "memberId"))) {
					return ok("获取成功", record);
				}
			}
			return fail("未知的订单");
		case "mc_recharge!getWaitForConsumeOrder": {
			String memberId = mUserMember.get(need(p, "userId"));
			if (memberId == null) {
				return fail("未知的用户");
			}
			List<Map<String, String>> orders = new ArrayList<>();
			for (Map<String, String> record : mRecords) {
				if (record.get("memberId").equals(memberId) && record.get("type").equals("2")
						&& record.get("status").equals("wait")) {
					orders.add(record);
				}
			}
			return ok("获取成功", orders);
		}
		case "mc_experience_level!page.action": {
			String cardSetId = need(p, "cardSetId");
			if (!mManuals.containsKey(cardSetId)) {
				return fail("未知的会员卡: " + cardSetId);
			}
			List<Map<String, Object>> levels = new ArrayList<>();
			for (int level = 1; level <= 3; level++) {
				Map<String, Object> item = new HashMap<>();
				item.put("level", level);
				item.put("experience", level * 100);
				levels.add(item);
			}
			return ok("获取成功", levels);
		}
		case "mc_module_rights!getGradeRights":
			return ok("获取成功", rights(3));
		case "mc_module_rights!getLevelRightsByMember.action": {
			String memberId = mUserMember.get(need(p, "termuserId"));
			if (memberId == null) {
				return fail("未知的用户");
			}
			return ok("获取成功", rights(level(memberId)));
		}
		case "mc_purchase_use!init.action": {
			String memberId = mUserMember.get(need(p, "termuserId"));
			if (memberId == null) {
				return fail("未知的用户");
			}
			boolean online = "1".equals(need(p, "orderType"));
			Map<String, Object> rules = new HashMap<>();
			rules.put("orderType", p.get("orderType"));
			rules.put("maxRate", online ? 50 : 100);
			rules.put("balance", balance(memberId).get("balance"));
			return ok("获取成功", rules);
		}
		case "mc_purchase_use!getPayConfig": {
			Map<String, String> signed = new TreeMap<>(p);
			String signature = signed.remove("signature");
			if (!md5(signed).equals(signature)) {
				return fail("签名错误");
			}
			String memberId = mUserMember.get(need(p, "userId"));
			if (memberId == null) {
				return fail("未知的用户");
			}
			double money = Double.parseDouble(need(p, "shouldPayMoney"));
			int balance = (Integer) balance(memberId).get("balance");
			Map<String, Object> config = new HashMap<>();
			config.put("shouldPayMoney", money);
			config.put("usableBalance", Math.min(balance, money));
			return ok("获取成功", config);
		}
		default:
			return null;
		}
	}

	/** No private key here: checks the body is whole 128-byte blocks, each below the modulus. */
	private Object[] rsaBody(byte[] body) throws IOException {
		BigInteger modulus;
		try {
			modulus = ((RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)))).getModulus();
		} catch (Exception e) {
			throw new IOException(e);
		}
		if (body.length == 0 || body.length % 128 != 0) {
			return fail("密文长度错误: " + body.length);
		}
		for (int offset = 0; offset < body.length; offset += 128) {
			byte[] block = new byte[128];
			System.arraycopy(body, offset, block, 0, 128);
			if (new BigInteger(1, block).compareTo(modulus) >= 0) {
				return fail("密文无效");
			}
		}
		return ok("已受理", body.length / 128);
	}

	private boolean checkCaptcha(String phone, String code) {
		return code.equals(mCaptchas.get(phone));
	}

	private Map<String, String> member(Map<String, String> p) {
		return mMembers.get(need(p, "memberId"));
	}

	private Map<String, Object> balance(String memberId) {
		int balance = 0;
		for (Map<String, String> record : mRecords) {
			if (record.get("memberId").equals(memberId) && record.get("status").equals("paid")) {
				int money = Integer.parseInt(record.get("money"));
				balance += record.get("type").equals("1") ? money : -money;
			}
		}
		Map<String, Object> data = new HashMap<>();
		data.put("memberId", memberId);
		data.put("balance", balance);
		return data;
	}

	private int level(String memberId) {
		int experience = 0;
		for (Map<String, String> log : logsOf(mExperienceLogs, memberId)) {
			experience += Integer.parseInt(log.get("value"));
		}
		return Math.min(3, 1 + experience / 100);
	}

	private List<String> rights(int level) {
		List<String> rights = new ArrayList<>();
		for (int i = 1; i <= level; i++) {
			rights.add("等级" + i + "权益");
		}
		return rights;
	}

	private List<Map<String, String>> logsOf(List<Map<String, String>> logs, String memberId) {
		List<Map<String, String>> result = new ArrayList<>();
		for (Map<String, String> log : logs) {
			if (log.get("memberId").equals(memberId)) {
				result.add(log);
			}
		}
		return result;
	}

	private Object[] page(List<Map<String, String>> items, Map<String, String> p) {
		int curPage = Integer.parseInt(need(p, "curPage"));
		int pageSize = Integer.parseInt(need(p, "pageSize"));
		int from = Math.min(items.size(), (curPage - 1) * pageSize);
		Map<String, Object> data = new HashMap<>();
		data.put("totalCount", items.size());
		data.put("curPage", curPage);
		data.put("list", items.subList(from, Math.min(items.size(), from + pageSize)));
		return ok("获取成功", data);
	}

	private static String md5(Map<String, String> sorted) throws IOException {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> e : sorted.entrySet()) {
			text.append(text.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					text.toString().getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	private static String need(Map<String, String> p, String name) {
		String value = p.get(name);
		if (value == null || value.isEmpty()) {
			throw new MissingField(name);
		}
		return value;
	}

	private static Object[] ok(String message, Object data) {
		return new Object[] { true, message, data };
	}

	private static Object[] fail(String message) {
		return new Object[] { false, message, null };
	}

	private static class MissingField extends RuntimeException {
		MissingField(String name) {
			super(name);
		}
	}
}
