/*
 * Gathers app-wide constants in one class that has no methods and no instance state. It holds
 * default numbers for angles, sizes and animation, list page sizes, many string key names, package
 * and class name strings, action strings, and integer code families for goods, orders, rent ways
 * and complaints. Every field is public static final, so callers read them directly and nothing
 * here changes at run time. All but PATH_QQCODE are compile-time constants; PATH_QQCODE alone is
 * computed when the class is initialized.
 */
package com.callenix.zuhaowan;

import android.os.Environment;

/**
 * Javac copies compile-time constant values into each class that reads them. Editing a value here
 * therefore reaches only code that is recompiled against it; a separately compiled library would
 * keep the old value. Reading such a constant also does not initialize this class, while reading
 * PATH_QQCODE does.
 */
public class Constant {
    /**
     * Because this is a constant boolean, an if on ANTI_ALIAS is settled at compile time, so
     * setting it to false changes compiled callers rather than a run-time switch.
     */
    public static final boolean ANTI_ALIAS = true;
    public static final int DEFAULT_HINT_SIZE = 13;
    public static final int DEFAULT_VALUE_SIZE = 13;
    public static final int DEFAULT_UNIT_SIZE = 13;
    /**
     * Under Android's Canvas arc convention, 0 degrees points to three o'clock and angles grow
     * clockwise. A start of 270 therefore lands at twelve o'clock, and the 360 sweep on the next
     * line is one full turn.
     */
    public static final int DEFAULT_START_ANGLE = 270;
    public static final int DEFAULT_SWEEP_ANGLE = 360;
    /**
     * DEFAULT_VALUE 50 over DEFAULT_MAX_VALUE 100 is a ratio of 0.5, which is 180 degrees of the
     * 360 default sweep. Watch the order of int arithmetic: 50 / 100 * 360 gives 0, while 360 * 50
     * / 100 multiplies first and gives 180.
     */
    public static final int DEFAULT_VALUE = 50;
    public static final int DEFAULT_MAX_VALUE = 100;
    public static final int DEFAULT_ARC_WIDTH = 15;

    /**
     * No unit is attached to this int; the API that receives it decides what 1000 means, so any
     * caller passing it elsewhere must agree on that unit.
     */
    public static final int DEFAULT_ANIM_TIME = 1000;

    /**
     * DEFAULT_SIZE and DEFAULT_WAVE_HEIGHT are plain ints with no unit here; 40 against 150 is
     * about 27 percent of the default size.
     */
    public static final int DEFAULT_SIZE = 150;
    public static final int DEFAULT_WAVE_HEIGHT = 40;

    /**
     * MINPAGESIZE 6 is below PAGESIZE 10. As a worked case, 25 items fill two pages of 10 with 5
     * left over, or four pages of 6 with 1 left over.
     */
    public static final int MINPAGESIZE = 6;
    public static final int PAGESIZE = 10;
    /**
     * From here on most String fields are key names, not the data itself. Changing a value means
     * code that reads under the new name finds nothing written under the old one. Renaming only
     * the Java field changes nothing at run time.
     */
    public static final String SPF_USER_GUID = "guiduser";
    public static final String SPFVIDEONO = "spfvideono";
    public static final String SPFVIDEONO_ISOFF = "isoff";

    /**
     * These three keys are separate strings; each counter lives under its own name, so resetting
     * one leaves the other two untouched.
     */
    public static final String CLOSE_VISIT_NUM = "close_visit_num";
    public static final String COUNT_VISIT_NUM = "count_visit_num";
    public static final String CONTINUE_VISIT_NUM = "continue_visit_num";

    public static final String HOME_AD_CANCEL_TIME = "homeadcanceltime";

    public static final String VISIT_SWITCH = "visit_switch";

    public static final String UPYUNKEY = "YOUR_UPYUN_KEY";


    public static final String LOOK_FREE_PLAY = "look_free_play";

