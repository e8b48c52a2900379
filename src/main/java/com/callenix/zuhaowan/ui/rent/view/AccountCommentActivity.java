/*
 * Shows the renter reviews for one rentable account, along with its review tags, a favourite
 * toggle, a rent or reserve button and a share menu. initData reads the login state and token from
 * preferences, and the account id, detail bean and special-price flag from the launching Intent.
 * initViews binds the views and fills the tag row and bottom bar from that bean, then loadData
 * asks the presenter for the first page of reviews. Every review request goes through requestApi,
 * which records its kind in loadType, and the presenter callbacks read that field to decide
 * whether to replace or append and which indicator to stop. The rent button's action depends on
 * rentway, which setBottomData derives from the bean's status fields.
 */
package com.callenix.zuhaowan.ui.rent.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentAppraiseAdapter;
import com.callenix.zuhaowan.bean.RentAppraiseBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.chat.ChatListActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PlaceOrderActivity;
import com.callenix.zuhaowan.ui.rent.contract.RentAppraiseContract;
import com.callenix.zuhaowan.ui.rent.presenter.RentAppraisePresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.BottomStyleDialog;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.accountcomment.MySegmentTabLayout;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the MVP view for RentAppraisePresenter and as the adapter's load-more listener. It is
 * also the one click handler for the bottom bar and for the share dialog's buttons.
 */
