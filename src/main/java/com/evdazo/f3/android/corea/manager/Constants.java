/*
 * Gathers the client's shared settings in one place: the server endpoint URLs and paths, the
 * numeric codes for message states, UDP commands and edit modes, the broadcast action names and
 * the storage folders. It also holds mutable process state. Most values are built once, in
 * declaration order, when the class is first loaded. Others are filled in later: the current user,
 * password and IMEI, the UDP server and port, the SMS registration numbers and the cached server
 * addresses. InitValue loads them from PreferencesManager, and the two server getters resolve
 * their address lazily and then cache it. A shared list remembers which activity and method pairs
 * have already fetched their data.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Constants define global variable
 */
public class Constants {
    /**
     * Ends with "?", so callers add the query parameters straight after it.
     */
    public static final String GET_SHORT_LINK = "http://t.vendor.example/shorturl/create?";
    public static final String NativeTypeWeibo = "1";
    public static final int platform = 5;// 平台来源
    /**
     * Built from ClientConfig.ModuleServer when this class is loaded, so a later change to that
     * value does not reach this string.
     */
    public static final String UPDATEECCLIENTVISITINFO = ClientConfig.ModuleServer+ "/FrameworkA/UpdateECClientVisitInfo";// 用户中心更新用户访问协议
    /**
     * Expected to hold one of AllPhone, MobilePhone, UnicomPhone, telecomPhone or InnerPhone.
     * Until something assigns it, the int default of 0 reads as AllPhone.
     */
    public static int msisdnType;// 手机号码运营商类型
    /**
     * Expected to hold ForceLoginType, AdviceLoginType or WithoutLoginType. Its int default of 0
     * matches none of them until it is assigned.
     */
    public static int loginType;// 设置登录使用的协议 1：强制注册协议， 2：提示注册协议 3: 无手机号登录
    public static final int AllPhone = 0;// 手机号码运营商通用
    public static final int MobilePhone = 1;// 手机号码运营商 移动
    public static final int UnicomPhone = 2;// 手机号码运营商 联通
    public static final int telecomPhone = 3;// 手机号码运营商 电信
    public static final int InnerPhone = 10;// 内部帐号注册测试协议。
    /**
     * 强制注册协议
     */
    public static final int ForceLoginType = 1;
    /**
     * 提示注册协议
     */
    public static final int AdviceLoginType = 2;
    /**
     * 无手机号登录
     */
    public static final int WithoutLoginType = 3;
    /**
     * Holds the keys written by setUpdateStats and read by hasUpdate, in the form "<canonical
     * class name>_<method>". It is static, so it lasts for the life of the process. Nothing in
     * this class removes an entry, so a pair stays marked as updated once it is added.
     */
    public static List<String> hasUpdateModleList = new ArrayList<String>();
    /**
     * Covera广告引擎相关
     */
    static final String COVERA_INTERFACE_FOLDER = "/Covera/";
    /**
     * A path only, with a leading slash and no host. Unlike the domainUrl-based constants, it is
     * not a full URL.
     */
    public static String COVERA_INTERFACE_GETCOVERMESSAGE = COVERA_INTERFACE_FOLDER + "GetCoverMessage"; // 获取广告界面地址

    // ///////以下为客户端所使用的接口名， 根据下发地址进行组装
    // PUSHA
    static final String PUSHA_INTERFACE_FOLDER = "/PushA/";
    // PUSHB
    static final String PUSHB_INTERFACE_FOLDER = "/PushB/";
    // SENDA
    static final String SENDA_INTERFACE_FOLDER = "/SendA/";
    // ShellB
    static final String SHELLB_INTERFACE_FOLDER = "shellb/"; // 获取广告界面地址
    // ShellD
    static final String SHELLD_INTERFACE_FOLDER = "shelld/"; // 获取广告界面地址
    // CSA
    static final String CSA_INTERFACE_FOLDER = "Csa/";
    // 根据发送消息状态常量
    public static final int MSG_STATUS_WRITING = 10;// 编写消息内容
    /**
     * These codes do not follow the lifecycle order of their comments. Send failure is 40 but
     * read-by-peer is 45, and receive-done is 80 while receive failure is 60 and parse error is
     * 70. Compare them for equality; a range test such as status >= 30 does not pick out one
     * group.
     */
    public static final int MSG_STATUS_SENDING = 20;// 正在发送其它消息
    public static final int MSG_STATUS_SEND_DONE = 30;// 发送已完成
    public static final int MSG_STATUS_SEND_ARRIVED = 35;// 已送达
    public static final int MSG_STATUS_SEND_READED = 45;// 对方已读
    public static final int MSG_STATUS_SEND_FAIL = 40;// 发送失败
    public static final int MSG_STATUS_DOWNLOADING = 50;// 正在接收其它消息
    public static final int MSG_STATUS_DOWNLOAD_DONE = 80;// 接收已完成
    public static final int MSG_STATUS_DOWNLOAD_FAIL = 60;// 接收失败
    public static final int MSG_STATUS_DOWNLOAD_DONE_ERROR = 70;// 接收已完成 消息解析出错
    public static final int MSG_STATUS_READED = 90;// 消息已被读过