    public static final String LEFT_DAY = "left_day";

    public static final String ORDER_NOLOGIN_BROWSE = "order_nologin_browse";
    public static final String ORDER_NOLOGIN_BROWSEDATA = "order_nologin_browsedata";

    public static final String SHANG_HU_URL = "shangHuUrl";
    /*===============  KSGP=天天模拟器  应用宝渠道 试册与登录协议阅读确认 START================*/
    public static final String SP_IS_CONFIRM_KSSH_GP = "sp_isconfirm_ksshgp";
    /*===============  KSKH=Kih燃了 应用宝渠道 试册与登录协议阅读确认 START================*/
    public static final String SP_IS_CONFIRM_KSSH_KH = "sp_isconfirm_ksshkh";
    /*===============  KSWZ=王者荣耀 应用宝渠道 试册与登录协议阅读确认 START================*/
    public static final String SP_IS_CONFIRM_KSSH_WZ = "sp_isconfirm_ksshwz";
    /*===============  KSKH=CF穿越火线 应用宝渠道 试册与登录协议阅读确认 START================*/
    public static final String SP_IS_CONFIRM_KSSH_CF = "sp_isconfirm_ksshcf";
    /*===============  KSKH=极速传奇 应用宝渠道 试册与登录协议阅读确认 START================*/
    public static final String SP_IS_CONFIRM_KSSH_SPEED = "sp_isconfirm_ksshspeed";

    public static final String SP_LOGIN_WXPLAIN = "sploginexplain";

    public static final String BROWSE_GID = "browse_gid";

    public static final String GAME_ID_STR = "game_id_str";
    public static final String SP_NAME_APP = "spnameapp";

    public static final String IS_SIGN = "is_sign";
    //好友推荐分享
    public static final String QQCODE_TYPE = "config";
    //文字分享
    public static final String FX_TYPE_TEXT = "fx_type_text";
    //游戏赛事首页弹窗
    public static final String NEW_FREE_POP_HAS_SHOW = "new_free_pop_has_show";
    //视频引导首页弹窗
    public static final String VIDEO_GUIDE_HAS_SHOW = "video_guide_has_show";

    /**
     * Not a compile-time constant: Environment.getExternalStorageDirectory() runs once, when
     * Constant is first initialized, and the result is frozen for the life of the process. The
     * value ends with a slash, so a caller appends a bare file name without adding a separator.
     * Because the expression depends on the Android runtime, touching this field first triggers
     * that call, and any failure surfaces as a class initialization error.
     */
    public static final String PATH_QQCODE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tencent/MobileQQ/artfilter/";

    public static final String RED_SOON_EXPIRE = "red_soon_expire";

    public static final String SP_VATYPE = "va_type";
    public static final String VIP_SCORE = "vip_score";


    public static final String SP_NAME_APP_CHATURL = "appchaturl";
    public static final String SP_NAME_APP_CHATURL_CS = "appchaturl_cs";
    //添加第三方聊天工具的 聊天链接
    public static final String SP_NAME_APP_CHATURL_SAO = "appchaturl_sao";

    /**
     * Each guid key here has its own distinct value, for example ksguid versus ksguid_new_ks, so
     * data written under one is never read back through another.
     */
    public static final String SP_NAME_APP_KSGUID = "ksguid";
    public static final String SP_NAME_APP_KSGUIDNEW = "ksguid_new_ks";
    public static final String SP_NAME_APP_MWGUIDNEW = "mwguid_new";
    public static final String SP_NAME_APP_PCGUIDNEW = "pcguid_new";
    public static final String SP_NAME_APP_YCSHGUIDNEW = "ycshguid_new";
    public static final String SP_NAME_APP_FLR = "appflr";
    //是否开启新手机号码验证登陆的 规则
    public static final String SP_NAME_APP_VAISBINDKS = "vaisbingks";
    //接单中心，新手引导
    public static final String SP_USER_KSSH_ORDERDETAILS_GUIDSIMG = "orderdetails_guides_index";
    //求租成功的时候，新手指引
    public static final String SP_USER_KSSH_ORDERSUCCESS_GUIDSIMG = "ordersuccess_guides_index";
    public static final String SP_USER_KSSH_AUTOLOGIN_DIALOG = "autologin_dialog";
    public static final String SP_NAME_APP_ISFIRST = "isfirst";

