/*
 * Builds, once at class initialization, the address strings the app uses to reach its server
 * endpoints and a few standalone web pages. Two non-final base fields pick a host from
 * App.IS_DEBUG: apiBaseUrl chooses between backupSiteUrl and siteUrl, and dailianBaseUrl chooses
 * between dailianSiteUrl and mayiDailianSiteUrl. Apart from the fixed addresses at the top, each
 * field is one of these bases followed by a fixed path. Static fields initialize top to bottom, so
 * a base must be declared before the fields that read it. Each concatenated final keeps whatever
 * its base held at that moment.
 */
package com.callenix.zuhaowan;

/**
 * All members are static String fields and there are no methods, so the class holds only values
 * for other code to read. Most paths carry no leading slash because both site bases end with one;
 * the base's slash is what separates host from path. Path text such as query prefixes or case
 * differences is sent exactly as written here.
 */
public class ApiUrls {
    /**
     * Host used for apiBaseUrl when App.IS_DEBUG is false. Its trailing slash is what joins it to
     * relative paths such as Appv2/Login/loginNew. Removing that slash would fuse the host and the
     * first path segment in every derived field.
     */
    public static final String siteUrl = "https://www.game-rental.example/";
    /**
     * Host used for apiBaseUrl when App.IS_DEBUG is true. It uses plain http on an explicit port
     * 92. Like siteUrl it ends with a slash, so the same relative paths work unchanged against
     * either host.
     */
    public static final String backupSiteUrl = "http://www1.game-rental.example:92/";
    /**
     * Becomes dailianBaseUrl when App.IS_DEBUG is false. Only the fields built on dailianBaseUrl
     * are affected by it; none of the apiBaseUrl fields read it.
     */
    public static final String mayiDailianSiteUrl = "https://www.boost-service.example/";
    /**
     * Becomes dailianBaseUrl when App.IS_DEBUG is true. It plays the same role for the dailian
     * group that backupSiteUrl plays for apiBaseUrl, but on a separate host.
     */
    public static final String dailianSiteUrl = "https://boost.game-rental.example/";//测试外网
    /**
     * A complete page address that is never combined with apiBaseUrl. It always points at the same
     * host whatever App.IS_DEBUG is set to.
     */
    public static final String accountDetailPageUrl = "http://www.game-rental.example/News/accountdetail.html";
    /**
     * A complete address on a host separate from both site bases. It is not joined with any base,
     * so switching debug mode leaves it unchanged.
     */
    public static final String customerServiceUrl = "https://kf.game-rental-support.example/im/text/dFsK64a5h294wD85.html";
    /**
     * A fixed help page address. Unlike helpListUrl and the other help paths, it does not follow
     * apiBaseUrl into debug mode.
     */
    public static final String helpCenterUrl = "https://www.game-rental.example/help/1149.html";
    /**
     * A third-party page address used as is. It is not built from either base and does not change
     * with App.IS_DEBUG.
     */
    public static final String zhimaAuthPageUrl = "https://zhen.qq.com/act/authenticate/sy.html";
    /**
     * Not final and chosen once from App.IS_DEBUG. Every final field below concatenates it during
     * class initialization, so assigning apiBaseUrl a new value at runtime leaves all those finals
     * on the old host; only code that reads apiBaseUrl itself sees the change. It must stay above
     * its users: the qualified reference ApiUrls.apiBaseUrl compiles even as a forward reference,
     * but would then read null and prefix every path with the text "null".
     */
    public static String apiBaseUrl = App.IS_DEBUG ? backupSiteUrl : siteUrl;

    //启动图
    public static final String startPicUrl = ApiUrls.apiBaseUrl + "Appv2/Index/getStartPic";
    //注册新接口获取验证码  1,登录时注册 2正常注册 0登陆验证码
    public static final String regSmsCodeUrl = ApiUrls.apiBaseUrl + "Appv2/Register/getRegSmsCodeNew";

    //新版快捷登录注册
    public static final String quickLoginRegNewUrl = ApiUrls.apiBaseUrl + "Appv2/Register/quickLoginRegNew";

    //新用户默认密码注册
    public static final String registerNewUrl = ApiUrls.apiBaseUrl + "Appv2/Register/registerNew";

    //登录
    public static final String loginNewUrl = ApiUrls.apiBaseUrl + "Appv2/Login/loginNew";
    //微信登录
    public static final String wxLoginUrl = ApiUrls.apiBaseUrl + "Appv2/Login/wxLogin";
    //QQ登录
    public static final String qqLoginUrl = ApiUrls.apiBaseUrl + "Appv2/Login/qqLogin";

    //获取运营商认证 用户信息
    public static final String quickLoginUserInfoUrl = ApiUrls.apiBaseUrl + "Appv2/Login/quickLoginGetUserInfo";

    /**
     * 快速登录绑定接口
     */
    public static final String quickLoginBindUrl = ApiUrls.apiBaseUrl + "Appv2/Login/quickLoginBind";

    //快速登录 免密注册
    public static final String quickLoginRegUrl = ApiUrls.apiBaseUrl + "Appv2/Register/quickLoginReg";

    //验证码登录
    public static final String codeLoginCheckUrl = ApiUrls.apiBaseUrl + "Appv2/Login/codeLoginCheck";


    //获取首页所有信息｛必传参数 rentGameId-租号游戏ID, saleGameId-售号游戏ID, vip-是否VIP, downGameId-爆款号游戏ID，特价号是downGameId-；
    // 选填参数 isGetNew(短视频),isGetAdv(广告),isGetNotice(公告),issaleKf(售号客服),islabels(标签),isH5Statis(首页统计信息),isNewRedirect(新版本更新),devcie(机型ID和屏幕尺寸ID),systemMesInfo(系统消息)
    public static final String multiRequestUrl = ApiUrls.apiBaseUrl + "Appv2/Index/multiRequestNew";
    //公告
    public static final String indexNoticeUrl = ApiUrls.apiBaseUrl + "Appv2/Index/getIndexNotice";
    //开关接口
    public static final String switchersSetUrl = ApiUrls.apiBaseUrl + "appv2/SwitchersSet/get";
    //热门活动接口
    public static final String activityIndexUrl = ApiUrls.apiBaseUrl + "appv3/activity/index";
    //根据售号游戏ID获取推荐套餐 gameId-售号游戏ID
    public static final String saleRecommendUrl = ApiUrls.apiBaseUrl + "Appv2/SaleSearch/getSaleRecommend";
    //首页活动
    public static final String noticeListUrl = ApiUrls.apiBaseUrl + "Appv2/Index/getNoticeList";
    //首页活动详情
    public static final String noticeDetailUrl = ApiUrls.apiBaseUrl + "Appv2/Index/getNoticeDetail";
    //余额界面公告 type:充值记录界面传1 其他界面传2
    public static final String newNoticeUrl = ApiUrls.apiBaseUrl + "Appv2/NoticeRoll/newNotice";
    //公告详情
    public static final String noticeRollDetailUrl = ApiUrls.apiBaseUrl + "Appv2/NoticeRoll/noticeDetail";
    /*****索号参数******/
    //获取游戏 0全部游戏，1租号游戏
    public static final String gameListUrl = ApiUrls.apiBaseUrl + "Appv2/Index/getGameList";
    //免费游戏
    public static final String freeGameListUrl = ApiUrls.apiBaseUrl + "Appv2/Index/getFreeGameList";
    //根据游戏ID获取分区 参数 gameId -游戏ID
    public static final String gameZoneUrl = ApiUrls.apiBaseUrl + "Appv2/Index/getGameZone";
    //根据分区ID 查询对应的服务器 params isGetServer//是否获取服务器 0否 1是
    public static final String gameServerUrl = ApiUrls.apiBaseUrl + "Appv2/Index/getGameServer";
    //获取热门游戏列表
    public static final String hotGameListUrl = ApiUrls.apiBaseUrl + "Appv2/Index/getHotGameListNew";
    //根据游戏类型ID获取游戏列表
    public static final String gameListByCateUrl = ApiUrls.apiBaseUrl + "Appv2/Index/getGameListByCate";
    //获取短视频列表
    public static final String videoListUrl = ApiUrls.apiBaseUrl + "Appv2/Index/getVideoList";
    //获取爆款游戏
    public static final String bestGameListUrl = ApiUrls.apiBaseUrl + "Appv2/Index/getBestGameList";
    /*****搜索******/
    //根据条件获取租号列表 暗搜filtrate： autostartv3--1:官网自动发货 2：扫码自动，只取代挂， 0：所有
    public static final String searchRentUrl = ApiUrls.apiBaseUrl + "Appv2/Search/searchRent";
    //获取根据租号ID取租号详情
    public static final String actRentDetailUrl = ApiUrls.apiBaseUrl + "Appv2/Search/actRentDetailNew";
    //租号详情页面的URL
    public static final String actRentDetailViewUrl = ApiUrls.apiBaseUrl + "Appv2/Search/actRentDetailViewNew?id=";
    //根据租号ID获取免费额度
    public static final String actDetailRentFreeUrl = ApiUrls.apiBaseUrl + "Appv2/Search/actDetailRentFree";
    //获取推广链接
    public static final String exshareUrl = ApiUrls.apiBaseUrl + "Appv2/Rent/getExshareUrl";
    //免费试玩券
    public static final String freeTrialCouponUrl = ApiUrls.apiBaseUrl + "appv3/user/freeTrialCoupon";
    //助力分享
    public static final String helpShareIdUrl = ApiUrls.apiBaseUrl + "/m/xcx/Helpact/getShareId";


    /*****试玩******/

    //获取免费试玩剩余次数,参数 num 租号ID
    public static final String userTasteNumUrl = ApiUrls.apiBaseUrl + "Appv2/Rent/getUserTasteNum";

    //创建试玩订单 params num 试玩时长 host 1老域名 2 新域名
    public static final String tasteOrderAddUrl = ApiUrls.apiBaseUrl + "Appv2/Rent/tasteOrderAdd";

    //租号界面详情页H5
    public static final String actRentDetailViewByIdUrl = ApiUrls.apiBaseUrl + "Appv2/Search/actRentDetailView/id/";


