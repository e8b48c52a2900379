/*
 * Loads an existing rental listing into a form so the seller can edit it, then sends the edited
 * listing through DetailMessagePresenter. The listing comes from the EditAccountBean and GameBean
 * in the launching intent. A shared request map collects listing fields in getData and form values
 * in doRelease, and onPicUploadSuccess adds image URLs before sending the edit request. Tapping
 * confirm runs verifySafeTips, then the showVerifySafeTips callback, soonRelease,
 * initReleaseDialog and doRelease, then either image upload or onPicUploadSuccess. Two broadcast
 * receivers either close this screen together with EditWriteMessageActivity or reload its data
 * from a new intent.
 */
package com.callenix.zuhaowan.ui.release.view;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.callenix.autologin.utils.AutoLoginUtils;
import com.callenix.library.utils.AppManager;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.EditAccountBean;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.HaoRentGiveListBean;
import com.callenix.zuhaowan.bean.PriceBean;
import com.callenix.zuhaowan.bean.TimeLimitBean;
import com.callenix.zuhaowan.event.FastBindEvent;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.release.contract.DetailMessageContract;
import com.callenix.zuhaowan.ui.release.presenter.DetailMessagePresenter;
import com.callenix.zuhaowan.utils.CollectionUtil;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.RC4;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.NumberPickerView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, so the presenter calls back into loadLimitData,
 * loadAutoLoginIsOptional, loadPriceCalculator, showVerifySafeTips and onEditAccountSuccess. It
 * also serves as the single checked-change and click listener that initListeners attaches to most
 * switches, checkboxes and text views.
 */
