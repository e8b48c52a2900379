/*
 * Collects the app's string keys, action names, file and package names, a storage path and a set
 * of small integer literals as public static final fields of one class with no methods. Every
 * field except MOBILE_QQ_ART_FILTER_DIR is a compile-time constant, so Java copies its value into
 * each class that uses it, and a changed value only takes effect once those classes are
 * recompiled. No field is mutable, so there is no shared state and no call order to keep.
 */
package com.callenix.zuhaowan;

import android.os.Environment;

/**
 * Declares no constructor, so Java supplies a public no-argument one; nothing needs an instance,
 * since every member is static and read as AppConstants.NAME.
 */
public class AppConstants {
    /**
     * Each key is matched by its exact string value, not by its constant name; Java string
     * equality is case-sensitive, so the same letters in another case form a different key.
     */
    public static final String LAST_AUTO_LOGIN_ORDER_ID = "lastautologinorderid";//上一次点击自动登录的订单ID
    public static final String TINKER_SUCCESS_KILL_APP = "tinkersuccesskillapp";//热修复成功后结束应用
    /**
     * Many values follow the constant name lowercased with underscores dropped, as APP_10LX gives
     * app10lx, but not all do, so copy the value itself rather than rebuilding it from the name.
     */
    public static final String APP_DSB = "appdsb";
    public static final String APP_FLR = "appflr";
    public static final String APP_10LX = "app10lx";
    public static final String APP_ALI_RECHARGE = "appalirecharge";//阿里充值
    public static final String APP_BACK_FEE_SWITCH = "appbackfeeswitch";
    public static final String NEWGAME_open = "newgameopen";
    public static final String VA_IS_BIND_KS = "vaisbingks";
    public static final String KS_GUID = "ksguid";
    public static final String APP_GET_MSG_NUM_URL = "appgetmsgnumurl";
    public static final String APP_GET_MSG_NUM_TOKEN = "appgetmsgnumtoken";
    public static final String APP_CHAT_URL = "appchaturl";
    /**
     * RECHARGE_HB_SWITCH and RECHARGE_HB_MSG keep one underscore in their values, so they share
     * the rechargehb_ prefix with RECHARGE_HB_NOTLOGIN and RECHARGE_HB_LOGIN further down.
     */
    public static final String RECHARGE_HB_SWITCH = "rechargehb_switch";
    public static final String RECHARGE_HB_MSG = "rechargehb_msg";
    /**
     * The _CS and _SAO values are APP_CHAT_URL's value plus a suffix, so a prefix match on
     * appchaturl catches all three keys.
     */
    public static final String APP_CHAT_URL_CS = "appchaturl_cs";
    public static final String APP_CHAT_URL_SAO = "appchaturl_sao";

