/*
 * Shows the detail page of one rentable game account, whose id arrives as the "id" extra of the
 * launching Intent, and lets the user share, collect, rent or reserve it. initViews binds the
 * views, wires the listeners and records the visit: in a local comma-separated id list when logged
 * out, or through the presenter when logged in. onResume re-reads the login state and asks the
 * presenter for the detail. The presenter's fillDescData callback then writes the bean into the
 * views, saves a local browse record and builds the detail and appraisal pages. The bean, login
 * flag and token held in fields are the state that onClick works from, and the rent and reserve
 * buttons only get a click listener inside fillDescData.
 */
package com.callenix.zuhaowan.ui.buy.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFImage;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.GsonUtils;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.GoodsPriceSelectAdapter;
import com.callenix.zuhaowan.adapter.RentInRentTimeAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.BrowseLocalBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.X5WebViewFragment;
import com.callenix.zuhaowan.ui.buy.contract.BuyDescContract;
import com.callenix.zuhaowan.ui.buy.presenter.BuyDescPresenter;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PlaceOrderActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.MineVipActivity;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.BottomStyleDialog;
import com.callenix.zuhaowan.widget.CollapsTextView;
import com.callenix.zuhaowan.widget.VipImageSpan;
import com.callenix.zuhaowan.widget.dragdetail.DragDetailFragmentPagerAdapter;
import com.callenix.zuhaowan.widget.dragdetail.DragScrollDetailsLayout;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.google.android.material.tabs.TabLayout;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 求购描述
 */
public class BuyDescActivity extends VMVPActivity<BuyDescContract.Presenter> implements BuyDescContract.View, View.OnClickListener {
    /**
     * Static handle to the most recently created page. It is set in initViews and set back to null
     * in onDestroy of any instance.
     */
    public static BuyDescActivity instances = null;
    /**
     * Only passes messages on to the default handling; fillDescData sends it an empty message 0
     * after each fill.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private RelativeLayout rl_titlebar_1;
    private ImageView iv_back_1;
    private TextView tv_title_bar;
    private ImageView iv_share_1;
    private RelativeLayout rl_titlebar_2;
    private ImageView iv_back_2;
    private TextView tv_up;
    private TabLayout tablayout;
    private ImageView iv_share_2;
    private DragScrollDetailsLayout ddl_goods;
    private ImageView iv_account_image;
    private ImageView rent_item_gametype;
    private TextView tv_account_pn;
    private LinearLayout ll_offline_notice;
    private TextView tv_money_p;
    private TextView tv_account_transaction_deal_statistics;
    private TextView iv_account_shang;
    private TextView iv_account_pei;
    private TextView iv_account_bao;
    private TextView iv_account_ding;
    private ImageView rent_desc_ispromoimg;
    private RecyclerView rv_goods_prices;
    private LinearLayout ll_allow_notice;
    private TextView tv_allow_notice;
    private LinearLayout ll_goods_state;
    private TextView tv_account_ztmap;
    private RelativeLayout ll_account_dingdanefttime;
    private LinearLayout ll_dingdanefttime;
    private TextView tv_account_dingdanefttime;
    private LinearLayout ll_account_dingdaninrent;
    private TextView tv_game_zone;
    private TextView tv_game_server;
    private TextView tv_account_szq;
    private TextView tv_account_bzmoney;
    private TextView tv_acconut_rentbaseline;
    private TextView tv_account_rentcancel_percent;
    private TextView tv_zq_oms;
    private TextView tv_account_shfs;
    private LinearLayout ll_comment;
    private TextView tv_account_appraise_count;
    private ImageView iv_user_avatar;
    private TextView tv_appraise_buyer_userid;
    private XLHRatingBar ratingbar_appraise;
    private TextView tv_appraise_buyer_r_t;
    private TextView tv_appraise_buyer_r_n;
    private TextView tv_appraise_saler_r_n;
    private TextView tv_all_comment;
    private CollapsTextView tv_goods_describe_content;
    private TextView flag_tips;
    private ViewPager viewpager;
    private LinearLayout ll_collect;
    private TextView tv_collect;
    private TextView tv_account_limit;
    private TextView tv_bespeak;
    private TextView tv_rent;
    /**
     * Text and background of the rent button as the layout defines them, captured before any fill
     * changes them. The zt 0 branches of fillDescData use them to restore the button after an
     * earlier fill set it to the renting look.
     */
    private CharSequence rentText;
    private Drawable rentBackground;
    private TextView tv_game_system;
    private LinearLayout tv_acconut_rentbaselinell;
    private X5WebViewFragment webViewFragment;
    private BuyAppraiseFragment rentAppraiseFragment;
    private LinearLayout ll_vipgoto;
    private TextView tv_vip_zk;
    private TextView tv_vipprice;
    private TextView tv_gotovipbl;
    private TextView tv_dnfpl;
    /**
     * uid, token and islogin are re-read from preferences in every onResume, so a login finished
     * on another screen takes effect when the user returns here.
     */
    private String uid = "";
    private String token = "";
    private boolean islogin;
    /**
     * Account id taken from the Intent extra "id" in initViews, and used for the visit record, the
     * detail request, collecting and the fragment URLs.
     */
    private String id = "";
    /**
     * Null until the presenter delivers the first detail; onClick, setShareMedia and
     * startPlaceOrderActivity read it.
     */
    private RentGoodsDetailbean bean = null;
    /**
     * Popup currently shown for the rented time slots; the content click handler dismisses it and
     * sets it back to null.
     */
    private PopupWindow pop;
    BottomStyleDialog shareDialog;
    /**
     * Built by setShareMedia just before the share dialog opens; each shareBy method sends
     * whatever it holds at that moment.
     */
    private ShareWebMedia shareMedia;

