/*
 * Shows one rental order's detail screen. onResume asks OrderDetailPresenter for the order, and
 * showOrderDetail stores the reply in orderDetail before running bindOrderInfo and bindOrderView,
 * which switch many sections on and off by order status, login mode (shfs) and client platform
 * (clientFlag). Later presenter callbacks add game info, help text, recommendation pages and
 * complaint or freeze-release results, and all of them read the same orderDetail field. The
 * start-game path either opens AutoLoginActivity directly or installs the game into VirtualEnv
 * behind a paced progress dialog, with timers and messageHandler coordinating through
 * installChecked. The freeze-release path reports to the server, polls for a result, and ends in
 * showError on success or showWarning on failure.
 */
package com.callenix.zuhaowan.ui.order.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.autologin.AutoLoginActivity;
import com.callenix.autologin.CodeApi;
import com.callenix.autologin.FactoryGameInfo;
import com.callenix.autologin.orderstatus.contract.InstallContract;
import com.callenix.autologin.orderstatus.presenter.InstallPresenter;
import com.callenix.autologin.utils.AutoLoginUtils;
import com.callenix.autologin.utils.MyCountDownTimer;
import com.callenix.autologin.utils.RC4;
import com.callenix.library.DFImage;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.vm.core.VirtualEnv;
import com.callenix.vm.start.models.AppData;
import com.callenix.vm.start.models.InstallResult;
import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.AccountRecommAdapter;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.bean.AutoLoginHelpBean;
import com.callenix.zuhaowan.bean.CanComplainBean;
import com.callenix.zuhaowan.bean.GameInfo;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.activitys.view.SplitRedActivity;
import com.callenix.zuhaowan.ui.chat.ChatActivity;
import com.callenix.zuhaowan.ui.login.view.ScanLoginActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.order.contract.OrderDetailContract;
import com.callenix.zuhaowan.ui.order.presenter.OrderDetailPresenter;
import com.callenix.zuhaowan.ui.placeorder.view.ReletOrderActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.EvaluateOrderActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.MoreProcessInfoActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.JustifyTextView;
import com.callenix.zuhaowan.utils.MathUtils;
import com.callenix.zuhaowan.utils.ResponseParser;
import com.callenix.zuhaowan.utils.SpUtil;
import com.callenix.zuhaowan.utils.ZhugeTracker;
import com.callenix.zuhaowan.utils.applistener.AppListenerReceiver;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.callenix.zuhaowan.widget.numberprogressbar.NumberProgressBar;
import com.callenix.zuhaowan.widget.numberprogressbar.OnProgressBarListener;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareTextMedia;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the view for two presenters: the OrderDetailPresenter from createPresenter and an
 * InstallPresenter built in initViews for VirtualEnv installs. It is also the click listener for
 * every view wired in initViews and for the buttons in the share popup, so onClick's switch on
 * view id is the single entry point for those taps.
 */
public class NewOrderDetailActivity extends VMVPActivity<OrderDetailPresenter> implements View.OnClickListener, InstallContract.View, OrderDetailContract.View2 {
    private ImageView platformIcon;
    private TextView shareModeText;
    private TextView timeLengthText;
    private TextView startTimeText;
    private TextView startDateText;
    private TextView endTimeText;
    private TextView endDateText;
    private FrameLayout accountMaskFrame;
    private FrameLayout pwdMaskFrame;
    private LinearLayout refundLayout;
    private LinearLayout tsMoreLayout;
    private LinearLayout appraiseLayout;
    private LinearLayout bottomStatusLayout;
    private TextView refundText;
    private TextView refundTypeText;
    private LinearLayout scanCodeLayout;
    private TextView copyAccountText;
    private TextView copyPwdText;
    private TextView copySecondPwdText;
    private ImageView problemImage;
    private RecyclerView reletRecycler;
    private ReletTimeAdapter reletTimeAdapter;
    private LinearLayout activityLayout;
    private TextView remark1Text;
    private TextView remark2Text;
    private TextView actIdText;
    private RecyclerView maylikeRecycler;
    private NestedScrollView scrollView;
    private LinearLayout noMoreLayout;
    private TextView warnText;
    private LinearLayout cxkTipsLayout;
    private LinearLayout cxkLayout;
    private ImageView discountImage;
    /**
     * Read from the private "spnameuser" preferences on every onResume. showOrderDetail shows the
     * card tips (in-progress orders) or the card layout (completed orders) only when all three of
     * these values equal 1.
     */
    private int cardSwitch;
    private int luckSwitch;
    private int cardStatus;
    private LinearLayout reorder1Layout;
    private LinearLayout reorder2Layout;
    private LinearLayout reorder3Layout;
    private LinearLayout scanLoginLayout;
    private TextView accountTypeText;
    private LinearLayout accountRowLayout;
    private TextView evaluateText;
    private LinearLayout evaluateTimeLayout;
    private TextView evaluateTimeText;
    private LinearLayout goodEvaluateLayout;
    private TextView goodEvaluateText;
    private LinearLayout goodEvaluateTimeLayout;
    private TextView goodEvaluateTimeText;
    private LinearLayout startGameLayout;
    private NumberProgressBar installProgressBar;
    private NumberProgressBar unlockProgressBar;
    private Timer installTimer;
    private Timer unlockTimer;
    private Dialog installDialog;
    private Dialog unlockDialog;
    private TextView jcdjText;
    private ImageView jcdjHelpImage;
    private TextDrawable helpDrawable;
    private JustifyTextView helpContentText;
    private TextView loginGuideText;
    /**
     * Help image URLs filled by showList. They are passed as the "listPic" extra when the login
     * tutorial link is tapped, so the tutorial gets whatever arrived last for this game.
     */
    private List<String> picList;
    private LinearLayout jcdjLayout;
    private ImageView unlockLoadingImage;
    private AnimationDrawable installAnim;
    private AnimationDrawable unlockAnim;
    private TextDrawable passDrawable;
    private TextView accountUpText;
    private TextView accountMatchText;
    private TextView accountInsureText;
    private TextView quickLoginText;
    private TextView haoTopText;
    private LinearLayout maylikeLayout;
    private AccountRecommAdapter recommAdapter;
    private LinearLayout helpLinkLayout;
    /**
     * Read fresh from preferences on each reload in onResume and then reused by every later
     * request in this class, including the cancel, complaint, unlock-report and recommendation
     * calls.
     */
    private String token;
    private String orderId;
    /**
     * Null until the first showOrderDetail call. Nearly every click handler, the countdown task
     * and the adapters read it, so they rely on the order having loaded before the user can reach
     * them.
     */
    private OrderDetailBean orderDetail;
    private String shareText;
    private ShareTextMedia shareMedia;
    private GameInfo gameInfo;
    /**
     * When false, onResume skips reloading the order. loginReceiver clears it when the sandbox
     * broadcast arrives, and showError sets it back to true after a successful freeze release.
     * showGameInfo also needs it true before it shows the start button for orders without a server
     * tool list.
     */
    boolean refreshOnResume = true;
    /**
     * Stall points for the two fake progress bars. Each dialog replaces its value with a random
     * number from 86 to 95, and the bar creeps no further than that until the matching flag
     * (installChecked or unlockDone) is set.
     */
    int installTargetProgress=100;
    int unlockTargetProgress=100;
    /**
     * Checked one by one in checkPermissions before startAutoLogin. Any that are not granted are
     * requested together with request code 1, which onRequestPermissionsResult matches.
     */
    String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    List<String> missingPermissions = new ArrayList<>();
    /**
     * Shared key for RC4 in openComplaint: it encrypts the complaint-eligibility query and
     * decrypts the server's reply.
     */
    private String rc4Key = "RC4_KEY_PLACEHOLDER";

    /**
     * Set to true in InstallTask.onPostExecute once an install attempt has finished, whether or
     * not it succeeded.
     */
    private boolean installAttempted = false;
    /**
     * Turned off when the user opens the login tutorial. After that, bindOrderView stops
     * requesting game info on reloads, so showGameInfo is no longer called and the start button
     * keeps its last state.
     */
    private boolean canAutoLogin = true;
    /**
     * Stays 0 until showError records a successful release by setting it to 1. The poll timer's
     * onFinish shows the timeout dialog only while it is still 0.
     */
    private int unlockResult = 0;
    /**
     * Set by MSG_CHECK_OK once the game and QQ are confirmed installed in the sandbox. It lets the
     * install bar pass its random stall point and reach 100, which in turn triggers
     * MSG_INSTALL_DONE.
     */
    private boolean installChecked = false;
    /**
     * Set by showError. Once true, the unlock progress bar advances one step on every tick instead
     * of stalling at unlockTargetProgress.
     */
    private boolean unlockDone = false;
    private List<OrderDetailBean.ZuJinDetailBean> zuJinList = new ArrayList<>();
    private RecyclerView zuJinRecycler;
    private ZuJinAdapter zuJinAdapter;
    private LinearLayout commentLayout;
    private TextView commentText;
    private TextView redPacketButton;
    private LinearLayout cancelLayout;
    private EditText orderIdEdit;
    private LinearLayout goodsInfoLayout;

    private ImageView homeListImage;
    private TextView timeDownText;
    private ImageView gameTypeImage;
    private TextView introduceText;
    private LinearLayout priceLayout;
    private TextView amountText;
    private TextView rentTimeText;
    private TextView depositText;
    private TextView gameZoneText;
    private TextView gameServiceText;
    private LinearLayout topPriceLayout;
    private LinearLayout rentalLayout;
    private TextView rentalText;
    private LinearLayout pledgeLayout;
    private TextView saveText;
    private LinearLayout redPageLayout;
    private TextView redPacketAmountText;
    private LinearLayout totalPriceLayout;
    private TextView payAmountText;
    private LinearLayout accountLayout2;
    private TextView accountText2;
    private LinearLayout jsmLayout;
    private TextView unlockCodeText;
    private TextView sendToText;
    private LinearLayout evaluateLayout;
    private TextView jsmText;
    private TextView startTimerText;
    private TextView endTimerText;
    private TextView orderStimerText;
    /**
     * Polls the server for the freeze-release result. It is cancelled on success, on failure, when
     * a new poll starts and in onDestroy, so at most one poll chain runs at a time.
     */
    private MyCountDownTimer unlockPollTimer;
    private PopupWindow sharePopup;
    /**
     * Watches the sandbox for both installs during an InstallTask run and reports the outcome
     * through messageHandler.
     */
    private MyCountDownTimer installCheckTimer;

    private LinearLayout secondPwdLayout;
    private TextView secondPwdText;
    private LinearLayout complaintCancelLayout;
    //投诉
    private LinearLayout tsMsgLayout;
    private TextView orderPwdText;
    private View dividerLine;
    private LinearLayout orderPwdLayout;
    private LinearLayout callMasterLayout;

    @Override
    protected OrderDetailPresenter createPresenter() {
        // Delegates to newPresenter, so a subclass can supply its own presenter by overriding that
        // one method.
        return newPresenter();
    }

    /**
     * 上报解锁
     * 303=解除冻结按钮， 304=收到 _VA_accerraction 广播
     */
    private void reportUnlockSource(String source) {
        // Sends the order id, the source code and the token to setAutoInsertUrl through postDjAcc.
        // A successful report is expected to arrive in showMessage, which opens the unlock dialog
        // and starts polling with the returned id. This method needs orderDetail to be loaded.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderDetail.id);
        params.put("source", source);
        params.put("token", token);
        getPresenter().postDjAcc(ApiUrls.setAutoInsertUrl, params);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
    }



    /**
     * 返回 dividend / divisor 的百分比
     * @param scale  保留几位小数
     */
    public static double divideAsPercent(double dividend, double divisor, int scale){
        // 如果精度小于0
        if(scale < 0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // The doubles pass through Double.toString so each BigDecimal holds the short decimal
        // form, such as 0.1, rather than the long binary expansion that new BigDecimal(double)
        // would give.
        BigDecimal dividendValue = new BigDecimal(Double.toString(dividend));
        BigDecimal divisorValue = new BigDecimal(Double.toString(divisor));
        // Rounds the quotient to scale places before multiplying by 100, so scale 2 yields a whole
        // percent. For example, 37/100 gives 0.37 and then 37.00, while 1/3 gives 0.33 and then
        // 33.00. A zero divisor makes BigDecimal.divide throw ArithmeticException.
        double percent = dividendValue.divide(divisorValue, scale, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).doubleValue();
        // 返回计算结果
        return percent;
    }

    @Override
    public boolean isAddTitleBar() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_orderdetail_new;
    }

    @Override
    public void initData() {
        picList = new ArrayList<>();
        // The order id comes only from the "id" extra. If the extra is missing, orderId stays null
        // and is still written to preferences and sent in the detail request.
        orderId = getIntent().getStringExtra("id");
        shareMedia = new ShareTextMedia();

        // Records which order is being viewed and clears the game login mode, package, username,
        // password and guard flag left by an earlier order, so none of those keys still hold
        // another order's values when this one loads.
        SpUtil.putPrivateValue("spnameuser", "spcheckorderstatusid", orderId);
        SpUtil.putPrivateValue("spnameuser", "game_loginway", null);
        SpUtil.putPrivateValue("spnameuser", "game_pkg_name", null);
        SpUtil.putPrivateValue("spnameuser", "game_username", null);
        SpUtil.putPrivateValue("spnameuser", "game_password", null);
        SpUtil.putPrivateValue("spnameuser", "order_is_guard", false);
    }

    @Override
    protected void onResume() {
        try {
            // onResume doubles as the reload entry point: onOrderCanceled, showStatus and
            // countdownTask call it directly to refetch the order, and each such call also runs
            // super.onResume again.
            if (refreshOnResume) {
                token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", token);
                params.put("orderId", orderId);
                params.put("version", 101);
                if (getPresenter() != null) {
                    // The reply arrives asynchronously in showOrderDetail. The presenter null
                    // check covers a resume that happens before createPresenter has run in the
                    // base class.
                    getPresenter().loadOrderDetailData(params, ApiUrls.orderDetailUrl);
                }
            }
            App.inputindex = 0;
            App.indexqqlog = 0;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // The card switches are read on every resume, whether or not a reload was requested. They
        // only take effect the next time showOrderDetail runs.
        cardSwitch = (int) SpUtil.getPrivateValue("spnameuser", "card_switch", 0);
        luckSwitch = (int) SpUtil.getPrivateValue("spnameuser", "luck_switch", 0);
        cardStatus = (int) SpUtil.getPrivateValue("spnameuser", "card_status", 0);
        // A share popup that is still open when the user returns, for example after sharing to
        // another app, is closed and dropped so a stale popup is not left over the screen.
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
        super.onResume();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("订单详情");
        // The title bar's more button opens the menu popup anchored under the right-hand view. Its
        // items depend on flags that bindOrderView sets, so before the first load they all stay
        // hidden.
        getTitleBar().setRightImage1(R.mipmap.order_detail_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMorePopup(getTitleBar().getRightView());
            }
        });

