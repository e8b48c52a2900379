/*
 * Holds every server address the app uses, as public static String fields. Two bases, SERVER_URL
 * and DLSERVER_URL, are picked from App.IS_DEBUG, and almost every other field is one of those
 * bases followed by a relative path. The boost-service block uses DLSERVER_URL; everything else
 * uses SERVER_URL. Because those derived fields are not compile-time constants, Java computes them
 * once, top to bottom, when Api is first initialized, and they never change after that. A few
 * fixed literal addresses skip the debug switch, and callers append their own values to the fields
 * that end in "?", "=" or "/".
 */
package com.callenix.zuhaowan;

/**
 * A static holder with no methods and no declared constructor, so instances carry no state.
 * Reading any non-constant field, such as SERVER_URL or POST_LOGIN, triggers class initialization,
 * which runs the field initializers in textual order. Reading a literal-only constant such as
 * FINAL_SERVER does not trigger it, because javac copies that value into the calling class at
 * compile time. Changing such a literal therefore takes effect in a caller only after that caller
 * is recompiled too.
 */
public class Api {
    /**
     * The production base for the main service. It ends in "/" because the derived fields append
     * paths with no leading separator. With IS_DEBUG false, POST_LOGIN becomes this value followed
     * by "Appv2/Login/loginNew", with no extra slash between them. Dropping the trailing "/" here
     * would join the host and "Appv2" into a single path segment for every endpoint built on it.
     */
    public static final String FINAL_SERVER = "https://www.rentapp.example/";
    /**
     * The debug base for the main service. It differs from FINAL_SERVER in host and names an
     * explicit port, and it also ends in "/" so the same relative paths can be appended unchanged.
     * It only takes effect through SERVER_URL. Fields that spell out a full literal address, such
     * as GET_PATCH or CS_URL, ignore it.
     */
    public static final String TEST_SERVER = "https://www1.rentapp.example:93/";//测试地址

    /**
     * 代练请求地址
     */
    public static final String FINAL_DLSERVER = "https://www.boostservice.example/";//正式
    /**
     * Both boost-service bases use https, like the main server bases. They also end in "/"
     * for the same concatenation reason as FINAL_SERVER.
     */
    public static final String TEST_DLSERVER = "https://boost.rentapp.example/";//测试

    /**
     * The base used by every field below that starts from SERVER_URL. Its value is chosen from
     * App.IS_DEBUG at Api's initialization. It is not final, so other code may reassign it. Fields
     * already built from it keep the old base, though: after init, setting SERVER_URL =
     * TEST_SERVER leaves POST_LOGIN pointing at FINAL_SERVER if that was chosen first. This
     * declaration must stay above every field that reads Api.SERVER_URL. A qualified forward read
     * sees null, and concatenation would then yield "null" followed by the path.
     */
    public static String SERVER_URL = App.IS_DEBUG ? TEST_SERVER : FINAL_SERVER;
    /**
     * The same debug selection as SERVER_URL, applied to the boost-service pair. Only the fields
     * in the boost block read it. A debug build therefore sends main-service calls to TEST_SERVER
     * and boost calls to TEST_DLSERVER together, and the code offers no mixed setting. Like
     * SERVER_URL, it is mutable, and later changes do not reach fields already concatenated from
     * it.
     */
    public static String DLSERVER_URL = App.IS_DEBUG ? TEST_DLSERVER : FINAL_DLSERVER;

      /**
       * A full literal address, separate from SERVER_URL, that uses plain http, a numeric host and
       * an explicit port. Since it does not read App.IS_DEBUG, the choice between it and GET_PATCH
       * is left to whoever reads these two fields. The suffix "Appv2/Index/checkHotUpdate" is the
       * same in both.
       */
      public static final String GET_PATCH_Test = "http://203.0.113.35:9090/Appv2/Index/checkHotUpdate";//热修复Tinker地址
        /**
         * The literal spells out the same host as FINAL_SERVER rather than concatenating it. It
         * therefore stays on the production host even when SERVER_URL points at TEST_SERVER. Being
         * a compile-time constant, it is copied into callers, so editing it requires recompiling
         * them.
         */
        public static final String GET_PATCH = "https://www.rentapp.example/Appv2/Index/checkHotUpdate";
    //客服地址
    public static final String CS_URL = "https://support.rentapp.example/im/text/dFsK64a5h294wD85.html";
    //免费体验说明
    public static final String URL_FREE_ECPERIENCE_NOTICE = "http://www.rentapp.example/News/accountdetail.html";
    //腾讯实名认证
    public static final String URL_TENCENT_AUTH = "https://zhen.qq.com/act/authenticate/sy.html";
    //邮箱验证码帮助
    public static final String WEB_EMAILCODE_URL = "https://www.rentapp.example/help/1149.html";
    /**登录注册*/
    //启动页
    public final static String GET_STARTPIC = SERVER_URL+"Appv2/Index/getStartPic";
    //获取验证码
    public final static String POST_SMSCODE_NEW = SERVER_URL+"Appv2/Register/getRegSmsCodeNew";
    //一键注册/登录
    public final static String POST_REGISTER = SERVER_URL+"Appv2/Register/quickLoginRegNew";
    /**
     * A register path in the same Register controller as POST_REGISTER, but with a different
     * action ("registerNew" versus "quickLoginRegNew"). With IS_DEBUG false it resolves to
     * FINAL_SERVER + "Appv2/Register/registerNew".
     */
    public final static String POST_REGISTERNEW = SERVER_URL+"Appv2/Register/registerNew";
    //登录
    public final static String POST_LOGIN = SERVER_URL+"Appv2/Login/loginNew";
    //QQ、微信登录（旧版登录页 ui.login.activity.LoginActivity；与 ApiUrls.qqLoginUrl / wxLoginUrl 同一地址）
    public final static String POST_LOGIN_QQ = SERVER_URL+"Appv2/Login/qqLogin";
    /**
     * The WeChat counterpart of POST_LOGIN_QQ in the Login controller. The newer login block below
     * defines POST_NEWWXLOGIN with action "wxLoginV2". That is a distinct path, so the two fields
     * are not interchangeable, and changing one leaves the other as it is.
     */
    public final static String POST_LOGIN_WECHAT = SERVER_URL+"Appv2/Login/wxLogin";
    //一键登陆绑定获取绑定信息
    public final static String POST_BINDINFO = SERVER_URL+"Appv2/Login/quickLoginGetUserInfo";
    //一键登陆绑定
    public final static String POST_THIRD_BINDING = SERVER_URL+"Appv2/Login/quickLoginBind";
    //一键登陆注册并绑定
    public final static String POST_THIRD_REGISTER = SERVER_URL+"Appv2/Register/quickLoginReg";
    //扫码登录
    public final static String POST_LOGIN_SCAN = SERVER_URL+"Appv2/Login/codeLoginCheck";

    /** 首页 */
    public final static String GET_HOME_ALL =  SERVER_URL+"Appv2/Index/multiRequestNew";
    //首页公告预显示.
    public final static String GET_NOTICE_INDEX = SERVER_URL+"Appv2/Index/getIndexNotice";
    //首页开关适配
    public final static String GET_SWITCHERSET = SERVER_URL+"appv2/SwitchersSet/get";
    //获取活动列表
    public final static String GET_ACTIVITY_INDEX = SERVER_URL+"appv3/activity/index";

    //首页出售推荐
    public final static String GET_SALE_RECOMMEND = SERVER_URL+"Appv2/SaleSearch/getSaleRecommend";


    /**
     * 公告
     */
    //列表
    public final static String POST_NOTICE_LIST = Api.SERVER_URL+"Appv2/Index/getNoticeList";
    //详情
    public final static String POST_NOTICE_DETAIL = Api.SERVER_URL+"Appv2/Index/getNoticeDetail";
    /**新的公告*/
    public final static String POST_NOTICEROLL_NEWNOTICE = Api.SERVER_URL+"Appv2/NoticeRoll/newNotice";
    /**
     * Pairs with POST_NOTICEROLL_NEWNOTICE in the NoticeRoll controller: one path lists new
     * notices and this one fetches a detail. Both sit apart from the Index-controller pair
     * POST_NOTICE_LIST and POST_NOTICE_DETAIL, so the two notice families resolve to different
     * addresses.
     */
    public final static String POST_NOTICEROLL_NOTICEDETAIL = Api.SERVER_URL+"Appv2/NoticeRoll/noticeDetail";

    /**
     * 游戏
     */
    //推荐的游戏/热门游戏
    public final static String GET_GAME_LIST = Api.SERVER_URL+"Appv2/Index/getGameList";
    //获取免费云游游戏
    public final static String GET_FREE_GAME_LIST = Api.SERVER_URL+"Appv2/Index/getFreeGameList";
    //大区列表
    public final static String GET_GAME_ZONE = Api.SERVER_URL+"Appv2/Index/getGameZone";
    //服务器列表
    public final static String GET_GAME_SERVER = Api.SERVER_URL+"Appv2/Index/getGameServer";
    //热门游戏
    public final static String GET_GAME_LIST_HOT = Api.SERVER_URL+"Appv2/Index/getHotGameListNew";
    //分类游戏
    public final static String GET_GAME_LIST_ByCate = Api.SERVER_URL+"Appv2/Index/getGameListByCate";
    //获取最新视频
    public final static String GET_MOVE_LIST = Api.SERVER_URL+"Appv2/Index/getVideoList";
    //精品热门游戏
    public final static String GET_GAME_LIST_BEST = Api.SERVER_URL+"Appv2/Index/getBestGameList";
    /**账号列表*/
    //账号列表
    public final static String POST_RENT_SEARCH = Api.SERVER_URL+"Appv2/Search/searchRent";
    //账号详情
    public final static String POST_RENT_DETAIL = Api.SERVER_URL+"Appv2/Search/actRentDetailNew";
    //账号详情页面
    public final static String GET_RENT_DETAIL_VIEW = Api.SERVER_URL+"Appv2/Search/actRentDetailViewNew?id=";
    //体验帐号
    public final static String POST_RENT_DETAIL_FREE = Api.SERVER_URL+"Appv2/Search/actDetailRentFree";
    //分享内容&链接
    public final static String POST_RENT_EXSHARE_URL = Api.SERVER_URL+"Appv2/Rent/getExshareUrl";
    //获取优惠券体验券内容
    public final static String POST_EXPERIENCE_TICKET = Api.SERVER_URL+"appv3/user/freeTrialCoupon";
    //获取h5的url shareId
    public final static String GET_HELPACR_SHARE_ID = Api.SERVER_URL+"/m/xcx/Helpact/getShareId";
    /**
     * 租号体验
     */
    //获取用户体验次数
    public final static String POST_RENT_USER_TASTENUM = Api.SERVER_URL+"Appv2/Rent/getUserTasteNum";
    //创建体验订单
    public final static String POST_RENT_TASTE_ORDERADD = Api.SERVER_URL+"Appv2/Rent/tasteOrderAdd";


    /**account_constract 租号详情*/
    //account_constract 租号详情
    public final static String POST_RENT_DETAILVIEW = Api.SERVER_URL+"Appv2/Search/actRentDetailView/id/";
    //租号评价
    public final static String POST_APPRAISELIST = Api.SERVER_URL+"Appv2/Search/getAppraiseListNew";

    /**
     * Collect
     */
    //添加账号到收藏夹
    public final static String POST_COLLECT = Api.SERVER_URL+"Appv2/Account/addCollect";
    //租号
    public final static String POST_ORDER_ADD = Api.SERVER_URL+"Appv2/Rent/rentOrderAdd";