public class EditDetailMessageActivity extends VMVPActivity<DetailMessagePresenter> implements DetailMessageContract.View, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    // Views bound by EditDetailMessageActivity_ViewBinding that this screen does not use itself.
    TextView tv_hao_choose_shfs;
    TextView tv_login_shq;
    TextView tv_login_zh;

    /**
     * Read by the PatchProxy.proxy guard at the top of nearly every method here. When a guard
     * reports isSupported, the method returns at once and its own body does not run. A guard that
     * returns a value also passes the patched result back to the caller.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView tv_notice;
    private LinearLayout ll_lease; //时租价格
    EditText et_rental; //时租价格输入
    private LinearLayout ll_calculate; // 价格计算按钮
    private ImageView iv_calculate;
    EditText et_cash_pledge; //押金
    EditText et_ten_hour; // 十小时优惠
    EditText et_overmorning; //包早优惠
    EditText et_overnight; //包夜优惠
    EditText et_overday; //包天优惠
    EditText et_overweek; // 周租优惠
    EditText et_min_time;
    EditText et_max_time;
    private LinearLayout ll_rent_baseline;
    EditText et_rent_baseline;
    LinearLayout ll_run_num;
    EditText et_run_num;
    private RelativeLayout rl_act_rentsend;
    private TextView tv_rentgive_act_amount0, tv_rentgive_act_amount;
    private TextView tv_price_notice;
    LinearLayout ll_order_time; //预定出租开关
    TextView tv_start_time; // 开始时间
    TextView tv_end_time; // 结束时间

    private LinearLayout ll_lol_gold_use; // 金币使用开关
    LinearLayout ll_alow_GRID; // 是否允许排位出租
    LinearLayout ll_ts_deal_auth; //账号特色交易
    private Switch sw_lol_gold_use;
    Switch sw_alow_GRID;
    Switch sw_ts_deal_auth;
    Switch sw_order_time;
    private Switch sw_order_zfyj;  //允许芝麻信用金
    private TextView tv_errorpei_title; //错误赔付标题
    TextView tv_error_pei; //错误赔付
    Switch sw_error_pei;
    ImageView iv_open_bao; //保障帮助
    Switch sw_open_bao;
    TextDrawable td_offline;//是否下线
    TextView tv_insure_limit; //保险开关提示
    LinearLayout ll_time_limit; //限时是否出租
    private LinearLayout ll_cg_wegame; //支持穿越WEGAME
    private Switch sw_cf_wegame; //穿越wegame

    ImageView iv_time_limit; //限时货架帮助


    Switch sw_time_limit;
    LinearLayout ll_buy_type; //拍卖列表
    TextView tv_buy_type_price; //价格


    TextDrawable tv_buy_type;
    TextView tv_confirm; // 确定发布按钮
    TextView tv_protocol; // 用户协议


    LinearLayout ll_shfs; // 上号方式
    private TextView tv_passlogin_notice;
    LinearLayout ll_offline;// 是否下线
    private TextView tv_quicklogin_notice; // 快捷登录提示


    LinearLayout ll_yy_shfs; // 指定游戏的上号方式
    TextView tv_yy_login_shq; //在上号器上登录
    TextView tv_yy_login_zh; // 输入账号密码登录
    LinearLayout ll_login_mode_count; // 可登录客户端数量
    EditText et_login_mode_count; // 可使用客户端数量输入框


    private LinearLayout ll_fastsh;
    private TextView tv_fastsetting;//  去设置
    private CheckBox cb_choosefast; // 快捷登录选择按钮
    private LinearLayout ll_fast_settingok;//设置成功


    private LinearLayout ll_shq;
    private LinearLayout ll_zh;
    private CheckBox cb_chooseshq;
    private CheckBox cb_choosezh;


    private ImageView img_sendnum;


    /**
     * Request code for starting LeasingActActivity, both from the rent-give entry row in onClick
     * and from the prompt in soonRelease.
     */
    private int REQUEST_RENTGIVEACT = 1005;
    private Dialog limitDialog;//时间限制的
    private Dialog offLineDialog;//是否下线的
    private TextView tv_special_tip;


    /**
     * 1 means the offline row is shown. It is read from the launching intent in loadData and read
     * again by getData from whichever intent is being applied.
     */
    private int isandroid;
    /**
     * Index into the three offline choices built in loadOffLineDialog, 0 to 2. It is sent as the
     * offline parameter only for games other than id 17. Choosing account-password or quick login
     * forces it back to 1.
     */
    private int offline = 1;
    /**
     * Hour index 0 to 24 that matches a position in timeLpw. It is sent as rentTimeStart, and
     * endtime below is sent as rentTimeEnd. loadData replaces both defaults with oms1 and oms2
     * from the bean.
     */
    private int starttime = 0;
    private int endtime = 24;
    /**
     * Login mode sent as sy_login_model. onClick and loadAutoLoginIsOptional set it to "1" for the
     * shq checkbox, "2" for account-password and "3" for quick login. Only "3" makes doRelease add
     * the device, source and is_xj parameters.
     */
    private String shfs = "1"; //上号方式
    /**
     * Login mode for game id 23 only. It holds "1" or "2" and is sent as login_model, and "1" also
     * sends login_mode_count.
     */
    private String yyshfs = "";
    private String gameId;
    private String game_account;


    private EditAccountBean editAccountBean;
    private GameBean gameBean;
    /**
     * Request parameters built up across several calls: getData writes listing fields, doRelease
     * writes form values, and onPicUploadSuccess or initPicFailDialog add imgUrls before the edit
     * request. The map is never cleared. A later getData overwrites the keys it writes, but keys
     * it writes only under a condition (zh1, mm1, city ids, yx_num) stay from the earlier call.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Both lists are replaced by getData from the intent's serializable extras. imageList holds
     * new files to upload, and imageStrOl holds image URLs the listing already has.
     */
    private List<File> imageList = new ArrayList<>();
    private List<String> imageStrOl = new ArrayList<>();
    private String token;
    /**
     * Id of the time-limit package picked in limitDialog. It stays empty until the seller confirms
     * a package, and doRelease sends timelimit_prc only when it is non-empty and the listing has
     * no timelimit_id yet.
     */
    private String timelimit_prc = "";
    /**
     * 25 hour labels from "00:00" to "24:00", so each position equals the hour. ListPopupWindow
     * positions therefore go straight into starttime and endtime.
     */
    private List<String> timeLpw;
    private ListPopupWindow lpw_stime;
    private ListPopupWindow lpw_etime;
    /**
     * 1 when the launching intent marks the listing as currently rented. In that case loadData
     * disables the confirm button and changes its text.
     */
    private int zt;
    /**
     * Result of the auto-login query made in getData. When false, choosing the shq checkbox also
     * shows the client-count row.
     */
    private boolean autoLoginIsOptional = false;
    private int suportWegameLogin = 0; //是否支持wegame上号
    private int mjs = 0;
    /**
     * The seller's current rent-give selections. It starts from the bean, is replaced by
     * LeasingActActivity results, and doRelease serializes it into rentGiveList.
     */
    private List<HaoRentGiveListBean> haoRentGiveListBeanList;

    private String credit_score = "";
    /**
     * Action used both to send and to receive the close signal. successNotice broadcasts it, and
     * finishBroadcastReceiver in this same activity reacts by finishing EditWriteMessageActivity
     * and then this screen.
     */
    private String ACTION_NAME = "关闭页面";
    /**
     * Upper reference price from the launching intent. On confirm, a rent above it triggers a
     * warning dialog, and an empty, zero or unparsable value skips the check.
     */
    private String pmoeny_max;
    private TimeLimitBean timeLimitBean;
    /**
     * Minimum price for an edit after the first one, taken from the intent or the data broadcast.
     * When present, it replaces the bean's ActLeaseMin through fillPrice.
     */
    private String minprice;
    /**
     * Stored quick-login setup flag, re-read in loadData and in every onResume. A value of 1 shows
     * the success row when both of the bean's quick-login switches are "1".
     */
    private int fast_type = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_release_detail;
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    /**
     * EventBus handler (isRegisterEvent returns true) that runs when a FastBindEvent is posted. It
     * confirms quick-login binding and swaps the go-to-settings link for the success row, but it
     * does not change shfs or the checkboxes.
     */
    @Subscribe
    public void getFastBind(FastBindEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 10124, new Class[]{FastBindEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg("快速上号设置成功");
        ll_fast_settingok.setVisibility(View.VISIBLE);
        tv_fastsetting.setVisibility(View.GONE);

    }

    /**
     * Looks up every view this screen reads or writes, including the fields declared further down
     * such as tv_ktautopwd_notice and cb_ksautosj. loadData, the dialogs and the listeners
     * dereference these fields without null checks, so any view they use must be found here.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10085, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        tv_notice = (TextView) findViewById(R.id.tv_notice);

        ll_lease = (LinearLayout) findViewById(R.id.ll_lease);
        et_rental = (EditText) findViewById(R.id.et_rental);
        ll_calculate = (LinearLayout) findViewById(R.id.ll_calculate);
        iv_calculate = (ImageView) findViewById(R.id.iv_calculate);
        et_cash_pledge = (EditText) findViewById(R.id.et_cash_pledge);
        et_ten_hour = (EditText) findViewById(R.id.et_ten_hour);
        et_overmorning = (EditText) findViewById(R.id.et_overmorning);
        et_overnight = (EditText) findViewById(R.id.et_overnight);
        et_overday = (EditText) findViewById(R.id.et_overday);
        et_overweek = (EditText) findViewById(R.id.et_overweek);
        et_min_time = (EditText) findViewById(R.id.et_min_time);
        et_max_time = (EditText) findViewById(R.id.et_max_time);
        ll_rent_baseline = (LinearLayout) findViewById(R.id.ll_rent_baseline);
        et_rent_baseline = (EditText) findViewById(R.id.et_rent_baseline);
        ll_run_num = (LinearLayout) findViewById(R.id.ll_run_num);
        et_run_num = (EditText) findViewById(R.id.et_run_num);
        ll_order_time = (LinearLayout) findViewById(R.id.ll_order_time);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        ll_lol_gold_use = (LinearLayout) findViewById(R.id.ll_lol_gold_use);
        sw_lol_gold_use = (Switch) findViewById(R.id.sw_lol_gold_use);
        ll_alow_GRID = (LinearLayout) findViewById(R.id.ll_alow_GRID);
        sw_alow_GRID = (Switch) findViewById(R.id.sw_alow_GRID);
        ll_ts_deal_auth = (LinearLayout) findViewById(R.id.ll_ts_deal_auth);
        sw_ts_deal_auth = (Switch) findViewById(R.id.sw_ts_deal_auth);
        sw_order_time = (Switch) findViewById(R.id.sw_order_time);
        tv_errorpei_title = (TextView) findViewById(R.id.tv_errorpei_title);
        tv_error_pei = (TextView) findViewById(R.id.tv_error_pei);
        sw_error_pei = (Switch) findViewById(R.id.sw_error_pei);
        iv_open_bao = (ImageView) findViewById(R.id.iv_open_bao);
        tv_insure_limit = (TextView) findViewById(R.id.tv_insure_limit);
        sw_open_bao = (Switch) findViewById(R.id.sw_open_bao);
        ll_time_limit = (LinearLayout) findViewById(R.id.ll_time_limit);
        ll_cg_wegame = (LinearLayout) findViewById(R.id.ll_cg_wegame);
        sw_cf_wegame = (Switch) findViewById(R.id.sw_cf_wegame);

        iv_time_limit = (ImageView) findViewById(R.id.iv_time_limit);


        sw_time_limit = (Switch) findViewById(R.id.sw_time_limit);
        ll_buy_type = (LinearLayout) findViewById(R.id.ll_buy_type);
        tv_buy_type_price = (TextView) findViewById(R.id.tv_buy_type_price);


        tv_buy_type = (TextDrawable) findViewById(R.id.tv_buy_type);
        ll_shfs = (LinearLayout) findViewById(R.id.ll_shfs);
        tv_passlogin_notice = (TextView) findViewById(R.id.tv_passlogin_notice);
        ll_yy_shfs = (LinearLayout) findViewById(R.id.ll_yy_shfs);
        tv_yy_login_shq = (TextView) findViewById(R.id.tv_yy_login_shq);
        tv_yy_login_zh = (TextView) findViewById(R.id.tv_yy_login_zh);
        ll_login_mode_count = (LinearLayout) findViewById(R.id.ll_login_mode_count);
        et_login_mode_count = (EditText) findViewById(R.id.et_login_mode_count);
        ll_offline = (LinearLayout) findViewById(R.id.ll_offline);
        td_offline = (TextDrawable) findViewById(R.id.td_offline);
        tv_protocol = (TextView) findViewById(R.id.tv_protocol);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);


        sw_order_zfyj = (Switch) findViewById(R.id.sw_order_zfyj);


        ll_fastsh = (LinearLayout) findViewById(R.id.ll_fastsh);
        tv_fastsetting = (TextView) findViewById(R.id.tv_fastsetting);
        cb_choosefast = (CheckBox) findViewById(R.id.cb_choosefast);
        tv_quicklogin_notice = (TextView) findViewById(R.id.tv_quicklogin_notice);


        ll_shq = (LinearLayout) findViewById(R.id.ll_shq);
        ll_zh = (LinearLayout) findViewById(R.id.ll_zh);
        cb_chooseshq = (CheckBox) findViewById(R.id.cb_chooseshq);
        cb_choosezh = (CheckBox) findViewById(R.id.cb_choosezh);
        ll_fast_settingok = (LinearLayout) findViewById(R.id.ll_fast_settingok);


        rl_act_rentsend = (RelativeLayout) findViewById(R.id.rl_act_rentsend);
        tv_rentgive_act_amount0 = (TextView) findViewById(R.id.tv_rentgive_act_amount0);
        tv_rentgive_act_amount = (TextView) findViewById(R.id.tv_rentgive_act_amount);
        tv_price_notice = (TextView) findViewById(R.id.tv_price_notice);

        img_sendnum = (ImageView) findViewById(R.id.img_sendnum);

        // Shows the price calculator row so iv_calculate can request suggested discount prices
        // from the rent.
        ll_calculate.setVisibility(View.VISIBLE);

        tv_ktautopwd_notice = (TextView) findViewById(R.id.tv_ktautopwd_notice);
        tv_recommend_kssh_icon = (TextView) findViewById(R.id.tv_recommend_kssh_icon);
        tv_recommend_mwmm_icon = (TextView) findViewById(R.id.tv_recommend_mwmm_icon);

        ll_ksautosj = (LinearLayout) findViewById(R.id.ll_ksautosj);
        cb_ksautosj = (CheckBox) findViewById(R.id.cb_ksautosj);

        tv_special_tip = (TextView) findViewById(R.id.tv_special_tip);

    }

    /**
     * Fills the form from the intent and the bean, starts the time-limit and send-count requests,
     * builds the hour popups, calls getData, builds the offline dialog, attaches listeners,
     * registers the receivers and applies the rented-state and rent-give display. The order
     * matters: switch states are set before initListeners, so those initial setChecked calls fire
     * no onCheckedChanged.
     */
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10088, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        setTitle("填写资料");
        tv_notice.setVisibility(View.GONE);
        tv_confirm.setText("确认修改商品");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // The launching intent must carry EditAccountBean and gameBean extras, because nearly
        // everything after this dereferences them.
        editAccountBean = (EditAccountBean) getIntent().getExtras().get("EditAccountBean");
        // 出租赠送数据处理
        if (editAccountBean.haoRentGiveList != null && editAccountBean.haoRentGiveList.size() > 0) {
            for (int i = 0; i < editAccountBean.haoRentGiveList.size(); i++) {
                editAccountBean.haoRentGiveList.get(i).isChecked = true;
            }
        }

        fast_type = (int) SharedPreferencesUtils.getParam("spnameuser", "fast_type", 0);
        gameBean = (GameBean) getIntent().getExtras().get("gameBean");
        isandroid = getIntent().getIntExtra("isandroid", 0);
        suportWegameLogin = getIntent().getIntExtra("suportWegameLogin", 0);
        mjs = getIntent().getIntExtra("mjs", 0);
        // Game id kept as a string, so every later test is a string comparison such as "17" or
        // "23". dataBroadcastReceiver can later replace it.
        gameId = gameBean.getId() + "";

        // This hint is provisional. fillPrice further down may replace it with a price-control
        // floor.
        et_rental.setHint("必填 最少" + editAccountBean.getActLeaseMin() + "元");
        et_overnight.setHint("必填 包夜：" + editAccountBean.getRentNightHours() + "小时");
        et_rental.setText(editAccountBean.getPmoney() + "");  //时租金额
        et_cash_pledge.setText(editAccountBean.getBzmoney() + "");  //押金
        et_ten_hour.setText(editAccountBean.getP10() + "");  //10小时
        et_overmorning.setText(editAccountBean.getP5() + "");  //包早
        et_overnight.setText(editAccountBean.getP8() + "");  //包夜
        et_overday.setText(editAccountBean.getP24() + "");  //包天
        et_overweek.setText(editAccountBean.getP168() + "");  //周租价格
        et_min_time.setText(editAccountBean.getSzq() + "");  //最短时间
        et_max_time.setText(editAccountBean.getHzq() + "");  //最长时间
        et_rent_baseline.setText(editAccountBean.getRent_baseline() + "");
        // Restores the booking and deposit-credit switches from the bean's 1/0 flags. Any value
        // other than 1 leaves them off.
        sw_order_time.setChecked(editAccountBean.getBespeak_allow() == 1 ? true : false);
        if (editAccountBean.getZhima_switch() == 1) {
            sw_order_zfyj.setChecked(true);
        } else {
            sw_order_zfyj.setChecked(false);
        }
        //出租错误赔付
        if (editAccountBean.getEm() > 0) {
            sw_error_pei.setChecked(true);
            sw_error_pei.setClickable(false);
        } else {
            sw_error_pei.setChecked(false);
        }
        sw_error_pei.setChecked(editAccountBean.getEm() > 0);

        //设置保障初始状态
        sw_open_bao.setChecked(editAccountBean.getInsure_id() == 0 ? false : true);

        //已开启保障则不可关闭
        if (editAccountBean.getInsure_id() != 0) {
            // With the switch non-clickable, the validating click listener attached in
            // initListeners never runs for an insured listing.
            sw_open_bao.setClickable(false);
        }

        // Bean hours become the values sent back in doRelease unless the seller picks new ones in
        // the popups.
        starttime = editAccountBean.getOms1();
        endtime = editAccountBean.getOms2();

        if (gameBean.getId() == 11) {
            ll_cg_wegame.setVisibility(View.GONE);
        } else {
            ll_cg_wegame.setVisibility(View.GONE);
        }

        //账号特色交易
        if (gameBean.getTs_deal_seller() == 1 && editAccountBean.getTsdsml() == 1 && editAccountBean.getTs_deal_auth() == 1) {
            ll_ts_deal_auth.setVisibility(View.VISIBLE);
            sw_ts_deal_auth.setChecked(editAccountBean.getTs_deal_type() == 2 ? true : false);
        }

        // When the game offers time-limited listing and the listing already holds a timelimit_id,
        // the switch is locked on and the package picker stays hidden. doRelease then sends
        // neither timelimit nor timelimit_prc.
        if (editAccountBean.getTimelimitSwitch() == 1) {
            ll_time_limit.setVisibility(View.VISIBLE); //限时开关
            if (editAccountBean.getTimelimit_id() > 0) {
                ll_buy_type.setVisibility(View.GONE);
                sw_time_limit.setChecked(true);
                sw_time_limit.setClickable(false);
            } else {
                sw_time_limit.setChecked(false);
            }
        } else {
            ll_time_limit.setVisibility(View.GONE); //限时开关
            ll_buy_type.setVisibility(View.GONE);
        }

        // Fills the errorComps string resource with the bean's count and renders the result as
        // HTML.
        tv_error_pei.setText(Html.fromHtml(getString(R.string.errorComps, editAccountBean.getErrCompsNum() + "")));
        // 是否允许排位
        if (editAccountBean.getQualifyingSwitch() == 1) {
            ll_alow_GRID.setVisibility(View.VISIBLE);
            sw_alow_GRID.setChecked(editAccountBean.getQualifying_allow() == 1 ? true : false);
        }
        // Game id 17 gets the run-count field and the gold-use switch. doRelease sends use_coin
        // instead of offline for this game.
        if (gameId.equals("17")) {
            ll_run_num.setVisibility(View.VISIBLE);
            ll_lol_gold_use.setVisibility(View.VISIBLE);
            sw_lol_gold_use.setChecked(editAccountBean.getCs() == 1 ? true : false);
            et_run_num.setText(editAccountBean.getRun_num() + "");
        }

        //有上下线的时候才执行下面一句话
        if (editAccountBean.getOfflineSwitch() != 0) {
            // loadOffLineDialog later sets offline from getOffline unconditionally, so the value
            // chosen here is overwritten before any user action.
            offline = editAccountBean.getOffline();
        }


        if (suportWegameLogin == 1) {
            ll_cg_wegame.setVisibility(View.GONE);
            sw_cf_wegame.setChecked(mjs == 1 ? true : false);
        } else {
            ll_cg_wegame.setVisibility(View.GONE);
            sw_cf_wegame.setChecked(false);
        }


        //第二次编辑的最低价格
        minprice = (String) getIntent().getExtras().get("minprice");

        // A non-empty minprice must parse as a float, otherwise Float.parseFloat throws. It is
        // written into the bean before fillPrice, so later minimum checks use it.
        if (!TextUtils.isEmpty(minprice)) {
            editAccountBean.setActLeaseMin(Float.parseFloat(minprice));
            fillPrice(minprice);

        } else {
            fillPrice(editAccountBean.getActLeaseMin() + "");
        }

        // May be null. The confirm handler treats null or empty as no ceiling.
        pmoeny_max = getIntent().getStringExtra("pmoeny_max");

        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("gid", gameId);

        // The time-limit packages for this listing come back through loadLimitData, which builds
        // limitDialog. tv_buy_type shows nothing until then.
        Map<String, Object> param1 = new HashMap<>();
        param1.put("token", token);
        param1.put("haoId", editAccountBean.getId());
        param1.put("gid", gameId);
        getPresenter().loadLimitData(Api.POST_TIMELIMITPRICE, param1);
        //请求次数
        HashMap<String, Object> map = new HashMap<>();
        map.put("gid", gameId);
        // Asks for the listing's send count. The result is delivered to showGetSendNum.
        getPresenter().doGetSendNum(Api.POST_GETHAOSENDNUM, map);

        // i = 3 gives "03:00" and i = 24 gives "24:00", 25 entries in total.
        timeLpw = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            timeLpw.add("0" + i + ":00");
        }
        for (int i = 10; i < 25; i++) {
            timeLpw.add(i + ":00");
        }

        lpw_stime = new ListPopupWindow(this);
        // One adapter backs both popups, so both list the same hours in the same order.
        ArrayAdapter timeLpwAdapter = new ArrayAdapter(this, R.layout.item_lpw_textview, timeLpw);
        lpw_stime.setAdapter(timeLpwAdapter);
        lpw_stime.setAnchorView(tv_start_time);
        lpw_stime.setModal(true);

        // Only oms1 values from 0 to 24 get a label. Larger values leave the layout's default
        // text, while starttime still holds the raw value.
        if (editAccountBean.getOms1() < timeLpw.size()) {
            tv_start_time.setText(timeLpw.get(editAccountBean.getOms1()) + "");  //开始时间
        }

        lpw_etime = new ListPopupWindow(this);
        lpw_etime.setAdapter(timeLpwAdapter);
        lpw_etime.setAnchorView(tv_end_time);
        lpw_etime.setModal(true);
        if (editAccountBean.getOms2() < timeLpw.size()) {
            tv_end_time.setText(timeLpw.get(editAccountBean.getOms2()) + "");   //结束时间
        }

        lpw_stime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 10158, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                tv_start_time.setText(timeLpw.get(position));
                // The clicked position is taken directly as the hour. For example, position 9
                // (label "09:00") sends rentTimeStart "9".
                starttime = position;
                lpw_stime.dismiss();
            }
        });

        lpw_etime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 10159, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                tv_end_time.setText(timeLpw.get(position));
                endtime = position;
                lpw_etime.dismiss();
            }
        });


        // Game id 23 has its own two-way login mode. login_mode 1 highlights the shq option and
        // shows the client-count field, and login_mode 2 highlights the account option and hides
        // the offline row. Other values highlight neither.
        if (gameId.equals("23")) {

            ll_yy_shfs.setVisibility(View.VISIBLE);
            if (editAccountBean.getLogin_mode() == 1) {
                tv_yy_login_shq.setSelected(true);
                tv_yy_login_zh.setSelected(false);

                tv_yy_login_shq.setTextColor(getResources().getColor(R.color.bg_orange_text));
                tv_yy_login_zh.setTextColor(getResources().getColor(R.color.txt_title_color));
            } else if (editAccountBean.getLogin_mode() == 2) {
                tv_yy_login_shq.setSelected(false);
                tv_yy_login_zh.setSelected(true);

                tv_yy_login_shq.setTextColor(getResources().getColor(R.color.txt_title_color));
                tv_yy_login_zh.setTextColor(getResources().getColor(R.color.bg_orange_text));

                ll_offline.setVisibility(View.GONE);
            }

            // For example, login_mode 2 sets yyshfs to "2", and doRelease then sends login_model
            // "2" without login_mode_count.
            yyshfs = editAccountBean.getLogin_mode() + "";
            if (editAccountBean.getLogin_mode() == 1) {
                ll_login_mode_count.setVisibility(View.VISIBLE);
                et_login_mode_count.setText(editAccountBean.getLogin_mode_count() + "");
            }

        } else {
            ll_yy_shfs.setVisibility(View.GONE);
            ll_login_mode_count.setVisibility(View.GONE);
        }


        //执行接口
        getData(getIntent());

        // Must run after editAccountBean is set, since it reads getOffline for the initial label
        // and value.
        loadOffLineDialog();

        // Attached after all initial switch states are set, so restoring the bean's values does
        // not trigger onCheckedChanged.
        initListeners();

        // 注册广播
        registerBoradcastReceiver();
        // With zt == 1 the confirm button is grey, reworded and not clickable, so the submit path
        // cannot start from this screen.
        zt = getIntent().getIntExtra("zt", 0);
        if (zt == 1) {
            tv_confirm.setBackgroundResource(R.mipmap.btn_long_disable);
            tv_confirm.setText("出租中，不允许修改账号信息");
            tv_confirm.setClickable(false);
        } else {
            tv_confirm.setBackgroundResource(R.drawable.bg_button_orange_long);
            tv_confirm.setText("确定发布商品");
            tv_confirm.setClickable(true);


            // Only when both quick-login flags are "1" does the stored fast_type decide whether
            // the success row shows on entry.
            if ("1".equals(editAccountBean.getQuick_login_switch()) && "1".equals(editAccountBean.getQuick_login_switch_by_user())) {
                if (fast_type == 1) {
//            设置成功的话就显示
                    ll_fast_settingok.setVisibility(View.VISIBLE);

                } else {
                    ll_fast_settingok.setVisibility(View.GONE);
                }

            }
        }

        //设置保险提示
        tv_insure_limit.setText("设置租号限制" + editAccountBean.getInsureLimitC() + "次（含）以上才可开启");

        // 控制出租赠送入口
        if (editAccountBean.gameRentGive != null) {
            // Shows the rent-give entry row only when the game offers a rent-give configuration.
            // soonRelease checks the same field.
            rl_act_rentsend.setVisibility(View.VISIBLE);
        } else {
            rl_act_rentsend.setVisibility(View.GONE);
        }

        // On entry the count is the list size. After LeasingActActivity returns, onActivityResult
        // shows getHaoRentGiveAmount instead.
        if (editAccountBean.haoRentGiveList != null && editAccountBean.haoRentGiveList.size() > 0) {
            int actAmount = editAccountBean.haoRentGiveList.size();
            if (actAmount > 0) {
                tv_rentgive_act_amount0.setVisibility(View.GONE);
                tv_rentgive_act_amount.setVisibility(View.VISIBLE);
                tv_rentgive_act_amount.setText("参与了" + actAmount + "项活动");
            } else {
                tv_rentgive_act_amount0.setVisibility(View.VISIBLE);
                tv_rentgive_act_amount.setVisibility(View.GONE);
            }
            haoRentGiveListBeanList = editAccountBean.haoRentGiveList;
        } else {
            tv_rentgive_act_amount0.setVisibility(View.VISIBLE);
            tv_rentgive_act_amount.setVisibility(View.GONE);
        }
        //安卓手游下线选择框控制
        if (isandroid == 1) {
            // isandroid was already applied by getData. Setting the row again here overrides
            // anything loadAutoLoginIsOptional may have done if it ran earlier.
            ll_offline.setVisibility(View.VISIBLE);
        } else {
            ll_offline.setVisibility(View.GONE);
        }

        // Shows the HTML tip only for the game ids listed in isNeedShowTip.
        if (isNeedShowTip(gameId)) {
            tv_special_tip.setVisibility(View.VISIBLE);
            tv_special_tip.setText(Html.fromHtml(getResources().getString(R.string.detail_message_tip)));
        } else {
            tv_special_tip.setVisibility(View.GONE);
        }

    }

    // 这些游戏显示特别提示
    private boolean isNeedShowTip(String gameId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gameId}, this, changeQuickRedirect, false, 10086, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String[] tipGameIds = {"17", "761", "443", "683", "449", "29"};
        for (String tipGameId : tipGameIds) {
            if (tipGameId.equals(gameId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rounds minPrice to two decimals (half-up); for example "2.346" becomes 2.35. A non-zero
     * result becomes the bean's ActLeaseMin, and with price control the rent hint shows pmoney ×
     * (1 − ratio_price/100), floored at that minimum. For example, pmoney 10 and ratio_price 20
     * give a hint of 8.0. minPrice must be numeric, otherwise parseFloat throws.
     */
    private void fillPrice(String minPrice) {
        if (PatchProxy.proxy(new Object[]{minPrice}, this, changeQuickRedirect, false, 10087, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The rent text is read before any change below, so the reset compares the seller's
        // current entry with the new minimum.
        String pmoneyEdit = et_rental.getText().toString().trim();
        float minFloat = new BigDecimal(Float.parseFloat(minPrice)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        if (minFloat != 0) {
            editAccountBean.setActLeaseMin(minFloat);
            if (editAccountBean.priceControl != null) {
                double oldPmoney = editAccountBean.getPmoney();
                double Pmoney = editAccountBean.getPmoney();
                float limtRatio = editAccountBean.priceControl.ratio_price / 100.0f;

                float pmoneyAfterCal = new BigDecimal(oldPmoney - Pmoney * limtRatio).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                if (pmoneyAfterCal < editAccountBean.getActLeaseMin()) {
                    pmoneyAfterCal = editAccountBean.getActLeaseMin();
                }
                et_rental.setHint("必填 最少" + pmoneyAfterCal + "元");
            }
        }

        //当前时租低于最低价格时，重置价格相关输入
        if (!TextUtils.isEmpty(pmoneyEdit) && minFloat > Float.parseFloat(pmoneyEdit)) {
            et_ten_hour.setText("");
            et_overmorning.setText("");
            et_overnight.setText("");
            et_overday.setText("");
            et_overweek.setText("");
            et_cash_pledge.setText("0");
            et_rental.setText(editAccountBean.getActLeaseMin() + "");
        }
    }

    /**
     * Runs on every return to this screen, for example after the quick-login help page. A
     * non-empty fasttoken preference marks fasttoken_edit, shows success and ticks quick login. It
     * keeps doing this on each resume until onEditAccountSuccess clears fasttoken after status 1.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10123, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        fast_type = (int) SharedPreferencesUtils.getParam("spnameuser", "fast_type", 0);

        if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam("spnameuser", "fasttoken", ""))) {
            SharedPreferencesUtils.setParam("spnameuser", "fasttoken_edit", true);
            showToastMsg("快速上号设置成功");
            ll_fast_settingok.setVisibility(View.VISIBLE);
            tv_fastsetting.setVisibility(View.GONE);
            cb_choosefast.setChecked(true);
            cb_choosezh.setChecked(false);
        }

    }

    /**
     * Finishes both EditWriteMessageActivity and this activity when the close action arrives,
     * which is how successNotice's buttons end the edit flow.
     */
    private BroadcastReceiver finishBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 10127, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            String action = intent.getAction();
            if (action.equals(ACTION_NAME)) {
                L.i("关闭:", "关闭了修改发布的第二个界面");
                AppManager.getAppManager().finishActivityByCls(EditWriteMessageActivity.class);
                finish();
            }
        }
    };
    /**
     * Action for the data broadcast handled by dataBroadcastReceiver.
     */
    private String ACTION_DATA = "传输数据";
    /**
     * 多账号传输数据
     */
    private BroadcastReceiver dataBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 10138, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            String action = intent.getAction();
            if (action.equals(ACTION_DATA)) {
                gameId = intent.getStringExtra("gameId");
                game_account = intent.getStringExtra("gameAccount");
                editAccountBean = (EditAccountBean) intent.getExtras().get("EditAccountBean");
                minprice = (String) intent.getExtras().get("minprice");
                if (!TextUtils.isEmpty(minprice)) {
                    fillPrice(minprice);
                }
                getData(intent);
            }
        }
    };
    /**
     * 注册广播
     */
    public void registerBoradcastReceiver() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10119, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME);
        IntentFilter dataIntentFilter = new IntentFilter();
        dataIntentFilter.addAction(ACTION_DATA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(dataBroadcastReceiver, dataIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishBroadcastReceiver, myIntentFilter);
            registerReceiver(dataBroadcastReceiver, dataIntentFilter);
        }

    }

    /**
     * Presenter callback with the time-limit packages. The bean is stored because the confirm
     * button in limitDialog maps the picker index back into timeLimitBean.data.
     */
    @Override
    public void loadLimitData(TimeLimitBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10100, new Class[]{TimeLimitBean.class}, Void.TYPE).isSupported) {
            return;
        }
        timeLimitBean = data;
        loadLimitTimeDialog();
    }

    /**
     * Builds the bottom-sheet picker for time-limit packages. Each label reads
     * days天/price元/rentnum次/timelong小时/; for example days 3, price 9.9, rentnum 5, timelong 10
     * gives "3天/9.9元/5次/10小时/". Label order must match timeLimitBean.data, because the picker's
     * value indexes both lists.
     */
    private void loadLimitTimeDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10095, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        List<String> data = new ArrayList<>();
        for (int i = 0; i < timeLimitBean.data.size(); i++) {
            TimeLimitBean.DataBean dataBean = timeLimitBean.data.get(i);
            data.add(dataBean.days + "天/" + dataBean.price + "元/" + dataBean.rentnum + "次/" + dataBean.timelong + "小时/");
        }
        limitDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView picker = (NumberPickerView) view.findViewById(R.id.picker_choose);
        picker.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(data));
        picker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                if (PatchProxy.proxy(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, this, changeQuickRedirect, false, 10135, new Class[]{NumberPickerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                String[] newData = picker.getDisplayedValues();
            }
        });
        TextView sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_titlename = (TextView) view.findViewById(R.id.tv_titlename);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10136, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Confirming shows the chosen label and stores that package's id for doRelease. If
                // the stored luck_limit_switch preference is 1, a notice about time-limited
                // listings follows.
                tv_buy_type.setText(data.get(picker.getValue()));
                timelimit_prc = timeLimitBean.data.get(picker.getValue()).id;
                limitDialog.dismiss();
                // 限时货架提示
                if ((int) SharedPreferencesUtils.getParam("spnameuser", "luck_limit_switch", 0) == 1) {
                    DialogUtils.msgNoticeSingleDialog2(getSupportFragmentManager(), "提示", getResources().getString(R.string.limit_goods_content), null);
                }
            }
        });
        // Anchors the dialog at the bottom, 20 px up, with the width of the default display.
        limitDialog.setContentView(view);
        Window dialogWindow = limitDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        lp.y = 20; // 新位置Y坐标
        lp.width = d.getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Builds the offline-behaviour picker. Its three labels are indexed 0 to 2, and the picked
     * index is stored in offline. The bean's getOffline must fall in that range, since it indexes
     * the list directly for the initial label.
     */
    private void loadOffLineDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10094, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        List<String> data = new ArrayList<>();
        data.add("和平台一致");
        data.add("不让租客玩");
        data.add("继续让租客玩");

        offLineDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView picker = (NumberPickerView) view.findViewById(R.id.picker_choose);

        ImageView img_pro = (ImageView) view.findViewById(R.id.img_pro);

        picker.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(data));
        // The info icon is visible only while the first option is selected, both on open and on
        // every scroll of the picker.
        if ("和平台一致".equals(data.get(picker.getValue()))) {
            img_pro.setVisibility(View.VISIBLE);
        } else {
            img_pro.setVisibility(View.GONE);
        }
        picker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                if (PatchProxy.proxy(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, this, changeQuickRedirect, false, 10132, new Class[]{NumberPickerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                String[] newData = picker.getDisplayedValues();
                if ("和平台一致".equals(data.get(picker.getValue()))) {
                    img_pro.setVisibility(View.VISIBLE);
                } else {
                    img_pro.setVisibility(View.GONE);
                }
            }
        });
        td_offline.setText(data.get(editAccountBean.getOffline()));
        offline = editAccountBean.getOffline();


        TextView sure = (TextView) view.findViewById(R.id.tv_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10133, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The third choice is accepted only when the bean's offline switch is 1 and the
                // game is an Android title. Otherwise that choice shows a toast and leaves offline
                // unchanged. The dialog closes in every case.
                if (editAccountBean.getOfflineSwitch() == 1 && isandroid == 1) {
                    td_offline.setText(data.get(picker.getValue()));
                    offline = picker.getValue();
                } else {
                    if ("继续让租客玩".equals(data.get(picker.getValue()))) {
                        showToastMsg("此游戏到时不下线功能暂时关闭，无法选择，建议保持与平台一致，当此功能开启，会同步成开启状态");
                    } else {
                        td_offline.setText(data.get(picker.getValue()));
                        offline = picker.getValue();
                    }
                }
                offLineDialog.dismiss();
            }
        });

        img_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10134, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Explains the first option using the text the bean carries in getOfflineCue.
                DialogUtils.showPromptDialog(mContext, "和平台一致", editAccountBean.getOfflineCue());
            }
        });

        offLineDialog.setContentView(view);
        Window dialogWindow = offLineDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        lp.y = 20; // 新位置Y坐标
        lp.width = d.getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
    }

    private TextView tv_ktautopwd_notice;
    private TextView tv_recommend_kssh_icon;
    private TextView tv_recommend_mwmm_icon;
    private LinearLayout ll_ksautosj;

    private CheckBox cb_ksautosj;

    /**
     * Maps recommend_way to hints. 1 shows the account-password recommendation icon and the
     * auto-password notice, 2 shows the quick-login icon, and any other value hides all three.
     */
    private void recommend_sh_way() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10102, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (editAccountBean.recommend_way == 1) {
            tv_recommend_kssh_icon.setVisibility(View.GONE);
            tv_recommend_mwmm_icon.setVisibility(View.VISIBLE);
            tv_ktautopwd_notice.setVisibility((View.VISIBLE));
        } else if (editAccountBean.recommend_way == 2) {
            tv_recommend_kssh_icon.setVisibility(View.VISIBLE);
            tv_recommend_mwmm_icon.setVisibility(View.GONE);
            tv_ktautopwd_notice.setVisibility(View.GONE);
        } else {
            tv_recommend_kssh_icon.setVisibility(View.GONE);
            tv_recommend_mwmm_icon.setVisibility(View.GONE);
            tv_ktautopwd_notice.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback for the auto-login query from getData. When auto-login is optional, it
     * shows the login-mode section and preselects shq or account-password from getHs ("1" or "2");
     * any other hs leaves the checkboxes as they were. The quick-login block runs afterwards and,
     * when it applies, overrides that selection with shfs "3".
     */
    @Override
    public void loadAutoLoginIsOptional(boolean autoLoginIsOptional, int leaseMin) {
        if (PatchProxy.proxy(new Object[]{new Byte(autoLoginIsOptional ? (byte) 1 : (byte) 0), new Integer(leaseMin)}, this, changeQuickRedirect, false, 10101, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.autoLoginIsOptional = autoLoginIsOptional;
        if (this.autoLoginIsOptional) {
            tv_passlogin_notice.setVisibility(View.VISIBLE);
            ll_shfs.setVisibility(View.VISIBLE);
            tv_quicklogin_notice.setVisibility(View.GONE);
            ll_login_mode_count.setVisibility(View.GONE);

            ll_fastsh.setVisibility(View.GONE);
            ll_shq.setVisibility(View.VISIBLE);
            if ("1".equals(editAccountBean.getHs())) {
                cb_chooseshq.setChecked(true);
                cb_choosezh.setChecked(false);
                cb_choosefast.setChecked(false);
                shfs = "1";
                // The offline row shows for shq only when the bean's offline switch is 1.
                // Account-password always hides it.
                if (editAccountBean.getOfflineSwitch() == 1) {
                    ll_offline.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(editAccountBean.getHs())) {
                cb_chooseshq.setChecked(false);
                cb_choosezh.setChecked(true);
                cb_choosefast.setChecked(false);
                shfs = "2";
                ll_offline.setVisibility(View.GONE);
            }
            recommend_sh_way();
        } else {
            tv_passlogin_notice.setVisibility(View.GONE);
            ll_shfs.setVisibility(View.GONE);
        }


        // 支持快捷上号时默认选中快捷上号
        if ("1".equals(editAccountBean.getQuick_login_switch()) && 1 == editAccountBean.quickloading_supgames) {
            ll_shq.setVisibility(View.GONE);
            ll_shfs.setVisibility(View.VISIBLE);
            ll_login_mode_count.setVisibility(View.GONE);
            ll_fastsh.setVisibility(View.VISIBLE);
            cb_chooseshq.setChecked(false);
            cb_choosezh.setChecked(false);
            tv_passlogin_notice.setVisibility(View.GONE);
            cb_choosefast.setChecked(true);
            tv_quicklogin_notice.setVisibility(View.VISIBLE);
            shfs = "3";
            ll_offline.setVisibility(View.GONE);
            recommend_sh_way();
        }
    }


    /**
     * Supplies the presenter that getPresenter returns for every request this screen sends.
     */
    @Override
    public DetailMessagePresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10097, new Class[]{}, DetailMessagePresenter.class);
        if (result.isSupported) {
            return (DetailMessagePresenter) result.result;
        }
        return new DetailMessagePresenter(this);
    }

    /**
     * Attaches this activity to most controls and adds dedicated handlers for the insurance
     * switch, rent focus, the title bar and the rent-give row. sw_open_bao gets both the shared
     * checked-change listener, which ignores it, and the click listener below that does the
     * validation.
     */
    public void initListeners() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10089, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        sw_order_time.setOnCheckedChangeListener(this);
        sw_error_pei.setOnCheckedChangeListener(this);
        sw_open_bao.setOnCheckedChangeListener(this);
        sw_time_limit.setOnCheckedChangeListener(this);
        sw_order_zfyj.setOnCheckedChangeListener(this);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        iv_open_bao.setOnClickListener(this);
        iv_time_limit.setOnClickListener(this);
        tv_buy_type.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);
        ll_offline.setOnClickListener(this);
        tv_yy_login_shq.setOnClickListener(this);
        tv_yy_login_zh.setOnClickListener(this);
        cb_chooseshq.setOnClickListener(this);
        cb_choosezh.setOnClickListener(this);
        tv_fastsetting.setOnClickListener(this);
        cb_choosefast.setOnClickListener(this);
        iv_calculate.setOnClickListener(this);
        sw_open_bao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10160, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The click arrives after the switch has already toggled. Turning it on needs a
                // non-empty rent limit at least InsureLimitC; for example, a limit of 3 and an
                // input of "2" shows a toast and switches it back off. A valid value opens the
                // insurance notice, where cancel also unchecks it.
                String rent_baseline = et_rent_baseline.getText().toString().trim();

                if (sw_open_bao.isChecked()) {
                    if (TextUtils.isEmpty(rent_baseline)) {
                        showToastMsg("请填写限制挂机次数，" + editAccountBean.getInsureLimitC() + "次（含）以上才可开启");
                        sw_open_bao.setChecked(false);
                        return;
                    } else if (editAccountBean.getInsureLimitC() > Integer.valueOf(et_rent_baseline.getText().toString().trim())) {
                        showToastMsg("设置租号限制" + editAccountBean.getInsureLimitC() + "次以上可开启保障。");
                        sw_open_bao.setChecked(false);
                        return;
                    }
                    initRenewDialog(R.string.notice_insurance_open);
                }
            }
        });

        // When the rent field loses focus, this checks the new rent against the price-control
        // floor. Lowering from 10 with ratio_price 20 gives a floor of 8.0, so an input of 7 is
        // reset to 8.0 with a toast. Raising to 15 computes the future floor 12.0 and only updates
        // the notice. Without priceControl the floor stays 0, so nothing is clamped. An unparsable
        // rent only shows a toast.
        et_rental.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10161, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (!hasFocus) {
                    float editAcLeaseMin = 0.0f;

                    try {
                        editAcLeaseMin = Float.valueOf(et_rental.getText().toString().trim());
                    } catch (Exception e) {
                        showToastMsg("请输入租金");
                        return;
                    }

                    float editPmoney = 0.0f;
                    if (editAccountBean.priceControl != null) {
                        float oldPmoney = new BigDecimal(editAccountBean.getPmoney()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        float newPmoney = Float.valueOf(et_rental.getText().toString().trim());

                        if (oldPmoney > newPmoney) {
                            tv_price_notice.setVisibility(View.VISIBLE);

                            float Pmoney = oldPmoney;
                            float limtRatio = editAccountBean.priceControl.ratio_price / 100.0f;

                            float pmoneyAfterCal = new BigDecimal(Pmoney - Pmoney * limtRatio).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            // 下调后的价格不得低于最低出租价格
                            if (pmoneyAfterCal < editAccountBean.getActLeaseMin()) {
                                pmoneyAfterCal = editAccountBean.getActLeaseMin();
                            }
                            tv_price_notice.setText("为保护您的收益，本月您最低可下调价格为" + pmoneyAfterCal + "元");
                            editPmoney = pmoneyAfterCal;
                        } else if (oldPmoney < newPmoney) {
                            tv_price_notice.setVisibility(View.VISIBLE);

                            float Pmoney = newPmoney;
                            float limtRatio = editAccountBean.priceControl.ratio_price / 100.0f;

                            float pmoneyAfterCal = new BigDecimal(Pmoney - Pmoney * limtRatio).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                            if (pmoneyAfterCal < editAccountBean.getActLeaseMin()) {
                                pmoneyAfterCal = editAccountBean.getActLeaseMin();
                            }

                            editPmoney = pmoneyAfterCal;
                            tv_price_notice.setText("为保护您的收益，本次修改价格后再次下调价格最低为" + editPmoney + "元");
                        } else {
                            tv_price_notice.setVisibility(View.GONE);
                        }
                    }

                    if (editAcLeaseMin < editPmoney) {
                        et_rental.setText(editPmoney + "");
                        et_rental.setHint("必填 最少" + editPmoney + "元");
                        showToastMsg("租金不得小于" + editPmoney + "元");
                    }
                } else {
                    // Gaining focus hides the notice until the next edit is finished.
                    tv_price_notice.setVisibility(View.GONE);
                }
            }
        });

        //设置titlebar左边点击事件
        getTitleBar().setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10162, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Brings EditWriteMessageActivity back to the front instead of finishing this
                // screen, the same as onBackPressed. With REORDER_TO_FRONT the existing instance
                // is reused rather than created again.
                Intent intent = new Intent(mContext, EditWriteMessageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });
        rl_act_rentsend.setOnClickListener(this);
    }

    /**
     * Starts the submit chain. The presenter's answer arrives in showVerifySafeTips. The game,
     * zone, server, account and listing ids come from the launching intent, not from values a data
     * broadcast may have replaced.
     */
    private void verifySafeTips() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10092, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("gid", getIntent().getStringExtra("gameId"));
        map.put("pid", getIntent().getStringExtra("zoneId"));
        map.put("gsid", getIntent().getStringExtra("serverId"));
        map.put("gameAccount", getIntent().getStringExtra("gameAccount"));
        map.put("hid", getIntent().getStringExtra("actId") + "");
        getPresenter().doVerifySafeTips(Api.POST_VERIFY_SAFE_TIPS, map);
    }

    @Override
    public void showProgress() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10098, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        this.showLoading();
    }

    @Override
    public void hideProgress() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10099, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        this.hideLoading();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10109, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
    }

    @Override
    public void onAddAccountSuccess(int status, String msg, String gid) {

    }

    /**
     * Records that the screen was brought forward with REORDER_TO_FRONT, so onDestroy can move the
     * task to the front when it is not the root.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 10120, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0) {
            shouldRestoreTask = true;
        }
    }

    boolean shouldRestoreTask;

    /**
     * A status of 1 also clears the stored fasttoken, so onResume stops reporting quick-login
     * success. 20181220 leads to decisionRealNameMast, 20181222 offers BindIDcardActivity, and
     * every other status, including 1, shows successNotice with the message.
     */
    @Override
    public void onEditAccountSuccess(int status, String msg) {

        if (PatchProxy.proxy(new Object[]{new Integer(status), msg}, this, changeQuickRedirect, false, 10107, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        L.i("修改发布", "====" + status);
        if (status == 1) {
            SharedPreferencesUtils.setParam("spnameuser", "fasttoken", "");
        }
        if (status == 20181220) {
            decisionRealNameMast(msg);
        } else if (status == 20181222) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "前往修改", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10140, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else {
            successNotice(msg);
        }
    }

    /**
     * Shows the server message in a dialog that an outside tap cannot dismiss. Both buttons send
     * the close broadcast, which this activity's own receiver handles by finishing
     * EditWriteMessageActivity and this screen, and both set result 0 with that intent.
     */
    private void successNotice(final String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10108, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 10141, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.setText(R.id.tv_dialog_message, msg);
                holder.setText(R.id.tv_dialog_title, "提示");
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10142, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;

                        }

                        Intent intent = new Intent(ACTION_NAME);

                        //发送广播关闭发布账号商品第二个页面
                        sendBroadcast(intent);
                        setResult(0, intent);
                        dialog.dismiss();
                    }
                });

                holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10143, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;

                        }

                        Intent intent = new Intent(ACTION_NAME);

                        //发送广播关闭发布账号商品第二个页面
                        sendBroadcast(intent);
                        setResult(0, intent);
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onSaveTemplateSuccess(String msg) {

    }

    @Override
    public void showGetSendNum(String billNo) {

    }

    /**
     * Image upload failed. The seller may submit the rest of the listing with only the existing
     * image URLs.
     */
    @Override
    public void showLoadPicFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10110, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        initPicFailDialog("图片上传失败，是否优先上传该货架其他信息（暂不上传图片）?");
    }

    /**
     * OK joins the existing URLs, each followed by "|"; for example ["a","b"] gives "a|b|". It
     * then adds rent_allow "1" and version 127 and sends the edit request from the map doRelease
     * prepared. Cancel sends nothing.
     */
    public void initPicFailDialog(final String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10118, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 10151, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.setText(R.id.tv_dialog_message, msg);
                holder.setText(R.id.tv_dialog_title, "提示");
                holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                    if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 10153, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    String a = "";
                    for (int i = 0; i < imageStrOl.size(); i++) {
                        a += imageStrOl.get(i) + "|";
                    }
                    map.put("imgUrls", a + "");
                    map.put("rent_allow","1");
                    map.put("version",127);
                    getPresenter().doEditAccountRequest(Api.POST_EDIT_ACCOUNT_DO, map);
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                    if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 10152, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dialog.dismiss();
                });

            }
        }).setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public void showRealName(int type, String msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), msg}, this, changeQuickRedirect, false, 10111, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(), msg);
    }


    /**
     * Type 1 shows the account-verification layout and type 2 the password-verification layout.
     * Any other type shows nothing, and its confirm button only closes the dialog.
     */
    @Override
    public void showVerifyDialog(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 10112, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int result = -1;
        if (type == 1) {
            result = R.layout.dialog_verify_qq_account_message;
        } else if (type == 2) {
            result = R.layout.dialog_verify_qq_passward_message;
        }

        if (result != -1) {
            NiceDialog.init().setLayoutId(result).setConvertListener(new ViewConvertListener() {
                @Override
                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                    if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 10144, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10145, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                        }
                    });
                }
            }).setMargin(30)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Type 1 shows the tips dialog and continues to soonRelease only from its button. Any other
     * type continues immediately.
     */
    @Override
    public void showVerifySafeTips(int type, String msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), msg}, this, changeQuickRedirect, false, 10113, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (type == 1) {
            DialogUtils.dialogSafeTips(getSupportFragmentManager(), msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10146, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    soonRelease();
                }
            });
        } else {
            soonRelease();
        }
    }

    /**
     * Real-name prompt with no cancel handler. The confirm button opens BindIDcardActivity in a
     * new task using the application context class.
     */
    public void decisionRealNameMast(final String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10105, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "去实名", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10137, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Same prompt as decisionRealNameMast, but passes an empty click listener for the cancel
     * button instead of null.
     */
    public void decisionRealNameCan(final String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10106, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "去实名", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10139, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }


    /**
     * Copies listing fields from the given intent into the request map, then queries whether
     * auto-login is optional. It is used both for the launching intent and for data broadcasts.
     * Values built with + "" turn a missing string extra into the text "null", while pl_val,
     * second_pwd and the id-443 credit_score are stored as null when absent.
     */
    public void getData(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 10115, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        isandroid = intent.getIntExtra("isandroid", 0);
        if (isandroid == 0) {
            ll_offline.setVisibility(View.GONE);
        } else if (isandroid == 1) {
            ll_offline.setVisibility(View.VISIBLE);
        }
        map.put("hid", intent.getStringExtra("actId") + "");
        map.put("gameId", intent.getStringExtra("gameId") + "");
        map.put("zoneId", intent.getStringExtra("zoneId") + "");
        map.put("serverId", intent.getStringExtra("serverId") + "");
        map.put("serverName", intent.getStringExtra("serverName") + "");
        map.put("title", intent.getStringExtra("title") + "");
        map.put("gameAccount", intent.getStringExtra("gameAccount") + "");
        map.put("gamePassword", intent.getStringExtra("gamePassword") + "");
        // Multi-account value 2 also sends the second account pair. initReleaseDialog then shows
        // both the platform pair and this pair.
        if (gameBean.getMulti_account() == 2) {
            map.put("zh1", intent.getStringExtra("zh1") + "");
            map.put("mm1", intent.getStringExtra("mm1") + "");
        }
        map.put("roleName", intent.getStringExtra("roleName") + "");
        // The branch follows the gameId field, not the intent's gameId extra. For id 443,
        // credit_score must be a numeric string, because setCanChoicePaiWei parses it with
        // Integer.parseInt.
        if ("443".equals(gameId)) {
            credit_score = intent.getStringExtra("credit_score");
            setCanChoicePaiWei(gameId);
            map.put("credit_score", intent.getStringExtra("credit_score"));
        } else if ("17".equals(gameId)) {
            String credit_score = intent.getStringExtra("credit_score");
            // For id 17, an empty score or "0" is not sent and keeps the previous credit_score
            // field.
            if (!TextUtils.isEmpty(credit_score) && !"0".equals(credit_score)) {
                this.credit_score = credit_score;
                map.put("credit_score", this.credit_score);
            }
        }

        map.put("game_auth", intent.getIntExtra("game_auth", 0));
        map.put("roleLvl", intent.getStringExtra("roleLvl") + "");
        map.put("account_tag_new", intent.getStringExtra("account_tag_new") + "");
        map.put("accountDesc", intent.getStringExtra("accountDesc") + "");
        map.put("duanwei", intent.getStringExtra("duanwei") + "");
        map.put("lhDuanWei", intent.getStringExtra("lhduanwei") + "");
        map.put("ydzy_level", intent.getStringExtra("ydzy_level") + "");
        map.put("roleRank", intent.getStringExtra("roleRank") + "");
        map.put("characterNum", intent.getStringExtra("characterNum") + "");
        map.put("skinNum", intent.getStringExtra("skinNum") + "");
        map.put("typephone", intent.getStringExtra("typephone") + "");
        map.put("multi_account", gameBean.getMulti_account() + "");
        map.put("gameDataChoose", intent.getStringExtra("gameDataChoose") + "");


        // City ids are sent only for listings whose region mode is 2. A missing extra defaults to
        // 0.
        if (editAccountBean.getIsRegion() == 2) {
            map.put("city_pid", intent.getIntExtra("city_pid", 0));
            map.put("city_cid", intent.getIntExtra("city_cid", 0));
        }

        map.put("pl_val", intent.getStringExtra("pl_val"));
        map.put("second_pwd_status", intent.getIntExtra("second_pwd_status", 0));
        map.put("second_pwd", intent.getStringExtra("second_pwd"));


        // The role list is passed through the project's RC4 helper with a fixed key before being
        // sent as dnfRoleList.
        String rolelistRc4 = RC4.encry_RC4_string(intent.getStringExtra("role_list"), "role");
        map.put("dnfRoleList", rolelistRc4);

        // The default 3 is sent when the extra is absent. Only 1 adds the two auto-filled counts.
        int is_auto_data = intent.getIntExtra("is_auto_data", 3);
        //  游戏数据自动填充
        if (is_auto_data == 1) {
            map.put("yx_num", intent.getStringExtra("yx_num"));
            map.put("pf_num", intent.getStringExtra("pf_num"));
        }
        map.put("is_auto_data", is_auto_data);
        // Both lists are replaced outright. The intent must carry them, since doRelease and the
        // URL joins call size() on them.
        imageStrOl = (List<String>) intent.getSerializableExtra("imageStrOl");
        imageList = (List<File>) intent.getSerializableExtra("imageList");

        String zoneId = intent.getStringExtra("zoneId");
        // The auto-login query takes its service id from the zhwWzryServerID extra, not the
        // serverId extra put in the map above.
        String serverId = intent.getStringExtra("zhwWzryServerID");
        String typephone = intent.getStringExtra("typephone");


        Map<String, Object> param1 = new HashMap<>();
        param1.put("gameId", gameId);
        param1.put("token", token);
        param1.put("zoneId", zoneId);
        param1.put("serviceId", serverId);
        param1.put("system", typephone);
        getPresenter().getAutoLoginIsOptional(Api.POST_GET_ACCOUNTAUTOLOGIN, param1);

    }

    /**
     * Unregisters both receivers registered in loadData. If the screen was reordered to the front
     * and is not the task root, it then moves its task to the front with MOVE_TASK_WITH_HOME.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10121, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        unregisterReceiver(finishBroadcastReceiver);
        unregisterReceiver(dataBroadcastReceiver);
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!isTaskRoot() && shouldRestoreTask) {
                final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                activityManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
            }
        }
    }

    /**
     * Of the switches wired to this listener, only the time-limit switch acts: it shows or hides
     * the package picker row. Error compensation is a deliberate no-op, and the other switches are
     * only read in doRelease.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10093, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (compoundButton.getId()) {
            case R.id.sw_error_pei:
                break;
            case R.id.sw_time_limit:
                if (b) {
                    ll_buy_type.setVisibility(View.VISIBLE);
                } else {
                    ll_buy_type.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Fills the five discount fields with the server's suggested prices for the entered rent and
     * resets the deposit to "0". The rent itself is not touched.
     */
    @Override
    public void loadPriceCalculator(PriceBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10103, new Class[]{PriceBean.class}, Void.TYPE).isSupported) {
            return;
        }
        et_ten_hour.setText(data.p10 + "");
        et_overmorning.setText(data.p5 + "");
        et_overnight.setText(data.p8 + "");
        et_overday.setText(data.p24 + "");
        et_overweek.setText(data.p168 + "");
        et_cash_pledge.setText("0");
    }

    @Override
    public void onClick(View view) {

        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10090, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_start_time:
                if (lpw_stime != null && !isFinishing()) {
                    lpw_stime.show();
                }
                break;
            case R.id.tv_end_time:
                if (lpw_etime != null && !isFinishing()) {
                    lpw_etime.show();
                }
                break;
            case R.id.tv_buy_type:
                if (limitDialog != null && !isFinishing()) {
                    limitDialog.show();
                }
                break;

            case R.id.ll_offline:
                if (offLineDialog != null && !isFinishing()) {
                    offLineDialog.show();
                }
                break;

            case R.id.iv_open_bao: //保障帮助
                intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "保障");
                intent.putExtra("url", Api.POST_HELP_HELP8);
                startActivity(intent);
                break;

            case R.id.iv_time_limit: //限时货架帮助
                intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "限时货架");
                intent.putExtra("url", Api.GET_LIMITTIMESHELF);
                startActivity(intent);
                break;
            case R.id.tv_protocol://用户协议
                intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Api.GET_PROTOCOL);
                startActivity(intent);

                break;
            // When the reference ceiling is positive and the rent is above it, for example ceiling
            // "20" and rent "25", a dialog lets the seller edit the price or continue to
            // verifySafeTips. Any parse failure is swallowed and falls through to verifySafeTips.
            case R.id.tv_confirm:
                try {
                    // 租金高于最高参考价时提示
                    if (!TextUtils.isEmpty(pmoeny_max) && Float.parseFloat(pmoeny_max) > 0) {
                        float pf = Float.parseFloat(pmoeny_max);
                        String tmpPmoney = et_rental.getText().toString().trim();
                        if (!TextUtils.isEmpty(tmpPmoney) && pf < Float.parseFloat(tmpPmoney)) {
                            DialogUtils.selectDialog(this, "提示", "您设置的租金过高，可能会影响过审，建议您修改价格。",
                                    "修改价格", "继续发布", new DialogClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog, View view) {
                                            if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 10128, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            dialog.dismiss();
                                        }
                                    }, new DialogClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog, View view) {
                                            if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 10129, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            dialog.dismiss();
                                            verifySafeTips();
                                        }
                                    }).show();
                            return;
                        }
                    }
                } catch (Exception e) {
                }

                verifySafeTips();
                break;
            // Asks the server for suggested discounts only when the rent is non-empty and at least
            // ActLeaseMin. The answer arrives in loadPriceCalculator, and an unparsable rent
            // returns after printing the stack trace.
            case R.id.iv_calculate:
                String rental = et_rental.getText().toString().trim();
                try {
//                    判断是否填写时租
                    if (TextUtils.isEmpty(rental)) {
                        showToastMsg("请先填写时租价格");
                        return;
                    }
//                    判断输入的价格是否低于最小值
                    if (Float.parseFloat(rental) < editAccountBean.getActLeaseMin()) {
                        showToastMsg("租金的价格必须大于" + editAccountBean.getActLeaseMin() + "元");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                Map<String, Object> priceMap = new HashMap<>();
                priceMap.put("token", token);
                priceMap.put("price", rental);
                getPresenter().loadPriceCalculator(Api.POST_PRICECALCULATOR, priceMap);
                break;
            // Game id 23 login via the shq option: it highlights this option and shows the
            // client-count field, whose value doRelease sends only while yyshfs is "1".
            case R.id.tv_yy_login_shq:
                tv_yy_login_shq.setSelected(true);
                tv_yy_login_zh.setSelected(false);

                tv_yy_login_shq.setTextColor(getResources().getColor(R.color.bg_orange_text));
                tv_yy_login_zh.setTextColor(getResources().getColor(R.color.txt_title_color));
                tv_passlogin_notice.setVisibility(View.GONE);
                tv_quicklogin_notice.setVisibility(View.GONE);
                yyshfs = "1";
                ll_login_mode_count.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_yy_login_zh:

                tv_yy_login_zh.setSelected(true);
                tv_yy_login_shq.setSelected(false);

                tv_yy_login_shq.setTextColor(getResources().getColor(R.color.txt_title_color));
                tv_yy_login_zh.setTextColor(getResources().getColor(R.color.bg_orange_text));
                tv_passlogin_notice.setVisibility(View.GONE);

                tv_quicklogin_notice.setVisibility(View.GONE);
                yyshfs = "2";

                ll_login_mode_count.setVisibility(View.GONE);
                break;
            case R.id.tv_fastsetting: // 快捷上号
                // 前往设置
                Intent intent1 = new Intent();
                intent1.setClass(mContext, WebViewUrlActivity.class);
                intent1.putExtra("title", "手游快捷上号使用帮助");
                intent1.putExtra("url", Api.GET_HELP_QUICKLOGIN_NOTICE);
                startActivity(intent1);

                break;
            // Selects quick login (shfs "3") and resets offline to 1 with the offline row hidden.
            // The go-to-settings link appears only while the success row is not visible.
            case R.id.cb_choosefast:
                cb_chooseshq.setChecked(false);
                cb_choosezh.setChecked(false);
                tv_passlogin_notice.setVisibility(View.GONE);
                cb_choosefast.setChecked(true);

                tv_quicklogin_notice.setVisibility(View.VISIBLE);
                shfs = "3";
                if (ll_fast_settingok.getVisibility() != View.VISIBLE) {
//                  未设置
                    tv_fastsetting.setVisibility(View.VISIBLE);
                }
                ll_login_mode_count.setVisibility(View.GONE);
                ll_offline.setVisibility(View.GONE);

                tv_ktautopwd_notice.setVisibility(View.GONE);
                offline = 1;

                ll_ksautosj.setVisibility(View.GONE);

                break;
            // Selects shq (shfs "1"). The client-count row appears only when auto-login is not
            // optional, and the offline row only for Android games.
            case R.id.cb_chooseshq:
                cb_chooseshq.setChecked(true);
                cb_choosezh.setChecked(false);
                cb_choosefast.setChecked(false);

                tv_passlogin_notice.setVisibility(View.GONE);
                tv_quicklogin_notice.setVisibility(View.GONE);
                shfs = "1";
                if (!autoLoginIsOptional) {
                    ll_login_mode_count.setVisibility(View.VISIBLE);
                }
                if (isandroid == 1) {
                    ll_offline.setVisibility(View.VISIBLE);
                }
                ll_ksautosj.setVisibility(View.GONE);
                break;
            // Selects account-password (shfs "2") and resets offline to 1. If the game supports
            // quick login, a notice recommends it, and both of its buttons only close it.
            case R.id.cb_choosezh:
                cb_chooseshq.setChecked(false);
                cb_choosezh.setChecked(true);
                cb_choosefast.setChecked(false);


                shfs = "2";

                tv_passlogin_notice.setVisibility(View.VISIBLE);
                tv_quicklogin_notice.setVisibility(View.GONE);
                ll_login_mode_count.setVisibility(View.GONE);
                ll_offline.setVisibility(View.GONE);

                if (editAccountBean.recommend_way == 1) {
                    tv_ktautopwd_notice.setVisibility(View.VISIBLE);
                }
                offline = 1;
                ll_ksautosj.setVisibility(View.GONE);

                // 支持快捷上号时建议使用快捷上号
                if ("1".equals(editAccountBean.getQuick_login_switch()) && 1 == editAccountBean.quickloading_supgames) {
                    DialogUtils.dialogEditPwd(getSupportFragmentManager(), "目前用户登录时触发无法登录需要验证的问题严重，建议使用快速上号，更够有效的降低此类问题的出现，保障出租顺利。", "尊敬的号主", "", "我知道了",
                            false, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                }


                break;
            // Opens the rent-give editor with the game's configuration and the current selections.
            // The edited list comes back in onActivityResult.
            case R.id.rl_act_rentsend:
                intent = new Intent(mContext, LeasingActActivity.class);
                if (haoRentGiveListBeanList != null) {
                    editAccountBean.haoRentGiveList = haoRentGiveListBeanList;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("gameRentGiveInfo", editAccountBean.gameRentGive);
                bundle.putSerializable("RentGiveInfoList", (Serializable) editAccountBean.haoRentGiveList);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_RENTGIVEACT);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10125, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (resultCode == REQUEST_RENTGIVEACT) {
            // Writes the returned list into both the field and the bean, so soonRelease and
            // doRelease use the edited selection. The label counts with getHaoRentGiveAmount, and
            // a count of 0 shows the empty label.
            haoRentGiveListBeanList = (List<HaoRentGiveListBean>) data.getExtras().getSerializable("RentGiveInfoList");
            editAccountBean.haoRentGiveList = haoRentGiveListBeanList;
            int rentActAmount = HaoRentGiveListBean.getHaoRentGiveAmount(editAccountBean.haoRentGiveList);
            if (rentActAmount > 0) {
                tv_rentgive_act_amount0.setVisibility(View.GONE);
                tv_rentgive_act_amount.setVisibility(View.VISIBLE);
                tv_rentgive_act_amount.setText("参与了" + rentActAmount + "项活动");
            } else {
                tv_rentgive_act_amount0.setVisibility(View.VISIBLE);
                tv_rentgive_act_amount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does not call super, so back never finishes this screen. It brings the existing
     * EditWriteMessageActivity to the front, as the title-bar back button does.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10096, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, EditWriteMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }


    /**
     * Builds imgUrls from the existing URLs plus the new one, each followed by "|"; for example
     * ["a","b"] and "c" give "a|b|c|". doRelease passes "" when there are no new files, which
     * gives "a|b||". It then adds rent_allow "1" and version 127 and sends the edit request.
     */
    @Override
    public void onPicUploadSuccess(String imageStr) {
        if (PatchProxy.proxy(new Object[]{imageStr}, this, changeQuickRedirect, false, 10104, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String a = "";
        for (int i = 0; i < imageStrOl.size(); i++) {
            a += imageStrOl.get(i) + "|";
        }
        map.put("imgUrls", a + imageStr + "|");
        map.put("rent_allow","1");
        map.put("version",127);

        getPresenter().doEditAccountRequest(Api.POST_EDIT_ACCOUNT_DO, map);
    }

    /**
     * 出租赠送处理
     */
    private void soonRelease() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10091, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (editAccountBean.gameRentGive != null) {
            if (haoRentGiveListBeanList != null && haoRentGiveListBeanList.size() > 0
                    && HaoRentGiveListBean.getHaoRentGiveAmount(haoRentGiveListBeanList) > 0) {
                initReleaseDialog();
            } else {
                DialogUtils.msgNotice2Dialog(getSupportFragmentManager(), false, "温馨提示", "参与租送活动有助于提升交易额", "取消", "参与", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10130, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        initReleaseDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10131, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Intent intent = new Intent(mContext, LeasingActActivity.class);
                        if (haoRentGiveListBeanList != null) {
                            editAccountBean.haoRentGiveList = haoRentGiveListBeanList;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("gameRentGiveInfo", editAccountBean.gameRentGive);
                        bundle.putSerializable("RentGiveInfoList", (Serializable) editAccountBean.haoRentGiveList);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_RENTGIVEACT);
                    }
                });
            }
        } else {
            initReleaseDialog();
        }

    }

    /**
     * With account_remind_switch 1, shows the release notice and the account and password values
     * from the request map, with the platform pair added for multi-account 2 and an extra block
     * for game id 17. Only "已了解" calls doRelease. Without the switch, doRelease runs at once.
     */
    public void initReleaseDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10117, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if ((editAccountBean.getAccount_remind_switch() == 1)) {
            NiceDialog.init().setLayoutId(R.layout.dialog_release_do).setConvertListener(new ViewConvertListener() {
                @Override
                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                    if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 10148, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    holder.setText(R.id.tv_dialog_title, "发布需知");
                    holder.setText(R.id.tv_dialog_message, "1、如果出现账号密码错误，将会返回租金并扣除赔付，同时禁止上架三天。\n" +
                            "2、如果账号描述与实际不一致，将会返回租金并扣除赔付，同时禁止上架三天。\n" +
                            "3、如果租客游戏期间被挤号，将会返回租金并扣除赔付，同时禁止上架三天。\n" +
                            "4、如果账号出租期间号主在非租客原因情况下投诉，将会返回租金并扣除赔付，同时禁止上架三天。\n" +
                            "5、确保账号可以正常游戏不受裁决以及信誉分惩罚\n" +
                            "6、确保账号可以登录正常进入游戏");
                    holder.setText(R.id.btn_dialog_ok, "已了解");
                    TextView tv_zh = (TextView) holder.getView(R.id.tv_zh);
                    TextView tv_mm = (TextView) holder.getView(R.id.tv_mm);
                    LinearLayout ll_lol = (LinearLayout) holder.getView(R.id.ll_lol);
                    if ("17".equals(gameId)) {
                        ll_lol.setVisibility(View.VISIBLE);
                    } else {
                        ll_lol.setVisibility(View.GONE);
                    }
                    if (gameBean.getMulti_account() == 2) {
                        TextView plat_zh = (TextView) holder.getView(R.id.tv_plat_zh);
                        TextView plat_mm = (TextView) holder.getView(R.id.tv_plat_mm);
                        plat_zh.setVisibility(View.VISIBLE);
                        plat_mm.setVisibility(View.VISIBLE);
                        plat_zh.setText(Html.fromHtml(getString(R.string.text_black_bule, "平台账号：", (String) map.get("gameAccount"))));
                        plat_mm.setText(Html.fromHtml(getString(R.string.text_black_bule, "平台密码：", (String) map.get("gamePassword"))));
                        tv_zh.setText(Html.fromHtml(getString(R.string.text_black_bule, "账号：", (String) map.get("zh1"))));
                        tv_mm.setText(Html.fromHtml(getString(R.string.text_black_bule, "密码：", (String) map.get("mm1"))));
                    } else {
                        tv_zh.setText(Html.fromHtml(getString(R.string.text_black_bule, "账号：", (String) map.get("gameAccount"))));
                        tv_mm.setText(Html.fromHtml(getString(R.string.text_black_bule, "密码：", (String) map.get("gamePassword"))));
                    }
                    holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                        if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 10150, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        doRelease();
                        dialog.dismiss();
                    });
                    holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                        if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 10149, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        dialog.dismiss();
                    });
                }
            }).setMargin(30)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());

        } else {
            doRelease();
        }
    }

    /**
     * Confirms turning insurance on. OK keeps the switch on, tapping the message opens the
     * insurance help page, and cancel unchecks the switch. id is the string resource shown as
     * HTML.
     */
    private void initRenewDialog(int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 10122, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final int cancelMsgId = id;
        NiceDialog.init().setLayoutId(R.layout.dialog_cancel_order).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 10154, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                TextView tvCancelMsg = holder.getView(R.id.tv_dialog_message);

                String msg = mContext.getString(cancelMsgId);

                tvCancelMsg.setText(Html.fromHtml(msg));
                holder.setText(R.id.tv_dialog_title, "提示");

                holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                    if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 10157, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dialog.dismiss();
                });

                holder.setOnClickListener(R.id.tv_dialog_message, view -> {
                    if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 10156, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebViewUrlActivity.class);
                    intent.putExtra("title", "什么是“保”");
                    intent.putExtra("url", Api.GET_HELP_BAO);
                    startActivity(intent);
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                    if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 10155, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    sw_open_bao.setChecked(false);
                    dialog.dismiss();
                });
            }
        }).setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Last checks before sending. If the rent is above getErrorToPmoney and error compensation is
     * off, a dialog switches it on and returns, so the seller must confirm again. An empty rent
     * counts as 0 here. Then the first empty required field, in the order below, stops the submit
     * with its toast.
     */
    public void doRelease() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10114, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // 时租超过错误赔付门槛且未开启错误赔付时，提示开启
        float pmoeny = TextUtils.isEmpty(et_rental.getText().toString().trim())?0:Float.valueOf(et_rental.getText().toString().trim());

        if(pmoeny>editAccountBean.getErrorToPmoney()){
            if(!sw_error_pei.isChecked()){

                DialogUtils.selectDialog(mContext, "温馨提示", "游戏账号时租价格超过5元，需要购买错误赔付", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 10147, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        sw_error_pei.setChecked(true);
                        dialog.dismiss();
                    }
                }).show();
                return;
            }
        }
        if (TextUtils.isEmpty(et_cash_pledge.getText().toString().trim())) {
            showToastMsg("请填写押金");
            return;
        } else if (TextUtils.isEmpty(et_ten_hour.getText().toString().trim())) {
            showToastMsg("请填写10小时优惠");
            return;
        } else if (TextUtils.isEmpty(et_overmorning.getText().toString().trim())) {
            showToastMsg("请填写包早优惠");
            return;
        } else if (TextUtils.isEmpty(et_overnight.getText().toString().trim())) {
            showToastMsg("请填写包夜优惠");
            return;
        } else if (TextUtils.isEmpty(et_overday.getText().toString().trim())) {
            showToastMsg("请填写包天优惠");
            return;
        } else if (TextUtils.isEmpty(et_overweek.getText().toString().trim())) {
            showToastMsg("请填写周租优惠");
            return;
        } else if (TextUtils.isEmpty(et_min_time.getText().toString().trim())) {
            showToastMsg("请填写最短租期");
            return;
        } else if (TextUtils.isEmpty(et_max_time.getText().toString().trim())) {
            showToastMsg("请填写最长租期");
            return;
        } else if (TextUtils.isEmpty(et_rent_baseline.getText().toString().trim())) {
            showToastMsg("请填写限制租号次数");
            return;
        } else if (gameId.equals("17") && TextUtils.isEmpty(et_run_num.getText().toString().trim())) {
            showToastMsg("请填写限制挂机次数");
            return;
        }

        // Form values overwrite any same-named keys from an earlier attempt, so a repeated confirm
        // sends the latest entries.
        map.put("token", token);
        map.put("rentAPH", et_rental.getText().toString().trim() + ""); //租金
        map.put("depositAmount", et_cash_pledge.getText().toString().trim() + ""); //押金
        map.put("discount10H", et_ten_hour.getText().toString().trim() + ""); //10小时优惠
        map.put("discountMorning", et_overmorning.getText().toString().trim() + ""); //包早
        map.put("discount1Night", et_overnight.getText().toString().trim() + ""); //包夜
        map.put("discount24H", et_overday.getText().toString().trim() + ""); //包天
        map.put("discountWeek", et_overweek.getText().toString().trim() + ""); //周租价格
        map.put("minH", et_min_time.getText().toString().trim() + ""); //最短时间
        map.put("maxH", et_max_time.getText().toString().trim() + ""); //最长时间
        map.put("bespeakAllow", sw_order_time.isChecked() ? "1" : "0"); //是否允许预定出租
        map.put("rentTimeStart", starttime + "");
        map.put("rentTimeEnd", endtime + "");
        map.put("lolRunNum", et_run_num.getText().toString().trim() + "");

        map.put("rent_baseline", et_rent_baseline.getText().toString().trim() + ""); //限制租号次数
        //添加判断是否允许错误赔付
        map.put("errComps", sw_error_pei.isChecked() ? "2" : "1");
        //保险金额
        if (editAccountBean.insure_id > 0 && sw_open_bao.isChecked()) {
//            已经选择保险 && 二次编辑开启
            map.put("insurance", editAccountBean.insure_id);
        } else {
            map.put("insurance", sw_open_bao.isChecked() ? "1" : "0");
        }

        map.put("tsDealType", sw_ts_deal_auth.isChecked() ? "2" : "1");

        map.put("zhima_switch", sw_order_zfyj.isChecked() ? "1" : "0");


        //编辑的时候如果已经参与限时拍卖活动只能走预设数据
        if (editAccountBean.getTimelimit_id() == 0) {
            map.put("timelimit", sw_time_limit.isChecked() ? "1" : "0");
        }


        if (editAccountBean.getQualifyingSwitch() == 1) {
            // Ranked play uses "1" for allowed and "2" for not allowed, and is sent only when the
            // bean enables the option.
            map.put("qualifying_allow", sw_alow_GRID.isChecked() ? "1" : "2");
        }
        if (editAccountBean.getTimelimit_id() == 0 && !TextUtils.isEmpty(timelimit_prc)) {
            map.put("timelimit_prc", timelimit_prc + "");//限时拍卖
        }

        //账号特色交易
        if (gameBean.getTs_deal_seller() == 1 && editAccountBean.getTsdsml() == 1 && editAccountBean.getTs_deal_auth() == 1) {
            map.put("ts_deal_auth", sw_ts_deal_auth.isChecked() != true ? "1" : "2");//账号特色开关
        }
        if (gameId.equals("23")) {
            map.put("login_model", yyshfs + "");
            if (yyshfs.equals("1")) {
                map.put("login_mode_count", et_login_mode_count.getText().toString().trim());
            }
        }
        //上号方式
        map.put("sy_login_model", shfs);

        //快速登陆上传验证参数
        if ("3".equals(shfs)) {
            map.put("device", AutoLoginUtils.getDev_InfoOld(mContext));
            map.put("source", "301");
            map.put("is_xj", !cb_ksautosj.isChecked() ? 1 : 0);
        }

        // offline and use_coin are mutually exclusive: game id 17 sends only use_coin, and every
        // other game sends only offline.
        if (!gameId.equals("17")) { // 如果不是英雄联盟
            map.put("offline", offline + "");
        } else { // 如果是英雄联盟
            map.put("use_coin", sw_lol_gold_use.isChecked() ? 1 : 0);
        }

        //出租赠送Json数据
        if (haoRentGiveListBeanList != null && haoRentGiveListBeanList.size() > 0) {
            String mHaoRentGiveGson = HaoRentGiveListBean.getHaoRentGiveGson(haoRentGiveListBeanList);
            map.put("rentGiveList", mHaoRentGiveGson);
        }
        // New files are uploaded first under keys avatartemp0_png, avatartemp1_png and so on, with
        // source "3". With no new files, onPicUploadSuccess("") is called directly, so both paths
        // end with the same edit request.
        if (imageList.size() > 0) {
            Map map_image = new HashMap();
            for (int i = 0; i < imageList.size(); i++) {
                map_image.put("avatartemp" + i + "_png", imageList.get(i));
            }
            map_image.put("source", "3");
            getPresenter().doPicUploadRequest(Api.POST_UPLOAD_PIC, map_image);
        } else {
            onPicUploadSuccess("");
        }
    }

    /**
     * For game id 443, the ranked switch stays free only when ranked play is enabled and the score
     * reaches getCredit_pai_wei. Otherwise it is unchecked, and each tap shows a toast and
     * unchecks it again; for example, a threshold of 90 with a score of 85 keeps it off.
     */
    private void setCanChoicePaiWei(String gameId) {
        if (PatchProxy.proxy(new Object[]{gameId}, this, changeQuickRedirect, false, 10116, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("443".equals(gameId)) {
            int score = Integer.parseInt(credit_score);
            if (editAccountBean.getQualifyingSwitch() == 1 && score >= editAccountBean.getCredit_pai_wei()) { //具备出租
                sw_alow_GRID.setOnClickListener(null);
            } else {
                sw_alow_GRID.setChecked(false);
                sw_alow_GRID.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10126, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    showToastMsg("您的王者荣耀信誉积分不满" + editAccountBean.getCredit_pai_wei() + "分，不允许排位赛，请提高您的信誉积分");
                    sw_alow_GRID.setChecked(false);
                });
            }
        }
    }

}
