/*
 * Shows the detail page for one rentable game account, chosen by the "id" launch extra, and starts
 * renting, reserving, collecting and sharing from it. initData and initViews read the saved login
 * state, bind the views and record the visit. onResume asks the presenter for the listing each
 * time the screen returns, and results come back through the view methods such as showGoodsDetail,
 * showAccountDetail, showRecommend and showRecommendMore. showGoodsDetail is the hub: it stores
 * goodsBean, works out rentStatus and the bottom button, and starts measuring the section offsets.
 * onScrollChanged and the title tabs use those offsets to restyle the header and jump between
 * sections. Ordering, sharing and the reservation time table all read the goodsBean and rentStatus
 * left by the latest detail response.
 */
package com.callenix.zuhaowan.ui.rent.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFImage;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.GsonUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.StatusBarUtils;
import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.AccountDetailInfoAdapter;
import com.callenix.zuhaowan.adapter.AccountEquiaInfoAdapter;
import com.callenix.zuhaowan.adapter.AccountRecommAdapter;
import com.callenix.zuhaowan.adapter.AccountRoleInfoAdapter;
import com.callenix.zuhaowan.adapter.GoodsPriceSelectAdapter;
import com.callenix.zuhaowan.adapter.RentGiveDialogAdapter;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.AccountDetailNewBean;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.bean.AccountRecommEvent;
import com.callenix.zuhaowan.bean.BrowseLocalBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.circle.view.CirclePicActivity;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PlaceOrderActivity;
import com.callenix.zuhaowan.ui.rent.contract.GoodsDetailContract;
import com.callenix.zuhaowan.ui.rent.presenter.RentGoodsPresenter;
import com.callenix.zuhaowan.utils.BrowseAccountUtil;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SpUtil;
import com.callenix.zuhaowan.utils.ZhugeTracker;
import com.callenix.zuhaowan.widget.JudgeNestedScrollView;
import com.callenix.zuhaowan.widget.ShareDialog;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.TimeSlotBar;
import com.callenix.zuhaowan.widget.VipImageSpan;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.githang.statusbar.StatusBarCompat;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.stx.xhb.xbanner.XBanner;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the detail view contract and is its own click and scroll listener, so one onClick
 * switch handles both the page buttons and the share dialog buttons.
 */
public class NewRentDescActivity extends VMVPActivity implements View.OnClickListener, GoodsDetailContract.GoodsDetailView, JudgeNestedScrollView.ScrollViewListener {

    private JudgeNestedScrollView scrollView;
    private RelativeLayout titleBar;
    private LinearLayout item1Layout;
    private ImageView goodsImage;
    private TextView titleNameText;
    private LinearLayout priceLayout;
    private TextView dealStatText;
    private TextView priceText;
    private RecyclerView priceRecycler;
    private TextView shangTag;
    private TextView peiTag;
    private TextView baoTag;
    private TextView dingTag;
    private TextView ztMapText;
    private LinearLayout allowNoticeLayout;
    private TextView allowNoticeText;
    private LinearLayout rentGiveLayout;    // 租号送 外层布局
    private TextView gameZoneText;
    private TextView gameServerText;
    private TextView gameSystemText;
    private TextView szqText;
    private TextView bzMoneyText;
    private TextView rentCancelPercentText;     // 退款扣除百分比
    private LinearLayout rentBaselineLayout;
    private TextView rentBaselineText;
    private TextView zqOmsText;
    private TextView shfsText;
    private RelativeLayout dingdanLeftTimeLayout;
    private TextView zhanwei1Text;
    private LinearLayout item2Layout;
    private TextView commentMoreText;
    private ImageView userAvatarImage;
    private TextView buyerUserIdText;
    private XLHRatingBar appraiseRatingBar;
    private TextView buyerRentTimeText;
    private TextView buyerRentNumText;
    private LinearLayout item3Layout;
    private TextView jsmText;
    private TextView levelDwText;
    private TextView skinNumText;
    private TextView duanText;
    private TextView heroNumText;
    private TextView runeNumText;
    private TextView paiweiText;
    private TextView descText;
    private RecyclerView equipmentRecycler;
    private RecyclerView roleRecycler;
    private XBanner banner;
    private TextView shotPositionText;
    private TextView shotNumText;
    private RelativeLayout titleRelLayout;
    private FrameLayout backFrame;
    private ImageView homeMenuImage;
    private TextView titleText;
    private FrameLayout menuBgFrame;
    private ImageView menuImage;
    private LinearLayout titleBtnLayout;
    private TextView titleAccountText;
    private View viewAccount;
    private TextView titlePingjiaText;
    private View viewPingjia;
    private TextView titleDetailText;
    private View viewDetail;
    private TextView titleRecommText;
    private View viewRecomm;
    private View titleLine;
    private LinearLayout collectLayout;
    private TextView collectText;
    private TextView accountLimitText;
    private TextView bespeakText;
    private TextView rentText;
    private LinearLayout offerLayout;
    private LinearLayout yuyueLayout;
    private LinearLayout lookYuyueTimeLayout;
    private TextView rentCountdownText;
    private TextView rentGive1Text;
    private TextView rentGive2Text;
    private TextView rentGive3Text;
    private TextView rentGive4Text;  // 租号送标签，第四个
    private TextView rentGive5Text;  // 租号送标签，第五个
    private TextView appraiseCountText;
    private TextView dnfPlText;     // dnf疲劳说明标签
    private LinearLayout dnfPlLayout;   // dnf疲劳说明标签外层
    private View viewComments;
    private LinearLayout rentBtnLayout;
    private LinearLayout dnfRoleLayout;
    private RelativeLayout accountPicLayout;
    private View xbannerPointView;
    private RecyclerView accountInfoRecycler;
    private LinearLayout accountDesLayout;
    private LinearLayout equipDesLayout;
    private LinearLayout accountInfoLayout;
    private LinearLayout accountShotLayout;
    private LinearLayout yuyueTimeViewLayout, yuyueTimeLayout;  // 预约时间选择时间段表格
    private TextView yuyueTsText;
    private RelativeLayout commentRelLayout;    // 评论外层布局
    private TextView noCommentText;     // 暂无评论标签
    private LinearLayout commentDetailLayout;
    /**
     * Chooses which order path the bottom button takes; showGoodsDetail sets it from the listing
     * status, and the rent button case and the countdown check read it. Before any response
     * goodsBean is still null, so checkAndPlaceOrder does nothing whatever this holds.
     */
    private int rentStatus = NONE_RENT;
    private ImageView doubtImage;
    private LinearLayout faqLayout;
    private View featureView;
    private ImageView noviciateQuestionImage;
    private LinearLayout noviciateQuestionLayout;
    private LinearLayout recommLayout;
    private AccountRecommAdapter recommAdapter;
    private RecyclerView recommRecycler;
    private TextView homepageKuaiText;
    /**
     * Holds the header band last applied by onScrollChanged, 1 to 6. The one-time restyling runs
     * only when the band changes, so later scroll events in the same band only update the
     * background.
     */
    private int headerState = 0;     // 标题栏滑动状态，0为未处理
    private boolean statusBarSet = false;
    /**
     * Set the first time the detail band (state 5) is entered, so that band switches the status
     * bar to light mode only once per screen.
     */
    private boolean markerShown = false;
    /**
     * Last recommendation page requested. Page 1 is requested from showGoodsDetail, and each
     * arrival at the bottom of the scroll raises this. Requests stop once it reaches 5, so only
     * pages 2 to 4 load that way.
     */
    private int pageIndex = 1;  // 默认列表第一页
    /**
     * ONLY_RENT, ONLY_RESERVE and RENT_OR_RESERVE go to the order screen as the order_type extra,
     * so their numbers are part of that screen's input.
     */
    private static final int NONE_RENT = 0;     // 无出租状态
    private static final int ONLY_RENT = 1;     // 仅出租
    private static final int ONLY_RESERVE = 2;  // 仅预约
    private static final int RENT_OR_RESERVE = 3;   // 既可出租又可预约
    /**
     * splitRentTimes fills these by day offset from today; the shown code only appends to them.
     */
    private List<RentGoodsDetailbean.SplitInRentBean> slotGroup0 = new ArrayList<>(); // 今天
    private List<RentGoodsDetailbean.SplitInRentBean> slotGroup1 = new ArrayList<>(); // 明天
    private List<RentGoodsDetailbean.SplitInRentBean> slotGroup2 = new ArrayList<>(); // 后天
    /**
     * Scroll positions where each section starts, measured after layout by observeItemOffset, each
     * built on the previous one. Zero means not yet measured, and the matching title tab then does
     * nothing.
     */
    private int item1Offset = 0;// 基本信息item偏移位置
    private int item2Offset = 0;// 评论item偏移位置
    private int item3Offset = 0;// 账号详情偏移
    private int item4Offset = 0;// 系列账号偏移
    private String actId = "";                 // 商品id
    private String userId = "";                 // 用户id
    private String userToken = "";             // 用户token
    private boolean isLogin;
    ShareDialog shareDialog;
    private ShareWebMedia shareMedia;
    /**
     * Last scrollY seen by onScrollChanged; the title tabs scroll by the difference between this
     * and a section offset.
     */
    private float scrollOffset; // 纵向滑动偏移
    /**
     * Screenshot URLs from showAccountDetail; the banner draws them, and the whole list goes to
     * the picture viewer with the tapped position.
     */
    ArrayList<String> picUrls = new ArrayList<>(); // 轮播图图片
    /**
     * Latest listing from showGoodsDetail, null until the first response. Clicks that need it
     * check for null first; the collect flag and the price selection are changed on it in place.
     */
    private RentGoodsDetailbean goodsBean = null;        // 租号详情数据
    private AccountEquiaInfoAdapter equipAdapter;
    /**
     * The five gift labels in display order; showGoodsDetail fills them by index from
     * haoRentGiveList.
     */
    private List<TextView> rentGiveTexts = new ArrayList<>();
    /**
     * Backing list for the recommendation rows. Item clicks read ids from here by position, so it
     * is replaced and appended together with the adapter's data.
     */
    private List<AccountRecommBean.ListBean> recommList = new ArrayList<>();
    private PopupWindow menuPopup;
    private TextView goToCxkText;   // 去开通畅享卡按钮
    private TextView openCxkText;   // 立即开通畅享卡按钮
    private LinearLayout noMoreLayout;  // 没有更多数据标签栏

    // 畅享卡价格标签
    private TextView ktcxkPriceText;
    private TextView cxkPriceText;

    // 畅享卡相关布局
    private View ktcxkView;     // 开通畅享卡布局
    private View cxkView;       // 畅享卡布局
    private ImageView gameSignImage;    // 左上角游戏标记图标
    private LinearLayout accountTjLayout;
    private ImageView plantImage;
    private View observerCountLayout;
    private CircleImageView circleImage1;
    private CircleImageView circleImage2;
    private CircleImageView circleImage3;
    private TextView observerCountText;
    private View recommendOneView;
    private View topShadowView;
    private TextView recommendLabel1Text;
    private TextView recommendLabel2Text;