    /**
     * user
     */
    //个人中心首页
    public final static String POST_USER_INDEX = Api.SERVER_URL+"Appv2/User/index";
    //获取当日所有租号订单
    public final static String POST_ORDER_RENT_TODAY = Api.SERVER_URL+"Appv2/User/todayRentOrder";
    //账单
    public final static String POST_FINANCE_DETAIL = Api.SERVER_URL+"Appv2/User/financeDetail";
    //个人中心租号订单
    public final static String POST_ORDER_RENT = Api.SERVER_URL+"Appv2/User/rentOrder";
    //已订预约订单
    public final static String POST_ORDET_BESPEAK = Api.SERVER_URL+"Appv2/User/bespeakOrder";
    //个人租号订单详情
    public final static String POST_ORDER_DETAIL = Api.SERVER_URL+"Appv2/User/orderDetail";
    //发起租号投诉
    public final static String POST_ORDER_COMLAIN = Api.SERVER_URL+"Appv2/Rent/complainOrder";
    //用户留言
    public final static String POST_MESSAGE_LEAVE = Api.SERVER_URL+"Appv2/Message/leaveMessage";
    //用户留言列表
    public final static String POST_USER_MESSAGE_LIST = Api.SERVER_URL+"Appv2/Message/getUserMessage";
    //全部留言列表
    public final static String POST_ALL_MESSAGE_LIST = Api.SERVER_URL+"Appv2/Message/getAllMessage";
    //评价订单
    public final static String POST_APPRAISE = Api.SERVER_URL+"Appv2/User/appraise";
    //bug提交
    public final static String POST_BUG_SUBMIT = Api.SERVER_URL+"Appv2/Message/bugSubmit";
    //投诉上传图片
    public final static String POST_UPLOAD_PIC = Api.SERVER_URL+"Appv2/uploadPic/complainOrderPicNew";
    //热门搜索
    public final static String GET_HOT_SEARCH = Api.SERVER_URL+"Appv2/Index/hotSearchList";
    //取消订单
    public final static String POST_CANCEL_ORDER = Api.SERVER_URL+"Appv2/Rent/cancelOrder";
    //投诉留言分类
    public final static String POST_BUG_CLASS = Api.SERVER_URL+"Appv2/Message/getBugClass";

    /**
     * help
     */
    //帮助信息列表
    public final static String GET_HELPLIST = Api.SERVER_URL+"Appv2/help/helpList";
    //取消租号规则
    public final static String GET_RULE_CANCEL = Api.SERVER_URL+"Appv2/help/cancellatRule";
    //实名
    public final static String GET_HELP_SHSM = Api.SERVER_URL+"Appv2/Help/shsm";
    //快捷登录
    public final static String GET_HELP_QUICKLOGIN_NOTICE = Api.SERVER_URL+"Appv2/Help/help29";


    //新版消息中心
    //系统消息
    public final static String POST_SYS_MESSAGE = Api.SERVER_URL+"Appv3/SysMsg/msgList";
    //消息详情
    public final static String POST_MESSAGE_DETAIL = Api.SERVER_URL+"Appv3/SysMsg/msgInfo";
    //标记已读
    public final static String POST_MARK_MESSAGE = Api.SERVER_URL+"Appv3/SysMsg/msgRead";
    //删除
    public final static String POST_DEL_MESSAGE = Api.SERVER_URL+"Appv3/SysMsg/msgDel";
    //消息未读数量
    public final static String POST_UNREAD_MESSAGE = Api.SERVER_URL+"Appv2/User/getUnReadSysMessageCount";
    //社区消息未读数
    public final static String POST_INFO_NOTECOUNT = Api.SERVER_URL+"Appv2/Quan/getMesInfoNoteCount";


    /**
     * other
     */
    //首页功能图标
    public final static String GET_INDEX_PIC = Api.SERVER_URL+"Appv2/Index/getIndexPic";




    /**
     *个人中心
     */
    //基础信息修改
    public final static String POST_EDIT_BASEINFO = Api.SERVER_URL+"Appv2/User/editBaseInfo";
    //修改寻游信息
    public final static String POST_EDIT_XYINFO = Api.SERVER_URL+"Appv2/User/editXyUserInfo";
    //短信开关
    public final static String POST_EDIT_SMSSWITCH = Api.SERVER_URL+"Appv2/User/editSmsSwitch";
    //微信支付轮询地址
    public final static String POST_PAY_CHECKSTATUS = Api.SERVER_URL+"Appv2/Pay/payWay2";
    //拉咔支付宝微信获取链接
    public final static String POST_PAY_URL = Api.SERVER_URL+"Appv2/Pay/lakaPay";
    //拉咔信息
    public final static String POST_PAY_NATIVE = Api.SERVER_URL+"Appv2/Pay/pay";
    //拉咔查订单状态
    public final static String POST_PAY_CHECKALARM = Api.SERVER_URL+"Appv2/Pay/checkStatus";
    //拉咔微信
    public final static String POST_PAY_WX = Api.SERVER_URL+"Appv2/Pay/wxpayNotify";
    //拉咔查询支付结果
    public final static String POST_PAY_RESULT = Api.SERVER_URL+"Appv2/Pay/lakaPayResult";
    //提现获取银行类型
    public final static String POST_WITHDRAW_TYPE = Api.SERVER_URL+"Appv2/Funds/getBankList";
    //提现
    public final static String POST_WITHDRAW = Api.SERVER_URL+"Appv2/Funds/withDraw";
    //应用检测更新
    public final static String GET_APP_VERSION = Api.SERVER_URL+"Appv2/Index/checkUpdate";
    //账号收藏夹列表
    public final static String POST_COLLECTLIST = Api.SERVER_URL+"Appv2/User/getCollectList";
    //收藏夹删除
    public final static String POST_COLLECTDEL = Api.SERVER_URL+"Appv2/Account/delCollect";
    //投诉列表
    public final static String POST_COMPLAINLIST = Api.SERVER_URL+"Appv2/User/rentComplaintList";
    //投诉订单详情
    public final static String POST_COMPLAINDESC = Api.SERVER_URL+"Appv2/User/complainDetail";
    //租客订单自主结案
    public final static String POST_COMPLAINLISTSELFDEAL = Api.SERVER_URL+"Appv2/User/lessorSelfDealComplaint";
    //租出列表
    public final static String POST_ORDER_LEASE_LIST = Api.SERVER_URL+"Appv2/User/leaseOrder";
    //租出当日订单
    public final static String POST_ORDER_LEASE_LIST_TODAY = Api.SERVER_URL+"Appv2/User/leaseOrderToday";
    //出租总局数和出租收入
    public final static String POST_ACCOUNT_RENT_COUNT = Api.SERVER_URL+"Appv2/User/accountRentCount";
    //出租账号
    public final static String POST_ACCOUNT_RENT_LIST = Api.SERVER_URL+"Appv2/User/accountRentList";
    //出租设置
    public final static String POST_ACCOUNT_RENT_SET = Api.SERVER_URL+"Appv2/User/accountRentSet";

    //绑定身份证
    public final static String POST_BINDING_IDCARD = Api.SERVER_URL+"Appv2/User/identityAuth";
    //修改登录密码
    public final static String POST_PASSWORD_LOGIN_EDIT = Api.SERVER_URL+"Appv2/User/editLoginPass";
    //修改支付密码
    public final static String POST_PASSWORD_PAY_EDIT = Api.SERVER_URL+"Appv2/User/editPayPass";
    //设置支付密码
    public final static String POST_PAYPASSWORD_SET = Api.SERVER_URL+"Appv2/User/setPayPass";
    //绑定手机
    public final static String POST_BANDING_PHONE_SET = Api.SERVER_URL+"Appv2/User/setBindPhone";
    //修改手机绑定
    public final static String POST_BANDING_PHONE_EDIT = Api.SERVER_URL+"Appv2/User/editBindPhone";
    //绑定手机获取短信验证码
    public final static String POST_SMSCODE_BINDINGPHONE = Api.SERVER_URL+"Appv2/User/getBindPhoneSmsCode";
    //身份验证获取短信验证码
    public final static String POST_GETBINDING_SMSCODE = Api.SERVER_URL+"Appv2/User/mpSendSms";
    //身份验证短信验证码校验（变更手机）
    public final static String POST_MODITY_SMSCODE = Api.SERVER_URL+"Appv2/User/modifyPhoneStep1";
    //绑定新手机（变更手机）
    public final static String POST_PHONE_BINDING = Api.SERVER_URL+"Appv2/User/modifyPhoneStep2";

    //绑定支付宝
    public final static String POST_BINDING_ALIPAY = Api.SERVER_URL+"Appv2/User/setBindAlipay";
    //绑定支付宝获取短信验证码
    public final static String POST_SMSCODE_BINDINGALIPAY = Api.SERVER_URL+"Appv2/User/getBindAlipaySmsCode";
    //解绑支付宝
    public final static String POST_UNBOUND_ALIPAY = Api.SERVER_URL+"Appv2/User/delBindAplipay";
    //修改头像
    public final static String POST_AVATAR_EDIT = Api.SERVER_URL+"Appv2/User/editHeadImg";
    /**
     * Sits under the UploadPic controller, like UPLOAD_INSURANCE_IMAGE. POST_AVATAR_EDIT above
     * sits under User. The two avatar fields are therefore separate addresses, and this file sets
     * no order in which callers use them.
     */
    public final static String POST_AVATAR_UPLOAD = Api.SERVER_URL+"Appv2/UploadPic/headImgPicNew";

    //订单续租
    public final static String POST_ORDER_RELET = Api.SERVER_URL+"Appv2/Rent/rentOrderRelet";
    //订单续租提交
    public final static String POST_ORDER_RELETDO = Api.SERVER_URL+"Appv2/Rent/rentOrderReletDo";
    //查看截图
    public final static String POST_VIEW_SCREEN_SHOT = Api.SERVER_URL+"Appv2/User/viewScreenShot";
    //同意前台申请方案
    public final static String POST_AGREE_TSDEAL = Api.SERVER_URL+"Appv2/User/agreeTsDeal";
    //不同意前台申请方案
    public final static String POST_DISAGREE_TSDEAL = Api.SERVER_URL+"Appv2/User/disagreeTsDeal";
    //租出订单详情
    public final static String POST_LIST_ORDER_DETAIL = Api.SERVER_URL+"Appv2/User/leaseOrderDetail";
    //取消租号订单 卖家
    public final static String POST_CANCEL_ORDER_SALER = Api.SERVER_URL+"Appv2/Rent/cancelOrderSaler";
    //加入黑名单
    public final static String POST_ADD_BLACKLIST = Api.SERVER_URL+"Appv2/Account/addBlackList";
    //卖家自主改订单状态（卖家单方面终止用）
    public final static String POST_SELLERSELF_DEAL = Api.SERVER_URL+"Appv2/User/sellerSelfDeal";
    //商户下线
    public final static String POST_OFFLINE = Api.SERVER_URL+"Appv2/User/offline";