    @Override
    public int getContentViewId() {
        return R.layout.activity_rent_desc_buy;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public BuyDescContract.Presenter createPresenter() {
        return new BuyDescPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Counts one detail view per page creation.
        StatService.onEvent(mContext, "AndroidRentDetail", "success");// 详情统计
        rl_titlebar_1 = (RelativeLayout) findViewById(R.id.rl_titlebar_1);
        iv_back_1 = (ImageView) findViewById(R.id.iv_back_1);
        tv_title_bar = (TextView) findViewById(R.id.tv_title_bar);
        iv_share_1 = (ImageView) findViewById(R.id.iv_share_1);
        rl_titlebar_2 = (RelativeLayout) findViewById(R.id.rl_titlebar_2);
        iv_back_2 = (ImageView) findViewById(R.id.iv_back_2);
        tv_up = (TextView) findViewById(R.id.tv_up);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        iv_share_2 = (ImageView) findViewById(R.id.iv_share_2);
        ddl_goods = (DragScrollDetailsLayout) findViewById(R.id.ddl_goods);
        iv_account_image = (ImageView) findViewById(R.id.iv_account_image);
        rent_item_gametype = (ImageView) findViewById(R.id.rent_item_gametype);
        tv_account_pn = (TextView) findViewById(R.id.tv_account_pn);
        ll_offline_notice = (LinearLayout) findViewById(R.id.ll_offline_notice);
        tv_money_p = (TextView) findViewById(R.id.tv_money_p);
        tv_account_transaction_deal_statistics = (TextView) findViewById(R.id.tv_account_transaction_deal_statistics);
        iv_account_shang = (TextView) findViewById(R.id.iv_account_shang);
        iv_account_pei = (TextView) findViewById(R.id.iv_account_pei);
        iv_account_bao = (TextView) findViewById(R.id.iv_account_bao);
        iv_account_ding = (TextView) findViewById(R.id.iv_account_ding);
        rv_goods_prices = (RecyclerView) findViewById(R.id.rv_goods_prices);
        ll_allow_notice = (LinearLayout) findViewById(R.id.ll_allow_notice);
        tv_allow_notice = (TextView) findViewById(R.id.tv_allow_notice);
        ll_goods_state = (LinearLayout) findViewById(R.id.ll_goods_state);
        tv_account_ztmap = (TextView) findViewById(R.id.tv_account_ztmap);
        rent_desc_ispromoimg = (ImageView) findViewById(R.id.rent_desc_ispromoimg);
        ll_account_dingdanefttime = (RelativeLayout) findViewById(R.id.ll_account_dingdanefttime);
        ll_dingdanefttime = (LinearLayout) findViewById(R.id.ll_dingdanefttime);
        tv_account_dingdanefttime = (TextView) findViewById(R.id.tv_account_dingdanefttime);
        ll_account_dingdaninrent = (LinearLayout) findViewById(R.id.ll_account_dingdaninrent);
        tv_game_zone = (TextView) findViewById(R.id.tv_game_zone);
        tv_game_server = (TextView) findViewById(R.id.tv_game_server);
        tv_account_szq = (TextView) findViewById(R.id.tv_account_szq);
        tv_account_bzmoney = (TextView) findViewById(R.id.tv_account_bzmoney);
        tv_acconut_rentbaseline = (TextView) findViewById(R.id.tv_acconut_rentbaseline);
        tv_account_rentcancel_percent = (TextView) findViewById(R.id.tv_account_rentcancel_percent);
        tv_zq_oms = (TextView) findViewById(R.id.tv_zq_oms);
        tv_account_shfs = (TextView) findViewById(R.id.tv_account_shfs);
        ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
        tv_account_appraise_count = (TextView) findViewById(R.id.tv_account_appraise_count);
        iv_user_avatar = (ImageView) findViewById(R.id.iv_user_avatar);
        tv_appraise_buyer_userid = (TextView) findViewById(R.id.tv_appraise_buyer_userid);
        ratingbar_appraise = (XLHRatingBar) findViewById(R.id.ratingbar_appraise);
        tv_appraise_buyer_r_t = (TextView) findViewById(R.id.tv_appraise_buyer_r_t);
        tv_appraise_buyer_r_n = (TextView) findViewById(R.id.tv_appraise_buyer_r_n);
        tv_appraise_saler_r_n = (TextView) findViewById(R.id.tv_appraise_saler_r_n);
        tv_all_comment = (TextView) findViewById(R.id.tv_all_comment);
        tv_goods_describe_content = (CollapsTextView) findViewById(R.id.tv_goods_describe_content);
        flag_tips = (TextView) findViewById(R.id.flag_tips);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        ll_collect = (LinearLayout) findViewById(R.id.ll_collect);
        tv_collect = (TextView) findViewById(R.id.tv_collect);
        tv_account_limit = (TextView) findViewById(R.id.tv_account_limit);
        tv_bespeak = (TextView) findViewById(R.id.tv_bespeak);
        tv_rent = (TextView) findViewById(R.id.tv_rent);
        // Captured right after binding, while the button still shows the layout's own text and
        // background.
        rentText = tv_rent.getText();
        rentBackground = tv_rent.getBackground();

        tv_game_system = (TextView) findViewById(R.id.tv_game_system);

        tv_acconut_rentbaselinell = (LinearLayout) findViewById(R.id.tv_acconut_rentbaselinell);
        ll_vipgoto = (LinearLayout) findViewById(R.id.ll_vipgoto);
        tv_vip_zk = (TextView) findViewById(R.id.tv_vip_zk);
        tv_vipprice = (TextView) findViewById(R.id.tv_vipprice);
        tv_gotovipbl = (TextView) findViewById(R.id.tv_gotovipbl);
        tv_dnfpl = (TextView) findViewById(R.id.tv_dnfpl);
        // 返回-1
        iv_back_2.setOnClickListener(this);
        // 返回-2
        iv_back_1.setOnClickListener(this);
        // 分享-1
        iv_share_1.setOnClickListener(this);
        // 分享-2
        iv_share_2.setOnClickListener(this);
        // 查看全部评论
        tv_all_comment.setOnClickListener(this);

        ll_account_dingdaninrent.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        tv_up.setOnClickListener(this);

        tv_gotovipbl.setOnClickListener(this);
        // 获取当前Activity的实例
        instances = this;

        //设置初始标题
        tv_title_bar.setText("账号详情");

        // 查看全部评价
        tv_all_comment.setOnClickListener(v -> {
            viewpager.setCurrentItem(1);
            ddl_goods.scrollToDownstairsView();
        });

        //设置拖动滑动监听
        ddl_goods.setOnSlideDetailsListener(currentTargetIndex -> {
            try {
                if (currentTargetIndex == DragScrollDetailsLayout.CurrentTargetIndex.UPSTAIRS) {
                    flag_tips.setVisibility(View.VISIBLE);
                    flag_tips.setText("继续滑动，查看图文详情");
                    rl_titlebar_1.setVisibility(View.VISIBLE);
                    rl_titlebar_2.setVisibility(View.GONE);
                } else {
                    flag_tips.setText("继续滑动，查看账号详情");
                    flag_tips.setVisibility(View.GONE);
                    rl_titlebar_1.setVisibility(View.GONE);
                    rl_titlebar_2.setVisibility(View.VISIBLE);
                    webViewFragment.loadUrl(); //详情加载
                    rentAppraiseFragment.getListData(); // 评论列表加载
                }
            } catch (Exception e) {
                L.e(e);
            }
        });


        try {
            tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
            // Values saved by the login flow under the "spnameuser" preference file.
            uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            // If the Intent has no extras, this throws into the catch below, id keeps its empty
            // default and no visit is recorded.
            id = getIntent().getExtras().getString("id");
            // When logged out, "order_nologin_browse" keeps a comma-separated list of viewed ids
            // with the current id moved to the end. For example, stored "5,7,9" with id "7"
            // becomes list [5,7,9], then [5,9], is rejoined as "5,9" and is saved as "5,9,7".
            if (!(boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)) {
                String buyStr = (String) SharedPreferencesUtils.getParam("spnameuser", "order_nologin_browse", "");
                // TextUtils.isEmpty also treats null as empty, so a missing value takes the else
                // branch and stores the id alone.
                if (!"".equals(buyStr) && !TextUtils.isEmpty(buyStr)) {
                    String[] data = buyStr.split(",");
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < data.length; i++) {
                        list.add(data[i]);
                    }
                    // Drops the current id from the list so that it is only added back once, at
                    // the end.
                    for (int i = 0; i < list.size(); i++) {
                        if (id.equals(list.get(i))) {
                            list.remove(i);
                        }
                    }
                    // Rebuilds the comma-joined string from the remaining ids, reusing buyStr as
                    // the accumulator.
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (i == 0) {
                                buyStr = list.get(0);
                            } else {
                                buyStr = buyStr + "," + list.get(i);
                            }
                        }
                        SharedPreferencesUtils.setParam("spnameuser", "order_nologin_browse", buyStr + "," + id);
                    } else {
                        SharedPreferencesUtils.setParam("spnameuser", "order_nologin_browse", id);
                    }
                } else {
                    SharedPreferencesUtils.setParam("spnameuser", "order_nologin_browse", id);
                }
            } else {
                // 添加买方浏览足迹
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", token);
                params.put("actids", id);
                getPresenter().doAddVisit(Api.POST_ACTVISIT, params);
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Runs on first show and on every return to the page, so the detail is requested again and
     * fillDescData repopulates all views each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // 获取账号详情
        HashMap<String, Object> paras = new HashMap<>();
        paras.put("token", token);
        paras.put("id", id);
        paras.put("uid", uid);
        // The app's version code travels with the detail request.
        paras.put("version", AppUtils.getVersionCode(this));
        // The presenter may be missing here, in which case no request is made and the page stays
        // unfilled.
        if (getPresenter() != null) {
            getPresenter().doLoadDesc(Api.POST_RENT_DETAIL, paras);
        }
    }

