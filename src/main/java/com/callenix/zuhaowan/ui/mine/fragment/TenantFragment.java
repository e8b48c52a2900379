/*
 * Builds the tenant side of the user's "mine" screen: a header with avatar, nickname, balance,
 * red-packet count and level, a VIP card panel, a grid of order shortcuts and a grid of service
 * entries. initViews binds the views and fills the fixed grid entries. onResume and every UserInfo
 * event then call renderInitUI, which reads the login flag from shared preferences and the cached
 * record from UserComm, picks the logged-out or logged-in rendering, and reshapes the service grid
 * in place. Grid taps go through choiceFuns by string code and view taps through onClick; both
 * send logged-out users to the login chooser first. The publish entry asks VerifyRealNamePresenter
 * for a real-name check, whose callbacks open the release screen or show a dialog.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.callenix.library.DFBus;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.NotchUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MineFunAdapter;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.MineFunBean;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.buyno.detail.BugNoOrderActivity;
import com.callenix.zuhaowan.event.UserInfo;
import com.callenix.zuhaowan.ui.circle.view.CricleActivity;
import com.callenix.zuhaowan.ui.commercial.view.AccountUpgradeActivity;
import com.callenix.zuhaowan.ui.commercial.view.MerchantRenewActivity;
import com.callenix.zuhaowan.ui.free.view.MineFreeExperienceActivity;
import com.callenix.zuhaowan.ui.help.view.HelpCenterActivity;
import com.callenix.zuhaowan.ui.integral.view.IntegralDetailActivity;
import com.callenix.zuhaowan.ui.integral.view.SignInActivity;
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
import com.callenix.zuhaowan.ui.money.view.FundManagementActivity;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;
import com.callenix.zuhaowan.ui.release.ReleaseActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.MineVipActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.MyComplaintOrderActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantLeaseOrderActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.UserComm;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.callenix.zuhaowan.widget.JudgeNestedScrollView;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.callenix.zuhaowan.widget.X5WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.widget.Button;
import com.callenix.zuhaowan.widget.MyXLHRatingBar;

/**
 * 租户中心
 */
public class TenantFragment extends BaseMvpFragment<VerifyRealNamePresenter> implements VerifyRealNameContract.View, View.OnClickListener {
    // bound by TenantFragment_ViewBinding
    LinearLayout ll_user_msg;
    Button mineBtnCz;
    Button mineBtnTx;
    TextView mineChuzuingnum;
    TextView mineChuzunum;
    LinearLayout mineLinamountManger;
    LinearLayout mineLinhelpCenter;
    LinearLayout mineLintadayOrder;
    RelativeLayout mineMyFree;
    RelativeLayout mineMyOrderts;
    RelativeLayout mineMyShouc;
    RelativeLayout mineMyTsresult;
    TextView mineMydjamount;
    TextView mineZuhaonum;
    ImageView minefreeImg;
    ImageView minehbImg;
    ImageView mineorderImg;
    ImageView minescImg;
    ImageView minetsImg;
    ImageView minetsresultImg;
    MyXLHRatingBar ratingbarAppraise;
    Toolbar toolbar;
    private LinearLayout mine_title;

    /**
     * Container of the VIP card panel. renderLoginStateUI shows or hides it from the card status
     * and the card_switch flag, renderUnLoginUI always hides it, and tapping it toggles the slide
     * of ll_down.
     */
    private RelativeLayout rl_cxk_content;
    private View rl_person_information;
    private LinearLayout ll_person_content;

    private ImageView iv_bg_info;
    CircleImageView mineMyhead;
    private TextView mine_mynicname;
    private View v_redpkgnotice;
    private TextView tv_count_hb;
    /**
     * mineMyHonb opens the red packet screen and ll_yuE the balance screen, each only when the
     * cached user record holds the values that screen is given.
     */
    LinearLayout mineMyZuorder, mineMyHonb, ll_mine_content, ll_yuE;
    private ImageView iv_setting;
    private ImageView iv_mine_ad;
    private TextView mine_tv_zuorder;
    TextView mineMyamount;
    /**
     * Backing list for adapter1: the four order shortcuts, filled once in initViews and not
     * changed afterwards.
     */
    private ArrayList<MineFunBean> funslist1 = new ArrayList<>();
    /**
     * Backing list for adapter2. initFuns fills the fixed entries, and renderLoginStateUI appends
     * or rewrites the 2012 entry and may append 2013. Entries are found by their data code through
     * isConstanins, so codes must stay unique and non-null.
     */
    private ArrayList<MineFunBean> funslist2 = new ArrayList<>();
    /**
     * Each adapter is built on its list itself, so changing funslist1 or funslist2 changes what
     * the grid shows once the adapter is notified.
     */
    private MineFunAdapter adapter1 = new MineFunAdapter(R.layout.item_mine_fun, funslist1);
    private MineFunAdapter adapter2 = new MineFunAdapter(R.layout.item_mine_service, funslist2);
    private RecyclerView rv_mine_funs_t1;
    private RecyclerView rv_mine_funs_t2;
    /**
     * Kept in a field so the overlay's own click listener, built in setGuidView, can hide it.
     */
    private GuideView guideView;
    TextView mineMynicname;
    private TextView tvSysMsgNum;
    /**
     * Set to true only in onClick, when a logged-out user taps ll_cxkH5; this class never reads or
     * resets it, and being static it outlives any one fragment instance.
     */
    public static boolean toCxk = false;
    /**
     * 超凡卡开通的状态
     */
    private TextView tv_whether_cxk;
    private LinearLayout ll_open_cxk;
    private LinearLayout ll_cxk_narration;
    /**
     * Highlight target of the guide overlay built in setGuidView.
     */
    private TextView frameLayoutts;
    private TextView tv_cxk_content;
    private TextView tv_cxk_dec;
    private LinearLayout ll_cxkH5;
    /**
     * Refreshed from the user record each time code 2012 is chosen; when non-empty it replaces the
     * native renew and upgrade screens with a web page.
     */
    private String shangHuUrl;
    private LinearLayout ll_down;
    /**
     * Last slide animation of ll_down, kept so a new toggle can cancel one still running.
     */
    ObjectAnimator cxkAnimator;
    /**
     * Days left on the distributor term, copied from the user record; 30 or fewer turns on the
     * sign marker of the 2012 entry.
     */
    private int leftDay;
    private String saleLevel;
    private TextView tvLv;
    private View mine_my_integral;
    private TextView tv_integral_num;
    private TextView tv_signIn;
    /**
     * Login flag as read by the latest renderInitUI; onClick and choiceFuns read the preference
     * again instead of using this.
     */
    private boolean islogin;
    /**
     * Replaced on every renderInitUI and may be null; click handlers that read it guard against
     * null, except codes 2002 and 2012.
     */
    private UserEntrty entrty;//账户信息
    private View ll_now_open_cxk;
    /**
     * Merchant days remaining, parsed from the record's string; 30 or fewer turns on the sign
     * marker of the merchant renew entry.
     */
    private int shRemainDays;
    /**
     * Level text from the user record; an empty value or "无" is shown as level 1.
     */
    private String buyLevelMath;
    private TextView tv_switchtitle;
    JudgeNestedScrollView scrollView;