    /**
     * 消息类型状态 活跃
     */
    public static final int MSGTYPE_STATUS_OPEN = 0; // 0: 活跃 未被屏蔽, 未被删除
    /**
     * 消息类型状态 屏蔽
     */
    public static final int MSGTYPE_STATUS_BLOCK = 1; // 1: 屏蔽 已被屏蔽, 未被删除
    /**
     * 消息类型状态 删除
     */
    public static final int MSGTYPE_STATUS_DELETE = 2; // 2: 删除 未被屏蔽, 已被删除
    /**
     * 企业应用状态 未获取
     */
    public static final int COMPANY_APP_STATUS_NO_GET = 0;
    /**
     * 企业应用状态 已获取
     */
    public static final int COMPANY_APP_STATUS_GOT = 10;
    // 客户端接受消息类型
    public static final int PACKAGETYPE_WITH_PICTURE = 2;// 带图片的消息
    /**
     * The two package types are 2 and 5, not consecutive values, so test them by equality.
     */
    public static final int PACKAGETYPE_WITHOUT_PICTURE = 5;// 不带图片的消息
    // 列表显示类型
    public static final int LIST_VIEW_TYPE_LIST = 0;
    public static final int LIST_VIEW_TYPE_ICON = 1;
    /**
     * The edit modes run from 0 (new) to 4 (forward) and do not overlap one another.
     */
    public static final int MSG_EDIT_TYPE_NEW = 0;
    public static final int MSG_EDIT_TYPE_DRAFT = 1;
    public static final int MSG_EDIT_TYPE_REPLY = 2;
    public static final int MSG_EDIT_TYPE_VIEW = 3;
    public static final int MSG_EDIT_TYPE_FORWARD = 4;
    public static final String QUIT_CIRCLE = "QuitCircle";
    public static final String JOIN_CIRCLE = "JoinCircles";
    // 更多设置统一处理数量
    public static final int SETTING_ITEM_RECOMMEND = 10;
    public static final int SETTING_ITEM_SUGGEST = 20;
    public static final int SETTING_ITEM_UPDATE = 30;
    public static final int SETTING_ITEM_HELP = 40;
    public static final int SETTING_ITEM_ABOUT = 50;
    public static final String PROTOCOL_ADDRESS = "http://bo.vendor.example/Mod/BackOffice/web/SNSA/Agreement.html";
    public static final String TEMPPIC = "temp.jpg";
    /**
     * The two purge settings measure different things: this one is a count of rows (the oldest
     * 100), the next is an age in days (older than 15).
     */
    public static final int DELETE_MSG_HOW_RECORDS = 100;// 删除方式一：删除最开始的100条数据
    public static final int DELETE_MSG_HOW_DATE = 15;// 删除方式二：删除最近15天前的数据

    // 消息快递使用常量
    public static final int MADE_NEW_EDIT = 1;// 新建快件
    public static final int COMMON_MEG_EDIT = 0;// 普通小信封
    public static final int NEW_EDIT_FILE_TYPE_PIC = 1;
    public static final int NEW_EDIT_FILE_TYPE_VOICE = 2;
    public static final int NEW_EDIT_FILE_TYPE_VIDEO = 3;
    public static final int NEW_EDIT_FILE_TYPE_ATTA = 4;
    /**
     * Open is 1 and close is 0, so the int default of 0 reads as closed.
     */
    public static final int IPPUSH_FLAG_OPEN = 1;// 客户端使用IP push功能
    public static final int IPPUSH_FLAG_CLOSE = 0;// 客户端不使用IP push功能
    /**
     * Ends with "?", so query parameters are appended directly after it.
     */
    public static final String GET_AUTHORITY = ClientConfig.ModuleServer + "/frameworka/getecinfo?";// 取得用户权限等信息
    // 获取用户模块黄页接口
    public static final String METHOD_GETCIRCLES = "GetCirclesList";
    public static final String METHOD_SENDMESSAGE = "SendMessage";
    public static final String METHOD_GETMESSAGES = "GetMessages";
    public static final String METHOD_GETCONTACTS = "GetUsersByCID";
    public static final String METHOD_AUDIT_GETCONTACTS = "AuditUserList";// 获取待审核、通过、发现列表
    public static final String METHOD_GETCMTSBYMID = "GetCmtsByMID";

    public static final String METHOD_GETUSERBYID = "GetUserByUID";
    public static final String METHOD_UPDATEUSERBYUID = "UpdateUserByUID";

    public static final String METHOD_USERREGCLIENT = "UserRegClient";
    public static final String METHOD_SENDVERIFYCODE = "SendVerifyCode";

    /**
     * These lower-case names are meant to be passed as typeName to GetCsaUrl, which places them
     * right after the "Csa/" folder.
     */
    public static final String CSA_SEND_MESSAGE = "sendmessage";
    public static final String CSA_GET_LEAVE_MESSAGE = "getmessage";
    public static final String CSA_GET_CUSTOM_SERVICE = "getcustomerservice";
    public static final String CSA_NOTIFY_TRANS = "NotifyTrans";
    public static final String CSA_PUSH_MESSAGE = "pushmessage";
    public static final String CSA_UPLOAD_File = "uploadfile";

    public static final String COMMAND_UPLOAD_ERROR_LOG = "CMD_UPLOAD_SYSTEM_LOG";

    /**
     * Joins domainUrl, the folder "Csa/" and typeName, then appends "?ModuleType=" and only the
     * first vararg. With typeName "sendmessage" and args {7}, the result is ModuleServer +
     * "/Csa/sendmessage?ModuleType=7". Any extra arguments are ignored. Calling it with no vararg
     * throws ArrayIndexOutOfBoundsException. domainUrl is read on each call, so a reassigned
     * domainUrl shows up here, unlike in the precomputed URL constants.
     */
    public static String GetCsaUrl(String typeName, Object... args) {
        return domainUrl + CSA_INTERFACE_FOLDER + typeName + "?ModuleType=" + args[0];
    }

    // 获取时间间隔
    public static final int TT_GET_MESSAGE_NOTIFY_INTERVAL = 60;
    // 获取时间跨度
    public static final int TT_GET_MESSAGE_NOTIFY_DAYSPAN = 3;

    // UDP协议
    public static final int TT_UDP_DETECT_INNERVAL = 30;// UDP keep live 时间
    public static final int TT_UDP_DELAYTIME = 10;
    public static final int TT_UDP_LOGIN_INTERVAL = 20;

    public static final String TT_CACHE_FOLDE_RNAME = "LocalCache";

    /**
     * Works out to 60 + 90 = 150. Like the other static final primitives and literals here, it is
     * a compile-time constant that Java copies into the calling classes, so a changed value only
     * takes effect after those callers are recompiled.
     */
    public static final int TT_CHECK_RECEIVE_MESSAGE_INTERVAL = TT_GET_MESSAGE_NOTIFY_INTERVAL + 90;