    /**
     * Keys in this block begin with spnameuser, and SP_NAME_USER is exactly that prefix, so a
     * startsWith test on SP_NAME_USER also matches every longer key here.
     */
    public static final String SP_NAME_USER = "spnameuser";                                  //用户信息
    public static final String SP_NAME_USER_LOGINED = "spnameuserlogined";                               //用户登录
    public static final String SP_NAME_USER_REGISTER_JPUSH = "spnameuserregisterjpush";                               //用户注册推送设备
    public static final String SP_NAME_USER_ID = "spnameuserid";                               //用户id
    public static final String SP_NAME_USER_USER_ID = "spnameuseruserid";                               //用户userid
    public static final String SP_NAME_USER_MONEY = "spnameusermoney";                               //用户money
    public static final String SP_NAME_USER_JMONEY = "spnameuserjmoney";                               //用户可取money
    public static final String SP_NAME_USER_TOKEN = "spnameusertoken";                               //用户token
    public static final String SP_NAME_USER_REAL_NAME = "spnameuserrealname";                               //用户真名
    /**
     * One of many int fields spread through this class; here the value matches the name, unlike
     * the lettered ints further down where the letter does not track the value.
     */
    public static final int NUMBER_15 = 15;                                               //整数15
    public static final String SP_NAME_USER_HAS_VERIFY_PAY = "spnameuserhasverifypay";                               //用户是否验证支付
    public static final String SP_NAME_USER_HEAD_PIC_URL = "spnameuserheadpicurl";                               //用户头像
    public static final String SP_NAME_USER_PUSH_SWITCH = "spnameuserpushswitch";                               //用户推送消息switch
    public static final String SP_NAME_USER_VOICE_SWITCH = "spnameuservoiceswitch";                               //用户语音消息switch
    public static final String SP_NAME_USER_AUTO_MSG_SWITCH = "spnameuserautomsgswitch";                               //用户自动回复switch
    /**
     * SP_NAME_USER_NEW_HONGBAO_STATUS and SP_NAME_USER_NEW_HONGBAO_MESSAGE carry the same trailing
     * note but different values, so they are two separate keys and a change to one does not reach
     * the other.
     */
    public static final String SP_NAME_USER_NEW_HONGBAO_STATUS = "spnameusernewhongbaostatus";                               //用户新红包消息
    public static final String SP_NAME_USER_NEW_HONGBAO_MESSAGE = "spnameusernewhongbaomessage";                               //用户新红包消息
    public static final String SP_NAME_USER_KILL_INFO = "spnameuserkillinfo";                               //用户被杀信息
    public static final String SP_NAME_USER_ZH_CANCEL = "spnameuserzhcancel";
    public static final String SP_NAME_USER_ZCJS = "spnameuserzcjs";
    public static final String SP_NAME_USER_CANCEL_RATE = "spnameusercancenrate";
    public static final String SP_NAME_USER_LOL_RUN = "spnameuserlolrun";
    public static final String SP_NAME_USER_CLEAR_LOL_PRICE = "spnameuserclearlolprice";
    public static final String SP_NAME_USER_BLACK_NUM = "spnameuserblacknum";                               //用户账号黑名单
    public static final String SP_NAME_USER_BE_KILL_MSG = "spnameuserbekillmsg";                               //用户被杀消息
    public static final String CHECK_ORDER_STATUS_ID = "spcheckorderstatusid";//轮询订单ID
    public static final String CHECK_ORDER_GAME_PKG = "spcheckordergamepkg";//轮询游戏包名
    public static final String CHECK_ORDER_UNCLOCK = "spcheckorderunclock";
    /**
     * FAST_TOKEN and FAST_TOKEN_EDIT also share their note, yet fasttoken and fasttoken_edit are
     * distinct strings and name distinct entries.
     */
    public static final String FAST_TOKEN = "fasttoken";//快速绑定token
    public static final String FAST_TOKEN_EDIT = "fasttoken_edit";//快速绑定token
    public static final String VA_TYPE = "va_type";
    /**
     * fastrebindhid and fastrebindgid differ in a single letter, so a one-character slip swaps one
     * key for the other without any error.
     */
    public static final String FAST_REBIND_HID = "fastrebindhid";
    public static final String FAST_REBIND_GID = "fastrebindgid";
    public static final String SP_HAS_REAL_NAME = "sphasrealname";//是否实名
    public static final String SP_CHANGE_REAL_NAME = "spchangerealname";
    public static final String SP_NAME_USER_REVIEW_MSG = "spnameuser_review_msg";                              // 用户是否收到点评信息
    public static final String SP_NAME_USER_QQ = "spnameuserqq";                               //用户qq
    public static final String SP_NAME_USER_NICKNAME = "spnameusernickname";                               //用户昵称
    public static final String SP_NAME_USER_PHONE = "spnameuserphone";                               //用户电话
    public static final String SP_NAME_USER_SEX = "spnameusersex";                               //用户性别
    public static final String SP_NAME_USER_BIRTHDAY = "spnameuserbirthday";                               //用户生日
    public static final String SP_NAME_USER_HAS_WX_BIND = "spnameuserhaswxbind";                               //用户是否绑定微信
    public static final String SP_NAME_USER_RENT_SMS = "spnameuserrentsms";                               //用户开启租号短信
    public static final String SP_NAME_USER_COMPLAINT_SMS = "spnameusercomplaintsms";                               //用户开启投诉短信
    public static final String SP_NAME_USER_FOR_SALE_SMS = "spnameuserforsalesms";                               //用户开启寄卖短信
    public static final String SP_NAME_USER_FOR_ZL_WX = "spnameuserforzlwx";
    public static final String SP_NAME_USER_FOR_TS_WX = "spnameuserfortswx";
    public static final String SP_NAME_USER_FOR_XZ_WX = "spnameuserforxzwx";
    public static final String SP_NAME_USER_FOR_XJ_WX = "spnameuserforxjwx";
    public static final String SP_NAME_USER_HIDE_PASS = "spnameuserhidepass";
    public static final String SP_NAME_USER_RENT_VERIFY = "spnameuserrentverify";
    public static final String SP_NAME_USER_JKX_AUTH_NAME = "spnameuserjkxauthname";
    public static final String SP_NAME_USER_SAFE_LEVEL = "spnameusersafelevel";
    public static final String SP_NAME_USER_JKX_USER_DJ = "spnameuserjkxuserdj";
    /**
     * SP_NAME_USER_SALE_LEVEL, SP_NAME_USER_BUY_LEVEL and SP_NAME_USER_ALIPAY_NUM keep an
     * uppercase letter in their values, as in spnameusersaleLevel; an all-lowercase spelling would
     * be a different key.
     */
    public static final String SP_NAME_USER_SALE_LEVEL = "spnameusersaleLevel";
    public static final String SP_NAME_USER_BUY_LEVEL = "spnameuserbuyLevel";
    public static final String SP_NAME_USER_ALIPAY_NUM = "spnameuseralipayNum";
    public static final String SP_NAME_USER_HAS_PASSWORD_PAY = "spnameuserhaspasswordpay";                               //用户是否设置支付密码
    public static final String SP_NAME_USER_HAS_ID_CARD = "spnameuserhasidcard";                               //用户是否认证身份证
    public static final String SP_NAME_USER_ID_CARD = "spnameuseridcard";                               //用户身份证号码
    public static final String SP_NAME_USER_HAS_PHONE = "spnameuserhasphone";                               //用户是否绑定手机号码
    public static final String SP_NAME_USER_HAS_ALIPAY = "spnameuserhasalipay";                               //用户是否绑定了支付宝
    /**
     * Same value as ZERO further down; the two are separate fields, so they agree only because
     * both literals say 0.
     */
    public static final int NUMBER_ZERO_B = 0;                                               //整数0
    public static final String ORDER_IS_GUARD = "order_is_guard";
    public static final String ORDER_NOLOGIN_BROWSE = "order_nologin_browse";//免登陆订单
    /**
     * Its value begins with ORDER_NOLOGIN_BROWSE's value, so a prefix match on
     * order_nologin_browse also catches this key.
     */
    public static final String ORDER_NOLOGIN_BROWSE_DATA = "order_nologin_browsedata";//免登陆数据