    //账号管理 开启出租帐号
    public final static String POST_ACCOUNT_ONRENT = Api.SERVER_URL+"Appv2/Account/onRent";
    //账号管理 出租账号下架
    public final static String POST_ACCOUNT_OFFRENT = Api.SERVER_URL+"Appv2/Account/offRent";
    //卖家设置违规取消百分比
    public final static String POST_SAVE_RENTCANCEL_PERCENT = Api.SERVER_URL+"Appv2/User/saveRentCancelPercent";
    //账号出租详情
    public final static String POST_ACCOUNT_RENTDETAIL = Api.SERVER_URL+"Appv2/User/accountRentDetail";
    //取消黑名单
    public final static String POST_DEL_BLACKLIST = Api.SERVER_URL+"Appv2/Account/delBlackList";
    //理赔帐号列表
    public final static String POST_CLAIMLIST = Api.SERVER_URL+"Appv2/User/claimList";
    //理赔帮助信息
    public final static String GET_HELP_BAO = Api.SERVER_URL+"Appv2/Help/help14";
    //理赔帮助信息
    public final static String GET_HELP_PEI = Api.SERVER_URL+"Appv2/Help/help28";
    //续保
    public final static String POST_INSURANCE_RENEW = Api.SERVER_URL+"Appv2/Account/renewInsurance";
    //开通保险
    public final static String POST_INSURANCE_OPEN = Api.SERVER_URL+"Appv2/Account/buyInsurance";
    //理赔提交
    public final static String POST_INSURANCE_SUBMIT = Api.SERVER_URL+"Appv2/Account/insuranceClaimDo";
    //图片上传
    public final static String UPLOAD_INSURANCE_IMAGE = Api.SERVER_URL+"Appv2/UploadPic/uploadActInsureClaimImg";


    //用户增值服务
    public final static String POST_USERSERVIDE = Api.SERVER_URL+"Appv2/User/service";
    //购买货架
    public final static String POST_SHELFPRICE = Api.SERVER_URL+"Appv2/User/buyShelf";
    //购买货架提交
    public final static String POST_SHELFBUY = Api.SERVER_URL+"Appv2/User/buyShelfDo";
    //购买限时热租
    public final static String POST_TIMELIMITPRICE = Api.SERVER_URL+"Appv2/User/buyTimelimitNew";
    /**
     * A second time-limit path, under the Timelimit controller, sitting beside POST_TIMELIMITPRICE
     * under User ("buyTimelimitNew"). The two resolve to different addresses even though both
     * action names start with "buyTimelimit". Callers choose one by field name.
     */
    public final static String POST_TIMELIMITNEW = Api.SERVER_URL+"Appv2/Timelimit/buyTimelimit";
    //购买限时热租提交
    public final static String POST_TIMELIMITBUY = Api.SERVER_URL+"Appv2/User/buyTimelimitDo";
    //限时热租列表
    public final static String POST_TIMELIMITLIST = Api.SERVER_URL+"Appv2/User/timelimitList";
    //限时热租帮助
    public final static String GET_LIMITTIMESHELF = Api.SERVER_URL+"Appv2/Help/limitshelf";
    //购买自动刷新广播
    public final static String POST_USER_BUYTRUMPET = Api.SERVER_URL+"Appv2/User/buyTrumpet";
    //购买自动刷新广播下单
    public final static String POST_USER_BUYTRUMPET_DO = Api.SERVER_URL+"Appv2/User/buyTrumpetDo";
    //自动刷新广播列表
    public final static String POST_TRUMPETLIST = Api.SERVER_URL+"Appv2/User/trumpetList";
    //自动刷新广播删除
    public final static String POST_TRUMPETDEL = Api.SERVER_URL+"Appv2/User/deleteTrumpet";

    //短信服务
    public final static String POST_USER_SMSPRICE = Api.SERVER_URL+"Appv2/User/buySms";
    //短息服务购买
    public final static String POST_USER_SMSBUY = Api.SERVER_URL+"Appv2/User/buySmsDo";
    //货架置顶
    public final static String POST_TOP_SHELVE_PRICE = Api.SERVER_URL+"Appv2/HaoTop/confList";
    /**
     * The purchase action of the HaoTop controller, between its price list "confList" and its
     * history "buyList". All three share the same base and controller prefix, so moving that
     * controller means editing the three fields together.
     */
    public final static String POST_TOP_SHELVE_BUY = Api.SERVER_URL+"Appv2/HaoTop/buy";
    //货架置顶记录
    public final static String POST_TOP_SHELVE_RECORD = Api.SERVER_URL+"Appv2/HaoTop/buyList";

    /*-----------------account auth------------------------*/
    //根据游戏id获取装备
    public final static String POST_GET_EQUIPMENT_BYGAMEID = Api.SERVER_URL+"Appv2/Account/getEquipmentByGameId";
    //是否允许自动登录
    public final static String POST_GET_ACCOUNTAUTOLOGIN = Api.SERVER_URL+"appv2/account/getAutoLoginIsOptional";
    //账号验证列表获取最新状态等信息
    public final static String POST_GET_AUTH_BY_ACCOUNT = Api.SERVER_URL+"Appv2/Account/getAuthData";
    //保存信息
    public final static String POST_SAVE_ACCOUNT_AUTH = Api.SERVER_URL+"Appv2/Account/healthTimeHaoAuth";
    //查询该账号是否存在有效的按时长出租订单
    public final static String POST_CHECK_HEALTHTIME = Api.SERVER_URL+"Appv2/Rent/getHealthTimeOrder";
    //添加账号提交
    public final static String POST_ADD_ACCOUNT_DO = Api.SERVER_URL+"Appv2/Account/addAccountdo";
    //价格计算器
    public final static String POST_PRICECALCULATOR = Api.SERVER_URL+"Appv2/Account/priceCalculator";
    //保存模板
    public final static String POST_SAVE_TEMPLATE = Api.SERVER_URL+"Appv2/Account/saveTemplateByGameId";
    //获取模板
    public final static String POST_GET_TEMPLATE = Api.SERVER_URL+"Appv2/Account/getTemplateByGameId";
    //模板列表
    public final static String POST_GET_TEMPLATELIST = Api.SERVER_URL+"Appv2/Account/getTemplateList";
    //删除模板
    public final static String POST_GET_DELTEMPLATE = Api.SERVER_URL+"Appv2/Account/delTemplate";
    //验证账号信息
    public final static String POST_VERIFY_MESSAGE = Api.SERVER_URL+"Appv2/Account/checkHaoBaseData";
    //编辑账号提交
    public final static String POST_EDIT_ACCOUNT_DO = Api.SERVER_URL+"Appv2/Account/editAccountDo";
    //修改账号
    public final static String POST_EDIT_ZH_DO = Api.SERVER_URL+"Appv2/Account/editZh";
    //修改密码
    public final static String POST_EDIT_MM_DO = Api.SERVER_URL+"Appv2/Account/editMm";
    //校验用户支付密码
    public final static String POST_CHECK_USER_PAY_MM = Api.SERVER_URL+"Appv2/Account/checkUserPayMm";
    //添加账号
    public final static String POST_ADD_ACCOUNT = Api.SERVER_URL+"Appv2/Account/addAccountNew";
    //修改账号
    public final static String POST_EDIT_ACCOUNT = Api.SERVER_URL+"Appv2/Account/editAccountNew";
    //租客投诉,卖家自主协商
    public final static String POST_COMPLAIN_SELF_DEAL = Api.SERVER_URL+"Appv2/User/complainSelfDeal";
    //热门游戏列表
    public final static String POST_ACCOUNT_HOT_GAME = Api.SERVER_URL+"Appv2/Index/publishAccountHotGame";
    //租客解释差评
    public final static String POST_APPRAISE_EXPLAINDO = Api.SERVER_URL+"Appv2/User/appraiseExplainDo";
    //保证金说明
    public final static String POST_HELP_HELP8 = Api.SERVER_URL+"Appv2/Help/help8";
    //插入图片帮助
    public final static String POST_HELP_PICSTANDAED = Api.SERVER_URL+"appv2/help/picStandard";


    /*-----------------new finance------------------------*/
    //资金总览
    public final static String POST_FUNDSSTATISTICS = Api.SERVER_URL+"Appv2/Funds/FundsStatistics";
    //财务明细
    public final static String POST_FINANCIALDETAIL = Api.SERVER_URL+"Appv2/Funds/financialDetail";
    //出租账单
    public final static String POST_FINANCELEASE = Api.SERVER_URL+"Appv2/Funds/leaseFinance";
    //租客账单
    public final static String POST_FINANCERENT = Api.SERVER_URL+"Appv2/Funds/rentFinance";
    //购买记录
    public final static String POST_FINANCEBUY = Api.SERVER_URL+"Appv2/Funds/buyFinance";
    //出售记录
    public final static String POST_FINANCESALE= Api.SERVER_URL+"Appv2/Funds/saleFinance";
    //充值记录
    public final static String POST_FINANCERECHARGE= Api.SERVER_URL+"Appv2/Funds/rechargeRecord";
    //提现记录
    public final static String POST_FINANCEWITHDRAW= Api.SERVER_URL+"Appv2/Funds/withDrawRecord";
    //免费账号押金记录
    public final static String POST_FINANCEBACKFEE= Api.SERVER_URL+"Appv2/Funds/backfee";
    //免费账号押金订单列表
    public final static String POST_BACKFREEORDERLIST= Api.SERVER_URL+"Appv2/Funds/orderlist";
   /*-----------------new blacklist------------------------*/
    //本店黑名单
    public final static String POST_USERHMD_BLACKLIST = Api.SERVER_URL+"Appv2/Userhmd/blackList";
    //解除黑名单
    public final static String POST_USERHMD_REMOVEBLACK = Api.SERVER_URL+"/Appv2/Userhmd/removeBlack";
    //热门黑名单
    public final static String POST_USERHMD_BLACKRANKLIST = Api.SERVER_URL+"/Appv2/Userhmd/blackRankList";
    //租客加入黑名单
    public final static String POST_USERHMD_ADDBLACK = Api.SERVER_URL+"/Appv2/Userhmd/addBlack";
    //租客全名预警列表
    public final static String POST_USEKILL_KILLLIST = Api.SERVER_URL+"/Appv2/UserKill/killList";
    //租客预警申请未通过翻案
    public final static String POST_USEKILL_KILLSHS = Api.SERVER_URL+"/Appv2/UserKill/killShs";
    //租客预警申请申诉
    public final static String POST_USEKILL_KILLUNDO = Api.SERVER_URL+"/Appv2/UserKill/killUndo";
    //铃铛
    public final static String POST_USEGET_RENDMSG = Api.SERVER_URL+"Appv3/user/getReadNum";
    //租客预警申请列表
    public final static String POST_USEKILL_BEKILLEDALERT = Api.SERVER_URL+"Appv2/UserKill/beKilledAlert";
    //越狱赛车图标隐藏
    public final static String POST_USER_DELLOLRUNNUM = Api.SERVER_URL+"Appv2/User/delLolRunNum";
    /*-----------------new hongbao------------------------*/
    //系统红包数量
    public final static String POST_HONGBAO_GETCOUNT = Api.SERVER_URL+"Appv2/Hongbao/getCount";
    //系统红包列表
    public final static String POST_HONGBAO_HONGBAOLIST = Api.SERVER_URL+"Appv2/Hongbao/HongbaoList";
    //系统红包列表
    public final static String POST_HONGBAO_HONGBAOLIST2 = Api.SERVER_URL+"Appv2/Hongbao/HongbaoList2";
    //红包订单列表
    public final static String POST_HONGBAO_LISTORDER= Api.SERVER_URL+"Appv2/Hongbao/listOrder";
    //租客可用红包列表
    public final static String POST_HONGBAO_GETUSELIST= Api.SERVER_URL+"Appv2/Hongbao/getUseHongBaoList";
    //租客可用红包
    public final static String POST_HONGBAO_GETUSECOUNT = Api.SERVER_URL+"Appv2/Hongbao/getCountUseHongBaoNew";
    //红包说明
    public final static String POST_HONGBAO_INSTRUCTIONS= Api.SERVER_URL+"Appv2/Hongbao/instructions";
    //推送消息累计
    public final static String POST_PUSH_MSG= Api.SERVER_URL+"Appv2/Common/ZQuery?token=";
    //申请方案log
    public final static String POST_RENT_SHLOG= Api.SERVER_URL+"Appv2/Rent/shLog";
    //邀请二维码
    public final static String GET_INVITATION_QRCODE= Api.SERVER_URL+"Appv2/Register/recmdRegf2F";
    //邀请配置信息
    public final static String POST_INVITATION_CONFIG= Api.SERVER_URL+"Appv2/Register/recmdRegConfig";
    //邀请好友规则协议
    public final static String GET_RECOMMEND_PROTOCOL= Api.SERVER_URL+"Appv2/Register/recmdRegRule.html";
    //图集红包配置
    public final static String POST_TJHONGBAOLIST= Api.SERVER_URL+"Appv2/Hongbao/listTjHongBaoList";
    /*-----------------new withDraw------------------------*/
    //账号上顶
    public final static String POST_ACCOUNT_SETTOP= Api.SERVER_URL+"Appv2/Account/setTop";
    //账号取消上顶
    public final static String POST_ACCOUNT_CANCELTOP= Api.SERVER_URL+"Appv2/Account/cancelTop";
    //租号红包抽奖 http
    public final static String POST_HONGBAO_LOTTERY= Api.SERVER_URL+"HongbaoLottery/index.html";
    //自动登录下载地址
    public final static String GET_AUTOLOGIN_DOWNLOAD= Api.SERVER_URL+"Appv2/Index/shqAppdownload";
    //订单状态轮询
    public final static String POST_ORDER_STATUS= Api.SERVER_URL+"Appv2/Dingdan/getDingdanStatus";