    public static final int TT_UDPCOMMAND_BIND = 1;// UDP 登录
    /**
     * Each response code is its request code with bit 31 set. For bind, 1 | 0x80000000 gives
     * 0x80000001, which is negative as a Java int. Compare these codes with == rather than with
     * greater-than or less-than.
     */
    public static final int TT_UDPCOMMAND_BIND_RESP = (TT_UDPCOMMAND_BIND | 0x80000000);// 登录应答
    public static final int TT_UDPCOMMAND_UNBIND = 2;// UDP 注销
    public static final int TT_UDPCOMMAND_UNBIND_RESP = (TT_UDPCOMMAND_UNBIND | 0x80000000);// 注销应答
    public static final int TT_UDPCOMMAND_RECEIVE_MSG = 3;// UDP 消息通知
    public static final int TT_UDPCOMMAND_RECEIVE_MSG_RESP = (TT_UDPCOMMAND_RECEIVE_MSG | 0x80000000);// 消息通知应答
    public static final int TT_UDPCOMMAND_ACTIVE = 5;// UDP KEEPLIVE
    public static final int TT_UDPCOMMAND_ACTIVE_RESP = (TT_UDPCOMMAND_ACTIVE | 0x80000000);// KEEPLIVE 应答

    /**
     * Payload format codes, separate from the command codes above. The value 2 here does not clash
     * with unbind, which is also 2, only because the two sit in different fields.
     */
    public static final int TT_UDPMSG_FORMAT_MESGRES = 2;// 消息体
    public static final int TT_UDPMSG_FORMAT_IPPUSH = 3;// IPPUSH 消息体

    public static final String TT_DOWNLOADTHREADNAME = "download_ttmessage_thread";

    /**
     * Action strings must match exactly between sender and receiver. Renaming one breaks delivery
     * without any error, because the intent simply finds no matching receiver.
     */
    public static final String BROADCAST_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec690002broadcast_get_msgtype_success";
    public static final String BROADCAST_SETTING_CHANGED = "com.evdazo.tt.ec690002.BROADCAST_SETTING_CHANGED";
    public static final String BROADCAST_REFRESH_SETTING_LIST = "com.evdazo.tt.ec690002.REFRESH_SETTING_LIST";
    public static final String BROADCAST_REFRESH_COMPANYAPP_LIST = "com.evdazo.tt.ec690002.REFRESH_COMPANYAPP_LIST";
    public static final String BROADCAST_OPEN_CLIENT = "com.evdazo.tt.ec690002.android.braodcast_action_open_client";
    public static final String BROADCAST_CREATED_ACTIVITY = "com.evdazo.tt.ec690002.BROADCAST_CREATED_ACTIVITY";
    public static final String BROADCAST_APPWIDGET_UPWARD = "com.evdazo.tt.ec690002.android.service.UpwardService";
    public static final String BROADCAST_APPWIDGET_DOWNWARD = "com.evdazo.tt.ec690002.android.service.DownwardService";
    public static final String BROADCAST_TAB_CHANGE = "com.ddo.pet.BROADCAST_TAB_CHANGE";// 切换Tab页面BROADCAST
    public static final String UDP_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec690002.udp_braodcast_action_receivenms";
    public static final String UDP_BROADCAST_ACTION_BIND = "com.evdazo.tt.ec690002.udp_braodcast_action_bind";
    public static final String UDP_BROADCAST_ACTION_BIND_RESP = "com.evdazo.tt.ec690002.udp_braodcast_action_bind_resp";
    public static final String UDP_BROADCAST_ACTION_ACTIVE_ESP = "com.evdazo.tt.ec690002.udp_braodcast_action_active_resp";
    public static final String BROADCAST_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec690002.android.braodcast_action_received_new_message";
    public static final String BROADCAST_OPEN_PUSHB = "com.evdazo.tt.ec690002.android.braodcast_action_open_pushb";// open
    public static final String BROADCAST_PUSHB_REFRESH_ICON = "com.evdazo.tt.ec690002.pushb.broadcast_refresh_icon";// 广播只用来刷新角标
    public static final String BROADCAST_PUSHB_REFRESH_NOFIGY = "com.evdazo.tt.ec690002.pushb.broadcast_refresh_nofigy";// 广播只用来更新
    // PUSHB
    public static final String BROADCAST_PUSHB_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec690002.android.braodcast_pushb_action_received_new_message";// 收到新消息广播
    public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST = "com.evdazo.tt.ec690002.pushb.refresh_inbox_list";// 刷新收件箱列表
    /**
     * Differs from BROADCAST_REFRESH_INBOX_LIST_BYUSER further down by its "pushb" segment. A
     * receiver registered for one of the two does not get the other.
     */
    public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec690002.pushb.refresh_inbox_list_byuser";// 用户手动刷新收件箱列表

    public static final String BROADCAST_PUSHB_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec690002.pushb.refresh_inbox_progress";// 刷新收件箱列表进度
    public static final String BROADCAST_PUSHB_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec690002.pushb.broadcast_get_msgtype_success";// 请求获取消息类型列表成功
    public static final String BROADCAST_PUSHB_REFRESH_NO_RECEIVER = "com.evdazo.tt.ec690002.pushb.broadcast_refresh_no_receiver";
    public static final String BROADCAST_PUSHB_ACTION_RECEIVENMS = "com.evdazo.tt.ec690002.android.braodcast_pushb_action_receive_msg";// 消息接收广播

    /**
     * Unlike its neighbours, this action has no package prefix. Its string is exactly the constant
     * name.
     */
    public static final String BROADCAST_CHAT_ADD_SUCCESS = "BROADCAST_CHAT_ADD_SUCCESS";// 信息添加到数据库后通知聊天界面重新获取数据库里最后ID
    public static final String BROADCAST_ASYNC_SERVERINFO_SUCCESS = "com.evdazo.tt.ec690002.broadcast_async_serverinfo_success";// SERVERINFO
    public static final String BROADCAST_ASYNC_USER_SUCCESS = "com.evdazo.tt.ec690002.ASYNC_USER_SUCCESS";// USER
    public static final String BROADCAST_REFRESH_OUTBOX_LIST = "com.evdazo.tt.ec690002.REFRESH_OUTBOX_LIST";// 刷新发件箱列表
    public static final String BROADCAST_REFRESH_INBOX_LIST = "com.evdazo.tt.ec690002.REFRESH_INBOX_LIST";// 刷新收件箱列表
    public static final String BROADCAST_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec690002.REFRESH_INBOX_PROGRESS";// 刷新收件箱列表进度