    public static final String RECHARGE_HB_NOTLOGIN = "rechargehb_notlogin";
    public static final String RECHARGE_HB_LOGIN = "rechargehb_login";

    public static final String HOME_AD = "home_ad";//租号首页广告
    /**
     * SHANG_HU_URL, SH_REMAIN_DAYS, BUY_LEVEL_MATH and SALE_LEVEL_MATH use camelCase values such
     * as shangHuUrl, while the keys around them use lowercase with underscores; the exact casing
     * of each is part of the key.
     */
    public static final String SHANG_HU_URL = "shangHuUrl";//商户地址
    public static final String SH_REMAIN_DAYS = "shRemainDays";//商户剩余天数
    public static final String LEFT_DAY = "left_day";
    public static final String FX_TYPE_TEXT = "fx_type_text";
    public static final String CARD_STATUS = "card_status";
    public static final String CARD_SWITCH = "card_switch";
    public static final String LUCK_SWITCH = "luck_switch";
    public static final String BUY_LEVEL_MATH = "buyLevelMath";
    public static final String SALE_LEVEL_MATH = "saleLevelMath";

    public static final String SP_LOGIN_EXPLAIN = "sploginexplain";//用户登录提示说明
    /**
     * Action values here are bare lowercase words with underscores and no package prefix, unlike
     * the package-qualified names in AppPermissions; any code matching on them must use the
     * identical text.
     */
    public static final String ACTION_MEMORY_STATISTICS = "action_memory_statistics";
    public static final String ACTION_CLOSE_AUTOTOAST = "action_close_autotoast";
    public static final String ACTION_CLOSE_UNQQ = "action_close_unqq";
    public static final String ACTION_ACCESSIBILITY_STATISTICS = "action_accessbility_statistics";//统计辅助功能开启