    /*****租用******/

    //评论
    public static final String appraiseListUrl = ApiUrls.apiBaseUrl + "Appv2/Search/getAppraiseListNew";
    //关注商户
    public static final String addCollectUrl = ApiUrls.apiBaseUrl + "Appv2/Account/addCollect";

    //创建租用订单 续租则多一个个参数renewType 1-续租预览 2-实际续租
    public static final String rentOrderAddUrl = ApiUrls.apiBaseUrl + "Appv2/Rent/rentOrderAdd";


    /*****我的******/

    //用户首页
    public static final String userIndexUrl = ApiUrls.apiBaseUrl + "Appv2/User/index";
    //今日为我打工 params page：第几页，size：取多少条 type:1-全部 2-普通 3-交易中 4-免费
    public static final String todayRentOrderUrl = ApiUrls.apiBaseUrl + "Appv2/User/todayRentOrder";
    //余额变动记录
    public static final String financeDetailUrl = ApiUrls.apiBaseUrl + "Appv2/User/financeDetail";
    //USER-正在租的号 type:1-全部 2-普通 3-免费 4-交易中 params page：第几页，size：取多少条
    public static final String rentOrderUrl = ApiUrls.apiBaseUrl + "Appv2/User/rentOrder";
    //USER-已租到期的号 type:1-全部 2-普通 3-免费
    public static final String bespeakOrderUrl = ApiUrls.apiBaseUrl + "Appv2/User/bespeakOrder";
    //USER-订单详情 orderId-租号订单ID
    public static final String orderDetailUrl = ApiUrls.apiBaseUrl + "Appv2/User/orderDetail";
    //USER-投诉租号订单
    public static final String complainOrderUrl = ApiUrls.apiBaseUrl + "Appv2/Rent/complainOrder";
    //用户-登录后留言
    public static final String leaveMessageUrl = ApiUrls.apiBaseUrl + "Appv2/Message/leaveMessage";
    //消息列表
    public static final String userMessageUrl = ApiUrls.apiBaseUrl + "Appv2/Message/getUserMessage";
    //所有消息一次取回
    public static final String allMessageUrl = ApiUrls.apiBaseUrl + "Appv2/Message/getAllMessage";
    //USER-评价
    public static final String appraiseUrl = ApiUrls.apiBaseUrl + "Appv2/User/appraise";
    //报障反馈
    public static final String bugSubmitUrl = ApiUrls.apiBaseUrl + "Appv2/Message/bugSubmit";
    //USER-投诉上传截图
    public static final String complainOrderPicUrl = ApiUrls.apiBaseUrl + "Appv2/uploadPic/complainOrderPicNew";

    /**
     * One of three hot-search style addresses. This one is under Appv2/Index, while hotGamesUrl
     * uses Appv2/SaleSearch and hotGameUrl uses Appv3/search. Choose between them by path, since
     * the field names are nearly identical.
     */
    public static final String hotSearchListUrl = ApiUrls.apiBaseUrl + "Appv2/Index/hotSearchList";

    //取消订单
    public static final String cancelOrderUrl = ApiUrls.apiBaseUrl + "Appv2/Rent/cancelOrder";
    //报障分类接口
    public static final String bugClassUrl = ApiUrls.apiBaseUrl + "Appv2/Message/getBugClass";
    //帮助中心-用户协议
    public static final String protocolUrl = ApiUrls.apiBaseUrl + "Appv2/help/protocol";
    //帮助中心
    public static final String helpListUrl = ApiUrls.apiBaseUrl + "Appv2/help/helpList";
    //取消订单规则
    public static final String cancellationRuleUrl = ApiUrls.apiBaseUrl + "Appv2/help/cancellatRule";
    //安全保障说明
    public static final String shsmHelpUrl = ApiUrls.apiBaseUrl + "Appv2/Help/shsm";

    /**系统消息相关接口**/
    public static final String sysMsgListUrl = ApiUrls.apiBaseUrl + "Appv3/SysMsg/msgList";
    /**
     * Shares the Appv3/SysMsg prefix with sysMsgListUrl. The capital A in Appv3 matches the rest
     * of this group, though other groups in the file use lowercase appv3.
     */
    public static final String sysMsgInfoUrl = ApiUrls.apiBaseUrl + "Appv3/SysMsg/msgInfo";
    /**
     * Another member of the Appv3/SysMsg group. It is kept beside the info and delete addresses so
     * the message actions all point at one controller.
     */
    public static final String sysMsgReadUrl = ApiUrls.apiBaseUrl + "Appv3/SysMsg/msgRead";
    /**
     * The last of the four Appv3/SysMsg addresses. Like the others it is fixed once apiBaseUrl has
     * been read at class initialization.
     */
    public static final String sysMsgDelUrl = ApiUrls.apiBaseUrl + "Appv3/SysMsg/msgDel";

    //获取未读系统消息数量
    public static final String unreadSysMessageCountUrl = ApiUrls.apiBaseUrl + "Appv2/User/getUnReadSysMessageCount";
    //获取未读评论消息数量
    public static final String noteInfoCountUrl = ApiUrls.apiBaseUrl + "Appv2/Quan/getMesInfoNoteCount";

    /*****我的-设置******/

    //首页弹窗
    public static final String indexPicUrl = ApiUrls.apiBaseUrl + "Appv2/Index/getIndexPic";
    //修改用户基础信息
    public static final String editBaseInfoUrl = ApiUrls.apiBaseUrl + "Appv2/User/editBaseInfo";
    //修改真实姓名
    public static final String editXyUserInfoUrl = ApiUrls.apiBaseUrl + "Appv2/User/editXyUserInfo";
    //短信切换
    public static final String editSmsSwitchUrl = ApiUrls.apiBaseUrl + "Appv2/User/editSmsSwitch";

    /*****充值******/

    //根据充值类别返回可用的充值方式
    public static final String payWay2Url = ApiUrls.apiBaseUrl + "Appv2/Pay/payWay2";

    //拉卡拉支付Appv2/Pay/lakaPay
    public static final String lakaPayUrl = ApiUrls.apiBaseUrl + "Appv2/Pay/lakaPay";
    //充值生成订单接口
    public static final String payUrl = ApiUrls.apiBaseUrl + "Appv2/Pay/pay";
    //设置充值订单完成状态
    public static final String payStatusUrl = ApiUrls.apiBaseUrl + "Appv2/Pay/checkStatus";

    //wxpay
    public static final String wxpayNotifyUrl = ApiUrls.apiBaseUrl + "Appv2/Pay/wxpayNotify";

    //拉卡拉支付结果查询拉卡拉支付结果查询
    public static final String lakaPayResultUrl = ApiUrls.apiBaseUrl + "Appv2/Pay/lakaPayResult";

    //返回用户常用银行列表及可提现的银行总列表
    public static final String bankListUrl = ApiUrls.apiBaseUrl + "Appv2/Funds/getBankList";

    //申请提现 params isZfb 0:绑定支付宝失败,1:绑定支付宝成功,2:不需要绑定支付宝方式提现
    public static final String withDrawUrl = ApiUrls.apiBaseUrl + "Appv2/Funds/withDraw";

    /*****底部栏-租号******/

    //检查app更新
    public static final String checkUpdateUrl = ApiUrls.apiBaseUrl + "Appv2/Index/checkUpdate";

    //USER-我的关注集合
    public static final String collectListUrl = ApiUrls.apiBaseUrl + "Appv2/User/getCollectList";

    /***商家***/
    //取消关注商家
    public static final String delCollectUrl = ApiUrls.apiBaseUrl + "Appv2/Account/delCollect";

    /*******取证*******/

    //租一次内有2个及以上投诉 则显示投诉详情
    public static final String rentComplaintListUrl = ApiUrls.apiBaseUrl + "Appv2/User/rentComplaintList";
    //租一次内有二个及二个以上投诉 则显示投诉详情  complaintId-投诉ID
    public static final String complainDetailUrl = ApiUrls.apiBaseUrl + "Appv2/User/complainDetail";

    //出租 号主/打包号主 自行处理投诉
    public static final String lessorSelfDealComplaintUrl = ApiUrls.apiBaseUrl + "Appv2/User/lessorSelfDealComplaint";

    //租号-订单
    public static final String leaseOrderUrl = ApiUrls.apiBaseUrl + "Appv2/User/leaseOrder";
    /**
     * The same Appv2/User controller as leaseOrderUrl, differing only by the Today suffix. Editing
     * one path does not touch the other.
     */
    public static final String leaseOrderTodayUrl = ApiUrls.apiBaseUrl + "Appv2/User/leaseOrderToday";

    //出租账号数
    public static final String accountRentCountUrl = ApiUrls.apiBaseUrl + "Appv2/User/accountRentCount";

    //租号-账号信息
    public static final String accountRentListUrl = ApiUrls.apiBaseUrl + "Appv2/User/accountRentList";

    //租号-账号设置
    public static final String accountRentSetUrl = ApiUrls.apiBaseUrl + "Appv2/User/accountRentSet";

    /*****账号设置******/

    //实名认证页面
    public static final String identityAuthUrl = ApiUrls.apiBaseUrl + "Appv2/User/identityAuth";

    //修改登录密码
    public static final String editLoginPassUrl = ApiUrls.apiBaseUrl + "Appv2/User/editLoginPass";

    //修改支付密码
    public static final String editPayPassUrl = ApiUrls.apiBaseUrl + "Appv2/User/editPayPass";
    //设置支付密码
    public static final String setPayPassUrl = ApiUrls.apiBaseUrl + "Appv2/User/setPayPass";
    //设置绑定手机号
    public static final String setBindPhoneUrl = ApiUrls.apiBaseUrl + "Appv2/User/setBindPhone";
    //修改绑定手机号
    public static final String editBindPhoneUrl = ApiUrls.apiBaseUrl + "Appv2/User/editBindPhone";
    //获取设置绑定手机号验证码
    public static final String bindPhoneSmsCodeUrl = ApiUrls.apiBaseUrl + "Appv2/User/getBindPhoneSmsCode";
    //修改手机号发送短信验证码
    public static final String mpSendSmsUrl = ApiUrls.apiBaseUrl + "Appv2/User/mpSendSms";
    //手机步骤1
    public static final String modifyPhoneStep1Url = ApiUrls.apiBaseUrl + "Appv2/User/modifyPhoneStep1";
    //修改手机号 第二步
    public static final String modifyPhoneStep2Url = ApiUrls.apiBaseUrl + "Appv2/User/modifyPhoneStep2";