    public static final String BROADCAST_REFRESH_NOFIGY = "com.evdazo.tt.ec690002.broadcast_refresh_nofigy";// 广播只用来更新

    /**
     * Evaluated when this class is first loaded and calls getCacheDir() on App.CONTEXT. That
     * context must already be set by then; if it is null, loading the class fails with an
     * ExceptionInInitializerError.
     */
    public static String PRIVATE_CATCHE_DIR = App.CONTEXT.getCacheDir().toString() + File.separator; // 私有缓存目录
    public static String CATCHE_RECORD = PRIVATE_CATCHE_DIR + "snscRecord" + File.separator; // 录音产生的文件目录
    public static String CATCHE_RECORD_VIDOE = PRIVATE_CATCHE_DIR + "snscRecordVidoe" + File.separator; // 录制视频产生的文件目录
    /**
     * Captured once at class load. If the external storage root changes later, this value and
     * every path built from it below keep the old root.
     */
    public static String SDCARD = Environment.getExternalStorageDirectory().toString();
    /**
     * The root for the app's folders on external storage. Each folder constant below appends one
     * name and a trailing separator, so a file name can be appended directly.
     */
    public static final String TT_ROOT = SDCARD + File.separator + "F3" + File.separator + "ec690002v25" + File.separator;
    public static final String TT_STORE = TT_ROOT + "store" + File.separator;
    public static final String TT_CRASH = TT_ROOT + "crash" + File.separator;
    public static final String TT_TEMP = TT_ROOT + "temp" + File.separator;
    public static final String TT_VOICE = TT_ROOT + "audio" + File.separator;
    public static final String TT_APK = TT_ROOT + "apk" + File.separator;
    /**
     * Resolves to the same string as YY_ROOT. VIDEOC_MP3_FILE also sits under it, not under
     * TT_ROOT.
     */
    public static final String TT_DOWNLOAD_ROOT = SDCARD + File.separator + "F3Download" + File.separator;
    public static final String TT_COMPANY_APP_FOLDER = TT_ROOT + "com_app" + File.separator;
    public static final String TT_HELP_FOLDER = TT_ROOT + "help" + File.separator;
    public static final String VIDEOC_MP3_FILE = TT_DOWNLOAD_ROOT + "mp3File" + File.separator;
    public static final String TT_IMG_CACHE_FOLDE = TT_ROOT + "Cache" + File.separator;
    /**
     * Nested two levels deep: TT_ROOT, then "store", then "LocalCache", each ending in a
     * separator.
     */
    public static final String TT_LOCAL_CACHE = TT_STORE + TT_CACHE_FOLDE_RNAME + File.separator;
    public static final String NEW_VIDEO = TT_ROOT + "new_video" + File.separator;
    public static final String NEW_VOICE = TT_ROOT + "new_voice" + File.separator;
    public static final String NEW_PIC = TT_ROOT + "new_pic" + File.separator;
    public static final String TT_MUSIC = TT_ROOT + "music" + File.separator;
    /**
     * Not final. The final URL constants built from it below are fixed when this class loads, so
     * reassigning it later changes only what GetCsaUrl and the nested classes produce. The nested
     * classes compute their fields when each one is first used.
     */
    public static String domainUrl = ClientConfig.ModuleServer + "/";
    /**
     * These start empty and are filled from preferences by InitValue. Until that runs, userId and
     * password read as empty strings.
     */
    public static String userId = "";// 当前使用者的id
    public static String password = "";// 当前使用者的密码
    public static String imei = "";// 手机串号
    public static final String TT_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec690002.android.braodcast_action_receive_msg";
    public static final String TT_BROADCAST_ACTION_SEND_MSG_FAIL = "com.evdazo.tt.ec690002.android.braodcast_action_send_msg_fail";
    public static final String TT_BROADCAST_ACTION_SEND_MSG_DONE = "com.evdazo.tt.ec690002.android.braodcast_action_send_msg_done";
    // 新闻
    public static final String MODULE_NEWS_INTERFACE_SERVER = domainUrl + "newsa/";
    public static final String GET_NEWS_CATAGORY_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetCatagory";
    public static final String GET_NEWS_LIST_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetNewsList";
    public static final String GET_NEWS_GetNewsContent_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetNewsContent";
    public static final String GET_NEWS_GetFile_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetFile";
    // 歌曲缓存目录
    public static final String YY_ROOT = SDCARD + File.separator + "F3Download" + File.separator;
    public static final String YY_FILE = YY_ROOT + "file" + File.separator;
    public static final String YY_PICTURE = YY_ROOT + "picture" + File.separator;

    // SNSB
    public static final String SNSB_SERVER_DOMAIN = domainUrl + "SNSa/api/";
    /**
     * The ECID query value is fixed into these upload URLs at class load.
     */
    public static final String SNSB_INTERFACE_UPLOAD = SNSB_SERVER_DOMAIN + "UploadFile?ECID=690002";
    public static final String SNSB_INTERFACE_UPLOADFILE = SNSB_SERVER_DOMAIN + "UploadVideo?ECID=690002";

    /**
     * Kept as strings, so callers building a URL can append them without converting.
     */
    public static final String SNSB_SERVER_PORT = "80";
    public static final String SNSC_SERVER_PORT = "80";
    // SNSC
    public static final String SNSC_SERVER_DOMAIN = domainUrl + "SNSC/api/";
    public static final String SNSC_INTERFACE_UPLOAD = SNSC_SERVER_DOMAIN + "UploadFile?ECID=690002";
    public static final String SNSC_INTERFACE_UPLOADFILE = SNSC_SERVER_DOMAIN + "UploadVideo?ECID=690002";

    // VIDEOB
    public static String VIDEOB_FIRST_PATH = domainUrl + "VideoB/";