    /**
     * The value 1 is held under several names, NUMBER_1, NUMBER_ONE_C, ONE, ONE_VALUE and
     * NUMBER_K_1, and 2 likewise under NUMBER_2, TWO, TWO_VALUE, NUMBER_D_2 and NUMBER_L_2; each
     * is an independent field, so changing one leaves the rest at the old value.
     */
    public static final int NUMBER_1 = 1;//整数1
    public static final int NUMBER_2 = 2;//整数2
    public static final int NUMBER_3 = 3;//整数3
    public static final int NUMBER_4 = 4;//整数4
    /**
     * Negatives are listed from -4 up; with -2 and -1 declared further down, the class covers
     * every int from -4 to 8 as well as 15 and 21.
     */
    public static final int NEGATIVE_4 = -4;//负整数-4
    public static final int NEGATIVE_3 = -3;//负整数-3

    /**
     * From this key through SP_NAME_USER_JKX_VIPICON_NAME an underscore follows spnameuser, unlike
     * the run-together keys earlier; both forms still begin with spnameuser.
     */
    public static final String SP_NAME_USER_PRAISE_MSG = "spnameuser_praise_msg";                              // 用户是否收到点赞信息

    public static final String SP_NAME_USER_IS_RECEIVE_PM = "spnameuser_is_receive_pm";
    public static final String SP_NAME_USER_SUBSCRIBE_MSG = "spnameuser_subscribe_msg";                              // 用户是否收到订阅信息
    public static final String SP_NAME_USER_FRIEND_MSG = "spnameuser_friend_msg";                              // 用户是否收到好友信息
    public static final String DEFAULT_PASSWORD = "default_password";                               //默认密码
    public static final String SP_NAME_USER_CAN_SAY = "spnameuser_can_say";//是否被禁言
    /**
     * SP_NAME_USER_BAN_SAY and SP_NAME_USER_CAN_SAY_MSG share one note but hold different values,
     * and SP_NAME_USER_CAN_SAY_MSG's value extends SP_NAME_USER_CAN_SAY's, so a prefix match on
     * spnameuser_can_say catches both.
     */
    public static final String SP_NAME_USER_BAN_SAY = "spnameuser_ban_say";// 禁言消息
    public static final String SP_NAME_USER_CAN_SAY_MSG = "spnameuser_can_say_msg";// 禁言消息
    public static final String SP_NAME_USER_READ_NUM = "spnameuser_read_num";                               // 系统消息阅读数
    public static final String SP_NAME_USER_JKX_MONEY = "spnameuser_jkx_money";                               // 余额
    public static final String SP_NAME_USER_JKX_VIP_DAY = "spnameuser_jkx_vip_day";                               // 会员天数
    public static final String SP_NAME_USER_JKX_CFD = "spnameuser_jkx_cfd";
    public static final String SP_NAME_USER_JKX_VIPICON_ICO = "spnameuser_jkx_vipicon_ico";                               // 会员图标
    public static final String SP_NAME_USER_JKX_VIPICON_ICOURL = "spnameuser_jkx_vipicon_icourl";                               // 会员图标地址
    public static final String SP_NAME_USER_JKX_VIPICON_NAME = "spnameuser_jkx_vipicon_name";                               // 会员图标名称
    public static final String SP_NAME_USER_LONGITUDE = "spnameuserlongitude"; //用户经度
    public static final String SP_NAME_USER_LATITUDE = "spnameuserlatitude"; //用户纬度
    public static final String SP_NAME_USER_ADDRESS = "spnameuseraddress"; //用户地址

    public static final String SP_NAME_WIFI_VIDEO_SWITCH = "spnamewifivideoswitch";                               //wifi视频开关