    public static final String LIMIT_RED_PACKET = "limitredpacket";
    public static final String SP_NAME_APP_SPLASH_IMAGE = "splash_image";
    public static final String SP_NAME_APP_SPLASH_AD_IMAGE = "splash_ad_image";


    public static final String SP_NAME_APP_NEWGAMEOPEN = "newgameopen";
    /**
     * 登录开关
     */
    public static final String JPUSH_LOGIN_SWITCH = "jpush_login_switch";
    /**
     * 充值红包开关
     */
    public static final String SP_NAME_APP_RECHARGEHB_SWITCH = "rechargehb_switch";
    /**
     * 充值红包信息
     */
    public static final String SP_NAME_APP_RECHARGEHB_MSG = "rechargehb_msg";
    /**
     * 是否已登录成功的 充值红包msg
     */
    public static final String RECHARGEHB_LOGIN = "rechargehb_login";
    /**
     * 未登录成功的 充值红包msg
     */
    public static final String RECHARGEHB_NOTLOGIN = "rechargehb_notlogin";
    /*首页AD*/
    public static final String HOME_AD = "home_ad";
    /**
     * Each of these switch keys is its own literal string; equal-looking names elsewhere, such as
     * LUCK_LIMIT_SWITCH at the end, use different values.
     */
    public static final String CARD_STATUS = "card_status";
    public static final String CARD_SWITCH = "card_switch";
    public static final String LUCK_SWITCH ="luck_switch" ;