    /**
     * Non-final, so these can be reassigned at run time, but VIDEOB_FIRST_PATH is only read once,
     * when this line runs.
     */
    public static String INTERFACE_VIDEOB_GET_LIVE_LIST = VIDEOB_FIRST_PATH + "GetVideoList";
    public static String INTERFACE_VIDEOB_ADD_PLAYNUM = VIDEOB_FIRST_PATH + "SetVideoAction";

    // 半球电商

    public static final String ECA_INTERFACE_PATH = domainUrl + "ecomA/";
    public static final String GET_ECA_CATAGORY_PATH = ECA_INTERFACE_PATH + "GetCategory";
    public static final String GET_ECA_Carousel_PATH = ECA_INTERFACE_PATH + "GetCarousel";
    public static final String GET_ECA_LIST_PATH = ECA_INTERFACE_PATH + "GetProductList";
    public static final String GET_ECA_DETAIL_PATH = ECA_INTERFACE_PATH + "GetProductDetail";
    public static final String GET_ECA_FILE_PATH = ECA_INTERFACE_PATH + "GetFile";
    /**
     * Like the other paths ending in "=", this one expects the value to be appended by the caller.
     */
    public static final String GET_ECA_COLLECT_PATH = ECA_INTERFACE_PATH + "ManageFavorites?ModuleType=";
    public static final String GET_ECA_COLLECT_PRODUCT_PATH = ECA_INTERFACE_PATH + "GetFavorites";
    public static final String GET_ECA_ORDER_LIST_PATH = ECA_INTERFACE_PATH + "GetOrderList";
    public static final String REPORT_FALSE_PRODUCT_PATH = ECA_INTERFACE_PATH + "AddComplaints?ModuleType=";
    public static final String GET_ECA_ORDER_NO_PATH = ECA_INTERFACE_PATH + "AddOrder?ModuleType=";
    /**
     * The caller appends the order id straight after "orderid=".
     */
    public static final String SUBMIT_ORDER_PATH = ECA_INTERFACE_PATH + "alipay/Trade?orderid=";
    public static final String GET_ORDER_DETAIL_PATH = ECA_INTERFACE_PATH + "GetOrderDetail";

    // 微信
    public static final String ARTICLEC_GET_MESSAGE_LIST = domainUrl + "ArticleC/GetMessageList";
    public static String WEIBOA_INTERFACE_GET_WEIBOLIST = domainUrl + "WeiboA/Home/GetWeiboList";

    public static final String ARTICLED_GET_CONTENT = domainUrl + "ArticleD/GetSingleMessage";

    // Shellb

    public static final String SHELLB_GET_GETSHELLD = domainUrl + "shellb/getshellad";

    // ShellD

    public static final String SHELLD_GET_GETSHELLD = domainUrl + "shelld/getshellad";

    // shellC
    public static final String SHELLC_GET_CONTENT = domainUrl + "ShellC/GetShellAD";

    // LBSA_GETMAP
    public static final String LBSA_INTERFACE_GETMAP = domainUrl + "lbsawap/list.htm?ecid=";

    // SHAKE
    public static final String SHAKEA_GET_CONTENT = domainUrl + "ShakeA/GetMessageContent";
    public static final String SHAKEA_GET_MESSAGE = domainUrl + "ShakeA/GetShakeMessage";

    /**
     * The caller appends the message id straight after "msgid=".
     */
    public static final String TDCODEA_GET_MESSAGE = domainUrl + "TDCodeA/GetSingleMessage?msgid=";

    /**
     * An empty value means the address has not been resolved yet. getModuleInterfaceServer and
     * getCentralInterfaceServer fill these two fields on first use and return the cached value
     * afterwards.
     */
    public static String MODULE_INTERFACE_SERVER = "";
    public static String MAIN_INTERFACE_SERVER = "";
    /**
     * These endpoints are paths with no host, and they capture this folder's value at class load.
     * Reassigning MAIN_INTERFACE_FOLDER later does not change them.
     */
    public static String MAIN_INTERFACE_FOLDER = "/FrameworkA";
    public static String PUSH_BAIDU_BINGING = MAIN_INTERFACE_FOLDER + "/UpdateBaiduPushParams";
    public static String GET_THIRD_PART_CONFIG = MAIN_INTERFACE_FOLDER + "/GetThirdPartConfig";

    /**
     * MG配置信息
     */
    public static String INTERFACE_GET_CLIENTPARAM = MAIN_INTERFACE_FOLDER + "/GetAppConfig";
    // 用户中心
    public static String USER_CENTRE_NEW_INTERFACE_FOR_ECPARAMS = MAIN_INTERFACE_FOLDER + "/GetECClientParams";
    /**
     * Unlike the neighbouring relative paths, this one is absolute because it starts with
     * ClientConfig.ModuleServer.
     */
    public static String USER_LOGIN_AUTHORIZE = ClientConfig.ModuleServer + MAIN_INTERFACE_FOLDER + "/LoginAuthorize";
    public static String INTERFACE_ASYNC_USER = MAIN_INTERFACE_FOLDER + "/RegistMobileClient";// ASYNC
    public static String INTERFACE_GET_REG_VERIFICATIONCODE = MAIN_INTERFACE_FOLDER + "/GetRegVerificationCode";// 获取登录验证码
    public static String INTERFACE_SSUBMITADVICETOECECC = MAIN_INTERFACE_FOLDER + "/SubmitAdviceToECECC"; // 在线客户留言
    public static String INTERFACE_CHECKVERSION = MAIN_INTERFACE_FOLDER + "/CheckClientVersion";// 检测版本信息接口
    public static String INTERFACE_SUBMITSYSTEMLOG = MAIN_INTERFACE_FOLDER + "/SubmitSystemLog";// 提交系统日志接口
    public static String INTERFACE_SUBMITERRORLOG = MAIN_INTERFACE_FOLDER + "/AppLog";
    /**
     * Empty until InitValue copies a stored non-empty UDP server into it. The port keeps 8080
     * unless preferences hold a positive value.
     */
    public static String TT_UDP_SERVER = "";
    public static int TT_UDP_PORT = 8080;
    /**
     * PushA and SendA endpoints are relative paths that start with "/". A caller needs a host
     * without a trailing slash in front of them to avoid a double slash.
     */
    public static String INTERFACE_RECEIVENMS = "/PushA/ReceiveNMSContent";
    public static String INTERFACE_ReceiveNMS_XMLINFO = "/PushA/ReceiveNMS";// New Message Service New
    public static String INTERFACE_GETFILE = "/PushA/File?fileid=";
    public static String INTERFACE_UPLOADUSERLOG = "/PushA/SubmitUserLog";
    public static String INTERFACE_ASYNC_MSGTYPE = "/PushA/SyncMsgType";
    public static String INTERFACE_ASYNC_COMAPP = "/PushA/SyncCompanyApp";
    public static String INTERFACE_GET_MSGTYPE = "/PushA/GetMsgTypeInfo"; // 获取消息状态列表
    public static String INTERFACE_SET_MSGTYPE = "/PushA/MsgTypeSet"; // 设置消息状态列表
    public static String INTERFACE_GET_UPLOADFILE_INFO = "/SendA/GetUploadFileInfo";// 获取断点位置
    public static String INTERFACE_UPLOADFILE_BREAKPOINT = "/SendA/UploadFileBreakPoint";// 上传文件
    public static String INTERFACE_SENDF3 = "/SendA/SendF3";

