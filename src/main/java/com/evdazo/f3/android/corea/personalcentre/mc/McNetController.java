/*
 * Builds and sends the member card requests to one host. Each request method puts the same client
 * and ecid pairs into a HashMap, adds its own fields, turns the map into JSON text with Gson and
 * passes it to HttpManager.postAsync along with the caller's callback and tag. Results therefore
 * arrive through the callback, never as return values. A few calls RSA-encrypt the JSON with the
 * public key constant and post bytes instead, and one adds an MD5 signature over the map. The tag
 * given to each call is what destroyAllTask later hands to HttpManager.cancelTag, so a screen that
 * passes itself as tag can cancel its pending requests when it closes. Two methods build plain
 * URLs instead of posting: one returns its URL and the other opens it through Engine.viewUrl.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.MD5Utils;
import com.evdazo.f3.android.util.RSAUtils;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.ec690002.android.R;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

/**
 * Mc导购网络请求的控制类。
 */
public class McNetController {

	/**
	 * Base address placed before every endpoint path in this class except viewCardDetail, which
	 * builds its URL on a different host.
	 */
	private static final String HOST_ADDRESS = "https://mc.example/";
	/**
	 * Page size for the paged list requests (shops, order, point and experience history), kept as
	 * a String because every map value is a String.
	 */
	private static final String PAGE_SIZE = "10";
	/**
	 * Base64 text of the RSA public key used by postWithRsa, savePayPwd and
	 * rsaEncodeByPubKeyBase64.
	 */
	private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDsiBdCx1KOXsYyVCnukPWb15QeqpmtMrF6POd8hd0NGS3igUjPzOlhpJMn+pwoL/pzx55//SYrqM229g2hwQUHCjsefG3toeCuNJCiIbMAxKDe31W+3nKvVBq0tEwIQd8TWw4bgN/avpVaZKY3afFR9OegtRfcVjiX3AnRsaw8cQIDAQAB";

	/**
	 * 当代码从需要网络操作的界面跳出时，调用此函数取消正在执行的网络请求。
	 * 
	 * @param tag
	 */
	public static void destroyAllTask(Object tag) {
		// Asks HttpManager to cancel requests that were started with this same tag object; the
		// screens in this package pass themselves as tag both when posting and here from
		// onDestroy.
		HttpManager.cancelTag(tag);
	}

	/**
	 * 用公钥RSA加密参数后发起post请求
	 * 
	 * @param url
	 * @param param
	 *            post请求携带参数(JSONObject形式)
	 * @param callback
	 * @param tag
	 * @throws Exception
	 */
	public static void postWithRsa(String url, String param,
			HttpManager.ResultCallback callback, Object tag) throws Exception {

		// param.getBytes() uses the platform default charset, UTF-8 on Android, and the encrypted
		// bytes rather than JSON text become the request body; if encryption throws, the exception
		// reaches the caller and nothing is posted.
		byte[] data = RSAUtils.encryptByPublicKey(param.getBytes(), PUBLIC_KEY);
		HttpManager.postAsync(url, data, callback, tag);
	}

	/**
	 * 发起支付宝支付请求（WebView形式）
	 * 
	 * @param orderId
	 * @return
	 */
	public static String createAliPayUrl(String orderId) {
		// Returns the URL instead of posting, so the caller loads it itself, for example in a
		// WebView.
		StringBuilder url = new StringBuilder(HOST_ADDRESS
				+ "app/mc_recharge!alipayOrder");
		url.append("?client=").append("android");
		url.append("&ecid=").append("690002");
		// orderId is appended as is with no URL encoding, so it should hold only characters that
		// are safe in a query string.
		url.append("&orderId=").append(orderId);
		return url.toString();
	}

	/**
	 * 获取初始化数据
	 * 
	 * @param userId
	 */
	public static void getInitData(String userId,
			HttpManager.ResultCallback callback, Object tag) {

		// Every request map starts with the same client and ecid pairs; this call sends the user
		// id under the key termuserId. Gson writes the HashMap as a flat JSON object of string
		// fields, in hash order rather than insertion order.
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		mapParams.put("termuserId", userId);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		// Logs the full JSON body before it is sent.
		LogManager.d("UI--->getInitData Params: " + paramStr);
		HttpManager.postAsync(
				HOST_ADDRESS + "app/mc_card_set!initCardSet.action", paramStr,
				callback, tag);
	}

	/**
	 * 获取验证码
	 * 
	 * @param phone
	 */
	public static void getCaptcha(String phone,
			HttpManager.ResultCallback callback, Object tag, int operType) {
		// post操作
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		// operType is sent as decimal text, so 4 becomes "4"; getCard sends the same key fixed at
		// "4".
		mapParams.put("operType", String.valueOf(operType));
		mapParams.put("phone", phone);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		// No log line here, unlike getInitData; the body is posted straight away.
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/captcha!getCaptcha.action", paramStr, callback, tag);

	}