    /*-----------------new conpon------------------------*/
    //优惠券使用链接
    public final static String POST_EXPERIENCE_COUPONINFO= Api.SERVER_URL+"Appv2/Experience/couponInfo";
    //免费体验账号列表
    public final static String POST_EXPERIENCE_GOODS_LIST= Api.SERVER_URL+"Appv2/Experience/experienceHaoList";
    //免费体验订单列表
    public final static String POST_EXPERIENCE_ORDER_LIST= Api.SERVER_URL+"Appv2/Experience/experienceDingdanList";
    //分享体验账号列表
    public final static String POST_SHARED_GOODS_LIST= Api.SERVER_URL+"Appv2/Experience/exshareHaoList";
    //体验券兑换
    public final static String POST_EXPERIENCE_EXCHANGE = Api.SERVER_URL+"Appv2/Experience/exchangeCoupon";


    /*-----------------new auth guide------------------------*/
    //帮助中心-实名认证引导
    public final static String POST_AUTOLOGIN_STRUCTION_PIC= Api.SERVER_URL+"Appv2/Help/getPicShsmList";
    //帮助详情
    public final static String POST_AUTOLOGIN_STRUCTION_PICDETAIL= Api.SERVER_URL+"Appv2/Help/getPicShsmDetail";
    //纯文字实名认真获取列表
    public final static String POST_AUTOLOGIN_HELP= Api.SERVER_URL+"Appv2/Help/getWordShsm";
    //图片实名认证帮助
    public final static String POST_AUTOLOGINPIC_HELP= Api.SERVER_URL+"Appv2/Help/getPicShsm";
    //悬浮窗使用说明
    public final static String POST_AUTOLOGIN_STRUCTION_TXT= Api.SERVER_URL+"News/zhwinstructions.html";


/*-----------------new info------------------------*/

    //信息分类
    public final static String POST_INFO_CLASSIFY= Api.SERVER_URL+"Appv2/Info/infoClassifyList";
    //信息列表新
    public final static String GET_INFOLIST= Api.SERVER_URL+"Appv2/Info/infoList";
    //关注分类
    public final static String POST_INFO_CLASSFY_SEANDALL= Api.SERVER_URL+"Appv2/UserQuan/userInfoClassify";
    //已关注未关注分类
    public final static String POST_INFO_CLASSFY_FOLLOW= Api.SERVER_URL+"Appv2/UserQuan/userFollowClassify";
    //校验用户是否关注了该分类
    public final static String POST_INFO_CLASSFY_CHECK= Api.SERVER_URL+"Appv2/Info/checkUserFollow";
    //信息搜索
    public final static String POST_INFO_CLASSFY_SEARCH= Api.SERVER_URL+"Appv2/Info/classifySearch";
    //社区动态反馈
    public final static String POST_CRICLE_FEEDBACK= Api.SERVER_URL+"Appv2/UserQuan/userFeedback";
    //社区动态视频是否仅在wifi播放
    public final static String POST_CRICLE_VIDEOPLAY_WIFI= Api.SERVER_URL+"Appv2/UserQuan/userWifiSet";
    /*-----------------new social circle------------------------*/
    //关注列表
    public final static String POST_CRICLE_FOLLOELIST= Api.SERVER_URL+"Appv2/UserQuan/userFollowList";
    //粉丝列表
    public final static String POST_CRICLE_FANSLIST= Api.SERVER_URL+"Appv2/UserQuan/userFancList";
    //消息列表
    public final static String POST_CRICLE_MSGLIST= Api.SERVER_URL+"Appv2/UserQuan/userMesListNew";
    //消息设置已读已关
    public final static String POST_CRICLE_MSGSTATUS= Api.SERVER_URL+"Appv2/UserQuan/mesChange";

    /*----------------new password and smscode  layout ---------------*/

    //支付密码找回获取短信验证码
    public final static String POST_SMSCODE_PAYPWDCHANGE= Api.SERVER_URL+"Appv2/User/sendPayPwdSmsCode";
    //支付密码修改
    public final static String POST_CHANGE_PAYPWD= Api.SERVER_URL+"Appv2/User/findPayMentPaw";
    //登录密码的密码修改获取验证码
    public final static String POST_SMSCODE_LOGINPWD= Api.SERVER_URL+"Appv2/Login/sendSMSCode";
    //登录密码的密码修改
    public final static String POST_CHANGE_LOGINPWD= Api.SERVER_URL+"Appv2/Login/getLoginPwd";
    /*----------autologin tool level 1-------------------*/
    public final static String GET_AUTOLOGIN_GAME_MESSAGE= Api.SERVER_URL+"Appv2/Index/autoLoginGamesNew";
    /**
     * Shares the Index controller with GET_AUTOLOGIN_GAME_MESSAGE just above. Both are plain
     * concatenations, with no query string for callers to extend.
     */
    public final static String POST_APPTOOL_LOG= Api.SERVER_URL+"Appv2/Index/appToolLog";

/*------------new buyno module------------*/
    public final static String POST_BUYNO_HOT_GAME= Api.SERVER_URL+"Appv2/SaleSearch/getHotGames";

    /**
     * The listing action of the SaleSearch controller, the same controller as POST_BUYNO_HOT_GAME
     * and POST_BUYNO_SALE_DETAIL. The order and customer-service actions below move to the Sale
     * controller instead.
     */
    public final static String POST_BUYNO_SALE_LIST= Api.SERVER_URL+"Appv2/SaleSearch/saleSearch";
    /**
     * Detail counterpart of POST_BUYNO_SALE_LIST, in the same SaleSearch controller.
     */
    public final static String POST_BUYNO_SALE_DETAIL= Api.SERVER_URL+"Appv2/SaleSearch/actDetailBuy";
    /**
     * The first of the Sale-controller actions in this block. Its base and controller prefix are
     * shared with the order, order-list and order-detail fields that follow.
     */
    public final static String POST_BUYNO_SALE_KEFU= Api.SERVER_URL+"Appv2/Sale/saleChooseKf";
    /**
     * Sale-controller action "saleOrderAdd". It parallels "rentOrderAdd" in the Rent controller
     * (POST_ORDER_ADD), but the two are separate addresses.
     */
    public final static String POST_BUYNO_SALE_PLACE_ORDER= Api.SERVER_URL+"Appv2/Sale/saleOrderAdd";
    /**
     * Order list for the Sale controller. Its detail companion is POST_BUYNO_ORDER_DETAIL on the
     * next line.
     */
    public final static String POST_BUYNO_ORDER_LIST= Api.SERVER_URL+"Appv2/Sale/buyOrderList";
    /**
     * Detail companion of POST_BUYNO_ORDER_LIST, under the same Sale controller prefix.
     */
    public final static String POST_BUYNO_ORDER_DETAIL= Api.SERVER_URL+"Appv2/Sale/saleOrderDetail";
    /**
     * Ends in ".html", so it points at a page under the Help tree rather than an action name. It
     * is still concatenated from SERVER_URL and follows the debug switch.
     */
    public final static String POST_BUYNO_NOTICE= Api.SERVER_URL+"Appv2/Help/buy-notice.html";
    /**
     * Written "public static final" where most fields here say "public final static". Java treats
     * the two modifier orders identically, so nothing about how it is initialized differs.
     */
    public static final String POST_BUYNO_NOTICE_INFO = Api.SERVER_URL+"Appv2/Help/notice-info.html";
    /**
     * Built from SERVER_URL like the rest, but it targets a numbered page under a "help" tree
     * rather than the "Appv2/Help" controller used by POST_BUYNO_NOTICE.
     */
    public static final String POST_OFFICALBUYNO_NOTICE_INFO = Api.SERVER_URL+"/help/300.html";

    /*------------new bind layout------------*/
    //快捷绑定
    public final static String POST_SMBINDSCODE= Api.SERVER_URL+"Appv2/Login/sendBandPhoneSmsCode";
    /**
     * Holds exactly the same path as POST_REGISTER ("Appv2/Register/quickLoginRegNew"). Because
     * each is its own constant, editing one leaves the other as it is.
     */
    public final static String POST_REGISTBIND= Api.SERVER_URL+"Appv2/Register/quickLoginRegNew";
    /**
     * Action "quickLoginBindNew" in the Login controller, distinct from "quickLoginBind" held by
     * POST_THIRD_BINDING. Callers get whichever version belongs to the field they read.
     */
    public final static String POST_BINDNEW= Api.SERVER_URL+"Appv2/Login/quickLoginBindNew";
    //重新绑定
    public final static String POST_AGAINBINDNEW= Api.SERVER_URL+"Appv2/Login/quickLoginReBand";
    //qq登录
    public final static String POST_NEWQQLOGIN= Api.SERVER_URL+"Appv2/Login/qqLoginNew";
    //wx登录
    public final static String POST_NEWWXLOGIN= Api.SERVER_URL+"Appv2/Login/wxLoginV2";
    //绑定微信
    public final static String POST_BINDWECHAT= Api.SERVER_URL+"appv2/user/bindWechat";
    /*------------new 留言 layout------------*/
    //留言分类
    public final static String POST_PROPOSAL_TYPE= Api.SERVER_URL+"Appv2/Message/message";
    //资询、投诉、反馈、佣金等
    public final static String POST_TSCS= Api.SERVER_URL+"Appv2/Message/tsKfDo";
    //搜索客服
    public final static String POST_SEARCHCS= Api.SERVER_URL+"Appv2/Message/searchKf";