    // moduleSMS
    // 设置发送注册短信的号码
    public static String REGIST_SEND_MESSAGE_PHONENUM_CMCC = "106500000000000000";// 注册内容发送接口
    public static String REGIST_SEND_MESSAGE_PHONENUM_UNICOM = "106900000000";
    public static String REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = "106900000000";

    // PUSHB
    public static String PUSHB_INTERFACE_RECEIVENMS = "/PushB/ReceiveNMSContent";
    public static String PUSHB_INTERFACE_ReceiveNMS_XMLINFO = "/PushB/ReceiveNMS";// New Message Service New
    // Version
    public static String PUSHB_INTERFACE_GETFILE = "/PushB/File?fileid=";
    public static String PUSHB_INTERFACE_UPLOADUSERLOG = "/PushB/SubmitUserLog";
    public static String PUSHB_INTERFACE_ASYNC_MSGTYPE = "/PushB/SyncMsgType";
    public static String PUSHB_INTERFACE_ASYNC_COMAPP = "/PushB/SyncCompanyApp";
    /**
     * These use a "/sys/notice/message" prefix rather than the "/PushB/" folder used by the other
     * PushB paths.
     */
    public static String PUSHB_GET_NEWEST_MESSAGE = "/sys/notice/message/newest"; // 获取最新的消息
    public static String PUSHB_GET_NEWEST_UNREAD = "/sys/notice/message/unread"; // 获取消息未读
    public static String PUSHB_GET_NEWSET_UNRECEIVE = "/sys/notice/message/unReceive"; // 获取未接受
    public static String PUSHB_GET_NEWEST_IS_RECEIVE = "/sys/notice/message/setReceive"; // 将未接受信息设置已接收

    public static String PUSHB_GET_NEWEST_SET_READED = "/sys/notice/message/setread"; // 设置收件箱已读

    public static String PUSHB_GET_MESSAGE_LIST = "/sys/notice/message/list";
    public static String PUSHB_INTERFACE_GET_MSGTYPE = "/PushB/GetMsgTypeInfo"; // 获取消息状态列表
    public static String PUSHB_INTERFACE_SET_MSGTYPE = "/PushB/MsgTypeSet"; // 设置消息状态列表
    public static String PUSHB_INTERFACE_SyncPushNotification = "/PushB/SyncPushNotification"; // 获取工作通知
    public static String PUSHB_INTERFACE_GetECParams = "/PushB/GetECParams";

    public static final String BROADCAST_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec690002.refresh_inbox_list_byuser";// 用户手动刷新收件箱列表

    /**
     * 获得 中央服务器地址
     */
    public static String getCentralInterfaceServer(Context iContext) {
        // The first call with an empty cache reads the stored central server. A non-empty stored
        // value is used, and the fallback is ClientConfig.Global_ServerDomain. Once the field
        // holds a non-empty value, later calls return it without touching preferences, even if the
        // stored setting changes.
        PreferencesManager mPreferencesManager;
        if (StringUtil.isNullOrEmpty(MAIN_INTERFACE_SERVER)) {
            mPreferencesManager = new PreferencesManager(iContext);
            if (!mPreferencesManager.getCentralServer().equalsIgnoreCase("")) {
                MAIN_INTERFACE_SERVER = mPreferencesManager.getCentralServer();
                if (!MAIN_INTERFACE_SERVER.contains("http")) {
                    MAIN_INTERFACE_SERVER = "http://" + MAIN_INTERFACE_SERVER;
                }
            } else {// 公网上未配置情况
                // The fallback is only cached in the static field and is not written back to
                // preferences. If it is empty, the next call reads preferences again.
                MAIN_INTERFACE_SERVER = ClientConfig.Global_ServerDomain;
            }
        }
        return MAIN_INTERFACE_SERVER;
    }

    /**
     * 获得 模块服务器地址
     */
    public static String getModuleInterfaceServer(Context iContext) {

        // Same lazy caching as getCentralInterfaceServer, but it reads the stored HTTP main server
        // and falls back to ClientConfig.ModuleServer.
        PreferencesManager mPreferencesManager;
        if (StringUtil.isNullOrEmpty(MODULE_INTERFACE_SERVER)) {
            mPreferencesManager = new PreferencesManager(iContext);
            if (!mPreferencesManager.getHttpMainServer().equalsIgnoreCase("")) {
                MODULE_INTERFACE_SERVER = mPreferencesManager.getHttpMainServer();
                if (!MODULE_INTERFACE_SERVER.contains("http")) {
                    MODULE_INTERFACE_SERVER = "http://" + MODULE_INTERFACE_SERVER;
                }
            } else {// 公网上未配置情况
                // If ClientConfig.ModuleServer is empty, the field stays empty and the next call
                // reads preferences again.
                MODULE_INTERFACE_SERVER = ClientConfig.ModuleServer;
            }
        }
        return MODULE_INTERFACE_SERVER;
    }