    //设置绑定支付宝
    public static final String setBindAlipayUrl = ApiUrls.apiBaseUrl + "Appv2/User/setBindAlipay";
    //获取设置支付宝验证码
    public static final String bindAlipaySmsCodeUrl = ApiUrls.apiBaseUrl + "Appv2/User/getBindAlipaySmsCode";
    //删除支付宝绑定
    public static final String delBindAlipayUrl = ApiUrls.apiBaseUrl + "Appv2/User/delBindAplipay";

    //修改用户头像
    public static final String editHeadImgUrl = ApiUrls.apiBaseUrl + "Appv2/User/editHeadImg";
    //修改用户头像-上传
    public static final String headImgPicUrl = ApiUrls.apiBaseUrl + "Appv2/UploadPic/headImgPicNew";

    /*****续租******/

    //续租初始化
    public static final String rentOrderReletUrl = ApiUrls.apiBaseUrl + "Appv2/Rent/rentOrderRelet";
    //续租支付
    public static final String rentOrderReletDoUrl = ApiUrls.apiBaseUrl + "Appv2/Rent/rentOrderReletDo";

    /**查看截图**/
    public static final String viewScreenShotUrl = ApiUrls.apiBaseUrl + "Appv2/User/viewScreenShot";

    /*****赔付处理******/

    //租一次内有二个及二个以上投诉 同意处罚
    public static final String agreeTsDealUrl = ApiUrls.apiBaseUrl + "Appv2/User/agreeTsDeal";
    //租一次内有二个及二个以上投诉 拒绝处罚
    public static final String disagreeTsDealUrl = ApiUrls.apiBaseUrl + "Appv2/User/disagreeTsDeal";

    /*****商家-订单详情******/
    public static final String leaseOrderDetailUrl = ApiUrls.apiBaseUrl + "Appv2/User/leaseOrderDetail";

    //商家主动取消租号订单
    public static final String cancelOrderSalerUrl = ApiUrls.apiBaseUrl + "Appv2/Rent/cancelOrderSaler";
    /*****加入黑名单******/
    public static final String addBlackListUrl = ApiUrls.apiBaseUrl + "Appv2/Account/addBlackList";

    /*****取证******/
    //租一次处罚 号主/打包号主 自行处理投诉
    public static final String sellerSelfDealUrl = ApiUrls.apiBaseUrl + "Appv2/User/sellerSelfDeal";
    //下架账户
    public static final String offlineUrl = ApiUrls.apiBaseUrl + "Appv2/User/offline";
    /*****取消规则******/
    public static final String saveRentCancelPercentUrl = ApiUrls.apiBaseUrl + "Appv2/User/saveRentCancelPercent";
    //出租账号详情
    public static final String accountRentDetailUrl = ApiUrls.apiBaseUrl + "Appv2/User/accountRentDetail";

    //账号上架
    public static final String onRentUrl = ApiUrls.apiBaseUrl + "Appv2/Account/onRent";

    //账号下架
    public static final String offRentUrl = ApiUrls.apiBaseUrl + "Appv2/Account/offRent";

    /**
     * Counterpart of addBlackListUrl under Appv2/Account. It is separate from the Appv2/Userhmd
     * group (blackListUrl, removeBlackUrl, addBlackUrl), which lives under a different controller
     * despite the similar names.
     */
    public static final String delBlackListUrl = ApiUrls.apiBaseUrl + "Appv2/Account/delBlackList";

    /*----------保险相关---------*/
    //赔付列表
    public static final String claimListUrl = ApiUrls.apiBaseUrl + "Appv2/User/claimList";
    //帮助列表状态， 用户分类 普号 打包 代挂 特价是用 0 7 8 11，赔付帮助 14 28 shsm
    public static final String help14Url = ApiUrls.apiBaseUrl + "Appv2/Help/help14";

    /**
     * Sibling of help14Url in Appv2/Help. The number is part of the path, so a different help page
     * needs its own field rather than a shared one.
     */
    public static final String help28Url = ApiUrls.apiBaseUrl + "Appv2/Help/help28";
    /*----------保险相关---------*/
    //续保 params type 续保类型:1-续保2-初次购买
    public static final String renewInsuranceUrl = ApiUrls.apiBaseUrl + "Appv2/Account/renewInsurance";

    /**
     * A path separate from renewInsuranceUrl, although the comment on that field says its type
     * parameter also covers a first purchase. Both live under Appv2/Account, and the two are
     * distinct requests.
     */
    public static final String buyInsuranceUrl = ApiUrls.apiBaseUrl + "Appv2/Account/buyInsurance";
    //保险索赔
    public static final String insuranceClaimDoUrl = ApiUrls.apiBaseUrl + "Appv2/Account/insuranceClaimDo";
    //索赔上传图片
    public static final String actInsureClaimImgUrl = ApiUrls.apiBaseUrl + "Appv2/UploadPic/uploadActInsureClaimImg";

    //租号端客服接口
    public static final String userServiceUrl = ApiUrls.apiBaseUrl + "Appv2/User/service";

    /*----------新版上架相关---------*/
    //租号人上架权限页面
    public static final String buyShelfUrl = ApiUrls.apiBaseUrl + "Appv2/User/buyShelf";
    //购买租号人账号上架权限 游戏等级
    public static final String buyShelfDoUrl = ApiUrls.apiBaseUrl + "Appv2/User/buyShelfDo";

    /**
     * Under Appv2/User, whereas buyTimelimitUrl below is under Appv2/Timelimit. The two names
     * differ only by New, but the controllers differ too.
     */
    public static final String buyTimelimitNewUrl = ApiUrls.apiBaseUrl + "Appv2/User/buyTimelimitNew";

    /**
     * Under Appv2/Timelimit, unlike buyTimelimitNewUrl and buyTimelimitDoUrl, which both sit under
     * Appv2/User.
     */
    public static final String buyTimelimitUrl = ApiUrls.apiBaseUrl + "Appv2/Timelimit/buyTimelimit";
    //个人限时购买 一步或第二部
    public static final String buyTimelimitDoUrl = ApiUrls.apiBaseUrl + "Appv2/User/buyTimelimitDo";
    //订单列表
    public static final String timelimitListUrl = ApiUrls.apiBaseUrl + "Appv2/User/timelimitList";

    //限时货架帮助
    public static final String limitShelfHelpUrl = ApiUrls.apiBaseUrl + "Appv2/Help/limitshelf";
    //购买喊话
    public static final String buyTrumpetUrl = ApiUrls.apiBaseUrl + "Appv2/User/buyTrumpet";
    /**
     * The Do companion of buyTrumpetUrl, following the same pairing as buyShelfUrl/buyShelfDoUrl
     * and buySmsUrl/buySmsDoUrl. Both are under Appv2/User.
     */
    public static final String buyTrumpetDoUrl = ApiUrls.apiBaseUrl + "Appv2/User/buyTrumpetDo";
    //喊话列表
    public static final String trumpetListUrl = ApiUrls.apiBaseUrl + "Appv2/User/trumpetList";
    //删除喊话
    public static final String deleteTrumpetUrl = ApiUrls.apiBaseUrl + "Appv2/User/deleteTrumpet";
    //购买短信
    public static final String buySmsUrl = ApiUrls.apiBaseUrl + "Appv2/User/buySms";
    /**
     * The Do companion of buySmsUrl in Appv2/User, matching the other purchase pairs in this
     * block.
     */
    public static final String buySmsDoUrl = ApiUrls.apiBaseUrl + "Appv2/User/buySmsDo";

    //获取置顶配置列表接口
    public static final String haoTopConfListUrl = ApiUrls.apiBaseUrl + "Appv2/HaoTop/confList";

    /**
     * Sits between confList and buyList in the Appv2/HaoTop controller. This is a separate path
     * from the setTopUrl and cancelTopUrl addresses under Appv2/Account.
     */
    public static final String haoTopBuyUrl = ApiUrls.apiBaseUrl + "Appv2/HaoTop/buy";

    //获取置顶记录
    public static final String haoTopBuyListUrl = ApiUrls.apiBaseUrl + "Appv2/HaoTop/buyList";
    /*--------账号录入---------*/
    //获取当前選擇游戏下的基础信息
    public static final String equipmentByGameIdUrl = ApiUrls.apiBaseUrl + "Appv2/Account/getEquipmentByGameId";

    //判断录号时是否可以选择录号方式
    public static final String autoLoginIsOptionalUrl = ApiUrls.apiBaseUrl + "appv2/account/getAutoLoginIsOptional";

    /**
     * The path segment is addAccountdo with a lowercase d, unlike editAccountDo below. The string
     * is sent exactly as written, so normalising its case changes the request path.
     */
    public static final String addAccountDoUrl = ApiUrls.apiBaseUrl + "Appv2/Account/addAccountdo";

    /**
     * Another Appv2/Account address used during account entry. It is built the same way as its
     * neighbours, from apiBaseUrl plus a relative path.
     */
    public static final String priceCalculatorUrl = ApiUrls.apiBaseUrl + "Appv2/Account/priceCalculator";

    /**
     * The field name drops the ByGameId that the path keeps. It pairs with getTemplateByGameIdUrl,
     * which reads from the same controller.
     */
    public static final String saveTemplateUrl = ApiUrls.apiBaseUrl + "Appv2/Account/saveTemplateByGameId";
    //获取当前游戏下的模板
    public static final String getTemplateByGameIdUrl = ApiUrls.apiBaseUrl + "Appv2/Account/getTemplateByGameId";
    //模板列表
    public static final String templateListUrl = ApiUrls.apiBaseUrl + "Appv2/Account/getTemplateList";
    /**
     * Part of the template group in Appv2/Account, alongside templateListUrl and the save and get
     * addresses.
     */
    public static final String delTemplateUrl = ApiUrls.apiBaseUrl + "Appv2/Account/delTemplate";