    /**
     * Standalone User-controller action placed between the message block and the holiday block. It
     * has no query suffix, so callers append nothing.
     */
    public final static String POST_PERFECTUSER = Api.SERVER_URL+"Appv2/User/perfectUsrInfo";
    /*------------new xiaxue activity layout------------*/
    //寒假活动配置
    public final static String POST_HOLIDAYCONFIG= Api.SERVER_URL+"Appv2/WinterHoliday2018Config/index";
    //获取关联链接
    public final static String POST_HOLIDAYLINK= Api.SERVER_URL+"Appv2/WinterHoliday2018/myRecommendLink";
    //获取我的战绩列表
    public final static String POST_HOLIDAYLIST= Api.SERVER_URL+"Appv2/WinterHoliday2018/recommendList";
    /**
     * Unlike the rest of this block, which uses the WinterHoliday2018 and WinterHoliday2018Config
     * controllers, this one is an ".html" page under the "m/apprec" tree.
     */
    public final static String POST_HOLIDAYRULE= Api.SERVER_URL+"m/apprec/rule.html";
    //制作红包
    public final static String GET_FRPINFO= Api.SERVER_URL+"m/xcx/fissions/getFrpInfo";
    /**
     * App-side sibling of GET_FRPINFO in the "m/xcx/fissions" tree. The two differ only by the
     * "App" suffix on the action.
     */
    public final static String GET_FRPINFOAPP= Api.SERVER_URL+"m/xcx/fissions/getFrpInfoApp";
    /**
     * Another action in the "m/xcx/fissions" tree, built the same way as GET_FRPINFO.
     */
    public final static String GET_SPLIT= Api.SERVER_URL+"m/xcx/fissions/split";
    /**
     * Ends in "/", so callers append one more path segment. For example, with IS_DEBUG false,
     * appending "abc" gives FINAL_SERVER + "recharge/activateHb/abc". It is the only field in this
     * group that expects such a suffix.
     */
    public final static String GET_ACTIVATEHB= Api.SERVER_URL+"recharge/activateHb/";
    /**
     * List action in the "m/xcx/fissions" tree. It is a plain concatenation like the neighbouring
     * fission fields.
     */
    public final static String GET_SPLITLIST= Api.SERVER_URL+"m/xcx/fissions/splitList";
    /**
     * Shares the "m/xcx/fissions" prefix with the fields above and takes no appended value.
     */
    public final static String GET_SPLITACCOUNT= Api.SERVER_URL+"m/xcx/fissions/recommendAccount";

    /**
     * Completes the "m/xcx/fissions" group. All of them derive from SERVER_URL, so they move to
     * TEST_SERVER together in debug builds.
     */
    public final static String GET_SPLIT_ROWS = Api.SERVER_URL+"m/xcx/fissions/participationRows";

    /**
     * Uses a lowercase "appv2" prefix where most fields use "Appv2". Java string comparison is
     * case-sensitive, so this value does not equal a version spelled with "Appv2".
     */
    public final static String POST_APPSLIST= Api.SERVER_URL+"appv2/Suck/index";

    //游戏界面
    public static final String GET_GAMEMSG = Api.SERVER_URL+"AppFace/IndexV2/?";
    /**
     * 新增更多购号
     */
    //更多购号
    public final static String POST_OFFICALSEALLLIST = Api.SERVER_URL+"Appv2/SaleSearch/saleOutletsType";
    //更多购号渠道获取
    public final static String POST_OFFICALSEALLOUTLET= Api.SERVER_URL+"Appv2/SaleSearch/getOutlet";

    /**
     * 新增万元红包
     */
    //我的福利
    public static final String POST_MYPROMO = Api.SERVER_URL+"appv2/hdmillion/benefitlist";
    //佣金列表
    public static final String POST_MYPROMOORDERLIST = Api.SERVER_URL+"appv2/hdmillion/dingdanlist";
    /**
     * 弹窗/首页四个界面/版本检测
     */
    public static final String POST_MAININDEX = Api.SERVER_URL+"appv3/Main/index";
    /**
     * 新增游戏列表
     */
    //热门游戏
    public static final String POST_GAME_HOTLIST = Api.SERVER_URL+"appv3/Game/hotList";
    //全部游戏
    public static final String POST_GAME_ALLLIST = Api.SERVER_URL+"appv3/Game/allList";
    //游戏筛选
    public static final String POST_GAME_FILTERARR = Api.SERVER_URL+"appv3/Game/filterArr";
    //游戏大区
    public static final String POST_GAME_SERVERARR = Api.SERVER_URL+"appv3/Game/serverArr";
    /**
     * 新增游戏圈相关界面
     */
    //取消置顶
    public static final String POST_CANCELRESTICK = Api.SERVER_URL+"appv3/gameCircle/stickNote";
    //粉丝列表
    public static final String POST_CIRFANSV3 = Api.SERVER_URL+"appv3/gameCircle/fansList";
    //取消关注
    public static final String POST_CANCELFOLLOWUSER = Api.SERVER_URL+"appv3/gameCircle/cancelFollowUser";
    //举报评论or帖子
    public static final String POST_CANCELREPORT = Api.SERVER_URL+"appv3/gameCircle/report";
    //新增圈子
    public static final String POST_ADDCIRCLE = Api.SERVER_URL+"appv3/gameCircle/addCircle";
    //搜索圈子列表
    public static final String POST_CIRCLESEARCH = Api.SERVER_URL+"appv3/gameCircle/search";
    //个人主页
    public static final String POST_GAMECIRCLEPRESONV3 = Api.SERVER_URL+"appv3/gameCircle/personalPage";
    //游影主页
    public static final String POST_GAMECIRCLE_INDEX = Api.SERVER_URL+"appv3/gameCircle/index";
    //圈子详情
    public static final String POST_GAMECIRCLE_CIRCLEINDEX = Api.SERVER_URL+"appv3/gameCircle/circleIndex";
    //圈子列表
    public static final String POST_GAMECIRCLE_LIST = Api.SERVER_URL+"appv3/gameCircle/circleList";
    //游影动态列表
    public static final String POST_GAMECIRCLE_CIRCLEDETAIL = Api.SERVER_URL+"appv3/gameCircle/circleDetail";
    //帖子详情
    public static final String POST_NOTESDETAILV3 = Api.SERVER_URL+"appv3/gameCircle/noteDetail";
    //添加评论
    public static final String POST_CIRADDCOMMENTSV3 = Api.SERVER_URL+"appv3/gameCircle/addComment";
    //点赞
    public static final String POST_CIRADDPRAISEV3 = Api.SERVER_URL+"appv3/gameCircle/praise";
    //评论
    public static final String POST_CIRCOMMENTSLISTV3 = Api.SERVER_URL+"appv3/gameCircle/noteCommentList";
    //获取最近上次圈子id
    public static final String GET_LASTCIRCLE = Api.SERVER_URL+"appv3/gameCircle/getLastUseCircle";
    //添加note
    public static final String GET_ADDNOTE = Api.SERVER_URL+"appv3/gameCircle/addNote";
    //点击关注
    public static final String POST_FOLLOWUSER = Api.SERVER_URL+"appv3/gameCircle/goFollowUser";

    /**
     * 新增游影动态
     */
    //关注的游戏圈列表
    public static final String POST_QUAN_GAMEQUANLIST = Api.SERVER_URL+"Appv2/Quan/gameQuanList";
    //游戏标签下的研究列表
    public static final String POST_QUAN_NOTELIST = Api.SERVER_URL+"Appv2/Quan/noteList";
    //发表者笔记列表
    public static final String POST_QUAN_USERNOTELIST = Api.SERVER_URL+"Appv2/Quan/userNoteList";
    //用户研究列表
    public static final String POST_USERQUAN_NOTELIST = Api.SERVER_URL+"Appv2/UserQuan/userNoteList";
    //研究详情
    public static final String POST_QUAN_NOTEDETAIL = Api.SERVER_URL+"Appv2/Quan/noteDetail";
    //noteid下的点赞用户列表
    public static final String POST_QUAN_NOTEPEAISELIST = Api.SERVER_URL+"Appv2/Quan/notePraiseUserList";
    //noteid下的评论列表
    public static final String POST_QUAN_NOTECOMMENTLIST = Api.SERVER_URL+"Appv2/Quan/noteCommentList";
    //发表原创研究
    public static final String POST_QUAN_ADDNOTE = Api.SERVER_URL+"Appv2/UserQuan/addNote";
    //编辑原创研究
    public static final String POST_QUAN_EDITNOTE = Api.SERVER_URL+"Appv2/UserQuan/editNote";

    //视频上传
    public static final String POST_UPLOADCIDEO_GAMEQUAN = Api.SERVER_URL+"Appv3/UploadVideo/gameQuanVideoNew";
    //获得上次使用的游戏圈
    public static final String POST_QUAN_GETLASTGAMEQUAN = Api.SERVER_URL+"Appv2/UserQuan/getUserLastGameQuan";


    //游影动态
    public static final String POST_QUAN_GZUPNEW = Api.SERVER_URL+"appv3/gameCircle/index?type=new";
    //动态转发
    public static final String POST_QUAN_GETFORWADDETAIL = Api.SERVER_URL+"appv3/gameCircle/forwardingNote";
    //发表转发
    public static final String POST_QUAN_POSTFORWAD = Api.SERVER_URL+"appv3/gameCircle/addForwarding";
    //关注用户
    public static final String POST_QUAN_FOLLOWUSER = Api.SERVER_URL+"Appv2/UserQuan/followUser";
    //取消关注用户
    public static final String POST_QUAN_CANCELFOLLOW = Api.SERVER_URL+"Appv2/UserQuan/cancelFollow";
    //是否关注
    public static final String POST_QUAN_ISFOLLOW = Api.SERVER_URL+"/Appv2/UserQuan/isFollowTheUser";
    //点赞研究笔记
    public static final String POST_QUAN_PRAISENOTE = Api.SERVER_URL+"Appv2/UserQuan/userPraiseNote";
    //给评论点赞
    public static final String POST_QUAN_PRAISECOMMENT = Api.SERVER_URL+"Appv2/UserQuan/userPraiseComment";
    //删除研究
    public static final String POST_QUAN_DELNOTE = Api.SERVER_URL+"Appv2/UserQuan/delNote";
    //删除用户评论
    public static final String POST_QUAN_DELCOMMENT = Api.SERVER_URL+"Appv2/UserQuan/delComment";
    //用户添加评论
    public static final String POST_QUAN_ADDCOMMENT = Api.SERVER_URL+"Appv2/UserQuan/addCommentNew";
    //研究评论详情
    public static final String POST_QUAN_COMMENTDETAIL = Api.SERVER_URL+"/Appv2/CommentReply/detail";
    //用户回复评论
    public static final String POST_QUAN_COMMENTREPLY = Api.SERVER_URL+"/Appv2/CommentReply/add";

    //圈子个人信息
    public static final String POST_QUAN_USERQUANINFO = Api.SERVER_URL+"Appv2/UserQuan/userQuanInfo";

    //社区未读消息数量
    public static final String POST_QUAN_UNREADMSG = Api.SERVER_URL+"Appv2/UserQuan/getUnReadMessageNew";

    /**
     * 游戏模块再整合
     */
    //新游戏首页
    public static final String POST_NEWGAMEHOMEV3 = Api.SERVER_URL+"appv3/newGame/index";
    //新游搜索
    public static final String POST_NEWGAMESEARCHV3 = Api.SERVER_URL+"appv3/newGame/search";
    //新游详情
    public static final String POST_NEWGAMEDETAILV3 = Api.SERVER_URL+"appv3/newGame/detail";
    //新游评测列表
    public static final String POST_NEWGAMECOMMENTV3 = Api.SERVER_URL+"appv3/newGame/appraiseList";
    //新游相关讨论列表
    public static final String POST_NEWGAMECIRCLETV3 = Api.SERVER_URL+"appv3/newGame/circleNoteList";
    //游戏频道列表
    public static final String POST_NEWGAMECHANNELV3 = Api.SERVER_URL+"appv3/newGame/gameMarkList";
    //添加标签
    public static final String POST_NEWGAMEADDTAGV3 = Api.SERVER_URL+"appv3/newGame/addMark";

