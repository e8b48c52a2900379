/*
 * Renders the user's lease-side page: a header with avatar, nickname, balance and counts, a VIP
 * card block, two grids of function entries, an optional ad banner, and level and points. onResume
 * and UserInfo events both call renderInitUI, which reads the stored login flag and the cached
 * user object and then picks renderLoginUI or renderUnLoginUI. Those two methods write into the
 * shared funslist1 and funslist2 lists and notify their adapters. Taps on plain views go to
 * onClick and grid taps go to choiceFuns; both send a user who is not logged in to the login
 * chooser first. The "2004" entry asks VerifyRealNamePresenter to check real-name status, and its
 * callbacks either open ReleaseActivity or show a dialog leading to BindIDcardActivity.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFBus;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.NotchUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MineFunAdapter;
import com.callenix.zuhaowan.bean.LeaseGuidShowEvent;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.MineFunBean;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.event.UserInfo;
import com.callenix.zuhaowan.ui.activitys.view.MyPopularizeActivity;
import com.callenix.zuhaowan.ui.adserve.AdServeActivity;
import com.callenix.zuhaowan.ui.commercial.view.AccountUpgradeActivity;
import com.callenix.zuhaowan.ui.commercial.view.MerchantRenewActivity;
import com.callenix.zuhaowan.ui.help.view.HelpCenterActivity;
import com.callenix.zuhaowan.ui.integral.view.IntegralDetailActivity;
import com.callenix.zuhaowan.ui.integral.view.SignInActivity;
import com.callenix.zuhaowan.ui.leasemine.view.BlackNameManageActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyComplaintDealActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyInsuranceActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyLeaseOrderActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyRentAccountActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.fragment.GuideView;
import com.callenix.zuhaowan.ui.message.MessageActivity;
import com.callenix.zuhaowan.ui.mine.contract.VerifyRealNameContract;
import com.callenix.zuhaowan.ui.mine.presenter.VerifyRealNamePresenter;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.mine.view.MyBalanceActivity;
import com.callenix.zuhaowan.ui.mine.view.MyMoneryPromotionActivity;
import com.callenix.zuhaowan.ui.mine.view.MyProfileActivity;
import com.callenix.zuhaowan.ui.mine.view.SettingActivity;
import com.callenix.zuhaowan.ui.money.view.BackFreeActivity;
import com.callenix.zuhaowan.ui.money.view.FundManagementActivity;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;
import com.callenix.zuhaowan.ui.release.ReleaseActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.UserComm;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.callenix.zuhaowan.widget.JudgeNestedScrollView;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.widget.Button;
import com.callenix.zuhaowan.widget.MyXLHRatingBar;

/**
 * Acts as the MVP view for VerifyRealNamePresenter and as the single click listener for every
 * header view. initViews must run before any render method, because the render methods use the
 * views it looks up and the second grid list it fills through initFuns.
 */
public class LeaseFragment extends BaseMvpFragment<VerifyRealNamePresenter> implements VerifyRealNameContract.View, View.OnClickListener {
    // bound by LeaseFragment_ViewBinding
    LinearLayout ll_user_msg;
    Button mineBtnCz;
    Button mineBtnTx;
    TextView mineChuzuingnum;
    LinearLayout mineLinamountManger;
    LinearLayout mineLinhelpCenter;
    RelativeLayout mineMyAd;
    RelativeLayout mineMyBack;
    RelativeLayout mineMySave;
    TextView mineMydjamount;
    TextView mineZuhaonum;
    ImageView mineadImg;
    ImageView minebackImg;
    ImageView mineczaccountImg;
    ImageView minehbImg;
    ImageView mineorderImg;
    ImageView minesaveImg;
    MyXLHRatingBar ratingbarAppraise;
    /**
     * When this is non-null, every method's first step asks PatchProxy whether a replacement
     * exists for that method's numeric id. If one does, the call is dispatched to it and the body
     * below is skipped, which includes the super calls in lifecycle methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout mine_title;
    private TextView tv_switchtitle, mine_mynicname;
    private LinearLayout ll_cxkH5, ll_open_cxk, ll_down, ll_cxk_narration;
    private RelativeLayout rl_cxk_content;
    private TextView tv_whether_cxk, tv_cxk_content, tv_cxk_dec;
    Toolbar toolbar;
    private RecyclerView rv_mine_funs_l1, rv_mine_funs_l2;
    private TextView frameLayoutts;
    /**
     * Login flag read from the "spnameuser" preferences. It is reread in renderInitUI on every
     * render, because the user can log in or out while this fragment is paused.
     */
    private boolean islogin;
    private String saleLevel, saleLevelMath;
    /**
     * Day counts taken from the user object. renderLoginUI compares them with 30 to set the sign
     * flag on the "2012" grid entry.
     */
    private int leftDay, shRemainDays;
    /**
     * Set by choiceFuns on a "2012" tap from the cached user object. When it is not empty, it is
     * opened in a web page ahead of every other "2012" route.
     */
    private String shangHuUrl;
    /**
     * Kept in a field so that the guide's click callback can hide the same instance it was built
     * into.
     */
    private GuideView guideView;

    //个人信息
    CircleImageView mineMyhead;//头像
    TextView mineMynicname;//昵称
    private TextView tvSysMsgNum;//系统通知数量
    TextView mineMyamount;//余额
    TextView mineChuzunum;//今日出租单
    private TextView tv_count_hb;//红包数量
    private TextView tv_count_account;//游戏账号数
    LinearLayout mineMyZuorder;
    LinearLayout mineMyChuzaccount;//出租账号
    LinearLayout mineMyHonb;//红包
    private ImageView iv_setting;
    private ImageView iv_mine_ad;
    private LinearLayout ll_yuE, ll_person_content;
    private View ll_now_open_cxk;
    JudgeNestedScrollView scrollView;
    private LinearLayout mine_chuzu;
    private View v_redpkgnotice;//是否有未领取的红包
    /**
     * Cached user object, refreshed by renderInitUI from UserComm. onClick and choiceFuns read it
     * later, so a tap acts on the data shown at the last render.
     */
    private UserEntrty entrty;

    //积分相关
    private TextView tv_level, tv_integral_num, tv_signIn;
    private View mine_my_integral, rl_person_information;

    /**
     * The running translation animation for ll_down. It is kept so that startCXKAnimator can
     * cancel it before starting the next one.
     */
    ObjectAnimator cxkAnimator;
    private String fxTypeText;