	/**
	 * 领卡
	 * 
	 * @param cardSetId
	 *            卡设置id
	 * @param mcMemberId
	 *            用户id
	 * @param phone
	 *            手机号
	 * @param captchaCode
	 *            验证码
	 * @param callback
	 * @param tag
	 */
	public static void getCard(String cardSetId, String mcMemberId,
			String phone, String captchaCode,
			HttpManager.ResultCallback callback, Object tag) {
		// post操作
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		// The three caller values go in under their own keys next to the fixed pairs.
		mapParams.put("cardSetId", cardSetId);
		mapParams.put("phone", phone);
		mapParams.put("captchaCode", captchaCode);
		// The operation type is fixed at "4", under the same key that getCaptcha takes as a
		// parameter.
		mapParams.put("operType", "4");
		// The phone number is sent twice, also under membername.
		mapParams.put("membername", phone);
		mapParams.put("memberId", mcMemberId);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		LogManager.d("UI--->getCard Params: " + paramStr);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_member!getCard.action", paramStr, callback, tag);
	}

	/**
	 * 获取“功能说明书”
	 * 
	 * @param cardSetId
	 *            卡设置id
	 * @param callback
	 * @param tag
	 */
	public static void getManual(String cardSetId,
			HttpManager.ResultCallback callback, Object tag) {
		// Only the card set id is added to the fixed pairs.
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		mapParams.put("cardSetId", cardSetId);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		LogManager.d("UI--->getManual Params: " + paramStr);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_card_set!getExplain.action", paramStr, callback, tag);
	}

	/**
	 * 我的导购——〉我的店铺
	 * 
	 * @param memberId
	 *            作为卡设置id提交
	 * @param callback
	 * @param tag
	 */
	public static void getShops(String memberId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		// Always asks for page "1" with PAGE_SIZE entries; unlike the history calls, this method
		// takes no page parameter.
		mapParams.put("curPage", "1");
		mapParams.put("pageSize", PAGE_SIZE);
		// The memberId argument is sent under the key cardSetId.
		mapParams.put("cardSetId", memberId);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		LogManager.d("UI--->getShops Params: " + paramStr);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_store!page.action", paramStr, callback, tag);
	}

	/**
	 * 获取用户信息
	 * 
	 * @param userId
	 * @param memberId
	 * @param callback
	 * @param tag
	 */
	public static void getProfile(String userId, String memberId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		// Sends both ids; getInitData, getPurchaseBalanceInfo and getModuleRights send the user id
		// under termuserId, while this method uses userId.
		mapParams.put("userId", userId);
		mapParams.put("memberId", memberId);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		LogManager.d("UI--->getProfile Params: " + paramStr);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_member!getProfile", paramStr, callback, tag);
	}

	/**
	 * 保存修改后的用户信息
	 */
	public static void submitProfile(String name, String remark,
			String mobile, String captcha, String memberId,
			HttpManager.ResultCallback callback, Object tag) {
		// Name, remark and mobile are sent together with the captcha code in a single request.
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		mapParams.put("memberId", memberId);
		mapParams.put("memberName", name);
		mapParams.put("memberRemark", remark);
		mapParams.put("memberMobile", mobile);
		mapParams.put("captchaCode", captcha);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		LogManager.d("UI--->submitProfile Params: " + paramStr);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_member!saveProfile", paramStr, callback, tag);
	}

	/**
	 * 保存用户昵称
	 * 
	 * @param name
	 * @param memberId
	 * @param callback
	 * @param tag
	 */
	public static void saveUserName(String name, String memberId,
			HttpManager.ResultCallback callback, Object tag) {
		// Sends only the name under memberName, the same key submitProfile uses.
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		mapParams.put("memberId", memberId);
		mapParams.put("memberName", name);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		LogManager.d("UI--->submitProfile Params: " + paramStr);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_member!saveMemberName", paramStr, callback, tag);
	}

	/**
	 * 获取我账户余额
	 * 
	 * @param memberId
	 * @param callback
	 * @param tag
	 */
	public static void getMineBalance(String memberId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		// The member id is the only field added to the fixed pairs.
		mapParams.put("memberId", memberId);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_member!getAccountBalance", paramStr, callback, tag);
	}

	/**
	 * 获取消费记录
	 * 
	 * @param pageNumber
	 * @param memberId
	 * @param consumeType
	 *            消费类型1预存2消费
	 * @param callback
	 * @param tag
	 */
	public static void getOrderHistory(int pageNumber, String memberId,
			String consumeType, HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		mapParams.put("memberId", memberId);
		// consumeType passes through unchanged as type; according to the doc comment, 1 means
		// prepaid and 2 means consumption.
		mapParams.put("type", consumeType);
		// The caller picks the page, sent as decimal text under curPage, while getShops always
		// sends "1".
		mapParams.put("curPage", String.valueOf(pageNumber));
		mapParams.put("pageSize", PAGE_SIZE);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_recharge!listRechargeRecord", paramStr, callback, tag);
	}