    /**
     * Layout the base fragment inflates for this screen.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_tenant_new;
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mine_title = findViewById(R.id.mine_title);
        // The title layout is inflated without a parent and then added to mine_title, so it takes
        // default params from mine_title rather than those of its own root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine_title, null);
        mine_title.addView(view);
        toolbar = findViewById(R.id.toolbar);
        // Status bar height comes from MainActivity's cached value when there is one, otherwise
        // from DeviceUtils; it then drives the toolbar padding and the sizes of the header views
        // below.
        int mStatusbarHeight = MainActivity.instances != null ? MainActivity.instances.mStatusbarHeight : 0;

        if (mStatusbarHeight == 0) {
            mStatusbarHeight = DeviceUtils.getStatusBarHeight(getActivity());
        }
        // On notched screens the height is scaled by the notch factor. The pre-M branch multiplies
        // by 1 and so leaves the height as it was.
        if (NotchUtils.isNotch(getActivity())) {
            float parameter = NotchUtils.getNotchParameter(getActivity());
            mStatusbarHeight = (int) (mStatusbarHeight * parameter);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mStatusbarHeight = (int) (mStatusbarHeight * 1);
        }
        // The status bar height becomes the toolbar's top padding, and the toolbar's height is
        // 35dp plus that same amount, so its content sits below the status bar. Example: a 24px
        // status bar with dp_35 at 70px gives a 94px toolbar.
        toolbar.setPadding(toolbar.getPaddingLeft(), mStatusbarHeight, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        LinearLayout.LayoutParams mPm = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        mPm.height = getResources().getDimensionPixelOffset(R.dimen.dp_35) + mStatusbarHeight;
        toolbar.setLayoutParams(mPm);
        rl_person_information = findViewById(R.id.rl_person_information);
        ViewGroup.LayoutParams layoutParams = rl_person_information.getLayoutParams();
        // The header grows by the same status bar height, and its content is pushed down 40dp plus
        // that height, so the toolbar does not cover it.
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_250) + mStatusbarHeight;
        rl_person_information.setLayoutParams(layoutParams);
        ll_person_content = findViewById(R.id.ll_person_content);
        RelativeLayout.LayoutParams mPMc = (RelativeLayout.LayoutParams) ll_person_content.getLayoutParams();
        mPMc.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_40) + mStatusbarHeight;
        ll_person_content.setLayoutParams(mPMc);
        scrollView = findViewById(R.id.scrollView);
        // The toolbar's height is only known after layout, so it is read in a posted runnable.
        // Until then toolbarHeight is 0, and the scroll listener sets the image background only
        // once the avatar is above the top of the screen.
        toolbar.post(() -> toolbarHeight = toolbar.getHeight());
        tv_switchtitle = findViewById(R.id.tv_switchtitle);
        tv_switchtitle.setOnClickListener(this);
        mineMyhead = (CircleImageView) findViewById(R.id.mine_myhead);
        mine_mynicname = (TextView) findViewById(R.id.mine_mynicname);
        // Both nickname fields hold the same view: mine_mynicname gets the click listener and
        // mineMynicname receives the text.
        mineMynicname = (TextView) findViewById(R.id.mine_mynicname);
        v_redpkgnotice = findViewById(R.id.v_redpkgnotice);
        tv_count_hb = findViewById(R.id.tv_count_hb);
        tvSysMsgNum = findViewById(R.id.tv_sys_msg_num);
        mineMyZuorder = findViewById(R.id.mine_my_zuorder);
        mineMyHonb = findViewById(R.id.mine_my_honb);
        ll_mine_content = findViewById(R.id.ll_mine_content);
        ll_yuE = findViewById(R.id.ll_yuE);
        mine_tv_zuorder = findViewById(R.id.mine_tv_zuorder);
        iv_setting = findViewById(R.id.iv_setting);
        iv_mine_ad = findViewById(R.id.iv_mine_ad);
        mineMyamount = findViewById(R.id.mine_myamount);
        rl_cxk_content = findViewById(R.id.rl_cxk_content);
        tv_whether_cxk = findViewById(R.id.tv_whether_cxk);
        ll_open_cxk = findViewById(R.id.ll_open_cxk);
        ll_cxk_narration = findViewById(R.id.ll_cxk_narration);
        tv_cxk_content = findViewById(R.id.tv_cxk_content);
        tv_cxk_dec = findViewById(R.id.tv_cxk_dec);
        iv_bg_info = findViewById(R.id.iv_bg_info);
        ll_down = findViewById(R.id.ll_down);
        rl_cxk_content.setOnClickListener(this);
        ll_now_open_cxk = findViewById(R.id.ll_now_open_cxk);
        mine_mynicname.setOnClickListener(this);
        mine_tv_zuorder.setOnClickListener(this);
        mineMyHonb.setOnClickListener(this);
        ll_yuE.setOnClickListener(this);
        ll_cxk_narration.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        ll_cxkH5 = findViewById(R.id.ll_cxkH5);
        ll_cxkH5.setOnClickListener(this);
        ll_now_open_cxk.setOnClickListener(this);
        rv_mine_funs_t1 = findViewById(R.id.rv_mine_funs_t1);
        rv_mine_funs_t1.setAdapter(adapter1);
        // The codes 1001 to 1004 make choiceFuns open the lease order screen on tabs 1, 2, 3 and
        // 5.
        funslist1.add(new MineFunBean("正常", "1001", R.mipmap.mine_order_t_n, 0, false));
        funslist1.add(new MineFunBean("预约", "1002", R.mipmap.mine_order_t_s, 0, false));
        funslist1.add(new MineFunBean("投诉", "1003", R.mipmap.mine_order_t_c, 0, false));
        funslist1.add(new MineFunBean("撤单", "1004", R.mipmap.mine_order_t_k, 0, false));

        // Four columns, so the four shortcuts fill a single row.
        GridLayoutManager gridlm = new GridLayoutManager(getContext(), 4);
        rv_mine_funs_t1.setLayoutManager(gridlm);
        // A tap is dropped while ViewClickUtils reports a fast double click; otherwise it is
        // routed by the entry's code.
        adapter1.setOnItemClickListener((adapter, view1, position) -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            choiceFuns(funslist1.get(position).data);
        });

        rv_mine_funs_t2 = findViewById(R.id.rv_mine_funs_t2);
        initFuns();
        // On every scroll the avatar's y on screen is compared with the toolbar height: once the
        // avatar passes under the toolbar the toolbar gets an image background, otherwise it goes
        // transparent. Example: toolbarHeight 94 and avatar y 80 give the image background, and y
        // 120 gives transparent.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view1, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int[] mylocating = new int[2];
            mineMyhead.getLocationOnScreen(mylocating);
            if (mylocating[1] < toolbarHeight) {
                toolbar.setBackgroundResource(R.mipmap.scroll_top_title_bg_t);
            } else {
                toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
        tvLv = findViewById(R.id.tv_lv);
        findViewById(R.id.tv_vip).setOnClickListener(this);
        tv_signIn = findViewById(R.id.tv_signIn);
        tv_signIn.setOnClickListener(this);
        tv_integral_num = findViewById(R.id.tv_integral_num);

        mine_my_integral = findViewById(R.id.mine_my_integral);
        mine_my_integral.setOnClickListener(this);
        // Sign-in and points start hidden, and nothing in this class shows them again, although
        // renderLoginStateUI still updates their text.
        tv_signIn.setVisibility(View.GONE);
        mine_my_integral.setVisibility(View.GONE);
    }

    /**
     * Set once from the posted toolbar measurement and compared with the avatar's y on screen in
     * the scroll listener.
     */
    private int toolbarHeight = 0;