        // Views are looked up by id once here. Those that take clicks get this activity as their
        // listener and are dispatched by id in onClick.
        commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
        commentText = (TextView) findViewById(R.id.tv_comment);
        redPacketButton = (TextView) findViewById(R.id.tv_redpacket);
        cancelLayout = (LinearLayout) findViewById(R.id.ll_order_cancel);
        orderIdEdit = (EditText) findViewById(R.id.tv_detail_orderid);
        goodsInfoLayout = (LinearLayout) findViewById(R.id.ll_goods_info);
        homeListImage = (ImageView) findViewById(R.id.iv_home_list);
        timeDownText = (TextView) findViewById(R.id.ll_time_xiax);
        gameTypeImage = (ImageView) findViewById(R.id.rent_item_gametype);
        introduceText = (TextView) findViewById(R.id.tv_rent_introduce);
        priceLayout = (LinearLayout) findViewById(R.id.ll_pirce);
        amountText = (TextView) findViewById(R.id.tv_rent_item_amount);
        rentTimeText = (TextView) findViewById(R.id.rent_item_zutime);
        depositText = (TextView) findViewById(R.id.rent_item_isyajin);
        gameZoneText = (TextView) findViewById(R.id.rent_item_gamequ);
        gameServiceText = (TextView) findViewById(R.id.rent_item_gameservice);
        topPriceLayout = (LinearLayout) findViewById(R.id.ll_top_price);
        rentalLayout = (LinearLayout) findViewById(R.id.rl_order_rental);
        rentalText = (TextView) findViewById(R.id.tv_order_rental);
        pledgeLayout = (LinearLayout) findViewById(R.id.rl_order_pledge);
        saveText = (TextView) findViewById(R.id.orderdetail_ordersave);
        redPageLayout = (LinearLayout) findViewById(R.id.rl_red_page);
        redPacketAmountText = (TextView) findViewById(R.id.orderdetail_ishongb);
        totalPriceLayout = (LinearLayout) findViewById(R.id.rl_total_price);
        payAmountText = (TextView) findViewById(R.id.orderdetail_payamount);
        accountLayout2 = (LinearLayout) findViewById(R.id.ll_orderzh);
        accountText2 = (TextView) findViewById(R.id.tv_order_zh);
        jsmLayout = (LinearLayout) findViewById(R.id.leaseorder_item_jsmrel);
        unlockCodeText = (TextView) findViewById(R.id.tv_order_unlock_code);
        sendToText = (TextView) findViewById(R.id.tv_send_to);
        evaluateLayout = (LinearLayout) findViewById(R.id.ll_evaluate);
        evaluateText = (TextView) findViewById(R.id.tv_evaluate);
        evaluateTimeLayout = (LinearLayout) findViewById(R.id.ll_evaluate_time);
        evaluateTimeText = (TextView) findViewById(R.id.tv_evaluate_time);
        goodEvaluateLayout = (LinearLayout) findViewById(R.id.ll_hao_evaluate);
        goodEvaluateText = (TextView) findViewById(R.id.tv_hao_evaluate);
        goodEvaluateTimeLayout = (LinearLayout) findViewById(R.id.ll_hao_evaluate_time);
        goodEvaluateTimeText = (TextView) findViewById(R.id.tv_hao_evaluate_time);
        startGameLayout = (LinearLayout) findViewById(R.id.ll_startgame);


        jcdjText = (TextView) findViewById(R.id.tv_order_jcdj);
        jcdjHelpImage = (ImageView) findViewById(R.id.img_jcdj_help);
        helpDrawable = (TextDrawable) findViewById(R.id.detail_help);
        helpContentText = (JustifyTextView) findViewById(R.id.detail_helpconten);
        loginGuideText = (TextView) findViewById(R.id.tv_detail_shliudh);
        jcdjLayout = (LinearLayout) findViewById(R.id.ll_jcdj);
        passDrawable = (TextDrawable) findViewById(R.id.td_passdjac);

        jsmText = (TextView) findViewById(R.id.tv_jsm);
        startTimerText = (TextView) findViewById(R.id.tv_stimer);
        endTimerText = (TextView) findViewById(R.id.tv_etimer);
        orderStimerText = (TextView) findViewById(R.id.tv_order_stimer);
        helpLinkLayout = (LinearLayout) findViewById(R.id.detail_shhelplin);
        quickLoginText = (TextView) findViewById(R.id.iv_homepage_kuai);
        haoTopText = (TextView) findViewById(R.id.iv_account_ding);
        secondPwdLayout = (LinearLayout) findViewById(R.id.ll_second_pwd);
        secondPwdText = (TextView) findViewById(R.id.tv_second_pwd);

        complaintCancelLayout = (LinearLayout) findViewById(R.id.ll_complaint_cancel);
        complaintCancelLayout.setOnClickListener(this);
        goodsInfoLayout.setOnClickListener(this);
        jcdjLayout.setOnClickListener(this);
        sendToText.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        commentText.setOnClickListener(this);
        redPacketButton.setOnClickListener(this);
        startGameLayout.setOnClickListener(this);

        jcdjHelpImage.setOnClickListener(this);
        loginGuideText.setOnClickListener(this);

        zuJinRecycler = (RecyclerView) findViewById(R.id.rv_zj_detail);
        // Only the layout manager is set here. A new ZuJinAdapter is attached every time
        // showOrderDetail receives an order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        zuJinRecycler.setLayoutManager(linearLayoutManager);


        //订单详情输入框一开始不自动弹出软键盘
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        tsMsgLayout = (LinearLayout) findViewById(R.id.ll_ts_msg);
        orderPwdText = (TextView) findViewById(R.id.tv_order_pwd);
        dividerLine = (View) findViewById(R.id.line);
        orderPwdLayout = (LinearLayout) findViewById(R.id.ll_order_pwd);
        callMasterLayout = (LinearLayout) findViewById(R.id.ll_call_master);

        platformIcon = (ImageView) findViewById(R.id.sh_pt);
        shareModeText = (TextView) findViewById(R.id.sh_fs);
        startTimeText = (TextView) findViewById(R.id.tv_st_time);
        startDateText = (TextView) findViewById(R.id.tv_st_date);
        timeLengthText = (TextView) findViewById(R.id.tv_sc);
        endTimeText = (TextView) findViewById(R.id.tv_ed_time);
        endDateText = (TextView) findViewById(R.id.tv_ed_data);
        orderTimeLayout = (LinearLayout) findViewById(R.id.ll_order_time);
        countdownText = (TextView) findViewById(R.id.tv_djs);

        accountMaskFrame = (FrameLayout) findViewById(R.id.ff_zh_fz);
        pwdMaskFrame = (FrameLayout) findViewById(R.id.ff_mm_fz);
        refundLayout = (LinearLayout) findViewById(R.id.ll_returnMoney);
        tsMoreLayout = (LinearLayout) findViewById(R.id.ll_ts_more);
        tsMoreLayout.setOnClickListener(this);
        appraiseLayout = (LinearLayout) findViewById(R.id.ll_pj_content);
        bottomStatusLayout = (LinearLayout) findViewById(R.id.ll_bottom_status);
        activityLayout = (LinearLayout) findViewById(R.id.ll_activity);
        remark1Text = (TextView) findViewById(R.id.tv_remark1);
        remark2Text = (TextView) findViewById(R.id.tv_remark2);
        refundText = (TextView) findViewById(R.id.tv_returnMoney);
        refundTypeText = (TextView) findViewById(R.id.tv_returnType);
        accountRowLayout = (LinearLayout) findViewById(R.id.ll_zh);
        accountTypeText = (TextView) findViewById(R.id.tv_zhType);
        scanCodeLayout = (LinearLayout) findViewById(R.id.ll_scanCode);
        scanCodeLayout.setOnClickListener(this);
        copyAccountText = (TextView) findViewById(R.id.tv_copy_zh);
        copyAccountText.setOnClickListener(this);
        copyPwdText = (TextView) findViewById(R.id.tv_copy_pwd);
        copyPwdText.setOnClickListener(this);
        copySecondPwdText = (TextView) findViewById(R.id.tv_copy_secondpwd);
        copySecondPwdText.setOnClickListener(this);
        unlockCodeText.setOnClickListener(this);
        problemImage = (ImageView) findViewById(R.id.iv_problem);
        problemImage.setOnClickListener(this);
        reletRecycler = (RecyclerView) findViewById(R.id.recycle_relet);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        reletRecycler.setLayoutManager(linearLayoutManager2);