    // InitValue at Main
    public static void InitValue(Context context) {
        // Copies the stored credentials, the device IMEI and the UDP settings into the static
        // fields. Code that reads userId, password, imei or TT_UDP_SERVER sees the empty or
        // default values until this has run.
        PreferencesManager mPreferencesManager = new PreferencesManager(context);
        userId = mPreferencesManager.getUserId("");
        password = mPreferencesManager.getUserPassword("");
        imei = Engine.getIMEI(context);
        if (!mPreferencesManager.getUDPMainServer().equalsIgnoreCase("")) {
            TT_UDP_SERVER = mPreferencesManager.getUDPMainServer();
        }

        // A port of 0 or less counts as not configured, so the default of 8080 is kept.
        if (mPreferencesManager.getUDPMainServerPort() > 0) {
            TT_UDP_PORT = mPreferencesManager.getUDPMainServerPort();
        }

        // All three SMS number overrides are guarded by the stored UDP server being non-empty, not
        // by the stored numbers themselves. With no UDP server saved, the default numbers stay in
        // place.
        if (!mPreferencesManager.getUDPMainServer().equalsIgnoreCase("")) {
            REGIST_SEND_MESSAGE_PHONENUM_CMCC = mPreferencesManager.getRegToicpCMCC();
        }
        if (!mPreferencesManager.getUDPMainServer().equalsIgnoreCase("")) {
            REGIST_SEND_MESSAGE_PHONENUM_UNICOM = mPreferencesManager.getRegToicpUNICOM();
        }
        if (!mPreferencesManager.getUDPMainServer().equalsIgnoreCase("")) {
            REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = mPreferencesManager.getRegToicpTELECOM();
        }
        // Resolves and caches the module server address now. The central server is not resolved
        // here; it stays empty until getCentralInterfaceServer is called.
        getModuleInterfaceServer(context);
    }

    /**
     * 查询某个类是否 已更新数据
     */
    public static boolean hasUpdate(Activity ac, int method) {
        // The int becomes its decimal text, so hasUpdate(ac, 3) and hasUpdate(ac, "3") check the
        // same key.
        return hasUpdate(ac, "" + method);
    }

    /**
     * 查询某个类是否 已更新数据
     */
    public static boolean hasUpdate(Activity ac, String method) {
        boolean hasUpdate = false;
        // The key joins the activity's canonical class name, "_" and method, for example
        // "com.app.HomeActivity_3". The lookup is a linear scan of the list. An anonymous Activity
        // subclass has a null canonical name, so all such classes share keys that start with
        // "null_".
        if (hasUpdateModleList.contains(ac.getClass().getCanonicalName() + "_" + method)) {
            hasUpdate = true;
        }
        return hasUpdate;
    }

    /**
     * 设置某个类 已更新数据
     */
    public static void setUpdateStats(Activity ac, int method) {
        setUpdateStats(ac, "" + method);
    }

    /**
     * 设置某个类 已更新数据
     */
    public static void setUpdateStats(Activity ac, String method) {
        // Checking first keeps each key in the list only once, so repeated calls leave the list
        // unchanged.
        if (!hasUpdateModleList.contains(ac.getClass().getCanonicalName() + "_" + method)) {
            hasUpdateModleList.add(ac.getClass().getCanonicalName() + "_" + method);
        }
    }

    /**
     * 视频魔方
     */
    public static interface Videoc {

        /**
         * Fields of an interface are implicitly public, static and final. The page URLs below are
         * built from this fixed root, not from domainUrl.
         */
        String MODULE_VIDEOC_ROOT = "http://wxwap.vendor.example/";
        /** 视频首页 */
         String HOME = MODULE_VIDEOC_ROOT + "video/video!listLayOut.action";
        /** 视频分类列表页 */
        String MODULE_VIDEOC_CATEGORY = MODULE_VIDEOC_ROOT + "video/category!list.action?";
        /** 视频详情页 */
        String MODULE_VIDEOC_DETAIL = MODULE_VIDEOC_ROOT + "video!getVideoDetail.action";
    }

    /**
     * 个人中心所调用後臺接口
     */
    public static interface Usercentre {
      public static final String CG5_HOST_URL = "http://b5.vendor.example/";

        public static final String WEWAP_HOST_URL = "http://wxwap.vendor.example/";

        public static final String WECHAT_HOST_URL = "http://wechat.vendor.example/";

        /**
         * An alias of WEWAP_HOST_URL. getCaptcha is built from it, so changing base moves the
         * captcha endpoint to another host.
         */
        public static final String base = WEWAP_HOST_URL;

        public static final String getCaptcha = base + "getCaptcha.action"; // 图形验证码图
    }

    /**
     * 根据moduletype来切换不同的资讯模块模块接口
     */
    public static class getNewsB {
        /**
         * As a static nested class, getNewsB computes its fields when it is first used, not when
         * Constants loads. The URLs therefore use whatever domainUrl holds at that moment.
         */
        public static final String module_newsb_INTERFACE_SERVER = domainUrl + "newsb/";
        /** 新闻栏目 */
        public static final String GET_NEWSB_CATAGORY_PATH = module_newsb_INTERFACE_SERVER + "GetCatagory";

        /** 首页轮播 */
        public static final String GET_NEWSB_CAROUSEL_PATH = module_newsb_INTERFACE_SERVER + "GetCarousel";
        /** 新闻列表 */
        public static final String GET_NEWSB_LIST_PATH = module_newsb_INTERFACE_SERVER + "GetNewsListByPage";
        /** 新闻内容 */
        public static final String GET_NEWSB_CONTENT_PATH = module_newsb_INTERFACE_SERVER + "GetNewsContent";
    }

    /**
     * 图片接口
     */
    public static class getPicA {
        public static final String module_pica_INTERFACE_SERVER = domainUrl + "pica/";
        public static final String GET_PICA_CATAGORY_PATH = module_pica_INTERFACE_SERVER + "GetCategory";
        public static final String GET_PICA_LIST_PATH = module_pica_INTERFACE_SERVER + "GetList";
        public static final String GET_PICA_DETAIL_PATH = module_pica_INTERFACE_SERVER + "GetDetailList";
        public static final String GET_PICA_ADDCOUNT_PATH = module_pica_INTERFACE_SERVER + "AddCount";
    }