    //检查账号基础数据
    public static final String checkHaoBaseDataUrl = ApiUrls.apiBaseUrl + "Appv2/Account/checkHaoBaseData";

    //录入修改
    public static final String editAccountDoUrl = ApiUrls.apiBaseUrl + "Appv2/Account/editAccountDo";
    //修改  自动录号修改账号时需要传入的(单字段校验)
    public static final String editZhUrl = ApiUrls.apiBaseUrl + "Appv2/Account/editZh";
    /**
     * Companion of editZhUrl in Appv2/Account. The two share a controller but are separate fields,
     * so each path must be edited on its own.
     */
    public static final String editMmUrl = ApiUrls.apiBaseUrl + "Appv2/Account/editMm";
    //手动录号-检查账号可用性
    public static final String checkUserPayMmUrl = ApiUrls.apiBaseUrl + "Appv2/Account/checkUserPayMm";
    //添加账号 通用 仅限手动录号
    public static final String addAccountNewUrl = ApiUrls.apiBaseUrl + "Appv2/Account/addAccountNew";
    //修改 添加账号 通用 仅限手动录号
    public static final String editAccountNewUrl = ApiUrls.apiBaseUrl + "Appv2/Account/editAccountNew";

    //自行处理投诉
    public static final String complainSelfDealUrl = ApiUrls.apiBaseUrl + "Appv2/User/complainSelfDeal";
    //发布账号热门游戏
    public static final String publishAccountHotGameUrl = ApiUrls.apiBaseUrl + "Appv2/Index/publishAccountHotGame";

    //商家评价解释
    public static final String appraiseExplainDoUrl = ApiUrls.apiBaseUrl + "Appv2/User/appraiseExplainDo";
    //帮助中心
    public static final String help8Url = ApiUrls.apiBaseUrl + "Appv2/Help/help8";
    //截图标准
    public static final String picStandardUrl = ApiUrls.apiBaseUrl + "appv2/help/picStandard";
    //资金统计
    public static final String fundsStatisticsUrl = ApiUrls.apiBaseUrl + "Appv2/Funds/FundsStatistics";

    /**
     * Under Appv2/Funds and distinct from financeDetailUrl, which points at
     * Appv2/User/financeDetail. The names differ by only a few letters.
     */
    public static final String financialDetailUrl = ApiUrls.apiBaseUrl + "Appv2/Funds/financialDetail";
    //租号流水记录
    public static final String leaseFinanceUrl = ApiUrls.apiBaseUrl + "Appv2/Funds/leaseFinance";

    /**
     * One of several record lists in Appv2/Funds. This group sits beside leaseFinanceUrl,
     * buyFinanceUrl and saleFinanceUrl.
     */
    public static final String rentFinanceUrl = ApiUrls.apiBaseUrl + "Appv2/Funds/rentFinance";

    /**
     * Another Appv2/Funds record list. It follows the same relative-path form as the other Funds
     * addresses.
     */
    public static final String buyFinanceUrl = ApiUrls.apiBaseUrl + "Appv2/Funds/buyFinance";
    //收入明细
    public static final String saleFinanceUrl = ApiUrls.apiBaseUrl + "Appv2/Funds/saleFinance";

    /**
     * Funds record list for recharges. It shares the Appv2/Funds prefix with withDrawRecordUrl.
     */
    public static final String rechargeRecordUrl = ApiUrls.apiBaseUrl + "Appv2/Funds/rechargeRecord";

    /**
     * Funds record list for withdrawals. It is separate from withDrawUrl, which is a different
     * Funds path.
     */
    public static final String withDrawRecordUrl = ApiUrls.apiBaseUrl + "Appv2/Funds/withDrawRecord";

    //订单结算接口
    public static final String backfeeUrl = ApiUrls.apiBaseUrl + "Appv2/Funds/backfee";

    /**
     * The path segment is all lowercase orderlist under Appv2/Funds. It is not the same address as
     * timelimitListUrl or buyOrderListUrl.
     */
    public static final String orderListUrl = ApiUrls.apiBaseUrl + "Appv2/Funds/orderlist";

    //黑单列表
    public static final String blackListUrl = ApiUrls.apiBaseUrl + "Appv2/Userhmd/blackList";
    //移除黑单
    public static final String removeBlackUrl = ApiUrls.apiBaseUrl + "/Appv2/Userhmd/removeBlack";
    //黑单排行榜
    public static final String blackRankListUrl = ApiUrls.apiBaseUrl + "/Appv2/Userhmd/blackRankList";
    //加入黑单
    public static final String addBlackUrl = ApiUrls.apiBaseUrl + "/Appv2/Userhmd/addBlack";
    //用户击杀列表
    public static final String killListUrl = ApiUrls.apiBaseUrl + "/Appv2/UserKill/killList";

    /**
     * Part of the Appv2/UserKill controller together with killListUrl, killUndoUrl and
     * beKilledAlertUrl.
     */
    public static final String killShsUrl = ApiUrls.apiBaseUrl + "/Appv2/UserKill/killShs";
    //撤销击杀
    public static final String killUndoUrl = ApiUrls.apiBaseUrl + "/Appv2/UserKill/killUndo";

    /**
     * Uses appv3's Appv3/user with a lowercase user segment, while other Appv3 user addresses such
     * as setSysMsgSwitchUrl spell it User. The path is kept exactly as written.
     */
    public static final String readNumUrl = ApiUrls.apiBaseUrl + "Appv3/user/getReadNum";
    //击杀提醒
    public static final String beKilledAlertUrl = ApiUrls.apiBaseUrl + "/Appv2/UserKill/beKilledAlert";
    /**
     * An Appv2/User address built with a leading slash on the path, like several neighbours in
     * this block.
     */
    public static final String delLolRunNumUrl = ApiUrls.apiBaseUrl + "/Appv2/User/delLolRunNum";
    //红包数量
    public static final String hongbaoCountUrl = ApiUrls.apiBaseUrl + "/Appv2/Hongbao/getCount";
    //红包列表
    public static final String hongbaoListUrl = ApiUrls.apiBaseUrl + "Appv2/Hongbao/HongbaoList";
    /**
     * A second list path beside hongbaoListUrl in Appv2/Hongbao. Both strings exist side by side,
     * so editing one does not change the other.
     */
    public static final String hongbaoList2Url = ApiUrls.apiBaseUrl + "Appv2/Hongbao/HongbaoList2";
    //订单红包列表
    public static final String hongbaoListOrderUrl = ApiUrls.apiBaseUrl + "/Appv2/Hongbao/listOrder";
    //可用红包列表
    public static final String useHongbaoListUrl = ApiUrls.apiBaseUrl + "/Appv2/Hongbao/getUseHongBaoList";
    //获得可用的普通红包个数，以及最大金额
    public static final String countUseHongbaoUrl = ApiUrls.apiBaseUrl + "/Appv2/Hongbao/getCountUseHongBaoNew";

    //红包使用说明
    public static final String hongbaoInstructionsUrl = ApiUrls.apiBaseUrl + "/Appv2/Hongbao/instructions";
    //兑换码兑换
    public static final String zQueryUrl = ApiUrls.apiBaseUrl + "Appv2/Common/ZQuery?token=";

    /**
     * An Appv2/Rent address. It shares the controller with rentOrderAddUrl and cancelOrderUrl.
     */
    public static final String shLogUrl = ApiUrls.apiBaseUrl + "Appv2/Rent/shLog";

    /**
     * The field name ends in F2F, but the path segment is recmdRegf2F with a lowercase f. The path
     * string is what gets sent.
     */
    public static final String recmdRegF2FUrl = ApiUrls.apiBaseUrl + "Appv2/Register/recmdRegf2F";
    //邀请好友配置
    public static final String recmdRegConfigUrl = ApiUrls.apiBaseUrl + "Appv2/Register/recmdRegConfig";
    //邀请好友规则
    public static final String recmdRegRuleUrl = ApiUrls.apiBaseUrl + "Appv2/Register/recmdRegRule.html";
    //推荐红包获取
    public static final String tjHongbaoListUrl = ApiUrls.apiBaseUrl + "Appv2/Hongbao/listTjHongBaoList";

    /**
     * Pairs with cancelTopUrl in Appv2/Account. This is a separate mechanism path from the
     * Appv2/HaoTop purchase addresses.
     */
    public static final String setTopUrl = ApiUrls.apiBaseUrl + "Appv2/Account/setTop";
    /**
     * Counterpart of setTopUrl under the same Appv2/Account controller.
     */
    public static final String cancelTopUrl = ApiUrls.apiBaseUrl + "Appv2/Account/cancelTop";
    //抽红包调用的H5
    public static final String hongbaoLotteryUrl = ApiUrls.apiBaseUrl + "HongbaoLottery/index.html";
    //投诉之后申话群
    public static final String shqAppDownloadUrl = ApiUrls.apiBaseUrl + "Appv2/Index/shqAppdownload";
    //判断租号时弹不弹框
    public static final String dingdanStatusUrl = ApiUrls.apiBaseUrl + "Appv2/Dingdan/getDingdanStatus";
    //优惠券详情
    public static final String couponInfoUrl = ApiUrls.apiBaseUrl + "Appv2/Experience/couponInfo";
    //优惠券 可用账号列表
    public static final String experienceHaoListUrl = ApiUrls.apiBaseUrl + "Appv2/Experience/experienceHaoList";
    //优惠券-可用订单列表
    public static final String experienceDingdanListUrl = ApiUrls.apiBaseUrl + "Appv2/Experience/experienceDingdanList";
    /**
     * Under Appv2/Experience and unrelated by path to exshareUrl, which points at
     * Appv2/Rent/getExshareUrl.
     */
    public static final String exshareHaoListUrl = ApiUrls.apiBaseUrl + "/Appv2/Experience/exshareHaoList";
    //积分兑换试玩券
    public static final String exchangeCouponUrl = ApiUrls.apiBaseUrl + "Appv2/Experience/exchangeCoupon";