    /**
     * 我的租用的ID
     */
    public static final String SP_NAME_USER_USERID = "spnameuseruserid";
    /**
     * Most values in this run begin with the text spnameuser, which matches SP_NAME_USER. Some do
     * not, such as default_password, haszhidao, spnamewithdrawalnum and spnamewifivideoswitch. Do
     * not assume the field prefix tells you the string.
     */
    public static final String SP_NAME_USER_ID = "spnameuserid";
    public static final String SP_NAME_USER_ADDRESS = "spnameuseraddress";
    /**
     * Key strings are case-sensitive, so spnameuseralipayNum and spnameuseralipaynum would be two
     * different keys; keep the exact casing.
     */
    public static final String SP_NAME_USER_ALIPAYNUM = "spnameuseralipayNum";
    public static final String SP_NAME_USER_AUTOMSGSWITCH = "spnameuserautomsgswitch";
    public static final String SP_NAME_USER_BAN_SAY = "spnameuser_ban_say";
    public static final String SP_NAME_USER_BEKILLMSG = "spnameuserbekillmsg";
    public static final String SP_NAME_USER_BIRTHDAY = "spnameuserbirthday";
    public static final String SP_NAME_USER_BLACKNUM = "spnameuserblacknum";
    public static final String SP_NAME_USER_BUYLEVEL = "spnameuserbuyLevel";
    public static final String SP_NAME_USER_CANCELRATE = "spnameusercancenrate";
    public static final String SP_NAME_USER_CAN_SAY = "spnameuser_can_say";
    public static final String SP_NAME_USER_CAN_SAY_MSG = "spnameuser_can_say_msg";
    public static final String SP_NAME_USER_CLEARLOLPRICE = "spnameuserclearlolprice";
    public static final String SP_NAME_USER_COMPAINTSMS = "spnameusercomplaintsms";
    public static final String SP_NAME_USER_DEFAULTPASSWORD = "default_password";
    public static final String SP_NAME_USER_FORSALESMS = "spnameuserforsalesms";
    public static final String SP_NAME_USER_FRIEND_MSG = "spnameuser_friend_msg";
    public static final String SP_NAME_USER_HASALIPAY = "spnameuserhasalipay";
    public static final String SP_NAME_USER_HASIDCARD = "spnameuserhasidcard";
    public static final String SP_NAME_USER_HASPASSWORDPAY = "spnameuserhaspasswordpay";
    public static final String SP_NAME_USER_HASPHONE = "spnameuserhasphone";
    public static final String SP_NAME_USER_HASVERIFYPAY = "spnameuserhasverifypay";
    public static final String SP_NAME_USER_HASWXBIND = "spnameuserhaswxbind";
    /**
     * Though grouped with user fields, this value is haszhidao, with no spnameuser text in front.
     */
    public static final String SP_NAME_APP_HASZHIDAO = "haszhidao";
    public static final String SP_NAME_USER_HEADPICURL = "spnameuserheadpicurl";
    public static final String SP_NAME_USER_HIDEPASS = "spnameuserhidepass";
    public static final String SP_NAME_USER_IDCARD = "spnameuseridcard";
    public static final String SP_NAME_USER_IS_RECEIVE_PM = "spnameuser_is_receive_pm";
    public static final String SP_NAME_USER_JKXRZ = "spnameuserjkxauthname";
    public static final String SP_NAME_USER_JKXUSERDJ = "spnameuserjkxuserdj";
    public static final String SP_NAME_USER_JKX_JKXCFD = "spnameuser_jkx_cfd";
    public static final String SP_NAME_USER_JKX_MONEY = "spnameuser_jkx_money";
    public static final String SP_NAME_USER_JKX_VIPDAY = "spnameuser_jkx_vip_day";
    public static final String SP_NAME_USER_KILLINFO = "spnameuserkillinfo";
    public static final String SP_NAME_USER_LATITUDE = "spnameuserlatitude";
    public static final String SP_NAME_USER_LOGINED = "spnameuserlogined";
    public static final String SP_NAME_USER_LOLRUN = "spnameuserlolrun";
    public static final String SP_NAME_USER_LONGITUDE = "spnameuserlongitude";
    public static final String SP_NAME_USER_NEWHONGBAOMESSAGE = "spnameusernewhongbaomessage";
    public static final String SP_NAME_USER_NEWHONGBAOSTATUS = "spnameusernewhongbaostatus";
    public static final String SP_NAME_USER_NICKNAME = "spnameusernickname";
    public static final String SP_NAME_USER_PHONE = "spnameuserphone";
    public static final String SP_NAME_USER_PRAISE_MSG = "spnameuser_praise_msg";
    public static final String SP_NAME_USER_PUSHSWITCH = "spnameuserpushswitch";
    public static final String SP_NAME_USER_QQ = "spnameuserqq";
    public static final String SP_NAME_USER_READ_NUM = "spnameuser_read_num";
    public static final String SP_NAME_USER_REALNAME = "spnameuserrealname";
    public static final String SP_NAME_USER_REGISTERJPUSH = "spnameuserregisterjpush";
    public static final String SP_NAME_USER_RENTSMS = "spnameuserrentsms";
    public static final String SP_NAME_USER_RENTVERIFY = "spnameuserrentverify";
    public static final String SP_NAME_USER_REVIEW_MSG = "spnameuser_review_msg";
    public static final String SP_NAME_USER_SAFELEVEL = "spnameusersafelevel";
    public static final String SP_NAME_USER_SALELEVEL = "spnameusersaleLevel";
    public static final String SP_NAME_USER_SEX = "spnameusersex";
    public static final String SP_NAME_USER_SUBSCRIBE_MSG = "spnameuser_subscribe_msg";
    public static final String SP_NAME_USER_TSWX = "spnameuserfortswx";
    public static final String SP_NAME_USER_USERMONEY = "spnameusermoney";
    public static final String SP_NAME_USER_WITHDRAW_NUM = "spnamewithdrawalnum";
    public static final String SP_NAME_USER_XJWX = "spnameuserforxjwx";
    public static final String SP_NAME_USER_XZWX = "spnameuserforxzwx";
    public static final String SP_NAME_USER_ZCJS = "spnameuserzcjs";
    public static final String SP_NAME_USER_ZHCANCEL = "spnameuserzhcancel";
    public static final String SP_NAME_USER_ZLWX = "spnameuserforzlwx";
    public static final String SP_NAME_WIFIVIDEO_SWITCH = "spnamewifivideoswitch";