public class AccountCommentActivity extends BaseMvpActivity<RentAppraisePresenter> implements RentAppraiseContract.View, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private RecyclerView recyclerview;
    /**
     * Comes from the Intent extra "actId". It is sent as "actId" when listing reviews and as "gid"
     * when toggling the favourite.
     */
    private String accountid = "";
    private int page = 1;
    /**
     * Shared with the adapter as its backing list, so it is changed in place and never replaced.
     * requestApi derives the next page number from its size, so it must hold exactly the reviews
     * loaded so far.
     */
    private List<RentAppraiseBean> listRent = new ArrayList<>();
    private RentAppraiseAdapter adapter;
    private LinearLayout ll_collect;//未收藏
    private TextView tv_collect, tv_account_limit, tv_bespeak, tv_rent, tv_rentdjs, tv_has_rented;
    private ImageView img_share; //分享缩略图
    private LinearLayout ll_rentbtn; //出租按钮区域


    private ShareWebMedia shareMedia;
    BottomStyleDialog shareDialog;
    private TagFlowLayout fl_appraise; //评价标签
    private LottieAnimationView lottieAnimationView;
    private MySegmentTabLayout tl;
    private TextView tv_account_appraise_count;
    /**
     * Tab 0 maps to order_type 1 and tab 1 maps to order_type 0.
     */
    private String[] mTitles = {"最热", "最新"};
    /**
     * 最热评价类型
     */
    private int comment_order_type = 1;
    /**
     * Set only by setBottomData and read by the rent button's click. Any value other than 2 or 3
     * falls through to a plain rent order.
     */
    private int rentway = 0;//0不可租 1租用 2预约 3租用/预约
    private boolean islogin;

    /**
     * Written at the start of every requestApi call and read by the presenter callbacks. Because
     * only one field exists, each callback sees the kind of the most recent request.
     */
    private int loadType = 0; //0刷新/第一次进入加载  1下拉刷新  2上滑刷新
    private String token;
    /**
     * Defaults to 0 when the extra is absent. It is passed on unchanged to PlaceOrderActivity
     * under the same key.
     */
    private int isTejia = 0; //是否是特价

    @Override
    public void initData() {
        setTitle("租客评价");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        accountid = getIntent().getExtras().getString("actId");
        // The detail bean may be absent. setBottomData and loadData skip their work when it is
        // null.
        goodesbean = (RentGoodsDetailbean) getIntent().getExtras().get("goodesbean");
        isTejia = getIntent().getIntExtra("isTejia",0);
    }

    private RentGoodsDetailbean goodesbean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_accountcomment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.pull_refresh_layout);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        ll_collect = (LinearLayout) findViewById(R.id.ll_collect);
        tv_collect = (TextView) findViewById(R.id.tv_collect);
        tv_account_limit = (TextView) findViewById(R.id.tv_account_limit);
        tv_bespeak = (TextView) findViewById(R.id.tv_bespeak);
        tv_rent = (TextView) findViewById(R.id.tv_rent);
        tv_rentdjs = (TextView) findViewById(R.id.tv_rentdjs);
        img_share = (ImageView) findViewById(R.id.img_share);
        ll_rentbtn = (LinearLayout) findViewById(R.id.ll_rentbtn);
        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        tv_has_rented = (TextView) findViewById(R.id.tv_has_rented);
        fl_appraise = findViewById(R.id.fl_appraise);

        tl = (MySegmentTabLayout) findViewById(R.id.tl);
        // Switching tabs restarts at page 1 with loadType 0, so the list is replaced rather than
        // appended.
        tl.setTabData(mTitles);
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    comment_order_type = 1;
                } else {
                    comment_order_type = 0;
                }
                requestApi(0);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        tv_account_appraise_count = findViewById(R.id.tv_account_appraise_count);
        //给详情赋值
        if (goodesbean != null) {
            // The review count is wrapped in full-width parentheses.
            tv_account_appraise_count.setText("（" + goodesbean.markCount + "）");
            // The tag row is made visible only when the bean has at least one tag. Otherwise it
            // keeps the visibility set in the layout.
            if (goodesbean.getMarkTag() != null && goodesbean.getMarkTag().size() > 0) {
                fl_appraise.setVisibility(View.VISIBLE);
                final LayoutInflater mInflater = LayoutInflater.from(mContext);
                TagAdapter tagAdapter = new TagAdapter<RentGoodsDetailbean.MarkTagBean>(goodesbean.getMarkTag()) {
                    @Override
                    public View getView(FlowLayout parent, int position, RentGoodsDetailbean.MarkTagBean markTagBean) {
                        // Each item is inflated with the flow layout as parent so its layout
                        // params apply, but it is not attached because the flow layout adds the
                        // returned view itself.
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_rent_desc_mark_tag,
                                fl_appraise, false);
                        tv.setText(markTagBean.getTags() + " " + markTagBean.getTags_num());
                        return tv;
                    }
                };
                fl_appraise.setAdapter(tagAdapter);
            }
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter renders listRent directly, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        adapter = new RentAppraiseAdapter(R.layout.item_goods_comment, listRent);
        adapter.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setAdapter(adapter);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh asks for page 1 with loadType 1. This keeps the blocking loader
                // hidden and lets showLoadFailMsg stop the refresh spinner on failure.
                requestApi(1);
            }
        });

        getTitleBar().setRightImage1(R.mipmap.menu520_black, v -> {
            showPopu(getTitleBar().getRightView());
        });

        ll_collect.setOnClickListener(this);
        ll_rentbtn.setOnClickListener(this);
        tv_bespeak.setOnClickListener(this);
        // Runs after every view above is bound, because it writes to the bottom-bar views and can
        // re-set their click listeners.
        setBottomData(goodesbean);
    }


    @Override
    public void loadData() {
        //图片
        //查询评论
        if (goodesbean!=null&&!TextUtils.isEmpty(goodesbean.getImageUrl())) {
            // img_share also supplies the share thumbnail. setShareMedia snapshots whatever this
            // view shows at share time.
            DFImage.getInstance().display(img_share, goodesbean.getImageUrl());
        }
        requestApi(0);

    }

    @Override
    public RentAppraisePresenter createPresenter() {
        return new RentAppraisePresenter(this);
    }

    /**
     * type 0 means first load or tab switch, 1 means pull refresh and 2 means load more. For types
     * 0 and 1 the page is always 1. For type 2 the page comes from PagingUtils based on how many
     * reviews are already loaded, and when none are loaded no "page" key is sent.
     */
    private void requestApi(int type) {

        loadType = type;

        HashMap<String, Object> map = new HashMap<>();
        if (type != 2) {
            map.put("page", 1);
        } else {
            if (listRent != null && listRent.size() > 0) {
                map.put("page", PagingUtils.getPageNumber(listRent.size()));
            }
        }
        // The token is sent even when the user is not logged in.
        map.put("token", token);
        map.put("actId", accountid);
        map.put("order_type", comment_order_type + "");
        map.put("pageSize", Constant.PAGESIZE);
        // With no presenter the request is skipped silently, but loadType has already been
        // updated.
        if (getPresenter() != null) {
            getPresenter().loadData(map, Api.POST_APPRAISELIST);
        }
    }


    @Override
    public void loadRentData(List<RentAppraiseBean> list) {
        qmuiPullRefreshLayout.finishRefresh();
        if (loadType != 2) {
            listRent.clear();
        }
        //如果没有数据，就加一个空view
        if (list != null && list.size() > 0) {
            listRent.addAll(list);
        } else {
            // The empty view is set only for a first page. An empty load-more page leaves the
            // items already shown.
            if (loadType != 2) {
                adapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) recyclerview.getParent());
            }
        }
        // A reply with fewer than six items ends paging. For example, 4 items calls loadMoreEnd so
        // the adapter stops asking, while 10 items calls loadMoreComplete and allows the next
        // request. A null list takes the else branch, so paging stays open.
        if (list != null && list.size() < 6) { //数量小于6，就结束加载
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // A full refresh is needed because the list may have been cleared and refilled in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // For loadType 0 only the toast is shown here, and the blocking loader is left to
        // hideProgress.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            // The load-more footer returns to its idle state, so scrolling to the end again
            // retries the same page.
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void collectResult() {
        // Runs after the favourite request succeeds. It flips isCollect locally instead of
        // reloading the bean. Cancelling first stops a running animation from overriding
        // setProgress(0), and un-favouriting jumps straight to the first frame while favouriting
        // plays forward.
        lottieAnimationView.cancelAnimation();
        if (goodesbean.isCollect == 1) {
            goodesbean.isCollect = 0;
            tv_collect.setText("收藏");
            lottieAnimationView.setProgress(0);
        } else {
            goodesbean.isCollect = 1;
            tv_collect.setText("已收藏");
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public void showProgress() {
        // Only a first load or tab switch shows the blocking loader, because refresh and load-more
        // have their own indicators. Any other request that calls this, such as the favourite
        // toggle, uses the loadType left by the last list request.
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (loadType == 0)
            hideLoading();
    }

    /**
     * Left empty because loadRentData tells refresh from paging by loadType.
     */
    @Override
    public void loadRentDataRefresh(List<RentAppraiseBean> list) {
    }

    @Override
    public void loadRentDataMore(List<RentAppraiseBean> list) {
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the list is scrolled to its end.
        requestApi(2);
    }


    //设置底部支付栏参数
    private void setBottomData(RentGoodsDetailbean obj) {
        // Checks run in this order: maintenance (gameXdzt 0), then the rent credit baseline, then
        // whether reservation is allowed, then the status zt. For example, gameXdzt 1,
        // rentBaseline 0, both reservation flags 1, categoryid 2 and zt 1 gives the reserve label
        // and rentway 2.
        if (obj == null) {
            return;
        }
        if (obj.isCollect == 0) {
            tv_collect.setText("收藏");
            lottieAnimationView.setProgress(0);
        } else {
            tv_collect.setText("已收藏");
            lottieAnimationView.setProgress(1);

        }
        // The maintenance branch leaves rentway at its previous value, which starts as 0.
        if (obj.gameXdzt == 0) { //维护中
            tv_account_limit.setVisibility(View.VISIBLE);
            tv_account_limit.setText("维护中");
            tv_bespeak.setVisibility(View.GONE);
            ll_rentbtn.setVisibility(View.GONE);
        } else {
            //判断租金限制：如果online_rent_baseline>0且行客账户信用额底大于或者等于online_rent_baseline，不限制，否则限制
            if (obj.rentBaseline > 0 && obj.buyerRentC < obj.rentBaseline) {
                tv_account_limit.setVisibility(View.VISIBLE);
                tv_account_limit.setText("不满足租号限制");
                tv_bespeak.setVisibility(View.GONE);
                ll_rentbtn.setVisibility(View.GONE);
                //页面最下方是否可预订出租，0为不可租，1为可租
            } else if ((obj.bespeakAllow == 1) && (obj.bespeak_allow == 1) && obj.categoryid != 1) {
                // zt 0 allows renting or reserving (rentway 3) and zt 1 allows reserving only
                // (rentway 2). Any other status shows the text from haoZtMap and hides both
                // buttons.
                switch (obj.zt) {
                    case 0://闲置中 可租用或预约
                        ll_rentbtn.setVisibility(View.VISIBLE);
                        ll_rentbtn.setOnClickListener(this);
                        ll_rentbtn.setClickable(true);
                        tv_rent.setText("立即租用/预约");
                        ll_rentbtn.setBackgroundResource(R.drawable.bg_rent_desc_submit_rent);
                        rentway = 3;
                        break;
                    case 1://以租中 红色 只能预约
                        ll_rentbtn.setVisibility(View.VISIBLE);
                        ll_rentbtn.setBackgroundResource(R.drawable.bg_rent_desc_submit_yuyue);
                        ll_rentbtn.setOnClickListener(this);
                        ll_rentbtn.setClickable(true);
                        tv_rent.setText("立即预约");
                        rentway = 2;
                        break;
                    default://显示限制信息
                        tv_account_limit.setVisibility(View.VISIBLE);
                        tv_account_limit.setText(obj.haoZtMap);
                        ll_rentbtn.setVisibility(View.GONE);
                        tv_bespeak.setVisibility(View.GONE);
                        rentway = 0;
                        break;
                }
            } else {
                tv_bespeak.setVisibility(View.GONE);
                //出租状态 0闲置中 1租用中 2下架中
                switch (obj.zt) {
                    case 0://闲置中 租用可以点击
                        ll_rentbtn.setVisibility(View.VISIBLE);
                        ll_rentbtn.setOnClickListener(this);
                        ll_rentbtn.setClickable(true);
                        tv_rent.setText("立即租用");
                        ll_rentbtn.setBackgroundResource(R.drawable.bg_rent_desc_submit_rent);
                        rentway = 1;
                        break;
                    case 1://出租中 不可点击
                        ll_rentbtn.setVisibility(View.VISIBLE);
                        tv_rent.setText("出租中");
                        ll_rentbtn.setOnClickListener(this);
                        // setOnClickListener makes a view clickable, so setClickable(false) must
                        // come after it for the button to stay inert.
                        ll_rentbtn.setClickable(false);
                        tv_rent.setTextColor(Color.parseColor("#B3B2B8"));
                        ll_rentbtn.setBackgroundResource(R.drawable.bg_rent_desc_submit_has_rented);
                        rentway = 0;
                        break;
                    default://显示限制信息
                        tv_account_limit.setVisibility(View.VISIBLE);
                        tv_account_limit.setText(obj.haoZtMap);
                        ll_rentbtn.setVisibility(View.GONE);
                        rentway = 0;
                        break;

                }
            }
        }
        // The countdown replaces the rent label only when rentway is 0 and a time text exists.
        // Since maintenance and the credit limit also leave rentway at 0 when it starts there, the
        // countdown can appear in those states too.
        if (!TextUtils.isEmpty(obj.dingdanLeftTime2) && rentway == 0) {
            tv_rentdjs.setVisibility(View.VISIBLE);
            tv_has_rented.setVisibility(View.VISIBLE);
            tv_rent.setVisibility(View.GONE);
            tv_rentdjs.setText(obj.dingdanLeftTime2 + "后可租");
            tv_rentdjs.setTextColor(Color.parseColor("#B3B2B8"));
        } else {
            tv_rentdjs.setVisibility(View.GONE);
            tv_has_rented.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Also receives clicks from the share dialog, because shareAccount registers this activity
        // as its listener. The first three cases ignore rapid repeat taps.
        switch (v.getId()) {
            case R.id.ll_collect:
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (islogin) {
                    HashMap<String, Object> collectparams = new HashMap<>();
                    collectparams.put("token", token);
                    collectparams.put("gid", accountid);
                    collectparams.put("type", 4);
                    // A null bean returns after the parameters are built, so no request is sent.
                    if (goodesbean == null) return;
                    if (goodesbean.isCollect == 1) {
                        // val 0 removes the favourite and val 1 adds it, based on the state
                        // currently shown.
                        collectparams.put("val", 0);
                    } else {
                        collectparams.put("val", 1);
                    }
                    getPresenter().doCollect(collectparams, Api.POST_MYSETCOLLECTTV3);
                } else {
                    OuatchConfig.getInstance().selectOuatch(AccountCommentActivity.this);
                }
                break;
            case R.id.ll_rentbtn:
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                StatService.onEvent(mContext, "androidrentdescrent", "success");
                // The login flag and token are read again so that a login made after the screen
                // opened is picked up. The favourite and reserve cases use the stored field
                // instead.
                islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                if (islogin) {
                    if (rentway == 2) { //1租用 2预约 3租用/预约
                        startPlaceOrderActivity(this, 2, goodesbean);
                    } else if (rentway == 3) {
                        startPlaceOrderActivity(this, 3, goodesbean);
                    } else {
                        // rentway 1 and 0 both reach this branch. A plain rent order opens unless
                        // notInRentTime is 1.
                        if (goodesbean!=null&&goodesbean.notInRentTime == 1) {
                            showToastMsg("抱歉！当前时间不在可租时间段内");
                        } else {
                            startPlaceOrderActivity(this, 1, goodesbean);
                        }
                    }
                } else {
                    OuatchConfig.getInstance().selectOuatch(AccountCommentActivity.this);
                }
                break;
            case R.id.tv_bespeak:
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                StatService.onEvent(mContext, "AndroidRentDetailAppoint", "success");
                if (islogin) { //2为预订
                    startPlaceOrderActivity(this, 2, goodesbean);

                } else {
                    OuatchConfig.getInstance().selectOuatch(AccountCommentActivity.this);
                }

                break;
            case R.id.tv_share_wechat: //微信
                // The sharing app's package is checked before sharing. The dialog is dismissed in
                // both cases.
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    shareByWechat();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                shareDialog.dismiss();
                break;
            case R.id.tv_share_wechatcricle: //微信朋友圈
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    shareByWXCircle();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                shareDialog.dismiss();
                break;
            case R.id.tv_share_qq: //QQ
                shareByQQ();
                shareDialog.dismiss();
                break;
            case R.id.tv_share_zone: //分享 到zone
                shareByQZone();
                shareDialog.dismiss();
                break;
        }
    }

    /**
     * The bean goes out under the key "goodsbean", not "goodesbean", which is the key this screen
     * reads.
     */
    private void gotoPlaceOrderActivity(Activity context, int order_type, RentGoodsDetailbean goodesbean) {
        Intent intent = new Intent(context, PlaceOrderActivity.class);
        intent.putExtra("order_type", order_type);
        intent.putExtra("goodsbean", goodesbean);
        intent.putExtra("isTejia",isTejia);
        context.startActivity(intent);
    }
    /**
     * Does nothing when the bean is null. When dnfInfo shows a positive cost above the current
     * value, a confirmation comes first. For example, pl_sum 20 with pl_consume 50 asks, while
     * pl_sum 60 opens the order directly.
     */
    private void startPlaceOrderActivity(Activity context, int order_type, RentGoodsDetailbean goodesbean) {
        if (goodesbean == null) return;
        if (goodesbean.dnfInfo != null) {
            if (goodesbean.dnfInfo.pl_consume > 0) {
                if (goodesbean.dnfInfo.pl_sum < goodesbean.dnfInfo.pl_consume) { //疲劳值不足会有弹框提示
                    DialogUtils.selectDialog(mContext, "温馨提示", "您所选择的账号疲劳值过低请确认是否要租本账号", (dialog, view) -> {
                        gotoPlaceOrderActivity(context, order_type, goodesbean);
                    }).show();
                    // Returning here keeps the order screen from opening before the user confirms.
                    return;
                }
            }
        }
        gotoPlaceOrderActivity(context, order_type, goodesbean);
    }

    //QQ分享
    private void shareByQQ() {
        // All four share methods use the shareMedia that shareAccount builds before it shows the
        // dialog. Each share gets a new result listener.
        App.mSocialApi.doShare(AccountCommentActivity.this, PlatformType.QQ, shareMedia, new MyShareListener());
    }

    //微信
    private void shareByWechat() {
        App.mSocialApi.doShare(AccountCommentActivity.this, PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    //微信朋友圈
    private void shareByWXCircle() {
        App.mSocialApi.doShare(AccountCommentActivity.this, PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
    }

    //QQ空间
    private void shareByQZone() {
        App.mSocialApi.doShare(AccountCommentActivity.this, PlatformType.QZONE, shareMedia, new MyShareListener());
    }

    /**
     * Turns a share result into a toast and a log entry. A cancel is logged under the same tag as
     * a failure.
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
        public void onError(PlatformType platformType, String message) {
            showToastMsg("分享失败");
            L.i("分享失败：", platformType + ":" + message);
        }
    }

    private PopupWindow popupWindow;

    /**
     * 显示PopupWindow在指定按钮之下
     *
     * @param v 指定按钮
     */
    private void showPopu(View v) {
        //1.构建一个popupwindow的布局
        View popupView = LayoutInflater.from(AccountCommentActivity.this).inflate(R.layout.account_detail_menu_popu, null);
        // The items are cast to TextDrawable, so the popup layout must use that widget for these
        // ids.
        TextView pop_msg = (TextDrawable) popupView.findViewById(R.id.pop_msg);
        TextView pop_gohome = (TextDrawable) popupView.findViewById(R.id.pop_gohome);
        TextView pop_mine = (TextDrawable) popupView.findViewById(R.id.pop_mine);
        TextView pop_share = (TextDrawable) popupView.findViewById(R.id.pop_share);
        // 2.创建PopupWindow对象，指定宽高
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置contentView
        popupWindow.setContentView(popupView);
        // 3.设置背景颜色,使用透明背景，消除popupWindow的阴影
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 4.点击外部popueWindow消失
        popupWindow.setOutsideTouchable(true);
        // 5.允许裁剪到屏幕内
        popupWindow.setClippingEnabled(true);
        popupWindow.setOnDismissListener(() -> {

        });
        pop_msg.setOnClickListener(v1 -> {
            startActivity(new Intent(this, ChatListActivity.class));
            popupWindow.dismiss();
        });
        pop_gohome.setOnClickListener(v1 -> {
            startActivity(new Intent(this, MainActivity.class));
            // MainActivity.instances is a static reference. When it is null, only MainActivity
            // starts and no tab is switched.
            if (MainActivity.instances != null) {
                MainActivity.instances.goPage(0);
            }
            popupWindow.dismiss();
        });
        pop_mine.setOnClickListener(v1 -> {
            startActivity(new Intent(this, MainActivity.class));
            if (MainActivity.instances != null) {
                MainActivity.instances.goPage(4);
            }
            popupWindow.dismiss();
        });
        pop_share.setOnClickListener(v1 -> {
            // Sharing requires login, read again here (with the token, as the rent button does) so
            // a login from the prompt is seen. Otherwise the prompt's OK button starts the login
            // chooser.
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            if (islogin) {
                shareAccount();
            } else {
                initMDDialog("您还没有登录，请先登录");
            }
            popupWindow.dismiss();
        });
        // The popup is anchored below the title bar's right view, offset 15 pixels down.
        popupWindow.showAsDropDown(v, 0, 15);
        popupWindow.setFocusable(true);
    }

    //自定义弹出框的方式
    //自定义一样的公用风格的dialog
    private void initMDDialog(final String str) {
        // The dialog cannot be dismissed by an outside tap. OK opens the login chooser and then
        // closes the dialog, while cancel just closes it.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select) // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, str);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            OuatchConfig.getInstance().selectOuatch(AccountCommentActivity.this);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, v -> dialog.dismiss());
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private void shareAccount() {
        // The media is built before the dialog appears, so every share button click finds
        // shareMedia set. A new dialog replaces shareDialog each time, and onClick dismisses that
        // one.
        setShareMedia();
        shareDialog = new BottomStyleDialog(this);
        shareDialog.setCancelable(true);
        shareDialog.setOnclickListener(this);
        shareDialog.show();
    }

    private void setShareMedia() {
        shareMedia = new ShareWebMedia();
        shareMedia.setTitle("租号玩,最专业的游戏账号租借平台！");
        if (goodesbean != null) {
            if (goodesbean.getMillion_tag() > 0) {
                shareMedia.setTitle("租号玩,最专业的游戏账号租借平台！");
            }
        }
        // With no bean, the description and URL stay empty.
        String description = "";
        String webPageUrl = "";
        if (goodesbean != null) {
            description = goodesbean.pn;
            if (!goodesbean.shareUrl.startsWith("http")) {
                webPageUrl = "http://" + goodesbean.shareUrl;
            } else {
                webPageUrl = goodesbean.shareUrl;
            }
        }
        shareMedia.setDescription(description);
        shareMedia.setWebPageUrl(webPageUrl);
        //  将view转换为bitmap
        Bitmap thumb = BitmapUtils.getBitmapByView(img_share);
        shareMedia.setThumb(thumb);
    }

    /**
     * 与SocialApi中的OnActivityResult对应
     *
     * @param requestCode an int
     * @param resultCode  an int
     * @param data        an intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the social API so its login and share flows can complete.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }
}