    /**
     * Heads the Help shsm group; picShsmDetailUrl, wordShsmUrl and picShsmUrl follow under the
     * same Appv2/Help prefix.
     */
    public static final String picShsmListUrl = ApiUrls.apiBaseUrl + "Appv2/Help/getPicShsmList";
    //安全保障类型详情
    public static final String picShsmDetailUrl = ApiUrls.apiBaseUrl + "Appv2/Help/getPicShsmDetail";
    //安全保障类型文字
    public static final String wordShsmUrl = ApiUrls.apiBaseUrl + "Appv2/Help/getWordShsm";
    //安全保障类型图片
    public static final String picShsmUrl = ApiUrls.apiBaseUrl + "Appv2/Help/getPicShsm";
    //使用说明
    public static final String zhwInstructionsUrl = ApiUrls.apiBaseUrl + "News/zhwinstructions.html";
    //获取栏目列表
    public static final String infoClassifyListUrl = ApiUrls.apiBaseUrl + "Appv2/Info/infoClassifyList";
    //获取栏目对应文章
    public static final String infoListUrl = ApiUrls.apiBaseUrl + "Appv2/Info/infoList";
    //获取我、我的关注点下的栏目信息
    public static final String userInfoClassifyUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/userInfoClassify";

    /**
     * Pairs with userInfoClassifyUrl in Appv2/UserQuan. Both return classify data for the user,
     * but from different paths.
     */
    public static final String userFollowClassifyUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/userFollowClassify";
    //检测用户是否已关注了该栏目
    public static final String checkUserFollowUrl = ApiUrls.apiBaseUrl + "Appv2/Info/checkUserFollow";
    //栏目搜索
    public static final String classifySearchUrl = ApiUrls.apiBaseUrl + "Appv2/Info/classifySearch";
    //用户意见反馈
    public static final String userFeedbackUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/userFeedback";
    //用户wifi设置
    public static final String userWifiSetUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/userWifiSet";
    //关注用户列表
    public static final String userFollowListUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/userFollowList";
    //粉丝用户列表
    public static final String userFancListUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/userFancList";
    //消息列表
    public static final String userMesListUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/userMesListNew";
    //查看消息列表清空信息条数
    public static final String mesChangeUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/mesChange";
    //新版发送设置支付密码验证码
    public static final String sendPayPwdSmsCodeUrl = ApiUrls.apiBaseUrl + "Appv2/User/sendPayPwdSmsCode";
    //新版找回之前设置的支付密码
    public static final String findPayMentPawUrl = ApiUrls.apiBaseUrl + "Appv2/User/findPayMentPaw";
    //发送短信验证码
    public static final String sendSmsCodeUrl = ApiUrls.apiBaseUrl + "Appv2/Login/sendSMSCode";
    //获取自动录号的登录密码
    public static final String loginPwdUrl = ApiUrls.apiBaseUrl + "Appv2/Login/getLoginPwd";
    //客户端快速登录列表（自动录号）
    public static final String autoLoginGamesUrl = ApiUrls.apiBaseUrl + "Appv2/Index/autoLoginGamesNew";

    /**
     * An Appv2/Index address, in the same controller as checkUpdateUrl and autoLoginGamesUrl.
     */
    public static final String appToolLogUrl = ApiUrls.apiBaseUrl + "Appv2/Index/appToolLog";
    //热门搜索
    public static final String hotGamesUrl = ApiUrls.apiBaseUrl + "Appv2/SaleSearch/getHotGames";
    //搜索
    public static final String saleSearchUrl = ApiUrls.apiBaseUrl + "Appv2/SaleSearch/saleSearch";
    //用户购买
    public static final String actDetailBuyUrl = ApiUrls.apiBaseUrl + "Appv2/SaleSearch/actDetailBuy";

    //获取在线客服
    public static final String saleChooseKfUrl = ApiUrls.apiBaseUrl + "Appv2/Sale/saleChooseKf";
    //用户提交Appv2/Sale/saleOrderAdd
    public static final String saleOrderAddUrl = ApiUrls.apiBaseUrl + "Appv2/Sale/saleOrderAdd";

    /**
     * Part of the Appv2/Sale group with saleOrderAddUrl and saleOrderDetailUrl.
     */
    public static final String buyOrderListUrl = ApiUrls.apiBaseUrl + "Appv2/Sale/buyOrderList";

    /**
     * The detail address in the Appv2/Sale group. It is distinct from orderDetailUrl, which is
     * under Appv2/User.
     */
    public static final String saleOrderDetailUrl = ApiUrls.apiBaseUrl + "Appv2/Sale/saleOrderDetail";

    /**
     * Ends in .html, so it addresses a page file rather than a controller path. It still follows
     * apiBaseUrl between hosts.
     */
    public static final String buyNoticeUrl = ApiUrls.apiBaseUrl + "Appv2/Help/buy-notice.html";

    /**
     * Another .html page under Appv2/Help. Like buyNoticeUrl it switches host with App.IS_DEBUG.
     */
    public static final String noticeInfoUrl = ApiUrls.apiBaseUrl + "Appv2/Help/notice-info.html";

    /**
     * A help page outside the Appv2 tree. Unlike helpCenterUrl, it is built from apiBaseUrl and
     * therefore changes host in debug mode.
     */
    public static final String help300Url = ApiUrls.apiBaseUrl + "/help/300.html";

    /**
     * Under Appv2/Login and separate from bindPhoneSmsCodeUrl, which is under Appv2/User. The Band
     * spelling is part of the path.
     */
    public static final String sendBandPhoneSmsCodeUrl = ApiUrls.apiBaseUrl + "Appv2/Login/sendBandPhoneSmsCode";

    //快速登录注册
    public static final String quickLoginRegNewAltUrl = ApiUrls.apiBaseUrl + "Appv2/Register/quickLoginRegNew";

    /**
     * The New variant of quickLoginBindUrl. Both stay defined, each with its own path in
     * Appv2/Login.
     */
    public static final String quickLoginBindNewUrl = ApiUrls.apiBaseUrl + "Appv2/Login/quickLoginBindNew";

    /**
     * Appv2/Login/quickLoginReBand is a different path from quickLoginReBindUrl, which points at
     * Appv2/Account/quickLoginReBind. The spellings differ as well as the controllers.
     */
    public static final String quickLoginReBandUrl = ApiUrls.apiBaseUrl + "Appv2/Login/quickLoginReBand";
    //QQ登录接口
    public static final String qqLoginNewUrl = ApiUrls.apiBaseUrl + "Appv2/Login/qqLoginNew";
    //微信登录
    public static final String wxLoginNewUrl = ApiUrls.apiBaseUrl + "Appv2/Login/wxLoginNew";
    //绑定微信接口
    public static final String bindWechatUrl = ApiUrls.apiBaseUrl + "appv2/user/bindWechat";

    /**
     * An Appv2/Message address, in the same controller as tsKfDoUrl, searchKfUrl and
     * leaveMessageUrl.
     */
    public static final String messageUrl = ApiUrls.apiBaseUrl + "Appv2/Message/message";
    //记录联系客服Appv2/Message/tsKfDo地址
    public static final String tsKfDoUrl = ApiUrls.apiBaseUrl + "Appv2/Message/tsKfDo";
    //搜索客服
    public static final String searchKfUrl = ApiUrls.apiBaseUrl + "Appv2/Message/searchKf";

    /**
     * An Appv2/User address. The path spells the segment perfectUsrInfo, and it is sent exactly as
     * written.
     */
    public static final String perfectUsrInfoUrl = ApiUrls.apiBaseUrl + "Appv2/User/perfectUsrInfo";

    //寒假活动配置
    public static final String winterHolidayConfigUrl = ApiUrls.apiBaseUrl + "Appv2/WinterHoliday2018Config/index";
    //根据用户ID返回其下级关系链的关系链条数
    public static final String myRecommendLinkUrl = ApiUrls.apiBaseUrl + "Appv2/WinterHoliday2018/myRecommendLink";
    //用户下级列表、用户首页等级领取参数
    public static final String winterRecommendListUrl = ApiUrls.apiBaseUrl + "Appv2/WinterHoliday2018/recommendList";

    /**
     * A page under m/apprec rather than an Appv2 controller. It is still prefixed with apiBaseUrl.
     */
    public static final String apprecRuleUrl = ApiUrls.apiBaseUrl + "m/apprec/rule.html";
    //裂变活动-点击立即邀请按钮
    public static final String frpInfoUrl = ApiUrls.apiBaseUrl + "m/xcx/fissions/getFrpInfo";

    /**
     * The App variant of frpInfoUrl. Both share the m/xcx/fissions prefix.
     */
    public static final String frpInfoAppUrl = ApiUrls.apiBaseUrl + "m/xcx/fissions/getFrpInfoApp";

    //邀请终点-立即分裂领取
    public static final String fissionSplitUrl = ApiUrls.apiBaseUrl + "m/xcx/fissions/split";
    //激活充值红包
    public static final String activateHbUrl = ApiUrls.apiBaseUrl + "recharge/activateHb/";
    //邀请人分裂详情列表
    public static final String fissionSplitListUrl = ApiUrls.apiBaseUrl + "m/xcx/fissions/splitList";
    //裂变活动在邀请终点推荐号
    public static final String recommendAccountUrl = ApiUrls.apiBaseUrl + "m/xcx/fissions/recommendAccount";
    //裂变活动在邀请起点推荐号
    public static final String participationRowsUrl = ApiUrls.apiBaseUrl + "m/xcx/fissions/participationRows";

    /**
     * The mydl price address on apiBaseUrl. It is unrelated by host to computeGamePriceDailianUrl,
     * which is built on dailianBaseUrl.
     */
    public static final String computeGamePriceUrl = ApiUrls.apiBaseUrl + "appv2/mydl/computeGamePrice";

    /**
     * Paired with checkApplyDlUserUrl in appv2/mydl. Both use the lowercase appv2 prefix.
     */
    public static final String applyDlUserUrl = ApiUrls.apiBaseUrl + "appv2/mydl/applyDlUser";