    public static final String SP_NAME_APP_TENANTLEASE_ORDER_ADSWITCH = "apptenantleaseorderadswitch";
    public static final String SP_NAME_APP_TENANTLEASE_ORDER_ADIMAGE = "apptenantleaseorderadimage";
    public static final String SP_NAME_APP_TENANTLEASE_ORDER_ADCANCELTIME = "apptenantleaseorderadcanceltime";
    public static final String SP_NAME_APP_TENANTLEASE_ORDER_ADTITLE = "apptenantleaseorderadtitle";
    public static final String SP_NAME_APP_TENANTLEASE_ORDER_ADTOURL = "apptenantleaseorderadtourl";

    /**
     * Written as a separate literal, not used to build the SP_NAME_USER_ values above. Editing it
     * changes none of them.
     */
    public static final String SP_NAME_USER = "spnameuser";
    /**
     * Package names are exact, case-sensitive identifiers on Android; a lookup with any other
     * casing or spelling finds no match.
     */
    public static final String PACKAGE_NAME_KH = "com.tencent.KiHan";
    public static final String PACKAGE_NAME_CF = "com.tencent.tmgp.cf";
    public static final String PACKAGE_NAME_SG = "com.tencent.tmgp.sgame";
    /**
     * Plain file name strings whose field suffixes line up with the PACKAGE_NAME_ fields above:
     * KH, CF, and SGAME alongside SG.
     */
    public static final String APK_NAME_KH = "Kihan_v1.33.19.6-06131105_release.apk";
    public static final String APK_NAME_CF = "tmcf_v1.1-06141337_release.apk";
    public static final String APK_NAME_SGAME = "sgame_v1.0.1-06181409_release.apk";

    /**
     * The class-name string on the next line starts with this package string. Together they form a
     * package-plus-class pair, the form that Intent.setClassName(packageName, className) takes.
     */
    public static final String AUROLOGIN_PACKAGENAME = "com.callenix.officialautologin";
    public static final String AUROLOGIN_CLASSNAME = "com.callenix.officialautologin.SplashActivity";
    public static final String AUTO_GET_WZRY_SCORE = "auto_get_wzry_score";

    /**
     * Only the two codes 1 and 2 exist in this family; any other int is outside it.
     */
    public static final int COMPLAINT_TYPE = 1;
    public static final int APPEAL_TYPE = 2;

    /**
     * Action strings must match exactly on both sides wherever they are compared. Sharing these
     * constants, rather than retyping the text, keeps sender and receiver in step.
     */
    public static final String ACTION_CLOSE_UNQQ = "action_close_unqq";
    public static final String ACTION_ACCESSBILITY_STATISTICS = "action_accessbility_statistics";
    public static final String ACTION_MEMORY_STATISTICS = "action_memory_statistics";
    public static final String ACTION_LISTEN_MINE_MONEY = "action_listen_mine_money";

    public static final String ACTION_CLOSE_AUTOTOAST = "action_close_autotoast";

    /**
     * The field is named for delete-collect, but its value is action_listen_delete_collect. Any
     * code matching on the raw text must use that value.
     */
    public static final String ACTION_DELETE_COLLECT = "action_listen_delete_collect";