    @Override
    public int getContentViewId() {
        return R.layout.activity_newrentdesc500;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData() {
        // The launch intent must carry an extras bundle with an "id" entry; getExtras() is
        // dereferenced directly here.
        userId = (String) SpUtil.getPrivateValue("spnameuser", "spnameuserid", "");
        userToken = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
        actId = getIntent().getExtras().getString("id");
        isLogin = (Boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserlogined", false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Counts a visit to this detail screen with the statistics library before any view is
        // bound.
        StatService.onEvent(mContext, "AndroidRentDetail", "success");
        accountInfoLayout = findViewById(R.id.ll_account_info);
        accountDesLayout = findViewById(R.id.ll_account_des);
        equipDesLayout = findViewById(R.id.ll_equia_des);
        accountShotLayout = findViewById(R.id.ll_account_shot);
        scrollView = findViewById(R.id.judnest_scrollview);
        item1Layout = findViewById(R.id.ll_item1);
        goodsImage = findViewById(R.id.item1_imgpic);
        titleNameText = findViewById(R.id.tv_account);
        priceLayout = findViewById(R.id.ll_price);
        dealStatText = findViewById(R.id.tv_account_transaction_deal_statistics);
        priceText = findViewById(R.id.tv_money_p);
        priceRecycler = findViewById(R.id.rv_goods_prices);
        shangTag = findViewById(R.id.iv_account_shang);
        peiTag = findViewById(R.id.iv_account_pei);
        baoTag = findViewById(R.id.iv_account_bao);
        dingTag = findViewById(R.id.iv_account_ding);
        ztMapText = findViewById(R.id.tv_account_ztmap);
        allowNoticeLayout = findViewById(R.id.ll_allow_notice);
        allowNoticeText = findViewById(R.id.tv_allow_notice);
        rentGiveLayout = findViewById(R.id.ll_rent_give);
        gameZoneText = findViewById(R.id.tv_game_zone);
        gameServerText = findViewById(R.id.tv_game_server);
        gameSystemText = findViewById(R.id.tv_game_system);
        szqText = findViewById(R.id.tv_account_szq);
        bzMoneyText = findViewById(R.id.tv_account_bzmoney);
        rentCancelPercentText = findViewById(R.id.tv_account_rentcancel_percent);
        rentBaselineLayout = findViewById(R.id.tv_acconut_rentbaselinell);
        rentBaselineText = findViewById(R.id.tv_acconut_rentbaseline);
        zqOmsText = findViewById(R.id.tv_zq_oms);
        shfsText = findViewById(R.id.tv_account_shfs);
        dingdanLeftTimeLayout = findViewById(R.id.ll_account_dingdanefttime);
        zhanwei1Text = findViewById(R.id.tv_zhanwei1);
        item2Layout = findViewById(R.id.ll_item2);
        commentMoreText = findViewById(R.id.tv_pingjiamore);
        userAvatarImage = findViewById(R.id.iv_user_avatar);
        buyerUserIdText = findViewById(R.id.tv_appraise_buyer_userid);
        appraiseRatingBar = findViewById(R.id.ratingbar_appraise);
        buyerRentTimeText = findViewById(R.id.tv_appraise_buyer_r_t);
        buyerRentNumText = findViewById(R.id.tv_appraise_buyer_r_n);
        item3Layout = findViewById(R.id.ll_item3);
        jsmText = findViewById(R.id.tv_jsm);
        levelDwText = findViewById(R.id.tv_levenanddw);
        skinNumText = findViewById(R.id.tv_skinnum);
        duanText = findViewById(R.id.tv_duan);
        heroNumText = findViewById(R.id.tv_heronum);
        runeNumText = findViewById(R.id.tv_runenum);
        paiweiText = findViewById(R.id.tv_ispaiwei);
        descText = findViewById(R.id.tv_accountdescripe);
        equipmentRecycler = findViewById(R.id.recycle_equipment);
        roleRecycler = findViewById(R.id.recycle_role);
        banner = findViewById(R.id.xbanner);
        shotPositionText = findViewById(R.id.tv_shot_position);
        shotNumText = findViewById(R.id.tv_shot_num);
        titleBar = findViewById(R.id.title_bar);
        titleRelLayout = findViewById(R.id.rel_title);
        backFrame = findViewById(R.id.fram_back);
        homeMenuImage = findViewById(R.id.home_menu);
        titleText = findViewById(R.id.tv_title);
        menuBgFrame = findViewById(R.id.fram_menubg);
        menuImage = findViewById(R.id.img_menu);
        titleBtnLayout = findViewById(R.id.ll_titlebtn);
        titleAccountText = findViewById(R.id.title_account);
        viewAccount = findViewById(R.id.view_account);
        titlePingjiaText = findViewById(R.id.title_pinjia);
        viewPingjia = findViewById(R.id.view_pinjia);
        titleDetailText = findViewById(R.id.title_detail);
        viewDetail = findViewById(R.id.view_detail);
        titleLine = findViewById(R.id.title_line);
        collectLayout = findViewById(R.id.ll_collect);
        collectText = findViewById(R.id.tv_collect);
        accountLimitText = findViewById(R.id.tv_account_limit);
        bespeakText = findViewById(R.id.tv_bespeak);
        rentText = findViewById(R.id.tv_rent);
        offerLayout = findViewById(R.id.ll_offerlin);
        yuyueLayout = findViewById(R.id.ll_yuyue);
        lookYuyueTimeLayout = findViewById(R.id.ll_lookyuyuetime);
        rentCountdownText = findViewById(R.id.tv_rentdjs);
        rentGive1Text = findViewById(R.id.tv_rent_give1);
        rentGive2Text = findViewById(R.id.tv_rent_give2);
        rentGive3Text = findViewById(R.id.tv_rent_give3);
        rentGive4Text = findViewById(R.id.tv_rent_give4);
        rentGive5Text = findViewById(R.id.tv_rent_give5);
        appraiseCountText = findViewById(R.id.tv_account_appraise_count);
        dnfPlText = findViewById(R.id.tv_dnfpl);
        dnfPlLayout = findViewById(R.id.ll_dfnpl);
        viewComments = findViewById(R.id.view_comments);
        rentBtnLayout = findViewById(R.id.ll_rentbtn);
        accountInfoRecycler = findViewById(R.id.recycle_account_info);
        accountPicLayout = findViewById(R.id.rel_accountpic);
        dnfRoleLayout = findViewById(R.id.ll_dnfrole);
        xbannerPointView = findViewById(R.id.xbanner_point_view);
        yuyueTimeViewLayout = findViewById(R.id.ll_yuyuetimeview);
        yuyueTimeLayout = findViewById(R.id.ll_yuyuetime);
        yuyueTsText = findViewById(R.id.tv_yuyuets);
        noCommentText = findViewById(R.id.tv_nocomment);
        commentRelLayout = findViewById(R.id.rel_comment);
        commentDetailLayout = findViewById(R.id.ll_comment_detail);
        recommLayout = findViewById(R.id.ll_account_recomm);
        recommRecycler = findViewById(R.id.recycle_recomm);
        titleRecommText = findViewById(R.id.title_recomm);
        viewRecomm = findViewById(R.id.view_recomm);
        homepageKuaiText = findViewById(R.id.iv_homepage_kuai);
        noMoreLayout = findViewById(R.id.ll_nomore);
        accountTjLayout = findViewById(R.id.ll_accounttj);
        cxkPriceText = findViewById(R.id.tv_cxk_price);
        ktcxkPriceText = findViewById(R.id.tv_ktcxk_price);
        openCxkText = findViewById(R.id.tv_open_cxk);
        goToCxkText = findViewById(R.id.tv_go_to_cxk);
        gameSignImage = findViewById(R.id.iv_game_sign);
        plantImage = findViewById(R.id.iv_plant);
        faqLayout = findViewById(R.id.ll_FAQ);
        doubtImage = findViewById(R.id.iv_doubt);
        featureView = findViewById(R.id.ll_feature);
        noviciateQuestionLayout = findViewById(R.id.ll_noviciate_question);
        noviciateQuestionImage = findViewById(R.id.iv_noviciate_question);
        recommendOneView = findViewById(R.id.ll_recommend_one);
        recommendLabel1Text = findViewById(R.id.recommend_label_1);
        recommendLabel2Text = findViewById(R.id.recommend_label_2);
        topShadowView = findViewById(R.id.view_top_shadow);
        observerCountLayout = findViewById(R.id.ll_observer_count);
        circleImage1 = findViewById(R.id.circleImageView_1);
        circleImage2 = findViewById(R.id.circleImageView_2);
        circleImage3 = findViewById(R.id.circleImageView_3);
        observerCountText = findViewById(R.id.tv_observer_count);

        recommRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // This vertical manager replaces the one set on the line above.
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recommRecycler.setLayoutManager(linearLayoutManager3);
        // Nested scrolling is off so the list moves with the outer scroll view; the bottom-of-page
        // load-more check in onScrollChanged measures that scroll view.
        recommRecycler.setNestedScrollingEnabled(false);
        recommAdapter = new AccountRecommAdapter(R.layout.item_rent_list417, recommList, this);
        recommRecycler.setAdapter(recommAdapter);

        // Order matters: showGoodsDetail writes the i-th gift remark into the i-th entry of this
        // list.
        rentGiveTexts.add(rentGive1Text);
        rentGiveTexts.add(rentGive2Text);
        rentGiveTexts.add(rentGive3Text);
        rentGiveTexts.add(rentGive4Text);
        rentGiveTexts.add(rentGive5Text);

        // Back, comments, offline notice, menu, collect, reserve, rent, time table, card and
        // recommendation views all go to onClick, which switches on the view id.
        backFrame.setOnClickListener(this);
        commentMoreText.setOnClickListener(this);
        commentDetailLayout.setOnClickListener(this);

        offerLayout.setOnClickListener(this);
        menuBgFrame.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        bespeakText.setOnClickListener(this);
        rentBtnLayout.setOnClickListener(this);
        lookYuyueTimeLayout.setOnClickListener(this);

        openCxkText.setOnClickListener(this);
        goToCxkText.setOnClickListener(this);
        doubtImage.setOnClickListener(this);
        rentGiveLayout.setOnClickListener(this);
        recommendOneView.setOnClickListener(this);
        // Must run after recommAdapter is created above, because it attaches the item click
        // listener to that adapter.
        bindTitleClicks();
        // Reads the same values as initData again, then records the visit: anonymous users in a
        // local id list, logged-in users on the server.
        try {
            userId = (String) SpUtil.getPrivateValue("spnameuser", "spnameuserid", "");
            userToken = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
            actId = getIntent().getExtras().getString("id");
            if (!(Boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserlogined", false)) {
                // The anonymous history is one comma-separated string of listing ids, oldest
                // first.
                String idStr = (String) SpUtil.getPrivateValue("spnameuser", "order_nologin_browse", "");
                if ("".equals(idStr) || TextUtils.isEmpty(idStr)) {  // 浏览记录为空，则直接添加
                    SpUtil.putPrivateValue("spnameuser", "order_nologin_browse", actId);
                } else {
                    // Moves the current id to the end: for a stored "5,7,9" and id 7, the list
                    // becomes 5,9 and the value saved is "5,9,7".
                    String[] idArray = idStr.split(",");
                    List<String> idList = new ArrayList<>();
                    for (int i = 0; i < idArray.length; i++) {
                        idList.add(idArray[i]);
                    }

                    for (int i = 0; i < idList.size(); i++) {   // 移除浏览列表已经包含的id
                        if (actId.equals(idList.get(i))) {
                            idList.remove(i);
                        }
                    }

                    // When only the current id was stored, the list is empty after removal and the
                    // value becomes just that id.
                    if (idList.size() > 0) {
                        for (int i = 0; i < idList.size(); i++) {
                            if (i == 0) {
                                idStr = idList.get(0);
                            } else {
                                idStr += "," + idList.get(i);
                            }
                        }
                        SpUtil.putPrivateValue("spnameuser", "order_nologin_browse", idStr + "," + actId);
                    } else {
                        SpUtil.putPrivateValue("spnameuser", "order_nologin_browse", actId);
                    }
                }
            } else {
                // Logged-in visits send the token and the listing id under actids through the
                // presenter's loadRecommendList call.
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", userToken);
                map.put("actids", actId);
                ((GoodsDetailContract.GoodsDetailPresenter) getPresenter()).loadRecommendList(ApiUrls.actVisitUrl, map);
            }
        } catch (Exception e) {
            // Any failure in this block, a missing extras bundle included, is logged and setup
            // goes on.
            L.e(e);
        }

        // Card prompt views; showGoodsDetail switches them from the card fields of each listing.
        ktcxkView = findViewById(R.id.ll_ktcxk);
        cxkView = findViewById(R.id.ll_cxk);
    }

    @Override
    public void loadData() {
        // Requests the detail-data endpoint with the listing id and token through
        // loadGoodsComments. The main listing is fetched separately in onResume.
        super.loadData();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", actId);
        map.put("token", userToken);
        ((GoodsDetailContract.GoodsDetailPresenter) getPresenter()).loadGoodsComments(ApiUrls.actRentDetailDataUrl, map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login state is read again on every resume, so a login done from this page counts for the
        // request below and the next click.
        userId = (String) SpUtil.getPrivateValue("spnameuser", "spnameuserid", "");
        isLogin = (Boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserlogined", false);
        userToken = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", userToken);
        map.put("id", actId);
        map.put("uid", userId);
        // Sends the app version code and is_order "0" with the id and user. It runs on every
        // resume, so the collect state and availability are fetched fresh each time.
        map.put("version", AppUtils.getVersionCode(this));
        map.put("is_order", "0");
        // The presenter may not exist yet; then the request is skipped.
        if (getPresenter() != null)
            ((GoodsDetailContract.GoodsDetailPresenter) getPresenter()).loadGoodsDetail(ApiUrls.actRentDetailUrl, map);

        // Paired with stopAutoPlay in onStop, so the banner cycles only while the screen is
        // visible.
        banner.startAutoPlay();
    }

    @Override
    public void onClick(View v) {
        // Handles every view registered with this, share dialog buttons included; ids not listed
        // fall to default and do nothing.
        switch (v.getId()) {
            case R.id.ll_collect:   // 收藏
                // Toggles the saved state: val is 0 when the listing is already collected and 1
                // otherwise, and type is always 4. Nothing is sent while goodsBean is null;
                // showCollectChanged flips the local flag and icon.
                if (isLogin) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("token", userToken);
                    map.put("gid", actId);
                    map.put("type", 4);
                    if (goodsBean != null) {
                        if (goodsBean.isCollect == 1) {    // 已收藏时取消收藏
                            map.put("val", 0);
                        } else {
                            map.put("val", 1);
                        }
                        ((GoodsDetailContract.GoodsDetailPresenter) getPresenter()).loadAccountDetail(ApiUrls.setCollectUrl, map);
                        ZhugeTracker.trackEvent(mContext, "点击收藏");
                    }
                } else {
                    // Anonymous users go to the quick phone login; the next onResume picks up the
                    // new login state.
                    startActivity(PhoneQuickActivity.class);
                }
                break;
            case R.id.tv_bespeak:   // 立即预约
                StatService.onEvent(mContext, "AndroidRentDetailAppoint", "success");  // 立即预约按钮点击量
                if (isLogin) {
                    checkAndPlaceOrder(NewRentDescActivity.this, ONLY_RESERVE, goodsBean);
                    ZhugeTracker.trackEvent(mContext, "点击立即预约");
                } else {
                    startActivity(PhoneQuickActivity.class);
                }
                break;
            case R.id.ll_rentbtn:   // 我要租
                StatService.onEvent(mContext, "androidrentdescrent",
                        "success");  // 在该页面点击【我要租用】量
                if (isLogin) {
                    // Follows rentStatus from the last detail response. Reserve-only and
                    // rent-or-reserve pass their own type; ONLY_RENT and NONE_RENT both take the
                    // rent branch below.
                    if (rentStatus == ONLY_RESERVE) {
                        ZhugeTracker.trackEvent(mContext, "点击立即预约");
                        checkAndPlaceOrder(NewRentDescActivity.this, ONLY_RESERVE, goodsBean);
                    } else if (rentStatus == RENT_OR_RESERVE) {
                        checkAndPlaceOrder(NewRentDescActivity.this, RENT_OR_RESERVE, goodsBean);
                    } else {
                        // notInRentTime of 1 blocks the order with a message. Any other value, or
                        // a null listing, goes on, and checkAndPlaceOrder then does nothing for a
                        // null listing.
                        if (goodsBean != null && goodsBean.notInRentTime == 1) {    // 当前时间不在可出租周期
                            showToastMsg("抱歉！当前时间不在可租时间段内");
                        } else {
                            checkAndPlaceOrder(NewRentDescActivity.this, ONLY_RENT, goodsBean);
                        }
                        ZhugeTracker.trackEvent(mContext, "点击我要租");
                    }
                } else {
                    startActivity(PhoneQuickActivity.class);
                }
                break;
            case R.id.ll_offerlin:     // 离线号说明
                // The offline-rental notice in a one-button dialog that only closes itself; the
                // iv_doubt case shows the same text.
                DialogUtils.promptDialog(this, "账号租用到时间后不会结束，直到下\n个租客租用，才会结束此单", "我知道了", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.tv_open_cxk:
            case R.id.tv_go_to_cxk:
                // Reads the login flag from storage rather than isLogin, and returns at once so no
                // page opens for anonymous users.
                if (!(Boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserlogined", false)) {
                    startActivity(PhoneQuickActivity.class);
                    return;
                }
                // Both card buttons open the card centre in the in-app web view with a fixed title
                // and URL.
                Intent sharedCardIntent = new Intent();
                sharedCardIntent.setClass(this, WebViewUrlActivity.class);
                sharedCardIntent.putExtra("title", "畅享卡中心");
                sharedCardIntent.putExtra("url", ApiUrls.shareCardUserUrl);
                startActivity(sharedCardIntent);
                break;
            case R.id.ll_rent_give:
                showRentGiveDialog();
                break;
            case R.id.iv_doubt:
                DialogUtils.promptDialog(this, "账号租用到时间后不会结束，直到下\n个租客租用，才会结束此单", "我知道了", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.ll_lookyuyuetime:
                // Swaps the summary row for the time table, then builds three bars for today,
                // tomorrow and the day after from goodsBean.splitInRent.
                yuyueLayout.setVisibility(View.GONE);
                yuyueTimeLayout.setVisibility(View.VISIBLE);
                // splitRentTimes appends to the day groups, and mergeAdjacentSlots rewrites the
                // start and end of the slot objects in place, so the bars show the joined times.
                splitRentTimes();

                // 今天
                yuyueTimeViewLayout.addView(new TimeSlotBar(mContext, formatFirstDate(slotGroup0),
                        mergeAdjacentSlots(slotGroup0)).createView());

                // 明天
                yuyueTimeViewLayout.addView(new TimeSlotBar(mContext, formatFirstDate(slotGroup1),
                        mergeAdjacentSlots(slotGroup1)).createView());

                // 后天
                yuyueTimeViewLayout.addView(new TimeSlotBar(mContext, formatFirstDate(slotGroup2),
                        mergeAdjacentSlots(slotGroup2)).createView());
                break;
            case R.id.tv_pingjiamore:
            case R.id.ll_comment_detail:    // 查看全部评论
                // The more link and the comment block both open the full comment list, with the
                // listing id and the whole listing as extras.
                Intent appraiseIntent = new Intent(this, AccountCommentActivity.class);
                appraiseIntent.putExtra("actId", actId);
                appraiseIntent.putExtra("goodesbean", goodsBean);
                startActivity(appraiseIntent);
                break;
            case R.id.fram_back:
                finish();
                break;
            case R.id.fram_menubg:
                showMenuPopup(menuBgFrame);
                break;
            case R.id.ll_recommend_one:
                // Opens another detail screen for the one recommended listing. This screen stays
                // on the back stack, unlike the list item click, which finishes it.
                if (goodsBean != null && goodsBean.getRecommend() != null) {
                    StatService.onEvent(mContext, "AndroidRecommendRentDesc", "success");  // 在该页面点击量
                    Intent intent1 = new Intent();
                    intent1.setClass(this, NewRentDescActivity.class);
                    intent1.putExtra("id", goodsBean.getRecommend().getHid());
                    startActivity(intent1);
                }
                break;
            case R.id.tv_share_wechat:  // 微信
                // The two chat app targets first check by package name that the app is installed.
                // The dialog closes and the tap is tracked whether or not sharing started.
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    shareWechat();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                shareDialog.dismiss();
                ZhugeTracker.trackEvent(mContext, "点击微信分享");
                break;
            case R.id.tv_share_wechatcricle:    // 微信朋友圈
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    shareWechatCircle();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                shareDialog.dismiss();
                ZhugeTracker.trackEvent(mContext, "点击微信朋友圈分享");
                break;
            // The QQ targets share without an install check and then close the dialog.
            case R.id.tv_share_qq:  // QQ好友
                shareQq();
                shareDialog.dismiss();
                ZhugeTracker.trackEvent(mContext, "点击QQ好友分享");
                break;
            case R.id.tv_share_zone:    // QQ空间
                shareQzone();
                shareDialog.dismiss();
                ZhugeTracker.trackEvent(mContext, "点击QQ空间分享");
                break;
            default:
                break;
        }
    }

    // 显示租号送dialog
    private void showRentGiveDialog() {
        // Lists every gift entry in a two-column grid in a bottom sheet, not just the three shown
        // inline. Nothing opens while the listing or its gift list is missing.
        if (goodsBean != null && goodsBean.haoRentGiveList != null) {
            NiceDialog.init().setLayoutId(R.layout.dialog_rent_give_explain)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            holder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            RecyclerView rcv = holder.getView(R.id.rcv);
                            GridLayoutManager manager = new GridLayoutManager(NewRentDescActivity.this, 2);
                            rcv.setLayoutManager(manager);
                            rcv.setAdapter(new RentGiveDialogAdapter(R.layout.item_dialog_give_rent_rcv, goodsBean.haoRentGiveList));
                        }
                    })
                    .setShowBottom(true)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Wires the title tabs to jump to the measured section offsets, and sets the scroll, banner
     * and recommendation listeners.
     */
    private void bindTitleClicks() {
        titleAccountText.setOnClickListener(new View.OnClickListener() {    // 标题：账户
            @Override
            public void onClick(View view) {
                // Scrolling by the negated last position lands at the top; the tab does nothing
                // until item1Offset has been measured.
                if (item1Offset != 0)
                    scrollView.scrollBy(0, (int) -scrollOffset); // 重置滚动位置
            }
        });

        titlePingjiaText.setOnClickListener(new View.OnClickListener() {  // 标题：评价
            @Override
            public void onClick(View view) {
                // Both branches land at item1Offset + 20, just inside the comment band. From
                // scrollOffset 1500 with item1Offset 1000 it scrolls by -480 to 1020, and from 600
                // by 420, also to 1020.
                if (item2Offset != 0) {
                    if (scrollOffset > item1Offset) {
                        scrollView.scrollBy(0, (int) -(scrollOffset - item1Offset) + 20);
                    } else {
                        scrollView.scrollBy(0, (int) (item1Offset - scrollOffset) + 20);
                    }
                }
            }
        });

        titleDetailText.setOnClickListener(new View.OnClickListener() {    // 标题：详情
            @Override
            public void onClick(View view) {
                // Same pattern aimed at item2Offset + 40. The guard checks item3Offset, but the
                // target is the end of the comment section.
                if (item3Offset != 0) {
                    if (scrollOffset > item2Offset) {
                        scrollView.scrollBy(0, (int) -(scrollOffset - item2Offset) + 40);
                    } else {
                        scrollView.scrollBy(0, (int) (item2Offset - scrollOffset) + 40);
                    }
                }
            }
        });

        titleRecommText.setOnClickListener(new View.OnClickListener() {    // 标题：系列账号
            @Override
            public void onClick(View view) {

                // Aims at item4Offset + 90, past the start of the recommendation band, so
                // onScrollChanged selects that tab on arrival.
                if (item4Offset != 0) {
                    if (scrollOffset > item4Offset) {
                        scrollView.scrollBy(0, (int) -(scrollOffset - item4Offset) + 90);
                    } else {
                        scrollView.scrollBy(0, (int) (item4Offset - scrollOffset) + 90);
                    }
                }
            }
        });

        scrollView.setScrollViewListener(this);
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {   // 图片轮播图点击
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {// 商品描述：查看大图
                // 跳转至图片查看页面
                Intent intent = new Intent(NewRentDescActivity.this, CirclePicActivity.class);
                // Passes the whole URL list and the tapped index, so the viewer opens on the same
                // picture.
                intent.putExtra("listPic", picUrls);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        recommAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {// 好号推荐列表点击
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped recommendation as a new detail screen and finishes this one, so
                // each hop through recommendations replaces the previous detail page on the back
                // stack.
                Intent intent = new Intent();
                intent.setClass(mContext, NewRentDescActivity.class);
                intent.putExtra("id", recommList.get(position).getId());
                startActivity(intent);
                NewRentDescActivity.this.finish();
            }
        });
    }

    /**
     * Used by the two transparent-header bands. On M and above it clears the light-status-bar flag
     * so the icons turn light over the image; below M it paints the bar opaque black instead.
     */
    private void applyStatusBarStyle() {
        statusBarSet = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBarLight(false);
        } else {
            StatusBarCompat.setStatusBarColor(this, Color.argb(0xff, 0x00, 0, 0));
            StatusBarUtils.StatusBarTint(this, 2, false, mViewStatusBarPlace);
        }
    }

    @Override
    public void onScrollChanged(JudgeNestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Runs on every scroll step: first loads the next recommendation page when the bottom is
        // reached, then picks a header band from scrollY and the measured offsets.
        View contentView = scrollView.getChildAt(0);
        // The bottom counts as reached when the content height is at most the scroll position plus
        // the visible height, e.g. content 3000, visible 1800, scrollY 1200.
        if (contentView.getMeasuredHeight() <= scrollView.getScrollY()
                + scrollView.getHeight()) {   // 滑到底部时加载更多推荐
            L.i("loadMore", "加载更多");
            // pageIndex rises on each bottom event even when nothing is sent, so once it passes 4
            // no more pages are requested.
            pageIndex++;
            if (goodsBean != null && pageIndex < 5) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", userToken);
                map.put("hid", goodsBean.id);
                map.put("pageSize", 15);// 每页15条数据
                map.put("page", pageIndex);
                ((GoodsDetailContract.GoodsDetailPresenter) getPresenter()).loadRentRecords(ApiUrls.recommendListUrl, map);
            }
        }

        // Saved for the title tab jumps in bindTitleClicks.
        scrollOffset = scrollY;
        // Bands: under 100 px fully transparent, up to the banner height a fading white, then one
        // band per section. A scrollY exactly on a boundary, or from item3Offset to item4Offset,
        // matches no branch and leaves the header as it was. While item4Offset is still zero, any
        // positive scrollY that misses the earlier bands falls into the last band.
        if (scrollY < 100) {
            titleRelLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));   // 透明色

            // Runs only on entering the band: light icons on dark round backgrounds, no tab row or
            // title text, and top padding for the status bar.
            if (headerState != 1) {
                headerState = 1;
                backFrame.setBackgroundResource(R.drawable.bg_99000000_solid_36dp);
                menuBgFrame.setBackgroundResource(R.drawable.bg_99000000_solid_36dp);
                homeMenuImage.setImageResource(R.mipmap.back416_white);
                menuImage.setImageResource(R.mipmap.menu416_white);

                titleRelLayout.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.dp_26), 0, 0);

                titleBtnLayout.setVisibility(View.GONE);
                titleLine.setVisibility(View.GONE);
                titleText.setText("");
                applyStatusBarStyle();
            }
        } else if (scrollY < goodsImage.getHeight()) {
            // Opacity grows with scroll: for a 550 px banner at scrollY 300, alpha is 300 / 600 ×
            // 255 = 127.
            float alpha = (float) (scrollY) / (goodsImage.getHeight() + 50) * 255;
            titleRelLayout.setBackgroundColor(Color.argb((int) alpha, 0xff, 0xff, 0xff));   // 白色

            if (headerState != 2) {
                headerState = 2;
                backFrame.setBackgroundResource(R.drawable.bg_99000000_solid_36dp);
                menuBgFrame.setBackgroundResource(R.drawable.bg_99000000_solid_36dp);
                homeMenuImage.setImageResource(R.mipmap.back416_white);
                menuImage.setImageResource(R.mipmap.menu416_white);
                titleRelLayout.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.dp_26), 0, 0);
                titleBtnLayout.setVisibility(View.GONE);
                titleLine.setVisibility(View.GONE);
                titleText.setText("");
                applyStatusBarStyle();
            }
        } else if (scrollY > goodsImage.getHeight()
                && scrollY < item1Offset) {
            // Background and tab row are set on every event in these bands; only the restyling
            // below is guarded by headerState.
            titleRelLayout.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));   // 白色
            titleBtnLayout.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.VISIBLE);

            if (headerState != 3) {
                headerState = 3;
                // Copies the listing name shown in the page body into the header.
                titleText.setText(titleNameText.getText().toString());
                backFrame.setBackgroundColor(Color.argb(0, 0, 0, 0));   // 透明色
                menuBgFrame.setBackgroundColor(Color.argb(0, 0, 0, 0));   // 透明色

                homeMenuImage.setImageResource(R.mipmap.back416_gray);
                menuImage.setImageResource(R.mipmap.menu416_gray);

                // The active tab is black and bold with its underline shown; the other tabs are
                // grey and normal.
                titleAccountText.setTextColor(Color.rgb(0x00, 0x00, 0x00));
                titlePingjiaText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                titleDetailText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                titleAccountText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titlePingjiaText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleDetailText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                viewAccount.setVisibility(View.VISIBLE);
                viewPingjia.setVisibility(View.GONE);
                viewDetail.setVisibility(View.GONE);
                titleRecommText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                titleRecommText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewRecomm.setVisibility(View.GONE);

                // Dark status bar icons over the white header.
                setStatusBarLight(true);
            }
        } else if (scrollY > item1Offset
                && scrollY < item2Offset) {
            titleRelLayout.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));   // 白色
            titleBtnLayout.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.VISIBLE);

            if (headerState != 4) {
                headerState = 4;
                titleText.setText(titleNameText.getText().toString());
                backFrame.setBackgroundColor(Color.argb(0, 0, 0, 0));   // 透明色
                menuBgFrame.setBackgroundColor(Color.argb(0, 0, 0, 0));   // 透明色

                homeMenuImage.setImageResource(R.mipmap.back416_gray);
                menuImage.setImageResource(R.mipmap.menu416_gray);
                titlePingjiaText.setTextColor(Color.rgb(0x00, 0x00, 0x00));
                titleAccountText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                titleDetailText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                titlePingjiaText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleAccountText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleDetailText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                viewAccount.setVisibility(View.GONE);
                viewPingjia.setVisibility(View.VISIBLE);
                viewDetail.setVisibility(View.GONE);
                titleRecommText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                titleRecommText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewRecomm.setVisibility(View.GONE);

                setStatusBarLight(true);
            }
        } else if (scrollY > item2Offset
                && scrollY < item3Offset) {
            titleRelLayout.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));   // 白色
            titleBtnLayout.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.VISIBLE);

            if (headerState != 5) {
                headerState = 5;

                titleText.setText(titleNameText.getText().toString());
                backFrame.setBackgroundColor(Color.argb(0, 0, 0, 0));   // 透明色
                menuBgFrame.setBackgroundColor(Color.argb(0, 0, 0, 0));   // 透明色

                homeMenuImage.setImageResource(R.mipmap.back416_gray);
                menuImage.setImageResource(R.mipmap.menu416_gray);

                titleDetailText.setTextColor(Color.rgb(0x00, 0x00, 0x00));
                titleAccountText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                titlePingjiaText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                titleDetailText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titlePingjiaText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleAccountText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                viewAccount.setVisibility(View.GONE);
                viewPingjia.setVisibility(View.GONE);
                viewDetail.setVisibility(View.VISIBLE);
                titleRecommText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                titleRecommText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewRecomm.setVisibility(View.GONE);

                // Only this band also guards the status bar change with markerShown, so it happens
                // once per screen.
                if (!markerShown) {
                    markerShown = true;
                    setStatusBarLight(true);
                }
            }
        } else if (scrollY > item4Offset) {
            titleRelLayout.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));   // 白色
            titleBtnLayout.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.VISIBLE);

            if (headerState != 6) {
                headerState = 6;
                titleText.setText(titleNameText.getText().toString());
                backFrame.setBackgroundColor(Color.argb(0, 0, 0, 0));   // 透明色
                menuBgFrame.setBackgroundColor(Color.argb(0, 0, 0, 0));   // 透明色

                homeMenuImage.setImageResource(R.mipmap.back416_gray);
                menuImage.setImageResource(R.mipmap.menu416_gray);

                titleDetailText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                titleAccountText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                titlePingjiaText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                titleDetailText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titlePingjiaText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleAccountText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                viewAccount.setVisibility(View.GONE);
                viewPingjia.setVisibility(View.GONE);
                viewDetail.setVisibility(View.GONE);
                titleRecommText.setTextColor(Color.rgb(0x00, 0x00, 0x00));
                titleRecommText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewRecomm.setVisibility(View.VISIBLE);

                setStatusBarLight(true);
            }
        }
    }

    /**
     * Opens the order screen for the given type. It asks first when the fatigue stock is below one
     * rental's use, e.g. pl_sum 20 with pl_consume 30. A null listing does nothing. The fatigue
     * check reads goodsBean, which every caller passes as bean.
     */
    private void checkAndPlaceOrder(final Activity activity, final int type, final RentGoodsDetailbean bean) {
        if (bean != null) {
            if (goodsBean.dnfInfo != null && goodsBean.dnfInfo.pl_consume > 0
                    && goodsBean.dnfInfo.pl_sum < goodsBean.dnfInfo.pl_consume) {   // 疲劳值不足时先确认
                DialogUtils.selectDialog(mContext, "温馨提示", "您所选择的账号疲劳值过低请确认是否要租本账号", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        // The order opens from the dialog's click listener rather than straight
                        // away.
                        startPlaceOrder(activity, type, bean);
                    }
                }).show();
            } else {
                startPlaceOrder(activity, type, bean);
            }
        }
    }

    private void startPlaceOrder(Activity activity, int type, RentGoodsDetailbean bean) {
        // Passes the order type and the whole listing, including the price entry currently marked
        // isChecked, to the order screen.
        Intent placeIntent = new Intent(activity, PlaceOrderActivity.class);
        placeIntent.putExtra("order_type", type);
        placeIntent.putExtra("goodsbean", bean);
        activity.startActivity(placeIntent);
    }

    /**
     * true gives dark status bar icons for a light header and false gives light icons. On M and
     * above only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR changes: OR sets it, AND with the complement
     * clears it, and the other visibility bits stay as they were. Below M only true acts, painting
     * the bar white.
     */
    public void setStatusBarLight(boolean lightStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = getWindow().getDecorView();
            if (view != null) {
                int vis = view.getSystemUiVisibility();
                if (lightStatusBar) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                view.setSystemUiVisibility(vis);
            }
        } else {
            if (lightStatusBar) {
                StatusBarCompat.setStatusBarColor(this, Color.argb(0xff, 0xff, 0xff, 0xff));
                StatusBarUtils.StatusBarTint(this, 2, false, mViewStatusBarPlace);
            }
        }
    }

    /**
     * 滚动偏移量，用于标题点击跳转
     */
    public void observeItemOffset(View layout, final int item) {
        // Each offset is taken on the first layout pass where its guard still sees zero, and it
        // builds on the earlier ones. So item 1 must be measured before 2, 2 before 3, and 3
        // before 4 for the sums to be right.
        ViewTreeObserver vto3 = layout.getViewTreeObserver();
        vto3.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (item == 1 && item1Offset == 0) {
                    // First section height minus the header height: with item1 at 1400 px and a
                    // 150 px header, item1Offset is 1250.
                    item1Offset = item1Layout.getHeight() - titleBar.getHeight();
                    L.i("item1", "==:" + item1Offset);
                } else if (item == 2 && item2Offset == 0) {
                    // A hidden comment section still counts its dp_26 gap. INVISIBLE matches
                    // neither branch, leaving the offset at zero so a later layout pass tries
                    // again.
                    if (item2Layout.getVisibility() == View.VISIBLE) {
                        item2Offset = item1Offset + item2Layout.getHeight() + getResources().getDimensionPixelOffset(R.dimen.dp_26);
                    } else if (item2Layout.getVisibility() == View.GONE) {
                        item2Offset = item1Offset + getResources().getDimensionPixelOffset(R.dimen.dp_26);
                    }
                    L.i("item2", "==:" + item2Offset);
                } else if (item == 3 && item3Offset == 0) {
                    item3Offset = item2Offset + item3Layout.getHeight() + getResources().getDimensionPixelOffset(R.dimen.dp_10);
                    L.i("item3", "==:" + item3Offset);
                } else if (item == 4 && item4Offset == 0) {
                    // The recommendation start adds the FAQ block's height and dp_10 to
                    // item3Offset.
                    item4Offset = item3Offset + faqLayout.getHeight() + getResources().getDimensionPixelOffset(R.dimen.dp_10);
                    L.i("item4", "==:" + item4Offset);
                }
            }
        });
    }

    @Override
    public boolean isAddTitleBar() {
        // The page draws its own floating header, so the base title bar is not added.
        return false;
    }

    @Override
    protected int statusStyle() {
        return 2;
    }

    @Override
    protected void initStatusStyle() {
        // Starts with light status icons over the banner, as in the transparent header bands;
        // below M the bar is painted black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initHuaWeiStatusStyle();
            setStatusBarLight(false);
        } else {
            StatusBarCompat.setStatusBarColor(this, Color.argb(0xff, 0x00, 0, 0));
            StatusBarUtils.StatusBarTint(this, 2, false, mViewStatusBarPlace);
        }
    }

    private void showMenuPopup(View view) {
        // Builds a new popup on each tap, with shortcuts to three main tabs and to share, shown 15
        // px below the menu button.
        View popView = LayoutInflater.from(this).inflate(R.layout.account_detail_menu_popu, null);
        TextDrawable msgView = popView.findViewById(R.id.pop_msg);
        TextDrawable gohomeView = popView.findViewById(R.id.pop_gohome);
        TextDrawable mineView = popView.findViewById(R.id.pop_mine);
        TextDrawable shareView = popView.findViewById(R.id.pop_share);

        menuPopup = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setContentView(popView);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // close it.
        menuPopup.setBackgroundDrawable(new ColorDrawable(0));
        menuPopup.setOutsideTouchable(true);
        menuPopup.setClippingEnabled(true);
        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        msgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the main screen and switches its tab through the static instance when one
                // exists; the shortcuts use tab indexes 3, 0 and 4.
                Intent i = new Intent(NewRentDescActivity.this, MainActivity.class);
                startActivity(i);
                if (MainActivity.instance != null) {
                    MainActivity.instance.setCurrentTab(3);
                }
                menuPopup.dismiss();
            }
        });
        gohomeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NewRentDescActivity.this, MainActivity.class);
                startActivity(i);
                if (MainActivity.instance != null) {
                    MainActivity.instance.setCurrentTab(0);
                }
                menuPopup.dismiss();
            }
        });
        mineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewRentDescActivity.this, MainActivity.class);
                startActivity(intent);
                if (MainActivity.instance != null) {
                    MainActivity.instance.setCurrentTab(4);
                }
                menuPopup.dismiss();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs a login; otherwise a prompt offers the login screen.
                if (isLogin)
                    showShareDialog();
                else
                    showLoginDialog("您还没有登录，请先登录");
                menuPopup.dismiss();
            }
        });
        menuPopup.showAsDropDown(view, 0, 15);
        menuPopup.setFocusable(true);
    }

    private void showLoginDialog(final String message) {
        // Confirm opens the quick phone login and cancel just closes; taps outside do not close
        // it.
        final NiceDialog dialog = NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setText(R.id.tv_dialog_message, message);
                holder.setText(R.id.tv_dialog_title, "提示");
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NewRentDescActivity.this, PhoneQuickActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(30).setOutCancel(false).show(getSupportFragmentManager());
    }

    private void showShareDialog() {
        // Share data must be ready before the dialog opens, because its buttons come back to
        // onClick, which shares shareMedia directly.
        prepareShareMedia();
        shareDialog = new ShareDialog(this);
        shareDialog.setCancelable(true);
        shareDialog.setShareListener(this);
        shareDialog.show();
    }

    private void prepareShareMedia() {   // 准备分享数据
        String title = "租号玩,最专业的游戏账号租借平台！";
        shareMedia = new ShareWebMedia();
        shareMedia.setTitle(title);
        if (goodsBean != null) {
            if (goodsBean.getMillion_tag() > 0) {
                shareMedia.setTitle("租号玩,最专业的游戏账号租借平台！");
            }
            shareMedia.setDescription(goodsBean.pn);
            String shareLink = goodsBean.shareUrl;
            if (!goodsBean.shareUrl.startsWith("http")) {
                shareLink = "http://" + goodsBean.shareUrl;
            }
            shareMedia.setWebPageUrl(shareLink);
        } else {
            shareMedia.setDescription("");
            shareMedia.setWebPageUrl("");
        }
        // The thumbnail is a snapshot of goodsImage as it is drawn right now, so it shows whatever
        // has loaded into it.
        Bitmap bitmap = BitmapUtils.getBitmapByView(goodsImage);
        shareMedia.setThumb(bitmap);
    }

    private void shareWechat() {
        // Each share helper sends the prepared shareMedia to one platform and reports the outcome
        // through a new ShareResultListener.
        App.mSocialApi.doShare(NewRentDescActivity.this, PlatformType.WEIXIN, shareMedia, new ShareResultListener());
    }

    private void shareWechatCircle() {
        App.mSocialApi.doShare(NewRentDescActivity.this, PlatformType.WEIXIN_CIRCLE, shareMedia, new ShareResultListener());
    }

    private void shareQq() {
        App.mSocialApi.doShare(NewRentDescActivity.this, PlatformType.QQ, shareMedia, new ShareResultListener());
    }

    private void shareQzone() {
        App.mSocialApi.doShare(NewRentDescActivity.this, PlatformType.QZONE, shareMedia, new ShareResultListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands activity results to the social SDK, which turns them into the share callbacks
        // below.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a toast for each share outcome and logs the platform and any error text.
     */
    public class ShareResultListener implements ShareListener {
        @Override
        public void onComplete(PlatformType platformType) {
            showToastMsg("分享成功");
            L.i("分享成功：", "" + platformType);
        }

        @Override
        public void onError(PlatformType platformType, String err) {
            showToastMsg("分享失败");
            L.i("分享失败：", platformType + ":" + err);
        }

        @Override
        public void onCancel(PlatformType platformType) {
            showToastMsg("取消分享");
            L.i("分享失败：", "" + platformType);
        }
    }

    private void reset() {
    }

    protected GoodsDetailContract.GoodsDetailPresenter newPresenter() {
        // Presenter bound to this activity as its view; createPresenter returns it.
        return new RentGoodsPresenter(this);
    }

    /**
     * 浏览记录构建json
     */
    private String buildBrowseJson(RentGoodsDetailbean bean) {
        // Builds a snapshot of one listing for the anonymous browse history: the current date as
        // formatted by DateUtils, plus display fields. Any failure returns an empty string.
        String brJsonStr = "";
        String dateStr = DateUtils.DateToStrTwo(new Date());
        // 构建json
        try {
            JSONObject object = new JSONObject();
            object.put("date", dateStr);
            object.put("id", bean.id);
            object.put("pn", bean.pn);
            object.put("game_name", bean.gameName);
            object.put("game_zone_name", bean.gameZoneName);
            object.put("game_server_name", bean.gameServerName);
            object.put("pmoney", String.valueOf(bean.pmoney));
            object.put("bzmoney", String.valueOf(bean.bzmoney));
            object.put("szq", bean.szq);
            object.put("categoryid", bean.categoryid);
            object.put("imgurl", bean.imgurl2);
            object.put("yx", bean.yx);
            object.put("c_rank", bean.cRank);
            object.put("em", bean.em);
            object.put("jkx_userdj", bean.jkxUserdj);
            object.put("insure_id", bean.insureId);
            object.put("hao_top", bean.haoTop);
            brJsonStr = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return brJsonStr;
    }

    @Override
    public void showGoodsDetail(final RentGoodsDetailbean bean) { // 获取租号详情成功
        // Stored first, because clicks, sharing, the comment screen and showAppraise all read
        // goodsBean.
        goodsBean = bean;
        // The account monitor's browse record (read by HomeFragment and RentActivity): the accounts
        // of one game viewed in a row.
        HashMap<String, List<String>> browsed = BrowseAccountUtil.getInstance().getHashMapData();
        // Keys the list by the game id as a string; a missing game starts a new list. The id is
        // added only once, and isAddData is then raised to flag new data.
        List<String> gameBrowsed = browsed != null && browsed.containsKey(String.valueOf(bean.gid)) ? browsed.get(String.valueOf(bean.gid)) : new ArrayList<>();
        if (!gameBrowsed.contains(bean.id)) {
            gameBrowsed.add(bean.id);
            BrowseAccountUtil.getInstance().putHashMapData(Collections.singletonMap(String.valueOf(bean.gid), gameBrowsed));
            BrowseAccountUtil.isAddData = true;
        }
        HashMap<String, Object> map1 = new HashMap<>();
        // Requests page 1 of the recommendations, 15 per page, through loadSellerInfo;
        // onScrollChanged requests the later pages.
        map1.put("token", userToken);
        map1.put("hid", bean.id);
        map1.put("pageSize", 15);// 默认15条数据
        map1.put("page", 1);// 默认第一页开始
        ((GoodsDetailContract.GoodsDetailPresenter) getPresenter()).loadSellerInfo(ApiUrls.recommendListUrl, map1);

        // Anonymous users also keep a fuller history: JSON records joined by ";", oldest first.
        if (!(Boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserlogined", false)) {
            String browsedata = (String) SpUtil.getPrivateValue("spnameuser", "order_nologin_browsedata", "");
            if ("".equals(browsedata) || TextUtils.isEmpty(browsedata)) {  // 浏览记录为空，则直接添加
                SpUtil.putPrivateValue("spnameuser", "order_nologin_browsedata", buildBrowseJson(bean));
            } else {
                List<BrowseLocalBean> brjsList = new ArrayList<>();
                // Parses every record, drops the one with this listing's id, writes the rest back
                // out, then appends a new record for this listing. For records A;B;C when viewing
                // B, the result is A;C;B.
                String[] brjsonArr = browsedata.split(";");
                try {
                    for (int i = 0; i < brjsonArr.length; i++) {
                        JSONObject json = new JSONObject(brjsonArr[i]);
                        BrowseLocalBean localbean = GsonUtils.getInstance().fromJson(json.toString(), BrowseLocalBean.class);
                        brjsList.add(localbean);
                    }

                    for (int i = 0; i < brjsList.size(); i++) {   // 移除浏览列表已经包含的id
                        if (bean.id.equals(brjsList.get(i).getId())) {
                            brjsList.remove(i);
                        }
                    }

                    if (brjsList.size() > 0) {
                        for (int i = 0; i < brjsList.size(); i++) {
                            BrowseLocalBean bl;
                            if (i == 0) {
                                bl = brjsList.get(0);
                                browsedata = GsonUtils.getInstance().toJson(bl);
                            } else {
                                bl = brjsList.get(i);
                                browsedata += ";" + GsonUtils.getInstance().toJson(bl);
                            }
                        }
                        SpUtil.putPrivateValue("spnameuser", "order_nologin_browsedata", browsedata + ";" + buildBrowseJson(bean));
                    } else {
                        SpUtil.putPrivateValue("spnameuser", "order_nologin_browsedata", buildBrowseJson(bean));
                    }
                } catch (Exception e) {
                    // A record that fails to parse stops the update, and the stored history stays
                    // as it was.
                    e.printStackTrace();
                }
            }
        }

        DFImage.getInstance().displayRoundImg(goodsImage, bean.app_game_banner);
        // The fatigue row shows only when a remaining percentage string is present.
        if (bean.dnfInfo != null && !TextUtils.isEmpty(bean.dnfInfo.pl_left_persent)) {
            dnfPlLayout.setVisibility(View.VISIBLE);
            dnfPlText.setText("疲劳剩余：" + bean.dnfInfo.pl_left_persent + "%");
        } else {
            dnfPlLayout.setVisibility(View.GONE);
        }

        // offline 2 shows the offline-rental notice and feature row; any other value hides them.
        if (bean.offline == 2) {
            offerLayout.setVisibility(View.VISIBLE);
            featureView.setVisibility(View.VISIBLE);
        } else {
            offerLayout.setVisibility(View.GONE);
            featureView.setVisibility(View.GONE);
        }

        titleNameText.setText(bean.pn);
        if (bean.haoRentGiveList != null && bean.haoRentGiveList.size() > 0) {
            rentGiveLayout.setVisibility(View.VISIBLE);
            // The loop stops at index 3, so at most the first three gifts appear inline although
            // five labels exist; labels past that are not touched here.
            for (int i = 0; i < bean.haoRentGiveList.size() && i != 3; i++) {   // 最多只显示三个标签
                rentGiveTexts.get(i).setVisibility(View.VISIBLE);
                rentGiveTexts.get(i).setText(bean.haoRentGiveList.get(i).remark);
            }
        } else {
            rentGiveLayout.setVisibility(View.GONE);
        }
        // A missing or malformed discount leaves 0, which shows no member tag.
        float discount = 0;
        try {
            discount = Float.parseFloat(bean.discount_value);
        } catch (Exception e) {

        }

        // A discount strictly between 0 and 10 puts the member tag image before the name. The name
        // gets two leading spaces; the span covers the first, and the second stays as a gap.
        if (discount < 10 && discount > 0) {    // 有折扣时显示会员标签
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.rent_vip_tag);
            drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_45), getResources().getDimensionPixelOffset(R.dimen.dp_16));
            SpannableString spannableString = new SpannableString("  " + bean.pn);
            VipImageSpan vipTagSpan = new VipImageSpan(drawable);
            spannableString.setSpan(vipTagSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            titleNameText.setText(spannableString);
        }
        priceText.setText(bean.pmoney + "");
        dealStatText.setText(getString(R.string.account_transaction_deal_statistics_2, bean.cRank, bean.sc));
        if (bean.insureId > 0) {// 保
            baoTag.setVisibility(View.VISIBLE);
        } else {
            baoTag.setVisibility(View.GONE);
        }
        if (bean.em > 0) {      // 赔
            peiTag.setVisibility(View.VISIBLE);
        } else {
            peiTag.setVisibility(View.GONE);
        }
        if (bean.jkxUserdj == 1) {  // 赏
            shangTag.setVisibility(View.VISIBLE);
        } else {
            shangTag.setVisibility(View.GONE);
        }
        if (bean.haoTop == 1) {  // 顶
            dingTag.setVisibility(View.VISIBLE);
        } else {
            dingTag.setVisibility(View.GONE);
        }
        if (bean.quick_login_status == 1) {  // 快
            homepageKuaiText.setVisibility(View.VISIBLE);
        } else {
            homepageKuaiText.setVisibility(View.GONE);
        }

        // 时租价和包天价组
        final List<RentGoodsDetailbean.PriceMapBean> priceMaps = bean.priceMap;
        // priceMap must hold at least one entry, and the first is preselected. The grid has one
        // column per price, so they all sit in one row.
        bean.priceMap.get(0).isChecked = true; // 默认选中第一个价格
        final GoodsPriceSelectAdapter priceAdapter = new GoodsPriceSelectAdapter(R.layout.item_goods_price_select, priceMaps);
        GridLayoutManager priceLayoutManager = new GridLayoutManager(mContext, priceMaps.size());
        priceRecycler.setLayoutManager(priceLayoutManager);
        priceRecycler.setAdapter(priceAdapter);

        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Marks only the tapped price as checked and records each entry's index. It then
                // writes the list back to the listing, so the order screen gets the choice.
                for (int i = 0; i < priceMaps.size(); i++) {
                    if (i == position) {
                        priceMaps.get(i).isChecked = true;
                        priceMaps.get(i).position = i;
                    } else {
                        priceMaps.get(i).isChecked = false;
                        priceMaps.get(i).position = i;
                    }
                }

                bean.priceMap = priceMaps;
                priceAdapter.notifyDataSetChanged();
                // Gifts apply only to price type 1; other types hide the gift row.
                if (priceMaps.get(position).type == 1) {    // 包天价
                    if (bean.haoRentGiveList != null && bean.haoRentGiveList.size() > 0)
                        rentGiveLayout.setVisibility(View.VISIBLE);
                    else rentGiveLayout.setVisibility(View.GONE);
                } else {
                    rentGiveLayout.setVisibility(View.GONE);
                }
            }
        });

        // The reservation summary shows when in-rent order data exists. Since each resume calls
        // this again, it stays hidden once the time table has been opened.
        if (bean.dingdanInRent != null) {
            yuyueLayout.setVisibility(View.VISIBLE);
        } else {
            yuyueLayout.setVisibility(View.GONE);
        }

        if (yuyueTimeLayout.getVisibility() == View.VISIBLE) {
            yuyueLayout.setVisibility(View.GONE);
        }

        // The newer server name replaces the zone and server pair when present. The platform
        // branches below repeat this and add an Android or iOS suffix only when it is absent.
        if (!TextUtils.isEmpty(bean.game_server_name_new)) {
            gameZoneText.setText(bean.gameZoneName + " | " + bean.game_server_name_new);
        } else {
            gameServerText.setText(bean.gameServerName);
            gameZoneText.setText(bean.gameZoneName + " | " + bean.gameServerName);
        }
        if (bean.yx != null && bean.yx.equals("android")) {
            plantImage.setVisibility(View.VISIBLE);
            plantImage.setImageResource(R.mipmap.game_android_new);
            if (!TextUtils.isEmpty(bean.game_server_name_new)) {
                gameZoneText.setText(bean.gameZoneName + " | " + bean.game_server_name_new);
            } else {
                gameServerText.setText(bean.gameServerName);
                gameZoneText.setText(bean.gameZoneName + " | " + bean.gameServerName + " | 安卓");
            }
        } else if (bean.yx != null && bean.yx.equals("ios")) {
            plantImage.setVisibility(View.VISIBLE);
            plantImage.setImageResource(R.mipmap.game_ios_new);
            if (!TextUtils.isEmpty(bean.game_server_name_new)) {
                gameZoneText.setText(bean.gameZoneName + " | " + bean.game_server_name_new);
            } else {
                gameServerText.setText(bean.gameServerName);
                gameZoneText.setText(bean.gameZoneName + " | " + bean.gameServerName + " | 苹果");
            }
        } else {
            // Other platform values hide the platform icon and the system text.
            gameSystemText.setVisibility(View.GONE);
            plantImage.setVisibility(View.GONE);
        }

        // rentjson and sbf collect tracking properties; sbf joins the rental conditions with
        // commas, in the order they appear on screen.
        JSONObject rentjson = new JSONObject();
        StringBuffer sbf = new StringBuffer();

        szqText.setText(getString(R.string.account_szq, bean.szq));
        sbf.append(getString(R.string.account_szq, bean.szq));
        if (bean.bzmoney > 0) {
            bzMoneyText.setText(getString(R.string.account_bzmoney, bean.bzmoney));// 押金
            sbf.append("," + getString(R.string.account_bzmoney, bean.bzmoney));
        } else {
            bzMoneyText.setText("免押金");// 免押金
            sbf.append(",免押金");
        }


        // A baseline of 0 hides the row and keeps it out of the tracking text, although the row
        // text is still set.
        rentBaselineText.setVisibility(bean.rentBaseline == 0 ? View.GONE : View.VISIBLE);
        rentBaselineLayout.setVisibility(bean.rentBaseline == 0 ? View.GONE : View.VISIBLE);
        if (bean.rentBaseline != 0)
            sbf.append("," + Html.fromHtml(getString(R.string.acconut_rentbaseline, bean.rentBaseline)));     // 用于统计数据
        rentBaselineText.setText(Html.fromHtml(getString(R.string.acconut_rentbaseline, bean.rentBaseline)));       // 展示数据

        // An empty revoke string hides the refund deduction row and keeps it out of the tracking
        // text.
        rentCancelPercentText.setVisibility("".equals(bean.revoke) ? View.GONE : View.VISIBLE); // 退款扣除百分比数值
        rentCancelPercentText.setText(Html.fromHtml(getString(R.string.acconut_rentcancel_percent, bean.revoke)));       // 退款扣除百分比数值
        if (!"".equals(bean.revoke))
            sbf.append("," + Html.fromHtml(getString(R.string.acconut_rentcancel_percent, bean.revoke)));     // 用于统计数据

        zqOmsText.setText(getString(R.string.account_zq_oms, bean.oms1, bean.oms2, bean.szq, bean.hzq));
        shfsText.setText(bean.shfs);
        // The comment section is always shown; markInfo decides between the latest comment and the
        // empty state.
        if (bean.markInfo != null) {
            item2Layout.setVisibility(View.VISIBLE);
            showAppraise(bean);  // 评论
            commentRelLayout.setVisibility(View.VISIBLE);
            buyerRentNumText.setVisibility(View.VISIBLE);
            commentMoreText.setVisibility(View.VISIBLE);
            noCommentText.setVisibility(View.GONE);
            commentDetailLayout.setVisibility(View.VISIBLE);
        } else {
            item2Layout.setVisibility(View.VISIBLE);
            viewComments.setVisibility(View.VISIBLE);
            commentRelLayout.setVisibility(View.GONE);
            buyerRentNumText.setVisibility(View.GONE);
            commentMoreText.setVisibility(View.GONE);
            appraiseCountText.setText("租客评价");
            noCommentText.setVisibility(View.VISIBLE);
            commentDetailLayout.setVisibility(View.GONE);
        }

        // isCollect 0 shows the plain icon and 收藏; any other value shows the collected icon and
        // 取消收藏.
        if (bean.isCollect == 0) {    // 收藏
            Drawable drawable = getResources().getDrawable(R.mipmap.collect_normal);
            drawable.setBounds(0, 0, 40, 36);
            collectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            collectText.setText("收藏");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.newgame_collect);
            drawable.setBounds(0, 0, 40, 36);
            collectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            collectText.setText("取消收藏");
        }

        // Button state by priority: maintenance first; then the renter's count below the listing's
        // baseline, so buyerRentC 3 against rentBaseline 5 blocks; then the listing status zt.
        if (bean.gameXdzt == 0) { // 维护中
            accountLimitText.setVisibility(View.VISIBLE);
            accountLimitText.setText("维护中");
            bespeakText.setVisibility(View.GONE);
            rentBtnLayout.setVisibility(View.GONE);
        } else if (bean.rentBaseline > 0 && bean.buyerRentC < bean.rentBaseline) {// 不满足基线限制
            accountLimitText.setVisibility(View.VISIBLE);
            accountLimitText.setText("不满足租号限制");
            bespeakText.setVisibility(View.GONE);
            rentBtnLayout.setVisibility(View.GONE);
        } else {
            // Reservation applies only when both allow flags are 1 and categoryid is not 1.
            if (bean.bespeakAllow == 1 && bean.bespeak_allow == 1 && bean.categoryid != 1) {// 允许预约
                switch (bean.zt) {
                    case 0:     // 可租可预约
                        rentBtnLayout.setVisibility(View.VISIBLE);
                        rentBtnLayout.setOnClickListener(this);
                        rentBtnLayout.setClickable(true);
                        rentText.setText("立即租用/预约");
                        rentBtnLayout.setBackgroundColor(Color.parseColor("#FF4949"));
                        rentStatus = RENT_OR_RESERVE;
                        break;
                    case 1:     // 仅可预约
                        rentBtnLayout.setVisibility(View.VISIBLE);
                        rentBtnLayout.setBackgroundColor(Color.parseColor("#FF963F"));
                        rentBtnLayout.setOnClickListener(this);
                        rentBtnLayout.setClickable(true);
                        rentText.setText("立即预约");
                        rentStatus = ONLY_RESERVE;
                        break;
                    default:
                        // Any other status shows the server's status text instead of the buttons.
                        accountLimitText.setVisibility(View.VISIBLE);
                        accountLimitText.setText(bean.haoZtMap);
                        bespeakText.setVisibility(View.GONE);
                        rentBtnLayout.setVisibility(View.GONE);
                        rentStatus = NONE_RENT;
                        break;
                }
            } else {
                bespeakText.setVisibility(View.GONE);
                switch (bean.zt) {
                    case 0:     // 可租
                        rentBtnLayout.setVisibility(View.VISIBLE);
                        rentBtnLayout.setOnClickListener(this);
                        rentBtnLayout.setClickable(true);
                        rentText.setText("立即租用");
                        rentBtnLayout.setBackgroundColor(Color.parseColor("#FF4949"));
                        rentStatus = ONLY_RENT;
                        break;
                    case 1:     // 出租中
                        rentBtnLayout.setVisibility(View.VISIBLE);
                        rentText.setText("出租中");
                        rentBtnLayout.setOnClickListener(this);
                        // Comes after setOnClickListener because setting a listener makes the view
                        // clickable again; in this order the grey button ignores taps.
                        rentBtnLayout.setClickable(false);
                        rentBtnLayout.setBackgroundColor(Color.parseColor("#C7C6C6"));
                        rentStatus = NONE_RENT;// 没有租用状态
                        break;
                    default:
                        accountLimitText.setVisibility(View.VISIBLE);
                        accountLimitText.setText(bean.haoZtMap);
                        rentBtnLayout.setVisibility(View.GONE);
                        rentStatus = NONE_RENT;
                        break;
                }
            }
        }

        // Only the first matching notice shows: the ranked-play ban first, then two notices chosen
        // by gid.
        if (bean.qualifyingAllow == 2) {
            allowNoticeText.setText("该账号禁止打排位。不得使用外挂等第三方软件，违反将会扣除押金");
            allowNoticeLayout.setVisibility(View.VISIBLE);
        } else if (bean.gid == 30) {
            allowNoticeText.setText("不得使用外挂等第三方软件，违反将会扣除押金!该账号仅适合电脑端登录，请勿用手机登录！");
            allowNoticeLayout.setVisibility(View.VISIBLE);
        } else if ("android".equals(bean.yx) && bean.gid == 686) {
            allowNoticeText.setText("安卓助手账号不支持内部游戏启动");
            allowNoticeLayout.setVisibility(View.VISIBLE);
        } else {
            allowNoticeLayout.setVisibility(View.GONE);
        }

        // Registers the measurements for the first three sections; the fourth is added when
        // recommendations arrive.
        observeItemOffset(item1Layout, 1);
        observeItemOffset(item2Layout, 2);
        observeItemOffset(item3Layout, 3);

        // Must come after the button block, because it reads the rentStatus set there. The
        // countdown shows only when the listing can be neither rented nor reserved.
        if (!bean.dingdanLeftTime.isEmpty() && rentStatus == NONE_RENT) {
            rentCountdownText.setVisibility(View.VISIBLE);
            rentCountdownText.setText("倒计时：" + bean.dingdanLeftTime);
        } else {
            rentCountdownText.setVisibility(View.GONE);
        }

        try {
            rentjson.put("游戏名称", bean.gameName);
            // Tracks the first price, whichever price is selected.
            rentjson.put("时租价格", priceMaps.get(0).money + "元");
            rentjson.put("租号条件", sbf);
            rentjson.put("上号方式", bean.shfs);
            ZhugeTracker.trackEventWithProps(mContext, "被查看的游戏账号", rentjson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // isRefuse 1 shows a notice, and the page stays usable.
        if (bean.isRefuse == 1) {
            DialogUtils.promptDialog(this, "因橘子官方设定，此账号今日已达服务上限，继续租用会影响您的游戏体验，请选用其他大神账号吧", "我知道了", new DialogClickListener() {
                @Override
                public void onClick(Dialog dialog, View view) {
                    dialog.dismiss();
                }
            }).show();
        }
        // cardAccount is a multiplier on the first price: 0.8 × 12.5 gives 10.00, kept to two
        // decimals with half-up rounding. Empty or non-positive values hide both card views.
        if (!TextUtils.isEmpty(bean.cardAccount) && Float.parseFloat(bean.cardAccount) > 0) {
            BigDecimal prceCXKZK = new BigDecimal("" + bean.cardAccount).multiply(new BigDecimal("" + priceMaps.get(0).money)).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (bean.cardStatus == 1) {      // 已开通畅享卡
                ktcxkView.setVisibility(View.GONE);
                cxkView.setVisibility(View.VISIBLE);

                // The go-to-card button also needs the saved luck_switch to be non-zero.
                int luckSwitch = (Integer) SpUtil.getPrivateValue("spnameuser", "luck_switch", 0);
                if (bean.cardSwitch != 0 && luckSwitch != 0) {
                    goToCxkText.setVisibility(View.VISIBLE);
                } else {
                    goToCxkText.setVisibility(View.GONE);
                }
                cxkPriceText.setText("畅享价：¥" + prceCXKZK.toString() + "/时");
            } else if (bean.cardSwitch == 1) {   // 开启畅享卡显示文字
                ktcxkView.setVisibility(View.VISIBLE);
                cxkView.setVisibility(View.GONE);
                ktcxkPriceText.setText("畅享价：¥" + prceCXKZK.toString() + "/时");
            } else {
                ktcxkView.setVisibility(View.GONE);
                cxkView.setVisibility(View.GONE);
            }
        } else {
            ktcxkView.setVisibility(View.GONE);
            cxkView.setVisibility(View.GONE);
        }

        DFImage.getInstance().displayRoundImg(gameSignImage, bean.getImageUrl(), 6); // 游戏图标
        if (TextUtils.isEmpty(bean.questionImg)) {
            noviciateQuestionLayout.setVisibility(View.VISIBLE);
            noviciateQuestionImage.setVisibility(View.GONE);
        } else {
            noviciateQuestionLayout.setVisibility(View.GONE);
            noviciateQuestionImage.setVisibility(View.VISIBLE);
            if (!bean.questionImg.startsWith("http")) {
                bean.questionImg = "http:" + bean.questionImg;
            }
            Glide.with(this).load(bean.questionImg).into(noviciateQuestionImage);
        }

        // The viewer row shows only for rentable listings whose tips count is above 3; the empty
        // and "0" checks run before parsing.
        if (bean.zt == 0 && !TextUtils.isEmpty(bean.tips) && !"0".equals(bean.tips)
                && Integer.parseInt(bean.tips) > 3) {    // 状态为可租用且查看人数大于3才显示     观察员
            observerCountLayout.setVisibility(View.VISIBLE);
            int[] bitmap = new int[]{R.mipmap.person_0, R.mipmap.person_1, R.mipmap.person_2, R.mipmap.person_3,
                    R.mipmap.person_4, R.mipmap.person_5, R.mipmap.person_6, R.mipmap.person_7,
                    R.mipmap.person_8, R.mipmap.person_9, R.mipmap.person_10, R.mipmap.person_11,
                    R.mipmap.person_12, R.mipmap.person_13, R.mipmap.person_14, R.mipmap.person_15,
                    R.mipmap.person_16
            };
            //使用TreeSet是因为TreeSet里面的元素都是唯一的
            TreeSet<Integer> treeSet = new TreeSet<>();
            while (true) {
                // Draws indexes 0 to 16 until three distinct ones are held; the TreeSet keeps them
                // in ascending order.
                treeSet.add((int) (Math.random() * 17));    // 随机数范围：0~16
                if (treeSet.size() == 3) {
                    break;
                }
            }
            Integer[] ints = treeSet.toArray(new Integer[3]);
            // tips is above 3 here, so all three avatars show, and the first uses the copy with a
            // faded left edge.
            int count = Integer.parseInt(bean.tips);  // 最多显示3个人
            if (ints.length > 0 && count > 0) {
                if (count == 1) {
                    circleImage1.setImageResource(bitmap[ints[0]]);
                } else {
                    Bitmap temp = BitmapFactory.decodeResource(getResources(), bitmap[ints[0]]);
                    circleImage1.setImageBitmap(fadeLeftEdge(temp));
                }
                circleImage1.setVisibility(View.VISIBLE);
            } else {
                circleImage1.setVisibility(View.GONE);
            }

            if (ints.length > 1 && count > 1) {
                circleImage2.setImageResource(bitmap[ints[1]]);
                circleImage2.setVisibility(View.VISIBLE);
            } else {
                circleImage2.setVisibility(View.GONE);
            }

            if (ints.length > 2 && count > 2) {
                circleImage3.setImageResource(bitmap[ints[2]]);
                circleImage3.setVisibility(View.VISIBLE);
            } else {
                circleImage3.setVisibility(View.GONE);
            }

            observerCountText.setText("有" + bean.tips + "位玩家也在查看该账号，再不下单就来不及了");
        } else {
            observerCountLayout.setVisibility(View.GONE);
        }

        if (bean.zt == 1 && bean.getRecommend() != null) {  // 出租中且有推荐时才显示
            List<String> tag = bean.getRecommend().getTag();
            if (tag != null && (tag == null || tag.size() != 0)) {
                topShadowView.setVisibility(View.GONE);
                recommendOneView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) noMoreLayout.getLayoutParams();
                linearLayoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp_87);
                noMoreLayout.setLayoutParams(linearLayoutParams);   // 设置底部间隔

                // 加入相关标签
                recommendLabel1Text.setText(tag.get(0));     // 显示第一个推荐语
                if (tag.size() > 1) {   // 显示第二个推荐语
                    recommendLabel2Text.setVisibility(View.VISIBLE);
                    recommendLabel2Text.setText(tag.get(1));
                } else {
                    recommendLabel2Text.setVisibility(View.GONE);
                }
            }
        } else {
            topShadowView.setVisibility(View.VISIBLE);
            recommendOneView.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) noMoreLayout.getLayoutParams();
            linearLayoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp_50);
            noMoreLayout.setLayoutParams(linearLayoutParams);
        }
    }

    /**
     * 图片左半部分从透明到不透明的渐变，宽或高超过500时原样返回
     */
    private static Bitmap fadeLeftEdge(Bitmap bmp) {
        // Returns bitmaps over 500 px on either side unchanged.
        if (bmp.getWidth() > 500 | bmp.getHeight() > 500) {
            return bmp;
        }
        Bitmap bmptarget = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        int w = bmp.getWidth();
        // Columns in the left half get alpha (i / left)³ × 255, and the right half keeps its
        // pixels. For width 100, left is 50, and column 25 gets 0.125 × 255 = 31.
        int left = w * 2 / 4;
        int alpha;
        int pixel;
        for (int i = 0; i < w; i++) {
            if (i < left) {
                alpha = (int) (Math.pow(i, 3.0) / Math.pow(left, 3.0) * 255.0);
            } else {
                alpha = -1;     // 不做透明处理
            }

            for (int j = 0; j < bmp.getHeight(); j++) {
                pixel = bmp.getPixel(i, j);

                if (alpha != -1) {
                    // Replaces the alpha byte and keeps the RGB bits, so any transparency the
                    // faded half already had is overwritten.
                    pixel = (pixel & 0x00FFFFFF) | (alpha << 24);
                }

                bmptarget.setPixel(i, j, (alpha == -1) ? bmp.getPixel(i, j) : pixel);
            }
        }
        return bmptarget;
    }

    private void showAppraise(RentGoodsDetailbean bean) {
        // Fills the latest-comment block from goodsBean, which showGoodsDetail set to this same
        // listing before calling this.
        appraiseCountText.setText(getString(R.string.account_appraise_count, goodsBean.markCount));
        DFImage.getInstance().displayCircleImg(userAvatarImage, goodsBean.markInfo.headImg, R.mipmap.portrait_user, R.mipmap.portrait_user);
        buyerUserIdText.setText(goodsBean.markInfo.userid);
        appraiseRatingBar.setCountSelected(goodsBean.markInfo.f);
        buyerRentTimeText.setText(goodsBean.markInfo.t);
        buyerRentNumText.setText(goodsBean.markInfo.n);
    }

    @Override
    public void showCollectResult(String result) {
    }

    public void showCollectChanged() {
        // Flips the local collect flag and icon; goodsBean must already be set.
        if (goodsBean.isCollect == 1) {    // 取消收藏成功
            goodsBean.isCollect = 0;
            Drawable drawable = getResources().getDrawable(R.mipmap.collect_normal);
            collectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            collectText.setText("收藏");
        } else {
            goodsBean.isCollect = 1;
            Drawable drawable = getResources().getDrawable(R.mipmap.collect_selected);
            collectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            collectText.setText("取消收藏");
        }
    }

    @Override
    public void showToast(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showError(String msg) {
        // After showing the message, errors close the screen.
        showToastMsg(msg);
        finish();
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestFinish() {
        hideLoading();
    }

    @Override
    public void showEmptyView() {
        hideLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    // 分割出租时间段
    private void splitRentTimes() {
        // Sorts the slots into the three day groups by TimeSlotBar.daysSinceToday and drops any
        // other day count. Nothing happens without a listing or slots.
        if (goodsBean != null && goodsBean.splitInRent != null) {
            for (RentGoodsDetailbean.SplitInRentBean splitInRent : goodsBean.splitInRent) {
                switch (TimeSlotBar.daysSinceToday(splitInRent.stimer)) {
                    case 0:
                        slotGroup0.add(splitInRent);
                        break;
                    case 1:
                        slotGroup1.add(splitInRent);
                        break;
                    case 2:
                        slotGroup2.add(splitInRent);
                        break;
                }
            }
        }
    }

    // 获取可预约日期
    private String formatFirstDate(List<RentGoodsDetailbean.SplitInRentBean> group) {
        // Takes the first ten characters of the first slot's start, the date part of a yyyy-MM-dd
        // HH:mm:ss stamp; an empty or null group gives "".
        return (group != null && group.size() > 0) ? group.get(0).stimer.substring(0, 10) : "";
    }

    // 获取可预约时间段（合并相连的时间段）
    private List<RentGoodsDetailbean.SplitInRentBean> mergeAdjacentSlots(List<RentGoodsDetailbean.SplitInRentBean> list) {
        // Returns the slots to draw. A slot that starts within an hour of the previous slot's end
        // is joined to it: both objects take the combined start and end, and the later one is
        // added. Slots 8-9 and 12-13 stay apart, since 12 - 9 = 3.
        List<RentGoodsDetailbean.SplitInRentBean> deleteList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Only indexes before the last two use the look-ahead branch; the last two are
            // compared backward with the slot before them.
            if (i + 1 < list.size() - 1) {
                if (hoursBetween(list.get(i + 1).stimer, list.get(i).etimer) <= 1) {
                    list.get(i + 1).stimer = list.get(i).stimer;// 向后赋值
                    list.get(i).etimer = list.get(i + 1).etimer;// 向前赋值
                    deleteList.add(list.get(i + 1));            // 添加时默认添加到后一位
                } else {
                    deleteList.add(list.get(i));
                }
            } else {//最后或只有一个的时候
                if (i > 0 && hoursBetween(list.get(i).stimer, list.get(i - 1).etimer) <= 1) {// 时间间隔不大于1时合并到前一个数据中
                    list.get(i).stimer = list.get(i - 1).stimer;
                    list.get(i - 1).etimer = list.get(i).etimer;
                    deleteList.add(list.get(i));
                } else {
                    deleteList.add(list.get(i));
                }
            }
        }
        return deleteList;
    }

    // 计算两个时间相差的小时数
    private int hoursBetween(String a, String b) {
        // Returns the difference of the hour-of-day fields only, ignoring minutes and dates: 14:30
        // against 12:59 gives 2, and 01:00 next day against 23:00 gives -22.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sdf.parse(a);
            d2 = sdf.parse(b);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        return c1.get(Calendar.HOUR_OF_DAY) - c2.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * EventBus handler that only hides the loading indicator when a recommendation event is
     * posted.
     */
    @Subscribe
    public void recommOk(AccountRecommEvent event) {
        hideLoading();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Opts this screen in to event delivery, which recommOk relies on.
        return true;
    }

    @Override
    public void showRecommend(AccountRecommBean bean) {
        // Replaces the list and the adapter data together, so item clicks find the right id; with
        // no items the whole recommendation section is hidden.
        recommList.clear();
        if (bean != null && bean.getList().size() > 0) {
            recommList.addAll(bean.getList());
            recommAdapter.setNewData(bean.getList());
            accountTjLayout.setVisibility(View.VISIBLE);
            // The fourth offset is measured only once rows exist.
            observeItemOffset(recommLayout, 4);
        } else {
            recommLayout.setVisibility(View.GONE);
        }
    }

    public void loadImageFile(final String url) {
        // Downloads the image into Glide's cache on a worker thread, because get() blocks until it
        // is done, then gives the file to the adapter on the UI thread. Failures are only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = Glide.with(NewRentDescActivity.this)
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) // 等待加载完成，返回目标文件
                            .get();
                    final File finalFile = file;
                    NewRentDescActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            L.i("缓存：", "uri: " + finalFile.getPath());
                            hideLoading();
                            recommAdapter.setPath(finalFile);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void showRecommendMore(AccountRecommBean bean) {
        // Appends a page. An empty page ends load-more and shows the no-more row, which also
        // appears once pageIndex reaches 4, the last page onScrollChanged requests.
        recommAdapter.loadMoreComplete();
        if (bean != null && bean.getList().size() > 0) {
            recommAdapter.addData(bean.getList());
            recommList.addAll(bean.getList());
        } else {
            recommAdapter.loadMoreEnd();
            noMoreLayout.setVisibility(View.VISIBLE);
        }
        if (pageIndex >= 4) {
            noMoreLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAccountDetail(final AccountDetailNewBean bean) {// 显示账号详情
        // Fills the description, screenshots, info rows, equipment and role lists, and each empty
        // part hides its section. A null response changes nothing.
        if (bean != null) {
            descText.setText(bean.getHaoDesc());
            if (bean.getPicList() != null && bean.getPicList().size() > 0) {
                accountPicLayout.setVisibility(View.VISIBLE);
                // The banner and the picture viewer both read picUrls.
                for (int i = 0; i < bean.getPicList().size(); i++) {
                    picUrls.add(bean.getPicList().get(i).getJkx_pic());
                }

                // A single picture hides the position indicator; the counter shows "/N" next to
                // the current position.
                if (picUrls.size() == 1) {
                    xbannerPointView.setVisibility(View.GONE);
                }
                shotNumText.setText("/" + picUrls.size());
                banner.setData(R.layout.xbanner_custom_item_view, picUrls, null);
                banner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        ImageView imageView = view.findViewById(R.id.iv);
                        DFImage.getInstance().displayRoundImg(imageView, picUrls.get(position), 5, R.drawable.placeholder_banner_item_pic, R.drawable.placeholder_banner_item_pic);
                    }
                });

                // 显示当前轮播图序号
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        // Shows the page number, counted from 1, while the banner scrolls.
                        shotPositionText.setText((i + 1) + "");
                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            } else {
                accountShotLayout.setVisibility(View.GONE);
                accountPicLayout.setVisibility(View.GONE);
            }

            if (bean.getHaoInfo() != null && bean.getHaoInfo().size() > 0) {
                accountInfoRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                // Replaces the manager set just above. Nested scrolling is off, so this list moves
                // with the outer scroll view; the equipment and role lists below are set up the
                // same way.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                accountInfoRecycler.setLayoutManager(linearLayoutManager);
                accountInfoRecycler.setHasFixedSize(true);
                accountInfoRecycler.setNestedScrollingEnabled(false);
                AccountDetailInfoAdapter infoRecAdapter = new AccountDetailInfoAdapter(R.layout.item_recy_account_info, bean.getHaoInfo());
                accountInfoRecycler.setAdapter(infoRecAdapter);
            } else {
                accountInfoLayout.setVisibility(View.GONE);
            }

            if (bean.getEquip() != null && bean.getEquip().size() > 0) {
                equipmentRecycler.setVisibility(View.VISIBLE);
                equipmentRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                equipmentRecycler.setLayoutManager(linearLayoutManager1);
                equipmentRecycler.setHasFixedSize(true);
                equipmentRecycler.setNestedScrollingEnabled(false);
                equipAdapter = new AccountEquiaInfoAdapter(R.layout.account_detail_equipmentinfo, bean.getEquip());
                equipmentRecycler.setAdapter(equipAdapter);

                equipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only entries with dt_click 1 open the equipment detail, which gets the
                        // listing id, the position, the listing and the entry name.
                        if (bean.getEquip().get(position).getDt_click() == 1) {
                            // 跳转至装备信息详情
                            Intent intent = new Intent(NewRentDescActivity.this, NewRentDescSearchActivity.class);
                            intent.putExtra("id", actId);
                            intent.putExtra("index", position);
                            intent.putExtra("goodesbean", goodsBean);
                            intent.putExtra("indexstr", bean.getEquip().get(position).getDt_name());
                            startActivity(intent);
                        }
                    }
                });
            } else {
                equipDesLayout.setVisibility(View.GONE);
                equipmentRecycler.setVisibility(View.GONE);
            }
            if (bean.getDnfRoleList() != null && bean.getDnfRoleList().size() > 0) {
                dnfRoleLayout.setVisibility(View.VISIBLE);
                roleRecycler.setVisibility(View.VISIBLE);
                roleRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                roleRecycler.setLayoutManager(linearLayoutManager2);
                roleRecycler.setHasFixedSize(true);
                roleRecycler.setNestedScrollingEnabled(false);
                AccountRoleInfoAdapter roleRecAdapter = new AccountRoleInfoAdapter(R.layout.account_detail_roleinfo, bean.getDnfRoleList());
                roleRecycler.setAdapter(roleRecAdapter);
            } else {
                dnfRoleLayout.setVisibility(View.GONE);
                roleRecycler.setVisibility(View.GONE);
            }
        }
    }
}