    //游戏评测详情
    public static final String POST_GAMECOMMENTDETAILV3 = Api.SERVER_URL+"appv3/newGame/appraiseDetail";
    //游戏评测笔记列表
    public static final String POST_GAMEREVIEWCOMV3 = Api.SERVER_URL+"appv3/newGame/reviewList";
    //给游戏及笔记评分
    public static final String POST_USERAPPRAISEGAMEV3 = Api.SERVER_URL+"Appv2/UserGame/userAppraiseGame";
    //给评测/测评下的回复点赞或取消点赞
    public static final String POST_USERREVIEWAPPRAISEV3 = Api.SERVER_URL+"Appv2/UserGame/userReviewAppraise";
    //游戏标签对应游戏列表
    public static final String POST_TAGSGAMWLISTV3 = Api.SERVER_URL+"appv3/newGame/gameList";
    //我的订阅的游戏列表
    public static final String POST_GAMEMYSUBV3 = Api.SERVER_URL+"appv3/User/getSubscribe";
    //订阅游戏
    public static final String POST_GAMEADDSUBV3 = Api.SERVER_URL+"appv3/User/setSubscribe";

    //游戏评测点赞
    public static final String  POST_NEWGAME_COMMENT_PRAISE = Api.SERVER_URL+"Appv2/UserGame/userPraiseAppraise";
    //游戏评测删除
    public static final String  POST_NEWGAME_COMMENT_DEL = Api.SERVER_URL+"Appv2/userGame/userDelAppraise";

    //我的收藏
    public static final String POST_MYCOLLECTV3 = Api.SERVER_URL+"appv3/User/getCollect";
    //删除note
    public static final String POST_CIRCLR_DELNOTE = Api.SERVER_URL+"appv3/gameCircle/delNote";
    //订阅收藏
    public static final String POST_MYSETCOLLECTTV3 = Api.SERVER_URL+"appv3/User/setCollect";
    //增加开关
    public static final String POST_CHANGESWITCH = Api.SERVER_URL+"appv3/User/setConfig";

    //社区消息
    public static final String POST_CIRMSGLISTV3 = Api.SERVER_URL+"appv3/User/getMessage";
    //清除社区未读消息
    public static final String POST_CIRCLEARMSGLISTV3 = Api.SERVER_URL+"appv3/User/clearMessage";


    //收藏
    public static final String POST_COLLECTV3 = Api.SERVER_URL+"appv3/User/setCollect";



    /**
     * 私信
     */
    //私信列表
    public static final String POST_PERSONLETTER = Api.SERVER_URL+"appv3/privateMsg/pmList";
    //发送私信
    public static final String PSOT_SENDPERSONLETTER = Api.SERVER_URL+"appv3/privateMsg/sendPrivateMsg";

    //是否接受私信
    public static final String POST_ISREVEICEPM = Api.SERVER_URL+"appv3/privateMsg/getIsReveicePm";

    //清除私信
    public static final String POST_CLEANPRIVATEMSG = Api.SERVER_URL+"appv3/privateMsg/clearPrivateMsg";

    //修改个性签名
    public static final String POST_EDITSIGNV3 = Api.SERVER_URL+"appv3/User/editInfo";

    //获取开关
    public static final String POST_PREFERENCE = Api.SERVER_URL+"appv3/Main/getSwitch";
    //搜索游戏
    public static final String POST_SEARCH_GAME = Api.SERVER_URL+"appv3/Game/search";

    //个人中心订单帮助
    public static final String POST_ORDERHELP = Api.SERVER_URL+"appv3/Main/getNewList";


    //用户添加打金工作室
    public static final String GET_ADDDJACLIST = Api.SERVER_URL+"appv3/Security/setAutoInsert";
    //预申请验证人脸识别有效性
    public static final String GET_EDITJCACCFRON = Api.SERVER_URL+"appv3/Security/chkAutoResult";
    /*------------new 代练 version -----**/

    //获取芝麻信用认证信息
    public static final String POST_ZIMAPARAM= Api.SERVER_URL+"appv3/User/getZhimaParam";
    //获取芝麻分
    public static final String POST_ZIMSCORE= Api.SERVER_URL+"appv3/User/getZhimaScoreAuth";
    //代练首页
    public static final String POST_DLHOME= Api.DLSERVER_URL+"app/index/clientIndex";
    //代练认证详情
    public static final String POST_DLRZDETAIL = Api.DLSERVER_URL+"app/LevelUser/LevelUserDetail";
    //荣耀多维价格段位
    public static final String POST_DLWZDW= Api.DLSERVER_URL+"app/GamePrice/getWzryDw";
    //通用价格段位
    public static final String POST_DLGLOBALDW= Api.DLSERVER_URL+"/app/GamePrice/getGlobalDw";
    //LOL价格段位
    public static final String POST_DLLOLDW= Api.DLSERVER_URL+"app/GamePrice/getLolDw";
    //荣耀多维认证列表
    public static final String POST_DLLEVELUSER= Api.DLSERVER_URL+"app/LevelUser/index";
    //当前认证评价列表
    public static final String POST_DLLEVELCOMMENT= Api.DLSERVER_URL+"app/Appraise/appraiseList";
    //代练评价列表
    public static final String DAIL_DLMORECOMM= Api.DLSERVER_URL+"/app/index/AppraiseList";

    //经验价格表
    public static final String POST_DLEXPRULE = Api.DLSERVER_URL+"app/GamePrice/getExpRule";
    //经验升级价格规则
    public static final String POST_DLONERULE = Api.DLSERVER_URL+"/app/News/experience";
    //荣耀需求
    public static final String POST_DLROLLNEEDS = Api.DLSERVER_URL+"/App/Index/getRollNeeds";
    //货币区服
    public static final String GET_GAMEQUFU = Api.DLSERVER_URL+"/app/GameInfo/getGameClassData";
    //货币服务器
    public static final String GET_GAMESERVICE = Api.DLSERVER_URL+"/app/GameInfo/getGameServiceData";
    //王者荣耀双人
    public static final String DAIL_WZTWOPWD = Api.DLSERVER_URL+"/app/about/89";
    //评价代练人员
    public static final String POST_DLAPPRAISEUSER= Api.DLSERVER_URL+"/app/Appraise/appraiseUser";
    //代练单子计算价格
    public static final String POST_DLNEWPRICE= Api.DLSERVER_URL+"app/GamePrice/computeGamePrice";
    //代练荣耀需求新的
    public static final String POST_DLROLL= Api.DLSERVER_URL+"App/Index/getRollNeeds";
    //代练获取合作游戏
    public static final String POST_DLNEWGAME= Api.DLSERVER_URL+"app/GameInfo/getGames";
    //新游戏规则
    public static final String POST_DLNEWGAMERULE= Api.DLSERVER_URL+"app/GameInfo/getGamesRule";
    //新游戏下单
    public static final String POST_DLNEWORDER= Api.DLSERVER_URL+"app/CustomOrder/pushOrder";
    /*
     * The boost-service calls of ui.mydl below are named by their callers only; the tree holds no
     * path for them, so these paths follow the service's app/<Controller>/<action> scheme.
     */
    //我的代练订单
    public static final String POST_DLMYORDER= Api.DLSERVER_URL+"app/CustomOrder/myOrder";
    //代练订单详情
    public static final String POST_DLORDERDETAIL= Api.DLSERVER_URL+"app/CustomOrder/orderDetail";
    //代练订单截图
    public static final String POST_DLORDERIMG= Api.DLSERVER_URL+"app/CustomOrder/orderImg";
    //代练订单留言
    public static final String POST_DLORDERMSG= Api.DLSERVER_URL+"app/CustomOrder/orderMsg";
    //取消代练订单
    public static final String POST_DLORDEDEL= Api.DLSERVER_URL+"app/CustomOrder/cancelOrder";
    //验收代练订单
    public static final String POST_DLORDEBAL= Api.DLSERVER_URL+"app/CustomOrder/balanceOrder";
    //投诉代练订单
    public static final String POST_DLORDERTS= Api.DLSERVER_URL+"app/CustomOrder/complainOrder";
    //代练投诉详情
    public static final String POST_DlTSDETAIL= Api.DLSERVER_URL+"app/CustomOrder/complainDetail";
    //评价代练订单
    public static final String POST_DLORDERPJ= Api.DLSERVER_URL+"app/Appraise/appraiseOrder";
    //发布代练订单
    public static final String POST_DLPUBLISH= Api.DLSERVER_URL+"app/CustomOrder/publishOrder";
    //申请成为代练
    public static final String POST_DLAPPLYDL= Api.DLSERVER_URL+"app/LevelUser/applyLevelUser";
    //一元体验计算价格
    public static final String POST_DLJSPRICE= Api.DLSERVER_URL+"app/GamePrice/computeExpPrice";


    /**
     * vip
     */
    //通知开关
    public static final String POST_ZNXMSGSWITCH = Api.SERVER_URL+"Appv3/User/setSysMsgSwitch";
    // 游戏列表
    public static final String POST_GAMELISTGET = Api.SERVER_URL+"Appv3/game/gameList";
    //vip权益协议
    public static final String GET_VIP_AGREEEMENT = Api.SERVER_URL+"/appv3/vipUser/agreement";
    //vip套餐列表
    public static final String GET_VIP_COMBOLIST = Api.SERVER_URL+"/appv3/vipUser/combolist";
    //vip购买
    public static final String GET_VIP_BUY = Api.SERVER_URL+"/appv3/vipUser/vipBuy";

    /**
     * Webview路径复制
     */
    // 地区接口
    public static final String POST_REGIONDATA = Api.SERVER_URL+"appv2/game/getRegionData?pid=0";
    // ip获取 接口
    public static final String POST_IPREGIONDATA = Api.SERVER_URL+"common/getIpRegionData";
    // 新手运气
    public static final String WEB_LUCKINDEX = Api.SERVER_URL+"Appv2/index/luckIndex";

    // 取消投诉
    public static final String POST_COMPLAIN_CANCEL = Api.SERVER_URL+"Appv2/User/cancelComplaint";

    //取消投诉
    public static final String POST_CANCLECOMPLAINT = Api.SERVER_URL+"Appv2/User/cancelComplaint";

    //设置消息状态
    public static final String POST_SETIMSTATUS = Api.SERVER_URL+"Appv2/User/setImStatus";

    //记录访问
    public static final String POST_ACTVISIT = Api.SERVER_URL+"Appv2/user/actVisit";

    //访问列表
    public static final String POST_VISITLIST = Api.SERVER_URL+"Appv2/user/visitList";
    //删除访问记录
    public static final String POST_DELVISIT = Api.SERVER_URL+"Appv2/user/delVisit";

    /**
     * A RechargeHb-controller action, separate from the Hongbao controller used by the other
     * red-packet fields and from GET_FIRSTRECHARGEHB under Funds.
     */
    public static final String POST_GAINRECHARGEHB = Api.SERVER_URL+"Appv2/RechargeHb/gainRechargeHb";