    /**
     * The goods status family spans -1 to -4 and then 0, 1, 2 and 21. A range test such as status
     * > 0 admits 1, 2 and 21, while status < 0 admits the four codes here.
     */
    public static final int GOODS_STATUS_FROMSALE = -1;
    public static final int GOODS_STATUS_AUDITTING = -2;
    public static final int GOODS_STATUS_AUDITFAILURE = -3;
    public static final int GOODS_STATUS_DEL = -4;

    public static final int GOODS_STATUS_RENTTING = 1;
    public static final int GOODS_STATUS_COMPLAINT = 2;
    /**
     * Zero is also the value Java gives an int field that was never assigned, so an uninitialized
     * status reads the same as GOODS_STATUS_RENTBEFORE.
     */
    public static final int GOODS_STATUS_RENTBEFORE = 0;
    /**
     * Although LOGIN_TYPE_QQ below also reads 21, it is a String. Compare it with equals, and
     * never against this int code without converting.
     */
    public static final int GOODS_STATUS_BUYCLOCK=21;
    /**
     *登录方式
     * 21-QQ手Q登录
     */
    public static final String LOGIN_TYPE_QQ = "21";

    /**
     *登录方式
     *23-微信登录
     */
    public static final String LOGIN_TYPE_WECHAT = "23";

    /**
     * Codes 1 to 4 overlap with RENT_WAY_, COMPLAINT_TYPE and ORDER_STATUS_ values, so a bare int
     * cannot tell which family it came from; the caller must know that.
     */
    public static final int ORDER_TYPE_TODAY = 1;
    public static final int ORDER_TYPE_RENT = 2;
    public static final int ORDER_TYPE_LEASE = 3;
    public static final int ORDER_TYPE_LEASE_ACCOUNT=4;

    /**
     * Three codes, 1 to 3. These are separate from ORDER_TYPE_, even where the numbers match.
     */
    public static final int RENT_WAY_NOW = 1;
    public static final int RENT_WAY_BESPEAK = 2;
    public static final int RENT_WAY_ALL = 3;

    /**
     * Order status codes run without gaps from 0 to 8, so a switch covering them all has nine
     * cases. As with goods status, an unassigned int field reads 0, which here equals
     * ORDER_STATUS_NORMAL.
     */
    public static final int ORDER_STATUS_NORMAL = 0;
    public static final int ORDER_STATUS_COMPLAINING = 1;
    public static final int ORDER_STATUS_COMPLETE = 2;
    public static final int ORDER_STATUS_REVOKE = 3;
    public static final int ORDER_STATUS_CANCELAPPOINTMENT = 4;
    public static final int ORDER_STATUS_DEPOSITSUCCESS = 5;
    public static final int ORDER_STATUS_APPEALSUCCESS = 6;
    public static final int ORDER_STATUS_APPEALFAIL = 7;
    public static final int ORDER_STATUS_APPEALING = 8;


    /**
     * A key name, not a flag value. The state it names lives wherever code stores data under this
     * string.
     */
    public static final String ORDER_IS_GUARD = "order_is_guard";

    //充值订单
    public static final String SP_NAME_APP_ALI_RECHARGE = "appalirecharge";
    public static final String SP_NAME_APP_BACK_FREE = "appbackfeeswitch";

    //升级APK记录
    public static final String SP_NAME_APP_UPDATE_APKFILE_MD5 = "apk_file_md5";

    //是否第一次询问隐私协议
    public static final String SP_NAME_APP_PRIVACY = "isPrivacyFirst";

    //消息未读数
    public static final String SP_NAME_APP_GETMSGNUM_URL = "appgetmsgnumurl";
    //消息推送Token
    public static final String SP_NAME_APP_GETMSGNUM_TOKRN = "appgetmsgnumtoken";

