/*
 * Collects the pricing, rental-limit, login-mode and optional settings for a game account being
 * put up for rent, and sends them with the account data through DetailMessagePresenter. loadData
 * reads the beans from the launching intent, decides which rows are visible, asks the presenter
 * for time-limit prices and the send number, and copies the account extras into the shared `map`
 * through getData. Tapping confirm runs a maximum-price check and then a safety-tip request. That
 * request's callback leads through soonRelease, initReleaseDialog and doRelease, which validates
 * the fields, adds them to `map`, uploads any images and posts the account. A success dialog then
 * offers to save the same `map` as a template, and two in-app broadcast receivers let another
 * screen close this one or push fresh account data.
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
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.HaoRentGiveListBean;
import com.callenix.zuhaowan.bean.PriceBean;
import com.callenix.zuhaowan.bean.ReleaseModelBean;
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
 * Acts as the presenter's view and also as the shared checked-change and click listener for most
 * widgets, telling them apart by view id in onCheckedChanged and onClick. Most state lives in
 * plain fields that several callbacks read and write, so the order of the lifecycle and presenter
 * callbacks matters.
 */
public class DetailMessageActivity extends VMVPActivity<DetailMessagePresenter> implements DetailMessageContract.View, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    // Views bound by DetailMessageActivity_ViewBinding that this screen does not use itself.
    TextView tv_hao_choose_shfs;
    TextView tv_login_shq;
    TextView tv_login_zh;

    TextView tv_notice, tv_errorpei_title, tv_error_pei;
    LinearLayout ll_offline;
    LinearLayout ll_lease, ll_calculate, ll_order_time, ll_run_num, ll_rent_baseline, ll_lol_gold_use, ll_ts_deal_auth,
            ll_cg_wegame, ll_time_limit, ll_buy_type, ll_yy_shfs, ll_login_mode_count;
    LinearLayout ll_zfxyscor, ll_fastsh, ll_shq, ll_zh, ll_fast_settingok, ll_alow_GRID, ll_shfs, ll_ksautosj;
    private RelativeLayout rl_act_rentsend;
    /**
     * 时租价格等
     */
    EditText et_rental, et_cash_pledge, et_ten_hour, et_overmorning, et_overnight, et_overday, et_overweek, et_min_time, et_max_time, et_run_num, et_rent_baseline,
            et_login_mode_count;
    ImageView iv_calculate, iv_open_bao, iv_time_limit;
    /**
     * The checked state of these switches is read directly in doRelease and turned into string
     * flags. The encodings differ: errComps and tsDealType use "2" for on and "1" for off, while
     * insurance, timelimit, bespeakAllow and zhima_switch use "1" and "0".
     */
    Switch sw_alow_GRID, sw_ts_deal_auth, sw_lol_gold_use, sw_order_time, sw_error_pei, sw_open_bao, sw_time_limit, sw_cf_wegame, sw_order_zfyj;
    private CheckBox cb_ksautosj;
    TextView tv_start_time, tv_end_time, tv_buy_type_price, tv_insure_limit, tv_rentgive_act_amount0, tv_rentgive_act_amount, tv_passlogin_notice, tv_special_tip;
    TextDrawable tv_buy_type, td_offline;
    TextView tv_protocol, tv_confirm, tv_yy_login_shq, tv_yy_login_zh;
    private TextView tv_fastsetting, tv_quicklogin_notice, tv_ktautopwd_notice, tv_recommend_kssh_icon, tv_recommend_mwmm_icon;

    /**
     * These three boxes work as one single-choice group. Their click handlers in onClick check
     * exactly one of them and set shfs to "1", "2" or "3". recommend_sh_way and
     * loadAutoLoginIsOptional set the same trio in code.
     */
    private CheckBox cb_chooseshq, cb_choosezh, cb_choosefast;
    private ImageView img_sendnum;
    /**
     * token is read from shared preferences in loadData and sent with most requests. gameId starts
     * as the gameBean id in string form, and the data broadcast can replace it.
     */
    private String token, gameId, game_account;
    private GameBean gameBean;
    /**
     * Used as the request code when starting LeasingActActivity. onActivityResult compares it
     * against resultCode, so the other screen has to return this same value as its result code.
     */
    private int REQUEST_RENTGIVEACT = 1005;
    private AddAccountBean accountBean;
    /**
     * Holds the rent-give activities that are selected. It is filled either from
     * accountBean.rentGiveDefaultList in loadData or from LeasingActActivity's result. When it is
     * non-empty, doRelease turns it into a string and sends it as rentGiveList.
     */
    private List<HaoRentGiveListBean> haoRentGiveListBeanList;
    /**
     * Holds the optional template passed in as "modelbean". When it is non-null, setTemplate
     * prefills the form, and saveTemplate sends its id as mid.
     */
    private ReleaseModelBean modelBean;
    /**
     * Set to 0 or 1 from the "isandroid" extra. The offline row can only become visible when this
     * is 1, and in getData and onClick only while the cb_chooseshq mode is selected.
     */
    private int isandroid;
    private int suportWegameLogin = 0;   //是否支持第三方登录 0不支持 1支持
    /**
     * Holds the index of the chosen option in the offline dialog (0, 1 or 2), and it is sent as
     * "offline" for every game except "17". It starts at 1. loadData sets it to 0 when accountBean
     * is null or its offline switch is not 0. Choosing the zh or fast login mode puts it back to
     * 1.
     */
    private int offline = 1;
    /**
     * starttime and endtime are positions in timeLpw, and each position equals the hour it shows.
     * The defaults 0 and 24 match the "00:00" and "24:00" labels set in loadData. Both are sent as
     * rentTimeStart and rentTimeEnd.
     */
    private int starttime = 0;
    private int endtime = 24;
    private ListPopupWindow lpw_stime, lpw_etime;
    /**
     * Built in loadData with 25 entries, "00:00" to "24:00". Both time popups share one adapter
     * over this list.
     */
    private List<String> timeLpw;
    /**
     * The login mode sent as sy_login_model. "1", "2" and "3" match the shq, zh and fast
     * checkboxes. Only "3" adds device info and is_xj in doRelease.
     */
    private String shfs = "1";
    /**
     * Used only for gameId "23", where it is "1" or "2" and sent as login_model. It stays empty
     * for every other game.
     */
    private String yyshfs = "";
    /**
     * The request parameters are built up here by getData, doRelease, onPicUploadSuccess and
     * saveTemplate. The map is never cleared, so a key written once keeps its last value for every
     * later request from this screen, including the template save.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * getData replaces this list with the intent's "imageList" extra. doRelease uploads the files
     * first whenever the list is non-empty.
     */
    private List<File> imageList = new ArrayList<>();
    /**
     * Holds the id of the time-limit option confirmed in the limit dialog. It stays empty until
     * the user confirms one, yet it is always sent as timelimit_prc.
     */
    private String timelimit_prc = "";
    private Dialog limitDialog, offLineDialog;
    private TimeLimitBean timeLimitBean;
    private boolean autoLoginIsOptional = false;
    /**
     * Kept as text because it comes from an intent extra. setCanChoicePaiWei parses it with
     * Integer.parseInt, so for game "443" it must hold digits by the time that method runs.
     */
    private String credit_score = "0";
    /**
     * Mirrors sw_order_zfyj through onCheckedChanged. doRelease reads the switch itself, not this
     * field.
     */
    private int iszhima = 1;
    /**
     * The same action string is broadcast after a successful release choice or template save, and
     * it is also what finishBroadcastReceiver listens for. Sending it therefore closes this screen
     * and WriteMessageActivity together.
     */
    private String ACTION_NAME = "关闭页面";
    /**
     * On ACTION_NAME it closes WriteMessageActivity through AppManager and then finishes this
     * activity. It is only active between registerBoradcastReceiver and onDestroy.
     */
    private BroadcastReceiver finishBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_NAME)) {
                AppManager.getAppManager().finishActivityByCls(WriteMessageActivity.class);
                DetailMessageActivity.this.finish();
            }
        }
    };
    private String ACTION_DATA = "传输数据";
    /**
     * Lets another screen push new account data while this one stays open. It overwrites gameId,
     * game_account, accountBean and isandroid, reapplies a non-empty minimum price through
     * fillPrice, and reruns getData. getData copies the new extras into `map` and asks for the
     * auto-login options again.
     */
    private BroadcastReceiver dataBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_DATA)) {
                gameId = intent.getStringExtra("gameId");
                game_account = intent.getStringExtra("gameAccount");
                accountBean = (AddAccountBean) intent.getExtras().get("AddAccountBean");
                isandroid = intent.getIntExtra("isandroid", 0);
                minprice = (String) intent.getExtras().get("minprice");
                if (!TextUtils.isEmpty(minprice)) {
                    fillPrice(minprice);
                }
                getData(intent);
            }
        }
    };
    /**
     * Guards against registering the two receivers twice and against unregistering them when they
     * were never registered.
     */
    private boolean isRegisterReceiver;

    /**
     * Both values arrive as text extras. minprice can raise the minimum rental, and a positive
     * pmoeny_max triggers the "price too high" prompt on confirm.
     */
    private String minprice, pmoeny_max;

    /**
     * Set by onNewIntent when the activity is brought back with FLAG_ACTIVITY_REORDER_TO_FRONT.
     * onDestroy reads it to decide whether to move the task to the front.
     */
    boolean needBringToFront;

    private boolean isClickFast = false;


    /**
     * Called from showRealName. It shows the server message in a dialog that has one button.
     */
    private void decision18Age(String content) {
        DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(), content);
    }

    /**
     * Rounds the new minimum to two decimals, half up, through a BigDecimal of the float. For
     * example, "3.456" becomes 3.46. A non-zero result raises accountBean's minimum and updates
     * the hint. If the entered rental is below it, for instance "2", the rental is set to the
     * minimum, the five discount fields are cleared, and the pledge is reset to "0", because those
     * values were derived from the old rental. Both texts must parse as floats, and a result of 0
     * changes nothing.
     */
    private void fillPrice(String minprice) {
        String rental = et_rental.getText().toString().trim();
        float f = new BigDecimal(Float.parseFloat(minprice)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        if (f != 0) {
            accountBean.setActLeaseMin(f);
            et_rental.setHint("必填 最少" + accountBean.getActLeaseMin() + "元");
        }
        if (!TextUtils.isEmpty(rental) && f > Float.parseFloat(rental)) {
            et_rental.setText(accountBean.getActLeaseMin() + "");
            et_ten_hour.setText("");
            et_overmorning.setText("");
            et_overnight.setText("");
            et_overday.setText("");
            et_overweek.setText("");
            et_cash_pledge.setText("0");
        }
    }

    /**
     * Asks the user to confirm turning on sw_open_bao, showing the string resource as HTML. OK
     * only dismisses, which leaves the switch on. Cancel turns the switch back off. Tapping the
     * message opens the help page. setOutCancel(false) means the user has to pick one of these.
     */
    private void initRenewDialog(final int messageId) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_cancel_order)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv = holder.getView(R.id.tv_dialog_message);
                        tv.setText(Html.fromHtml(mContext.getString(messageId)));
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_dialog_message, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, WebViewUrlActivity.class);
                                intent.putExtra("title", "什么是“保”");
                                intent.putExtra("url", Api.GET_HELP_BAO);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                            sw_open_bao.setChecked(false);
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Checks gid against a fixed list of game ids one by one. A null or unknown id returns false,
     * and loadData then hides tv_special_tip.
     */
    private boolean isNeedShowTip(String gid) {
        String[] showGame = {"17", "761", "443", "683", "449", "29"};
        for (int i = 0; i < showGame.length; i++) {
            if (showGame[i].equals(gid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 限时货架弹窗
     */
    private void loadLimitTimeDialog() {
        // Turns each TimeLimitBean entry into a label of days, price, rent count and hours. The
        // picker's index therefore matches the index into timeLimitBean.data, and the confirm
        // handler relies on this to read the label and the id at the same position. This method
        // needs timeLimitBean to be set, which is why only loadLimitData calls it. The dialog is
        // built here but shown only from the tv_buy_type click.
        final List<String> mData = new ArrayList<>();
        for (int i = 0; i < timeLimitBean.data.size(); i++) {
            TimeLimitBean.DataBean bean = timeLimitBean.data.get(i);
            mData.add(bean.days + "天/" + bean.price + "元/" + bean.rentnum + "次/" + bean.timelong + "小时/");
        }
        limitDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View partitionDialog = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        final NumberPickerView picker_partition = (NumberPickerView) partitionDialog.findViewById(R.id.picker_choose);
        picker_partition.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(mData));
        picker_partition.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                picker.getDisplayedValues();
            }
        });

        TextView tv_ensure = (TextView) partitionDialog.findViewById(R.id.tv_sure);
        TextView tv_titlename = (TextView) partitionDialog.findViewById(R.id.tv_titlename);
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取已经选择的值
                tv_buy_type.setText(mData.get(picker_partition.getValue()));
                // Stores the id of the chosen entry for doRelease, while the label only goes into
                // tv_buy_type.
                timelimit_prc = timeLimitBean.data.get(picker_partition.getValue()).id;
                limitDialog.dismiss();
                // A stored "luck_limit_switch" value of 1 adds a notice after the choice. A
                // missing value defaults to 0 and adds nothing.
                if ((int) SharedPreferencesUtils.getParam("spnameuser", "luck_limit_switch", 0) == 1) {
                    DialogUtils.msgNoticeSingleDialog2(getSupportFragmentManager(), "提示", getResources().getString(R.string.limit_goods_content), null);
                }
            }
        });
        limitDialog.setContentView(partitionDialog);
        // Places the sheet at the bottom of the window, 20 pixels up, at the full width of the
        // display.
        final Window dialogWindow = limitDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        WindowManager d = getWindowManager(); // 获取屏幕宽、高
        Display display = d.getDefaultDisplay();
        lp.y = 20; // 新位置Y坐标
        lp.width = display.getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
    }

    private void loadOffLineDialog() {
        // The position of each option is the value stored in offline, so the order of these three
        // entries must not change. img_pro, which opens the accountBean.getOfflineCue() text, is
        // shown only while the first option is selected. td_offline starts with the first option's
        // label whatever the current value of offline is.
        final List<String> mData = new ArrayList<>();
        mData.add("和平台一致");
        mData.add("不让租客玩");
        mData.add("继续让租客玩");
        offLineDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View partitionDialog = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        final NumberPickerView picker_partition = (NumberPickerView) partitionDialog.findViewById(R.id.picker_choose);
        ImageView img_pro = partitionDialog.findViewById(R.id.img_pro);
        picker_partition.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(mData));
        if ("和平台一致".equals(mData.get(picker_partition.getValue()))) {
            img_pro.setVisibility(View.VISIBLE);
        } else {
            img_pro.setVisibility(View.GONE);
        }
        picker_partition.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                picker.getDisplayedValues();
                if ("和平台一致".equals(mData.get(picker.getValue()))) {
                    img_pro.setVisibility(View.VISIBLE);
                } else {
                    img_pro.setVisibility(View.GONE);
                }
            }
        });

        TextView tv_ensure = (TextView) partitionDialog.findViewById(R.id.tv_sure);
        TextView tv_titlename = (TextView) partitionDialog.findViewById(R.id.tv_titlename);
        tv_titlename.setText("到时不下线");
        td_offline.setText(mData.get(0));
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取已经选择的值
                if (accountBean.getOfflineSwitch() == 1 && isandroid == 1) {
                    td_offline.setText(mData.get(picker_partition.getValue()));
                    offline = picker_partition.getValue();
                } else {
                    if ("继续让租客玩".equals(mData.get(picker_partition.getValue()))) {
                        showToastMsg("此游戏到时不下线功能暂时关闭，无法选择，建议保持与平台一致，当此功能开启，会同步成开启状态");
                    } else {
                        td_offline.setText(mData.get(picker_partition.getValue()));
                        offline = picker_partition.getValue();
                    }

                }

                offLineDialog.dismiss();
            }
        });
        img_pro.setOnClickListener(v -> {
            DialogUtils.showPromptDialog(mContext, "和平台一致", accountBean.getOfflineCue());
        });
        offLineDialog.setContentView(partitionDialog);
        final Window dialogWindow = offLineDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        WindowManager d = getWindowManager(); // 获取屏幕宽、高
        Display display = d.getDefaultDisplay();
        lp.y = 20; // 新位置Y坐标
        lp.width = display.getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
    }

    //推荐方式
    private void recommend_sh_way() {
        // Overrides the current login-mode selection with the account's recommendation.
        // recommend_way 1 selects the zh box and sets shfs to "2". recommend_way 2 selects the
        // fast box and sets shfs to "3". Any other value only hides the two recommendation icons
        // and the auto-password notice, and leaves the selection as it was.
        // loadAutoLoginIsOptional calls this last, so its result wins over the defaults set there.
        int recommend_way = accountBean.recommend_way;
        if (recommend_way == 1) {
            tv_recommend_kssh_icon.setVisibility(View.GONE);
            tv_recommend_mwmm_icon.setVisibility(View.VISIBLE);
            tv_ktautopwd_notice.setVisibility(View.VISIBLE);
            cb_chooseshq.setChecked(false);
            cb_choosezh.setChecked(true);
            tv_passlogin_notice.setVisibility(View.VISIBLE);
            cb_choosefast.setChecked(false);
            tv_quicklogin_notice.setVisibility(View.GONE);
            shfs = "2";
        } else if (recommend_way == 2) {
            tv_recommend_kssh_icon.setVisibility(View.VISIBLE);
            tv_recommend_mwmm_icon.setVisibility(View.GONE);
            tv_ktautopwd_notice.setVisibility(View.GONE);
            cb_chooseshq.setChecked(false);
            cb_choosezh.setChecked(false);
            tv_passlogin_notice.setVisibility(View.GONE);
            cb_choosefast.setChecked(true);
            tv_quicklogin_notice.setVisibility(View.VISIBLE);
            shfs = "3";
        } else {
            tv_recommend_kssh_icon.setVisibility(View.GONE);
            tv_recommend_mwmm_icon.setVisibility(View.GONE);
            tv_ktautopwd_notice.setVisibility(View.GONE);
        }
    }

    private void saveTemplate() {
        // Adds the template-specific keys to the same `map` that was just used for the release.
        // The template request therefore also carries every release parameter, and mid is added
        // only when the form was opened from an existing template. The names and account come from
        // the launching intent, not from the data broadcast.
        if (modelBean != null) {
            map.put("mid", modelBean.id);
        }
        map.put("game_name", getIntent().getStringExtra("gamename"));
        map.put("zone_name", getIntent().getStringExtra("zonename"));
        map.put("server_name", getIntent().getStringExtra("servername"));
        map.put("category_id", gameBean.getCategoryId());
        map.put("multi_account", gameBean.getMulti_account());
        map.put("zh", getIntent().getStringExtra("gameAccount"));
        map.put("mm", getIntent().getStringExtra("gamePassword"));
        getPresenter().doSaveTemplateRequest(Api.POST_SAVE_TEMPLATE, map);
    }

    private void setCanChoicePaiWei(String gameId) {
        // Only applies to game "443". Ranked play stays allowed when the qualifying switch is 1
        // and the score reaches getCredit_pai_wei(). Otherwise the switch is turned off and a
        // click listener is added that shows a toast and turns it off again. For example, with a
        // threshold of 80 and a score of "75", the switch cannot stay on. Passing the check later
        // removes that listener.
        if ("443".equals(gameId)) {
            int score = Integer.parseInt(credit_score);
            if (accountBean.getQualifyingSwitch() == 1 && score >= accountBean.getCredit_pai_wei()) {
                sw_alow_GRID.setOnClickListener(null);
            } else {
                sw_alow_GRID.setChecked(false);
                sw_alow_GRID.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToastMsg("您的王者荣耀信誉积分不满" + accountBean.getCredit_pai_wei() + "分，不允许排位赛，请提高您的信誉积分");
                        sw_alow_GRID.setChecked(false);
                    }
                });
            }
        }
    }

    private void setTemplate() {
        // Copies the template's prices, limits and switches into the form. The rows must already
        // have their final visibility, because the ts-deal, ranked, offline and game-"23" parts
        // are applied only when their rows are visible or the game matches.
        et_rental.setText(modelBean.pmoney + "");
        et_cash_pledge.setText(modelBean.bzmoney + "");
        et_ten_hour.setText(modelBean.p10 + "");
        et_overmorning.setText(modelBean.p5 + "");
        et_overnight.setText(modelBean.p8 + "");
        et_overday.setText(modelBean.p24 + "");
        et_overweek.setText(modelBean.p168 + "");
        et_min_time.setText(modelBean.szq + "");
        et_max_time.setText(modelBean.hzq + "");
        et_rent_baseline.setText(modelBean.rentBaseline + "");
        sw_order_time.setChecked(modelBean.bespeakAllow == 1 ? true : false);
        // Only the stored hour positions change here. The tv_start_time and tv_end_time labels
        // keep the text set in loadData.
        starttime = modelBean.oms1;
        endtime = modelBean.oms2;
        if (ll_ts_deal_auth.getVisibility() == View.VISIBLE) {
            sw_ts_deal_auth.setChecked(modelBean.tsDealType == 2);
        }
        if (ll_alow_GRID.getVisibility() == View.VISIBLE) {
            // setCanChoicePaiWei runs after the template value is applied, so a credit score that
            // is too low can still turn off ranked play.
            sw_alow_GRID.setChecked(modelBean.qualifyingAllow == 1 ? true : false);
            setCanChoicePaiWei(gameId);
        }
        if (gameId.equals("17")) {
            et_run_num.setText(modelBean.runNum + "");
            sw_lol_gold_use.setChecked(modelBean.cs == 1 ? true : false);
        }
        //到时不下线状态
        if (ll_offline.getVisibility() == View.VISIBLE) {
            offline = modelBean.offline;
        }
        if (gameId.equals("23")) {
            // loginMode 1 selects the shq option and restores login_mode_count, loginMode 2
            // selects zh, and any other value leaves the defaults from loadData in place.
            if (modelBean.loginMode == 1) {
                tv_yy_login_shq.setSelected(true);
                tv_yy_login_zh.setSelected(false);
                tv_yy_login_shq.setTextColor(getResources().getColor(R.color.bg_orange_text));
                tv_yy_login_zh.setTextColor(getResources().getColor(R.color.txt_title_color));
                yyshfs = "1";
                et_login_mode_count.setText(modelBean.loginModeCount + "");
            } else if (modelBean.loginMode == 2) {
                tv_yy_login_shq.setSelected(false);
                tv_yy_login_zh.setSelected(true);
                tv_yy_login_shq.setTextColor(getResources().getColor(R.color.txt_title_color));
                tv_yy_login_zh.setTextColor(getResources().getColor(R.color.bg_orange_text));
                yyshfs = "2";
            }
        } else {
            ll_yy_shfs.setVisibility(View.GONE);
            ll_login_mode_count.setVisibility(View.GONE);
        }
    }

    public void getData(Intent it) {
        // Runs from loadData with the launching intent and again from dataBroadcastReceiver. Each
        // run copies the extras into `map` and overwrites earlier values. It also updates the
        // offline row: the row is hidden for isandroid 0, and shown for isandroid 1 only if the
        // shq mode is checked.
        isandroid = it.getIntExtra("isandroid", 0);
        if (isandroid == 0) {
            ll_offline.setVisibility(View.GONE);
        } else if (isandroid == 1) {
            if (cb_chooseshq.isChecked()) {
                ll_offline.setVisibility(View.VISIBLE);
            }
        }
        map.put("gameId", it.getStringExtra("gameId"));
        map.put("zoneId", it.getStringExtra("zoneId"));
        map.put("serverId", it.getStringExtra("serverId"));
        map.put("serverName", it.getStringExtra("serverName"));
        map.put("title", it.getStringExtra("title"));
        map.put("gameAccount", it.getStringExtra("gameAccount"));
        map.put("gamePassword", it.getStringExtra("gamePassword"));
        // The second account and password pair is only sent when multi_account is 2.
        // initReleaseDialog then displays both pairs.
        if (gameBean.getMulti_account() == 2) {
            map.put("zh1", it.getStringExtra("zh1"));
            map.put("mm1", it.getStringExtra("mm1"));
        }
        map.put("roleName", it.getStringExtra("roleName"));
        // For "443" the score is always replaced by the extra and checked against the ranked-play
        // threshold. For "17" it is replaced only when the extra is non-empty, so the "0" default
        // or an earlier score is kept.
        if ("443".equals(gameId)) {
            credit_score = it.getStringExtra("credit_score");
            setCanChoicePaiWei(gameId);
            map.put("credit_score", credit_score);
        } else if ("17".equals(gameId)) {
            String score = it.getStringExtra("credit_score");
            if (!TextUtils.isEmpty(score)) {
                credit_score = score;
                map.put("credit_score", credit_score);
            }
        }
        int game_auth = it.getIntExtra("game_auth", 0);
        map.put("game_auth", game_auth);

        map.put("roleLvl", it.getStringExtra("roleLvl"));
        map.put("account_tag_new", it.getStringExtra("account_tag_new"));
        map.put("accountDesc", it.getStringExtra("accountDesc"));
        map.put("duanwei", it.getStringExtra("duanwei"));
        map.put("lhDuanWei", it.getStringExtra("lhduanwei") + "");
        map.put("ydzy_level", it.getStringExtra("ydzy_level") + "");
        map.put("roleRank", it.getStringExtra("roleRank"));
        map.put("characterNum", it.getStringExtra("characterNum"));
        map.put("skinNum", it.getStringExtra("skinNum"));
        map.put("typephone", it.getStringExtra("typephone"));
        map.put("multi_account", gameBean.getMulti_account() + "");
        map.put("gameDataChoose", it.getStringExtra("gameDataChoose"));
        // The two city ids are added only when accountBean.getIsRegion() is 2, and a missing extra
        // becomes 0.
        if (accountBean.getIsRegion() == 2) {
            map.put("city_pid", it.getIntExtra("city_pid", 0));
            map.put("city_cid", it.getIntExtra("city_cid", 0));
        }
        map.put("pl_val", it.getStringExtra("pl_val"));
        map.put("second_pwd_status", it.getIntExtra("second_pwd_status", 0));
        map.put("second_pwd", it.getStringExtra("second_pwd"));
        String export = it.getStringExtra("role_list");
        // The role_list extra is passed through RC4.encry_RC4_string with "role" as its second
        // argument, and the result is sent as dnfRoleList.
        String encry_RC4_string = RC4.encry_RC4_string(export, "role");

        map.put("dnfRoleList", encry_RC4_string);
        int isAutoData = it.getIntExtra("is_auto_data", 0);
        // The two count fields are added, together with the flag, only for data marked with
        // is_auto_data 1.
        if (isAutoData == 1) {
            map.put("yx_num", it.getStringExtra("yx_num"));
            map.put("pf_num", it.getStringExtra("pf_num"));
            map.put("is_auto_data", isAutoData);
        }

        imageList = (List<File>) it.getSerializableExtra("imageList");
        String zone = it.getStringExtra("zoneId");
        String server = it.getStringExtra("zhwWzryServerID");
        String typephone = it.getStringExtra("typephone");

        // This query uses the gameId field, which may come from a broadcast, rather than the
        // extra. Its answer arrives in loadAutoLoginIsOptional and sets the visible login modes.
        Map<String, Object> mapInfo = new HashMap<String, Object>();
        mapInfo.put("gameId", gameId);
        mapInfo.put("token", token);
        mapInfo.put("zoneId", zone);
        mapInfo.put("serviceId", server);
        mapInfo.put("system", typephone);

        getPresenter().getAutoLoginIsOptional(Api.POST_GET_ACCOUNTAUTOLOGIN, mapInfo);
    }

    private void soonRelease() {
        // Goes straight to the release notice when the game has no rent-give info, or when
        // activities with an amount above 0 are already selected. Otherwise it suggests joining:
        // cancel continues to the release notice, while join opens LeasingActActivity for a
        // result. The release does not continue after that screen, so the user has to confirm
        // again.
        if (accountBean.gameRentGiveInfo != null) {
            if (haoRentGiveListBeanList != null && haoRentGiveListBeanList.size() > 0 && HaoRentGiveListBean.getHaoRentGiveAmount(haoRentGiveListBeanList) > 0) {
                initReleaseDialog();
            } else {
                DialogUtils.msgNotice2Dialog(getSupportFragmentManager(), false, "温馨提示", "参与租送活动有助于提升交易额", "取消", "参与", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //不参与
                        initReleaseDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //参与
                        Intent intent = new Intent(mContext, LeasingActActivity.class);
                        if (haoRentGiveListBeanList != null) {
                            accountBean.haoRentGiveList = haoRentGiveListBeanList;
                        }
                        Bundle ac_bundle = new Bundle();
                        ac_bundle.putSerializable("gameRentGiveInfo", accountBean.gameRentGiveInfo);
                        ac_bundle.putSerializable("RentGiveInfoList", (Serializable) accountBean.haoRentGiveList);
                        intent.putExtras(ac_bundle);
                        startActivityForResult(intent, REQUEST_RENTGIVEACT);
                    }
                });
            }
        } else {
            initReleaseDialog();
        }
    }

    private void successNotice(String msg) {
        // Shows the server message and then asks whether to save this release as the game's
        // template. Saving calls saveTemplate, whose success callback sends ACTION_NAME.
        // Cancelling sends ACTION_NAME at once, so the finish receiver closes this screen either
        // way.
        getIntent().getIntExtra("modelSize", 0);
        showToastMsg(msg);
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, "您是否将本次发布设为“" + getIntent().getStringExtra("gamename") + "”游戏的发布模板");
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setText(R.id.btn_dialog_ok, "设为模板");
                        holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveTemplate();
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ACTION_NAME);
                                sendBroadcast(intent);
                                setResult(0, intent);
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
     * Called through EventBus, because isRegisterEvent returns true for this screen. Showing
     * ll_fast_settingok also makes a later cb_choosefast click skip showing tv_fastsetting.
     */
    @Subscribe
    public void getFastBind(FastBindEvent event) {
        showToastMsg("快速上号设置成功");
        ll_fast_settingok.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    public void initListeners() {
        // Routes the switches and buttons to this activity's onCheckedChanged and onClick.
        // sw_open_bao also gets a separate click listener, which only acts after a tap has turned
        // the switch on.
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
        iv_calculate.setOnClickListener(this);
        cb_chooseshq.setOnClickListener(this);
        cb_choosezh.setOnClickListener(this);
        cb_choosefast.setOnClickListener(this);
        tv_fastsetting.setOnClickListener(this);

        sw_open_bao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Insurance needs a rent limit at or above getInsureLimitC(). For example, with a
                // limit of 5, a baseline of "3" or an empty field shows a toast and turns the
                // switch back off. Only a passing value leads to initRenewDialog. The baseline is
                // parsed with Integer.valueOf, so it must be a whole number.
                String insure_limit_c = et_rent_baseline.getText().toString().trim();
                if (sw_open_bao.isChecked()) {
                    if (TextUtils.isEmpty(insure_limit_c)) {
                        showToastMsg("请填写限制挂机次数，" + accountBean.getInsureLimitC() + "次（含）以上才可开启");
                        sw_open_bao.setChecked(false);
                        return;
                    }
                    int insurelimit = accountBean.getInsureLimitC();
                    if (insurelimit > Integer.valueOf(et_rent_baseline.getText().toString().trim())) {
                        showToastMsg("设置租号限制" + accountBean.getInsureLimitC() + "次以上可开启保障。");
                        sw_open_bao.setChecked(false);
                        return;
                    }
                    initRenewDialog(R.string.notice_insurance_open);
                }
            }
        });

        // When the rental field loses focus, a value below the minimum is replaced by the minimum
        // and a toast is shown. Text that fails to parse only shows the toast and stays as
        // entered. doRelease checks again later, because focus may never leave the field.
        et_rental.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (!hasFocus) {

                        if (!et_rental.getText().toString().trim().isEmpty()) {
                            boolean isChange = Float
                                    .valueOf(et_rental.getText().toString()
                                            .trim()) < accountBean.getActLeaseMin();
                            if (isChange) {
                                et_rental.setText(accountBean.getActLeaseMin() + "");
                                showToastMsg("租金不得小于" + accountBean.getActLeaseMin() + "元");

                            }
                        }
                    }
                } catch (Exception e) {
                    showToastMsg("租金不得小于" + accountBean.getActLeaseMin() + "元");
                }
            }
        });
        // The title-bar back button does the same as onBackPressed. It brings WriteMessageActivity
        // forward with REORDER_TO_FRONT instead of finishing this screen, so the form state is
        // kept.
        getTitleBar().setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameBean == null) {
                    return;
                }
                Intent intent = new Intent(mContext, WriteMessageActivity.class);
                intent.putExtra("gameBean", gameBean);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });

        rl_act_rentsend.setOnClickListener(this);
    }

    public void initPicFailDialog(final String msg) {
        // Offers to publish without images. Confirming calls onPicUploadSuccess with an empty
        // path, so imgUrls becomes "|". Cancelling stops the release.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        holder.setText(R.id.tv_dialog_message, msg);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                            onPicUploadSuccess("");
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    public void initReleaseDialog() {
        // When the remind switch is 1, it shows the release notice with the credentials taken from
        // `map`, and only "已了解" goes on to doRelease. Any other value calls doRelease directly.
        if (accountBean.getAccount_remind_switch() == 1) {
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_release_do)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            holder.setText(R.id.tv_dialog_title, "发布需知");
                            holder.setText(R.id.tv_dialog_message, "1、如果出现账号密码错误，将会返回租金并扣除赔付，同时禁止上架三天。\n" +
                                    "2、如果账号描述与实际不一致，将会返回租金并扣除赔付，同时禁止上架三天。\n" +
                                    "3、如果租客游戏期间被挤号，将会返回租金并扣除赔付，同时禁止上架三天。\n" +
                                    "4、如果账号出租期间号主在非租客原因情况下投诉，将会返回租金并扣除赔付，同时禁止上架三天。\n" +
                                    "5、确保账号可以正常游戏不受裁决以及信誉分惩罚\n" +
                                    "6、确保账号可以登录正常进入游戏");
                            holder.setText(R.id.btn_dialog_ok, "已了解");
                            TextView tv_zh = holder.getView(R.id.tv_zh);
                            TextView tv_mm = holder.getView(R.id.tv_mm);

                            LinearLayout llLol = holder.getView(R.id.ll_lol);
                            if ("17".equals(gameId)) {
                                llLol.setVisibility(View.VISIBLE);
                            } else {
                                llLol.setVisibility(View.GONE);
                            }


                            // For multi_account 2 it shows both the platform pair and the zh1/mm1
                            // pair. Otherwise it shows only gameAccount and gamePassword.
                            if (gameBean.getMulti_account() == 2) {
                                TextView tv_plat_zh = holder.getView(R.id.tv_plat_zh);
                                TextView tv_plat_mm = holder.getView(R.id.tv_plat_mm);
                                tv_plat_zh.setVisibility(View.VISIBLE);
                                tv_plat_mm.setVisibility(View.VISIBLE);
                                tv_plat_zh.setText(Html.fromHtml(getString(R.string.text_black_bule, "平台账号：", map.get("gameAccount"))));
                                tv_plat_mm.setText(Html.fromHtml(getString(R.string.text_black_bule, "平台密码：", map.get("gamePassword"))));

                                tv_zh.setText(Html.fromHtml(getString(R.string.text_black_bule, "账号：", map.get("zh1"))));
                                tv_mm.setText(Html.fromHtml(getString(R.string.text_black_bule, "密码：", map.get("mm1"))));
                            } else {
                                tv_zh.setText(Html.fromHtml(getString(R.string.text_black_bule, "账号：", map.get("gameAccount"))));
                                tv_mm.setText(Html.fromHtml(getString(R.string.text_black_bule, "密码：", map.get("gamePassword"))));
                            }

                            holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doRelease();
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    })
                    .setMargin(30)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            doRelease();
        }
    }

    /**
     * Each view is looked up by id in activity_release_detail. The rest of the class dereferences
     * these fields without null checks, so every id must exist in that layout.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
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
        ll_zfxyscor = (LinearLayout) findViewById(R.id.ll_zfxyscor);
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
        tv_rentgive_act_amount0 = (TextView) findViewById(R.id.tv_rentgive_act_amount0);
        tv_rentgive_act_amount = (TextView) findViewById(R.id.tv_rentgive_act_amount);
        rl_act_rentsend = (RelativeLayout) findViewById(R.id.rl_act_rentsend);
        img_sendnum = (ImageView) findViewById(R.id.img_sendnum);
        tv_ktautopwd_notice = findViewById(R.id.tv_ktautopwd_notice);
        tv_recommend_kssh_icon = findViewById(R.id.tv_recommend_kssh_icon);
        tv_recommend_mwmm_icon = findViewById(R.id.tv_recommend_mwmm_icon);
        ll_ksautosj = findViewById(R.id.ll_ksautosj);
        cb_ksautosj = findViewById(R.id.cb_ksautosj);
        tv_special_tip = findViewById(R.id.tv_special_tip);
    }

    @Override
    public void loadAutoLoginIsOptional(boolean autoLoginIsOptional, int vipState) {
        this.autoLoginIsOptional = autoLoginIsOptional;
        if (autoLoginIsOptional) {
            tv_passlogin_notice.setVisibility(View.VISIBLE);
            ll_shfs.setVisibility(View.VISIBLE);
            tv_quicklogin_notice.setVisibility(View.GONE);
            ll_login_mode_count.setVisibility(View.GONE);
            ll_fastsh.setVisibility(View.GONE);
            ll_shq.setVisibility(View.VISIBLE);
            if (vipState > 0) {
                cb_chooseshq.setChecked(false);
                cb_choosezh.setChecked(true);
                cb_choosefast.setChecked(false);
                tv_passlogin_notice.setText("注：采用明文密码方式发布，可增加" + vipState + "次此货架出租次数\n开启明文密码，租赁结束后，账号会自动下架，修改密码后可上架");
                shfs = "2";
            }
            recommend_sh_way();
        } else {
            tv_passlogin_notice.setVisibility(View.GONE);
            ll_shfs.setVisibility(View.GONE);
        }
        if ("1".equals(accountBean.getQuick_login_switch()) && 1 == accountBean.quickloading_supgames) {
            ll_fastsh.setVisibility(View.VISIBLE);
            ll_shq.setVisibility(View.GONE);
            ll_shfs.setVisibility(View.VISIBLE);
            ll_login_mode_count.setVisibility(View.GONE);
            cb_chooseshq.setChecked(false);
            cb_choosezh.setChecked(false);
            tv_passlogin_notice.setVisibility(View.GONE);
            cb_choosefast.setChecked(true);
            tv_quicklogin_notice.setVisibility(View.VISIBLE);
            shfs = "3";
            ll_offline.setVisibility(View.GONE);
            ll_ksautosj.setVisibility(View.GONE);
            recommend_sh_way();
        }
    }


    @Override
    public void loadData() {
        // Sets up the screen in an order that matters. Beans and intent values are read first,
        // then rows are shown or hidden, presenter requests are started, the time popups are
        // built, and getData fills `map` and credit_score. After that the offline dialog and
        // listeners are set up, setTemplate applies a template to the rows already configured, and
        // the receivers are registered.
        super.loadData();
        setTitle("填写资料");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        accountBean = (AddAccountBean) getIntent().getExtras().get("AddAccountBean");
        modelBean = (ReleaseModelBean) getIntent().getExtras().get("modelbean");
        gameBean = (GameBean) getIntent().getExtras().get("gameBean");
        isandroid = getIntent().getIntExtra("isandroid", 0);
        suportWegameLogin = getIntent().getIntExtra("suportWegameLogin", 0);
        gameId = gameBean.getId() + "";

        minprice = (String) getIntent().getExtras().get("minprice");
        if (!TextUtils.isEmpty(minprice)) {
            // Applies the same half-up rounding to two decimals as fillPrice, but without touching
            // any fields, because the form is still empty.
            accountBean.setActLeaseMin(new BigDecimal(Float.parseFloat(minprice)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        }

        pmoeny_max = getIntent().getStringExtra("pmoeny_max");

        if (isandroid == 0) {
            ll_offline.setVisibility(View.GONE);
        }
        if (accountBean == null || gameBean == null) {
            ToastUtils.showToast(App._context, "参数异常,请重试", 1);
            finish();
        }

        ll_calculate.setVisibility(View.VISIBLE);

        if (gameBean.getId() == 11) {
            ll_cg_wegame.setVisibility(View.GONE);
        } else {
            ll_cg_wegame.setVisibility(View.GONE);
        }

        // The ts-deal row needs three flags: the game's ts_deal_seller, the account's tsdsml and
        // its tsDealAuth, each equal to 1. doRelease checks the same three before sending
        // ts_deal_auth.
        if (gameBean.getTs_deal_seller() == 1) {
            if (accountBean != null && accountBean.getTsdsml() == 1) {
                if (accountBean.getTsDealAuth() == 1) {
                    ll_ts_deal_auth.setVisibility(View.VISIBLE);
                }
            }
        }
        try {
            et_rental.setHint("必填 最少" + accountBean.getActLeaseMin() + "元");
            et_overnight.setHint("必填 包夜：" + accountBean.getRentNightHours() + "小时");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (accountBean != null && accountBean.getTimelimitSwitch() == 1) {
            ll_time_limit.setVisibility(View.VISIBLE);
            sw_time_limit.setChecked(false);
            ll_buy_type.setVisibility(View.GONE);
        } else {
            ll_time_limit.setVisibility(View.GONE);
            ll_buy_type.setVisibility(View.GONE);
        }

        if (accountBean != null && !TextUtils.isEmpty(accountBean.getErrCompsNum())) {
            tv_error_pei.setText(Html.fromHtml(getString(R.string.errorComps, accountBean.getErrCompsNum() + "")));
        }

        if (accountBean != null && accountBean.getQualifyingSwitch() == 1) {
            ll_alow_GRID.setVisibility(View.VISIBLE);
        }

        if (gameId.equals("17")) {
            ll_run_num.setVisibility(View.VISIBLE);
            ll_lol_gold_use.setVisibility(View.VISIBLE);
            ll_offline.setVisibility(View.GONE);
        }

        // An offline switch other than 0, or a missing accountBean, makes 0 the default index.
        // Otherwise the field keeps its initial value of 1.
        if (accountBean == null || accountBean.getOfflineSwitch() != 0) {
            offline = 0;
        }

        if (suportWegameLogin == 1) {
            ll_cg_wegame.setVisibility(View.GONE);
            sw_cf_wegame.setChecked(true);
        } else {
            ll_cg_wegame.setVisibility(View.GONE);
            sw_cf_wegame.setChecked(false);
        }

        Map<String, Object> mapInfo = new HashMap<>();
        mapInfo.put("token", token);
        mapInfo.put("gid", gameId);

        Map<String, Object> mapLimit = new HashMap<>();
        mapLimit.put("token", token);
        mapLimit.put("gid", gameId);
        // The answer arrives asynchronously in loadLimitData. Until then limitDialog is null and
        // tapping tv_buy_type does nothing.
        getPresenter().loadLimitData(Api.POST_TIMELIMITPRICE, mapLimit);
        Map<String, Object> mapGetSendNum = new HashMap<>();
        mapGetSendNum.put("gid", gameId);
        getPresenter().doGetSendNum(Api.POST_GETHAOSENDNUM, mapGetSendNum);
        timeLpw = new ArrayList<>();
        // Indices 0 to 9 get a leading "0", so the list runs "00:00" to "09:00" and then "10:00"
        // to "24:00", which is 25 entries where each index equals the hour.
        for (int i = 0; i < 10; i++) {
            timeLpw.add("0" + i + ":00");
        }
        for (int i = 10; i < 25; i++) {
            timeLpw.add(i + ":00");
        }
        /**---------------------开始时间弹窗控件-------------*/
        lpw_stime = new ListPopupWindow(this);
        ArrayAdapter<String> stimeAdapter = new ArrayAdapter<String>(this, R.layout.item_lpw_textview, timeLpw);
        lpw_stime.setAdapter(stimeAdapter);
        lpw_stime.setAnchorView(tv_start_time);
        lpw_stime.setModal(true);
        tv_start_time.setText("00:00");

        /**---------------------结束时间弹窗控件-------------*/
        lpw_etime = new ListPopupWindow(this);
        lpw_etime.setAdapter(stimeAdapter);
        lpw_etime.setAnchorView(tv_end_time);
        lpw_etime.setModal(true);
        tv_end_time.setText("24:00");
        // Each popup stores the clicked position as the hour. Nothing here keeps the end hour
        // after the start hour.
        lpw_stime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_start_time.setText(timeLpw.get(position));
                starttime = position;
                lpw_stime.dismiss();
            }
        });

        lpw_etime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_end_time.setText(timeLpw.get(position));
                endtime = position;
                lpw_etime.dismiss();
            }
        });

        if (gameId.equals("23")) {
            ll_yy_shfs.setVisibility(View.VISIBLE);
            ll_login_mode_count.setVisibility(View.VISIBLE);
            tv_yy_login_shq.setSelected(true);
            tv_yy_login_zh.setSelected(false);
            tv_yy_login_shq.setTextColor(getResources().getColor(R.color.bg_orange_text));
            tv_yy_login_zh.setTextColor(getResources().getColor(R.color.txt_title_color));
            yyshfs = "1";
        } else {
            ll_yy_shfs.setVisibility(View.GONE);
            ll_login_mode_count.setVisibility(View.GONE);
        }

        if (accountBean != null) {
            tv_insure_limit.setText("设置租号限制" + accountBean.getInsureLimitC() + "次（含）以上才可开启");
        }
        if (accountBean != null && accountBean.gameRentGiveInfo != null) {
            rl_act_rentsend.setVisibility(View.VISIBLE);
            tv_rentgive_act_amount0.setVisibility(View.VISIBLE);
            tv_rentgive_act_amount.setVisibility(View.GONE);
        } else {
            rl_act_rentsend.setVisibility(View.GONE);
        }
        // Runs before setTemplate, because the ranked-play check in the template depends on the
        // credit score that getData reads.
        getData(getIntent());

        loadOffLineDialog();

        initListeners();
        if (modelBean != null) {
            setTemplate();
        }
        registerBoradcastReceiver();
        // This later check overrides the earlier offline-row visibility. With isandroid 1, the row
        // shows even for game "17", which loadData hid above.
        if (isandroid == 0) {
            ll_offline.setVisibility(View.GONE);
        } else if (isandroid == 1) {
            ll_offline.setVisibility(View.VISIBLE);
        }

        /**-------------赠送默认选中并可取消掉------------*/
        if (accountBean != null && accountBean.rentGiveDefaultList != null && accountBean.rentGiveDefaultList.size() > 0) {
            tv_rentgive_act_amount0.setVisibility(View.GONE);
            tv_rentgive_act_amount.setVisibility(View.VISIBLE);
            tv_rentgive_act_amount.setText("参与了" + accountBean.rentGiveDefaultList.size() + "项活动");
            haoRentGiveListBeanList = accountBean.rentGiveDefaultList;
            for (int i = 0; i < haoRentGiveListBeanList.size(); i++) {
                haoRentGiveListBeanList.get(i).isChecked = true;
            }
        } else {
            tv_rentgive_act_amount0.setVisibility(View.VISIBLE);
            tv_rentgive_act_amount.setVisibility(View.GONE);
        }

        // isNeedShowTip decides whether the HTML tip from detail_message_tip is shown.
        if (isNeedShowTip(gameId)) {
            tv_special_tip.setVisibility(View.VISIBLE);
            tv_special_tip.setText(Html.fromHtml(getResources().getString(R.string.detail_message_tip)));
        } else {
            tv_special_tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadLimitData(TimeLimitBean data) {
        timeLimitBean = data;
        loadLimitTimeDialog();
    }

    @Override
    public void loadPriceCalculator(PriceBean data) {
        et_ten_hour.setText(data.p10 + "");
        et_overmorning.setText(data.p5 + "");
        et_overnight.setText(data.p8 + "");
        et_overday.setText(data.p24 + "");
        et_overweek.setText(data.p168 + "");
        et_cash_pledge.setText("0");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == REQUEST_RENTGIVEACT) {
            haoRentGiveListBeanList = (List<HaoRentGiveListBean>) data.getExtras().getSerializable("RentGiveInfoList");
            accountBean.haoRentGiveList = haoRentGiveListBeanList;
            int amout = HaoRentGiveListBean.getHaoRentGiveAmount(haoRentGiveListBeanList);
            if (amout > 0) {
                tv_rentgive_act_amount0.setVisibility(View.GONE);
                tv_rentgive_act_amount.setVisibility(View.VISIBLE);
                tv_rentgive_act_amount.setText("参与了" + amout + "项活动");
            } else {
                tv_rentgive_act_amount0.setVisibility(View.VISIBLE);
                tv_rentgive_act_amount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAddAccountSuccess(int code, String errorMsg, String msg) {
        SharedPreferencesUtils.setParam("spnameuser", "fasttoken", "");
        if (code == 20181220) {//强制
            decisionRealNameMast(errorMsg);
        } else if (code == 20181222) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "",
                    errorMsg, "取消",
                    "前往修改", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(App._context, BindIDcardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
        } else {
            successNotice(errorMsg);
        }
    }

    @Override
    public void onEditAccountSuccess(int code, String msg) {
    }

    @Override
    public void onBackPressed() {
        if (gameBean == null) {
            return;
        }
        Intent intent = new Intent(mContext, WriteMessageActivity.class);
        intent.putExtra("gameBean", gameBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    public void decisionRealNameCan(String message) {
        // Differs from decisionRealNameMast only in passing an empty listener, rather than null,
        // for the cancel button. Both start BindIDcardActivity in a new task from the application
        // context.
        DialogUtils.realNameDialog(getSupportFragmentManager(), "",
                message, "取消",
                "去实名", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(App._context, BindIDcardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
    }

    public void decisionRealNameMast(String message) {
        DialogUtils.realNameDialog(getSupportFragmentManager(), "",
                message, "取消",
                "去实名", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(App._context, BindIDcardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_order_zfyj:
                if (isChecked) {
                    iszhima = 1;
                } else {
                    iszhima = 0;
                }
                break;
            case R.id.sw_time_limit:
                if (isChecked) {
                    ll_buy_type.setVisibility(View.VISIBLE);
                } else {
                    ll_buy_type.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发布点击事件
     */
    public void doRelease() {
        // Empty rental text counts as 0 and unparsable text stops with a toast. A price above
        // getErrorToPmoney() with error compensation off also stops the release: for example, with
        // a limit of 10, a price of 12 opens a dialog that turns the switch on, and the user has
        // to confirm again.
        float price;
        try {
            price = !TextUtils.isEmpty(et_rental.getText().toString().trim()) ? Float.valueOf(et_rental.getText().toString().trim()) : 0;
        } catch (NumberFormatException e) {
            showToastMsg("租金的价格必须大于" + accountBean.getActLeaseMin() + "元");
            return;
        }
        if (price > accountBean.getErrorToPmoney() && !sw_error_pei.isChecked()) {
            DialogUtils.selectDialog(mContext, "温馨提示", "游戏账号时租价格超过" + accountBean.getErrorToPmoney() + "元，需要购买错误赔付", new DialogClickListener() {
                @Override
                public void onClick(Dialog dialog, View view) {
                    sw_error_pei.setChecked(true);
                    dialog.dismiss();
                }
            }).show();
            return;
        }
        // The required fields are checked in this order, and the first empty one stops the release
        // with its own toast. Only game "17" additionally requires the run-count field.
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
        } else if (gameId.equals("17")) {
            if (TextUtils.isEmpty(et_run_num.getText().toString().trim())) {
                showToastMsg("请填写限制挂机次数");
                return;
            }
        }


        // The values are written into `map` only after every check has passed, so a release that
        // fails validation never changes the stored parameters.
        map.put("token", token);
        map.put("rentAPH", et_rental.getText().toString().trim());
        map.put("depositAmount", et_cash_pledge.getText().toString().trim());
        map.put("discount10H", et_ten_hour.getText().toString().trim());
        map.put("discountMorning", et_overmorning.getText().toString().trim());
        map.put("discount1Night", et_overnight.getText().toString().trim());
        map.put("discount24H", et_overday.getText().toString().trim());
        map.put("discountWeek", et_overweek.getText().toString().trim());
        map.put("minH", et_min_time.getText().toString().trim());
        map.put("maxH", et_max_time.getText().toString().trim());
        map.put("bespeakAllow", sw_order_time.isChecked() == true ? "1" : "0");
        map.put("rentTimeStart", starttime + "");
        map.put("rentTimeEnd", endtime + "");
        map.put("lolRunNum", et_run_num.getText().toString().trim());
        map.put("rent_baseline", et_rent_baseline.getText().toString().trim());
        map.put("errComps", sw_error_pei.isChecked() == true ? "2" : "1");
        map.put("insurance", sw_open_bao.isChecked() == true ? "1" : "0");
        map.put("tsDealType", sw_ts_deal_auth.isChecked() == true ? "2" : "1");
        map.put("timelimit", sw_time_limit.isChecked() == true ? "1" : "0");
        map.put("zhima_switch", sw_order_zfyj.isChecked() == true ? "1" : "0");
        // Ranked play is only sent when the account's qualifying switch is 1, and it uses "1" for
        // allowed and "2" for not allowed.
        if (accountBean.getQualifyingSwitch() == 1) {
            map.put("qualifying_allow", sw_alow_GRID.isChecked() == true ? "1" : "2");
        }
        map.put("timelimit_prc", timelimit_prc);


        if (gameBean.getTs_deal_seller() == 1 && accountBean.getTsdsml() == 1 && accountBean.getTsDealAuth() == 1) {
            map.put("ts_deal_auth", sw_ts_deal_auth.isChecked() == false ? "1" : "2");
        }

        // Every game except "17" sends the offline index, while "17" sends use_coin as 1 or 0
        // instead.
        if (!gameId.equals("17")) {
            map.put("offline", offline + "");
        } else {
            map.put("use_coin", sw_lol_gold_use.isChecked() ? 1 : 0);
        }

        if (gameId.equals("23")) {
            map.put("login_model", yyshfs);
            if (yyshfs.equals("1")) {
                map.put("login_mode_count", et_login_mode_count.getText().toString().trim());
            }
        }
        map.put("sy_login_model", shfs);
        // Fast mode adds the device info and an inverted flag: a checked cb_ksautosj sends is_xj
        // 0, and an unchecked one sends 1.
        if ("3".equals(shfs)) {
            map.put("device", AutoLoginUtils.getDev_InfoOld(mContext));
            map.put("is_xj", cb_ksautosj.isChecked() ? 0 : 1);
        }

        //赠送活动列表是List，上传时要转换成String
        if (haoRentGiveListBeanList != null && haoRentGiveListBeanList.size() > 0) {
            String rentGiveList = HaoRentGiveListBean.getHaoRentGiveGson(haoRentGiveListBeanList);
            map.put("rentGiveList", rentGiveList);
        }
        //上传图片
        if (imageList.size() > 0) {
            Map fileMap = new HashMap<>();
            for (int i = 0; i < imageList.size(); i++) {
                fileMap.put("avatartemp" + i + "_png", imageList.get(i));
            }
            fileMap.put("source", "8");
            getPresenter().doPicUploadRequest(Api.POST_UPLOAD_PIC, fileMap);
        } else {
            onPicUploadSuccess("");
        }
    }

    @Override
    public void onPicUploadSuccess(String path) {
        map.put("imgUrls", path + "|");
        map.put("rent_allow", "1");
        map.put("version", 127);
        if (getPresenter() != null) {
            getPresenter().doAddAccountRequest(Api.POST_ADD_ACCOUNT_DO, map);
        }
    }

    @Override
    public void showRealName(int code, String msg) {
        decision18Age(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_calculate:
                // The calculator needs a rental at or above the minimum, and text that fails to
                // parse stops silently. Because the local `map` declared below hides the field,
                // the calculator request leaves the release parameters untouched.
                String rental = et_rental.getText().toString().trim();
                try {
                    if (TextUtils.isEmpty(rental)) {
                        showToastMsg("请先填写时租价格");
                        return;
                    } else if (Float.parseFloat(rental) < accountBean.getActLeaseMin()) {
                        showToastMsg("租金的价格必须大于" + accountBean.getActLeaseMin() + "元");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("token", token);
                map.put("price", rental);
                getPresenter().loadPriceCalculator(Api.POST_PRICECALCULATOR, map);
                break;
            case R.id.cb_chooseshq:
                // Each mode click re-checks its own box, so tapping a box that is already checked
                // cannot clear it. Choosing shq shows the offline row only when isandroid is 1.
                cb_chooseshq.setChecked(true);
                cb_choosezh.setChecked(false);
                cb_choosefast.setChecked(false);
                shfs = "1";
                tv_passlogin_notice.setVisibility(View.GONE);
                tv_quicklogin_notice.setVisibility(View.GONE);
                if (isandroid == 1) {
                    ll_offline.setVisibility(View.VISIBLE);
                }
                ll_ksautosj.setVisibility(View.GONE);

                break;
            case R.id.cb_choosezh:
                // Choosing zh hides the offline row, resets offline to 1 and shows the
                // auto-password notice when recommend_way is 1. When quick login is available, an
                // information dialog whose buttons do nothing extra points to fast mode.
                cb_chooseshq.setChecked(false);
                cb_choosezh.setChecked(true);
                cb_choosefast.setChecked(false);
                shfs = "2";
                tv_passlogin_notice.setVisibility(View.VISIBLE);
                tv_quicklogin_notice.setVisibility(View.GONE);
                ll_login_mode_count.setVisibility(View.GONE);
                ll_offline.setVisibility(View.GONE);
                if (accountBean.recommend_way == 1) {
                    tv_ktautopwd_notice.setVisibility(View.VISIBLE);
                }
                ll_ksautosj.setVisibility(View.GONE);
                offline = 1;
                if ("1".equals(accountBean.getQuick_login_switch()) && 1 == accountBean.quickloading_supgames) {
                    DialogUtils.dialogEditPwd(getSupportFragmentManager(), "目前用户登录时触发无法登录需要验证的问题严重，建议使用快速上号，更够有效的降低此类问题的出现，保障出租顺利。", "尊敬的号主", "", "我知道了", false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
                break;
            case R.id.tv_fastsetting://设置快速上号
                Intent intentht = new Intent();
                intentht.setClass(mContext, WebViewUrlActivity.class);
                intentht.putExtra("title", "手游快捷上号使用帮助");
                intentht.putExtra("url", Api.GET_HELP_QUICKLOGIN_NOTICE);
                startActivity(intentht);
                break;
            case R.id.cb_choosefast:
                // tv_fastsetting is shown only while the quick-login setup has not been confirmed
                // through ll_fast_settingok. Fast mode also hides the offline row and resets
                // offline to 1.
                cb_chooseshq.setChecked(false);
                cb_choosezh.setChecked(false);
                cb_choosefast.setChecked(true);


                if (ll_fast_settingok.getVisibility() != View.VISIBLE) {
                    tv_fastsetting.setVisibility(View.VISIBLE);
                }
                shfs = "3";
                tv_passlogin_notice.setVisibility(View.GONE);
                tv_quicklogin_notice.setVisibility(View.VISIBLE);
                ll_login_mode_count.setVisibility(View.GONE);
                ll_offline.setVisibility(View.GONE);
                tv_ktautopwd_notice.setVisibility(View.GONE);

                offline = 1;
                ll_ksautosj.setVisibility(View.GONE);

                break;
            // Each popup or dialog is shown only if it has been built and the activity is not
            // finishing.
            case R.id.ll_offline:
                if (offLineDialog != null && !isFinishing()) {
                    offLineDialog.show();
                }
                break;
            case R.id.tv_start_time:
                if (lpw_stime != null && !isFinishing()) {
                    lpw_stime.show();
                }
                break;
            case R.id.iv_open_bao:
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "保障");
                intent.putExtra("url", Api.POST_HELP_HELP8);
                startActivity(intent);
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
            case R.id.iv_time_limit:
                Intent intent_limit = new Intent();
                intent_limit.setClass(mContext, WebViewUrlActivity.class);
                intent_limit.putExtra("title", "限时货架");
                intent_limit.putExtra("url", Api.GET_LIMITTIMESHELF);
                startActivity(intent_limit);
                break;
            case R.id.tv_confirm:
                // A positive pmoeny_max lower than the rental, for example a maximum of "50" with
                // a rental of "60", opens a choice dialog. "修改价格" only closes it, while "继续发布"
                // goes on to verifySafeTips. If either value fails to parse, the check is skipped
                // and the flow goes on to verifySafeTips.
                try {
                    if (!TextUtils.isEmpty(pmoeny_max)) {
                        float pmoneyMax = Float.parseFloat(pmoeny_max);
                        if (pmoneyMax > 0) {
                            String rental_selfToast = et_rental.getText().toString().trim();
                            if (!TextUtils.isEmpty(rental_selfToast) && pmoneyMax < Float.parseFloat(rental_selfToast)) {
                                DialogUtils.selectDialog(this, "提示", "您设置的租金过高，可能会影响过审，建议您修改价格。", "修改价格", "继续发布", new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, View view) {
                                        dialog.dismiss();
                                    }
                                }, new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, View view) {
                                        dialog.dismiss();
                                        verifySafeTips();
                                    }
                                }).show();
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                verifySafeTips();

                break;
            case R.id.tv_protocol:
                Intent intent_protocol = new Intent();
                intent_protocol.setClass(mContext, WebViewUrlActivity.class);
                intent_protocol.putExtra("title", "用户协议");
                intent_protocol.putExtra("url", Api.GET_PROTOCOL);
                startActivity(intent_protocol);
                break;
            case R.id.rl_act_rentsend: // 租送活动
                // Opens the rent-give screen with the game's info and the current selection, and
                // the result comes back in onActivityResult.
                Intent intent_act = new Intent(mContext, LeasingActActivity.class);
                if (haoRentGiveListBeanList != null) {
                    accountBean.haoRentGiveList = haoRentGiveListBeanList;
                }
                Bundle ac_bundle = new Bundle();
                ac_bundle.putSerializable("gameRentGiveInfo", accountBean.gameRentGiveInfo);
                ac_bundle.putSerializable("RentGiveInfoList", (Serializable) accountBean.haoRentGiveList);
                intent_act.putExtras(ac_bundle);
                startActivityForResult(intent_act, REQUEST_RENTGIVEACT);
                break;
            case R.id.tv_yy_login_zh:
                // The two login-mode options for game "23" act as a pair: the selected one turns
                // orange and sets yyshfs. Only option "1" shows the login-count row, whose value
                // doRelease then sends.
                tv_yy_login_zh.setSelected(true);
                tv_yy_login_shq.setSelected(false);
                tv_yy_login_shq.setTextColor(getResources().getColor(R.color.txt_title_color));
                tv_yy_login_zh.setTextColor(getResources().getColor(R.color.bg_orange_text));
                tv_passlogin_notice.setVisibility(View.GONE);
                tv_quicklogin_notice.setVisibility(View.GONE);
                yyshfs = "2";
                ll_login_mode_count.setVisibility(View.GONE);
                break;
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

            default:
                break;
        }


    }

    @Override
    public void onDestroy() {
        // The receivers are unregistered before super.onDestroy, and only if
        // registerBoradcastReceiver registered them.
        if (isRegisterReceiver) {
            unregisterReceiver(finishBroadcastReceiver);
            unregisterReceiver(dataBroadcastReceiver);
            isRegisterReceiver = false;
        }
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // When this activity is not the task root and was reopened with REORDER_TO_FRONT, its
            // task is moved back to the front after it is destroyed.
            if (!isTaskRoot() && needBringToFront) {
                ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                manager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
            }
        }
    }

    /**
     * 以 REORDER_TO_FRONT 重新进入时，销毁后需要把任务移回前台
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The flags are tested as a bitmask, so other flags on the intent do not matter.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            needBringToFront = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty fasttoken in preferences shows that quick login was set up elsewhere, and
        // onAddAccountSuccess clears it. This local token hides the request token field.
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "fasttoken", "");
        if (!TextUtils.isEmpty(token)) {
            showToastMsg("快速上号设置成功");
            ll_fast_settingok.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveTemplateSuccess(String msg) {
        showToastMsg(msg);
        Intent intent = new Intent(ACTION_NAME);
        sendBroadcast(intent);
        setResult(0, intent);
    }

    @Override
    public void showLoadFailMsg(String message) {
        showToastMsg(message);
    }

    @Override
    public void showLoadPicFailMsg(String message) {
        initPicFailDialog("图片上传失败，是否优先上传该货架其他信息（暂不上传图片）?");
    }

    @Override
    public void showGetSendNum(String data) {
    }

    @Override
    public void showVerifySafeTips(int type, String tip) {
        if (type == 1) {
            DialogUtils.dialogSafeTips(getSupportFragmentManager(), tip, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    soonRelease();
                }
            });
        } else {
            soonRelease();
        }
    }

    @Override
    public void showVerifyDialog(int type) {
        int messageType = -1;
        if (type == 1) {
            messageType = R.layout.dialog_verify_qq_account_message;
        } else if (type == 2) {
            messageType = R.layout.dialog_verify_qq_passward_message;
        }
        if (messageType != -1) {
            NiceDialog.init()
                    .setLayoutId(messageType)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    })
                    .setMargin(30)
                    .show(getSupportFragmentManager());
        }
    }

    private void verifySafeTips() {
        // Reads the game, zone, server and account from the launching intent, not from the fields
        // that the data broadcast may have updated. The answer arrives in showVerifySafeTips.
        Map<String, Object> mapInfo = new HashMap<>();
        mapInfo.put("token", token);
        mapInfo.put("gid", getIntent().getStringExtra("gameId"));
        mapInfo.put("pid", getIntent().getStringExtra("zoneId"));
        mapInfo.put("gsid", getIntent().getStringExtra("serverId"));
        mapInfo.put("gameAccount", getIntent().getStringExtra("gameAccount"));
        getPresenter().doVerifySafeTips(Api.POST_VERIFY_SAFE_TIPS, mapInfo);
    }

    public void registerBoradcastReceiver() {
        // Registration happens once. The flag set at the end is what onDestroy checks before
        // unregistering.
        if (isRegisterReceiver) {
            return;
        }
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME);
        //注册广播
        registerAppReceiver(finishBroadcastReceiver, myIntentFilter);

        IntentFilter dataIntentFilter = new IntentFilter();
        dataIntentFilter.addAction(ACTION_DATA);
        //注册广播
        registerAppReceiver(dataBroadcastReceiver, dataIntentFilter);


        isRegisterReceiver = true;
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From Android 13 on, the receivers are registered with RECEIVER_NOT_EXPORTED, which keeps
        // them from receiving broadcasts sent by other apps. Earlier versions use the call without
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public DetailMessagePresenter createPresenter() {
        return new DetailMessagePresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_release_detail;
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }
}