        actIdText = (TextView) findViewById(R.id.tv_actId);
        accountUpText = (TextView) findViewById(R.id.tv_account_shang);
        accountMatchText = (TextView) findViewById(R.id.tv_account_pei);
        accountInsureText = (TextView) findViewById(R.id.tv_account_bao);
        maylikeLayout = (LinearLayout) findViewById(R.id.ll_maylike);
        maylikeRecycler = (RecyclerView) findViewById(R.id.rv_maylike);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        maylikeRecycler.setLayoutManager(linearLayoutManager1);
        maylikeRecycler.setNestedScrollingEnabled(false);
        // The adapter starts out backed by recommList. showRecommend later hands it the reply list
        // directly, and from then on recommList is kept in step with it by hand.
        recommAdapter = new AccountRecommAdapter(R.layout.item_rent_list417, recommList, this);
        maylikeRecycler.setAdapter(recommAdapter);
        recommAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, NewRentDescActivity.class);
                // The position indexes recommList, which showRecommend and showMoreRecommend keep
                // in the same order as the adapter's data, so the tapped row opens the matching
                // account.
                intent.putExtra("id", recommList.get(position).getId());
                startActivity(intent);
            }
        });

        scrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        // Infinite scroll for the recommendation list. Every scroll callback that lands at the
        // bottom increments recommPage, but a request goes out only while the page is below 5, so
        // at most pages 2, 3 and 4 are fetched after the first.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom counts as reached when the content height is no greater than scrollY
                // plus the viewport height. For example, 3000 px of content, a scrollY of 2200 and
                // a height of 800 give 3000 ≤ 3000, which counts as the bottom.
                int contentHeight = v.getChildAt(0).getMeasuredHeight();
                int scrollViewHeight = v.getScrollY()+v.getHeight();
                if (contentHeight <= scrollViewHeight) {//滑到底部
                    recommPage++;
                    if (recommPage < 5) {
                        recommParams.put("page", recommPage);
                        getPresenter().loadLikeDataMore(ApiUrls.recommendListUrl, recommParams);
                    }
                }
            }
        });
        noMoreLayout = (LinearLayout) findViewById(R.id.ll_nomore);
        warnText = (TextView) findViewById(R.id.tv_warn);
        cxkTipsLayout = (LinearLayout) findViewById(R.id.ll_cxkts);
        cxkLayout = (LinearLayout) findViewById(R.id.ll_cxkcj);
        cxkLayout.setOnClickListener(this);
        discountImage = (ImageView) findViewById(R.id.iv_discountSign);
        // Install results come back through installAppSuccess, installQQSuccess and
        // installAppFail, which this activity implements.
        installPresenter = new InstallPresenter(this);
        statusText = (TextView) findViewById(R.id.tv_order_status);
        partingLine = (View) findViewById(R.id.view_parting_line);

        startLayout = (LinearLayout) findViewById(R.id.ll_start);
        startLayout.setOnClickListener(this);
        reorder1Layout = (LinearLayout) findViewById(R.id.ll_reorder1);
        reorder1Layout.setOnClickListener(this);
        reorder2Layout = (LinearLayout) findViewById(R.id.ll_reorder2);
        reorder2Layout.setOnClickListener(this);
        reorder3Layout = (LinearLayout) findViewById(R.id.ll_reorder3);
        reorder3Layout.setOnClickListener(this);
        scanLoginLayout = (LinearLayout) findViewById(R.id.ll_scanCodeLogin);
        scanLoginLayout.setOnClickListener(this);
    }


    /**
     * Created on the main thread, so countdownTask runs there and can update countdownText
     * directly.
     */
    private Handler countdownHandler = new Handler();
    private View partingLine;
    private LinearLayout startLayout;
    private TextView statusText;
    private InstallPresenter installPresenter;
    private LinearLayout orderTimeLayout;
    private TextView countdownText;
    /**
     * Seconds left, taken from the order's remainTime on each load. countdownTask decrements it by
     * one per tick.
     */
    private long remainTime = 0;
    /**
     * A single parameter map reused for every recommendation page. loadRecommendList fills it
     * once, and the scroll listener only replaces the page entry.
     */
    private HashMap<String, Object> recommParams = new HashMap<>();
    private int recommPage = 1;

    private void loadRecommendList(String gid) {
        // The request is keyed by the order's actId, not by the gid argument. It starts from the
        // current recommPage, which is 1 on the first load.
        recommParams.put("hid", orderDetail.actId);
        recommParams.put("page", recommPage);
        recommParams.put("token", token);
        recommParams.put("pageSize", 15);
        getPresenter().loadLikeData(ApiUrls.recommendListUrl, recommParams);
    }

    protected OrderDetailPresenter newPresenter() {
        return new OrderDetailPresenter(this);
    }


    @Override
    public void showLoadingView() {
        showLoading();
    }

    @Override
    public void hideLoadingView() {
        hideLoading();
    }

    @Override
    public void showOrderDetail(OrderDetailBean order) {
        // The loading indicator is hidden even when the order is null. In that case nothing below
        // runs and the screen keeps its previous content.
        hideLoadingView();
        if (order != null) {
            // Stored before any binding because bindOrderInfo, bindOrderView, the adapters and
            // every later callback read this field rather than the argument.
            orderDetail = order;
            HashMap<String, Object> params = new HashMap<>();
            params.put("game_id", orderDetail.gameid);
            // Requests the help pictures and the help text for this game. The results arrive
            // separately in showList and showAutoLoginHelp.
            getPresenter().postPicHelpinfo(ApiUrls.picShsmUrl, params);
            HashMap<String, Object> params2 = new HashMap<>();
            params2.put("game_id", orderDetail.gameid);
            getPresenter().doGetAutologinHelp(params2, ApiUrls.wordShsmUrl);
            // bindOrderInfo fills prices, codes and times first. bindOrderView then sets the
            // visibility of whole sections and may start the game-info request that leads to
            // showGameInfo.
            bindOrderInfo();//初步绑定信息
            bindOrderView();

            // The guard flag is saved to preferences. On the first guarded load, loginReceiver is
            // registered for the _VA_accerraction broadcast; loginReceiverRegistered prevents a
            // second registration and tells onDestroy to unregister it.
            SpUtil.putPrivateValue("spnameuser", "order_is_guard", orderDetail.isGuard == 1);
            if (orderDetail.isGuard == 1 && !loginReceiverRegistered) {
                registerReceiver(loginReceiver, new IntentFilter("_VA_accerraction"));
                loginReceiverRegistered = true;
            }

            // The rent detail list is taken straight from the reply, and a fresh adapter replaces
            // the old one on each load.
            zuJinList = order.zuJinDetailList;
            zuJinAdapter = new ZuJinAdapter(R.layout.item_zujin_detail, zuJinList);
            zuJinRecycler.setAdapter(zuJinAdapter);

            List<OrderDetailBean.TsListBean> orders = orderDetail.tsList;
            // The complaint-progress link shows only when the order has at least one complaint
            // entry. Its click handler then passes the same list to MoreProcessInfoActivity.
            if (orders != null && orders.size() > 0) {
                tsMoreLayout.setVisibility(View.VISIBLE);
            } else {
                tsMoreLayout.setVisibility(View.GONE);
            }

            // orderStatus picks the header text and sections, as the displayed texts show: 0 means
            // in progress or not yet started (told apart by orderStart), 1 under complaint, 2
            // completed, 3 withdrawn and 4 reservation cancelled with a refund. Any other value
            // only hides the order time block.
            if (order.orderStatus == 0) {
                if (order.orderStart == 1) {
                    statusText.setText("订单进行中...");

                    tsMsgLayout.setVisibility(View.VISIBLE);
                    // The card tips need all three preference switches to be 1 and both
                    // getAccount() and cardMoney to be positive. If any one fails, the tips are
                    // hidden.
                    if (cardSwitch == 1 && luckSwitch == 1 && cardStatus == 1) {
                        if (order.getAccount() > 0 && order.cardMoney > 0) {
                            cxkTipsLayout.setVisibility(View.VISIBLE);
                        } else {
                            cxkTipsLayout.setVisibility(View.GONE);
                        }
                    } else {
                        cxkTipsLayout.setVisibility(View.GONE);
                    }
                } else if (order.orderStart == 0) {
                    statusText.setText("预约订单(未开始)...");
                    tsMsgLayout.setVisibility(View.GONE);
                }
                // The countdown restarts on every load. Any pending tick is removed first so
                // repeated loads never run two tick chains, and a new tick is posted only when
                // remainTime is positive.
                remainTime = order.remainTime;
                countdownHandler.removeCallbacks(countdownTask);
                if (remainTime > 0) {
                    countdownHandler.postDelayed(countdownTask, 1000);
                }
                countdownText.setVisibility(View.VISIBLE);
                orderTimeLayout.setVisibility(View.VISIBLE);

                String startTimer = orderDetail.stimer;
                String endTimer = orderDetail.etimer;
                // orderTime is treated as seconds and divided down to whole hours, dropping the
                // remainder: 9000 gives "2小时". A non-numeric value throws NumberFormatException,
                // which the ParseException catch below does not handle.
                int orTime = Integer.valueOf(order.orderTime);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Both stimer and etimer must match "yyyy-MM-dd HH:mm". On a ParseException
                    // the five time texts keep their old values, while the rest of the binding
                    // still runs.
                    Date stime = sdf.parse(startTimer);
                    Date etime = sdf.parse(endTimer);
                    String sTime = sdf2.format(stime);
                    String sData = sdf3.format(stime);
                    String eTime = sdf2.format(etime);
                    String eData = sdf3.format(etime);
                    int hour = orTime / 3600;
                    timeLengthText.setText(hour + "小时");
                    startTimeText.setText(sTime);
                    startDateText.setText(sData);
                    endTimeText.setText(eTime);
                    endDateText.setText(eData);

                } catch (ParseException e) {
                    ThrowableExtension.printStackTrace(e);
                }

            } else if (order.orderStatus == 1) {
                statusText.setText("订单投诉中...");
                countdownText.setVisibility(View.GONE);
                tsMsgLayout.setVisibility(View.GONE);
                orderTimeLayout.setVisibility(View.GONE);
            } else if (order.orderStatus == 2) {
                statusText.setText("订单已完成");

                countdownText.setVisibility(View.GONE);
                tsMsgLayout.setVisibility(View.GONE);
                orderTimeLayout.setVisibility(View.GONE);
                if (cardSwitch == 1 && luckSwitch == 1 && cardStatus == 1) {
                    if (order.getAccount() > 0 && order.cardMoney > 0) {
                        cxkLayout.setVisibility(View.VISIBLE);
                    } else {
                        cxkLayout.setVisibility(View.GONE);
                    }
                } else {
                    cxkLayout.setVisibility(View.GONE);
                }
            } else if (order.orderStatus == 3) {
                statusText.setText("订单已撤单");
                countdownText.setVisibility(View.GONE);
                tsMsgLayout.setVisibility(View.GONE);
                orderTimeLayout.setVisibility(View.GONE);
                accountRowLayout.setVisibility(View.GONE);
                refundLayout.setVisibility(View.GONE);
            } else if (order.orderStatus == 4) {
                statusText.setText("订单已取消预约");
                countdownText.setVisibility(View.VISIBLE);
                tsMsgLayout.setVisibility(View.GONE);
                orderTimeLayout.setVisibility(View.GONE);
                accountRowLayout.setVisibility(View.GONE);
                refundLayout.setVisibility(View.VISIBLE);
                // For a cancelled reservation, countdownText is reused to show the refund message,
                // and the refund row shows the same revertMoney amount.
                countdownText.setText("退款已到账，总金额：" + order.revertMoney + "元");
                refundTypeText.setText("取消预约退款总金额");
                refundText.setText("¥" + order.revertMoney);
            } else {
                orderTimeLayout.setVisibility(View.GONE);
            }
            // Each badge is driven by one order flag: insureId above 0, em above 0, jkxUserdj
            // equal to 1, quick_login_status equal to 1 and hao_top equal to 1.
            if (order.insureId > 0) {
                accountInsureText.setVisibility(View.VISIBLE);
            } else {
                accountInsureText.setVisibility(View.GONE);
            }
            if (order.em > 0) {
                accountMatchText.setVisibility(View.VISIBLE);
            } else {
                accountMatchText.setVisibility(View.GONE);
            }
            if (order.jkxUserdj == 1) {
                accountUpText.setVisibility(View.VISIBLE);
            } else {
                accountUpText.setVisibility(View.GONE);
            }
            if (order.quick_login_status == 1) {
                quickLoginText.setVisibility(View.VISIBLE);
            } else {
                quickLoginText.setVisibility(View.GONE);
            }
            if (order.hao_top == 1) {
                haoTopText.setVisibility(View.VISIBLE);
            } else {
                haoTopText.setVisibility(View.GONE);
            }

            // rentGiveList must not be null. Up to three entries are joined into remark1 with a
            // comma and two spaces; entries from index 3 on are joined into remark2. For example,
            // [a,b,c,d,e] gives "a,  b,  c" and "d,  e".
            List<String> activeList = order.rentGiveList;
            if (activeList.size() > 0) {
                activityLayout.setVisibility(View.VISIBLE);
                String active = "";
                if (activeList.size() <= 3) {
                    for (int i = 0; i < activeList.size(); i++) {
                        if (i == 0) {
                            active = activeList.get(i);
                        } else {
                            active = active + ",  " + activeList.get(i);
                        }
                    }
                    remark1Text.setText(active);
                } else {
                    for (int i = 0; i < 3; i++) {
                        if (i == 0) {
                            active = activeList.get(i);
                        } else {
                            active = active + ",  " + activeList.get(i);
                        }
                    }
                    remark1Text.setText(active);
                    if (activeList.size() > 3) {
                        remark2Text.setVisibility(View.VISIBLE);
                        String active2 = "";
                        for (int i = 3; i < activeList.size(); i++) {
                            if (i == 3) {
                                active2 = activeList.get(i);
                            } else {
                                active2 = active2 + ",  " + activeList.get(i);
                            }
                        }
                        remark2Text.setText(active2);
                    }

                }

            } else {
                activityLayout.setVisibility(View.GONE);
            }

            actIdText.setText(orderDetail.actId);
            HashMap<String, Object> params3 = new HashMap<>();
            params3.put("game_id", orderDetail.gameid);
            // A second help-text request with the same game id. showAutoLoginHelp sets the text
            // each time, so whichever reply arrives last is what stays on screen.
            getPresenter().doGetAutologinHelp(params3, ApiUrls.wordShsmUrl);

            // reletRows must not be null. An empty list hides the renewal rows; otherwise a new
            // ReletTimeAdapter shows one time string per row.
            if (orderDetail.reletRows.size() > 0) {
                reletRecycler.setVisibility(View.VISIBLE);
                reletTimeAdapter = new ReletTimeAdapter(R.layout.item_xuzu_detail, orderDetail.reletRows);
                reletRecycler.setAdapter(reletTimeAdapter);
            } else {
                reletRecycler.setVisibility(View.GONE);
            }
            // Recommendations load only while recommPage is 1 or less, so reloading the order
            // after the user has scrolled further does not reset the appended pages.
            if (recommPage <= 1) {
                loadRecommendList(order.gid);
            }
            // Two game-name substrings each select their own screenshot-evidence warning. Any
            // other game keeps the warning text from the layout.
            if(!TextUtils.isEmpty(this.orderDetail.gameName)){
                if(this.orderDetail.gameName.contains("王者荣耀")){
                    warnText.setText("如果出现被挤号、顶号、账号描述不符、信誉积分不足的情况，请及时截图保存，投诉时需要此截图作为凭证上传");
                }else if(this.orderDetail.gameName.contains("枪战王者")){
                    warnText.setText("如果出现被挤号、顶号、账号描述不符的情况，请及时截图保存，投诉时需要此截图作为凭证上传");
                }
            }


            // For quick-login orders (shfs 3) that are still active, the guide screen opens on
            // every load while the "ksguid" preference is false. This class reads that preference
            // but never writes it.
            if(this.orderDetail.shfs==3){//快速上号首次进入时显示引导
                if(!(boolean) SpUtil.getPrivateValue("spnameuser","ksguid",false) && this.orderDetail.orderStatus==0){
                    Intent mIntent= new Intent(mContext, UpperguidActivity.class);
                    startActivity(mIntent);
                }
            }

        }
    }

    @Override
    public void showGameInfo(GameInfo gameInfo) {
        hideLoadingView();
        this.gameInfo = gameInfo;
        // Runs after bindOrderView asked for autoLoginGamesUrl. Only orders with autoLogin equal
        // to 1 can show the start button here; any other order hides it.
        if (orderDetail.autoLogin == 1) {
            List<String> bundles = new ArrayList<>();
            bundles.add("com.xxnoroot");
            bundles.add("com.zhushou.cc");

            if (gameInfo.toollist != null) {
                // hasGameTools returns the ids of the listed tools that are found on the device. A
                // non-empty result is reported with the unlock code and device id, and a prompt to
                // uninstall them is shown instead of the start button.
                String has = AutoLoginUtils.hasGameTools(mContext, gameInfo.toollist);
                if (has.length() > 0) {
                    //上报检测到的外挂工具
                    HashMap<String, Object> params_tool = new HashMap<>();
                    params_tool.put("dh", orderDetail.unlockCode);
                    params_tool.put("tool_id", has);
                    params_tool.put("imei", DeviceUtils.commitUniqueID(mContext));
                    getPresenter().doPostGameTools(params_tool, ApiUrls.appToolLogUrl);
                    showPromptDialog("", "检测到您安装的有外挂类APP\n请先卸载掉再进行自动登录");
                } else {
                    // Quick-login orders show the start button without further checks. Other login
                    // modes need gameInfo.checkAvailable to pass first.
                    if (orderDetail.shfs == 3) {
                        startGameLayout.setVisibility(View.VISIBLE);
                    } else if (this.gameInfo.checkAvailable(this)) {
                        L.e("orderdetail", "服务器有外挂，本地无外挂--安装游戏");
                        startGameLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {//启动游戏大按钮逻辑
                if (orderDetail.shfs == 3) {
                    startGameLayout.setVisibility(View.VISIBLE);
                } else if (this.gameInfo.checkAvailable(this) && refreshOnResume) {
                    L.e("orderdetail", "服务器无外挂--安装游戏");
                    startGameLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            startGameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAutoLoginHelp(AutoLoginHelpBean bean) {
        // bean must not be null; its content replaces the help text each time a reply arrives.
        helpContentText.setText(bean.content);
    }

    @Override
    public void onOrderCanceled() {
        // Hides the cancel entry at once, then reloads the order through onResume so every section
        // reflects the new status.
        cancelLayout.setVisibility(View.GONE);
        onResume();
    }

    @Override
    public void showMap(Map<String, String> map) {

    }

    private void startUnlockTimer(final String autoId) {
        // Any previous poll is cancelled so only one chain of result checks runs.
        if (unlockPollTimer != null) {
            unlockPollTimer.cancel();
        }
        // Polls chkAutoResultUrl with the auto id and token roughly every 10 s for up to 180 s, so
        // at most about 18 checks are sent before onFinish.
        unlockPollTimer = new MyCountDownTimer(180000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                HashMap<String, Object> poll_params = new HashMap<>();
                poll_params.put("auto_id", autoId);
                poll_params.put("token", token);
                getPresenter().loadCheckRepairStatus(poll_params, ApiUrls.chkAutoResultUrl);
            }

            @Override
            public void onFinish() {
                // When polling ends, the unlock dialog and its progress timer are stopped. The
                // timeout notice appears only if unlockResult is still 0, meaning showError never
                // reported success.
                if (unlockDialog != null) unlockDialog.dismiss();
                if (unlockTimer != null) unlockTimer.cancel();
                if (unlockResult==0) {
                    DialogUtils.selectDialog(mContext, "温馨提示", 0, "解除冻结超时，若有问题，请联系在线客服", new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, View v) {
                            dialog.dismiss();
                        }
                    }, new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, View v) {
                            dialog.dismiss();
                        }
                    }).show();
                }
                cancel();
            }
        }.start();
    }

    /**
     * 解除冻结成功，刷新订单
     * @param message
     */
    @Override
    public void showError(String message) {
        // Reached on a successful freeze release, as the Javadoc states. unlockDone is set first
        // so the unlock bar would advance on its next tick, although the dialog is closed right
        // after.
        unlockDone = true;

        showToastMsg(message);
        if (unlockDialog != null) unlockDialog.dismiss();
        // Recording success here stops the poll's onFinish from also showing the timeout notice.
        unlockResult = 1;

        // refreshOnResume is restored because loginReceiver may have cleared it, and the order is
        // reloaded so the new credentials and sections appear.
        refreshOnResume = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("orderId", orderId);
        if (getPresenter() != null) {
            getPresenter().loadOrderDetailData(params, ApiUrls.orderDetailUrl);
        }
        App.inputindex = 0;
        App.indexqqlog = 0;
        if (unlockPollTimer != null) {
            unlockPollTimer.cancel();
        }
        // Reveals the drawable marking the release as passed. It stays visible until the activity
        // is recreated.
        passDrawable.setVisibility(View.VISIBLE);

        DialogUtils.showPromptDialog(this, "温馨提示", "解除冻结成功，请用新密码登录游戏，若有问题，请联系在线客服");
    }

    @Override
    public void showList(List<String> list) {
        // A null or empty list changes nothing, so the help link stays hidden and any earlier
        // pictures are kept.
        if (list != null && list.size() > 0) {
            picList.clear();
            helpLinkLayout.setVisibility(View.VISIBLE);
            picList.addAll(list);
            L.e("图片", picList.toString());
        }
    }

    private void bindOrderView() {

        // addFrom "110" hides all five price sections. The same value also keeps showReorder false
        // further down in this method.
        if ("110".equals(orderDetail.addFrom)) {
            priceLayout.setVisibility(View.GONE);
            topPriceLayout.setVisibility(View.GONE);
            rentalLayout.setVisibility(View.GONE);
            pledgeLayout.setVisibility(View.GONE);
            totalPriceLayout.setVisibility(View.GONE);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
            topPriceLayout.setVisibility(View.VISIBLE);
            rentalLayout.setVisibility(View.VISIBLE);
            pledgeLayout.setVisibility(View.VISIBLE);
            totalPriceLayout.setVisibility(View.VISIBLE);
        }

        // The second-password row and the divider appear only when dnf_second_pwd is non-empty.
        // The login-mode branches below may switch the divider on again regardless.
        if (!TextUtils.isEmpty(orderDetail.dnf_second_pwd)) {
            secondPwdLayout.setVisibility(View.VISIBLE);
            secondPwdText.setText(orderDetail.dnf_second_pwd);

            dividerLine.setVisibility(View.VISIBLE);
        } else {
            secondPwdLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
        // The unlock code is underlined through HTML to look like a link; tapping it copies the
        // code. For shfs 3 it is replaced below with plain text.
        unlockCodeText.setText(Html.fromHtml("<u>" + orderDetail.unlockCode + "</u>"));

        // Branches on login mode, as the display texts show: 0 is launcher-based login, 1 with
        // autoLogin 0 is account and password, 2 is assisted login and 3 is quick login. An order
        // with shfs 1 and autoLogin 1 matches no branch and keeps the layout's current visibility.
        if (orderDetail.shfs == 0) {
            partingLine.setVisibility(View.GONE);
            jsmLayout.setVisibility(View.VISIBLE);
            accountLayout2.setVisibility(View.GONE);
            sendToText.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            orderPwdLayout.setVisibility(View.GONE);
            if (orderDetail.clientFlag == 4) {//安卓
                shareModeText.setText("安卓 - 上号器上号");
                platformIcon.setBackgroundResource(R.mipmap.android_icon);
            } else if (orderDetail.clientFlag == 2 || orderDetail.clientFlag == 3) {//PC
                shareModeText.setText("PC - 上号器上号");
                platformIcon.setBackgroundResource(R.mipmap.pc_icon);
                // The scan-code entry appears only for PC clients on an order that is active
                // (status 0) and already started (orderStart 1).
                if (orderDetail.orderStatus == 0 && orderDetail.orderStart == 1) {
                    scanCodeLayout.setVisibility(View.VISIBLE);
                } else {
                    scanCodeLayout.setVisibility(View.GONE);
                }

            }
        } else if (orderDetail.shfs == 1 && orderDetail.autoLogin == 0) {
            dividerLine.setVisibility(View.VISIBLE);
            orderPwdLayout.setVisibility(View.VISIBLE);
            jsmLayout.setVisibility(View.GONE);
            accountLayout2.setVisibility(View.VISIBLE);
            scanCodeLayout.setVisibility(View.GONE);
            sendToText.setVisibility(View.VISIBLE);
            // Guarded orders reveal the freeze-release row here. The complaint check further down
            // hides it again unless complaint types exist, the order is active and ts equals 1.
            if(orderDetail.isGuard == 1){//显示解除冻结
                jcdjLayout.setVisibility(View.VISIBLE);
            }
            if (orderDetail.clientFlag == 4) {//安卓
                shareModeText.setText("安卓 - 账号密码上号");
                platformIcon.setBackgroundResource(R.mipmap.android_icon);
            } else if (orderDetail.clientFlag == 5) {//苹果
                shareModeText.setText("苹果 - 账号密码上号");
                platformIcon.setBackgroundResource(R.mipmap.apple_icon);
            } else if (orderDetail.clientFlag == 2) {//PC
                shareModeText.setText("PC - 账号密码上号");
                platformIcon.setBackgroundResource(R.mipmap.pc_icon);
            } else if (orderDetail.clientFlag == 3) {//网站
                shareModeText.setText("网站 - 账号密码上号");
                platformIcon.setBackgroundResource(R.mipmap.web_icon);
            }
            // Completed orders show asterisks and hide both copy frames. Any other status shows
            // the real account and password along with their copy frames.
            if (orderDetail.orderStatus == 2) {
                orderPwdText.setText("*********************");
                accountText2.setText("*********************");
                accountMaskFrame.setVisibility(View.GONE);
                pwdMaskFrame.setVisibility(View.GONE);
            } else {
                orderPwdText.setText(orderDetail.mm);
                accountText2.setText(orderDetail.zh);
                accountMaskFrame.setVisibility(View.VISIBLE);
                pwdMaskFrame.setVisibility(View.VISIBLE);
            }
            if (orderDetail.orderStatus == 0) {
                // The renewal button appears only for active orders on one of the four known
                // client flags: 2, 3, 4 or 5.
                if(orderDetail.clientFlag == 4 || orderDetail.clientFlag == 5 ||orderDetail.clientFlag == 2 || orderDetail.clientFlag == 3){
                    reorder2Layout.setVisibility(View.VISIBLE);
                }else{
                    reorder2Layout.setVisibility(View.GONE);
                }
            } else {
                reorder2Layout.setVisibility(View.GONE);
            }
            jsmLayout.setVisibility(View.GONE);
            scanCodeLayout.setVisibility(View.GONE);
        } else if (orderDetail.shfs == 2) {
            dividerLine.setVisibility(View.VISIBLE);
            orderPwdLayout.setVisibility(View.GONE);
            // Assisted login fills its fields only for PC or web clients, putting the service QQ
            // in the account row. Other clients keep whatever the account row held before.
            if (orderDetail.clientFlag == 2 || orderDetail.clientFlag == 3) {
                shareModeText.setText("网站 - 协助上号");
                platformIcon.setBackgroundResource(R.mipmap.web_icon);
                accountTypeText.setText("客服QQ");
                accountText2.setText(orderDetail.remoteQq);
                accountLayout2.setVisibility(View.VISIBLE);
                if (orderDetail.orderStatus == 0) {
                    reorder2Layout.setVisibility(View.VISIBLE);
                } else {
                    reorder2Layout.setVisibility(View.GONE);
                }
            }
            jsmLayout.setVisibility(View.GONE);
            scanCodeLayout.setVisibility(View.GONE);


        } else if (orderDetail.shfs == 3) {//快速上号
            accountLayout2.setVisibility(View.VISIBLE);
            unlockCodeText.setText(orderDetail.unlockCode);
            sendToText.setVisibility(View.VISIBLE);

            if (orderDetail.clientFlag == 4) {//安卓
                shareModeText.setText("安卓 - 快速上号");
                platformIcon.setBackgroundResource(R.mipmap.android_icon);
            } else if (orderDetail.clientFlag == 5) {//苹果
                shareModeText.setText("苹果 - 快速上号");
                platformIcon.setBackgroundResource(R.mipmap.apple_icon);
            }
            jsmLayout.setVisibility(View.VISIBLE);
            scanCodeLayout.setVisibility(View.GONE);
            helpLinkLayout.setVisibility(View.GONE);

        }

        // The complaint help entry and the menu's complaint item (through showJcdj) need complaint
        // types, an active order and ts equal to 1. Otherwise the freeze-release row is hidden as
        // well.
        if (orderDetail.tsTypeList != null && orderDetail.tsTypeList.size() > 0 && orderDetail.orderStatus == 0 && orderDetail.ts == 1) {
            helpDrawable.setVisibility(View.VISIBLE);
            showJcdj = true;
        } else {
            jcdjLayout.setVisibility(View.GONE);
            helpDrawable.setVisibility(View.GONE);
            showJcdj = false;
        }

        // curTime is compared with stimer as strings, so this tracks time order only while both
        // use the same zero-padded format. Cancelling is offered only for an active order with
        // rentWay 2 before its start.
        int compareStart = orderDetail.curTime.compareTo(orderDetail.stimer);
        if (orderDetail.orderStatus == 0 && orderDetail.rentWay == 2 && compareStart < 0) {
            cancelLayout.setVisibility(View.VISIBLE);
        } else {
            cancelLayout.setVisibility(View.GONE);
        }

        boolean honbaopj = (boolean) SpUtil.getPrivateValue("spnameapp", "appflr", false);
        // The comment section appears for completed orders that are not yet reviewed, or whenever
        // the "appflr" app preference is true. The write-review link itself needs pj to be 0.
        if (orderDetail.orderStatus == 2 && (orderDetail.pj == 0 || honbaopj)) {
            commentLayout.setVisibility(View.VISIBLE);
            if (orderDetail.pj == 0) {
                commentText.setVisibility(View.VISIBLE);
            } else {
                commentText.setVisibility(View.GONE);
            }
            if (honbaopj) {
                redPacketButton.setVisibility(View.GONE);
            } else {
                redPacketButton.setVisibility(View.GONE);
            }
        } else {
            commentLayout.setVisibility(View.GONE);
            commentText.setVisibility(View.GONE);
            redPacketButton.setVisibility(View.GONE);
        }
        int compareStart2 = orderDetail.curTime.compareTo(orderDetail.stimer);
        int compareEnd = orderDetail.curTime.compareTo(orderDetail.etimer);
        // showReorder is true only for an active order whose current time lies strictly between
        // start and end and whose addFrom is not "110". showMorePopup reads it to show the renewal
        // item.
        if (orderDetail.orderStatus == 0 && !"110".equals(orderDetail.addFrom) && compareStart2 > 0 && compareEnd < 0) {
            showReorder = true;
        } else {
            showReorder = false;
        }
        // Auto-login orders fetch game info, which leads to showGameInfo, unless the tutorial was
        // opened. Launcher-based orders inside the rental window enable the menu's scan-login
        // item. Everything else hides the start button.
        if (orderDetail.autoLogin == 1) {
            String gameId = orderDetail.gameid;
            if (canAutoLogin) {
                HashMap<String, Object> params_game = new HashMap<>();
                params_game.put("gameid", gameId);
                getPresenter().doGetAutoLoginGameMsg(params_game, ApiUrls.autoLoginGamesUrl);
            }
        } else if (orderDetail.autoLogin != 1 && orderDetail.shfs == 0 && orderDetail.orderStatus == 0 && compareStart2 > 0 && compareEnd < 0) {
            showScanLogin = true;
            startGameLayout.setVisibility(View.GONE);
        } else {
            startGameLayout.setVisibility(View.GONE);
            showScanLogin = false;
        }

        if (orderDetail.showCancelComplain == 1) {//显示取消投诉按钮
            complaintCancelLayout.setVisibility(View.VISIBLE);
        } else {
            complaintCancelLayout.setVisibility(View.GONE);
        }
        // Any non-zero pj shows the buyer's review, and buyerAppraise must then be non-null. pj
        // equal to 2 also shows the seller's review from salerAppraise.
        if (orderDetail.pj != 0) {//显示评价布局
            appraiseLayout.setVisibility(View.VISIBLE);
            OrderDetailBean.BuyerAppraiseBean buyerAp = orderDetail.buyerAppraise;
            evaluateLayout.setVisibility(View.VISIBLE);
            evaluateTimeLayout.setVisibility(View.VISIBLE);
            evaluateText.setText(buyerAp.n);
            evaluateTimeText.setText(buyerAp.t);
            if (orderDetail.pj == 2) {//显示卖家评价
                OrderDetailBean.SalerAppraiseBean salerAp = orderDetail.salerAppraise;
                goodEvaluateLayout.setVisibility(View.VISIBLE);
                goodEvaluateTimeLayout.setVisibility(View.VISIBLE);
                goodEvaluateText.setText(salerAp.n);
                goodEvaluateTimeText.setText(salerAp.t);
            }
        }
        // The help click is bound again on every load; each call simply replaces the listener.
        bindHelpClick();

    }

    private void checkEnvironment() {
        showLoading();
        // The unlock code is saved to preferences before any checks run.
        String orderCode = orderDetail.unlockCode;
        SpUtil.putPrivateValue("spnameuser", "spcheckorderunclock", orderCode);

        AppListenerReceiver.init();
        //开发者选项中开启了“强制将活动设为可调整大小”
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN
                && Settings.Global.getInt(getContentResolver(), "force_resizable_activities", 0) != 0) {
            showToastMsg("开发者模式下-强制将活动设为可调整大小-已开启,请先关闭");
            AutoLoginUtils.startDevelopmentActivity(this);
        } else {
            // Devices of this brand below Android 5.0 are refused with a message and the loading
            // indicator is hidden. All other devices go on to checkPermissions, which leads to
            // startAutoLogin.
            if(Build.BRAND.equals("samsung") && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                showToastMsg("您的手机是三星手机并且Android版本小于5.0，不支持上号器上号，请您投诉撤单处理或者升级手机系统");
                hideLoading();
                return;
            }
            checkPermissions();
        }
    }

    private void bindHelpClick() {
        helpDrawable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap opens a new OrderHelpActivity. No order data is passed to it.
                Intent intent = new Intent(mContext, OrderHelpActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindOrderInfo() {
        rentalText.setText("¥" + orderDetail.pm);
        saveText.setText("¥" + orderDetail.bzmoney);
        // The chat entry needs an im_link that starts with "http". openChat itself only checks the
        // order id.
        if (orderDetail.im_link != null && orderDetail.im_link.startsWith("http")) {
            callMasterLayout.setVisibility(View.VISIBLE);
            callMasterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChat();

                }
            });
        }else{
            callMasterLayout.setVisibility(View.GONE);
        }
        orderIdEdit.setText(orderDetail.id);
        jsmText.setText(orderDetail.jsm);
        startTimerText.setText(orderDetail.stimer);
        endTimerText.setText(orderDetail.etimer);
        orderStimerText.setText(orderDetail.stimer);
        // Worked example for the card case: pm "30", cardMoney 5 and bzmoney "10" give 30 − 5 + 10
        // = 35, rounded half-up to two places and shown as "¥35.0" because the result is printed
        // as a float. pm and bzmoney must parse as numbers, or Float.valueOf throws.
        if (orderDetail.cardMoney > 0) {//使用卡抵扣时不显示红包
            redPageLayout.setVisibility(View.GONE);
            //实付 = 租金-卡抵扣+押金
            float pay = new BigDecimal(Float.valueOf(orderDetail.pm) - orderDetail.cardMoney + Float.valueOf(orderDetail.bzmoney)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            payAmountText.setText("¥" + pay);
        } else {
            // Worked example with a red packet: pm 20.5, VIP discount 2, deposit 0 and red packet
            // 3 give 20.5 − 2 + 0 − 3 = 15.5, shown as "¥15.5". The red-packet row and its "-¥"
            // amount appear only when hongbaoUseMoney is positive.
            if (Float.valueOf(orderDetail.hongbaoUseMoney) > 0) {
                redPageLayout.setVisibility(View.VISIBLE);
                redPacketAmountText.setText("-¥" + orderDetail.hongbaoUseMoney);
                //实付 = 租金-会员优惠+押金-红包抵用扣款
                float pay = new BigDecimal(Float.valueOf(orderDetail.pm) - Float.parseFloat(orderDetail.getVip_discount_money()) + Float.valueOf(orderDetail.bzmoney) - Float.valueOf(orderDetail.hongbaoUseMoney)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                payAmountText.setText("¥" + pay);
            } else {
                redPageLayout.setVisibility(View.GONE);
                //实付 = 租金-会员优惠+押金
                float pay = new BigDecimal(Float.valueOf(orderDetail.pm) - Float.parseFloat(orderDetail.getVip_discount_money()) + Float.valueOf(orderDetail.bzmoney)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                payAmountText.setText("¥" + pay);
            }
        }

        DFImage.getInstance().displayRoundImg(homeListImage,orderDetail.imgurl,2);
        introduceText.setText(orderDetail.pn);
        amountText.setText("¥" + orderDetail.pmoney);
        rentTimeText.setText(orderDetail.szq + "小时起租");

        // Any positive deposit is shown with its amount; zero or a negative value shows "无押金".
        if (Float.valueOf(orderDetail.bzmoney) > 0) {
            depositText.setText("押金" + orderDetail.bzmoney + "元");
        } else {
            depositText.setText("无押金");
        }
        gameZoneText.setText(orderDetail.gameZoneName);
        gameServiceText.setText(orderDetail.gameServerName);

        // offline must parse as an integer. Only the value 2 shows the time-down label.
        if (Integer.parseInt(orderDetail.offline) == 2) {
            timeDownText.setVisibility(View.VISIBLE);
        } else {
            timeDownText.setVisibility(View.GONE);
        }

        // Only Android (4) and Apple (5) clients get a platform badge on the goods card; every
        // other client hides it.
        if (orderDetail.clientFlag == 4) {//安卓
            gameTypeImage.setVisibility(View.VISIBLE);
            gameTypeImage.setBackgroundResource(R.mipmap.game_android_new);
        } else if (orderDetail.clientFlag == 5) {//苹果
            gameTypeImage.setVisibility(View.VISIBLE);
            gameTypeImage.setBackgroundResource(R.mipmap.game_ios_new);
        } else {
            gameTypeImage.setVisibility(View.GONE);
        }


    }

    /**
     * Flags computed in bindOrderView and read only when the more menu is built. A menu that is
     * already open does not update when they change.
     */
    private boolean showReorder = false;
    private boolean showJcdj = false;

    @Override
    public void showSuccess(String message) {
        // Messages containing "错误代码:2" are dropped silently; all others are shown as a toast.
        if (!message.contains("错误代码:2")) {
            showToastMsg(message);
        }
    }

    @Override
    public void showWarning(String message) {
        // Handles a failed freeze release. The result poll, the progress timer and the dialog are
        // all stopped before the failure notice appears.
        if (unlockPollTimer != null) {
            unlockPollTimer.cancel();
        }
        if (unlockTimer != null) unlockTimer.cancel();
        if (unlockDialog != null) unlockDialog.dismiss();
        showToastMsg(message);
        DialogUtils.showPromptDialog(mContext,"温馨提示","解除冻结失败，若有问题，请联系在线客服");

    }

    private void requestMessageNum() {
        String requestUrl;
        String useFul = (String) SpUtil.getPrivateValue("spnameuser", "appgetmsgnumurl", "");
        String udaid = (String) SpUtil.getPrivateValue("spnameuser", "appgetmsgnumtoken", "");
        HashMap mParms = new HashMap<>();
        // Runs only when both the message-count URL and the IM token are stored. The request goes
        // to that URL plus "/message/getNum", and the count comes back through showNotice.
        if (!TextUtils.isEmpty(useFul) && !TextUtils.isEmpty(udaid)) {
            mParms.put("im_token", "" + udaid);
            requestUrl = useFul + "/message/getNum";
            getPresenter().loadGetMsgNum(requestUrl, mParms);
        }

    }
    private String redMsgNum="0";

    @Override
    public void showNotice(String num) {
        // Keeps the latest count and shows it as a badge on the title bar.
        redMsgNum=num;
        getTitleBar().showRedmsgNum(num);
    }

    private boolean showScanLogin = false;

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // One shared Intent is created up front. Some cases fill it in, while others build their
        // own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_complaint://投诉
                openComplaint();
                break;
            case R.id.tv_copy_zh://复制账号
                // Copies the account for shfs 1 or the service QQ for shfs 2. Any other login mode
                // does nothing.
                if (orderDetail.shfs == 1) {
                    copyToClipboard("账号", orderDetail.zh);
                } else if (orderDetail.shfs == 2) {
                    copyToClipboard("客服QQ", orderDetail.remoteQq);
                }
                break;
            case R.id.tv_copy_pwd://复制密码
                copyToClipboard("密码", orderDetail.mm);
                break;
            case R.id.tv_detail_shliudh://上号教程
                // Opening the tutorial turns off the game-info fetch for the rest of this
                // activity's life; see canAutoLogin.
                canAutoLogin = false;
                StatService.onEvent(mContext, "AndroidOrderDetailLoginCG", "success");
                intent = new Intent(mContext, UpperguidShqActivity.class);
                intent.putExtra("listPic", (Serializable) picList);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_copy_secondpwd://复制二级密码
                copyToClipboard("二级密码", orderDetail.dnf_second_pwd);
                break;
            case R.id.ll_cxkcj://畅享卡
                intent.setClass(this, WebViewUrlActivity.class);
                intent.putExtra("title", "畅享卡中心");
                intent.putExtra("url", ApiUrls.shareCardUserUrl);
                startActivity(intent);
                break;
            case R.id.ll_jcdj://解除冻结
                // On confirm, the release request is reported with source "303" and the row is
                // hidden so it cannot be sent twice from this screen. The outcome then arrives
                // through showMessage.
                DialogUtils.selectDialog(mContext, "温馨提示", 0, "解除冻结后，该qq账号会生成一个新密码，解除成功后，请用新密码登录游戏", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View v) {
                        reportUnlockSource("303");
                        jcdjLayout.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                }, new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View v) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.ll_goods_info:
                if (orderDetail != null) {
                    intent.setClass(mContext, NewRentDescActivity.class);
                    intent.putExtra("id", orderDetail.actId);
                    startActivity(intent);
                }
                break;
            case R.id.iv_problem:
                DialogUtils.showProblemDialog(getSupportFragmentManager());
                break;
            case R.id.tv_order_unlock_code:
                copyToClipboard("解锁码", orderDetail.unlockCode);
                break;
            case R.id.tv_send_to://转发解锁码
                // Builds the share text from the current order, then shows the share popup under
                // the title bar's right-hand view.
                showAnchoredPopup(buildShareView(), true);
                ZhugeTracker.trackEvent(mContext, "点击转发解锁码");
                break;
            case R.id.ll_ts_more://投诉进程更多
                List<OrderDetailBean.TsListBean> tsBeans = orderDetail.tsList;
                // tsList must be non-null here, since the row only became visible when it held
                // entries.
                if (tsBeans.size() > 0) {
                    Intent intent1 = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("tsList", (Serializable) tsBeans);
                    bundle.putSerializable("pJContent", orderDetail.pingJiaKFBean);
                    bundle.putString("orderId", orderDetail.id);
                    intent1.setClass(this, MoreProcessInfoActivity.class);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_complaint_cancel://取消申诉
                confirmCancelComplain();
                break;
            case R.id.ll_reorder1://续租
            case R.id.ll_reorder2://续租
            case R.id.ll_reorder3://续租
                // Renewal is ignored until an order with an id has loaded. All three renewal
                // buttons lead to the same screen.
                if(orderDetail==null || TextUtils.isEmpty(orderDetail.id))return;
                intent = new Intent();
                intent.setClass(mContext,ReletOrderActivity.class);
                intent.putExtra("orderId",orderDetail.id);
                startActivity(intent);
                break;
            case R.id.ll_start:
                // Clears the memory readings that openComplaint later uses to judge whether a
                // match is still running. A fresh start therefore looks like "no password entered
                // yet" until something stores new values.
                SpUtil.putValue("spproco","proco_pid","");
                try {
                    SpUtil.putPrivateValue("memory","nowmemory",0);
                    SpUtil.putPrivateValue("memory","avermemory",0);
                    SpUtil.putPrivateValue("memory","isputpwd",0);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
                // Quick login without the sandbox needs the game installed on the device and goes
                // straight to startAutoLogin, skipping the environment and permission checks.
                // gameInfo must already be set by showGameInfo.
                if (orderDetail.shfs == 3 && orderDetail.sandbox_login == 0) {
                    if (AppUtils.isInstall(mContext, gameInfo.game_package_info.getBao_name())) {
                        startAutoLogin();
                    } else {
                        showToastMsg("未检测到" + gameInfo.game_package_info.getGame_name() + ",请确认是否安装");
                    }
                } else if (orderDetail.shfs == 3 && orderDetail.sandbox_login == 1) {//开启虚拟沙箱
                    SpUtil.putPrivateValue("spnameuser", "vaisbingks", false);
                    VirtualEnv.uninstall(gameInfo.game_package_info.getBao_name());
                    VirtualEnv.stopAll();
                    String gameName = gameInfo.game_package_info.getGame_name();
                    if (!AppUtils.isInstall(mContext, gameInfo.game_package_info.getBao_name())) {
                        showToastMsg("未检测到" + gameName + ",请确认是否安装");
                        return;
                    } else {
                        installPresenter.addAppNoProgress(VirtualEnv.getAppSource(mContext, gameInfo.game_package_info.getBao_name()));
                        showInstallDialog();
                    }
                } else {//开启虚拟沙箱
                    SpUtil.putPrivateValue("spnameuser", "vaisbingks", false);
                    VirtualEnv.uninstall(gameInfo.game_package_info.getBao_name());
                    VirtualEnv.stopAll();
                    installPresenter.addApp(VirtualEnv.getAppSource(mContext, "com.tencent.mobileqq"));
                    installPresenter.addApp(VirtualEnv.getAppSource(mContext, gameInfo.game_package_info.getBao_name()));
                }
                ZhugeTracker.trackEvent(mContext,"点击开始游戏");
                break;
            case R.id.ll_scanCodeLogin://扫码登陆
                // Uses request code 1. Only the result code matters in onActivityResult, where
                // RESULT_OK triggers a reload.
                Intent intent2 = new Intent(mContext, ScanLoginActivity.class);
                intent2.putExtra("orderId", orderDetail.id);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent2, 1);
                break;
            case R.id.tv_comment://评价
                intent.setClass(mContext, EvaluateOrderActivity.class);
                // The whole order is passed as the "orderbean" extra. A RESULT_OK return reloads
                // the page through onActivityResult.
                intent.putExtra("orderbean", orderDetail);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_redpacket:
                openRedPacket();
                break;
            case R.id.ll_order_cancel://取消订单
                ZhugeTracker.trackEvent(mContext, "取消订单");
                showCancelDialog();
                break;
            case R.id.tv_share_wechat:
                // These two buttons live in the share popup built by buildShareView, which set
                // this activity as their listener.
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    shareToWechat();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                break;

            case R.id.tv_share_qq:
                shareToQq();
                break;

            default:
                break;

        }
    }



    private void openRedPacket(){
        startActivity(SplitRedActivity.class);
    }

    private void openComplaint() {
        // Auto-login orders with complaint types first ask the server whether a complaint is
        // allowed: the query string is RC4-encrypted and appended to GET_GAMEMSG, and the reply is
        // decrypted before parsing. All other orders open the complaint flow directly.
        if (orderDetail.tsTypeList != null && orderDetail.autoLogin == 1) {
            try {
                L.i("UUID：", DeviceUtils.commitUniqueID(mContext));
            } catch (Exception e) {
                L.e(e);
            }
            String canPlay = "User_Can_Complain?dh=" + orderDetail.unlockCode + "&sys=" + DeviceUtils.commitUniqueID(mContext);
            String md5_game2 = RC4.encry_RC4_string(canPlay, rc4Key);
            OkGo.<String>get(CodeApi.GET_GAMEMSG + md5_game2)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String resp = response.body().toString();
                            String json = null;
                            try {
                                // If decryption throws, json stays null and nothing at all is
                                // shown to the user.
                                json = RC4.decry_RC4(resp, rc4Key);
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }

                            if (json != null) {
                                CanComplainBean bean = ResponseParser.parseComplainBean(json);
                                // Status 1 allows the complaint. Any other status shows the
                                // server's message instead.
                                if (bean.getStatus() == 1) {
                                    // For one specific game package, stored memory readings decide
                                    // whether a match is still in progress. Every other game, or a
                                    // missing gameInfo, opens the complaint directly.
                                    if (gameInfo!=null&&gameInfo.baoName!=null&&gameInfo.baoName.equals("com.tencent.tmgp.sgame")) {
                                        int nowMemory = (int)  SpUtil.getPrivateValue("memory", "nowmemory",0) ;
                                        int avrMemory = (int)  SpUtil.getPrivateValue("memory", "avermemory",0) ;
                                        int isPutPwd = (int)  SpUtil.getPrivateValue("memory", "isputpwd",0) ;
                                        long firstTime = (long) SpUtil.getPrivateValue("memory", "firsttime",Long.valueOf("0")) ;
                                        // The in-memory App.SINGLE_WZPRC value is preferred, with
                                        // the stored "averstartmemory" used as a fallback when it
                                        // is 0 or negative.
                                        int averStartMemory = (int) App.SINGLE_WZPRC;
                                        if(averStartMemory<=0){
                                            averStartMemory = (int) SpUtil.getPrivateValue("memory", "averstartmemory",0);
                                        }

                                        L.i("比较:",""+nowMemory+"----"+avrMemory+"---"+isPutPwd+"---"+firstTime);
                                        L.e("比较2222:",""+App.SINGLE_WZPRC+"---"+nowMemory+"----"+avrMemory+"---"+isPutPwd);
                                        // If no password has been entered yet (isputpwd 0), the
                                        // complaint is allowed at once.
                                        if(isPutPwd==0){//没有放入密码时
                                            openTsComplaint();
                                        }else{
                                            // When both averages exist, the complaint is refused
                                            // only if current memory exceeds the start value by
                                            // more than 80 and also exceeds the running average.
                                            // For example, start 400, now 500 and average 450 give
                                            // a refusal; start 400, now 470 and average 480 allow
                                            // it.
                                            if(avrMemory != 0 && averStartMemory>0) {//有平均值时
                                                if (nowMemory - averStartMemory > 80) {
                                                    if (nowMemory > avrMemory) {//内存超过平均值，还在王者荣耀中
                                                        ToastUtils.showToast(getApplicationContext(), "检测到你在王者荣耀的对局中，请打完这一局在进行投诉", 1);
                                                    } else {//内存小于平均值，退出来了
                                                        openTsComplaint();
                                                    }
                                                } else {
                                                    openTsComplaint();
                                                }
                                            }
                                            // Without a running average, complaints are allowed
                                            // only once 360000 ms (6 minutes) have passed since
                                            // "firsttime". If the running average is set but the
                                            // start value is not, neither block runs and nothing
                                            // is shown.
                                            if(avrMemory==0 && (System.currentTimeMillis()-firstTime)>360000){//没有平均值时
                                                openTsComplaint();
                                            }else if(avrMemory==0){//没有平均值时
                                                ToastUtils.showToast(getApplicationContext(), "请在上号六分钟之后进行投诉", 1);
                                            }
                                        }

                                    } else {
                                        openTsComplaint();
                                    }
                                } else {
                                    showToastMsg(bean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Shows the response body on error, or a fixed network message when
                            // there is no body.
                            if (response != null && response.body() != null) {
                                showToastMsg(response.body().toString());
                            } else {
                                showToastMsg("网络异常(1500)");
                            }
                        }
                    });
        } else {
            openTsComplaint();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode -1 is Activity.RESULT_OK and triggers a reload for any request code. Every
        // result is also forwarded to the social API so share callbacks can complete.
        switch (resultCode) {
            case -1:
                loadData();
                break;
            default:
                break;
        }
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    private void shareToQq() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setType("text/plain");
        // The explicit QQ class name and the chooser are tried first. If starting them throws, the
        // plain ACTION_SEND intent is started instead.
        if (!AppUtils.isInstall(mContext, "com.tencent.mobileqq")) {
            showToastMsg("未检测到手机QQ，请确定已安装");
        } else {
            try {
                intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                Intent newIntent = Intent.createChooser(intent, "选择分享途径");
                if (newIntent != null) {
                    mContext.startActivity(newIntent);
                }
            } catch (Exception e) {
                mContext.startActivity(intent);
            }


        }
    }

    private void shareToWechat() {
        shareMedia.setText(shareText);
        // Shares the text built by buildShareView. The outcome is reported through ShareCallback.
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, shareMedia, new ShareCallback());
    }

    private View buildShareView() {
        //拼接分享内容
        if (orderDetail != null) {
            // The share text depends on the login mode. shfs 3 matches no branch, so shareText
            // keeps whatever an earlier share set, or null on the first share.
            if (orderDetail.shfs == 0) {//上号器
                // Reads the displayed unlock code; toString drops the underline markup, leaving
                // only the code characters.
                shareText = "解锁码：\t" + unlockCodeText.getText().toString().trim() + "\n";
                if (!TextUtils.isEmpty(orderDetail.dnf_second_pwd)) {
                    shareText += "二级密码：\t" + orderDetail.dnf_second_pwd + "\n";
                }
                shareText += "开始时间：\t" + orderDetail.stimer + "\n结束时间：\t" + orderDetail.etimer + "\n";
            } else if (orderDetail.shfs == 1) {//账号密码
                shareText = "账号：\t" + orderDetail.zh + "\n密码：\t" + orderDetail.mm + "\n";
                if (!TextUtils.isEmpty(orderDetail.dnf_second_pwd)) {
                    shareText += "二级密码：\t" + orderDetail.dnf_second_pwd + "\n";
                }
                shareText += "开始时间：\t" + orderDetail.stimer + "\n结束时间：\t" + orderDetail.etimer + "\n";
            } else if (orderDetail.shfs == 2) {//协助上号
                shareText = "客服QQ：\t" + orderDetail.remoteQq + "\n开始时间：\t" + orderDetail.stimer + "\n结束时间：\t" + orderDetail.etimer + "\n";
            }
        } else {
            showToastMsg("获取数据异常，请重试");
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_share, null);
        ShareViewHolder holder = new ShareViewHolder(view);
        // The QQ and WeChat buttons dispatch through onClick. The zone button keeps its space
        // while hidden (INVISIBLE), and the circle button is removed entirely (GONE).
        holder.qqButton.setOnClickListener(this);
        holder.wechatButton.setOnClickListener(this);
        holder.zoneButton.setVisibility(View.INVISIBLE);
        holder.wechatCircleButton.setVisibility(View.GONE);
        return view;
    }



    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showInstallDialog() {
        installDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        final View inflate = LayoutInflater.from(this).inflate(
                R.layout.dialog_progress_bar, null);
        installProgressBar = (NumberProgressBar) inflate.findViewById(R.id.numberbar);
        final TextView title = (TextView) inflate.findViewById(R.id.tv_protitle);
        ImageView imageLoading = (ImageView) inflate.findViewById(R.id.iv_install_loading);
        // A previous timer and animation are stopped so a repeated call does not leave two timers
        // driving the bar.
        if (installTimer != null) {
            installTimer.cancel();
        }
        if (installAnim != null && installAnim.isRunning())
            installAnim.stop();
        Handler handler = new Handler();
        // Swaps in the next tip picture and text after 7 s and again after 14 s. These posts are
        // not tied to the dialog and still run if it has already closed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                title.setBackgroundResource(R.mipmap.install_pic2);
                title.setText("进入游戏时提示切换账号，请在游戏登录界面屏幕左上角注销当前账号后，返回租号玩再次开始游戏");
            }
        }, 7000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                title.setBackgroundResource(R.mipmap.install_pic3);
                title.setText("启动游戏后黑屏是游戏自身原因，正常情况下黑屏时间不会超出10秒");
            }
        }, 14000);

        installTimer = new Timer();

        final Random random = new Random();
        // The bar stalls somewhere from 86 to 95 until installChecked becomes true.
        installTargetProgress = random.nextInt(10) + 86;

        OnProgressBarListener listener = new OnProgressBarListener() {
            @Override
            public void onProgressChange(int progress, int max) {
                // At 100 the dialog, timer and animation are stopped and MSG_INSTALL_DONE is sent,
                // which moves on to checkEnvironment.
                if (progress == max)//进度条走满后进行下一步操作
                {
                    if (installDialog != null)
                        installDialog.dismiss();
                    installProgressBar.setProgress(0);
                    L.i("game", "游戏安装成功");
                    if (installTimer != null) installTimer.cancel();
                    if (installAnim != null && installAnim.isRunning())
                        installAnim.stop();
                    if (installDialog != null) {
                        installDialog.dismiss();
                    }
                    messageHandler.sendEmptyMessage(MSG_INSTALL_DONE);
                }
            }
        };
        installProgressBar.setOnProgressBarListener(listener);
        installAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.game_install_loading_anim);
        imageLoading.setBackgroundDrawable(installAnim);
        installAnim.start();
        // Ticks every 100 ms: below 10 the bar always advances, from 10 to 19 with a 4/5 chance,
        // from 20 to 39 with 2/3 and from 40 to the stall point with 1/2. That averages about 10 +
        // 12.5 + 30 + 100 ≈ 150 ticks, roughly 15 s to reach 90. Once the install is confirmed,
        // the bar gains 1 per tick.
        installTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // java.util.Timer runs on a background thread, so every progress change is posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int progress = installProgressBar.getProgress();
                        if (!installChecked) {
                            if (progress < 10) {
                                installProgressBar.incrementProgressBy(1);
                            } else if (progress >= 10 && progress < 20 && random.nextInt(5) != 0) {
                                installProgressBar.incrementProgressBy(1);
                            } else if (progress >= 20 && progress < 40 && random.nextInt(3) != 0) {
                                installProgressBar.incrementProgressBy(1);
                            } else if (progress >= 40 && progress < installTargetProgress && random.nextInt(2) != 0) {
                                installProgressBar.incrementProgressBy(1);
                            }
                        } else {
                            installProgressBar.incrementProgressBy(1);
                        }
                    }
                });
            }
        }, 100, 100);
        installDialog.setContentView(inflate);
        installDialog.setCanceledOnTouchOutside(false);
        installDialog.setCancelable(false);
        Window dialogWindow = installDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        // The dialog spans the full display width and is placed 20 px from the centre position.
        lp.y = 20;
        lp.width = display.getWidth();
        dialogWindow.setAttributes(lp);
        // isDestroyed needs API 17, which is why the method carries @RequiresApi. The dialog is
        // not shown once the activity is finishing.
        if (this != null && !isDestroyed() && !isFinishing()) {
            installDialog.show();
        }

    }

    public int integerPart(double d) {
        // Truncates at the decimal point in the text form: 37.0 gives 37. Callers pass percentages
        // from 0 to 100, which always print in plain decimal form.
        String string = String.valueOf(d);
        int i = string.indexOf(".");
        return Integer.parseInt(string.substring(0, i));
    }


    private void showUnlockDialog() {
        unlockDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        final View inflate = LayoutInflater.from(this).inflate(
                R.layout.dialog_progress_jcdjbar, null);
        final TextView textJindu = (TextView)inflate.findViewById(R.id.tv_jindu);
        unlockProgressBar = (NumberProgressBar) inflate.findViewById(R.id.numberbar);
        unlockLoadingImage = (ImageView) inflate.findViewById(R.id.iv_install_loading);
        // Works like showInstallDialog, but progress is confirmed by unlockDone, which showError
        // sets.
        if (unlockTimer != null) {
            unlockTimer.cancel();
        }
        if (unlockAnim != null && unlockAnim.isRunning())
            unlockAnim.stop();
        unlockTimer = new Timer();

        final Random random = new Random();
        unlockTargetProgress = random.nextInt(10) + 86;

        OnProgressBarListener listener = new OnProgressBarListener() {
            @Override
            public void onProgressChange(int progress, int max) {
                // Shows the percentage as a whole number: progress 37 of 100 gives 0.37, then
                // 37.00, then "37%".
                double jindu = divideAsPercent(progress,max,2);
                int intjindu = integerPart(jindu);
                textJindu.setText(intjindu+"%");
                // At 100 the dialog, timer and animation stop. Unlike the install bar, nothing
                // further is triggered.
                if (progress == max)//进度条走满后进行下一步操作
                {
                    if (unlockDialog != null)
                        unlockDialog.dismiss();
                    unlockProgressBar.setProgress(0);
                    L.i("game", "解除冻结成功");
                    if (unlockTimer != null) unlockTimer.cancel();
                    if (unlockAnim != null && unlockAnim.isRunning())
                        unlockAnim.stop();
                    if (unlockDialog != null) {
                        unlockDialog.dismiss();
                    }
                }
            }
        };
        unlockProgressBar.setOnProgressBarListener(listener);
        unlockAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.game_install_loading_anim);
        unlockLoadingImage.setBackgroundDrawable(unlockAnim);
        unlockAnim.start();
        unlockTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int progress = unlockProgressBar.getProgress();
                        if (!unlockDone) {
                            if (progress < 10) {
                                unlockProgressBar.incrementProgressBy(1);
                            } else if (progress >= 10 && progress < 20 && random.nextInt(5) != 0) {
                                unlockProgressBar.incrementProgressBy(1);
                            } else if (progress >= 20 && progress < 40 && random.nextInt(3) != 0) {
                                unlockProgressBar.incrementProgressBy(1);
                            } else if (progress >= 40 && progress < unlockTargetProgress && random.nextInt(2) != 0) {
                                unlockProgressBar.incrementProgressBy(1);
                            }
                        } else {
                            unlockProgressBar.incrementProgressBy(1);
                        }
                    }
                });
            }
        }, 100, 100);
        unlockDialog.setContentView(inflate);
        unlockDialog.setCanceledOnTouchOutside(false);
        unlockDialog.setCancelable(false);
        Window dialogWindow = unlockDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        lp.y = 20;
        lp.width = display.getWidth();
        dialogWindow.setAttributes(lp);
        // Unlike the install dialog, it is shown without checking whether the activity is
        // finishing.
        unlockDialog.show();

    }



    private void showAnchoredPopup(View view, final boolean dismissOnTouch) {
        // With dismissOnTouch, tapping the popup's background closes it. Clicks on child views
        // with their own listeners still reach those listeners.
        if (dismissOnTouch) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (isPopupShowing()) {
                        sharePopup.dismiss();
                        sharePopup = null;
                    }
                }
            });
        }

        // A full-screen, focusable popup. The window is dimmed to 0.7 alpha here, and the dismiss
        // listener restores it to 1.
        sharePopup = new PopupWindow(this.mContext);
        sharePopup.setContentView(view);
        sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopup.setFocusable(true);
        sharePopup.setTouchable(true);
        sharePopup.setAnimationStyle(R.style.PopAnimationBottom);
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams dismissLayoutParams = getWindow().getAttributes();
                dismissLayoutParams.alpha = 1;
                getWindow().setAttributes(dismissLayoutParams);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        // Skipped when the activity is finishing, but the window stays dimmed in that case.
        if (!isFinishing()) {
            sharePopup.showAsDropDown(getTitleBar().getRightView());
        }
    }

    /**
     * 判断分享弹窗是否显示
     */
    public boolean isPopupShowing() {
        // Reports false once sharePopup has been cleared after a dismiss.
        if (sharePopup != null) {
            return sharePopup.isShowing();
        } else {
            return false;
        }
    }

    private void showCancelDialog() {
            // On confirm, the cancel request is sent with the token and order id; success comes
            // back in onOrderCanceled. Tapping the message opens the cancellation fee rules page
            // instead.
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_cancel_order)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            TextView textView = (TextView) holder.getView(R.id.tv_dialog_message);
                            textView.setText(Html.fromHtml(mContext.getString(R.string.notice_cancel_order)));
                            holder.setText(R.id.tv_dialog_title, "提示");
                            holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("token", token);
                                    params.put("orderId", orderDetail.id);
                                    getPresenter().doOrderCancel(params, ApiUrls.cancelOrderUrl);
                                    if (dialog != null) dialog.dismiss();
                                    ZhugeTracker.trackEvent(mContext,"取消订单");
                                }
                            });
                            holder.setOnClickListener(R.id.tv_dialog_message, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, WebViewUrlActivity.class);
                                    intent.putExtra("title", "取消预约收费标准");
                                    intent.putExtra("url", ApiUrls.cancellationRuleUrl);
                                    startActivity(intent);
                                    if (dialog != null) dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dialog != null) dialog.dismiss();
                                }
                            });
                        }
                    })
                    .setMargin(30)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
    }

    private void checkPermissions() {
        // The list is cleared first so a repeated check reflects only the permissions that are
        // still missing.
        missingPermissions.clear();
        // 判断哪些权限未授予
        for (int i = 0; i < requiredPermissions.length; i++) {
            if (ContextCompat.checkSelfPermission(mContext,
                    requiredPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(requiredPermissions[i]);
            }
        }
        if (missingPermissions.isEmpty()) {
            startAutoLogin();
        } else {
            // Request code 1 matches the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    missingPermissions.toArray(new String[missingPermissions.size()]),
                    1);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denial hides the loading indicator and stops there. An empty result array, such as
        // from an interrupted request, does nothing and leaves the indicator showing.
        if (requestCode == 1 && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    hideLoading();
                    return;
                }
            }
            startAutoLogin();
        }
    }

    private void startAutoLogin() {
        // Resets the "isdzac" preference before launching. The order's credentials, unlock code,
        // game info, id, end time and login mode are handed to AutoLoginActivity.
        SpUtil.putPrivateValue("spnameuser", "isdzac", false);
        Intent intent = new Intent();
        intent.setClass(mContext, AutoLoginActivity.class);
        intent.putExtra("username", orderDetail.zh);
        intent.putExtra("password", orderDetail.mm);
        intent.putExtra("code", orderDetail.unlockCode);
        intent.putExtra("game", gameInfo);
        intent.putExtra("orderid", orderDetail.id);
        intent.putExtra("endtime", orderDetail.etimer);
        intent.putExtra("shfs", orderDetail.shfs);
        startActivity(intent);
        hideLoading();
        StatService.onEvent(mContext, "autologingame", "安卓版本" + Build.VERSION.SDK_INT);
    }


    public void watchInstallState() {
        if (installCheckTimer != null) installCheckTimer.cancel();
        // Checks every 2 s, for up to 125 s, whether both the game and QQ are installed in the
        // sandbox. Success sends MSG_CHECK_OK, and the timer cancels itself.
        installCheckTimer = new MyCountDownTimer(125000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                boolean isInstallGame = VirtualEnv.isInstalled(gameInfo.baoName);
                boolean isInstallQQ = VirtualEnv.isInstalled("com.tencent.mobileqq");
                L.e("installgame",isInstallGame+" "+isInstallQQ);
                if(isInstallGame && isInstallQQ){
                    messageHandler.sendEmptyMessage(MSG_CHECK_OK);
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // When the time runs out, a missing game or QQ sends MSG_CHECK_ERROR, which opens
                // the error dialog with exit and retry choices.
                boolean isInstallGame = VirtualEnv.isInstalled(gameInfo.baoName);
                boolean isInstallQQ = VirtualEnv.isInstalled("com.tencent.mobileqq");
                if(!isInstallGame || !isInstallQQ){
                    messageHandler.sendEmptyMessage(MSG_CHECK_ERROR);
                }
                cancel();
            }
        }.start();
    }

    public BaseNiceDialog showInstallErrorDialog(final String title, final String message, final FragmentManager manager,final int statusCode,final Context context) {
        // Returns null without showing anything when the message is empty. OK closes this screen;
        // retry uninstalls QQ and the game from the sandbox and runs a new InstallTask.
        if (message != null && !message.isEmpty()) {
            return NiceDialog.init()
                    .setLayoutId(R.layout.dialog_errinstall)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            holder.setText(R.id.tv_dialog_message, message);
                            holder.setText(R.id.tv_dialog_title, title);
                            holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dialog != null) dialog.dismiss();
                                    finish();
                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_res, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        if (dialog != null) dialog.dismiss();
                                        VirtualEnv.uninstall("com.tencent.mobileqq");
                                        VirtualEnv.uninstall(gameInfo.baoName);
                                        L.e("installMain7","65S安装异常--安装游戏");
                                        new InstallTask().execute();
                                    } catch (Exception e) {
                                        ThrowableExtension.printStackTrace(e);
                                    }
                                }
                            });
                        }
                    })
                    .setMargin(30)
                    .setOutCancel(false)
                    .show(manager);
        } else {
            return null;
        }
    }
    /**
     * 安装游戏
     */
    private class InstallTask extends AsyncTask<String, Integer, Object> {
        @Override
        protected Object doInBackground(String... params) {
            return doInstall(params);
        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            onInstallProgress(values);
        }

        protected Object doInstall(String... f) {
            // Starts the install dialog and the install watcher on the main thread before the slow
            // install begins.
            messageHandler.sendEmptyMessage(MSG_START_INSTALL);
            String lastorderid = (String)SpUtil.getPrivateValue("spnameuser","lastautologinorderid","");
            // When the order differs from the last auto-login order, the password-entered marker
            // is reset and every installed game is removed so the install starts clean.
            if(!lastorderid.equals(orderDetail.id)){//换了订单时清空记录并卸载全部游戏
                try {
                    SpUtil.putPrivateValue("memory","isputpwd",0);
                    FactoryGameInfo.unInstallAll();
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            L.e("game", "游戏已卸载等待安装");
            gameInfo.install();
            // The order id is recorded only after gameInfo.install returns; if install throws, the
            // previous id stays stored.
            SpUtil.putPrivateValue("spnameuser", "lastautologinorderid", orderDetail.id);
            L.e("game", "游戏已安装");
            return null;
        }
        protected void onInstallProgress(Integer... values) {
            super.onProgressUpdate(values);
        }
        @Override
        protected void onPostExecute(Object result) {
            // A confirmed install sends MSG_CHECK_OK, which lets the progress bar finish.
            // Otherwise MSG_INSTALL_FAIL closes the dialog and shows a failure toast.
            super.onPostExecute(result);
            installAttempted = true;
            if (gameInfo.isInstall()) {
                L.i("game", "游戏安装成功");
                messageHandler.sendEmptyMessage(MSG_CHECK_OK);
            } else {
                L.e("game", "游戏安装失败");
                messageHandler.sendEmptyMessage(MSG_INSTALL_FAIL);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops every timer, animation and pending countdown tick so none of them touch views
        // after destruction. The receiver is unregistered only if showOrderDetail registered it.
        if (installTimer != null) {
            installTimer.cancel();
        }
        if (installAnim != null && installAnim.isRunning())
            installAnim.stop();
        countdownHandler.removeCallbacks(countdownTask);
        if (unlockTimer != null) {
            unlockTimer.cancel();
        }
        if (unlockPollTimer != null) {
            unlockPollTimer.cancel();
        }
        if (installCheckTimer != null) installCheckTimer.cancel();
        if (loginReceiverRegistered) {
            unregisterReceiver(loginReceiver);
        }
    }

    @Override
    public void showMessage(String msg) {
        L.e("orderdetail", "冻结上报成功");
        // Treats msg as the auto id returned by the freeze report: it opens the unlock progress
        // dialog and starts polling for the result with that id.
        showUnlockDialog();
        startUnlockTimer(msg);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void installAppSuccess(AppData result) {
        // Closes the install dialog, if one is open, and launches auto login with the current
        // order.
        if(installDialog!=null)
        installDialog.dismiss();
        startAutoLogin();
    }

    @Override
    public void installQQSuccess(AppData result) {

    }

    @Override
    public void installAppFail(String msg) {
        // Only closes the dialog; no message is shown.
        if (installDialog != null) {
            installDialog.dismiss();
        }
    }

    private void showMorePopup(View attachView) {
        // The same LayoutParams object is dimmed here and restored to alpha 1 in the dismiss
        // listener.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_menu_popu, null);
        TextDrawable popMsg = (TextDrawable) view.findViewById(R.id.pop_msg);
        TextDrawable popRelet = (TextDrawable) view.findViewById(R.id.pop_relet);
        TextDrawable popTs = (TextDrawable) view.findViewById(R.id.pop_complaint);
        TextDrawable popScan = (TextDrawable) view.findViewById(R.id.pop_scan);
        TextDrawable popHome = (TextDrawable) view.findViewById(R.id.pop_to_home);
        // Menu items follow flags set in bindOrderView: scan login, renewal and complaint. Message
        // and home are always shown.
        if (showScanLogin) {
            popScan.setVisibility(View.VISIBLE);
        } else {
            popScan.setVisibility(View.GONE);
        }
        if (showReorder) {
            popRelet.setVisibility(View.VISIBLE);
        } else {
            popRelet.setVisibility(View.GONE);
        }
        if (showJcdj) {
            popTs.setVisibility(View.VISIBLE);
        } else {
            popTs.setVisibility(View.GONE);
        }

        menuPopup = new PopupWindow(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        menuPopup.setContentView(view);
        // A transparent background together with outside-touchable lets a tap outside the menu
        // dismiss it.
        menuPopup.setBackgroundDrawable(new ColorDrawable(0x0000));
        menuPopup.setOutsideTouchable(true);
        menuPopup.setClippingEnabled(true);
        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                lp.alpha = 1;
                getWindow().setAttributes(lp);
            }
        });
        popMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewOrderDetailActivity.this, MainActivity.class);
                startActivity(intent);
                // MainActivity.instance may be null if that screen has not been created yet. In
                // that case MainActivity opens on its default tab instead of the requested one.
                if (MainActivity.instance != null) {
                    MainActivity.instance.setCurrentTab(3);
                }
                menuPopup.dismiss();
                ZhugeTracker.trackEvent(mContext, "展开点击消息");
            }
        });

        popHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewOrderDetailActivity.this, MainActivity.class);
                startActivity(intent);
                if (MainActivity.instance != null) {
                    MainActivity.instance.setCurrentTab(0);
                }
                menuPopup.dismiss();
            }
        });
        popRelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderDetail!=null && !TextUtils.isEmpty(orderDetail.id)){
                    Intent intent = new Intent();
                    intent.setClass(mContext,ReletOrderActivity.class);
                    intent.putExtra("orderId",orderDetail.id);
                    startActivity(intent);
                    menuPopup.dismiss();
                    ZhugeTracker.trackEvent(mContext,"点击续租");
                }
            }
        });
        popTs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openComplaint();
                menuPopup.dismiss();
                ZhugeTracker.trackEvent(mContext,"点击投诉");
            }
        });
        popScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderDetail!=null && !TextUtils.isEmpty(orderDetail.id)){
                    Intent intent = new Intent();
                    intent = new Intent(mContext, ScanLoginActivity.class);
                    intent.putExtra("orderId", orderDetail.id);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, 1);
                    menuPopup.dismiss();
                }

            }
        });

        menuPopup.showAsDropDown(attachView);
        menuPopup.setFocusable(true);
    }


    private void openChat(){
        // Does nothing until an order with an id has loaded. The order id is passed as the "did"
        // extra.
        if(orderDetail!=null && !TextUtils.isEmpty(orderDetail.id)){
            Intent i =new Intent();
            i = new Intent(mContext, ChatActivity.class);
            i.putExtra("did", orderDetail.id);
            startActivity(i);
        }
    }

    private void openTsComplaint() {


            // Without an http im_link, the complaint form opens directly with the whole order.
            // Otherwise a dialog first offers to contact the owner through openChat or to go on
            // with the complaint.
            if (TextUtils.isEmpty(orderDetail.im_link) || !orderDetail.im_link.startsWith("http")) {
                if (mContext != null) {
                    Intent i = new Intent();
                    i.setClass(mContext, TsComplaintActivity.class);
                    i.putExtra("order", orderDetail);
                    startActivity(i);
                }
            } else {

                DialogUtils.laxin_Complaint_Dialog(getSupportFragmentManager(), mContext, "提示", "如果遇到上号相关问题，可以联系号主处理哦", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mContext != null) {
                            Intent i = new Intent();
                            i.setClass(mContext, TsComplaintActivity.class);
                            i.putExtra("order", orderDetail);
                            startActivity(i);
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openChat();
                    }
                });
            }

    }


    private void confirmCancelComplain() {
        // On confirm, the order id, complaint id and token are sent. The result arrives in
        // showStatus.
        DialogUtils.cancelDialog(getSupportFragmentManager(), "提示", "请您确认取消投诉", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", orderDetail.id);
                params.put("complainId", orderDetail.complainId);
                params.put("token", token);
                getPresenter().cancelComplain(ApiUrls.cancelComplaintUrl, params);
            }
        });
    }

    @Override
    public void showStatus(int msg) {
        // -4 shows an "already handled" notice. Every status then reloads the order through
        // onResume.
        if (msg == -4) {
            DialogUtils.msgNoticeSingleDialog(getSupportFragmentManager(), "提示", "该订单已处理，请重新查看");
        }
        onResume();
    }

    public class ZuJinAdapter extends BaseQuickAdapter<OrderDetailBean.ZuJinDetailBean, BaseViewHolder> {
        public ZuJinAdapter(int layoutResId, @Nullable List<OrderDetailBean.ZuJinDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.ZuJinDetailBean item) {
            bindZuJin(helper, item);
        }

        protected void bindZuJin(BaseViewHolder helper, OrderDetailBean.ZuJinDetailBean bean) {
            String num = bean.num;
            TextView tv_yj = helper.getView(R.id.tv_yj);
            // Hourly rows paid with the card show a discount label built from the digits after the
            // decimal point of getAccount(): 0.85 gives "畅享85折". The price is bean.price ×
            // getAccount(), computed by MathUtils.
            if (bean.type.equals("时租") && bean.shareCard == 1 && orderDetail.cardMoney > 0 && orderDetail.getAccount() > 0) {
                helper.setText(R.id.tv_typetitle, bean.type);
                // In BaseViewHolder, setGone(id, true) makes the view visible and false hides it.
                helper.setGone(R.id.tv_discount, true);
                try {
                    String num2 = String.valueOf(orderDetail.getAccount());
                    if (!TextUtils.isEmpty(num2)) {
                        helper.setText(R.id.tv_discount, "畅享" + num2.split("\\.")[1] + "折");
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
                tv_yj.setVisibility(View.GONE);
                tv_yj.setText(bean.price + "");
                tv_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.tv_price, "¥" + MathUtils.multiplyPrecise(bean.price, orderDetail.getAccount()) + " ");
            } else {
                // In orders that used the card, rows not covered by it (shareCard 0) are labelled
                // as renewals.
                if (bean.shareCard == 0 && orderDetail.cardMoney > 0 && orderDetail.getAccount() > 0) {
                    helper.setText(R.id.tv_typetitle, bean.type + " (续租)");
                } else {
                    helper.setText(R.id.tv_typetitle, bean.type);
                }
                helper.setGone(R.id.tv_discount, false);
                tv_yj.setVisibility(View.GONE);
                helper.setText(R.id.tv_price, "¥" + bean.price + " ");
            }
            // A count like "5+1" becomes "(5送1)小时". Otherwise the plain hours_num is shown.
            if (num.contains("+")) {
                helper.setText(R.id.tv_num, "(" + bean.num.replace("+", "送") + ")小时");
            } else {
                helper.setText(R.id.tv_num, bean.hours_num + "小时");
            }

        }
    }


    /**
     * The click listener in initViews reads this list, so it must match the adapter's rows index
     * for index.
     */
    private List<AccountRecommBean.ListBean> recommList = new ArrayList<>();

    @Override
    public void showRecommend(AccountRecommBean bean) {
        // recommList is refilled from the reply, and the adapter gets the reply list itself. The
        // two are separate lists with the same contents. An empty or null reply hides the section.
        recommList.clear();
        List<AccountRecommBean.ListBean> aList = bean.getList();
        if (aList != null && aList.size() > 0) {
            maylikeLayout.setVisibility(View.VISIBLE);
            recommList.addAll(aList);
            recommAdapter.setNewData(aList);
        } else {
            maylikeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMoreRecommend(AccountRecommBean bean) {
        // A null bean or an empty page ends loading and shows the no-more footer. The footer also
        // shows once recommPage reaches 4, matching the scroll listener's limit.
        recommAdapter.loadMoreComplete();
        if (bean != null && bean.getList().size() > 0) {
            recommAdapter.addData(bean.getList());
            recommList.addAll(bean.getList());
        } else {
            recommAdapter.loadMoreEnd();
            noMoreLayout.setVisibility(View.VISIBLE);
        }
        if (recommPage >= 4) {
            noMoreLayout.setVisibility(View.VISIBLE);
        }
    }

    public String formatRemainTime(Long time) {
        // Splits seconds into days, hours and minutes, dropping leftover seconds. For example,
        // 90061 s gives 1501 minutes, then 25 hours and 1 minute, then 1 day and 1 hour, returning
        // "1：1：1". The thresholds are strict, so 3600 s gives "0：0：60".
        int ms = time.intValue();//共秒数
        int m = 0;//分钟
        if (ms > 60) {
            m = ms / 60;

        }

        int h = 0;//小时
        if (m > 60) {
            h = m / 60;
            m %= 60;
        }

        int d = 0;//天数
        if (h > 24) {
            d = h / 24;
            h %= 24;
        }

        return d + "：" + h + "：" + m;
    }

    @Override
    public void showInfo(String msg) {
        // Only hides the loading indicator; the message is not shown.
        hideLoading();
    }

    public class ReletTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ReletTimeAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindReletTime(helper, item);
        }

        protected void bindReletTime(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_reletTime, item);
        }
    }

    /**
     * Asks for confirmation first, then puts the text on the clipboard under the label "label" and
     * shows a toast naming what was copied.
     */
    private void copyToClipboard(final String title, final String copy) {
        DialogUtils.selectDialog(this, "温馨提示", "是否复制?", new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog, View v) {
                ClipData clip = ClipData.newPlainText("label", copy);
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(clip);
                showToastMsg(title + "复制成功");
                dialog.dismiss();
            }
        }).show();
    }

    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Runs once a second. The result of formatRemainTime is split on the same full-width
            // colon it uses.
            remainTime--;
            String time = formatRemainTime(remainTime);
            String[] dhms = time.split("：");
            int day = Integer.valueOf(dhms[0]);
            int hour = Integer.valueOf(dhms[1]);
            int minute = Integer.valueOf(dhms[2]);
            // The largest non-zero unit picks the wording. For example, 7260 s left becomes 7259
            // after the decrement, which gives 2 hours and 0 minutes, shown as "剩余2小时0分钟". Under
            // one minute the text is no longer updated.
            if (day > 0) {
                if (orderDetail.orderStatus == 0 && orderDetail.orderStart == 1) {
                    countdownText.setText("剩余" + day + "天" + hour + "小时" + minute + "分钟");
                } else if (orderDetail.orderStatus == 0 && orderDetail.orderStart == 0) {
                    countdownText.setText("距离订单开始剩余" + day + "天" + hour + "小时" + minute + "分钟");
                }
            } else if (hour > 0) {
                if (orderDetail.orderStatus == 0 && orderDetail.orderStart == 1) {
                    countdownText.setText("剩余" + hour + "小时" + minute + "分钟");
                } else if (orderDetail.orderStatus == 0 && orderDetail.orderStart == 0) {
                    countdownText.setText("距离订单开始剩余" + hour + "小时" + minute + "分钟");
                }
            } else if (minute > 0) {
                if (orderDetail.orderStatus == 0 && orderDetail.orderStart == 1) {
                    countdownText.setText("剩余" + minute + "分钟");
                } else if (orderDetail.orderStatus == 0 && orderDetail.orderStart == 0) {
                    countdownText.setText("距离订单开始剩余" + minute + "分钟");
                }
            }
            // At zero, the order is reloaded through onResume so the status and sections reflect
            // the started or ended order.
            if (remainTime > 0) {
                countdownHandler.postDelayed(this, 1000);
            } else {
                onResume();
            }
        }
    };

    /**
     * Reports the share result from the social SDK as a toast.
     */
    public class ShareCallback implements ShareListener {

        @Override
        public void onComplete(PlatformType platform_type) {
            showToastMsg("分享成功");
            L.i("分享成功：", "" + platform_type);
        }

        @Override
        public void onError(PlatformType platform_type, String err_msg) {
            showToastMsg("分享失败");
            L.i("分享失败：", platform_type + ":" + err_msg);
        }

        @Override
        public void onCancel(PlatformType platform_type) {
            showToastMsg("取消分享");
            L.i("分享失败：", "" + platform_type);
        }

    }

    /**
     * Holds the four buttons of the share popup layout so buildShareView can wire or hide them.
     */
    class ShareViewHolder {
        TextView qqButton;
        TextView zoneButton;
        TextView wechatButton;
        TextView wechatCircleButton;

        public ShareViewHolder(View view) {
            qqButton = (TextView) view.findViewById(R.id.tv_share_qq);
            zoneButton = (TextView) view.findViewById(R.id.tv_share_zone);
            wechatButton = (TextView) view.findViewById(R.id.tv_share_wechat);
            wechatCircleButton = (TextView) view.findViewById(R.id.tv_share_wechatcricle);
        }
    }

    /**
     * MSG_START_INSTALL opens the install dialog and watcher, MSG_CHECK_OK marks the install as
     * confirmed, MSG_INSTALL_FAIL and MSG_CHECK_ERROR stop the install UI, and MSG_INSTALL_DONE
     * runs the environment check.
     */
    private static final int MSG_START_INSTALL = 1;
    private static final int MSG_CHECK_OK = 2;
    private static final int MSG_INSTALL_FAIL = 3;
    private static final int MSG_CHECK_ERROR = 4;//安装游戏异常
    private static final int MSG_INSTALL_DONE = 5;
    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START_INSTALL:
                    showInstallDialog();
                    watchInstallState();
                    break;
                case MSG_CHECK_OK:
                    // Lets the install bar run on to 100, which then sends MSG_INSTALL_DONE.
                    installChecked = true;
                    ZhugeTracker.trackEvent(mContext,"订单检测成功");
                    break;
                case MSG_INSTALL_FAIL:
                    // Stops the install dialog, its timer and its animation, then reports the
                    // failure as a toast.
                    if (installDialog == null || (NewOrderDetailActivity.this != null && !NewOrderDetailActivity.this.isDestroyed() && !NewOrderDetailActivity.this.isFinishing())) {
                        installDialog.dismiss();
                        if (installTimer != null) installTimer.cancel();
                        if (installAnim != null && installAnim.isRunning())
                            installAnim.stop();

                        showToastMsg("游戏加载失败，请返回重试");
                        ZhugeTracker.trackEvent(mContext,"订单检测失败");
                    }
                    break;
                case MSG_CHECK_ERROR:
                    // Stops the install UI in the same way, then opens the error dialog that
                    // offers exit or retry.
                    if(installDialog == null || (NewOrderDetailActivity.this != null && !NewOrderDetailActivity.this.isDestroyed() && !NewOrderDetailActivity.this.isFinishing())){
                        installDialog.dismiss();
                        if (installTimer != null) installTimer.cancel();
                        if (installAnim != null && installAnim.isRunning())
                            installAnim.stop();
                        showInstallErrorDialog("检测异常", "手机环境检测中出现异常问题，您可以选择退出和重试，建议退出之后；" +
                                "在手机设置-软件管理-中找到租号玩-设置信任该软件或者打开所有权限；然后重启手机，在打开租号玩APP重新上号", getSupportFragmentManager(), 0, NewOrderDetailActivity.this);
                        ZhugeTracker.trackEvent(mContext,"订单检测失败");
                    }
                    break;
                case MSG_INSTALL_DONE:
                    // Reached when the install bar hits 100. It continues to checkEnvironment, and
                    // any exception there becomes a toast instead of a crash.
                    try {
                        hideLoadingView();
                        checkEnvironment();
                    } catch (Exception e) {
                        ToastUtils.longToast(mContext,"检测异常,请退出该页面重试");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Rebuilt each time the more menu opens. Its item listeners dismiss it after acting.
     */
    PopupWindow menuPopup;

    private boolean loginReceiverRegistered;
    /**
     * On any broadcast it receives, it turns off the reload in onResume, then stops sandboxed apps
     * and uninstalls the game from the sandbox. For the _VA_accerraction action on a guarded
     * order, it reports the freeze release with source "304". The two time values are only logged.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.e("orderdetail", "LoginActivity界面" + action);
            refreshOnResume = false;
            L.e("orderdetail", "reveiver:" + refreshOnResume);
            try {
                VirtualEnv.stopAll();
                VirtualEnv.uninstall(gameInfo.baoName);
                L.e("orderdetail", "卸载游戏" + action);
            } catch (Exception e) {
                L.e("orderdetail", "卸载异常" + e.getMessage());
                ThrowableExtension.printStackTrace(e);
            }
            if (action.equals("_VA_accerraction") && orderDetail.isGuard == 1) {
                Long time = System.currentTimeMillis() / 1000;
                Long tm = time / 10;
                L.e("orderdetail", "LoginActivity界面:" + time + "|" + tm);
                L.e("orderdetail", orderDetail.zh + "|" + orderDetail.id);
                reportUnlockSource("304");
            }
        }
    };

}