    //我的免费账号ADSwitch
    public static final String SP_NAME_APP_MINE_ADSWITCH = "appmineadswitch";
    //我的免费账号ADimageurl
    public static final String SP_NAME_APP_MINE_ADIMAGE = "appmineadimage";
    //我的免费账号ADtourl
    public static final String SP_NAME_APP_MINE_ADTOURL = "appmineadtourl";
    //我的免费账号AD图片点击跳转标题栏
    public static final String SP_NAME_APP_MINE_ADTITLE = "appmineadtitle";



    //上次自动登录的订单ID
    public static final String SP_NAME_APP_LASTAUTOORDERID = "lastautologinorderid";

    //用户认证，会员结束时间
    public static final String SP_NAME_APP_USER_TOKEN_END_TIME = "token_end_time";
    //保障周期（天）
    public static final String SH_REMAIN_DAYS = "shRemainDays";
    //用户退出时清除缓存
    public static final String SP_NAME_APP_USER_COOKIE_SECURE = "cookie_secure_stamp";

    //===========================用户客服信息============================================================
    public static final String SP_NAME_APP_USER_SHANGKEFU_URL = "spnameappusershangkefuurl";
    /**
     * Unlike the neighbouring customer-service keys, this value does not begin with
     * spnameappusershangkefu. Its text is my_rent_account_inlet, so search for the value, not the
     * field prefix, when tracing it.
     */
    public static final String SP_NAME_APP_USER_SHANGKEFU_INLET = "my_rent_account_inlet";
    public static final String SP_NAME_APP_USER_SHANGKEFU_ACC = "spnameappusershangkefuacc";
    public static final String SP_NAME_APP_USER_SHANGKEFU_ACCE = "spnameappusershangkefuacce";
    public static final String SP_NAME_APP_USER_SHANGKEFU_S = "spnameappusershangkefus";
    public static final String SP_NAME_APP_USER_SHANGKEFU_AH5 = "spnameappusershangkefuah5";
    //===========================用户客服信息============================================================
    public static final String SP_CHECK_ORDER_GAME_PKG = "spcheckordergamepkg";

    //更换名称
    public static final String SP_CHANGE_REALNAME = "spchangerealname";

    //是否已实名认证
    public static final String SP_HAS_REALNAME = "sphasrealname";

    /**
     * These two status id keys differ in text, sp_checkrepair_status versus spcheckorderstatusid,
     * so the two records stay separate.
     */
    public static final String SP_CHECK_REPAIR_STATUS_ID = "sp_checkrepair_status";

    public static final String SP_CHECK_USER_PAY_PWD_TIME = "checkUserPayPwdTime";

    //是否弹窗显示QQ群提示
    public static final String SP_IS_SHOWQQQUN_SHOW = "sp_isshow_qqqunts";

    public static final String SP_IS_SHOW_PCORDER_NOTICE = "sp_is_pcorder_notts";

    public static final String SP_CHECK_ORDER_STATUS_ID = "spcheckorderstatusid";

    //待开租订单的游戏外号
    public static final String SP_CHECK_ORDER_UNCLOCK = "spcheckorderunclock";
    //第一次 开启快速开租的 提示
    public static final String SP_IS_SHOW_QUICK_NOTICE = "sp_is_showquick_notice";

    //======================临时token 常量和变量 start====================================================
    public static final String SP_FASTREBINDGID = "fastrebindgid";
    /**
     * Each temporary-token key is distinct. Note that fasttoken is a prefix of fasttoken_edit, yet
     * as whole strings they never compare equal.
     */
    public static final String SP_FASTREBINDHID = "fastrebindhid";
    public static final String SP_FASTTOKEN = "fasttoken";
    public static final String SP_FASTTOKENREEDIT = "fasttoken_edit";
    //======================临时token 常量和变量 end====================================================

    //======================勾选 提示求租页面的勾选浏览订单的 APP提示 start====================================================
    public static final String SP_NAME_APP_DSB = "appdsb";
    //======================勾选 提示求租页面的勾选浏览订单的 APP提示 end====================================================