    /**
     * This string is identical to computeGamePriceUrl. Since each field holds its own copy of the
     * path, changing one leaves the other on the old path.
     */
    public static final String computeGamePriceAltUrl = ApiUrls.apiBaseUrl + "appv2/mydl/computeGamePrice";

    /**
     * Built on apiBaseUrl, while pushOrderDailianUrl goes to app/CustomOrder/pushOrder on
     * dailianBaseUrl. The two order pushes therefore reach different hosts.
     */
    public static final String pushOrderUrl = ApiUrls.apiBaseUrl + "appv2/mydl/pushOrder";
    //订单列表
    public static final String needsListUrl = ApiUrls.apiBaseUrl + "appv2/mydl/getNeedsList";
    //订单详情
    public static final String needsDetailUrl = ApiUrls.apiBaseUrl + "appv2/mydl/getNeedsDetail";
    //查看游戏内截图参数
    public static final String needsImgUrl = ApiUrls.apiBaseUrl + "appv2/mydl/showNeedsImg";
    //需求聊天信息
    public static final String needsMsgUrl = ApiUrls.apiBaseUrl + "appv2/mydl/getNeedsMsg";
    //需求留言
    public static final String addNeedsMsgUrl = ApiUrls.apiBaseUrl + "appv2/mydl/addNeedsMsg";
    //投诉订单
    public static final String tsOrderUrl = ApiUrls.apiBaseUrl + "appv2/mydl/tsOrder";
    //删除订单
    public static final String delOrderUrl = ApiUrls.apiBaseUrl + "appv2/mydl/DelOrder";
    //确认订单或到账
    public static final String balanceOrderUrl = ApiUrls.apiBaseUrl + "appv2/mydl/balanceOrder";
    //上传图片
    public static final String uploadNeedsImgUrl = ApiUrls.apiBaseUrl + "appv2/mydl/uploadNeedsImg";
    //评价时需要的参数
    public static final String pjOrderUrl = ApiUrls.apiBaseUrl + "appv2/mydl/pjOrder";

    /**
     * The check counterpart of applyDlUserUrl in the appv2/mydl group.
     */
    public static final String checkApplyDlUserUrl = ApiUrls.apiBaseUrl + "appv2/mydl/checkApplyDlUser";
    //投诉订单详情
    public static final String tsDetailUrl = ApiUrls.apiBaseUrl + "appv2/mydl/getTsDetail";
    /*---------索号乐------------*/
    public static final String suckIndexUrl = ApiUrls.apiBaseUrl + "appv2/Suck/index";

    /**
     * The value ends with a question mark, so text appended to it becomes the query string
     * directly. Appending text that itself starts with a question mark would leave two of them in
     * the address.
     */
    public static final String faceIndexUrl = ApiUrls.apiBaseUrl + "AppFace/IndexV2/?";

    /**
     * Part of the Appv2/SaleSearch group alongside saleSearchUrl, hotGamesUrl and getOutletUrl.
     */
    public static final String saleOutletsTypeUrl = ApiUrls.apiBaseUrl + "Appv2/SaleSearch/saleOutletsType";

    /**
     * An Appv2/SaleSearch address, next to saleOutletsTypeUrl in the same controller.
     */
    public static final String getOutletUrl = ApiUrls.apiBaseUrl + "Appv2/SaleSearch/getOutlet";

    /**
     * Pairs with hdmillionDingdanListUrl under appv2/hdmillion. The path segment is lowercase
     * benefitlist.
     */
    public static final String benefitListUrl = ApiUrls.apiBaseUrl + "appv2/hdmillion/benefitlist";

    /**
     * The second appv2/hdmillion address. Its path segment is lowercase dingdanlist.
     */
    public static final String hdmillionDingdanListUrl = ApiUrls.apiBaseUrl + "appv2/hdmillion/dingdanlist";
    /**------新游戏币----****/
    public static final String mainIndexUrl = ApiUrls.apiBaseUrl + "appv3/Main/index";

    /**
     * Part of appv3/Game together with allListUrl, filterArrUrl and serverArrUrl.
     */
    public static final String hotListUrl = ApiUrls.apiBaseUrl + "appv3/Game/hotList";

    /**
     * The appv3/Game list address that sits beside hotListUrl.
     */
    public static final String allListUrl = ApiUrls.apiBaseUrl + "appv3/Game/allList";
    //筛选分类
    public static final String filterArrUrl = ApiUrls.apiBaseUrl + "appv3/Game/filterArr";
    //搜索大区参数
    public static final String serverArrUrl = ApiUrls.apiBaseUrl + "appv3/Game/serverArr";
    /**-----游戏圈-------****/
    public static final String stickNoteUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/stickNote";

    /**
     * Opens the appv3/gameCircle group that runs down to addForwardingUrl. All of them share that
     * prefix on apiBaseUrl.
     */
    public static final String fansListUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/fansList";

    /**
     * An appv3/gameCircle address. It is separate from cancelFollowUrl, which is under
     * Appv2/UserQuan.
     */
    public static final String cancelFollowUserUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/cancelFollowUser";
    //举报
    public static final String circleReportUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/report";

    /**
     * An appv3/gameCircle address in the same controller as circleListUrl and circleDetailUrl.
     */
    public static final String addCircleUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/addCircle";

    /**
     * The search path inside appv3/gameCircle. It is distinct from gameSearchUrl and
     * gameSearchNewUrl.
     */
    public static final String circleSearchUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/search";

    /**
     * An appv3/gameCircle address that sits next to fansListUrl in the same controller.
     */
    public static final String personalPageUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/personalPage";
    //圈子首页
    public static final String circleIndexPageUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/index";

    /**
     * Three addresses touch a circle index: circleIndexPageUrl (gameCircle/index), this one
     * (gameCircle/circleIndex) and gameCircleNewIndexUrl (gameCircle/index with type=new already
     * in the query).
     */
    public static final String circleIndexUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/circleIndex";

    /**
     * The list address in appv3/gameCircle, beside circleDetailUrl in the same controller.
     */
    public static final String circleListUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/circleList";
    //游戏圈详情
    public static final String circleDetailUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/circleDetail";
    //游戏圈帖子详情
    public static final String noteDetailUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/noteDetail";

    /**
     * Under appv3/gameCircle, whereas addCommentNewUrl is Appv2/UserQuan/addCommentNew. The two
     * comment-posting paths live in different controllers.
     */
    public static final String addCommentUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/addComment";

    /**
     * The appv3/gameCircle praise path. It is separate from userPraiseNoteUrl and
     * userPraiseCommentUrl, which are under Appv2/UserQuan.
     */
    public static final String praiseUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/praise";
    //游戏圈帖子详情评论回复
    public static final String noteCommentListUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/noteCommentList";

    /**
     * Under appv3/gameCircle, distinct from userLastGameQuanUrl, which is
     * Appv2/UserQuan/getUserLastGameQuan.
     */
    public static final String lastUseCircleUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/getLastUseCircle";

    /**
     * The appv3/gameCircle addNote path. userQuanAddNoteUrl reaches a same-named action under
     * Appv2/UserQuan, so the field name, not the action name, tells them apart.
     */
    public static final String addNoteUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/addNote";

    //关注用户
    public static final String goFollowUserUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/goFollowUser";
    //游戏圈
    public static final String gameQuanListUrl = ApiUrls.apiBaseUrl + "Appv2/Quan/gameQuanList";

    /**
     * Appv2/Quan path, part of the older Quan group that runs from gameQuanListUrl down to
     * quanNoteCommentListUrl.
     */
    public static final String noteListUrl = ApiUrls.apiBaseUrl + "Appv2/Quan/noteList";

    /**
     * Appv2/Quan/userNoteList; userQuanNoteListUrl points at the same action name under
     * Appv2/UserQuan instead.
     */
    public static final String userNoteListUrl = ApiUrls.apiBaseUrl + "Appv2/Quan/userNoteList";
    //个人主页帖子列表
    public static final String userQuanNoteListUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/userNoteList";

    /**
     * The Appv2/Quan detail path. It is a different address from noteDetailUrl, which is under
     * appv3/gameCircle.
     */
    public static final String quanNoteDetailUrl = ApiUrls.apiBaseUrl + "Appv2/Quan/noteDetail";
    //获取点赞列表
    public static final String notePraiseUserListUrl = ApiUrls.apiBaseUrl + "Appv2/Quan/notePraiseUserList";

    /**
     * Appv2/Quan comment list, kept apart from noteCommentListUrl under appv3/gameCircle.
     */
    public static final String quanNoteCommentListUrl = ApiUrls.apiBaseUrl + "Appv2/Quan/noteCommentList";

    /**
     * Appv2/UserQuan/addNote, the counterpart by action name of addNoteUrl in appv3/gameCircle.
     */
    public static final String userQuanAddNoteUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/addNote";

    /**
     * An Appv2/UserQuan address, in the same controller as userQuanAddNoteUrl and delNoteUrl.
     */
    public static final String editNoteUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/editNote";

    /**
     * Points at an Appv3/UploadVideo controller. This is separate from the image upload paths,
     * which live under Appv2/UploadPic.
     */
    public static final String gameQuanVideoUrl = ApiUrls.apiBaseUrl + "Appv3/UploadVideo/gameQuanVideoNew";
    //获取用户最后使用的游戏圈。用于发布帖子时使用
    public static final String userLastGameQuanUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/getUserLastGameQuan";
    //游戏圈新的api
    public static final String gameCircleNewIndexUrl= ApiUrls.apiBaseUrl + "appv3/gameCircle/index?type=new";

    /**
     * An appv3/gameCircle path that pairs with addForwardingUrl.
     */
    public static final String forwardingNoteUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/forwardingNote";

    /**
     * The second of the two forwarding paths in appv3/gameCircle.
     */
    public static final String addForwardingUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/addForwarding";
    //用户关注
    public static final String followUserUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/followUser";
    //取消关注
    public static final String cancelFollowUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/cancelFollow";

    /**
     * Part of the Appv2/UserQuan follow group with followUserUrl and cancelFollowUrl.
     */
    public static final String isFollowTheUserUrl = ApiUrls.apiBaseUrl + "/Appv2/UserQuan/isFollowTheUser";
    //给帖子点赞
    public static final String userPraiseNoteUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/userPraiseNote";
    //帖子评论点赞
    public static final String userPraiseCommentUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/userPraiseComment";
    //删除自己的帖子
    public static final String delNoteUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/delNote";