    /**
     * checkUserPayPwdTime and gotoAppStore below are camelCase values; their uppercase letters are
     * part of the key.
     */
    public static final String CHECK_USER_PAY_PWD_TIME = "checkUserPayPwdTime"; //上次验证支付密码操作时间

    public static final String GOTO_APP_STORE = "gotoAppStore";                               //去应用市场

    public static final String ACTION_LISTEN_MINE_MONEY = "action_listen_mine_money";//刷新余额
    public static final String ACTION_LISTEN_DELETE_COLLECT = "action_listen_delete_collect";//删除收藏
    public static final String SP_FVIDEO_NO = "spfvideono";

    public static final String IS_OFF = "isoff";
    public static final String GUID_USER = "guiduser";                               // 用户新人引导

    public static final int NUMBER_ONE_C = 1;                                               //整数1

    public static final String APP_MINE_AD_IMAGE = "appmineadimage";                               //我的广告图片地址
    public static final String APP_MINE_AD_TITLE = "appmineadtitle";                               //我的广告标题
    public static final String APP_MINE_AD_TO_URL = "appmineadtourl";                               //我的广告地址

    /**
     * The four APP_TENANT_LEASE_ORDER_AD_ keys after the switch extend the shared value prefix
     * apptenantleaseorderad, just as the APP_MINE_AD_ keys above and APP_MINE_AD_SWITCH further
     * down all start with appminead.
     */
    public static final String APP_TENANT_LEASE_ORDER_AD_SWITCH = "apptenantleaseorderadswitch";// 租号页广告图开关
    public static final String APP_TENANT_LEASE_ORDER_AD_IMAGE = "apptenantleaseorderadimage";                               //租号广告图片地址
    public static final String APP_TENANT_LEASE_ORDER_AD_TITLE = "apptenantleaseorderadtitle";                               //租号广告标题
    public static final String APP_TENANT_LEASE_ORDER_AD_TO_URL = "apptenantleaseorderadtourl";                               //租号广告地址
    public static final String APP_TENANT_LEASE_ORDER_AD_CANCEL_TIME = "apptenantleaseorderadcanceltime";                               //租号广告取消显示时间
    public static final String HOME_AD_CANCEL_TIME = "homeadcanceltime";                               //首页广告取消显示时间


    public static final int NEGATIVE_2 = -2;                                               //整数-2


    public static final int NEGATIVE_1 = -1;                                               //整数-1

    public static final int ZERO = 0;                                               //整数0
    public static final int ONE = 1;                                               //整数1
    public static final int TWO = 2;                                               //整数2
    public static final int NUMBER_21 = 21;                                               //整数21
    /**
     * OFFICIAL_AUTO_LOGIN_SPLASH_ACTIVITY is this value followed by .SplashActivity, a fully
     * qualified class inside the package; the two literals are written out separately, so editing
     * the package here does not update the class name.
     */
    public static final String OFFICIAL_AUTO_LOGIN_PACKAGE = "com.callenix.officialautologin";                               //包名
    public static final String OFFICIAL_AUTO_LOGIN_SPLASH_ACTIVITY = "com.callenix.officialautologin.SplashActivity";                               //开屏页
    /**
     * The version codes are Strings, not ints, so they compare as text unless parsed:
     * "9".compareTo("23") is positive because '9' sorts after '2', while as numbers 9 is smaller.
     */
    public static final String VERSION_CODE_23 = "23";

    /**
     * The modifier order final static means the same as static final in Java, so these three
     * fields are constants like the rest.
     */
    public final static String VERSION_CODE_21 = "21";
    public final static int ONE_VALUE = 1;
    public final static int TWO_VALUE = 2;