    //======================10号楼优惠券的海报的连接 start====================================================
    public static final String SP_NAME_APP_10LX = "app10lx";
    //======================10号楼优惠券的海报的连接 end====================================================



    //======================供应限制   APP参数 开关 start====================================================
    public static final String BUG_LEVER_MATH = "buyLevelMath";
    /**
     * These two values use camel case, buyLevelMath and saleLevelMath. Because keys are
     * case-sensitive, lower-casing them would point at different entries.
     */
    public static final String SALE_LEVER_MATH = "saleLevelMath";
    //======================供应限制   APP参数 开关 end====================================================

    public static final String SP_NAME_USER_USERJMONEY = "spnameuserjmoney";
    /**
     * Value spnameusertoken; it is separate from the fast-token keys above and from
     * SP_NAME_APP_USER_TOKEN_END_TIME.
     */
    public static final String SP_NAME_USER_USERTOKEN = "spnameusertoken";
    public static final String SP_NAME_USER_VOICESWITCH = "spnameuservoiceswitch";

    //======================qq登录时，自动读取安全登录开关 START====================================================
    public static final String SP_NAME_APP_QQ_LOGIN_SAFE_SWITCH = "qqloginsafeswitch";
    //======================qq登录时，自动读取安全登录开关 END====================================================

    public static final String SP_GO_TO_APP_STORE = "gotoAppStore";

    //======================原始用户版本 天天模拟器 平台号============================================================
    public static final String APK_DOWNLOAD_PATCH_NUMBER = "apk_download_patch_number";

    /**
     * Field and value differ in wording, tencent_captcha_switch versus SP_NAME_APP_CAPTCHA_SWITCH.
     * Look up the literal when matching stored or sent data.
     */
    public static final String SP_NAME_APP_CAPTCHA_SWITCH = "tencent_captcha_switch";
    //======================原始用户版本 天天模拟器 平台号============================================================

    public static final String SP_NAME_APP_CHANNEL = "app_channel";

    //===========================VIP规则===开始 ===========================================================
    public static final String VIP = "vip";
    //===========================VIP规则===结束 ===========================================================

    public static final String IDENTITY_AUTH_SWITCH = "identity_auth_switch";

    //===========================搜索历史===========================================================
    public static final String SEARCHHISTORY = "searchhistory";
    /**
     * Four distinct history keys. SEARCHCIRCLEHISTORY and SEARCHCIRCLEHISTORYTWO keep separate
     * lists even though one value is the other plus two.
     */
    public static final String SEARCHGAMEHISTORY = "searchgamehistory";
    public static final String SEARCHCIRCLEHISTORY = "searchcirclehistory";
    public static final String SEARCHCIRCLEHISTORYTWO = "searchcirclehistorytwo";

    //===========================圈子发布草稿===========================================================
    public static final String CIRCLE_RELEASE_DRAFT = "circlereleasedraft";
    /**
     * The bare circlereleasedraft value is also the leading text of the four draft keys after it.
     * They are still separate, unequal strings, so clearing one leaves the others in place.
     */
    public static final String CIRCLE_RELEASE_DRAFT_TITLE = "circlereleasedrafttitle";
    public static final String CIRCLE_RELEASE_DRAFT_CONTENT = "circlereleasedraftcontent";
    public static final String CIRCLE_RELEASE_DRAFT_DIS_CONTENT = "circlereleasedraftdiscontent";
    public static final String CIRCLE_RELEASE_DRAFT_TYPE = "circlereleasedrafttype";
    public static final String CIRCLE_ZF_CONTENT = "circlezfcontent";
    /**
     * This value is circlezfid, not circlezftzid. Its text differs from its field name, so use the
     * constant rather than retyping it.
     */
    public static final String CIRCLE_ZF_TZID = "circlezfid";

    /**
     * 抽奖记录显示开关
     */
    public static final String LUCK_LIMIT_SWITCH = "luck_limit_switch";;

}