    /**
     * 填充描述数据
     *
     * @param bean
     */
    @Override
    public void fillDescData(RentGoodsDetailbean bean) {
        this.bean = bean;
        // Reads the login flag fresh from preferences instead of using the islogin field.
        boolean islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // Logged-out browse data is a ";"-joined list of JSON objects, each built by
        // parseJsonDetail. The current account is removed and appended last. For example, stored
        // "{A};{B}" where A has this id becomes list [A,B], then [B], and is saved as "{B};{new
        // A}". Older entries are re-serialised from BrowseLocalBean, so their keys follow that
        // class. If any entry fails to parse, the trace is printed and the stored string stays as
        // it was.
        if (!islogin) { // 如果登录状态没有登录，向本地存浏览数据
            String strdata = (String) SharedPreferencesUtils.getParam("spnameuser", "order_nologin_browsedata", "");
            if ("".equals(strdata) || TextUtils.isEmpty(strdata)) {
                SharedPreferencesUtils.setParam("spnameuser", "order_nologin_browsedata", parseJsonDetail(bean));
            } else {
                List<BrowseLocalBean> list = new ArrayList<>();
                String[] all = strdata.split(";");
                try {
                    for (int i = 0; i < all.length; i++) {
                        JSONObject object = new JSONObject(all[i]);
                        BrowseLocalBean bean1 = GsonUtils.getInstance().fromJson(object.toString(), BrowseLocalBean.class);
                        list.add(bean1);
                    }
                    for (int i = 0; i < list.size(); i++) {
                        if (bean.id.equals(list.get(i).getId())) {
                            list.remove(i);
                        }
                    }
                    if (list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            if (j == 0) {
                                strdata = GsonUtils.getInstance().toJson(list.get(0));
                            } else {
                                strdata = strdata + ";" + GsonUtils.getInstance().toJson(list.get(j));
                            }
                        }
                        SharedPreferencesUtils.setParam("spnameuser", "order_nologin_browsedata", strdata + ";" + parseJsonDetail(bean));
                    } else {
                        SharedPreferencesUtils.setParam("spnameuser", "order_nologin_browsedata", parseJsonDetail(bean));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        DFImage.getInstance().displayRoundImg(iv_account_image, bean.getImageUrl());
        // Shows the fatigue percentage only when fatigue info is present and its percentage text
        // is not empty.
        if (bean.dnfInfo != null && !TextUtils.isEmpty(bean.dnfInfo.pl_left_persent)) {
            tv_dnfpl.setVisibility(View.VISIBLE);
            tv_dnfpl.setText("疲劳剩余：" + bean.dnfInfo.pl_left_persent + "%");
        } else {
            tv_dnfpl.setVisibility(View.GONE);
        }

        // 离线账号提示，非离线账号不显示
        if (bean.offline == 2) {
            ll_offline_notice.setVisibility(View.VISIBLE);
        } else {
            ll_offline_notice.setVisibility(View.GONE);
        }

        // 安卓/苹果
        if (bean.yx != null && bean.yx.equals("android")) {
            rent_item_gametype.setVisibility(View.VISIBLE);
            tv_game_system.setVisibility(View.VISIBLE);
            rent_item_gametype.setBackgroundResource(R.mipmap.game_android_new);
            tv_game_system.setText(" | " + "安卓");
        } else if (bean.yx != null && bean.yx.equals("ios")) {
            rent_item_gametype.setVisibility(View.VISIBLE);
            tv_game_system.setVisibility(View.VISIBLE);
            tv_game_system.setText(" | " + "苹果");
            rent_item_gametype.setBackgroundResource(R.mipmap.game_ios_new);
        } else {
            rent_item_gametype.setVisibility(View.GONE);
            tv_game_system.setVisibility(View.GONE);
        }

        // A non-empty server name overwrites the platform label and makes it visible, even when
        // the platform was unknown.
        if (!TextUtils.isEmpty(bean.game_server_name_new)) {
            tv_game_system.setVisibility(View.VISIBLE);
            tv_game_system.setText(" | " + bean.game_server_name_new);
        }

        tv_account_pn.setText(bean.pn);

        // 大于10折没有vip折扣
        float discount_value = 0;
        try {
            discount_value = Float.parseFloat(bean.discount_value);
        } catch (Exception e) {

        }
        // Only values strictly between 0 and 10 count as a discount. For example, "8.5" adds the
        // badge and the text with 8.5, while "10" or "0" leave the plain name. The VIP block is
        // only ever made visible here, never hidden.
        if (discount_value < 10 && discount_value > 0) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.rent_vip_tag);
            // The span draws the drawable at these bounds, so they set the badge size in the name
            // line.
            drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_45), getResources().getDimensionPixelOffset(R.dimen.dp_16));
            // Two leading spaces: the span covers only the first character and draws the badge
            // there, and the second space leaves a gap before the name.
            String str = "  " + bean.pn;
            SpannableString sp = new SpannableString(str);
            sp.setSpan(new VipImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_account_pn.setText(sp);
            ll_vipgoto.setVisibility(View.VISIBLE);
            // Discount type 2 shows a fixed text; every other type shows the discount value.
            if (bean.discount_type == 2) {
                tv_vip_zk.setText("vip生日专享价");
            } else {
                tv_vip_zk.setText("选择时租下单立享" + bean.discount_value + "折");
            }
            tv_vipprice.setText(bean.discount_price);
        }

        // 标准价
        tv_money_p.setText(bean.pmoney + "");

        //账号交易统计
        tv_account_transaction_deal_statistics.setText(getString(R.string.account_transaction_deal_statistics, bean.cRank, bean.sc));

        // 担保支持
        if (bean.insureId > 0) {
            iv_account_bao.setVisibility(View.VISIBLE);
        } else {
            iv_account_bao.setVisibility(View.GONE);
        }

        // 责任赔付
        if (bean.em > 0) {
            iv_account_pei.setVisibility(View.VISIBLE);
        } else {
            iv_account_pei.setVisibility(View.GONE);
        }

        if (bean.jkxUserdj == 1) {
            iv_account_shang.setVisibility(View.VISIBLE);
        } else {
            iv_account_shang.setVisibility(View.GONE);
        }

        // 置顶
        if (bean.haoTop == 1) {
            iv_account_ding.setVisibility(View.VISIBLE);
        } else {
            iv_account_ding.setVisibility(View.GONE);
        }

        // 时长切换
        List<RentGoodsDetailbean.PriceMapBean> priceMap = bean.priceMap;
        priceMap.get(0).isChecked = true;
        GoodsPriceSelectAdapter priceSelectAdapter = new GoodsPriceSelectAdapter(R.layout.item_goods_price_select, priceMap);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, priceMap.size());
        rv_goods_prices.setLayoutManager(layoutManager);
        rv_goods_prices.setAdapter(priceSelectAdapter);
        // 时长切换
        priceSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < priceMap.size(); i++) {
                if (i == position) {
                    priceMap.get(i).isChecked = true;
                    priceMap.get(i).position = i;
                } else {
                    priceMap.get(i).isChecked = false;
                    priceMap.get(i).position = i;
                }
            }
            bean.priceMap = priceMap;
            priceSelectAdapter.notifyDataSetChanged();
        });

        // 当前状况
        String ztMap = bean.haoZtMap;
        // The status "待租" is shown with a space between its two characters; any other status is
        // shown unchanged.
        if ("待租".equals(ztMap)) {
            ztMap = "待 租";
        }
        tv_account_ztmap.setText(ztMap);
        // 订单剩余时间
        if (!bean.dingdanLeftTime.isEmpty()) {
            ll_dingdanefttime.setVisibility(View.VISIBLE);
            tv_account_dingdanefttime.setText(bean.dingdanLeftTime);
        } else {
            ll_dingdanefttime.setVisibility(View.GONE);
        }
        // 该账号已出租时间段
        if (bean.dingdanInRent != null) {
            ll_account_dingdanefttime.setVisibility(View.VISIBLE);
        } else {
            ll_account_dingdanefttime.setVisibility(View.GONE);
        }


        // 大区 小区
        tv_game_zone.setText(bean.gameZoneName);
        tv_game_server.setText(bean.gameServerName);

        tv_account_szq.setText(getString(R.string.account_szq, bean.szq));

        // 担保金
        if (bean.bzmoney > 0) {
            tv_account_bzmoney.setText(getString(R.string.account_bzmoney, bean.bzmoney));
        } else {
            tv_account_bzmoney.setText("免押金");
        }

        // 租号限制，rentBaseline为0时不显示
        tv_acconut_rentbaseline.setVisibility(bean.rentBaseline == 0 ? View.GONE : View.VISIBLE);
        tv_acconut_rentbaselinell.setVisibility(bean.rentBaseline == 0 ? View.GONE : View.VISIBLE);
        tv_acconut_rentbaseline.setText(Html.fromHtml(getString(R.string.acconut_rentbaseline, bean.rentBaseline)));

        //撤单赔付
        tv_account_rentcancel_percent.setVisibility("".equals(bean.revoke) ? View.GONE : View.VISIBLE);
        tv_account_rentcancel_percent.setText(Html.fromHtml(getString(R.string.acconut_rentcancel_percent, bean.revoke)));

        tv_zq_oms.setText(getString(R.string.account_zq_oms, bean.oms1, bean.oms2, bean.szq, bean.hzq));

        // 收货方式
        tv_account_shfs.setText(bean.shfs);
        // 详细描述
        tv_goods_describe_content.setText(bean.youxi);
        // 交易评价
        if (bean.markInfo != null) {
            ll_comment.setVisibility(View.VISIBLE);
            fillCommectData(bean);
        } else {
            ll_comment.setVisibility(View.GONE);
        }

        // isCollect 0 shows the collect icon and label; any other value shows the cancel state.
        if (bean.isCollect == 0) {
            Drawable drawable = getResources().getDrawable(R.mipmap.collect_normal);
            drawable.setBounds(0, 0, 40, 36);
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tv_collect.setText("收藏");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.newgame_collect);
            drawable.setBounds(0, 0, 40, 36);
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tv_collect.setText("取消收藏");
        }

        // 状态处理
        // 维护中
        if (bean.gameXdzt == 0) {
            tv_account_limit.setVisibility(View.VISIBLE);
            tv_account_limit.setText("维护中");
            tv_bespeak.setVisibility(View.GONE);
            tv_rent.setVisibility(View.GONE);
        }
        // 不满足限制
        else if (bean.rentBaseline > 0 && bean.buyerRentC < bean.rentBaseline) {
            tv_account_limit.setVisibility(View.VISIBLE);
            tv_account_limit.setText("不满足租号限制");
            tv_bespeak.setVisibility(View.GONE);
            tv_rent.setVisibility(View.GONE);
        }
        // 可预约、可租
        else if (bean.bespeakAllow == 1 && bean.bespeak_allow == 1) {
            switch (bean.zt) {
                case 0:
                    // Restores the layout's text and background, because an earlier fill may have
                    // left the button in the rented state.
                    tv_rent.setText(rentText);
                    tv_rent.setBackground(rentBackground);
                    tv_bespeak.setVisibility(View.VISIBLE);
                    tv_bespeak.setOnClickListener(this);
                    tv_rent.setVisibility(View.VISIBLE);
                    tv_rent.setOnClickListener(this);
                    break;
                case 1:
                    tv_rent.setVisibility(View.VISIBLE);
                    tv_rent.setText("出租中");
                    tv_rent.setBackgroundResource(R.mipmap.btn_square_disable);
                    // Removing the listener makes the greyed rent button ignore taps while the
                    // account is rented; reserving stays possible.
                    tv_rent.setOnClickListener(null);
                    tv_bespeak.setVisibility(View.VISIBLE);
                    tv_bespeak.setText("立即预约");
                    tv_bespeak.setOnClickListener(this);
                    break;
                default:
                    tv_account_limit.setVisibility(View.VISIBLE);
                    tv_account_limit.setText(bean.haoZtMap);
                    tv_bespeak.setVisibility(View.GONE);
                    tv_rent.setVisibility(View.GONE);
                    break;
            }
        }
        // 不可预约
        else {
            tv_bespeak.setVisibility(View.GONE);
            switch (bean.zt) {
                case 0:
                    tv_rent.setText(rentText);
                    tv_rent.setBackground(rentBackground);
                    tv_rent.setVisibility(View.VISIBLE);
                    tv_rent.setOnClickListener(this);
                    break;
                case 1:
                    tv_rent.setVisibility(View.VISIBLE);
                    tv_rent.setText("出租中");
                    tv_rent.setBackgroundResource(R.mipmap.btn_square_disable);
                    tv_rent.setOnClickListener(null);
                    break;
                default:
                    tv_account_limit.setVisibility(View.VISIBLE);
                    tv_account_limit.setText(bean.haoZtMap);
                    tv_rent.setVisibility(View.GONE);
                    break;
            }
        }

        // Category 1 hides the reserve button whatever the branches above decided.
        if (bean.categoryid == 1) {
            tv_bespeak.setVisibility(View.GONE);
        }

        // 排位限制提示
        ll_allow_notice.setVisibility(View.GONE);
        if (bean.qualifyingAllow == 2) {
            tv_allow_notice.setText("该账号禁止打排位。不得使用外挂等第三方软件，违反将会扣除押金");
            ll_allow_notice.setVisibility(View.VISIBLE);
        }

        // 特殊游戏提示
        if (bean.gid == 30) {
            tv_allow_notice.setText("不得使用外挂等第三方软件，违反将会扣除押金!该账号仅适合电脑端登录，请勿用手机登录！");
            ll_allow_notice.setVisibility(View.VISIBLE);
        }
        if ("android".equals(bean.yx) && bean.gid == 686) {
            tv_allow_notice.setText("安卓助手账号不支持内部游戏启动");
            ll_allow_notice.setVisibility(View.VISIBLE);
        }

        if (bean.getMillion_tag() > 0) {
            rent_desc_ispromoimg.setVisibility(View.VISIBLE);
        } else {
            rent_desc_ispromoimg.setVisibility(View.GONE);
        }
        // Passes through the handler, which does nothing beyond the default handling.
        messageHandler.sendEmptyMessage(0);
        // 填充fragment
        fillFragment(bean);

    }

    @Override
    public void addVisitSuccess(String describeDynamic) {

    }

    /**
     * Called after a successful collect request. It flips bean.isCollect locally without
     * reloading, so the next tap on collect in onClick sends the opposite val. onClick only sends
     * the request when bean is non-null.
     */
    @Override
    public void collectResult() {
        if (bean.isCollect == 1) { // 取消收藏
            bean.isCollect = 0;
            Drawable drawable = getResources().getDrawable(R.mipmap.collect_normal);
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tv_collect.setText("收藏");
        } else {
            bean.isCollect = 1;
            Drawable drawable = getResources().getDrawable(R.mipmap.collect_selected);
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tv_collect.setText("取消收藏");
        }

    }

    @Override
    public void loginFail(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showProcess() {
        showLoading();
    }

    @Override
    public void cacleProcess() {
        hideLoading();
    }

    /**
     * 填充交易评价数据
     */
    private void fillCommectData(RentGoodsDetailbean bean) {
        tv_account_appraise_count.setText(getString(R.string.account_appraise_count, bean.markCount));
        DFImage.getInstance().displayCircleImg(iv_user_avatar, bean.markInfo.headImg, R.mipmap.portrait_user, R.mipmap.portrait_user);
        tv_appraise_buyer_userid.setText(bean.markInfo.userid);
        ratingbar_appraise.setCountSelected(bean.markInfo.f);
        tv_appraise_buyer_r_t.setText(bean.markInfo.t);
        tv_appraise_buyer_r_n.setText(bean.markInfo.n);
        // 隐藏卖家评价
        tv_appraise_saler_r_n.setVisibility(View.GONE);
    }

    /**
     * 填充fragment
     */
    private void fillFragment(RentGoodsDetailbean bean) {

        webViewFragment = X5WebViewFragment.newInstance(Api.GET_RENT_DETAIL_VIEW + id);
        rentAppraiseFragment = new BuyAppraiseFragment().newInstance(id, token);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator on the page the user swiped to.
                tablayout.setScrollPosition(position, 0f, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setAdapter(new DragDetailFragmentPagerAdapter(getSupportFragmentManager()) {
            private String[] mTitles = new String[]{"详情", "评价"};

            @Override
            //当前显示的Item的位置
            public Fragment getItem(int position) {
                if (position == 0) {
                    return webViewFragment;
                }
                if (position == 1) {
                    return rentAppraiseFragment;
                }
                // Only reached for positions beyond the two titles; getCount returns 2.
                return new X5WebViewFragment();
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });

        //ViewPager的缓存为2帧
        viewpager.setOffscreenPageLimit(2);
        tablayout.setupWithViewPager(viewpager);
        // 设置详情图片
        webViewFragment.setPicList(bean.accountImgArr);
    }

    /**
     * 开始租
     */
    private void startPlaceOrderActivity(Activity activity, int orderType, RentGoodsDetailbean bean) {
        if (bean == null) {
            return;
        }
        if (this.bean.dnfInfo != null && this.bean.dnfInfo.pl_consume > 0) {
            if (this.bean.dnfInfo.pl_sum < this.bean.dnfInfo.pl_consume) {
                DialogUtils.selectDialog(mContext, "温馨提示", "您所选择的账号疲劳值过低请确认是否要租本账号", (dialog, v) -> {
                    gotoPlaceOrderActivity(activity, orderType, bean);

                }).show();
            } else {

                gotoPlaceOrderActivity(activity, orderType, bean);

            }
        } else {
            gotoPlaceOrderActivity(activity, orderType, bean);

        }
    }

    /**
     * The bean travels as the "goodsbean" extra, so the price option checked in the grid reaches
     * the order page along with order_type.
     */
    private void gotoPlaceOrderActivity(Activity activity, int orderType, RentGoodsDetailbean bean) {
        Intent intent = new Intent(activity, PlaceOrderActivity.class);
        intent.putExtra("order_type", orderType);
        intent.putExtra("goodsbean", bean);
        activity.startActivity(intent);
    }


    /**
     * 生成本地浏览记录
     */
    private String parseJsonDetail(RentGoodsDetailbean bean) {
        String date = DateUtils.DateToStrTwo(new Date());
        try {
            JSONObject objct = new JSONObject();
            objct.put("date", date);
            objct.put("id", bean.id);
            objct.put("pn", bean.pn);
            objct.put("game_name", bean.gameName);
            objct.put("game_zone_name", bean.gameZoneName);
            objct.put("game_server_name", bean.gameServerName);
            objct.put("pmoney", String.valueOf(bean.pmoney));
            objct.put("bzmoney", String.valueOf(bean.bzmoney));
            objct.put("szq", bean.szq);
            objct.put("categoryid", bean.categoryid);
            objct.put("imgurl", bean.imgurl2);
            objct.put("yx", bean.yx);
            objct.put("c_rank", bean.cRank);
            objct.put("em", bean.em);
            objct.put("jkx_userdj", bean.jkxUserdj);
            objct.put("insure_id", bean.insureId);
            objct.put("hao_top", bean.haoTop);
            return objct.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Shows a toast and logs the platform for each share outcome; every share call gets its own
     * instance.
     */
    public class MyShareListener implements ShareListener {

        @Override
        public void onCancel(PlatformType platformType) {
            showToastMsg("取消分享");
            L.i("分享失败：", platformType + "");
        }

        @Override
        public void onComplete(PlatformType platformType) {
            showToastMsg("分享成功");
            L.i("分享成功：", platformType + "");
        }

        @Override
        public void onError(PlatformType platformType, String msg) {
            showToastMsg("分享失败");
            L.i("分享失败：", platformType + ":" + msg);
        }
    }

    /**
     * 设置分享内容
     */
    private void setShareMedia() {
        shareMedia = new ShareWebMedia();
        shareMedia.setTitle("租号玩,最专业的游戏账号租借平台！");
        if (bean != null && bean.getMillion_tag() > 0) {
            shareMedia.setTitle("租号玩,最专业的游戏账号租借平台！");
        }
        String desc = "";
        String url = "";
        if (bean != null) {
            desc = bean.pn;
            url = bean.shareUrl.startsWith("http") ? bean.shareUrl : "http://" + bean.shareUrl;
        }
        shareMedia.setDescription(desc);// 分享描述
        shareMedia.setWebPageUrl(url);// 跳转的网页
        // The thumbnail is drawn from the image view, so it shows whatever image the view displays
        // at that moment.
        Bitmap bitmap = BitmapUtils.getBitmapByView(iv_account_image);
        shareMedia.setThumb(bitmap);
    }

    /**
     * 分享给好友
     */
    private void shareAccount() {
        setShareMedia();
        shareDialog = new BottomStyleDialog(this);
        shareDialog.setCancelable(true);
        shareDialog.setOnclickListener(this);
        shareDialog.show();
    }

    /**
     * 分享到QQ
     */
    private void shareByQQ() {
        // Each shareBy method hands the current shareMedia to the app-wide social API with a fresh
        // result listener.
        App.mSocialApi.doShare(this, PlatformType.QQ, this.shareMedia, new MyShareListener());
    }

    /**
     * 分享到QQ空间
     */
    private void shareByQZone() {
        App.mSocialApi.doShare(this, PlatformType.QZONE, this.shareMedia, new MyShareListener());
    }

    /**
     * 微信分享到朋友圈
     */
    private void shareByWXCircle() {
        App.mSocialApi.doShare(this, PlatformType.WEIXIN_CIRCLE, this.shareMedia, new MyShareListener());
    }

    /**
     * 微信分享好友
     */
    private void shareByWechat() {
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, this.shareMedia, new MyShareListener());
    }

    /**
     * Single click handler for the page buttons and the share dialog buttons. The order and
     * collect cases return early on a fast double tap. When logged out, those cases open the login
     * choice instead of acting.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share_wechat://微信
                // The two share options that use this package are only attempted when it is
                // installed; otherwise a toast explains why, and the dialog closes either way.
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    shareByWechat();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                shareDialog.dismiss();
                break;
            case R.id.tv_share_zone://QQ空间
                shareByQZone();
                shareDialog.dismiss();
                break;
            case R.id.tv_share_wechatcricle://微信朋友圈
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    shareByWXCircle();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                shareDialog.dismiss();
                break;
            case R.id.tv_share_qq://qq好友
                shareByQQ();
                shareDialog.dismiss();
                break;
            case R.id.ll_account_dingdaninrent:
                showInRentTime();
                break;
            case R.id.ll_collect:
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (islogin) {
                    // val is 0 to remove the collection when the account is already collected, and
                    // 1 to add it; collectResult flips the local state after success.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("token", token);
                    params.put("gid", id);
                    params.put("type", 4);
                    // Without a loaded bean, the request is dropped after the params are already
                    // built.
                    if (bean == null) {
                        return;
                    }
                    if (bean.isCollect == 1) {
                        params.put("val", 0);
                    } else {
                        params.put("val", 1);
                    }
                    getPresenter().doCollect(Api.POST_MYSETCOLLECTTV3, params);
                } else {
                    OuatchConfig.getInstance().selectOuatch(this);
                }
                break;
            case R.id.iv_back_2:
            case R.id.iv_back_1:
                finish();
                break;
            case R.id.iv_share_2:
            case R.id.iv_share_1:
                shareAccount();
                break;
            case R.id.tv_all_comment:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_rent:
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                StatService.onEvent(mContext, "androidrentdescrent", "success");// 立即租统计
                if (islogin) {
                    // An account flagged as outside its rentable hours blocks the order with a
                    // toast.
                    if (bean != null && bean.notInRentTime == 1) {
                        showToastMsg("抱歉！当前时间不在可租时间段内");
                        return;
                    }
                    startPlaceOrderActivity(this, 1, bean);
                } else {
                    OuatchConfig.getInstance().selectOuatch(this);
                }
                break;
            case R.id.tv_bespeak:
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                StatService.onEvent(mContext, "AndroidRentDetailAppoint", "success");// 预约统计
                if (islogin) {
                    startPlaceOrderActivity(this, 2, bean);
                } else {
                    OuatchConfig.getInstance().selectOuatch(this);
                }
                break;
            case R.id.tv_up:
                ddl_goods.scrollToTop();
                break;
            // A logged-in user goes to the VIP page; anyone else goes to the phone login first.
            case R.id.tv_gotovipbl:
                Intent intent = new Intent();
                if (islogin) {
                    intent.setClass(mContext, MineVipActivity.class);
                } else {
                    // 去登录
                    intent.setClass(mContext, PhoneQuickActivity.class);

                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 展示时间段popwindow
     */
    private void showInRentTime() {
        View view = getInRentTimeView();
        showPopSort(view, true);
    }

    /**
     * Each slot becomes one "start - end" line. If reading the list throws, the exception is
     * swallowed and the popup shows the lines added so far, which may be none.
     */
    private View getInRentTimeView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_inrenttime, null);
        RecyclerView rv = view.findViewById(R.id.rv_goods_inrenttime);
        List<String> listitem = new ArrayList<>();
        try {
            for (RentGoodsDetailbean.DingdanInRentBean dingdanInRent : bean.dingdanInRent) {
                String items = dingdanInRent.stimer + " - " + dingdanInRent.etimer;
                listitem.add(items);
            }
        } catch (Exception e) {

        }
        RentInRentTimeAdapter inrentAdapter = new RentInRentTimeAdapter(R.layout.item_inrenttime, listitem);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(inrentAdapter);
        return view;
    }

    /**
     * 显示弹出层
     *
     * @param contentView        弹出层内容布局
     * @param isDismissWhenClick 点击内容布局是否收起
     */
    private void showPopSort(View contentView, boolean isDismissWhenClick) {
        if (isDismissWhenClick) {
            contentView.setOnClickListener((view) -> {
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        }
        pop = new PopupWindow(mContext);
        pop.setContentView(contentView);
        pop.setWidth(-1);
        pop.setHeight(-1);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1.0F;
            getWindow().setAttributes(lp);
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7F;
        getWindow().setAttributes(lp);
        // The popup is only shown while the activity is not finishing.
        if (!isFinishing()) {
            pop.showAsDropDown(rl_titlebar_1);
        }
    }

    /**
     * Null-safe check, since pop is null both before the first popup and after a content-tap
     * dismissal.
     */
    public boolean isPopShowing() {
        return this.pop != null ? this.pop.isShowing() : false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every activity result to the app-wide social API used for sharing.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handle set in initViews.
        instances = null;
    }

}