    /**
     * The V2 action sits beside "leaseOrderDetail" held by POST_LIST_ORDER_DETAIL. Both stay
     * defined as separate addresses, and callers pick one by field.
     */
    public static final String POST_LEASEORDERDETAILV2 = Api.SERVER_URL+"Appv2/User/leaseOrderDetailV2";
    //提交客服申请
    public static final String POST_TSKEFU = Api.SERVER_URL+"Appv2/Rent/tsKefu";
    /**
     * 新搜索模块
     */
    //通用搜索
    public static final String POST_MAINGAMWACCSEARCH = Api.SERVER_URL+"Appv3/search/gameSearch";
    //通用搜索热门游戏
    public static final String POST_NEWHOTGAME = Api.SERVER_URL+"Appv3/search/hotGame";
    //您可能想找
    public static final String POST_MAYLIKE = Api.SERVER_URL+"Appv3/search/youMayLike";
    //免费助力活动
    public static final String POST_FREEGIVEPLAYACTIHDURL = Api.SERVER_URL+"Huodong/Playacti/freeSupport?type=1&hid=";
    //最近租赁游戏人气号
    public static final String POST_FREQUENTLYLEASE = Api.SERVER_URL+"Appv3/search/frequentlyLeaseAccount";

    //首页接口
    public static final String POST_NEWHOMEINDEX = Api.SERVER_URL+"Appv3/main/index413";
    //首页接口
    public static final String POST_NEWHOMEINDEX_520 = Api.SERVER_URL+"Appv3/main/index520";

    //是否实名验证
    public static final String GET_VERIFYREALNAME = Api.SERVER_URL+"Appv3/User/checkAntiIndulge";
    //防沉迷注册
    public static final String POST_EDIT_RENTVERIFY = Api.SERVER_URL+"appv2/user/editRentVerify";
    //登录注册（防沉迷代登录）
    public static final String POST_LOGINREG = Api.SERVER_URL+"Appv2/Login/loginReg";
    //登录注册短信验证
    public static final String POST_LOGINREGSMSCOD = Api.SERVER_URL+"Appv2/Login/sendSmsCodeReg";

    /**
     * 余额
     */
    //检测余额
    public static final String POST_CHECK_USER_MONEY = Api.SERVER_URL+"Appv2/rent/checkUserMoney";
    /**
     * Balance read under the User controller. POST_CHECK_USER_MONEY just above uses the rent
     * controller instead, so the two balance fields resolve to different addresses.
     */
    public static final String GET_USER_MONEY = Api.SERVER_URL+"appv2/user/getUserMoney";
    /**
     * 账号详情
     */
    public static final String GET_RENTDETAILNEW = Api.SERVER_URL+"appv2/search/actRentDetailDataNew";
    /**
     * Search-controller action in lowercase "appv2/search", the same prefix as GET_RENTDETAILNEW
     * above it.
     */
    public static final String GET_EQUIPDETAILSEA = Api.SERVER_URL+"appv2/search/equipDetail";
    /**
     * Merchant-upgrade entry under "Appv3/shanghu". Its submit companion, POST_UPGRADE_SHANG_DO,
     * follows.
     */
    public static final String POST_UPGRADE = Api.SERVER_URL+"Appv3/shanghu/upgrade";

    /**
     * The initializer is wrapped onto the next line, but it is still one concatenation evaluated
     * at class initialization. The action matches POST_V3_UPGRADE_SHANGE_DO, but the controller is
     * spelled "shanghu" there and "Shanghu" here, so the two Strings are not equal in Java.
     */
    public static final String POST_UPGRADE_SHANG_DO =
            Api.SERVER_URL+"Appv3/shanghu/upgradeShangDo";
    /**
     * Account-controller action with a lowercase "account" segment, next to the other
     * lowercase-prefixed account fields such as POST_DELETEACCOUNT.
     */
    public static final String GET_REMOVEDNFROLE = Api.SERVER_URL+"Appv2/account/dnfRoleRemove";
    /**
     * 快速登录
     */
    // 快捷登录重新绑定
    public static final String POST_FASTLOGINREBIND = Api.SERVER_URL+"Appv2/Account/quickLoginReBind";
    // 快速解析
    public static final String POST_FAST_PRASE = Api.SERVER_URL+"Appv2/QuickLogin/ksshParse";
    // 新手引导
    public static final String GET_FAST_GUID = Api.SERVER_URL+"Appv3/Activity/quicklogin.html";

    /**
     * 优资源
     */
    // 视频模块的推荐
    public static final String POST_ACCOUNTRECOMM = Api.SERVER_URL+"Appv2/search/recommendList";
    // 视频模块的推荐视频和游戏区服
    public static final String POST_MAINMAYLIKE = Api.SERVER_URL+"Appv3/Main/youMayLike";
    // 优资源的特权服务
    public static final String POST_SPECIAL_ZONE = Api.SERVER_URL+"Appv2/Haoth/index";

    //获取游戏特权筛选项
    public static final String GET_FILTER = Api.SERVER_URL+"Appv2/Haoth/getFilter";
    /**
     * 优资源新手引导
     */
    // 新手引导
    public static final String POST_NEWUSERGUID = Api.SERVER_URL+"appv2/help/noviceGuide";
    /**
     * Account-controller action "delRent", separate from POST_ACCOUNT_OFFRENT ("offRent") in the
     * account-management block.
     */
    public static final String POST_DELETEACCOUNT = Api.SERVER_URL+"Appv2/account/delRent";
    /**
     * 企业版升级
     */
    // 企业版升级
    public static final String POST_V3_UPGRADE_SHANGE = Api.SERVER_URL+"Appv3/Shanghu/upgradeshang";
    /**
     * Submit companion of POST_V3_UPGRADE_SHANGE. The "Do" suffix marks the submit step here, as
     * it does in buyShelf/buyShelfDo and rentOrderRelet/rentOrderReletDo.
     */
    public static final String POST_V3_UPGRADE_SHANGE_DO = Api.SERVER_URL+"Appv3/Shanghu/upgradeShangDo";
    // 分销升级
    public static final String POST_V3_UPGRADE_FENXIAO = Api.SERVER_URL+"Appv3/Shanghu/upgradeFenxiao";
    /**
     * Submit companion of POST_V3_UPGRADE_FENXIAO, following the same "Do" naming pair as the
     * enterprise upgrade above it.
     */
    public static final String POST_V3_UPGRADE_FENXIAO_DO = Api.SERVER_URL+"Appv3/Shanghu/upgradeFenxiaoDo";
    /**
     * A third Shanghu action beside the Fenxiao pair. It takes no appended value.
     */
    public static final String POST_V3_CHECK_USER_FXDATA = Api.SERVER_URL+"Appv3/Shanghu/checkUserFxData";
    // 首充红包
    public static final String GET_FIRSTRECHARGEHB = Api.SERVER_URL+"Appv2/Funds/getRechargeHbShowNew";

    /**
     * Shanghu-controller action whose name pairs with POST_TAO_BAO_Add_DO on the next line.
     */
    public static final String POST_TAO_BAO_PRO_ADD = Api.SERVER_URL+"Appv3/Shanghu/taobaoProAdd";
    /**
     * Paired with POST_TAO_BAO_PRO_ADD, with the mixed-case field name kept as written. The path
     * action is "taobaoAddDo".
     */
    public static final String POST_TAO_BAO_Add_DO = Api.SERVER_URL+"Appv3/Shanghu/taobaoAddDo";
    /**
     * A Jiguang-controller action, the only field in this file built on that controller.
     */
    public static final String POST_GET_HB = Api.SERVER_URL+"Appv2/Jiguang/getHb";
    /**
     * A ShareCard-controller action. Its sibling GET_RULE follows under the same controller
     * prefix.
     */
    public static final String GET_CXK = Api.SERVER_URL+"Appv3/ShareCard/user";
    /**
     * Shares the ShareCard controller with GET_CXK. It is distinct from the other rule pages, such
     * as GET_RULE_CANCEL under help.
     */
    public static final String GET_RULE = Api.SERVER_URL+"Appv3/ShareCard/rule";


    /**
     * User-controller action "getImtoken". Like most entries, it is a plain concatenation with no
     * query suffix.
     */
    public static final String POST_IMTOKEN = Api.SERVER_URL+"Appv2/User/getImtoken";
    /**
     * Entry page of the VipUserClub controller. The later member block adds scoreLogList, signIn,
     * getSignList and lottery under the same prefix.
     */
    public static final String GET_VIP_USER_CLUB = Api.SERVER_URL+"Appv3/VipUserClub/center";
    /**
     * ActivityManager-controller index. This is its only use in the file.
     */
    public static final String GET_STATIC_INVITE = Api.SERVER_URL+"Appv3/ActivityManager/index";
    /**
     * Dingdan-controller action. The same controller also backs POST_ORDER_STATUS
     * ("getDingdanStatus").
     */
    public static final String SEND_PUSH_MSG = Api.SERVER_URL+"Appv2/Dingdan/sendPushMsg";
    /**
     * A Search-controller action alongside searchRent and keytoRent. All three share the
     * "Appv2/Search" prefix.
     */
    public static final String GET_SEARCH_ITEM_LIST = Api.SERVER_URL+"Appv2/Search/searchItemList";
    /**
     * Ends in ".html", so it names a page that is built on SERVER_URL and follows the debug
     * switch.
     */
    public static final String WEB_USER_APPEAL = Api.SERVER_URL+"Appv3/User/userAppealList.html";


    /**
     * 新增店铺发红包
     */
    public static final String POST_SHOP_HBLIST = Api.SERVER_URL+"Appv2/Hongbao/shopHbList";
    /**
     * Hongbao-controller action "receiveShopHb". POST_DIANPU_RECEIVESHOPHB uses the same action
     * name under the Dianpu controller in Appv3, so the two fields resolve to different addresses.
     */
    public static final String POST_RECEIVE_SHOP_HB = Api.SERVER_URL+"/Appv2/Hongbao/receiveShopHb";

    /**
     * 快速入口
     */
    public static final String POST_QUICKSETQUEN = Api.SERVER_URL+"/Appv3/Quick/setQueue";
    /**
     * Hongbao-controller action "sendRandHb", separate from GET_CHECK_RAND_HB_MONEY
     * ("checkRandHbMoney") further down.
     */
    public static final String GET_LIMIT_RED_PACKET = Api.SERVER_URL+"Appv2/Hongbao/sendRandHb";
    /**
     * Account-controller action "safeTips", a plain concatenation like its neighbours.
     */
    public static final String POST_VERIFY_SAFE_TIPS = Api.SERVER_URL+"Appv2/Account/safeTips";
    /**
     * 一键租号信息
     */
    public static final String GET_ONE_STEP_INFO = Api.SERVER_URL+"Appv2/Search/keytoRent";

    /**
     * 账号自动上号规则
     */
    public static final String GET_HAO_AUTO_SH = Api.SERVER_URL+"Task/HaoAutoSh/getHaoAutoSHRule";

    /**
     * Account-controller action paired with GET_ACCOUNT_MONITOR_RECORD two lines below. The two
     * differ in their final word, "Recommend" versus "Record".
     */
    public static final String POST_ACCOUNT_MONITOR = Api.SERVER_URL+"Appv2/Account/accountVisitRecommend";
    /**
     * A Message-controller action placed between the two account-visit fields. It shares a prefix
     * with the leave-message and bug fields above.
     */
    public static final String GET_PROBLEMLIST = Api.SERVER_URL+"Appv2/Message/problemList";
    /**
     * Record companion of POST_ACCOUNT_MONITOR in the Account controller.
     */
    public static final String GET_ACCOUNT_MONITOR_RECORD = Api.SERVER_URL+"Appv2/Account/accountVisitRecord";