	/**
	 * 积分记录
	 * 
	 * @param pageNumber
	 * @param memberId
	 * @param callback
	 * @param tag
	 */
	public static void getPointHistory(int pageNumber, String memberId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		mapParams.put("memberId", memberId);
		// Same paging keys as getOrderHistory, with no type field.
		mapParams.put("curPage", String.valueOf(pageNumber));
		mapParams.put("pageSize", PAGE_SIZE);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_point_log!listPointLog", paramStr, callback, tag);
	}

	/**
	 * 经验值记录
	 * 
	 * @param pageNumber
	 * @param memberId
	 * @param callback
	 * @param tag
	 */
	public static void getExperienceHistory(int pageNumber, String memberId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		mapParams.put("memberId", memberId);
		mapParams.put("curPage", String.valueOf(pageNumber));
		mapParams.put("pageSize", PAGE_SIZE);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_experience_level!listExperience", paramStr, callback,
				tag);
	}

	/**
	 * 获取充值方案
	 * 
	 * @param callback
	 * @param tag
	 */
	public static void getInitRechargeData(HttpManager.ResultCallback callback,
			Object tag) {
		// Sends only the fixed pairs, so the reply does not depend on the member.
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_recharge!getInitRechargeInfo", paramStr, callback,
				tag);
	}

	/**
	 * 提交充值订单
	 * 
	 * @param rechargeId
	 * @param memberId
	 * @param callback
	 * @param tag
	 */
	public static void submitRechargeOrder(String rechargeId, String memberId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		// The chosen recharge plan id goes under rechargePointSetId.
		mapParams.put("rechargePointSetId", rechargeId);
		mapParams.put("memberId", memberId);
		// payMethod is fixed at "1" for every recharge order.
		mapParams.put("payMethod", "1");
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_recharge!submitRechargeOrder", paramStr, callback,
				tag);
	}

	/**
	 * 获取经验等级
	 * 
	 * @param cardSetId
	 * @param callback
	 * @param tag
	 */
	public static void getExperienceLever(String cardSetId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		mapParams.put("cardSetId", cardSetId);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_experience_level!page.action", paramStr, callback,
				tag);
	}

	/**
	 * 获取未消费的线下消费订单
	 * 
	 * @param userId
	 * @param callback
	 * @param tag
	 */
	public static void getNoHanderOrder(String userId,
			HttpManager.ResultCallback callback, Object tag) {
		// The user id is sent under userId, not termuserId.
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		mapParams.put("userId", userId);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_recharge!getWaitForConsumeOrder", paramStr, callback,
				tag);
	}

	/**
	 * 获取等级权益
	 * 
	 * @param callback
	 * @param tag
	 */
	public static void getGradeRights(HttpManager.ResultCallback callback,
			Object tag) {
		// Like getInitRechargeData, this call carries only the fixed pairs.
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client", "android");
		mapParams.put("ecid", "690002");
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_module_rights!getGradeRights", paramStr, callback,
				tag);
	}

	/**
	 * 保存支付密码
	 * 
	 * @param userId
	 * @param pwd
	 * @param pwdConfirm
	 * @param captcha
	 * @param callback
	 * @param tag
	 * @throws Exception
	 */
	public static void savePayPwd(String userId, String pwd,
			String pwdConfirm, String captcha,
			HttpManager.ResultCallback callback, Object tag) throws Exception {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client","android");
		mapParams.put("ecid","690002");
		// Both password fields and the captcha end up inside the encrypted body built below.
		mapParams.put("userId", userId);
		mapParams.put("payPassword", pwd);
		mapParams.put("confirmPayPassword", pwdConfirm);
		mapParams.put("captchaCode", captcha);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		// The whole JSON body is RSA-encrypted and posted as bytes, the same steps postWithRsa
		// takes but written inline. An encryption failure propagates as the declared Exception,
		// and then nothing is posted.
		final byte[] data = RSAUtils.encryptByPublicKey(paramStr.getBytes(),
				PUBLIC_KEY);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_member!savePayPassword", data, callback, tag);
	}

	/**
	 * 获取关于购物使用余额的规则
	 * 
	 * @param userId
	 * @param typeOnline
	 * @param callback
	 * @param tag
	 */
	public static void getPurchaseBalanceInfo(String userId, int typeOnline,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client","android");
		mapParams.put("ecid","690002");
		mapParams.put("termuserId", userId);
		// The int order type is sent as decimal text under orderType.
		mapParams.put("orderType", String.valueOf(typeOnline));
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_purchase_use!init.action", paramStr, callback, tag);
	}

	/**
	 * 获取关于购物使用余额的规则
	 * 
	 * @param userId
	 * @param shouldPayMoney
	 *            该订单的价格（原价）
	 * @param typeOnline
	 * @param callback
	 * @param tag
	 * @throws NoSuchAlgorithmException
	 */
	public static void getPurchaseBalanceInfoNew(String userId,
			String shouldPayMoney, int typeOnline,
			HttpManager.ResultCallback callback, Object tag)
			throws NoSuchAlgorithmException {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client","android");
		mapParams.put("ecid","690002");
		mapParams.put("userId", userId);
		mapParams.put("shouldPayMoney", shouldPayMoney);
		// The signature is computed from the map as it stands at this point, so the fields must be
		// put in before this line and before serialisation. A null or empty result is replaced
		// with "" so that the signature key is still present. md5Signature may throw
		// NoSuchAlgorithmException, which this method declares.
		String signature = MD5Utils.md5Signature(mapParams);
		signature = StringUtil.isNullOrEmpty(signature) ? "" : signature;
		mapParams.put("signature", signature);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_purchase_use!getPayConfig", paramStr, callback, tag);
	}

	/**
	 * 获取特殊权益
	 * 
	 * @param userId
	 * @param callback
	 * @param tag
	 */
	public static void getModuleRights(String userId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client","android");
		mapParams.put("ecid","690002");
		// The user id goes under termuserId, as in getInitData.
		mapParams.put("termuserId", userId);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_module_rights!getLevelRightsByMember.action",
				paramStr, callback, tag);
	}

	/**
	 * 获取充值流水详情 注意此处的orderId传rechargeId
	 * 
	 * @param memberId
	 * @param orderId
	 * @param callback
	 * @param tag
	 */
	public static void getBalanceOrderDetail(String memberId, String orderId,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client","android");
		mapParams.put("ecid","690002");
		// The member id goes with the record id below, which is sent under the generic key id.
		mapParams.put("memberId", memberId);
		// 注意此处的orderId传rechargeId
		mapParams.put("id", orderId);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		HttpManager.postAsync(HOST_ADDRESS
				+ "app/mc_recharge!getRechargeDetail", paramStr, callback, tag);
	}

	/**
	 * 支付线下消费订单 注意此处的orderId传线下消费订单的id
	 * 
	 * @param memberId
	 * @param orderId
	 * @param pwdPay
	 * @param appName
	 * @param moduleType
	 * @param callback
	 * @param tag
	 */
	public static void payOfflineConsumeOrder(String memberId, String orderId,
			String pwdPay, String appName, String moduleType,
			HttpManager.ResultCallback callback, Object tag) {
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("client","android");
		mapParams.put("ecid","690002");
		mapParams.put("memberId", memberId);
		// 注意此处的orderId传线下消费订单的id
		mapParams.put("id", orderId);
		// The payment password is included in the body, which postWithRsa encrypts before sending.
		mapParams.put("payPassword", pwdPay);
		mapParams.put("moduleType", moduleType);
		mapParams.put("ecname", appName);
		final Gson gson = new Gson();
		final String paramStr = gson.toJson(mapParams);
		// Encryption failures are not thrown to the caller here. They are printed and reported
		// through callback.onError with a null Request, so callers handle network and encryption
		// errors in one place. With a null callback the error is only printed.
		try {
			postWithRsa(HOST_ADDRESS
					+ "app/mc_recharge!payOfflineConsumeOrder", paramStr,
					callback, tag);
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onError(null, e);
			}
		}

	}

	/**
	 * 查看卡详情(使用webView形式)
	 * 
	 * @param context
	 * @param cardSetId
	 * @param type
	 *            不同会员卡的type不同
	 */
	public static void viewCardDetail(Context context, String cardSetId,
			int type) {
		// Uses its own host rather than HOST_ADDRESS and sends no request of its own.
		StringBuilder url = new StringBuilder("http://mcwap.example/");
		url.append("wx/mc_weixin!memberExplain.action").append("?cardSetId=")
				.append(cardSetId).append("&ecid=").append("690002")
				.append("&type=").append(type);
		// Opens the built URL through Engine.viewUrl, titled with the membership_card_explain
		// string from the given context.
		Engine.viewUrl(context, url.toString(),
				context.getString(R.string.membership_card_explain));
	}

	/**
	 * Returns the RSA-encrypted bytes of param as Base64 text, or null if encryption throws,
	 * because the exception is only printed; callers must check for null. Base64.DEFAULT wraps
	 * long output with line breaks.
	 */
	public static String rsaEncodeByPubKeyBase64(String param) {
		String data = null;
		try {
			byte[] temp = RSAUtils.encryptByPublicKey(param.getBytes(),
					PUBLIC_KEY);
			data = Base64.encodeToString(temp, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

}