    //文件配置
    public static final String CONFIG_PREFS = "config";
    //搜索记录
    public static final String SEARCH_HISTORY = "searchhistory";
    //游戏搜索
    public static final String SEARCH_GAME_HISTORY = "searchgamehistory";
    //圈子搜索历史
    public static final String SEARCH_CIRCLE_HISTORY = "searchcirclehistory";
    /**
     * Differs from SEARCH_CIRCLE_HISTORY only by the trailing two in its value, making a second,
     * independent key.
     */
    public static final String SEARCH_CIRCLE_HISTORY_TWO = "searchcirclehistorytwo";
    //本地草稿
    public static final String CIRCLE_RELEASE_DRAFT = "circlereleasedraft";
    //本地草稿:类型
    public static final String CIRCLE_RELEASE_DRAFT_TYPE = "circlereleasedrafttype";
    //本地草稿:内容
    public static final String CIRCLE_RELEASE_DRAFT_CONTENT = "circlereleasedraftcontent";
    //标题
    public static final String CIRCLE_RELEASE_DRAFT_TITLE = "circlereleasedrafttitle";
    /**
     * Every draft value begins with circlereleasedraft, so CIRCLE_RELEASE_DRAFT itself is a prefix
     * of the other four draft keys.
     */
    public static final String CIRCLE_RELEASE_DRAFT_DIS_CONTENT = "circlereleasedraftdiscontent";
    //圈子转发
    public static final String CIRCLE_ZF_ID = "circlezfid";
    /**
     * Paired with CIRCLE_ZF_ID by prefix; both values start with circlezf.
     */
    public static final String CIRCLE_ZF_CONTENT = "circlezfcontent";
    public static final String APP_MINE_AD_SWITCH = "appmineadswitch";                               //我的广告开关
    /**
     * The lettered ints run D through J with values 2 to 8, then K through M restart at 1 to 3, so
     * the letter says nothing about the value; read the trailing digit.
     */
    public static final int NUMBER_D_2 = 2;                                               //整数2
    public static final int NUMBER_E_3 = 3;                                               //整数3
    public static final int NUMBER_F_4 = 4;                                               //整数4
    public static final int NUMBER_G_5 = 5;                                               //整数5
    public static final int NUMBER_H_6 = 6;                                               //整数6
    public static final int NUMBER_I_7 = 7;                                               //整数7
    public static final int NUMBER_J_8 = 8;                                               //整数8
    public static final int NUMBER_K_1 = 1;                                               //整数1
    public static final int NUMBER_L_2 = 2;                                               //整数2
    public static final int NUMBER_M_3 = 3;                                               //整数3

    /**
     * Each APK file name embeds its version and build tag, so only a file with exactly this name
     * matches; the three names line up by prefix with the package constants below.
     */
    public static final String TMCF_APK_NAME = "tmcf_v1.1-06141337_release.apk";
    public static final String KIHAN_APK_NAME = "Kihan_v1.33.19.6-06131105_release.apk";
    public static final String SGAME_APK_NAME = "sgame_v1.0.1-06181409_release.apk";
    /**
     * TMCF_PACKAGE, KIHAN_PACKAGE and SGAME_PACKAGE match TMCF_APK_NAME, KIHAN_APK_NAME and
     * SGAME_APK_NAME by their shared prefix.
     */
    public static final String TMCF_PACKAGE = "com.tencent.tmgp.cf";
    public static final String KIHAN_PACKAGE = "com.tencent.KiHan";
    public static final String SGAME_PACKAGE = "com.tencent.tmgp.sgame";

    /** 配置 */
    public static final String SP_NAME_APP = "spnameapp";  //应用配置
    /**
     * IS_FIRST and the keys below use short values without the spname prefix that SP_NAME_APP
     * itself carries.
     */
    public static final String IS_FIRST = "isfirst";  //是否是第一次安装
    public static final String SPLASH_IMAGE = "splash_image";  // 大图
    public static final String SPLASH_AD_IMAGE = "splash_ad_image";  // 广告页
    public static final String APK_FILE_MD5 = "apk_file_md5";  //MD5
    public static final String HAS_ZHIDAO = "haszhidao";
    public static final String NEW_NOTICE = "newnotice";

    /**
     * Not a compile-time constant: Environment.getExternalStorageDirectory() is called once, when
     * the class is initialized, and the path is then fixed for the process. Reading this field
     * triggers that initialization, which reading the literal constants does not. The trailing
     * slash lets a file name be appended directly, as in path + "x.png".
     */
    public static final String MOBILE_QQ_ART_FILTER_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tencent/MobileQQ/artfilter/";
}