    /**
     * Appv2/UserQuan delete path for comments, next to delNoteUrl.
     */
    public static final String delCommentUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/delComment";
    //添加评论接口
    public static final String addCommentNewUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/addCommentNew";

    /**
     * Pairs with commentReplyAddUrl under Appv2/CommentReply. Both are built with a leading slash
     * on the path.
     */
    public static final String commentReplyDetailUrl = ApiUrls.apiBaseUrl + "/Appv2/CommentReply/detail";
    //回复的回复
    public static final String commentReplyAddUrl = ApiUrls.apiBaseUrl + "/Appv2/CommentReply/add";
    //点赞、评论、新用户信息状态
    public static final String userQuanInfoUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/userQuanInfo";
    //未读点赞+未读消息
    public static final String unreadMessageUrl = ApiUrls.apiBaseUrl + "Appv2/UserQuan/getUnReadMessageNew";
    /**-----新游戏接口-----**/
    public static final String newGameIndexUrl = ApiUrls.apiBaseUrl + "appv3/newGame/index";
    //游戏搜索接口
    public static final String newGameSearchUrl = ApiUrls.apiBaseUrl + "appv3/newGame/search";
    //综合页详情
    public static final String newGameDetailUrl = ApiUrls.apiBaseUrl + "appv3/newGame/detail";
    //测评列表
    public static final String appraiseListNewUrl = ApiUrls.apiBaseUrl + "appv3/newGame/appraiseList";
    //情报页游戏圈帖子列表
    public static final String circleNoteListUrl = ApiUrls.apiBaseUrl + "appv3/newGame/circleNoteList";

    /**
     * Pairs with addMarkUrl in appv3/newGame, one listing and the other adding.
     */
    public static final String gameMarkListUrl = ApiUrls.apiBaseUrl + "appv3/newGame/gameMarkList";

    /**
     * Uses the same appv3/newGame controller as gameMarkListUrl.
     */
    public static final String addMarkUrl = ApiUrls.apiBaseUrl + "appv3/newGame/addMark";//评分

    /**
     * Separate from appraiseListNewUrl, although both sit in appv3/newGame.
     */
    public static final String appraiseDetailUrl = ApiUrls.apiBaseUrl + "appv3/newGame/appraiseDetail";//测评详细

    /**
     * An appv3/newGame path that sits beside appraiseDetailUrl.
     */
    public static final String reviewListUrl = ApiUrls.apiBaseUrl + "appv3/newGame/reviewList";//用户评论列表

    /**
     * Writes go to Appv2/UserGame while the matching reads above sit in appv3/newGame. The two
     * halves of the flow therefore reach different controllers.
     */
    public static final String userAppraiseGameUrl = ApiUrls.apiBaseUrl + "Appv2/UserGame/userAppraiseGame";//发布测评
    //点评回复
    public static final String userReviewAppraiseUrl = ApiUrls.apiBaseUrl + "Appv2/UserGame/userReviewAppraise";
    //游戏榜单接口
    public static final String newGameListUrl = ApiUrls.apiBaseUrl + "appv3/newGame/gameList";
    //查询当前订阅状态接口
    public static final String getSubscribeUrl = ApiUrls.apiBaseUrl + "appv3/User/getSubscribe";
    //修改订阅状态接口
    public static final String setSubscribeUrl = ApiUrls.apiBaseUrl + "appv3/User/setSubscribe";
    //评论赞
    public static final String userPraiseAppraiseUrl = ApiUrls.apiBaseUrl + "Appv2/UserGame/userPraiseAppraise";
    //删除评论
    public static final String userDelAppraiseUrl = ApiUrls.apiBaseUrl + "Appv2/userGame/userDelAppraise";
    //获取用户收藏
    public static final String getCollectUrl = ApiUrls.apiBaseUrl + "appv3/User/getCollect";
    //删除自己发的帖子
    public static final String delGameCircleNoteUrl = ApiUrls.apiBaseUrl + "appv3/gameCircle/delNote";
    //添加(取消)用户收藏接口
    public static final String setCollectUrl = ApiUrls.apiBaseUrl + "appv3/User/setCollect";
    //修改用户设置
    public static final String setConfigUrl = ApiUrls.apiBaseUrl + "appv3/User/setConfig";

    /**
     * Pairs with clearMessageUrl in appv3/User.
     */
    public static final String getMessageUrl = ApiUrls.apiBaseUrl + "appv3/User/getMessage";

    /**
     * The clear path in appv3/User that goes with getMessageUrl.
     */
    public static final String clearMessageUrl = ApiUrls.apiBaseUrl + "appv3/User/clearMessage";

    /**
     * The same string as setCollectUrl. The two fields are independent, so a path change must be
     * made in both places to keep them equal.
     */
    public static final String setCollectAltUrl = ApiUrls.apiBaseUrl + "appv3/User/setCollect";

    /**
     * Opens the appv3/privateMsg group, which also includes sendPrivateMsgUrl, isReceivePmUrl and
     * clearPrivateMsgUrl.
     */
    public static final String pmListUrl = ApiUrls.apiBaseUrl + "appv3/privateMsg/pmList";
    //用户私信发送
    public static final String sendPrivateMsgUrl = ApiUrls.apiBaseUrl + "appv3/privateMsg/sendPrivateMsg";
    //获取是否接收私信
    public static final String isReceivePmUrl = ApiUrls.apiBaseUrl + "appv3/privateMsg/getIsReveicePm";

    /**
     * The clear action in appv3/privateMsg.
     */
    public static final String clearPrivateMsgUrl = ApiUrls.apiBaseUrl + "appv3/privateMsg/clearPrivateMsg";
    //用户自己修改设置
    public static final String editInfoUrl = ApiUrls.apiBaseUrl + "appv3/User/editInfo";
    //租号游戏列表和搜索开关接口
    public static final String getSwitchUrl = ApiUrls.apiBaseUrl + "appv3/Main/getSwitch";
    //全局搜索
    public static final String gameSearchUrl = ApiUrls.apiBaseUrl + "appv3/Game/search";

    /**
     * An appv3/Main address, in the same controller as mainIndexUrl and getSwitchUrl.
     */
    public static final String newListUrl = ApiUrls.apiBaseUrl + "appv3/Main/getNewList";
    //设置自动填充
    public static final String setAutoInsertUrl = ApiUrls.apiBaseUrl + "appv3/Security/setAutoInsert";
    //检查自动填充
    public static final String chkAutoResultUrl = ApiUrls.apiBaseUrl + "appv3/Security/chkAutoResult";

    /**
     * Pairs with zhimaScoreAuthUrl under appv3/User. Both are built from apiBaseUrl, unlike
     * zhimaAuthPageUrl, which is a fixed address.
     */
    public static final String zhimaParamUrl = ApiUrls.apiBaseUrl + "appv3/User/getZhimaParam";

    /**
     * The second appv3/User zhima path, following zhimaParamUrl.
     */
    public static final String zhimaScoreAuthUrl = ApiUrls.apiBaseUrl + "appv3/User/getZhimaScoreAuth";
    /**---------代练---------**/
    public static String dailianBaseUrl = App.IS_DEBUG ? dailianSiteUrl : mayiDailianSiteUrl;

    /**
     * First field built on dailianBaseUrl rather than apiBaseUrl, so this group moves between
     * dailianSiteUrl and mayiDailianSiteUrl with App.IS_DEBUG. dailianBaseUrl is declared just
     * above for the same reason apiBaseUrl is: a later declaration would let these qualified reads
     * see null.
     */
    public static final String clientIndexUrl = dailianBaseUrl + "app/index/clientIndex";
    /**
     * Another dailianBaseUrl address. Changing apiBaseUrl has no effect on it.
     */
    public static final String levelUserDetailUrl = dailianBaseUrl + "app/LevelUser/LevelUserDetail";
    /**
     * Part of the app/GamePrice group on dailianBaseUrl, beside lolDwUrl and globalDwUrl.
     */
    public static final String wzryDwUrl = dailianBaseUrl + "app/GamePrice/getWzryDw";
    /**
     * The same app/GamePrice controller on dailianBaseUrl, but written with a leading slash unlike
     * wzryDwUrl.
     */
    public static final String globalDwUrl = dailianBaseUrl + "/app/GamePrice/getGlobalDw";
    /**
     * The app/GamePrice sibling of wzryDwUrl on dailianBaseUrl.
     */
    public static final String lolDwUrl = dailianBaseUrl + "app/GamePrice/getLolDw";
    /**
     * Pairs with levelUserDetailUrl in app/LevelUser on dailianBaseUrl.
     */
    public static final String levelUserIndexUrl = dailianBaseUrl + "app/LevelUser/index";
    /**
     * On dailianBaseUrl, so it reaches a different host from appraiseListUrl and
     * appraiseListNewUrl even though the names match.
     */
    public static final String appraiseListDailianUrl = dailianBaseUrl + "app/Appraise/appraiseList";
    //首页API调用
    public static final String appraiseListIndexUrl = dailianBaseUrl + "/app/index/AppraiseList";
    //经验、积分规则
    public static final String expRuleUrl = dailianBaseUrl + "app/GamePrice/getExpRule";
    //特别声明
    public static final String experienceNewsUrl = dailianBaseUrl + "/app/News/experience";
    //滚动下单信息
    public static final String rollNeedsUrl = dailianBaseUrl + "/App/Index/getRollNeeds";
    //获取游戏分区和大区
    public static final String gameClassDataUrl = dailianBaseUrl + "/app/GameInfo/getGameClassData";
    //游戏服务器和阵营参数新接口代练、陪玩端一起用的
    public static final String gameServiceDataUrl = dailianBaseUrl + "/app/GameInfo/getGameServiceData";
    //关于89帮助
    public static final String about89Url = dailianBaseUrl + "/app/about/89";
    //代练评论
    public static final String appraiseUserUrl = dailianBaseUrl + "/app/Appraise/appraiseUser";
    //计算代练接口
    public static final String computeGamePriceDailianUrl = dailianBaseUrl + "app/GamePrice/computeGamePrice";
    //代练接单滚动信息
    public static final String rollNeedsAltUrl = dailianBaseUrl + "App/Index/getRollNeeds";
    //代练游戏列表
    public static final String getGamesUrl = dailianBaseUrl + "app/GameInfo/getGames";
    //获取游戏规则
    public static final String getGamesRuleUrl = dailianBaseUrl + "app/GameInfo/getGamesRule";
    //代练下单接口
    public static final String pushOrderDailianUrl = dailianBaseUrl + "app/CustomOrder/pushOrder";
    //系统消息开关接口
    public static final String setSysMsgSwitchUrl = ApiUrls.apiBaseUrl + "Appv3/User/setSysMsgSwitch";
    //游戏列表版块api
    public static final String gameListNewUrl = ApiUrls.apiBaseUrl + "Appv3/game/gameList";
    //vip协议
    public static final String vipAgreementUrl = ApiUrls.apiBaseUrl + "/appv3/vipUser/agreement";