    /**
     * The interface Ecb.
     */
    public static class getEcb {
        // 电商二级分享地址根
        public static String SHAREROOT = ClientConfig.ModuleServer + "/EComB/detail.html?";
        /**
         * Mutable and shared across the process, starting at 0.
         */
        public static int ecb_moduleType = 0;
        /**
         * Most endpoints below append an .ashx name to this base. Some resolve to the same URL:
         * both banner list fields share one, MODULE_ECB_CATEGORY_SHOPLIST matches
         * MODULE_ECB_SHOW_SHOPDETAIL, and MODULE_ECB_GETGOODSANDMONEY matches
         * MODULE_ECB_ORDER_JIFENPAYALL. Editing one of a pair does not change the other.
         */
        public static final String MODULE_ECB_BASE_URL = ClientConfig.ModuleServer + "/EComB/ashx/";
        /** 电商查询物流 **/
        public static final String MODULE_ECB_TRACK = ClientConfig.ModuleServer + "/EComB/WuLiu.html?";
        /** 咨询列表 **/
        public static final String MODULE_ECB_GET_COUNSLINGLIST = MODULE_ECB_BASE_URL + "Consultation.ashx";
        /** 更新收货地址 **/
        public static final String MODULE_ECB_UPDATE_ADDRESS = MODULE_ECB_BASE_URL + "AddAddress.ashx";
        /** 首页商品 **/
        public static final String MODULE_ECB_GET_HOME_SHOPLIST = MODULE_ECB_BASE_URL + "GetProductList.ashx";
        /** 首页轮播图 **/
        public static final String MODULE_ECB_GET_HOME_BANNERLIST = MODULE_ECB_BASE_URL + "GetBannerList.ashx";
        /** 商品轮播图 **/
        public static final String MODULE_ECB_SHOW_BANNERLIST = MODULE_ECB_BASE_URL + "GetBannerList.ashx";
        /** 商品详情 **/
        public static final String MODULE_ECB_SHOW_SHOPDETAIL = MODULE_ECB_BASE_URL + "GetProductByID.ashx";
        /** 删除购物车商品 **/
        public static final String MODULE_ECB_CARD_DELETE = MODULE_ECB_BASE_URL + "ShoppingCarDelete.ashx";
        /** 分类商品列表 **/
        public static final String MODULE_ECB_CATEGORY_SHOPLIST = MODULE_ECB_BASE_URL + "GetProductByID.ashx";
        /** 搜索商品 **/
        public static final String MODULE_ECB_SEARCH_SHOPDLIST = MODULE_ECB_BASE_URL + "Search.ashx";
        /** 商品详情图文详情 **/
        public static final String MODULE_ECB_SHOW_WAPDETAIL = MODULE_ECB_BASE_URL + "GetProductinfoByID.ashx";
        /** 商品分类列表 **/
        public static final String MODULE_ECB_CATEGORY_LIST = MODULE_ECB_BASE_URL + "GetSortList.ashx";
        /** 添加购物车 **/
        public static final String MODULE_ECB_CARD_ADD = MODULE_ECB_BASE_URL + "AddProToCar.ashx";
        /** 获取购物车商品列表 **/
        public static final String MODULE_ECB_CARD_GETCARDLIST = MODULE_ECB_BASE_URL + "GetShoppingCar.ashx";
        /** 选择商品属性 **/
        public static final String MODULE_ECB_SELECT_SHOP = MODULE_ECB_BASE_URL + "GetAttribute.ashx";
        /** 订单列表 **/
        public static final String MODULE_ECB_ORDER_GETORDERLIST = MODULE_ECB_BASE_URL + "GetMyOrder.ashx";
        /** 订单详情列表 **/
        public static final String MODULE_ECB_ORDER_GETDETAILLIST = MODULE_ECB_BASE_URL + "GetOrderProductList.ashx";
        /** 物流运费 **/
        public static final String MODULE_ECB_LOGISTICS_PRICE = MODULE_ECB_BASE_URL +
                "GetFreightTemplate.ashx";
        /** 订单积分商品 **/
        public static final String MODULE_ECB_ORDER_GETDETAILJIFEN = MODULE_ECB_BASE_URL + "JiFenPay.ashx";

        /** 订单确认页积分商品 **/
        public static final String MODULE_ECB_ORDER_JIFENPAYALL = MODULE_ECB_BASE_URL + "OrderSubmit.ashx";

        /** 提交订单购买VIP **/
        public static final String MODULE_ECB_ORDER_VIP_PAY = MODULE_ECB_BASE_URL + "OrderSubmitAndVIP.ashx";

        public static final String MODULE_ECB_CARD_SUBMIT = MODULE_ECB_BASE_URL + "ShoppingCarSubmit.ashx";
        /**
         * The last two order links are full page and handler URLs built from
         * ClientConfig.ModuleServer, not from MODULE_ECB_BASE_URL.
         */
        public static final String MODULE_ECB_ORDER_GETAMOUNT = MODULE_ECB_BASE_URL + "GetOrder.ashx";
        // 获取 订单总金额/商品总数量 接口
        public static final String MODULE_ECB_GETGOODSANDMONEY = MODULE_ECB_BASE_URL + "OrderSubmit.ashx";
        //货到付款
        public static final String MODULE_ECB_PAY_ON_DELIVERY = MODULE_ECB_BASE_URL + "OrderPayOnDelivery.ashx";
        //跳转支付宝支付
        public static final String MODULE_ECB_ALIPY = MODULE_ECB_BASE_URL + "AlipayTrade.ashx";
        //跳转银联支付
        public static final String MODUEL_ECB_YLZF = ClientConfig.ModuleServer + "/EcomB/Order.html";
        //退订单
        public static final String MODUEL_ECB_QUIT_ORDER = ClientConfig.ModuleServer + "/EComB/ashx/CancelMyOrders.ashx";

    }
}