    /**
     * 特价游戏及快速租号
     */
    public static final String POST_RECOMMEND_LIST = Api.SERVER_URL+"Appv3/Tejia/gameList";
    /**
     * A Tejia-controller zone action. The general zone list uses "Appv2/Index/getGameZone"
     * (GET_GAME_ZONE) instead.
     */
    public static final String POST_TEJIA_GAMEZONE = Api.SERVER_URL+"Appv3/Tejia/gameZone";
    /**
     * The Tejia controller's own "serverArr". The same action name under "appv3/Game" is held by
     * POST_GAME_SERVERARR, a separate address.
     */
    public static final String POST_TEJIA_SERVERARR = Api.SERVER_URL+"Appv3/Tejia/serverArr";
    /**
     * Entry action of the QuickRent controller. GET_QUICKRENT_SEARCH on the next line shares its
     * prefix.
     */
    public static final String GET_QUICKRENT_INDEDX = Api.SERVER_URL+"Appv3/QuickRent/index";
    /**
     * Search companion of GET_QUICKRENT_INDEDX. The field name is kept as written.
     */
    public static final String GET_QUICKRENT_SEARCH = Api.SERVER_URL+"Appv3/QuickRent/search";

    /**
     * 快速入口升级
     */
    public static final String GET_QUICKQQGUOUP_INFO = Api.SERVER_URL+ "Appv3/Quick/getQuickQQ";
    /**
     * A Quick-controller action "setResetQueue". It sits beside POST_QUICKSETQUEN ("setQueue"),
     * defined earlier with a leading slash on its path.
     */
    public static final String POST_REPLACEKSSH_TOKEN = Api.SERVER_URL+ "Appv3/Quick/setResetQueue";
    /**
     * A Quick-controller action "isReplaceByOrder". Like the others in this block, its base is
     * concatenated with a space before the path, which does not change the resulting String.
     */
    public static final String POST_ISREPLACEKSSH= Api.SERVER_URL+ "Appv3/Quick/isReplaceByOrder";
    /**
     * A Quick-controller action "getQueueStatus", in the same group as setResetQueue and
     * isReplaceByOrder.
     */
    public static final String POST_GETQUEUESTATUS= Api.SERVER_URL+ "Appv3/Quick/getQueueStatus";
    /**
     * The last Quick-controller action in this group, "getHaoSendNum".
     */
    public static final String POST_GETHAOSENDNUM = Api.SERVER_URL+ "Appv3/Quick/getHaoSendNum";

    /**
     * 安全限制
     */
    //是否需要验证登录
    public static final String POST_NEED_LOGIN_SAFE_CHECK = Api.SERVER_URL+"Appv2/Login/needLoginSafeCheck";

    //验证登录的验证码是否正确
    public static final String POST_CHECK_LOGIN_SAFE_SMS_CDOE = Api.SERVER_URL+"Appv2/Login/checkLoginSafeSmsCode";

    //发送登录验证码
    public static final String POST_CHECK_SEND_SMS_CODE_LOGIN = Api.SERVER_URL+"Appv2/Login/sendSmsCodeLoginSafeCheck";
    /**
     * 新的退款方式
     */
    public static final String POST_PLACE_ORDER_REFUND= Api.SERVER_URL+"appv2/pay/refund";

    /**
     * 我的钻石
     */
    public static final String POST_DIAMOND_CLICK= Api.SERVER_URL+"Appv2/Search/diamondClick";

    //退款列表
    public static final String POST_REFUND_LIST= Api.SERVER_URL+"appv2/user/refundList";

    //获取订单参与的游戏
    public static final String POST_GET_GAME_TAG_BY_ORDER_ID= Api.SERVER_URL+"Appv2/User/getGameTagByOrderId";

    /**
     * 会员修改
     */

    //会员俱乐部积分流水
    public static final String POST_SCORE_LOG_LIST= Api.SERVER_URL+"Appv3/VipUserClub/scoreLogList";
    //绑定新会员列表
    public static final String GET_SCORE_BIND_LIST = Api.SERVER_URL+"Appv3/VipUserClub/scoreBindList";
    //租号赚取积分
    public static final String GET_GET_SCORE = Api.SERVER_URL+"Appv3/VipUserClub/getScore";
    //积分订单列表
    public static final String GET_INTEGRAL_ORDER_LIST = Api.SERVER_URL+"Appv3/VipScoreShop/orderList";
    //签到
    public static final String GET_SIGN_IN = Api.SERVER_URL+"Appv3/VipUserClub/signIn";
    /**
     * VipUserClub action listing sign-ins. GET_SIGN_IN just above holds the separate "signIn"
     * action.
     */
    public static final String GET_SIGN_LIST = Api.SERVER_URL+"Appv3/VipUserClub/getSignList";
    /**
     * The field name is mixed case ("Get_LOTTERY") and is used as written. It is distinct from
     * POST_HONGBAO_LOTTERY, which is an ".html" page under a HongbaoLottery tree.
     */
    public static final String Get_LOTTERY= Api.SERVER_URL+"Appv3/VipUserClub/lottery";

    /** 积分商城新增*/
    //首页
    public static final String POST_VIP_SCORE_SHOP_INDEX = Api.SERVER_URL+"Appv3/VipScoreShop/index";
    //商品列表
    public static final String POST_VIP_SCORE_SHOP_PRODUCT_LIST = Api.SERVER_URL+"Appv3/VipScoreShop/productList";
    //商品详情
    public static final String POST_VIP_SCORE_SHOP_DETAIL = Api.SERVER_URL+"Appv3/VipScoreShop/detail";
    //收货地址列表
    public static final String POST_VIP_SCORE_SHOP_ADDRESS_LIST = Api.SERVER_URL+"Appv3/VipScoreShop/addressList";
    //新增地址
    public static final String POST_VIP_SCORE_SHOP_ADD_ADDRESS = Api.SERVER_URL+"Appv3/VipScoreShop/addAddress";
    //修改地址
    public static final String POST_VIP_SCORE_SHOP_ADDRESS_EDIT = Api.SERVER_URL+"Appv3/VipScoreShop/addressEdit";
    //删除地址
    public static final String POST_VIP_SCORE_SHOP_ADDRESS_DEL = Api.SERVER_URL+"Appv3/VipScoreShop/addressDel";
    //下单支付
    public static final String POST_VIP_SCORE_SHOP_DO_PAY = Api.SERVER_URL+"Appv3/VipScoreShop/doPay";
    //订单信息
    public static final String POST_VIP_SCORE_SHOP_ORDER_INFO= Api.SERVER_URL+"Appv3/VipScoreShop/orderInfo";
    //订单取消
    public static final String POST_VIP_SCORE_SHOP_ORDER_CANCEL = Api.SERVER_URL+"Appv3/VipScoreShop/orderCancel";
    //地址信息
    public static final String POST_VIP_SCORE_SHOP_ADDRESS_INFO= Api.SERVER_URL+"Appv3/VipScoreShop/addressInfo";

    /**
     * 获取是否开启腾讯防水墙
     */
    public static final String GET_CAPTCHA_SWITCH = Api.SERVER_URL+"Appv2/Login/getTencentCaptchaSwitch";
    /**
     * 获取弹出红包
     */
    public static final String POST_GET_POP_OUT_HB = Api.SERVER_URL+"Appv2/Hongbao/getPopOutHb";
    /**
     * 店主中心
     */
    //店主中心
    public static final String GET_DIANPU_INDEX = Api.SERVER_URL+"Appv3/Dianpu/index";
    //店主门店收藏
    public static final String POST_DIANPU_COLLECT_SHOP = Api.SERVER_URL+"Appv3/Dianpu/collectShop";
    //店铺详情
    public static final String POST_DIANPU_DETAIL = Api.SERVER_URL+"Appv3/Dianpu/detail";
    //门店热门游戏
    public static final String POST_DIANPU_MAINGAME = Api.SERVER_URL+"Appv3/Dianpu/mainGame";
    //店主红包列表
    public static final String POST_DIANPU_SHOPHBLIST= Api.SERVER_URL+"Appv3/Dianpu/shopHbList";
    //领取店主红包
    public static final String POST_DIANPU_RECEIVESHOPHB= Api.SERVER_URL+"Appv3/Dianpu/receiveShopHb";


    /**
     * 协议
     */
    public static final String GET_PROTOCOL = Api.SERVER_URL+"Appv2/help/protocol";
    /**
     * Companion of GET_PROTOCOL under the lowercase "Appv2/help" prefix. Both are plain
     * concatenations that move with SERVER_URL.
     */
    public static final String GET_PRIVACY = Api.SERVER_URL+"Appv2/help/privacy";

    //激励活动数据
    public static final String GET_SEND_INSPIRE_DATA = Api.SERVER_URL+"Huodong/Inspire/sendInspireData";
    //免费畅玩弹窗
    public static final String GET_FREE_PLAY_POP = Api.SERVER_URL+"Appv2/SwitchersSet/getFreePlayPop";
    //实名绑卡弹框
    public static final String POST_USER_CARD_STATUS = Api.SERVER_URL+"Appv2/User/cardStatus";
    //自由畅玩
    public static final String GET_FREE_PLAY_TYPE_1_HTML = Api.SERVER_URL+"appv3/FreePlay/freePlay/type/1.html";
    //自由畅玩分享
    public static final String POST_SHARE_FREE_PLAY_ACCOUNT = Api.SERVER_URL+"Appv3/FreePlay/shareFreePlayAccount";
    //自由畅玩活动
    public static final String GET_FREE_PLAY_ACTIVITY = Api.SERVER_URL+"appv3/FreePlay/freePlay.html";
    //随机口令红包
    public static final String GET_CHECK_RAND_HB_MONEY = Api.SERVER_URL+"Appv2/Hongbao/checkRandHbMoney";
    //设置实名展示
    public static final String GET_SET_AUTH_GUID_TIP = Api.SERVER_URL+"appv2/switchersSet/authGuidTip";

    /**
     * 视频模块
     */
    public static final String GET_VIDEO_GAME_ITEM = Api.SERVER_URL+"Appv3/Video/getGameItem";
    /**
     * Video-controller action, in the same controller as GET_VIDEO_GAME_ITEM above and the detail,
     * support and count actions below.
     */
    public static final String GET_VIDEO_ZONE_LIST = Api.SERVER_URL+"Appv3/Video/getVideoZoneList";
    /**
     * Detail list under the Video controller. By contrast, the video shop-packet receive field
     * below points at the Dianpu controller, not Video.
     */
    public static final String GET_VIDEO_VIDEO_DETAIL_LIST = Api.SERVER_URL+"Appv3/Video/getVideoDetailList";
    //视频店铺红包
    public static final String GET_VIDEO_VIDEO_SHOP_HB_LIST = Api.SERVER_URL+"Appv3/Video/shopHbList";
    //领视频店铺红包
    public static final String GET_VIDEO_VIDEO_RECEIVE_SHOP_HB = Api.SERVER_URL+"Appv3/Dianpu/receiveShopHb";
    //点赞
    public static final String GET_VIDEO_VIDEO_SUPPORT= Api.SERVER_URL+"Appv3/Video/supportVideo";
    //添加收藏
    public static final String POST_VIDEO_ADD_COLLECT = Api.SERVER_URL+"Appv2/Account/addCollect";
    //删除收藏
    public static final String POST_VIDEO_DEL_COLLECT = Api.SERVER_URL+"Appv2/Account/delCollect";
    //视频计数
    public static final String POST_VIDEO_COUNT_VIDEO = Api.SERVER_URL+"Appv3/Video/countVideo";
}