    /**
     * From setSysMsgSwitchUrl onward the fields return to apiBaseUrl. This one joins
     * vipAgreementUrl and vipBuyUrl in appv3/vipUser.
     */
    public static final String vipComboListUrl = ApiUrls.apiBaseUrl + "/appv3/vipUser/combolist";
    //vip购买
    public static final String vipBuyUrl = ApiUrls.apiBaseUrl + "/appv3/vipUser/vipBuy";
    //地区数据接口
    public static final String regionDataUrl = ApiUrls.apiBaseUrl + "appv2/game/getRegionData?pid=0";
    //ip转省市接口
    public static final String ipRegionDataUrl = ApiUrls.apiBaseUrl + "common/getIpRegionData";
    //索号乐-租号乐切换接口
    public static final String luckIndexUrl = ApiUrls.apiBaseUrl + "Appv2/index/luckIndex";
    //撤销投诉
    public static final String cancelComplaintUrl = ApiUrls.apiBaseUrl + "Appv2/User/cancelComplaint";
    //撤销投诉
    public static final String cancelComplaintAltUrl = ApiUrls.apiBaseUrl + "Appv2/User/cancelComplaint";

    /**
     * An Appv2/User address. It is unrelated to imTokenUrl by path.
     */
    public static final String setImStatusUrl = ApiUrls.apiBaseUrl + "Appv2/User/setImStatus";
    //记录账号访问
    public static final String actVisitUrl = ApiUrls.apiBaseUrl + "Appv2/user/actVisit";
    //访问记录列表
    public static final String visitListUrl = ApiUrls.apiBaseUrl + "Appv2/user/visitList";
    //删除访问记录
    public static final String delVisitUrl = ApiUrls.apiBaseUrl + "Appv2/user/delVisit";
    //充值领取红包
    public static final String gainRechargeHbUrl = ApiUrls.apiBaseUrl + "Appv2/RechargeHb/gainRechargeHb";
    //租号详情查看订单接口
    public static final String leaseOrderDetailV2Url = ApiUrls.apiBaseUrl + "Appv2/User/leaseOrderDetailV2";
    //租号详情投诉客服接口
    public static final String tsKefuUrl = ApiUrls.apiBaseUrl + "Appv2/Rent/tsKefu";
    //全局搜索接口
    public static final String gameSearchNewUrl = ApiUrls.apiBaseUrl + "Appv3/search/gameSearch";
    //热门搜索
    public static final String hotGameUrl = ApiUrls.apiBaseUrl + "Appv3/search/hotGame";
    //搜索你可能想要的游戏
    public static final String youMayLikeSearchUrl = ApiUrls.apiBaseUrl + "Appv3/search/youMayLike";
    //免费支持活动
    public static final String freeSupportUrl = ApiUrls.apiBaseUrl + "Huodong/Playacti/freeSupport?type=1&hid=";
    //检索搜索页推荐租号游戏
    public static final String frequentlyLeaseAccountUrl = ApiUrls.apiBaseUrl + "Appv3/search/frequentlyLeaseAccount";
    //主板列表新接口
    public static final String main413Url = ApiUrls.apiBaseUrl + "Appv3/main/index413";

    /**
     * An Appv3/User address. Its segment is checkAntiIndulge, sent exactly as written.
     */
    public static final String checkAntiIndulgeUrl = ApiUrls.apiBaseUrl + "Appv3/User/checkAntiIndulge";

    //编辑用户租号实名认证
    public static final String editRentVerifyUrl = ApiUrls.apiBaseUrl + "appv2/user/editRentVerify";

    /**
     * Under Appv2/Login, separate from registerNewUrl and quickLoginRegNewUrl, which are under
     * Appv2/Register.
     */
    public static final String loginRegUrl = ApiUrls.apiBaseUrl + "Appv2/Login/loginReg";

    /**
     * One of several SMS-code paths. This one is Appv2/Login/sendSmsCodeReg, next to
     * sendSmsCodeUrl in the same controller and regSmsCodeUrl in Appv2/Register.
     */
    public static final String sendSmsCodeRegUrl = ApiUrls.apiBaseUrl + "Appv2/Login/sendSmsCodeReg";
    //检查用户余额数 订单能否成立
    public static final String checkUserMoneyUrl = ApiUrls.apiBaseUrl + "Appv2/rent/checkUserMoney";
    //获取用户余额
    public static final String getUserMoneyUrl = ApiUrls.apiBaseUrl + "appv2/user/getUserMoney";
    //获取根据租号ID取租号正部分详情
    public static final String actRentDetailDataUrl = ApiUrls.apiBaseUrl + "appv2/search/actRentDetailDataNew";
    //装备详情接口
    public static final String equipDetailUrl = ApiUrls.apiBaseUrl + "appv2/search/equipDetail";
    //升级商家
    public static final String upgradeUrl = ApiUrls.apiBaseUrl + "Appv3/shanghu/upgrade";
    //商家升级接口
    public static final String upgradeShangDoUrl = ApiUrls.apiBaseUrl + "Appv3/shanghu/upgradeShangDo";
    //dnf账号移除某个角色
    public static final String dnfRoleRemoveUrl = ApiUrls.apiBaseUrl + "Appv2/account/dnfRoleRemove";
    //重新绑定运营商
    public static final String quickLoginReBindUrl = ApiUrls.apiBaseUrl + "Appv2/Account/quickLoginReBind";

    /**
     * The only field under an Appv2/QuickLogin controller. The quick-login actions elsewhere sit
     * in Appv2/Login or Appv2/Register.
     */
    public static final String ksshParseUrl = ApiUrls.apiBaseUrl + "Appv2/QuickLogin/ksshParse";
    //快捷登陆h5活动
    public static final String quickLoginPageUrl = ApiUrls.apiBaseUrl + "Appv3/Activity/quicklogin.html";
    //点击游戏推荐
    public static final String recommendListUrl = ApiUrls.apiBaseUrl + "Appv2/search/recommendList";
    //你可能喜欢
    public static final String youMayLikeMainUrl = ApiUrls.apiBaseUrl + "Appv3/Main/youMayLike";
    //特价号列表接口优化
    public static final String haothIndexUrl = ApiUrls.apiBaseUrl + "Appv2/Haoth/index";
    //特价号筛选
    public static final String haothFilterUrl = ApiUrls.apiBaseUrl + "Appv2/Haoth/getFilter";
    //新手指引
    public static final String noviceGuideUrl = ApiUrls.apiBaseUrl + "appv2/help/noviceGuide";
    //号主删除-分类租赁校验
    public static final String delRentUrl = ApiUrls.apiBaseUrl + "Appv2/account/delRent";
    //升级商家接口
    public static final String upgradeShangUrl = ApiUrls.apiBaseUrl + "Appv3/Shanghu/upgradeshang";
    //商家升级接口
    public static final String upgradeShangDoAltUrl = ApiUrls.apiBaseUrl + "Appv3/Shanghu/upgradeShangDo";
    //分销商升级信息接口
    public static final String upgradeFenxiaoUrl = ApiUrls.apiBaseUrl + "Appv3/Shanghu/upgradeFenxiao";
    //分销商升级接口
    public static final String upgradeFenxiaoDoUrl = ApiUrls.apiBaseUrl + "Appv3/Shanghu/upgradeFenxiaoDo";
    //获取分销商数据接口
    public static final String checkUserFxDataUrl = ApiUrls.apiBaseUrl + "Appv3/Shanghu/checkUserFxData";
    //充值界面刷新充值红包
    public static final String rechargeHbShowUrl = ApiUrls.apiBaseUrl + "Appv2/Funds/getRechargeHbShowNew";
    //添加淘号页面
    public static final String taobaoProAddUrl = ApiUrls.apiBaseUrl + "Appv3/Shanghu/taobaoProAdd";
    //添加淘号提交
    public static final String taobaoAddDoUrl = ApiUrls.apiBaseUrl + "Appv3/Shanghu/taobaoAddDo";
    //极光推送领取充值红包
    public static final String jiguangHbUrl = ApiUrls.apiBaseUrl + "Appv2/Jiguang/getHb";
    //获取分享卡片信息
    public static final String shareCardUserUrl = ApiUrls.apiBaseUrl + "Appv3/ShareCard/user";

    /**
     * Pairs with shareCardUserUrl in Appv3/ShareCard.
     */
    public static final String shareCardRuleUrl = ApiUrls.apiBaseUrl + "Appv3/ShareCard/rule";
    //imtoken接口
    public static final String imTokenUrl = ApiUrls.apiBaseUrl + "Appv2/User/getImtoken";
    //vip会员中心
    public static final String vipClubCenterUrl = ApiUrls.apiBaseUrl + "Appv3/VipUserClub/center";
    //活动管理中心接口
    public static final String activityManagerIndexUrl = ApiUrls.apiBaseUrl + "Appv3/ActivityManager/index";
    //给买家推送
    public static final String sendPushMsgUrl = ApiUrls.apiBaseUrl + "Appv2/Dingdan/sendPushMsg";
}
