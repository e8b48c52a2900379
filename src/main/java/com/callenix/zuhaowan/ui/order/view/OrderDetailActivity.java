/*
 * Shows one rental order. It reads the order id from the launching intent and asks
 * OrderDetailPresenter for the detail on every onResume. loadDetailData then fills the price,
 * account and complaint views and decides which actions are visible: cancel, relet, comment,
 * complaint, scan login and send-to. When autoLogin is 1, the presenter returns game data to
 * doAutoLoginGameMsg, which either reports a listed tool or runs DownTask; DownTask installs the
 * game off the main thread while mHandler shows progress and starts a 65-second install check.
 * Pressing auto login checks a developer setting, the device and three runtime permissions, then
 * hands the order's data and GameInfo to AutoLoginActivity and finishes. detailBean and gameInfo
 * are shared by all these paths and stay null until the first presenter callbacks arrive.
 */
package com.callenix.zuhaowan.ui.order.view;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.callenix.autologin.AutoLoginActivity;
import com.callenix.autologin.CodeApi;
import com.callenix.autologin.FactoryGameInfo;
import com.callenix.autologin.utils.AutoLoginUtils;
import com.callenix.autologin.utils.MyCountDownTimer;
import com.callenix.autologin.utils.RC4;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.AutoLoginHelpBean;
import com.callenix.zuhaowan.bean.CanComplainBean;
import com.callenix.zuhaowan.bean.GameInfo;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.login.view.ScanLoginActivity;
import com.callenix.zuhaowan.ui.order.contract.OrderDetailContract;
import com.callenix.zuhaowan.ui.order.presenter.OrderDetailPresenter;
import com.callenix.zuhaowan.ui.placeorder.view.ReletOrderActivity;
import com.callenix.zuhaowan.ui.rent.view.RentDescActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.EvaluateOrderActivity;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.applistener.AppListenerReceiver;
import com.callenix.zuhaowan.widget.TsListView;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.ef.vm.utils.VMUtils;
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
import com.yuyh.library.imgsel.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the View side of OrderDetailContract. mContext, getTitleBar, showLoading,
 * showToastMsg and getPresenter come from BaseMvpActivity. getPresenter() is null-checked only in
 * onResume; every other caller assumes a presenter exists.
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter>
        implements OrderDetailContract.View {


    /**
     * Views bound by ButterKnife from activity_orderdetail. fillOrderData and mHandler switch
     * their visibility on each reload, so a view shown for one detail may be hidden by the next.
     */
    @BindView(R.id.iv_home_list)
    ImageView ivHomeList;
    @BindView(R.id.tv_rent_introduce)
    TextView tvRentIntroduce;
    @BindView(R.id.tv_rent_item_amount)
    TextView tvRentItemAmount;
    @BindView(R.id.rent_item_zutime)
    TextView rentItemZutime;
    @BindView(R.id.rent_item_isyajin)
    TextView rentItemIsyajin;
    @BindView(R.id.rent_item_tv_notoffline)
    TextView rentItemTvNotoffline;
    @BindView(R.id.tv_home_deal)
    TextView tvHomeDeal;
    @BindView(R.id.leaseorder_item_jsmrel)
    RelativeLayout leaseorderItemJsmrel;
    @BindView(R.id.tv_order_id_num)
    TextView tv_order_id_num;
    @BindView(R.id.ll_time_xiax)
    LinearLayout llTimeXiax;
    @BindView(R.id.rent_item_gametype)
    ImageView rentItemGametype;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.ll_complaint)
    LinearLayout ll_complaint;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.tv_passwordtype)
    TextView tv_passwordtype;
    @BindView(R.id.tv_order_unlock_code)
    TextView tv_order_unlock_code;
    @BindView(R.id.btn_scanlogin)
    Button btn_scanlogin;
    @BindView(R.id.btn_autologin)
    Button btn_autologin;
    @BindView(R.id.btn_send_to)
    Button btn_send_to;
    @BindView(R.id.ll_scanlogin)
    LinearLayout ll_scanlogin;
    @BindView(R.id.ll_evaluate)
    LinearLayout ll_evaluate;
    @BindView(R.id.ll_evaluate_time)
    LinearLayout ll_evaluate_time;
    @BindView(R.id.tv_evaluate)
    TextView tv_evaluate;
    @BindView(R.id.tv_evaluate_time)
    TextView tv_evaluate_time;
    @BindView(R.id.ll_hao_evaluate)
    LinearLayout ll_hao_evaluate;
    @BindView(R.id.ll_hao_evaluate_time)
    LinearLayout ll_hao_evaluate_time;
    @BindView(R.id.tv_hao_evaluate)
    TextView tv_hao_evaluate;
    @BindView(R.id.tv_hao_evaluate_time)
    TextView tv_hao_evaluate_time;
    @BindView(R.id.rent_item_gamename)
    TextView rentItemGamename;
    @BindView(R.id.rent_item_gamequ)
    TextView rentItemGamequ;
    @BindView(R.id.ll_ts_list)
    LinearLayout ll_ts_list;
    @BindView(R.id.ll_pirce)
    LinearLayout ll_pirce;
    @BindView(R.id.ll_relet)
    LinearLayout ll_relet;
    @BindView(R.id.ll_order_cancel)
    LinearLayout ll_order_cancel;
    @BindView(R.id.tv_order_rental)
    TextView tv_order_rental;
    @BindView(R.id.rl_order_rental)
    RelativeLayout rl_order_rental;
    @BindView(R.id.rent_item_gameservice)
    TextView rentItemGameservice;
    @BindView(R.id.orderdetail_payamounttxt)
    TextView orderdetailPayamounttxt;
    @BindView(R.id.orderdetail_ordersave)
    TextView orderdetailOrdersave;
    @BindView(R.id.orderdetail_ordernum)
    EditText orderdetailOrdernum;
    @BindView(R.id.orderdetail_timename)
    TextView orderdetailTimename;
    @BindView(R.id.orderdetail_ishongb)
    TextView orderdetailIshongb;
    @BindView(R.id.orderdetail_payamount)
    TextView orderdetailPayamount;
    @BindView(R.id.rl_order_pledge)
    RelativeLayout rl_order_pledge;
    @BindView(R.id.rl_red_page)
    RelativeLayout rl_red_page;
    @BindView(R.id.rl_total_price)
    RelativeLayout rl_total_price;
    @BindView(R.id.orderdetail_tsdetail)
    TextView orderdetailTsdetail;
    @BindView(R.id.ll_autologin)
    LinearLayout ll_autologin;
    @BindView(R.id.ll_orderzh)
    LinearLayout ll_orderzh;

    /**
     * Share popup currently on screen, or null. showPopSort creates a new one on each call, and
     * the content view's click handler dismisses it and sets it back to null.
     */
    private PopupWindow pop;
    /**
     * Request code that checkPermission passes to requestPermissions. onRequestPermissionsResult
     * ignores any result that carries a different code.
     */
    private static final int PERMISSION_REQUEST = 1;
    /**
     * Format string with four %s slots. fillAccountData fills them in order with jsm, stimer,
     * etimer and stimer, and renders the result through Html.fromHtml so the font tags colour only
     * the values.
     */
    private String mHtmlOrderDetail = "角色名 : <font color=\"#333333\"> &nbsp;%s</font><br>" +
            "开始时间 : <font color=\"#333333\"> &nbsp;%s</font></br>" +
            "<br>结束时间 : <font color=\"#333333\"> &nbsp;%s</font></br>" +
            "<br>下单时间 : <font color=\"#333333\"> &nbsp;%s</font></br>";
    /**
     * Read from preferences on every onResume, with "" as the default. The cancel dialog reuses
     * it, so a cancel request carries the token read at the latest resume.
     */
    private String token;
    /**
     * Order id taken from the intent's "id" extra. It is sent as orderId for every detail load. If
     * the extra is missing it is null, and that null is stored and sent as is.
     */
    private String id;
    /**
     * Reused for each WeChat share. shareByWechat overwrites its text with the current sendStr
     * before every call.
     */
    private ShareTextMedia shareMedia;
    /**
     * Latest detail from the presenter. Most handlers below dereference it without a null check,
     * so they rely on loadDetailData having delivered at least once.
     */
    private OrderDetailBean detailBean;
    /**
     * Set by doAutoLoginGameMsg. DownTask, the install timer and the reinstall button all
     * dereference it, so none of them can run before game data has arrived.
     */
    private GameInfo gameInfo;
    /**
     * Passed to RC4 twice in funComplaint: once to encrypt the outgoing query and once to decrypt
     * the reply. Both steps need the same value.
     */
    private String key = "RC4_KEY_PLACEHOLDER";
    /**
     * Install check started by gameInstallTimer. A new call cancels the previous timer before
     * replacing it, and onDestroy cancels the current one.
     */
    private MyCountDownTimer installTimer;
    /**
     * Set to true when DownTask finishes, whether or not gameInfo reports the game as installed.
     */
    private boolean isinstallpck = false;
    /**
     * Share text built by getSendView for the current shfs. It stays at its previous value, null
     * at first, when detailBean is null or shfs is not 0, 1 or 2.
     */
    private String sendStr;

    @Override
    public int getContentViewId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    public void initData() {
        setTitle("订单详情");
        // The same id is also written to preferences under spcheckorderstatusid before the first
        // load.
        id = getIntent().getStringExtra("id");
        shareMedia = new ShareTextMedia();
        //记录当前订单号
        SharedPreferencesUtils.setParam("spnameuser", "spcheckorderstatusid", id);
        //清除之前缓存的上次订单的游戏信息
        SharedPreferencesUtils.setParam("spnameuser", "game_loginway", null);
        // Four game_* keys are cleared each time this screen initialises, so login data stored for
        // a previously opened order is not left behind.
        SharedPreferencesUtils.setParam("spnameuser", "game_pkg_name", null);
        SharedPreferencesUtils.setParam("spnameuser", "game_username", null);
        SharedPreferencesUtils.setParam("spnameuser", "game_password", null);
    }

    @Override
    protected void onResume() {

        // The detail is requested on every resume, not only the first. Returning from the
        // evaluate, scan login, relet or complaint screens therefore refreshes the page. The
        // reload and the two resets run before super.onResume.
        try {
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("orderId", id);
            // Without a presenter the load is skipped silently, but App.inputindex and
            // App.indexqqlog are still reset to 0.
            if (getPresenter() != null) {
                getPresenter().loadOrderDetailData(map, Api.POST_ORDER_DETAIL);
            }
        /*重置游戏称谓*/
            App.inputindex = 0;
            /*重置自动QQ登录标识*/
            App.indexqqlog = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onResume();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void loadDetailData(OrderDetailBean orderDetailBean) {
        // A null bean is ignored and the previous detail stays on screen. Account data is filled
        // first. fillOrderData may start the game-info request, and it attaches the long-press
        // listeners at its end. The complaint rows are rebuilt last.
        if (orderDetailBean != null) {
            detailBean = orderDetailBean;
            fillAccountData();
            fillOrderData();
            tsdetail();
        }
    }

    @Override
    public void doAutoLoginGameMsg(GameInfo gameInf) {
        /*加载游戏信息*/
        gameInfo = gameInf;
        // The title bar's right action is hidden in both branches. On the auto-login path it comes
        // back as "自动登录" only after MSG_SUCCESS_PROGRESS.
        if (detailBean.autoLogin == 1) {
            getTitleBar().hideRight();
            List<String> strlist = new ArrayList<>();
            strlist.add("com.xxnoroot");
            strlist.add("com.zhushou.cc");

            /**检查是不是有工具在后台*/
            if (gameInf.toollist != null) {
                /**如果存在外挂，不进行*/
                String strname = AutoLoginUtils.hasGameTools(mContext, gameInf.toollist);
                // A non-empty string from hasGameTools is sent to POST_APPTOOL_LOG together with
                // unlockCode and App.commitUniqueID(). A prompt is shown and DownTask is not
                // started on this path.
                if (strname.length() > 0) {
                    HashMap<String, Object> paramtool = new HashMap<>();
                    paramtool.put("dh", detailBean.unlockCode);
                    paramtool.put("tool_id", strname);
                    paramtool.put("imei", App.commitUniqueID());
                    getPresenter().doPostGameTools(paramtool, Api.POST_APPTOOL_LOG);
                    /**提示用户脚本存在，无法进行自动登录*/
                    showPromptDialog("检测到您安装的有外挂类APP\n" + "请先卸载掉再进行自动登录");
                } else {
                    // DownTask runs only when checkAvailable passes. Otherwise this callback does
                    // nothing more, and the auto-login controls stay hidden.
                    if (gameInfo.checkAvailable(this)) {
                        new DownTask().execute();
                    }
                }
            } else {
                // When toollist is null, the tool check is skipped entirely and only
                // checkAvailable decides.
                if (gameInfo.checkAvailable(this)) {
                    new DownTask().execute();
                }
            }
        } else {
            getTitleBar().hideRight();
        }
    }

    @Override
    public void doAutologinHelp(AutoLoginHelpBean data) {
        // content is parsed as HTML and converted to plain text, so tags are dropped and only the
        // text reaches the prompt.
        showPromptDialog(Html.fromHtml(data.content).toString());
    }

    @Override
    public void doOrderCancel() {
        // Presenter callback for the cancel request. Only the cancel entry is hidden here; the
        // status and the other fields change on the next reload.
        ll_order_cancel.setVisibility(View.GONE);
    }

    private void tsdetail() {

        List<OrderDetailBean.TsListBean> tsListBeanList = detailBean.tsList;

        // Old complaint rows are removed only when the new list is non-empty, so an empty list
        // leaves earlier rows in place. Null entries are skipped, and every other entry becomes
        // one TsListView row, in list order.
        if (tsListBeanList.size() > 0) {
            ll_ts_list.removeAllViews();
            for (int i = 0; i < tsListBeanList.size(); i++) {
                OrderDetailBean.TsListBean tsListBean = tsListBeanList.get(i);
                if (tsListBean != null) {
                    TsListView tsListView = new TsListView(mContext);
                    View viewa = tsListView.initView(tsListBean);
                    ll_ts_list.addView(viewa);
                }
            }
        }
    }

    private void fillOrderData() {
        // addFrom "110" hides every price block and relet. The else branch does not make ll_relet
        // visible; its visibility is decided further down by the relet test.
        if ("110".equals(detailBean.addFrom)) {
            ll_pirce.setVisibility(View.GONE);
            ll_relet.setVisibility(View.GONE);
            rl_order_rental.setVisibility(View.GONE);
            rl_order_pledge.setVisibility(View.GONE);
            rl_red_page.setVisibility(View.GONE);
            rl_total_price.setVisibility(View.GONE);
        } else {
            ll_pirce.setVisibility(View.VISIBLE);
            rl_order_rental.setVisibility(View.VISIBLE);
            rl_order_pledge.setVisibility(View.VISIBLE);
            rl_red_page.setVisibility(View.VISIBLE);
            rl_total_price.setVisibility(View.VISIBLE);
        }

        // shfs 0 shows unlockCode and shfs 2 shows remoteQq through R.string.shfs_qq. shfs 1 shows
        // zh and mm, but only when autoLogin is 0. shfs 1 with autoLogin 1, or any other value,
        // leaves these views as the layout or the previous fill left them.
        if (detailBean.shfs == 0) {
            ll_orderzh.setVisibility(View.GONE);
            tv_passwordtype.setText("解锁码：");
            tv_order_unlock_code.setText(detailBean.unlockCode);
            btn_send_to.setVisibility(View.VISIBLE);
        } else if (detailBean.shfs == 1 && detailBean.autoLogin == 0) {
            ll_orderzh.setVisibility(View.VISIBLE);
            tv_order_id_num.setText("账号：" + detailBean.zh);
            tv_passwordtype.setText("密码：");
            tv_order_unlock_code.setText(detailBean.mm);
            btn_send_to.setVisibility(View.VISIBLE);
        } else if (detailBean.shfs == 2) {
            ll_orderzh.setVisibility(View.GONE);
            tv_passwordtype.setText("远程上号：");
            tv_order_unlock_code.setText(mContext.getString(R.string.shfs_qq, detailBean.remoteQq));
        }

        // The complaint entry needs all four conditions: a non-null, non-empty tsTypeList,
        // orderStatus 0 and ts 1.
        if (detailBean.tsTypeList != null && detailBean.tsTypeList.size() > 0 && detailBean.orderStatus == 0 && detailBean.ts == 1) {
            ll_complaint.setVisibility(View.VISIBLE);
        } else {
            ll_complaint.setVisibility(View.GONE);
        }

        // A negative result means curTime orders before stimer. Cancel is offered only then, with
        // orderStatus 0 and rentWay 2. Equality with stimer hides it.
        int temp = detailBean.curTime.compareTo(detailBean.stimer);
        if (detailBean.orderStatus == 0 && detailBean.rentWay == 2 && temp < 0) {
            ll_order_cancel.setVisibility(View.VISIBLE);
        } else {
            ll_order_cancel.setVisibility(View.GONE);
        }

        // The comment entry appears only for orderStatus 2 with pj 0.
        if (detailBean.orderStatus == 2 && detailBean.pj == 0) {
            ll_comment.setVisibility(View.VISIBLE);
        } else {
            ll_comment.setVisibility(View.GONE);
        }


        // Relet needs curTime strictly between stimer and etimer, plus orderStatus 0 and addFrom
        // other than "110". For example, stimer "10:00", etimer "12:00" and curTime "11:00" give
        // temp1 > 0 and temp2 < 0, so relet shows. A curTime equal to either bound hides it.
        int temp1 = detailBean.curTime.compareTo(detailBean.stimer);
        int temp2 = detailBean.curTime.compareTo(detailBean.etimer);
        if (detailBean.orderStatus == 0 && !"110".equals(detailBean.addFrom) && temp1 > 0 && temp2 < 0) {
            ll_relet.setVisibility(View.VISIBLE);
        } else {
            ll_relet.setVisibility(View.GONE);
        }

        // For autoLogin 1 the game data is requested here. The reply arrives in
        // doAutoLoginGameMsg, which reads detailBean, so the bean has to be stored before this
        // request.
        if (detailBean.autoLogin == 1) {
            String gid = detailBean.gameid;
            HashMap<String, Object> paramgame = new HashMap<>();
            paramgame.put("gameid", gid);
            getPresenter().doGetAutoLoginGameMsg(paramgame, Api.GET_AUTOLOGIN_GAME_MESSAGE);
        } else if (detailBean.autoLogin != 1) {
            // Scan login needs shfs 0, orderStatus 0 and the same strict time window as relet. The
            // title bar action added here starts ScanLoginActivity exactly as btn_scanlogin does.
            if (detailBean.shfs == 0) {
                if (detailBean.orderStatus == 0 && temp1 > 0 && temp2 < 0) {
                    ll_scanlogin.setVisibility(View.VISIBLE);
                    ll_autologin.setVisibility(View.GONE);
                    getTitleBar().setRightTextColor(mContext.getResources().getColor(R.color.title_right)).setRightText("扫码登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, ScanLoginActivity.class);
                            intent.putExtra("orderId", detailBean.id);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Request code 1. A RESULT_OK from the scan screen reaches
                            // onActivityResult and triggers loadData.
                            startActivityForResult(intent, 1);
                        }
                    });
                } else {
                    ll_autologin.setVisibility(View.GONE);
                    getTitleBar().hideRight();
                }
            } else {
                ll_autologin.setVisibility(View.GONE);
                getTitleBar().hideRight();
            }
        }

        // For any nonzero pj, the buyerAppraise n and t are shown, so buyerAppraise must be
        // non-null then. pj 2 also shows salerAppraise n and t.
        if (detailBean.pj != 0) {
            OrderDetailBean.BuyerAppraiseBean buyerbean = detailBean.buyerAppraise;
            ll_evaluate.setVisibility(View.VISIBLE);
            ll_evaluate_time.setVisibility(View.VISIBLE);
            tv_evaluate.setText(buyerbean.n);
            tv_evaluate_time.setText(buyerbean.t);

            if (detailBean.pj == 2) {
                OrderDetailBean.SalerAppraiseBean salerbean = detailBean.salerAppraise;
                ll_hao_evaluate.setVisibility(View.VISIBLE);
                ll_hao_evaluate_time.setVisibility(View.VISIBLE);
                tv_hao_evaluate.setText(salerbean.n);
                tv_hao_evaluate_time.setText(salerbean.t);
            }
        }
        // Runs on every fill. A new long-click listener replaces the old one on the same view, so
        // repeated reloads do not stack listeners.
        initListeners();
    }

    /**
     * 待检测游戏环境
     */

    private void autoLogin() {
        // unlockCode is stored before any check, so it is saved even when the developer-setting or
        // device check below stops auto login.
        SharedPreferencesUtils.setParam("spnameuser", "spcheckorderunclock", detailBean.unlockCode);
        AppListenerReceiver.getAllAppNamesPackages();

        boolean enableAdb = false;
        // Settings.Global is read only above Jelly Bean, that is API 17 and up. On older versions
        // the flag stays false and the check passes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            enableAdb = (Settings.Global.getInt(getContentResolver(),
                    "force_resizable_activities", 0) != 0);
        }
        // A nonzero force_resizable_activities value triggers a toast and
        // AutoLoginUtils.startDevelopmentActivity, and auto login stops here.
        if (enableAdb) {
            showToastMsg("开发者模式下-强制将活动设为可调整大小-已开启,请先关闭");
            AutoLoginUtils.startDevelopmentActivity(this);
        } else {
            // Only the brand string checked here, on versions below Lollipop (API 21), is refused.
            // Devices of that brand on API 21 and up, and all other brands, go on to the
            // permission check.
            if (Build.BRAND.equals("samsung")) {  //当为三星手机时不支持上号
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    showToastMsg("您的手机是三星手机并且Android版本小于5.0，不支持上号器上号，请您投诉撤单处理或者升级手机系统");
                    return;
                }
            }

            // Goes straight to AutoLoginActivity when all three permissions are already held.
            // Otherwise it does so after onRequestPermissionsResult.
            checkPermission();

        }
    }

    private void initListeners() {
        // Returning false leaves the long click unconsumed. The text is trimmed before it is
        // copied.
        tv_order_id_num.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                initCopyUnlockMDDialog("账号", tv_order_id_num.getText().toString().trim());
                return false;
            }
        });
        tv_order_unlock_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The dialog label follows shfs. For any value other than 0, 1 or 2, no dialog
                // appears.
                if (detailBean.shfs == 0) {
                    initCopyUnlockMDDialog("解锁码", tv_order_unlock_code.getText().toString().trim());
                } else if (detailBean.shfs == 1) {
                    initCopyUnlockMDDialog("密码", tv_order_unlock_code.getText().toString().trim());
                } else if (detailBean.shfs == 2) {
                    initCopyUnlockMDDialog("客服QQ", tv_order_unlock_code.getText().toString().trim());
                }
                return false;
            }
        });

    }

    private void fillAccountData() {
        tv_order_rental.setText("￥" + detailBean.pm);
        orderdetailOrdersave.setText("￥" + detailBean.bzmoney);
        orderdetailOrdernum.setText("订单号：" + detailBean.id);
        tv_order_state.setText(detailBean.statusMap);//订单状态
        //角色名、开始时间、结束时间、下单时间
        String htmlData = String.format(mHtmlOrderDetail, detailBean.jsm, detailBean.stimer, detailBean.etimer, detailBean.stimer);
        orderdetailTimename.setText(Html.fromHtml(htmlData));
        // Example: pm 10.5, bzmoney 5 and hongbaoUseMoney 0 give 15.5, shown as "实付总金额 ￥15.5". The
        // sum goes through BigDecimal and is rounded half up to two places, then turned back into
        // a float, so a whole amount prints as 15.0, not 15.00.
        if (Float.valueOf(detailBean.hongbaoUseMoney) == 0) {//未使用红包
            orderdetailIshongb.setText("无可用");

            BigDecimal before = new BigDecimal(Float.valueOf(detailBean.pm) + Float.valueOf(detailBean.bzmoney));
            float countmoney = before.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            orderdetailPayamount.setText("实付总金额 ￥" + countmoney);
        } else {
            orderdetailIshongb.setText("￥" + detailBean.hongbaoUseMoney);
            // With a red-packet amount it is subtracted. For example, 10.5 + 5 - 2 = 13.5, which
            // shows as "实付总金额 ￥13.5".
            BigDecimal before = new BigDecimal(Float.valueOf(detailBean.pm) + Float.valueOf(detailBean.bzmoney) - Float.valueOf(detailBean.hongbaoUseMoney));
            float countmoney = before.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            orderdetailPayamount.setText("实付总金额 ￥" + countmoney);
        }
        orderdetailPayamounttxt.setText("(含押金￥" + detailBean.bzmoney + ")");

        // bata_camare is passed both as the placeholder and as the error image.
        DFImage.getInstance().display(ivHomeList, detailBean.imgurl, R.mipmap.bata_camare, R.mipmap.bata_camare);
        tvRentIntroduce.setText(detailBean.pn);
        tvRentItemAmount.setText("￥" + detailBean.pmoney);
        rentItemZutime.setText(detailBean.szq + "小时起租");
        tvHomeDeal.setText(detailBean.cRank + "次交易共" + detailBean.sc + "小时");

        // A bzmoney of zero or less shows "无押金". It is parsed with Float.valueOf here as well.
        if (Float.valueOf(detailBean.bzmoney) > 0) {
            rentItemIsyajin.setText("押金" + detailBean.bzmoney + "元");
        } else {
            rentItemIsyajin.setText("无押金");
        }

        rentItemGamename.setText(detailBean.gameName);
        rentItemGamequ.setText(detailBean.gameZoneName);
        rentItemGameservice.setText(detailBean.gameServerName);

        // offline goes through Integer.parseInt. Only the value 2 shows llTimeXiax, and a
        // non-numeric value throws.
        if (Integer.parseInt(detailBean.offline) == 2) {
            llTimeXiax.setVisibility(View.VISIBLE);
        } else {
            llTimeXiax.setVisibility(View.GONE);
        }

        // The comparison is exact and case-sensitive against "android" and "ios". Any other value
        // hides the icon. yx must be non-null here.
        if (detailBean.yx.equals("android")) {
            rentItemGametype.setVisibility(View.VISIBLE);
            DFImage.getInstance().display(rentItemGametype, R.mipmap.game_android);
        } else if (detailBean.yx.equals("ios")) {
            rentItemGametype.setVisibility(View.VISIBLE);
            DFImage.getInstance().display(rentItemGametype, R.mipmap.game_ios);
        } else {
            rentItemGametype.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    /**
     * Handles the ids listed in the annotation. It also serves the share popup's tv_share_* views,
     * which getSendView wires to this same method. tv_share_zone and tv_share_wechatcricle reach
     * it but have no case, so tapping them does nothing.
     */
    @OnClick({R.id.ll_order_cancel, R.id.ll_goods_info, R.id.btn_send_to, R.id.btn_scanlogin, R.id.btn_autologin, R.id.ll_comment, R.id.ll_relet, R.id.ll_complaint, R.id.tv_autologin_problem})
    public void onClick(View view) {
        // One Intent is created for every click, but only the cases that start a screen use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_comment:
                intent.setClass(mContext, EvaluateOrderActivity.class);
                intent.putExtra("orderbean", detailBean);
                // Request code 1. A RESULT_OK from evaluation makes onActivityResult call
                // loadData.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_complaint:
                funComplaint();

                break;
            case R.id.ll_relet:
                intent.setClass(mContext, ReletOrderActivity.class);
                intent.putExtra("orderId", detailBean.id);
                // Started without a result, so the refresh after relet comes from onResume.
                startActivity(intent);
                break;
            case R.id.ll_order_cancel:
                initCancelDialog();
                break;
            case R.id.ll_goods_info:
                // This is the only case that guards against a null detailBean.
                if (detailBean != null) {
                    intent.setClass(mContext, RentDescActivity.class);
                    intent.putExtra("id", detailBean.actId);
                    startActivity(intent);
                }
                break;
            case R.id.btn_send_to:
                // getSendView builds sendStr first, then showPopSort shows the popup with isExit
                // true, so tapping its content closes it.
                showPopSort(getSendView(), true);
                break;
            case R.id.btn_scanlogin:
                intent.setClass(mContext, ScanLoginActivity.class);
                intent.putExtra("orderId", detailBean.id);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_autologin:
                //重置内存检测记录
                try {
                    // The three memory keys are set to 0 before autoLogin, even if autoLogin then
                    // stops early. funComplaint reads isputpwd 0 as "may complain at once".
                    SharedPreferencesUtils.setParam("memory", "nowmemory", 0);
                    SharedPreferencesUtils.setParam("memory", "avermemory", 0);
                    SharedPreferencesUtils.setParam("memory", "isputpwd", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                autoLogin();
                break;
            case R.id.tv_autologin_problem:
                HashMap<String, Object> map = new HashMap<>();
                map.put("game_id", detailBean.gameid);
                // The reply comes back through doAutologinHelp as a prompt.
                getPresenter().doGetAutologinHelp(map, Api.POST_AUTOLOGIN_HELP);
                break;
            case R.id.tv_share_qq:
                shareByQQ();
                break;
            case R.id.tv_share_wechat:
                // Only the WeChat package is checked here. A missing app gives a toast and no
                // share.
                if (AppUtils.isAvilible(mContext, "com.tencent.mm")) {
                    shareByWechat();

                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                break;
        }
    }

    /**
     * Does nothing when tsTypeList is null. Otherwise it builds a query with unlockCode and the
     * device id, RC4-encrypts it with key and appends the result to CodeApi.GET_GAMEMSG. The reply
     * body is decrypted with the same key and parsed into CanComplainBean, whose status decides
     * between a toast and the complaint screen.
     */
    private void funComplaint() {

        if (detailBean.tsTypeList != null) {
            try {
                // Only logs the device id. An exception while reading it is logged and the request
                // still goes ahead, calling commitUniqueID again.
                Log.i("UUID：", App.commitUniqueID());
            } catch (Exception e) {
                LogUtils.e(e);
            }
            String params = "User_Can_Complain?dh=" + detailBean.unlockCode + "&sys=" + App.commitUniqueID();
            final String temp = RC4.encry_RC4_string(params, key);
            OkGo.<String>get(CodeApi.GET_GAMEMSG + temp)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String obj = response.body().toString();
                            String resturt = null;
                            // If decryption throws, a retry toast is shown and resturt stays null,
                            // so nothing further runs.
                            try {
                                resturt = RC4.decry_RC4(obj, key);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToastMsg("数据解析异常，请重试");
                            }
                            if (resturt != null) {
                                CanComplainBean bean = JsonUtils.json2CanComplain(resturt);
                                // Status 1 allows a complaint. Any other status shows the message
                                // the server returned.
                                if (bean.getStatus() == 1) {
                                    /**王者荣耀需根据内存信息判断是否在对局中*/
                                    if (gameInfo != null && gameInfo.baoName.equals("com.tencent.tmgp.sgame")) {
                                        /**当前内存*/
                                        int nowmemory = (int) SharedPreferencesUtils.getParam("memory", "nowmemory", 0);
                                        /**平均内存*/
                                        int avermemory = (int) SharedPreferencesUtils.getParam("memory", "avermemory", 0);
                                        int isputpwd = (int) SharedPreferencesUtils.getParam("memory", "isputpwd", 0);
                                        // firsttime defaults to 0 when nothing has been stored. In
                                        // that case the six-minute test below passes as soon as it
                                        // is reached.
                                        long firsttime = (long) SharedPreferencesUtils.getParam("memory", "firsttime", Long.valueOf("0"));
                                        //进入王者荣耀的开始内存值
                                        int startcentermemory = (int) App.SINGLE_WZPRC;
                                        // A value of 0 or less in App.SINGLE_WZPRC falls back to
                                        // the stored averstartmemory. If that is also 0, the
                                        // baseline counts as missing.
                                        if (startcentermemory <= 0) {
                                            startcentermemory = (int) SharedPreferencesUtils.getParam("memory", "averstartmemory", 0);
                                        }
                                        Log.i("比较:", nowmemory + "----" + avermemory + "---" + isputpwd + "---" + firsttime);
                                        Log.e("比较2222:", App.SINGLE_WZPRC + "---" + nowmemory + "----" + avermemory + "---" + isputpwd);
                                        /**说明没有上号(或者上号了，但是没有进入游戏)*/
                                        if (isputpwd == 0) {
                                            //跳转投诉界面
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, TsComplaintActivity.class);
                                            intent.putExtra("order", detailBean);
                                            startActivity(intent);
                                        } else {
                                            /**有平均内存时，当前内存比开始内存高出80且高于平均内存，视为在对局中*/
                                            if (avermemory != 0 && startcentermemory > 0) {
                                                if (nowmemory - startcentermemory > 80) {
                                                    if (nowmemory > avermemory) {
                                                        ToastUtils.showToast(getApplicationContext(), "检测到你在王者荣耀的对局中，请打完这一局在进行投诉", 1);
                                                    } else {
                                                        Intent intent = new Intent();
                                                        intent.setClass(mContext, TsComplaintActivity.class);
                                                        intent.putExtra("order", detailBean);
                                                        startActivity(intent);
                                                    }
                                                } else {
                                                    Intent intent = new Intent();
                                                    intent.setClass(mContext, TsComplaintActivity.class);
                                                    intent.putExtra("order", detailBean);
                                                    startActivity(intent);
                                                }
                                            }
                                            /**没有平均内存或开始内存时，上号六分钟之后才允许投诉*/
                                            if ((avermemory == 0 || startcentermemory <= 0) && System.currentTimeMillis() - firsttime > 1000 * 60 * 6) {
                                                //跳转投诉界面
                                                Intent intent = new Intent();
                                                intent.setClass(mContext, TsComplaintActivity.class);
                                                intent.putExtra("order", detailBean);
                                                startActivity(intent);
                                            } else if (avermemory == 0 || startcentermemory <= 0) {
                                                ToastUtils.showToast(getApplicationContext(), "请在上号六分钟之后进行投诉", 1);
                                            }
                                        }
                                    } else {
                                        //跳转投诉界面
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, TsComplaintActivity.class);
                                        intent.putExtra("order", detailBean);
                                        startActivity(intent);
                                    }
                                } else {
                                    showToastMsg(bean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A response body, if present, is shown as the message. Otherwise the
                            // fixed network text is shown.
                            if (response != null && response.body() != null) {
                                showToastMsg(response.body().toString());
                            } else {
                                showToastMsg("网络异常(1500)");
                            }
                        }
                    });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode only, so a RESULT_OK from any request code calls loadData. Every
        // result is then passed on to App.mSocialApi, the same object that runs the WeChat share.
        switch (resultCode) {
            case Activity.RESULT_OK:
                loadData();
                break;

            default:
                break;
        }
        /**回调*/
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * START is posted from DownTask's background thread, SUCCESS and ERROR from onPostExecute, and
     * ERR_INSTALL from the install timer's onFinish.
     */
    private static final int MSG_START_PROGRESS = 0x01;
    private static final int MSG_SUCCESS_PROGRESS = 0x02;
    private static final int MSG_ERROR_PROGRESS = 0x03;
    private static final int MSG_ERR_INSTALL = 0x04;

    /**
     * 分享到qq
     */
    private void shareByQQ() {
        // Sends sendStr as text/plain. If sendStr is still null, the extra carries no text.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, sendStr);
        sendIntent.setType("text/plain");

        if (!(AppUtils.isAvilible(mContext, "com.tencent.mobileqq"))) {
            showToastMsg("未检测到手机QQ，请确定已安装");
        } else {
            try {
                // The intent is aimed at one named activity inside QQ and wrapped in a chooser. If
                // that throws, the unwrapped intent is started instead.
                sendIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                Intent chooserIntent = Intent.createChooser(sendIntent, "选择分享途径");
                if (chooserIntent != null) {
                    mContext.startActivity(chooserIntent);
                }
            } catch (Exception e) {
                mContext.startActivity(sendIntent);
            }
        }
    }

    /**
     * 分享到微信
     */
    private void shareByWechat() {
        // The outcome is reported through MyShareListener as a toast.
        shareMedia.setText(sendStr);
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    private View getSendView() {
        // sendStr mirrors the labels on screen. For shfs 0 and 2 it copies the displayed
        // unlock-code text, and for shfs 1 it uses zh and mm directly. Start and end times are
        // always added.
        if (detailBean != null) {
            if (detailBean.shfs == 0) {
                sendStr = "解锁码：" + "\t" + tv_order_unlock_code.getText().toString().trim() + "\n" +
                        "开始时间：" + "\t" + detailBean.stimer + "\n" +
                        "结束时间：" + "\t" + detailBean.etimer + "\n";

            } else if (detailBean.shfs == 1) {
                sendStr = "账号：" + "\t" + detailBean.zh + "\n" +
                        "密码：" + "\t" + detailBean.mm + "\n" +
                        "开始时间：" + "\t" + detailBean.stimer + "\n" +
                        "结束时间：" + "\t" + detailBean.etimer + "\n";
            } else if (detailBean.shfs == 2) {
                sendStr = "客服QQ：" + "\t" + tv_order_unlock_code.getText().toString().trim() + "\n" +
                        "开始时间：" + "\t" + detailBean.stimer + "\n" +
                        "结束时间：" + "\t" + detailBean.etimer + "\n";
            }
        } else {
            showToastMsg("获取数据异常，请重试");
        }

        // Inflated with no parent, so it becomes the popup's whole content.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_share, null);
        view.findViewById(R.id.tv_share_qq).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_share_zone).setOnClickListener(this::onClick);
        // tv_share_zone is INVISIBLE, so it keeps its space in the layout. The moments entry below
        // is GONE and takes no space.
        view.findViewById(R.id.tv_share_zone).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_share_wechatcricle).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_share_wechatcricle).setVisibility(View.GONE);

        return view;
    }

    private void showPopSort(View view, boolean isExit) {
        // With isExit true, a tap anywhere on the full-screen content view dismisses the popup and
        // clears pop. The share buttons set their own listeners, so they handle their own taps.
        if (isExit) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isPopShowing()) {
                        pop.dismiss();
                        pop = null;
                    }
                }
            });
        }
        pop = new PopupWindow(mContext);
        pop.setContentView(view);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Shown only while the activity is not finishing, anchored below the title bar.
        if (!isFinishing()) {
            pop.showAsDropDown(getTitleBar());
        }
    }

    public boolean isPopShowing() {
        // False when no popup has been created or after it has been cleared.
        return pop != null ? pop.isShowing() : false;
    }

    /**
     * Receives WeChat share results and turns each one into a toast plus a log line.
     */
    public class MyShareListener implements ShareListener {
        @Override
        public void onComplete(PlatformType platform_type) {
            showToastMsg("分享成功");
            LogUtils.i("分享成功：", platform_type + "");
        }

        @Override
        public void onError(PlatformType platform_type, String err_msg) {
            showToastMsg("分享失败");
            LogUtils.i("分享失败：", platform_type + ":" + err_msg);
        }

        @Override
        public void onCancel(PlatformType platform_type) {
            showToastMsg("取消分享");
            LogUtils.i("分享失败：", platform_type + "");
        }
    }

    /**
     * OK sends the cancel request with the stored token and detailBean.id. Tapping the message
     * opens the cancellation fee rules page. setOutCancel(false) keeps the dialog open on outside
     * taps, so it closes only through one of the three handlers.
     */
    private void initCancelDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_cancel_order)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView textView = holder.getView(R.id.tv_dialog_message);
                        textView.setText(Html.fromHtml(mContext.getString(R.string.notice_cancel_order)));
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                /*提交取消订单请求*/
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("token", token);
                                params.put("orderId", detailBean.id);
                                getPresenter().doOrderCancel(params, Api.POST_CANCEL_ORDER);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_dialog_message, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, WebViewUrlActivity.class);
                                intent.putExtra("title", "取消预约收费标准");
                                intent.putExtra("url", Api.GET_RULE_CANCEL);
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
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * msg labels both the prompt and the success toast. code is what goes to the clipboard, under
     * the clip label "label".
     */
    private void initCopyUnlockMDDialog(final String msg, final String code) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, "是否复制" + msg);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //复制到剪切板
                                ClipData clip = ClipData.newPlainText("label", code);
                                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboardManager.setPrimaryClip(clip);
                                showToastMsg(msg + "复制成功");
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
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * All three are checked before AutoLoginActivity opens. Only the ones not yet granted are
     * requested.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    List<String> mPermissionList = new ArrayList<>();

    private void checkPermission() {
        // Cleared on every call, so permissions found missing during an earlier attempt are not
        // requested again once granted.
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            // 判断是否拥有权限：权限以逐个判断
            if (ContextCompat.checkSelfPermission(mContext, permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }

        if (mPermissionList.isEmpty()) {// 授权完毕
            gotoAutoLoginActivity();
        } else {// 请求未授予的权限
            // This local array shadows the field and holds only the missing permissions.
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every requested permission must be granted. A single denial returns silently and the
        // user has to press auto login again. An empty result array also does nothing.
        if (requestCode == PERMISSION_REQUEST && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            gotoAutoLoginActivity();
        }
    }

    /**
     * Passes zh, mm, unlockCode, gameInfo, the order id and etimer to AutoLoginActivity, then
     * calls AutoLoginUtils.fileDel and logs a StatService event with the SDK level. finish()
     * removes this screen, so opening the order again starts a fresh load.
     */
    private void gotoAutoLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, AutoLoginActivity.class);
        intent.putExtra("username", detailBean.zh);
        intent.putExtra("password", detailBean.mm);
        intent.putExtra("code", detailBean.unlockCode);
        intent.putExtra("game", gameInfo);
        intent.putExtra("orderid", detailBean.id);
        intent.putExtra("endtime", detailBean.etimer);
        startActivity(intent);
        AutoLoginUtils.fileDel(mContext);
        StatService.onEvent(mContext, "autologingame", "安卓版本" + Build.VERSION.SDK_INT);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the install check together with the activity, which keeps its onFinish from
        // posting an error dialog afterwards.
        if (installTimer != null) {
            installTimer.cancel();
        }
        super.onDestroy();
    }

    public void gameInstallTimer() {
        if (installTimer != null) {
            installTimer.cancel();
        }
        // 65000 ms in steps of 2000 ms, about 32 ticks. Each tick only logs whether the game and
        // QQ are installed as user. At the end, if either one is missing, MSG_ERR_INSTALL is
        // posted.
        installTimer = new MyCountDownTimer(65000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                boolean installgame = VMUtils.isAppInstalledAsUser(gameInfo.baoName);
                boolean installqq = VMUtils.isAppInstalledAsUser("com.tencent.mobileqq");
                Log.e("installgame", installgame + " " + installqq);
            }

            @Override
            public void onFinish() {
                boolean installgame = VMUtils.isAppInstalledAsUser(gameInfo.baoName);
                boolean installqq = VMUtils.isAppInstalledAsUser("com.tencent.mobileqq");
                if (!installgame || !installqq) {
                    mHandler.sendEmptyMessage(MSG_ERR_INSTALL);
                }
                cancel();
            }
        }.start();
    }

    /**
     * Created with the no-argument constructor while the activity is being built, so it runs on
     * the main thread. This lets DownTask's background thread hand off view changes.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START_PROGRESS:
                    // Hides the title action, shows the check text and starts the 65-second
                    // install timer.
                    getTitleBar().hideRight();
                    showLoadTv("手机环境检测中...");
                    gameInstallTimer();
                    break;
                case MSG_SUCCESS_PROGRESS:
                    try {
                        //游戏安装成功
                        if (ll_autologin != null) {
                            ll_autologin.setVisibility(View.VISIBLE);
                        }
                        // The title action calls autoLogin directly. Unlike btn_autologin, it does
                        // not reset the three memory keys first.
                        getTitleBar().setRightTextColor(mContext.getResources().getColor(R.color.title_right)).setRightText("自动登录", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                autoLogin();
                            }
                        });
                        hideProgress();
                    } catch (Exception e) {
                        // Any exception while showing the auto-login controls ends in a long toast
                        // asking the user to leave and retry.
                        ToastUtils.longToast(mContext, "检测异常,请退出该页面重试");
                    }
                    break;
                case MSG_ERROR_PROGRESS:
                    hideProgress();
                    showToastMsg("游戏加载失败，请返回重试");
                    break;
                case MSG_ERR_INSTALL:
                    // The status and context arguments are passed in but the dialog's body does
                    // not use them.
                    showErrInstallDialog(
                            "检测异常",
                            "手机环境检测中出现异常问题，您可以选择退出和重试，建议退出之后；在手机设置-软件管理-中找到租号玩-设置信任该软件或者打开所有权限；然后重启手机，在打开租号玩APP重新上号",
                            getSupportFragmentManager(),
                            0,
                            OrderDetailActivity.this);
                    break;
            }
        }
    };


    /**
     * Returns null and shows nothing when msg is null or empty. OK closes the dialog and finishes
     * the activity. The retry button uninstalls QQ and the game through VMUtils and starts a new
     * DownTask, which posts START again and so restarts the timer.
     */
    public BaseNiceDialog showErrInstallDialog(final String title, final String msg, FragmentManager manager, final int status, final Context context) {
        if (msg == null || msg.isEmpty()) {
            return null;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_errinstall)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, msg);
                        holder.setText(R.id.tv_dialog_title, title);
                        holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_res, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    dialog.dismiss();
                                    //卸载游戏和qq后重新安装
                                    VMUtils.uninstallApp("com.tencent.mobileqq");
                                    VMUtils.uninstallApp(gameInfo.baoName);
                                    new DownTask().execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(manager);
    }


    /**
     * doInBackground posts START first so the UI reacts at once, then installs the game off the
     * main thread. onPostExecute runs on the main thread and posts SUCCESS or ERROR according to
     * gameInfo.isInstall().
     */
    private class DownTask extends AsyncTask<String, Integer, Object> {
        @Override
        protected Object doInBackground(String... strings) {
            mHandler.sendEmptyMessage(MSG_START_PROGRESS);
            //换了订单时先卸载之前安装的游戏
            String lastOrderId = (String) SharedPreferencesUtils.getParam("spnameuser", "lastautologinorderid", "");
            // When the stored lastautologinorderid differs from this order's id, isputpwd is reset
            // and FactoryGameInfo.unInstallAll() runs before the install. A failure there is
            // logged and the install still goes ahead.
            if (!lastOrderId.equals(detailBean.id)) {
                try {
                    SharedPreferencesUtils.setParam("memory", "isputpwd", 0);
                    FactoryGameInfo.unInstallAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            LogUtils.e("game", "游戏已卸载等待安装");
            // Blocks this background thread until install returns. The START message was already
            // posted, so progress is showing by then.
            gameInfo.install();
            LogUtils.e("game", "游戏已安装");
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            isinstallpck = true;
            if (gameInfo.isInstall()) {
                LogUtils.i("game", "游戏安装成功");
                mHandler.sendEmptyMessage(MSG_SUCCESS_PROGRESS);
            } else {
                LogUtils.e("game", "游戏安装失败");
                mHandler.sendEmptyMessage(MSG_ERROR_PROGRESS);
            }
        }

    }

}