    /**
     * First grid: four fixed entries added in initViews, in a fixed order. Position 1 is "1002",
     * whose badge shows the subscribed-order count set in renderLoginUI.
     */
    private ArrayList<MineFunBean> funslist1 = new ArrayList<>();
    /**
     * The adapter is built over the same list object, so any edit to funslist1 only shows after a
     * notifyDataSetChanged call.
     */
    private MineFunAdapter adapter1 = new MineFunAdapter(R.layout.item_mine_fun, funslist1);
    /**
     * Second grid, rebuilt by initFuns. Index 0 is always "2001", whose badge holds the
     * unread-message count. renderLoginUI appends or rewrites the "2012" and "2014" entries at the
     * end.
     */
    private ArrayList<MineFunBean> funslist2 = new ArrayList<>();
    private MineFunAdapter adapter2 = new MineFunAdapter(R.layout.item_mine_service, funslist2);

    @Override
    public void initData() {
        // Patch check; see changeQuickRedirect. The same guard opens every method below.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 7263, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7263, new Class[0], Void.TYPE);
            return;
        }
        super.initData();
        // Seeds the login flag before the first render. renderInitUI overwrites it on each resume.
        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_lease_new;
    }

    @Override
    public boolean isRegisterEvent() {
        // Returning true opts the fragment into event delivery; onMessageEvent and guidShow are
        // the subscribers.
        return true;
    }

    /**
     * The content of the UserInfo event is ignored. Any such event just re-renders the page from
     * the stored flag and the cached user object, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfo event) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{event}, this,
                changeQuickRedirect, false, 7262, new Class[]{UserInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 7262, new Class[]{UserInfo.class}, Void.TYPE);
            return;
        }
        renderInitUI();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this,
                changeQuickRedirect, false, 7264, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7264, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        mine_title = (LinearLayout) findViewById(R.id.mine_title);
        // Inflated with a null parent, so the root's own layout params are dropped and mine_title
        // gives it default params when it is added below.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine_title, null);
        mine_title.addView(inflate);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Status-bar height in pixels. The value cached on MainActivity is preferred; DeviceUtils
        // supplies it when there is no MainActivity instance or the cached value is 0.
        int stateHeight = 0;
        if (MainActivity.instances != null)
            stateHeight = MainActivity.instances.mStatusbarHeight;
        if (stateHeight == 0)
            stateHeight = DeviceUtils.getStatusBarHeight(getActivity());

        // On notched screens the height is scaled by NotchUtils' parameter. For example, a factor
        // of 2 turns 48 px into 96 px; the compound assignment keeps the result an int.
        if (NotchUtils.isNotch(getActivity())) {
            stateHeight *= NotchUtils.getNotchParameter(getActivity());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

        } else {
            stateHeight *= 1;
        }

        // The toolbar gets the status-bar height as top padding, and its height becomes dp_35 plus
        // that amount, so its 35dp content area sits below the status bar.
        toolbar.setPadding(toolbar.getPaddingLeft(), stateHeight, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_35) + stateHeight;
        toolbar.setLayoutParams(layoutParams);

        rl_person_information = findViewById(R.id.rl_person_information);
        ViewGroup.LayoutParams params = rl_person_information.getLayoutParams();
        // The header block and the top margin of its content both grow by the same stateHeight as
        // the toolbar, so they keep their positions relative to each other on any status-bar
        // height.
        params.height = getResources().getDimensionPixelOffset(R.dimen.dp_250) + stateHeight;
        rl_person_information.setLayoutParams(params);

        ll_person_content = (LinearLayout) findViewById(R.id.ll_person_content);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ll_person_content.getLayoutParams();
        params1.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_40) + stateHeight;
        ll_person_content.setLayoutParams(params1);

        tv_switchtitle = (TextView) findViewById(R.id.tv_switchtitle);
        tv_switchtitle.setText("切换为租客");
        tv_switchtitle.setOnClickListener(this);


        mineMyhead = (CircleImageView) findViewById(R.id.mine_myhead);
        mine_mynicname = (TextView) findViewById(R.id.mine_mynicname);
        // Points at the same view as mine_mynicname. One field takes the click listener and the
        // other receives the text.
        mineMynicname = (TextView) findViewById(R.id.mine_mynicname);
        mine_chuzu = (LinearLayout) findViewById(R.id.mine_chuzu);
        mineChuzunum = (TextView) findViewById(R.id.mine_chuzunum);//今日出租单
        v_redpkgnotice = findViewById(R.id.v_redpkgnotice);//是否有未领取的红包
        tv_count_hb = (TextView) findViewById(R.id.tv_count_hb);//红包数量
        tv_count_account = (TextView) findViewById(R.id.tv_count_account);//游戏账号数量
        tvSysMsgNum = (TextView) findViewById(R.id.tv_sys_msg_num);
        mineMyZuorder = (LinearLayout) findViewById(R.id.mine_my_zuorder);
        mineMyChuzaccount = (LinearLayout) findViewById(R.id.mine_my_chuzaccount);
        mineMyHonb = (LinearLayout) findViewById(R.id.mine_my_honb);
        iv_setting = (ImageView) findViewById(R.id.iv_setting);
        mineMyamount = (TextView) findViewById(R.id.mine_myamount);

        rl_cxk_content = (RelativeLayout) findViewById(R.id.rl_cxk_content);
        tv_whether_cxk = (TextView) findViewById(R.id.tv_whether_cxk);
        ll_open_cxk = (LinearLayout) findViewById(R.id.ll_open_cxk);
        ll_cxk_narration = (LinearLayout) findViewById(R.id.ll_cxk_narration);
        tv_cxk_content = (TextView) findViewById(R.id.tv_cxk_content);
        tv_cxk_dec = (TextView) findViewById(R.id.tv_cxk_dec);
        ll_now_open_cxk = findViewById(R.id.ll_now_open_cxk);
        rl_person_information = findViewById(R.id.rl_person_information);
        ll_down = (LinearLayout) findViewById(R.id.ll_down);
        scrollView = (JudgeNestedScrollView) findViewById(R.id.scrollView);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Posting defers the read until after layout, when getHeight returns the measured height.
        // Until the runnable runs, toolbarHeight stays 0 and the scroll check below never adds the
        // background.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], LeaseFragment.this,
                        changeQuickRedirect, false, 7293, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], LeaseFragment.this, changeQuickRedirect, false, 7293, new Class[0], Void.TYPE);
                    return;
                }
                toolbarHeight = toolbar.getHeight();//获取toolbar高度
            }
        });


        ll_cxkH5 = (LinearLayout) findViewById(R.id.ll_cxkH5);
        ll_cxkH5.setOnClickListener(this);

        mine_mynicname.setOnClickListener(this);
        mineMyZuorder.setOnClickListener(this);
        mineMyChuzaccount.setOnClickListener(this);
        mineMyHonb.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        mine_chuzu.setOnClickListener(this);
        rl_cxk_content.setOnClickListener(this);
        ll_cxk_narration.setOnClickListener(this);
        ll_now_open_cxk.setOnClickListener(this);

        iv_mine_ad = (ImageView) findViewById(R.id.iv_mine_ad);
        iv_mine_ad.setOnClickListener(this);

        ll_yuE = (LinearLayout) findViewById(R.id.ll_yuE);
        ll_yuE.setOnClickListener(this);

        //第一行功能按钮
        rv_mine_funs_l1 = (RecyclerView) findViewById(R.id.rv_mine_funs_l1);
        // The four entries are added after the adapter is attached; this works because the adapter
        // holds the list itself and the list is laid out later. choiceFuns maps "1001" to "1004"
        // onto order tabs 1, 2, 3 and 5.
        rv_mine_funs_l1.setAdapter(adapter1);
        funslist1.add(new MineFunBean("正常", "1001", R.mipmap.mine_order_l_n, 0, false));
        funslist1.add(new MineFunBean("预约", "1002", R.mipmap.mine_order_l_s, 0, false));
        funslist1.add(new MineFunBean("投诉", "1003", R.mipmap.mine_order_l_c, 0, false));
        funslist1.add(new MineFunBean("撤单", "1004", R.mipmap.mine_order_l_k, 0, false));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rv_mine_funs_l1.setLayoutManager(gridLayoutManager);
        // Taps that come too quickly after a previous one are dropped. Otherwise the entry's data
        // code, not its position, decides the action in choiceFuns.
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{adapter, view, position}, LeaseFragment.this,
                        changeQuickRedirect, false, 7292, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapter, view, position}, LeaseFragment.this,
                            changeQuickRedirect, false, 7292, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                choiceFuns(funslist1.get(position).data);
            }
        });
        //第二行功能按钮
        rv_mine_funs_l2 = (RecyclerView) findViewById(R.id.rv_mine_funs_l2);
        // Fills funslist2 and wires its adapter. This must happen before renderInitUI runs, since
        // both render methods write funslist2.get(0).
        initFuns();

        // Switches the toolbar background on each scroll, based on where the avatar sits on
        // screen.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v, scrollX, scrollY, oldScrollX, oldScrollY}, LeaseFragment.this,
                        changeQuickRedirect, false, 7291, new Class[]{NestedScrollView.class, int.class, int.class, int.class, int.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v, scrollX, scrollY, oldScrollX, oldScrollY}, LeaseFragment.this,
                            changeQuickRedirect, false, 7291, new Class[]{NestedScrollView.class, int.class, int.class, int.class, int.class}, void.class);
                    return;
                }
                // location[1] is the avatar's top edge in screen pixels. For example, with
                // toolbarHeight 200, a top of 150 gives the background image and a top of 260
                // makes the toolbar transparent again.
                int[] location = new int[2];
                mineMyhead.getLocationOnScreen(location);
                // 头像滚到标题栏下方时给标题栏加背景
                if (location[1] < toolbarHeight) {
                    toolbar.setBackgroundResource(R.mipmap.scroll_top_title_bg_l);
                } else {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });

        tv_level = (TextView) findViewById(R.id.tv_level);

        tv_signIn = (TextView) findViewById(R.id.tv_signIn);
        tv_signIn.setOnClickListener(this);

        tv_integral_num = (TextView) findViewById(R.id.tv_integral_num);
        mine_my_integral = findViewById(R.id.mine_my_integral);
        mine_my_integral.setOnClickListener(this);

        // The sign-in button and the points row are hidden right after their listeners are set.
        // renderLoginUI still writes their text, so showing them again needs no other change.
        tv_signIn.setVisibility(View.GONE);
        mine_my_integral.setVisibility(View.GONE);
    }

    /**
     * Clears and refills the service grid: eight fixed entries, then up to three optional ones
     * chosen by stored switches. Clearing first keeps a repeat call from adding duplicates.
     */
    private void initFuns() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 7267, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7267, new Class[0], Void.TYPE);
            return;
        }
        funslist2.clear();
        rv_mine_funs_l2.setAdapter(adapter2);
        funslist2.add(new MineFunBean("站内信", "2001", R.mipmap.icon_mine_msg, 0, false));
        funslist2.add(new MineFunBean("广告服务", "2002", R.mipmap.mine_l_adservice, 0, false));
        funslist2.add(new MineFunBean("资金管理", "2003", R.mipmap.icon_mine_money, 0, false));
        funslist2.add(new MineFunBean("发布账号", "2004", R.mipmap.icon_mine_publishacount, 0, false));
        funslist2.add(new MineFunBean("投诉处理", "2005", R.mipmap.icon_mine_complain_d, 0, false));
        funslist2.add(new MineFunBean("黑名单管理", "2006", R.mipmap.mine_black_l, 0, false));
        funslist2.add(new MineFunBean("帮助与投诉", "2007", R.mipmap.icon_mine_help, 0, false));
        funslist2.add(new MineFunBean("保障补偿", "2008", R.mipmap.mine_my_save, 0, false));

        // The optional entries make the list length vary. For example, with only "appdsb" on,
        // "2010" lands at index 8; this is why later code finds entries by their code rather than
        // by position.
        if ((Integer) SharedPreferencesUtils.getParam("spnameuser", "hd_million_status", 0) == 1) {
            funslist2.add(new MineFunBean("现金推广", "2009", R.mipmap.mine_my_monerypromotionrel, 0, false));
        }
        if ((boolean) SharedPreferencesUtils.getParam("spnameapp", "appdsb", false)) {
            funslist2.add(new MineFunBean("免费送现金", "2010", R.mipmap.icon_mine_givemoney, 0, false));
        }
        // "2011" is added for any non-zero switch value, while "2009" needs the value to be
        // exactly 1.
        if ((int) SharedPreferencesUtils.getParam("spnameapp", "appbackfeeswitch", 0) != 0) {
            funslist2.add(new MineFunBean("免手续费", "2011", R.mipmap.mine_my_backfree, 0, false));
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // The grid sits inside the page's NestedScrollView. Turning off its nested scrolling lets
        // the outer view do all of the scrolling.
        rv_mine_funs_l2.setHasFixedSize(true);
        rv_mine_funs_l2.setNestedScrollingEnabled(false);
        rv_mine_funs_l2.setLayoutManager(gridLayoutManager);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{adapter, view, position}, LeaseFragment.this,
                        changeQuickRedirect, false, 7288, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapter, view, position}, LeaseFragment.this,
                            changeQuickRedirect, false, 7288, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Same debounce as the first grid, and the code is then dispatched through
                // choiceFuns.
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                choiceFuns(funslist2.get(position).data);
            }
        });
    }
    @Override
    public void showProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 7275, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7275, new Class[0], Void.TYPE);
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 7276, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7276, new Class[0], Void.TYPE);
            return;
        }
        hideLoading();
    }

    @Override
    public void showLoadFailMsg(int errorType, String errorMsg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{errorType, errorMsg}, this,
                changeQuickRedirect, false, 7277, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorType, errorMsg}, this,
                    changeQuickRedirect, false, 7277, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Only the message is shown; errorType has no effect here.
        showToastMsg(errorMsg);
    }

    @Override
    public void verifyRealNameSuccess() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 7278, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7278, new Class[0], Void.TYPE);
            return;
        }
        gotoRelease();
    }

    @Override
    public void verifyRealNameFail(int errorType, String errorMsg, int is_cheak) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{errorType, errorMsg, is_cheak}, this,
                changeQuickRedirect, false, 7279, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorType, errorMsg, is_cheak}, this,
                    changeQuickRedirect, false, 7279, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (errorType == 20181220) {
            DialogUtils.realNameDialog(getFragmentManager(), "", errorMsg, "取消", "去实名", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, LeaseFragment.this,
                            changeQuickRedirect, false, 7283, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, LeaseFragment.this,
                                changeQuickRedirect, false, 7283, new Class[]{View.class}, void.class);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    // The intent is built against the application context and carries
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (errorType == 20181221) {
            DialogUtils.realNameDialog(getFragmentManager(), "", errorMsg, "取消", "去实名", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, LeaseFragment.this,
                            changeQuickRedirect, false, 7282, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, LeaseFragment.this,
                                changeQuickRedirect, false, 7282, new Class[]{View.class}, void.class);
                        return;
                    }
                    gotoRelease();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, LeaseFragment.this,
                            changeQuickRedirect, false, 7281, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, LeaseFragment.this,
                                changeQuickRedirect, false, 7281, new Class[]{View.class}, void.class);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (errorType == 20181222) {
            if (is_cheak == 0) {
                DialogUtils.msgNotice3SingleDialog(getFragmentManager(), errorMsg);
            } else {
                DialogUtils.realNameDialog(getFragmentManager(), "", errorMsg, "取消", "前往修改", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, LeaseFragment.this,
                                changeQuickRedirect, false, 7280, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{v}, LeaseFragment.this,
                                    changeQuickRedirect, false, 7280, new Class[]{View.class}, void.class);
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(App._context, BindIDcardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public VerifyRealNamePresenter createPresenter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 7274, new Class[0], VerifyRealNamePresenter.class)) {
            return (VerifyRealNamePresenter) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, 7274, new Class[0], VerifyRealNamePresenter.class);
        }
        // The presenter receives this fragment as its view, so the results of loadVerifyRealName
        // come back through verifyRealNameSuccess and verifyRealNameFail.
        return new VerifyRealNamePresenter(this);
    }

    @Override
    public void onResume() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 7257, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7257, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Re-renders on every resume, so that coming back from another screen shows whatever the
        // cached user object and preferences now hold.
        renderInitUI();
    }

    /**
     * 初始化UI
     */
    private void renderInitUI() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 7258, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7258, new Class[0], Void.TYPE);
            return;
        }

        // The logged-in layout needs both the flag and a non-null user object. A set flag with no
        // cached user still gets the logged-out layout.
        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        entrty = UserComm.getUserInfo();
        if (islogin && entrty != null) {
            renderLoginUI();
        } else {
            renderUnLoginUI();
        }
    }

    /**
     * 登录UI
     */
    private void renderLoginUI() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 7260, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7260, new Class[0], Void.TYPE);
            return;
        }
        // Loads the avatar URL into the round image. The same placeholder is used while loading
        // and on error.
        DFImage.getInstance().display(mineMyhead, entrty.getJkxLl(), R.mipmap.portrait_user, R.mipmap.portrait_user);
        mineMynicname.setText(entrty.getJkxUsername());
        mineMyamount.setText(entrty.getJkxUsermoney());
        // Each count is written only when present. A missing count keeps the text from the
        // previous render, and a missing numCount also leaves the red-dot visibility as it was.
        if (entrty.numCount != null) {
            if (entrty.numCount.todayRentOrderNum != null)
                mineChuzunum.setText(entrty.numCount.todayRentOrderNum);
            if (entrty.numCount.actNum != null)
                tv_count_account.setText(entrty.numCount.actNum);
            if (entrty.numCount.hbNum != null) {
                tv_count_hb.setText(entrty.numCount.hbNum);
                // The dot shows for any red-packet count other than the exact string "0". For
                // example, "3" shows it, while "0" and null hide it.
                if (!"0".equals(entrty.numCount.hbNum)) {
                    v_redpkgnotice.setVisibility(View.VISIBLE);
                } else {
                    v_redpkgnotice.setVisibility(View.GONE);
                }
            } else {
                v_redpkgnotice.setVisibility(View.GONE);
            }
        }
        saleLevel = entrty.getSaleLevel();

        // The subscribed-order count becomes the badge of funslist1 position 1, the "1002" entry.
        // A null or empty value gives 0.
        int count = 0;
        if (entrty.numCount != null && entrty.numCount.subscribeOrderNum != null && !TextUtils.isEmpty(entrty.numCount.subscribeOrderNum)) {
            count = Integer.parseInt(entrty.numCount.subscribeOrderNum);
        }
        funslist1.get(1).msgcount = count;
        adapter1.notifyDataSetChanged();

        //卡项开关
        int luck_left = (Integer) SharedPreferencesUtils.getParam("spnameuser", "luck_switch", 0);
        int card_switch = (Integer) SharedPreferencesUtils.getParam("spnameuser", "card_switch", 0);
        // Three card states: a status of 1 shows the opened card with its description; switch 1
        // with status 0 shows the open prompt; anything else hides the block. ll_down's top margin
        // is set to match, and startCXKAnimator later reads that margin.
        if (1 == entrty.getCardStatus()) {//已开启卡项
            rl_cxk_content.setVisibility(View.VISIBLE);
            tv_whether_cxk.setText("至尊VIP");
            ll_open_cxk.setVisibility(View.GONE);
            ll_cxk_narration.setVisibility(View.VISIBLE);
            tv_cxk_content.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_down.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_m_45);
            ll_down.setLayoutParams(layoutParams);


        } else if (card_switch == 1
                && entrty.getCardStatus() == 0) { //未开启卡项
            rl_cxk_content.setVisibility(View.VISIBLE);
            tv_whether_cxk.setText("开通至尊VIP");
            ll_open_cxk.setVisibility(View.VISIBLE);
            ll_cxk_narration.setVisibility(View.GONE);
            tv_cxk_content.setVisibility(View.VISIBLE);
            tv_cxk_dec.setText("开通至尊VIP，立享8大权益");

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_down.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_m_45);
            ll_down.setLayoutParams(layoutParams);


        } else {
            rl_cxk_content.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_down.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_m_87);
            ll_down.setLayoutParams(layoutParams);

        }
        if (entrty != null) {
            // "2012" and "2014" are found by their data value and not by position, because the
            // optional entries before them may or may not exist. The lookup keeps repeated resumes
            // from adding a second copy. An empty isFx leaves both as they are; the unread badge,
            // ad banner, level and points below are still refreshed.
            if (funslist2.size() > 0 && !TextUtils.isEmpty(entrty.getIsFx())) {
                int index = isConstanins("2012");
                // Only one of three cases shapes the single "2012" entry: isFx of 1 gives the
                // distributor renewal, user level 0 gives the account upgrade, and level 1 with
                // isFx 0 gives the merchant renewal. Any other combination leaves an existing
                // "2012" entry unchanged.
                if (Integer.valueOf(entrty.getIsFx()) == 1) {
                    if (index != -1) {
                        funslist2.get(index).data = "2012";
                        funslist2.get(index).name = "分销商续费";
                        funslist2.get(index).icon_id = R.mipmap.icon_mine_sh;
                        funslist2.get(index).msgcount = 0;
                    } else {
                        funslist2.add(new MineFunBean("分销商续费", "2012", R.mipmap.icon_mine_sh, 0, false));
                        // The index is looked up again after the append so that the sign update
                        // below targets the new entry and not -1.
                        index = isConstanins("2012");
                    }
                    if (entrty.getFenxiaoBean() != null) {
                        leftDay = entrty.getFenxiaoBean().getLeft_day();
                        // The sign flag marks a renewal that is due soon. For example, 30 days
                        // left sets it and 31 clears it; the same rule applies to shRemainDays
                        // below.
                        if (leftDay <= 30) {
                            funslist2.get(index).sign = true;
                        } else {
                            funslist2.get(index).sign = false;
                        }
                    }


                } else if (entrty.getJkxUserdj() == 0) {
                    if (index != -1) {
                        funslist2.get(index).data = "2012";
                        funslist2.get(index).name = "账号升级";
                        funslist2.get(index).icon_id = R.mipmap.icon_identity_upgrade;
                        funslist2.get(index).msgcount = 0;
                    } else {
                        funslist2.add(new MineFunBean("账号升级", "2012", R.mipmap.icon_identity_upgrade, 0, false));
                        index = isConstanins("2012");
                    }

                } else if (entrty.getJkxUserdj() == 1 && Integer.valueOf(entrty.getIsFx()) == 0) {
                    if (index != -1) {
                        funslist2.get(index).data = "2012";
                        funslist2.get(index).name = "商户续费";
                        funslist2.get(index).icon_id = R.mipmap.icon_mine_sh;
                        funslist2.get(index).msgcount = 0;
                    } else {
                        funslist2.add(new MineFunBean("商户续费", "2012", R.mipmap.icon_mine_sh, 0, false));
                        index = isConstanins("2012");
                    }
                    // A blank remaining-days value skips the update, so the sign keeps its
                    // previous value.
                    if (!TextUtils.isEmpty(entrty.getShRemainDays())) {
                        shRemainDays = Integer.valueOf(entrty.getShRemainDays());
                        if (shRemainDays <= 30) {
                            funslist2.get(index).sign = true;
                        } else {
                            funslist2.get(index).sign = false;
                        }
                    }
                }

                // "2014" is appended only once, and only while the stored customer-service switch
                // is non-zero. This code never removes it afterwards.
                if (isConstanins("2014") == -1) {
                    if (entrty != null && entrty.shang_kefu != null && entrty.shang_kefu.switchX != 0) {
                        funslist2.add(new MineFunBean("商户客服", "2014", R.mipmap.icon_mine_shang_kf, 0, false));
                    }
                }
            }
        }
        // The unread-message count goes on index 0, which initFuns always fills with "2001".
        funslist2.get(0).msgcount = (Integer) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_read_num", 0);
        adapter2.notifyDataSetChanged();

        int adSwitch = (int) SharedPreferencesUtils.getParam("spnameuser", "appmineadswitch", 0);
        // The banner is only set up when the switch equals 1.
        if (adSwitch == 1) {
            iv_mine_ad.setVisibility(View.VISIBLE);
            String adImage = (String) SharedPreferencesUtils.getParam("spnameuser", "appmineadimage", "");
            String title = (String) SharedPreferencesUtils.getParam("spnameuser", "appmineadtitle", "");
            String tourl = (String) SharedPreferencesUtils.getParam("spnameuser", "appmineadtourl", "");
            // An image address that does not start with "http", such as one beginning with two
            // slashes, gets "http:" prepended. An empty address is left as it is.
            if (!TextUtils.isEmpty(adImage) && !adImage.startsWith("http")) {
                adImage = "http:" + adImage;
            }
            Glide.with(getContext()).load(adImage).into(iv_mine_ad);
            // A new listener replaces the old one on each render, capturing the latest title and
            // URL. While MainActivity requires an upgrade, the update dialog opens instead of the
            // web page.
            iv_mine_ad.setOnClickListener(v -> {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{title, tourl, v}, this,
                        changeQuickRedirect, false, 7294, new Class[]{String.class, String.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{title, tourl, v}, this,
                            changeQuickRedirect, false, 7294, new Class[]{String.class, String.class, View.class}, Void.TYPE);
                    return;
                }
                if (MainActivity.instances != null && MainActivity.instances.isNeedUpGrade && MainActivity.appVersionBean != null) {
                    MainActivity.instances.showUpdateDialog();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WebViewUrlActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("url", tourl);
                    startActivity(intent);
                }
            });
        }

        saleLevelMath = entrty.saleLevelMath;
        // An empty level or the literal "无" shows as level 1. The logged-out layout shows level 0.
        if (!TextUtils.isEmpty(saleLevelMath) && !saleLevelMath.equals("无")) {
            tv_level.setText("LV: " + saleLevelMath);
        } else {
            tv_level.setText("LV: " + "1");
        }
        // Without vipInfoBean, the points and sign-in text keep their previous values. An unsigned
        // user gets full alpha 255; a signed user gets 178, about 70 percent.
        if (entrty.vipInfoBean != null) {
            tv_integral_num.setText(entrty.vipInfoBean.score + "");
            if (entrty.vipInfoBean.is_sign == 0) {
                tv_signIn.setText("签到");
                tv_signIn.getBackground().setAlpha(255);
            } else {
                tv_signIn.setText("已签到");
                tv_signIn.getBackground().setAlpha(178);
            }
        }
    }

    /**
     * Linear search of funslist2 by data code, returning the first matching index or -1.
     * renderLoginUI uses it so that repeated renders update an entry instead of appending a second
     * one. Every entry built in this class has a literal, non-null code, so the equals call always
     * has a receiver.
     */
    private int isConstanins(String data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this,
                changeQuickRedirect, false, 7261, new Class[]{String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{data}, this,
                    changeQuickRedirect, false, 7261, new Class[]{String.class}, Integer.TYPE);
        }
        if (funslist2 != null && funslist2.size() > 0) {
            for (int i = 0; i < funslist2.size(); i++) {
                if (funslist2.get(i).data.equals(data)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 未登录UI
     */
    private void renderUnLoginUI() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 7259, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7259, new Class[0], Void.TYPE);
            return;
        }
        // Resets the header to placeholders and hides the red dot, the card block and the ad
        // banner. It writes only the unread badge of funslist2, which still requires initFuns to
        // have filled index 0.
        DFImage.getInstance().display(mineMyhead, R.mipmap.portrait_user);
        mineMynicname.setText("登录 / 注册");
        mineMyamount.setText("");
        tv_count_hb.setText("");
        tv_integral_num.setText("");
        tv_signIn.setText("签到");
        mineChuzunum.setText("0");
        tv_count_account.setText("0");
        v_redpkgnotice.setVisibility(View.GONE);
        rl_cxk_content.setVisibility(View.GONE);
        iv_mine_ad.setVisibility(View.GONE);
        tv_level.setText("LV: " + "0");

        funslist2.get(0).msgcount = 0;
        adapter2.notifyDataSetChanged();
    }

    private void startCXKAnimator(int animDuration) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{animDuration}, this,
                changeQuickRedirect, false, 7270, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animDuration}, this,
                    changeQuickRedirect, false, 7270, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        //这里必须判断并取消前一次动画
        if (cxkAnimator != null) {
            cxkAnimator.cancel();
        }

        // The target offset depends on the current top margin and the collapsed flag. If the
        // margin is -90 px and dp_45 resolves to 90 px, a collapsed view moves to +90 and the next
        // tap moves it to -90 + 90 = 0.
        int margin = ((LinearLayout.LayoutParams)ll_down.getLayoutParams()).topMargin;
        int floatHeight = collapsed ? -margin : -getResources().getDimensionPixelSize(R.dimen.dp_45) - margin;
        // Given a single value, the animator runs from the current translationY to floatHeight
        // over animDuration milliseconds.
        cxkAnimator = ObjectAnimator.ofFloat(ll_down, "translationY", floatHeight).setDuration(animDuration);
        cxkAnimator.start();
        // The flag flips as soon as the animation starts, so a tap during the animation reverses
        // the direction.
        collapsed = !collapsed;
    }

    /**
     * Measured toolbar height in pixels, set by the runnable posted in initViews.
     */
    int toolbarHeight = 0;
    /**
     * Starts true, so the first toggle uses the collapsed branch of startCXKAnimator.
     */
    boolean collapsed = true;

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this,
                changeQuickRedirect, false, 7269, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7269, new Class[]{View.class}, void.class);
            return;
        }
        // Without the stored login flag, every tap on any registered view opens the login chooser
        // instead, and fast repeat taps are dropped.
        boolean isLogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (!isLogin) {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            OuatchConfig.getInstance().selectOuatch(getActivity());
            return;
        }

        switch (v.getId()) {
            case R.id.tv_switchtitle:
                // Posts a "switch" message on DFBus; this fragment takes no other action here.
                DFBus.getInstance().post(new MessageEventBean("switch", 0));
                break;
            case R.id.mine_mynicname://个人中心
                if (isLogin) {
                    Intent intent = new Intent(getActivity(), MyProfileActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    OuatchConfig.getInstance().selectOuatch(getActivity());
                }
                break;
            case R.id.mine_my_zuorder:
                StatService.onEvent(getContext(), "AndroidMineRenterMyOrder", "success");
                Intent intentMyOrder = new Intent(getActivity(), MyLeaseOrderActivity.class);
                intentMyOrder.putExtra("ordertype", 3);
                intentMyOrder.putExtra("title", "我出租的订单");
                getActivity().startActivity(intentMyOrder);
                break;
            case R.id.mine_my_chuzaccount://出租账号
                // Resets the stored fasttoken_edit flag to false before the rent-account screen
                // opens.
                SharedPreferencesUtils.setParam("spnameuser", "fasttoken_edit", false);
                StatService.onEvent(getContext(), "AndroidMineRenterMyGameAccount", "success");
                getActivity().startActivity(new Intent(getActivity(), MyRentAccountActivity.class));
                break;
            case R.id.mine_my_honb://红包
                // The red-packet screen opens only when a count is cached, and that count is
                // passed to it as an extra.
                if (entrty != null && entrty.numCount != null && !TextUtils.isEmpty(entrty.numCount.hbNum)) {
                    StatService.onEvent(getContext(), "AndroidMineRMyRedPocketManage", "success");
                    Intent intent = new Intent(getActivity(), NewRedPacketManageActivity.class);
                    intent.putExtra("hbNum", entrty.numCount.hbNum);
                    startActivity(intent);
                }
                break;
            case R.id.mine_my_integral:  //用户积分
                if (entrty != null && entrty.vipInfoBean != null) {
                    startActivity(new Intent(getActivity(), IntegralDetailActivity.class));
                }
                break;
            case R.id.tv_signIn: //签到
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), SignInActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_setting:
                StatService.onEvent(getContext(), "AndroidMineSetting", "success");
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_cxkH5:
            case R.id.rl_cxk_content://卡项入口
                // Both the card header and ll_cxkH5 toggle the ll_down slide, running for 300 ms.
                startCXKAnimator(300);
                break;
            case R.id.ll_cxk_narration:
            case R.id.ll_now_open_cxk:
                intent = new Intent();
                intent.setClass(getContext(), WebViewUrlActivity.class);
                intent.putExtra("title", "至尊VIP专区");
                intent.putExtra("url", Api.GET_CXK);
                startActivity(intent);
                break;
            case R.id.ll_yuE://余额
                // Both money values must be present; otherwise the tap does nothing. The
                // withdrawal count is passed along unchecked.
                if (entrty == null || entrty.getJkxUsermoney() == null || entrty.getJkxUserdjmoney() == null) {
                    return;
                }
                Intent intentBalance = new Intent(getActivity(), MyBalanceActivity.class);
                intentBalance.putExtra("usermonery", entrty.getJkxUsermoney());
                intentBalance.putExtra("userdjmonery", entrty.getJkxUserdjmoney());
                intentBalance.putExtra("tiXianNumber", entrty.getWithdrawalNum());
                if (getActivity() != null)
                    getActivity().startActivity(intentBalance);
                break;
            case R.id.mine_chuzu://今日出租单
                StatService.onEvent(getContext(), "AndroidMineTodaysOrder", "success");
                Intent intentTodayOrder = new Intent(getActivity(), MyLeaseOrderActivity.class);
                // Same screen as "my orders" but with ordertype 1 and a different title.
                intentTodayOrder.putExtra("ordertype", 1);
                intentTodayOrder.putExtra("title", "今日订单");
                getActivity().startActivity(intentTodayOrder);
                break;
            case R.id.tv_level: //等级
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (isLogin) {
                    intent = new Intent();
                    intent.setClass(getContext(), WebViewUrlActivity.class);
                    intent.putExtra("title", "会员俱乐部");
                    intent.putExtra("url", Api.GET_VIP_USER_CLUB);
                    startActivity(intent);
                } else {
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    OuatchConfig.getInstance().selectOuatch(getActivity());
                }
                break;
        }
    }

    /**
     * 功能选择
     *
     * @param data
     */
    private void choiceFuns(String data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this,
                changeQuickRedirect, false, 7268, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this,
                    changeQuickRedirect, false, 7268, new Class[]{String.class}, void.class);
            return;
        }
        boolean isLogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (!isLogin) {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            OuatchConfig.getInstance().selectOuatch(getActivity());
            return;
        }
        Intent intent = null;
        switch (data) {
            case "1001":
                StatService.onEvent(getContext(), "AndroidMineRenterMyOrder", "success");
                intent = new Intent(getActivity(), MyLeaseOrderActivity.class);
                intent.putExtra("ordertype", 3);
                intent.putExtra("title", "我出租的订单");
                intent.putExtra("tab", 1);
                getActivity().startActivity(intent);
                break;
            case "1002":
                StatService.onEvent(getContext(), "AndroidMineRenterMyOrder", "success");
                intent = new Intent(getActivity(), MyLeaseOrderActivity.class);
                intent.putExtra("ordertype", 3);
                intent.putExtra("title", "我出租的订单");
                intent.putExtra("tab", 2);
                getActivity().startActivity(intent);
                break;
            case "1003":
                StatService.onEvent(getContext(), "AndroidMineRenterMyOrder", "success");
                intent = new Intent(getActivity(), MyLeaseOrderActivity.class);
                intent.putExtra("ordertype", 3);
                intent.putExtra("title", "我出租的订单");
                intent.putExtra("tab", 3);
                getActivity().startActivity(intent);
                break;
            case "1004":
                StatService.onEvent(getContext(), "AndroidMineRenterMyOrder", "success");
                intent = new Intent(getActivity(), MyLeaseOrderActivity.class);
                intent.putExtra("ordertype", 3);
                intent.putExtra("title", "我出租的订单");
                intent.putExtra("tab", 5);
                getActivity().startActivity(intent);
                break;
            case "2001"://系统通知
                StatService.onEvent(getContext(), "AndroidHomeMoreSystemMessage", "success");
                startActivity(MessageActivity.class);
                break;
            case "2002"://广告
                StatService.onEvent(getContext(), "AndroidMineRenterMyAd", "success");
                getActivity().startActivity(new Intent(getActivity(), AdServeActivity.class));
                break;
            case "2003"://资金管理
                StatService.onEvent(getContext(), "AndroidMineFundManage", "success");
                startActivity(FundManagementActivity.class);
                break;
            case "2004"://发布账号
                // The release screen does not open here. The stored token is sent to the real-name
                // check, and the presenter's callbacks decide what happens next.
                String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                HashMap<String, Object> mapAccount = new HashMap<>();
                mapAccount.put("token", token);
                getPresenter().loadVerifyRealName(Api.GET_VERIFYREALNAME, mapAccount);
                break;
            case "2005"://投诉处理
                StatService.onEvent(getContext(), "AndroidMineMyComplaintResult", "success");
                startActivity(MyComplaintDealActivity.class);
                break;
            case "2006"://黑名单管理
                StatService.onEvent(getContext(), "AndroidMineRenterBlackList", "success");
                startActivity(BlackNameManageActivity.class);
                break;
            case "2007"://帮助中心
                StatService.onEvent(getContext(), "AndroidMineHelpCenter", "success");
                startActivity(HelpCenterActivity.class);
                break;
            case "2008"://保障补偿
                StatService.onEvent(getContext(), "AndroidMineRenterMyEnsure", "success");
                getActivity().startActivity(new Intent(getActivity(), MyInsuranceActivity.class));
                break;
            case "2009":
                StatService.onEvent(getContext(), "AndroidMineRenterCashPromotion", "success");
                startActivity(new Intent(getActivity(), MyMoneryPromotionActivity.class));
                break;
            case "2010":
                startActivity(MyPopularizeActivity.class);
                break;
            case "2011":
                startActivity(BackFreeActivity.class);
                break;
            case "2012"://商户续费
                intent = new Intent();
                // Route priority for "2012": a non-empty merchant URL opens a web page first, then
                // isFx 1 opens renewal type 2, then user level 0 opens the upgrade screen, then
                // level 1 with isFx 0 opens renewal type 1.
                shangHuUrl = entrty.getShanghuUrl();
                if (!TextUtils.isEmpty(shangHuUrl)) {
                    intent.setClass(getContext(), WebViewUrlActivity.class);
                    intent.putExtra("url", shangHuUrl);
                } else if (!TextUtils.isEmpty(entrty.getIsFx()) && Integer.valueOf(entrty.getIsFx()) == 1) {
                    intent.setClass(getContext(), MerchantRenewActivity.class);
                    intent.putExtra("type", 2);
                } else if (entrty.getJkxUserdj() == 0) {
                    intent.setClass(getContext(), AccountUpgradeActivity.class);
                } else if (entrty.getJkxUserdj() == 1 && !TextUtils.isEmpty(entrty.getIsFx()) && Integer.valueOf(entrty.getIsFx()) == 0) {
                    intent.setClass(getContext(), MerchantRenewActivity.class);
                    intent.putExtra("type", 1);
                }
                // If no branch matched, the Intent has no target class set and nothing opens.
                if (intent.getComponent() != null) {
                    startActivity(intent);
                }
                break;
            case "2014":
                // Opens the stored customer-service page; an empty stored value is passed to the
                // web page unchanged.
                String shangKeFu = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameappusershangkefuah5", "");
                intent = new Intent();
                intent.setClass(getContext(), WebViewUrlActivity.class);
                intent.putExtra("title", "商户客服");
                intent.putExtra("url", shangKeFu);
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void guidShow(LeaseGuidShowEvent event) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{event}, this,
                changeQuickRedirect, false, 7265, new Class[]{LeaseGuidShowEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 7265, new Class[]{LeaseGuidShowEvent.class}, Void.TYPE);
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], LeaseFragment.this,
                        changeQuickRedirect, false, 7290, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], LeaseFragment.this, changeQuickRedirect, false, 7290, new Class[0], Void.TYPE);
                    return;
                }
                boolean isShow = (boolean) SharedPreferencesUtils.getParam("guiduser", "leaseguid", false);
                // Checked inside the delayed runnable, because the guide may have been dismissed,
                // or the fragment detached, during the delay.
                if (!isShow && isAdded()) {
                    // The target is the name label of grid position 4, which is "2005" because the
                    // first eight entries of funslist2 are fixed.
                    frameLayoutts = (TextView) adapter2.getViewByPosition(rv_mine_funs_l2, 4, R.id.tv_fun_name);
                    setGuidView();
                }
            }
        }, 500);
    }

    /**
     * Builds the guide over frameLayoutts with an image placed above it in a round highlight.
     * Clicking it hides the guide and stores the "leaseguid" flag, so guidShow will not show it
     * again.
     */
    private void setGuidView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 7266, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7266, new Class[0], void.class);
            return;
        }

        ImageView img = new ImageView(getActivity());
        img.setImageResource(R.mipmap.user_lease_yd);
        img.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        guideView = GuideView.Builder
                .newInstance(getActivity())
                .setTargetView(frameLayoutts)//设置目标
                .setCustomGuideView(img)
                .setDirction(GuideView.Direction.TOP)
                .setShape(GuideView.MyShape.CIRCULAR)   // 设置圆形显示区域，
                .setBgColor(getResources().getColor(R.color.shadow))
                .setRadius(90)
                .setOffset(-90, -35)
                .setOnclickListener(
                        new GuideView.OnClickCallback() {
                            @Override
                            public void onClickedGuideView() {
                                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], LeaseFragment.this,
                                        changeQuickRedirect, false, 7289, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], LeaseFragment.this, changeQuickRedirect,
                                            false, 7289, new Class[0], Void.TYPE);
                                    return;
                                }
                                // Hiding happens before the flag is saved; both use the guideView
                                // instance stored in the field.
                                guideView.hide();
                                SharedPreferencesUtils.setParam("guiduser", "leaseguid", true);
                            }
                        })
                .build();
        guideView.show();
    }

    @Override
    public void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 7273, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7273, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }

    /**
     * Shows the same three real-name dialogs as verifyRealNameFail, but takes the status and
     * message from preferences instead of the presenter. Any other status goes directly to
     * gotoRelease. Unlike verifyRealNameFail, the 20181222 case here always offers the edit route.
     */
    private void decisionRealName() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 7271, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7271, new Class[0], Void.TYPE);
            return;
        }
        int antiindulgeStatus = (int) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_status", 0);
        String antiindulgeMessage = (String) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_message", "");
        if (antiindulgeStatus == 20181220) {
            DialogUtils.realNameDialog(getFragmentManager(), "", antiindulgeMessage, "取消", "去实名", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, LeaseFragment.this,
                            changeQuickRedirect, false, 7287, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, LeaseFragment.this, changeQuickRedirect, false, 7287, new Class[]{View.class}, void.class);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (antiindulgeStatus == 20181221) {
            DialogUtils.realNameDialog(getFragmentManager(), "", antiindulgeMessage, "取消", "去实名", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, LeaseFragment.this,
                            changeQuickRedirect, false, 7286, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, LeaseFragment.this, changeQuickRedirect, false, 7286, new Class[]{View.class}, void.class);
                        return;
                    }
                    gotoRelease();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, LeaseFragment.this,
                            changeQuickRedirect, false, 7285, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, LeaseFragment.this, changeQuickRedirect, false, 7285, new Class[]{View.class}, void.class);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (antiindulgeStatus == 20181222) {
            DialogUtils.realNameDialog(getFragmentManager(), "", antiindulgeMessage, "取消", "前往修改", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, LeaseFragment.this,
                            changeQuickRedirect, false, 7284, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, LeaseFragment.this, changeQuickRedirect, false, 7284, new Class[]{View.class}, void.class);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else {
            gotoRelease();
        }
    }

    /**
     * Logs the release event and opens ReleaseActivity. It is reached from a successful real-name
     * check, from the first listener of the 20181221 dialogs, and from the fallback branch of
     * decisionRealName.
     */
    private void gotoRelease() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, 7272, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7272, new Class[0], Void.TYPE);
            return;
        }
        StatService.onEvent(getContext(), "AndroidMineReleaseGame", "success");
        startActivity(ReleaseActivity.class);
    }
}