    /**
     * Rebuilds the fixed service entries from an empty list, so a repeated call does not duplicate
     * them. The 2012 and 2013 entries are left for renderLoginStateUI to add.
     */
    private void initFuns() {
        funslist2.clear();
        rv_mine_funs_t2.setAdapter(adapter2);
        // Code 2001 must stay at index 0, because both render methods write the unread message
        // count into funslist2.get(0).
        funslist2.add(new MineFunBean("站内信", "2001", R.mipmap.icon_mine_msg_t, 0, false));

        funslist2.add(new MineFunBean("资金管理", "2003", R.mipmap.icon_mine_money_t, 0, false));
        funslist2.add(new MineFunBean("发布账号", "2004", R.mipmap.icon_mine_publishacount_t, 0, false));
        funslist2.add(new MineFunBean("租号投诉", "2005", R.mipmap.icon_mine_complain_t, 0, false));

        funslist2.add(new MineFunBean("免费体验", "2006", R.mipmap.icon_mine_free_t, 0, false));
        funslist2.add(new MineFunBean("购买订单", "2007", R.mipmap.icon_mine_buy_t, 0, false));
        funslist2.add(new MineFunBean("帮助与投诉", "2008", R.mipmap.icon_mine_help_t, 0, false));


        // The cash-giveaway entry (2009) is added only when the appdsb flag in the app preferences
        // is true. The flag is read here alone, so a later change shows only after initFuns runs
        // again.
        Boolean ishidemineGiveMoney = (Boolean) SharedPreferencesUtils.getParam("spnameapp", "appdsb", false);
        if (ishidemineGiveMoney) {
            funslist2.add(new MineFunBean("免费送现金", "2009", R.mipmap.icon_mine_givemoney_t, 0, false));

        }

        GridLayoutManager gridlm = new GridLayoutManager(getContext(), 4);

        // With nested scrolling off, the grid moves with the outer scroll view instead of
        // scrolling by itself.
        rv_mine_funs_t2.setHasFixedSize(true);
        rv_mine_funs_t2.setNestedScrollingEnabled(false);
        rv_mine_funs_t2.setLayoutManager(gridlm);

        adapter2.setOnItemClickListener((adapter, view, position) -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            // Entries with a null or empty code are ignored, so a null code never reaches the
            // switch in choiceFuns, where it would throw.
            if (funslist2 == null||funslist2.size()==0||TextUtils.isEmpty(funslist2.get(position).data)){
                return;
            }
            choiceFuns(funslist2.get(position).data);
        });
    }

    /**
     * Shows a guide overlay over frameLayoutts, with a circular cut-out and a custom image placed
     * above it; a tap hides it and stores tenantguid = true in the guiduser preferences.
     */
    private void setGuidView() {
        ImageView image = new ImageView(getActivity());
        image.setImageResource(R.mipmap.user_tenant_yd);
        image.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        guideView = GuideView.Builder
                .newInstance(getActivity())
                .setTargetView(frameLayoutts)
                .setCustomGuideView(image)
                .setDirction(GuideView.Direction.TOP)
                .setShape(GuideView.MyShape.CIRCULAR)   // 设置圆形显示区域，
                .setBgColor(getResources().getColor(R.color.shadow))
                .setRadius(90)
                .setOffset(-130, -35)
                .setOnclickListener(() -> {
                    guideView.hide();
                    SharedPreferencesUtils.setParam("guiduser", "tenantguid", true);
                })
                .build();
        guideView.show();
    }

    @Override
    public void initData() {
        // Adds nothing to the base data load; the screen's content comes from renderInitUI.
        super.initData();
    }

    //功能入口点击处理
    private void choiceFuns(String data) {
        // Every entry first checks the stored login flag. A logged-out user gets the login chooser
        // and the code is not acted on, so no case below runs without a login.
        boolean islogined = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (!islogined) {
            OuatchConfig.getInstance().selectOuatch(getActivity());
            return;
        }
        // Codes 1001 to 1004 open the lease order screen with ordertype 2 and a tab number, and
        // codes 2001 to 2013 are the service entries. A code with no case here does nothing.
        switch (data) {
            case "1001":
                StatService.onEvent(getContext(), "AndroidMineTenantMyRentOrder", "success");
                Intent intentRentOrder = new Intent(getActivity(), TenantLeaseOrderActivity.class);
                intentRentOrder.putExtra("ordertype", 2);
                intentRentOrder.putExtra("tab", 1);
                if (getActivity() != null) {
                    getActivity().startActivity(intentRentOrder);
                }
                break;
            case "1002":
                StatService.onEvent(getContext(), "AndroidMineTenantMyRentOrder", "success");
                Intent reserve = new Intent(getActivity(), TenantLeaseOrderActivity.class);
                reserve.putExtra("ordertype", 2);
                reserve.putExtra("tab", 2);
                if (getActivity() != null) {
                    getActivity().startActivity(reserve);
                }
                break;
            case "1003":
                StatService.onEvent(getContext(), "AndroidMineTenantMyRentOrder", "success");
                Intent zhus = new Intent(getActivity(), TenantLeaseOrderActivity.class);
                zhus.putExtra("ordertype", 2);
                zhus.putExtra("tab", 3);
                if (getActivity() != null) {
                    getActivity().startActivity(zhus);
                }
                break;
            case "1004":
                StatService.onEvent(getContext(), "AndroidMineTenantMyRentOrder", "success");
                Intent zhuc = new Intent(getActivity(), TenantLeaseOrderActivity.class);
                zhuc.putExtra("ordertype", 2);
                zhuc.putExtra("tab", 5);
                if (getActivity() != null) {
                    getActivity().startActivity(zhuc);
                }
                break;
            case "2001":
                StatService.onEvent(getContext(), "AndroidHomeMoreSystemMessage", "success");
                startActivity(MessageActivity.class);
                break;
            // Reads the avatar URL from entrty inside the try. Any exception, including one from a
            // null record, is caught and printed, and then the circle screen is not opened and
            // ISCIR_TAB stays as it was.
            case "2002":
                StatService.onEvent(getContext(), "AndroidMineTenantMyCircle", "success");
                try {
                    String uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
                    Intent circle = new Intent(getActivity(), CricleActivity.class);
                    circle.putExtra("uid", uid);
                    circle.putExtra("type", 1);
                    circle.putExtra("head", entrty.getJkxLl());
                    startActivity(circle);
                    App.ISCIR_TAB = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "2003":

                StatService.onEvent(getContext(), "AndroidMineFundManage", "success");
                startActivity(FundManagementActivity.class);

                break;
            case "2004":
                //判断用户信息是否填写了
                String auth_token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                // Publishing opens no screen directly: the stored token goes to the real-name
                // check, and the answer arrives in verifyRealNameSuccess or verifyRealNameFail.
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", auth_token);
                getPresenter().loadVerifyRealName(Api.GET_VERIFYREALNAME, params);
                break;
            case "2005":
                StatService.onEvent(getContext(), "AndroidMineMyRentComplaint", "success");
                Intent intent = new Intent(getActivity(), MyComplaintOrderActivity.class);
                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                }
                break;
            case "2006":
                StatService.onEvent(getContext(), "AndroidMineTenantFreeTrial", "success");
                startActivity(new Intent(getActivity(), MineFreeExperienceActivity.class));
                break;
            case "2007":
                StatService.onEvent(getContext(), "AndroidMineTenantMyBuyOrder", "success");
                Intent bugNoOrder = new Intent(getActivity(), BugNoOrderActivity.class);
                getActivity().startActivity(bugNoOrder);
                break;
            case "2008":
                StatService.onEvent(getContext(), "AndroidMineHelpCenter", "success");
                startActivity(HelpCenterActivity.class);
                break;
            case "2009":
                StatService.onEvent(getContext(), "AndroidMineRenterCashPromotion", "success");
                startActivity(new Intent(getActivity(), MyMoneryPromotionActivity.class));
                break;
            // A non-empty shanghu URL wins and opens in a web view. Otherwise isFx 1 opens
            // distributor renewal with type 2, level 0 opens account upgrade, and level 1 with
            // isFx 0 opens merchant renewal with type 1. isFx is parsed with Integer.valueOf, so a
            // non-numeric value throws.
            case "2012":
                Intent intentt = new Intent();
                shangHuUrl = entrty.getShanghuUrl();
                if (!TextUtils.isEmpty(shangHuUrl)) {
                    intentt.setClass(getContext(), WebViewUrlActivity.class);
                    intentt.putExtra("url", shangHuUrl);
                } else {
                    if (!TextUtils.isEmpty(entrty.getIsFx()) && Integer.valueOf(entrty.getIsFx()) == 1) {
                        intentt.setClass(getContext(), MerchantRenewActivity.class);
                        intentt.putExtra("type", 2);
                    } else if (entrty.getJkxUserdj() == 0) {
                        intentt.setClass(getContext(), AccountUpgradeActivity.class);
                    } else if (entrty.getJkxUserdj() == 1 && !TextUtils.isEmpty(entrty.getIsFx()) && Integer.valueOf(entrty.getIsFx()) == 0) {
                        intentt.setClass(getContext(), MerchantRenewActivity.class);
                        intentt.putExtra("type", 1);
                    }
                }
                // When no branch set a target the intent has no component and nothing starts.
                // Example: an empty URL, isFx "0" and level 2 match no branch.
                if (intentt.getComponent() != null) {
                    startActivity(intentt);
                }
                break;
            case "2013":
                // Opens the appeal page from Api.WEB_USER_APPEAL in the X5 web view under a fixed
                // title.
                Intent intentAppeal = new Intent();
                intentAppeal.setClass(getContext(), X5WebViewActivity.class);
                intentAppeal.putExtra("title", "申诉");
                intentAppeal.putExtra("url", Api.WEB_USER_APPEAL);
                startActivity(intentAppeal);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A logged-out tap on any view goes to the login chooser instead of its action. A tap on
        // ll_cxkH5 sets toCxk first, even when the fast-double-click guard then drops the tap.
        boolean islogined = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (!islogined) {
            if (v.getId() == R.id.ll_cxkH5) {
                toCxk = true;
            }
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            OuatchConfig.getInstance().selectOuatch(getActivity());
            return;
        }

        switch (v.getId()) {
            case R.id.mine_mynicname:
                if (islogined) {
                    Intent nicN = new Intent(getActivity(), MyProfileActivity.class);
                    if (getActivity() != null) {
                        getActivity().startActivity(nicN);
                    }
                } else {
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    OuatchConfig.getInstance().selectOuatch(getActivity());
                }
                break;
            case R.id.mine_tv_zuorder:
                StatService.onEvent(getContext(), "AndroidMineTenantMyRentOrder", "success");
                // Opens the lease order screen with ordertype 2 but without the tab extra that the
                // grid shortcuts pass.
                Intent intentRentOrder = new Intent(getActivity(), TenantLeaseOrderActivity.class);
                intentRentOrder.putExtra("ordertype", 2);
                if (getActivity() != null) {
                    getActivity().startActivity(intentRentOrder);
                }
                break;
            // Both VIP panel views toggle the slide of ll_down over 300 ms instead of navigating.
            case R.id.ll_cxkH5:
            case R.id.rl_cxk_content:
                startCXKAnimator(300);
                break;
            case R.id.ll_cxk_narration:
            case R.id.ll_now_open_cxk:
                // Opens the VIP area page from Api.GET_CXK in a web view; the description row and
                // the open button share this target.
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewUrlActivity.class);
                intent.putExtra("title", "至尊VIP专区");
                intent.putExtra("url", Api.GET_CXK);
                startActivity(intent);
                break;
            case R.id.ll_yuE:
                // Opens the balance screen only when both money fields are present, passing them
                // with the withdrawal count; otherwise the tap is ignored.
                if (entrty != null && entrty.getJkxUsermoney() != null && entrty.getJkxUserdjmoney() != null) {
                    Intent balance = new Intent(getActivity(), MyBalanceActivity.class);
                    balance.putExtra("usermonery", entrty.getJkxUsermoney());
                    balance.putExtra("userdjmonery", entrty.getJkxUserdjmoney());
                    balance.putExtra("tiXianNumber", entrty.getWithdrawalNum());
                    if (getActivity() != null) {
                        getActivity().startActivity(balance);
                    }
                } else {
                    return;
                }
                break;
            case R.id.mine_my_honb:
                // Needs a non-empty red packet count, which is passed on to the manage screen;
                // otherwise the tap is ignored.
                if (entrty != null && entrty.numCount != null && !TextUtils.isEmpty(entrty.numCount.hbNum)) {
                    StatService.onEvent(getContext(), "AndroidMineMyRedPocketManage", "success");
                    Intent intentRedPacket = new Intent(getActivity(), NewRedPacketManageActivity.class);
                    intentRedPacket.putExtra("hbNum", entrty.numCount.hbNum);
                    startActivity(intentRedPacket);
                } else {
                    return;
                }
                break;
            case R.id.tv_signIn:    //签到
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent sign = new Intent();
                sign.setClass(getContext(), SignInActivity.class);
                startActivity(sign);
                break;
            case R.id.mine_my_integral:     //积分明细
                // Points detail opens only when the record carries VIP info.
                if (entrty == null || entrty.vipInfoBean == null) {
                    return;
                }
                startActivity(new Intent(getActivity(), IntegralDetailActivity.class));
                break;
            case R.id.iv_setting:
                StatService.onEvent(getContext(), "AndroidMineSetting", "success");
                Intent settingIntent = new Intent(getActivity(), SettingActivity.class);
                startActivity(settingIntent);
                break;
            case R.id.tv_lv:
                // After the fast-double-click guard, opens the member club page from
                // Api.GET_VIP_USER_CLUB in a web view.
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (islogined) {
                    //跳转会员信息h5
                    Intent intentt = new Intent();
                    intentt.setClass(getContext(), WebViewUrlActivity.class);
                    intentt.putExtra("title", "会员俱乐部");
                    intentt.putExtra("url", Api.GET_VIP_USER_CLUB);
                    startActivity(intentt);
                } else {
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    OuatchConfig.getInstance().selectOuatch(getActivity());
                    if (getActivity() != null) {
                        getActivity().startActivity(null);
                    }
                }
                break;
            case R.id.tv_vip:
                // Opens the VIP screen only when the stored VIP day value is empty or "-1"; any
                // other stored value makes the tap do nothing.
                String vip_date = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_jkx_vip_day", "");
                if (MatcherUtils.isEmpty(vip_date) || "-1".equals(vip_date)) {
                    startActivity(MineVipActivity.class);
                }
                break;
            case R.id.tv_switchtitle:
                // Posts a MessageEventBean named "switch" with value 1 on DFBus; this fragment has
                // no handler for that bean.
                DFBus.getInstance().post(new MessageEventBean("switch", 1));
                break;
        }
    }

    /**
     * Re-renders whenever a UserInfo event is posted, on the main thread because renderInitUI
     * touches views. The event itself is not read; the state comes from preferences and UserComm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfo event) {
        renderInitUI();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rendering again on every resume picks up changes to login or profile made on other
        // screens.
        renderInitUI();
    }

    /**
     * Slide state of the VIP panel. It starts true and every startCXKAnimator call flips it, so it
     * stays correct only while all toggles go through that method.
     */
    boolean cxkExpanded = true;

    private void renderInitUI() {
        // The logged-in rendering needs both the login flag and a non-null record, so a set flag
        // with no cached record still renders logged out.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        entrty = UserComm.getUserInfo();
        if (!islogin || entrty == null) {
            renderUnLoginUI();
        } else {
            renderLoginStateUI();
        }
    }

    private void renderLoginStateUI() {
        // portrait_user serves as both the placeholder and the error image for the avatar.
        DFImage.getInstance().display(mineMyhead, entrty.getJkxLl(), R.mipmap.portrait_user, R.mipmap.portrait_user);
        mineMynicname.setText(entrty.getJkxUsername());
        mineMyamount.setText(entrty.getJkxUsermoney());
        //这是红包

        if (entrty.numCount != null) {
            // The red dot is shown for any non-empty count other than "0". When numCount itself is
            // null, the count and the dot keep their previous state.
            if (!TextUtils.isEmpty(entrty.numCount.hbNum)) {
                tv_count_hb.setText(entrty.numCount.hbNum);
                if (!"0".equals(entrty.numCount.hbNum)) {
                    v_redpkgnotice.setVisibility(View.VISIBLE);
                } else {
                    v_redpkgnotice.setVisibility(View.GONE);
                }
            } else {
                v_redpkgnotice.setVisibility(View.GONE);
            }
        }
        if (entrty.vipInfoBean != null) {
            // is_sign 0 shows the sign-in label at full alpha. Any other value shows the signed-in
            // label at alpha 178, about 70% of 255.
            tv_integral_num.setText(entrty.vipInfoBean.score + "");
            if (entrty.vipInfoBean.is_sign == 0) {
                tv_signIn.setText("签到");
                tv_signIn.getBackground().setAlpha(255);
            } else {
                tv_signIn.setText("已签到");
                tv_signIn.getBackground().setAlpha(178);
            }
        }
        //这是超凡卡
        saleLevel = entrty.getBuyLevel();//等级
        boolean isshowluck = ((int) SharedPreferencesUtils.getParam("spnameuser", "luck_switch", 0)) == 1;//乐享免
        boolean isshowcard = ((int) SharedPreferencesUtils.getParam("spnameuser", "card_switch", 0)) == 1;//超凡卡
        // cardStatus 1 shows the panel as active VIP, cardStatus 0 with card_switch on shows the
        // offer to open it, and anything else hides the panel. ll_down's top margin follows:
        // dp_m_45 while the panel shows and dp_m_87 when it is hidden.
        if (entrty.getCardStatus() == 1) {//用户凡卡开通
            rl_cxk_content.setVisibility(View.VISIBLE);
            tv_whether_cxk.setText("至尊VIP");
            ll_open_cxk.setVisibility(View.GONE);
            ll_cxk_narration.setVisibility(View.VISIBLE);
            tv_cxk_content.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams mPm = (LinearLayout.LayoutParams) ll_down.getLayoutParams();
            mPm.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_m_45);
            ll_down.setLayoutParams(mPm);
        } else {
            if (isshowcard && entrty.getCardStatus() == 0) {
                rl_cxk_content.setVisibility(View.VISIBLE);
                tv_whether_cxk.setText("开通至尊VIP");
                ll_open_cxk.setVisibility(View.VISIBLE);
                ll_cxk_narration.setVisibility(View.GONE);
                tv_cxk_content.setVisibility(View.VISIBLE);
                tv_cxk_dec.setText("开通至尊VIP，立享8大权益");

                LinearLayout.LayoutParams mPm = (LinearLayout.LayoutParams) ll_down.getLayoutParams();
                mPm.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_m_45);
                ll_down.setLayoutParams(mPm);
            } else {
                rl_cxk_content.setVisibility(View.GONE);
                LinearLayout.LayoutParams mPm = (LinearLayout.LayoutParams) ll_down.getLayoutParams();
                mPm.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_m_87);
                ll_down.setLayoutParams(mPm);
            }
        }

        //这是服务
        if (funslist2.size() > 0) {
            // The 2012 entry is one slot whose label, icon and target change with the account. It
            // is found by code, appended when missing and rewritten in place otherwise, so
            // repeated renders never add a second one.
            int postiionSh = isConstanins("2012");
            // isFx must be a numeric string past the empty check; an empty value leaves the entry as is.
            if (TextUtils.isEmpty(entrty.getIsFx())) {
                // 分销标识为空时不改动该入口
            } else if (Integer.valueOf(entrty.getIsFx()) == 1) {
                if (postiionSh == -1) {
                    funslist2.add(new MineFunBean("分销商续费", "2012", R.mipmap.icon_mine_sh_t, 0, false));
                    postiionSh = isConstanins("2012");
                } else {
                    funslist2.get(postiionSh).data = "2012";
                    funslist2.get(postiionSh).name = "分销商续费";
                    funslist2.get(postiionSh).icon_id = R.mipmap.icon_mine_sh_t;
                    funslist2.get(postiionSh).msgcount = 0;
                }
                // The sign marker is recomputed only when distributor info is present; otherwise
                // it keeps whatever the slot had. Example: left_day 12 sets it and 45 clears it.
                if (entrty.getFenxiaoBean() != null) {
                    leftDay = entrty.getFenxiaoBean().getLeft_day();
                    if (leftDay <= 30) {
                        funslist2.get(postiionSh).sign = true;
                    } else {
                        funslist2.get(postiionSh).sign = false;
                    }
                }
            } else {
                // Rewriting the slot as account upgrade also clears the sign marker, which an
                // earlier render may have set for a renew entry.
                if (entrty.getJkxUserdj() == 0) {
                    if (postiionSh == -1) {
                        funslist2.add(new MineFunBean("账号升级", "2012", R.mipmap.icon_identity_upgrade_t, 0, false));
                        postiionSh = isConstanins("2012");
                    } else {
                        funslist2.get(postiionSh).data = "2012";
                        funslist2.get(postiionSh).name = "账号升级";
                        funslist2.get(postiionSh).icon_id = R.mipmap.icon_identity_upgrade_t;
                        funslist2.get(postiionSh).msgcount = 0;
                        funslist2.get(postiionSh).sign = false;
                    }
                } else if (entrty.getJkxUserdj() == 1 && Integer.valueOf(entrty.getIsFx()) == 0) {
                    if (postiionSh == -1) {
                        funslist2.add(new MineFunBean("商户续费", "2012", R.mipmap.icon_mine_sh_t, 0, false));
                        postiionSh = isConstanins("2012");
                    } else {
                        funslist2.get(postiionSh).data = "2012";
                        funslist2.get(postiionSh).name = "商户续费";
                        funslist2.get(postiionSh).icon_id = R.mipmap.icon_mine_sh_t;
                        funslist2.get(postiionSh).msgcount = 0;
                    }
                    if (!TextUtils.isEmpty(entrty.getShRemainDays())) {
                        shRemainDays = Integer.valueOf(entrty.getShRemainDays());
                        if (shRemainDays <= 30) {
                            funslist2.get(postiionSh).sign = true;
                        } else {
                            funslist2.get(postiionSh).sign = false;
                        }
                    }
                }
            }

            // The appeal entry is appended once, when the record's close value is 1, and later
            // renders never remove it.
            int postiionSs = isConstanins("2013");
            if (postiionSs == -1 && entrty.close == 1) {
                funslist2.add(new MineFunBean("申诉", "2013", R.mipmap.icon_mine_ss, 0, false));
            }

            // The stored unread message count is written onto index 0 before the notify, so the
            // badge and the changes to the entries appear in one refresh.
            funslist2.get(0).msgcount = (int) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_read_num", 0);
            adapter2.notifyDataSetChanged();

            //广告
            Integer networkStatus = (Integer) SharedPreferencesUtils.getParam("spnameuser", "appmineadswitch", 0);
            if (networkStatus == 1) {
                //开启状态
                iv_mine_ad.setVisibility(View.VISIBLE);
                String appmineadimage = (String) SharedPreferencesUtils.getParam("spnameuser", "appmineadimage", "");
                String appmineadtitle = (String) SharedPreferencesUtils.getParam("spnameuser", "appmineadtitle", "");
                String appmineadtourl = (String) SharedPreferencesUtils.getParam("spnameuser", "appmineadtourl", "");
                if (!TextUtils.isEmpty(appmineadimage) && !appmineadimage.startsWith("http")) {
                    appmineadimage = "http:" + appmineadimage;
                }
                Glide.with(getContext())
                        .load(appmineadimage).into(iv_mine_ad);
                // When an upgrade is pending and version info exists, a click offers
                // MainActivity's update dialog first; otherwise it opens the ad target in a web
                // view with the stored title.
                iv_mine_ad.setOnClickListener(v -> {
                    if (MainActivity.instances != null && MainActivity.instances.isNeedUpGrade && MainActivity.appVersionBean != null) {
                        MainActivity.instances.showUpdateDialog();
                    } else {
                        //跳转h5界面
                        Intent intentt = new Intent();
                        intentt.setClass(mContext, WebViewUrlActivity.class);
                        intentt.putExtra("title", appmineadtitle);
                        intentt.putExtra("url", appmineadtourl);
                        startActivity(intentt);
                    }
                });
            }
            // Level label: an empty value or "无" shows "LV: 1", and anything else is shown as it
            // is after "LV: ".
            buyLevelMath = entrty.buyLevelMath;
            //等级
            if (!TextUtils.isEmpty(buyLevelMath) && !buyLevelMath.equals("无")) {
                tvLv.setText("LV: " + buyLevelMath);
            } else {
                tvLv.setText("LV: 1");
            }
        }
    }

    private int isConstanins(String data) {
        // Linear search of funslist2 by code: returns the first index whose data equals the code,
        // or -1 when there is none or the list is empty. equals is called on each entry's data, so
        // none may be null. Example: after initFuns without 2009, isConstanins("2008") returns 6.
        if (funslist2 == null || funslist2.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < funslist2.size(); i++) {
            if (funslist2.get(i).data.equals(data)) {
                return i;
            }
        }
        return -1;
    }

    private void renderUnLoginUI() {
        // Clears the header and hides the VIP panel, the red dot and the ad. The service grid
        // keeps any 2012 or 2013 entries added while logged in, and only the message badge at
        // index 0 is set to 0.
        DFImage.getInstance().display(mineMyhead, R.mipmap.portrait_user);
        mineMynicname.setText("登录 / 注册");
        mineMyamount.setText("");
        tv_count_hb.setText("");
        tv_integral_num.setText("");
        tv_signIn.setText("签到");
        v_redpkgnotice.setVisibility(View.GONE);
        rl_cxk_content.setVisibility(View.GONE);
        iv_mine_ad.setVisibility(View.GONE);//广告
        tvLv.setText("LV: 0");//等级
        funslist2.get(0).msgcount = 0;
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        // Presenter callbacks use the base fragment's loading indicator and toast.
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showLoadFailMsg(int status, String message) {
        showToastMsg(message);
    }

    @Override
    public void verifyRealNameSuccess() {
        // A passed real-name check goes straight to the release screen.
        gotoRelease();
    }

    @Override
    public void verifyRealNameFail(int status, String message, int type) {
        // Each status value picks a dialog. The first passes no first listener and binds an ID
        // card from the second; the next proceeds to release from the first and binds from the
        // second; the last shows a plain notice for type 0 and otherwise offers editing of the
        // binding. Any other status shows nothing.
        if (status == 20181220) {
            DialogUtils.realNameDialog(getFragmentManager(), "", message, "取消", "去实名", null, view -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                // The intent is built on the application context with NEW_TASK and started through
                // the fragment.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (status == 20181221) {
            DialogUtils.realNameDialog(getFragmentManager(), "", message, "取消", "去实名",
                    view -> gotoRelease(), view -> {
                        Intent intent = new Intent();
                        intent.setClass(App._context, BindIDcardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    });
        } else if (status == 20181222) {
            if (type == 0) {
                DialogUtils.msgNotice3SingleDialog(getFragmentManager(), message);
            } else {
                DialogUtils.realNameDialog(getFragmentManager(), "", message, "取消", "前往修改", null, view -> {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                });
            }
        }
    }

    //根据本地保存的防沉迷状态判断是否需要实名认证

    private void decisionRealName() {
        // Same dialog choices as verifyRealNameFail, but the status and message come from
        // preferences and there is no type split. Any other status, including the default 0, goes
        // straight to release.
        int status = (int) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_status", 0);
        String message = (String) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_message", "");
        if (status == 20181220) {
            DialogUtils.realNameDialog(getFragmentManager(), "", message, "取消", "去实名", null, view -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (status == 20181221) {
            DialogUtils.realNameDialog(getFragmentManager(), "", message, "取消", "去实名",
                    view -> gotoRelease(), view -> {
                        Intent intent = new Intent();
                        intent.setClass(App._context, BindIDcardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    });
        } else if (status == 20181222) {
            DialogUtils.realNameDialog(getFragmentManager(), "", message, "取消", "前往修改", null, view -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else {
            gotoRelease();
        }
    }

    private void gotoRelease() {
        // Logs the release event before opening ReleaseActivity; both the success path and the
        // proceed option of the dialogs use it.
        StatService.onEvent(getContext(), "AndroidMineReleaseGame", "success");
        startActivity(ReleaseActivity.class);
    }

    @Override
    public VerifyRealNamePresenter createPresenter() {
        // The presenter holds this fragment as its view, so its results come back through the
        // callbacks above.
        return new VerifyRealNamePresenter(this);
    }

    private void startCXKAnimator(int duration) {
        // Cancelling first stops an unfinished slide so that two animators never drive
        // translationY at once; the new one starts from where the old one stopped.
        if (cxkAnimator != null) {
            cxkAnimator.cancel();
        }
        LinearLayout.LayoutParams mPm = (LinearLayout.LayoutParams) ll_down.getLayoutParams();
        int topMargin = mPm.topMargin;
        int go = 0;
        // When expanded, the target cancels out the top margin. Otherwise it is minus dp_45 minus
        // the margin, so an animator with a single value moves from the current translation to it.
        // Example: a margin of -90px gives 90 when expanded, and collapsed with dp_45 at 90px
        // gives -90 - (-90) = 0.
        if (cxkExpanded) {//收起
            go = -topMargin;
        } else {
            //未打开
            go = -getResources().getDimensionPixelSize(R.dimen.dp_45) - topMargin;
        }
        cxkAnimator = ObjectAnimator.ofFloat(ll_down, "translationY", go)
                .setDuration(duration);
        cxkAnimator.start();
        // The flag flips when the slide starts rather than when it ends, so a tap during the
        // animation reverses its direction.
        cxkExpanded = !cxkExpanded;
    }
}
