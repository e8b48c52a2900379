/*
 * Second step of editing an existing rental listing. initData fills the price, schedule and option
 * controls from the EditAccountBean and GameBean in the launching intent, and getData copies the
 * account details carried as extras into the shared map. The presenter answers the token request
 * through loadData with the time-limit shelf price types, and that call also registers the two
 * receivers, one for replacement data and one for closing. Confirm runs doRelease, which validates
 * the form, fills the map, then either uploads new images or calls onPicUploadSuccess directly.
 * That method adds the image URL list and sends the edit request, and a success broadcasts the
 * close action and finishes.
 */
package com.callenix.zuhaowan.ui.release.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.EditAccountBean;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.TimeLimitShelfTypeBean;
import com.callenix.zuhaowan.ui.release.presenter.DetailMessagePressenter;
import com.callenix.zuhaowan.ui.release.view.DetailMessageView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.jzxiang.pickerview.TimePickerDialog;
import com.torlara.progressdialog.KProgressHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view and as the single click and switch listener for the page; onClick
 * and onCheckedChanged dispatch on the view id.
 */
public class EditDetailMessageActivity extends BaseActivity implements DetailMessageView, View
        .OnClickListener,CompoundButton.OnCheckedChangeListener {
    private LinearLayout ll_back;
    private TextView tv_title, tv_basic;
    private EditText et_rental, et_cash_pledge, et_ten_hour, et_overnight, et_max_time, et_overday, et_overweek,
            et_min_time,et_run_num,et_rent_baseline;
    private LinearLayout ll_order_time, ll_run_num, ll_rent_baseline;
    private Switch sw_order_time, sw_error_pei, sw_open_bao, sw_time_limit,sw_alow_grid;
    private TextView tv_start_time, tv_end_time, tv_protocol, tv_open_bao, tv_time_limit, tv_confirm, tv_error_pei;
    private LinearLayout ll_buy_type, ll_buy_type_down,ll_alow_grid;
    private DetailMessagePressenter presenter;
    private KProgressHUD hud;
    private String token, gameId;
    private String typename;
    private GameBean gameBean;
    private ListPopupWindow lpw, lpw_etime, lpw_stime;
    private ArrayAdapter adapter;
    private TextView tv_buy_type, tv_buy_type_price;
    /**
     * URLs of images already on the listing, taken from the intent extra in getData and joined
     * with "|" in onPicUploadSuccess; must be non-null by the time that method runs.
     */
    private List<String> imageStrOl;
    private Map<String, Map<String, TimeLimitShelfTypeBean>> price;
    private List<String> buyTypeLists;
    /**
     * Price type chosen for the time-limit shelf. It is null until loadData picks the first entry,
     * and doRelease checks it before reading its id.
     */
    private TimeLimitShelfTypeBean selectprice;
    private LinearLayout ll_offline;
    private TextView tv_offline_plat, tv_offline_goon, tv_offline_finish;
    private Switch sw_ts_deal_auth;
    private LinearLayout ll_ts_deal_auth,ll_shfs,ll_login_mode_count;
    private TextView tv_login_zh,tv_login_shq;
    private EditText et_login_mode_count;
    /**
     * Login mode as a string ("1" or "2" after a tap); only assigned for game 23, the only case
     * where doRelease reads it.
     */
    private String shfs;

    /**
     * Offline handling code sent for every game except 17: 0 for the plat option, 2 for goon, 1
     * for finish.
     */
    private int offline;
    /**
     * Request parameters shared by getData, doRelease and onPicUploadSuccess; keys accumulate
     * across calls, so a second confirm overwrites the same keys instead of starting empty.
     */
    private Map<String, String> map = new HashMap<>();
    private List<File> imageList = new ArrayList<File>();
    /**
     * Hour labels "00:00" to "24:00"; since index equals hour, a popup position is stored directly
     * as starttime or endtime.
     */
    private List<String> timeLpw;
    /**
     * Defaults 0 and 24 are replaced in initData by the bean's oms1 and oms2.
     */
    private int starttime = 0;
    private int endtime = 24;
    private EditAccountBean editAccountBean;
    private LinearLayout ll_time_limit;//是否开启限时货架
    private TimePickerDialog startDialogMonthDayHourMinute;
    private TimePickerDialog endDialogMonthDayHourMinute;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_release_message2);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_basic = (TextView) findViewById(R.id.tv_basic);
        et_rental = (EditText) findViewById(R.id.et_rental);
        et_cash_pledge = (EditText) findViewById(R.id.et_cash_pledge);
        et_ten_hour = (EditText) findViewById(R.id.et_ten_hour);
        et_overnight = (EditText) findViewById(R.id.et_overnight);
        et_overday = (EditText) findViewById(R.id.et_overday);
        et_overweek = (EditText) findViewById(R.id.et_overweek);
        et_min_time = (EditText) findViewById(R.id.et_min_time);
        et_max_time = (EditText) findViewById(R.id.et_max_time);
        sw_order_time = (Switch) findViewById(R.id.sw_order_time);
        ll_order_time = (LinearLayout) findViewById(R.id.ll_order_time);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_error_pei = (TextView) findViewById(R.id.tv_error_pei);
        sw_error_pei = (Switch) findViewById(R.id.sw_error_pei);
        sw_open_bao = (Switch) findViewById(R.id.sw_open_bao);
        sw_time_limit = (Switch) findViewById(R.id.sw_time_limit);
        tv_open_bao = (TextView) findViewById(R.id.tv_open_bao);
        tv_time_limit = (TextView) findViewById(R.id.tv_time_limit);
        ll_buy_type = (LinearLayout) findViewById(R.id.ll_buy_type);
        ll_buy_type_down = (LinearLayout) findViewById(R.id.ll_buy_type_down);
        tv_buy_type = (TextView) findViewById(R.id.tv_buy_type);
        tv_buy_type_price = (TextView) findViewById(R.id.tv_buy_type_price);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_protocol = (TextView) findViewById(R.id.tv_protocol);
        ll_alow_grid= (LinearLayout) findViewById(R.id.ll_alow_GRID);
        sw_alow_grid= (Switch) findViewById(R.id.sw_alow_GRID);
        ll_run_num= (LinearLayout) findViewById(R.id.ll_run_num);
        et_run_num= (EditText) findViewById(R.id.et_run_num);
        ll_rent_baseline= (LinearLayout) findViewById(R.id.ll_rent_baseline);
        et_rent_baseline= (EditText) findViewById(R.id.et_rent_baseline);
        ll_offline = (LinearLayout) findViewById(R.id.ll_offline);
        tv_offline_plat = (TextView) findViewById(R.id.tv_offline_plat);
        tv_offline_goon = (TextView) findViewById(R.id.tv_offline_goon);
        tv_offline_finish = (TextView) findViewById(R.id.tv_offline_finish);

        ll_time_limit = (LinearLayout) findViewById(R.id.ll_time_limit);//是否开启限时货架
        ll_ts_deal_auth = (LinearLayout) findViewById(R.id.ll_ts_deal_auth);//透视交易
        sw_ts_deal_auth = (Switch) findViewById(R.id.sw_ts_deal_auth);//透视交易
        ll_shfs= (LinearLayout) findViewById(R.id.ll_shfs);//上号方式
        tv_login_shq= (TextView) findViewById(R.id.tv_login_shq);//上号方式 授权
        tv_login_zh= (TextView) findViewById(R.id.tv_login_zh);//上号方式 账号
        ll_login_mode_count= (LinearLayout) findViewById(R.id.ll_login_mode_count);//多账号上号方式 数量
        et_login_mode_count= (EditText) findViewById(R.id.et_login_mode_count);//多账号上号方式 数量
    }

    @Override
    public void initData() {
        tv_title.setText("填写资料");
        tv_confirm.setText("确认修改商品");
        presenter = new DetailMessagePressenter(this);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Precondition: the launching intent carries both serialized beans, because everything
        // below dereferences them.
        editAccountBean = (EditAccountBean) getIntent().getExtras().get("EditAccountBean");
        gameBean = (GameBean) getIntent().getExtras().get("gameBean");
        // Kept as a string so the game-specific branches here and in doRelease compare with
        // equals.
        gameId = gameBean.getId() + "";
        et_rental.setHint("必填 最少" + editAccountBean.getActLeaseMin() + "元");
        et_overnight.setHint("必填 包夜：" + editAccountBean.getRentNightHours() + "小时");
        et_rental.setText(editAccountBean.getPmoney() + "");
        et_cash_pledge.setText(editAccountBean.getBzmoney() + "");
        et_ten_hour.setText(editAccountBean.getP10() + "");
        et_overnight.setText(editAccountBean.getP8() + "");
        et_overday.setText(editAccountBean.getP24() + "");
        et_overweek.setText(editAccountBean.getP168() + "");
        et_min_time.setText(editAccountBean.getSzq() + "");
        et_max_time.setText(editAccountBean.getHzq() + "");
        et_rent_baseline.setText(editAccountBean.getRent_baseline()+"");
        sw_order_time.setChecked(editAccountBean.getBespeak_allow() == 1);
        // A positive em locks the error-compensation switch on by making it unclickable; with zero
        // it stays clickable and off.
        if (editAccountBean.getEm() > 0) {
            sw_error_pei.setChecked(true);
            sw_error_pei.setClickable(false);
        } else {
            sw_error_pei.setChecked(false);
        }
        sw_error_pei.setChecked(editAccountBean.getEm() > 0);
        // Any nonzero insurance id counts as insured.
        sw_open_bao.setChecked(editAccountBean.getInsure_id() != 0);
        starttime = editAccountBean.getOms1();
        endtime = editAccountBean.getOms2();
        // The row shows only when all three flags equal 1; doRelease uses the same test to decide
        // whether to send ts_deal_auth, and a deal type of 2 maps to the checked state.
        if (1==gameBean.getTs_deal_seller()
                && 1==editAccountBean.getTsdsml()
                && 1==editAccountBean.getTs_deal_auth()) {
            ll_ts_deal_auth.setVisibility(View.VISIBLE);
            sw_ts_deal_auth.setChecked(editAccountBean.getTs_deal_type() == 2);
        }
        if (editAccountBean.getTimelimitSwitch() == 1) {//有显示限时类型购买的开关则显示是否开启购买
            ll_time_limit.setVisibility(View.VISIBLE);
            // An existing time-limit id locks the switch on and hides the buy-type row; doRelease
            // then omits timelimit and timelimit_prc.
            if (editAccountBean.getTimelimit_id() > 0) {
                ll_buy_type.setVisibility(View.GONE);
                sw_time_limit.setChecked(true);
                sw_time_limit.setClickable(false);
            } else {
                sw_time_limit.setChecked(false);
            }
        } else {
            ll_time_limit.setVisibility(View.GONE);
            ll_buy_type.setVisibility(View.GONE);
        }
        tv_error_pei.setText(getString(R.string.errorComps,editAccountBean.getErrCompsNum()+""));
        // Same four game ids as the qualifying_allow branch in doRelease.
        if (gameId.equals("17")||gameId.equals("11")||gameId.equals("74")||gameId.equals("443")){//排位
            ll_alow_grid.setVisibility(View.VISIBLE);
            sw_alow_grid.setChecked(editAccountBean.getQualifying_allow()==1);
        }
        // Hidden by default; it becomes visible only for games other than 17 whose shfs is 0, yet
        // offline is still sent for every other game, keeping its default 0 when the row never
        // showed.
        ll_offline.setVisibility(View.GONE);
        if (gameId.equals("17")) {//显示挂机次数，不显示下线处理方式
            ll_run_num.setVisibility(View.VISIBLE);
            ll_offline.setVisibility(View.GONE);
            et_run_num.setText(""+editAccountBean.getRun_num());
        } else if (editAccountBean.getShfs() == 0) {
            ll_offline.setVisibility(View.VISIBLE);
            tv_offline_plat.setSelected(editAccountBean.getOffline() == 0);
            tv_offline_goon.setSelected(editAccountBean.getOffline() == 2);
            tv_offline_finish.setSelected(editAccountBean.getOffline() == 1);
            offline = editAccountBean.getOffline();
        }
        timeLpw = new ArrayList<>();
        // Hours below 10 get a leading zero, e.g. 5 becomes "05:00"; the second loop adds "10:00"
        // through "24:00", 25 labels in all.
        for (int i = 0; i < 10; i++) {
            timeLpw.add("0" + i + ":00");
        }
        for (int i = 10; i < 25; i++) {
            timeLpw.add(i + ":00");
        }
        //接单时间
        lpw_stime = new ListPopupWindow(this);
        ArrayAdapter timeAdapter = new ArrayAdapter<String>(this, R.layout.item_lpw_textview, timeLpw);
        lpw_stime.setAdapter(timeAdapter);
        lpw_stime.setAnchorView(tv_start_time);
        lpw_stime.setModal(true);
        // oms1 and oms2 are used as list indexes, so they must lie in 0..24 or get throws
        // IndexOutOfBoundsException.
        tv_start_time.setText("" + timeLpw.get(editAccountBean.getOms1()));
        lpw_etime = new ListPopupWindow(this);
        // Both popups share one adapter because they list the same hours.
        lpw_etime.setAdapter(timeAdapter);
        lpw_etime.setAnchorView(tv_end_time);
        lpw_etime.setModal(true);
        tv_end_time.setText("" + timeLpw.get(editAccountBean.getOms2()));

        lpw_stime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // The clicked position is the hour itself, e.g. position 9 gives "09:00" and
                // starttime 9.
                tv_start_time.setText(timeLpw.get(position));
                EditDetailMessageActivity.this.starttime = position;
                lpw_stime.dismiss();
            }
        });
        lpw_etime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                tv_end_time.setText(timeLpw.get(position));
                EditDetailMessageActivity.this.endtime = position;
                lpw_etime.dismiss();
            }
        });

        // The reply arrives in loadData, which builds the buy-type popup and registers the
        // receivers.
        Map<String, String> parm = new HashMap<>();
        parm.put("token", token);
        presenter.loadData(parm);
        // Only game 23 offers a login mode. shfs starts from getLogin_mode() and is replaced by "1" or
        // "2" when a mode is tapped. It is sent as login_model, and the count only when shfs is
        // "1".
        if (gameId.equals("23")){
            ll_shfs.setVisibility(View.VISIBLE);
            tv_login_shq.setSelected(editAccountBean.getLogin_mode()==1);
            tv_login_zh.setSelected(editAccountBean.getLogin_mode()==2);
            shfs=editAccountBean.getLogin_mode()+"";
            if (editAccountBean.getLogin_mode()==1){
                ll_login_mode_count.setVisibility(View.VISIBLE);
                et_login_mode_count.setText(editAccountBean.getLogin_mode_count()+"");
            }
        }else {
            ll_shfs.setVisibility(View.GONE);
            ll_login_mode_count.setVisibility(View.GONE);
        }
        // Must follow the gameBean lookup above, since getData reads getMulti_account from it.
        getData(getIntent());
    }

    @Override
    public void initListeners() {
        // All four switches reach onCheckedChanged, but only sw_time_limit has a case there.
        ll_back.setOnClickListener(this);
        tv_basic.setOnClickListener(this);
        sw_order_time.setOnCheckedChangeListener(this);
        sw_error_pei.setOnCheckedChangeListener(this);
        sw_open_bao.setOnCheckedChangeListener(this);
        sw_time_limit.setOnCheckedChangeListener(this);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_open_bao.setOnClickListener(this);
        tv_time_limit.setOnClickListener(this);
        ll_buy_type_down.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);
        tv_offline_plat.setOnClickListener(this);
        tv_offline_goon.setOnClickListener(this);
        tv_offline_finish.setOnClickListener(this);
        tv_login_shq.setOnClickListener(this);
        tv_login_zh.setOnClickListener(this);
    }

    @Override
    public void showProgress() {
        // A new HUD is created on each call; hideProgress dismisses only the most recent one.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void loadData(final Map<String, TimeLimitShelfTypeBean> price) {
        // The key list follows the map's iteration order and its first key becomes the default
        // choice; an empty map makes get(0) throw.
        buyTypeLists = new ArrayList<>();
        // Receivers are registered only once prices arrive, which is why onDestroy has to tolerate
        // them being absent.
        registerBoradcastReceiver();
        for (Map.Entry<String, TimeLimitShelfTypeBean> entry : price.entrySet()) {
            buyTypeLists.add(entry.getKey());
        }
        selectprice = price.get(buyTypeLists.get(0));
        // The label first shows the entry's name, but after a popup selection it shows the map key
        // instead.
        tv_buy_type.setText(selectprice.name);
        tv_buy_type_price.setText("￥" + selectprice.price);
        lpw = new ListPopupWindow(this);
        adapter = new ArrayAdapter<String>(this, R.layout.item_lpw_textview, buyTypeLists);
        lpw.setAdapter(adapter);
        lpw.setAnchorView(ll_buy_type_down);
        lpw.setModal(true);
        lpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                typename = buyTypeLists.get(position);
                tv_buy_type.setText(typename);
                // Clears every paint flag on the label once a type has been picked.
                tv_buy_type.setPaintFlags(0);
                selectprice = price.get(typename);
                tv_buy_type_price.setText("￥" + selectprice.price);
                lpw.dismiss();
            }
        });
    }

    @Override
    public void onPicUploadSuccess(String url) {
        // Each old URL is followed by "|", then the new one; e.g. ["a","b"] with "c" gives
        // "a|b|c|", and the empty URL passed by doRelease gives "a|b||".
        String imgurl = "";
        for (int i = 0; i < imageStrOl.size(); i++) {
            imgurl = imgurl + imageStrOl.get(i) + "|";
        }
        imgurl = imgurl + url + "|";
        map.put("imgUrls", "" + imgurl);
        map.put("rent_allow", "1");
        //修改商品
        presenter.doEditAccountRequest(map);
    }

    @Override
    public void onAddAccountSuccess(String msg,String actId) {

    }

    @Override
    public void onEditAccountSuccess(String msg) {
        ToastUtils.shortToast(mContext, msg);
        // The close action is limited to this package, so finishBroadcastReceiver in any
        // registered instance of this page closes it; the same intent is also set as the result
        // with code 0.
        Intent intent = new Intent(ACTION_NAME);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        setResult(0, intent);
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this, msg);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Back and the basic-info tab reorder the existing EditWriteMessageActivity to the
            // front; this page stays alive in the stack.
            case R.id.ll_back:
                intent = new Intent(this, EditWriteMessageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);//已在任务栈中则移到前台，否则新建
                startActivity(intent);
                break;
            case R.id.tv_protocol:
                intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Api.GET_PROTOCOL);
                startActivity(intent);
                break;
            case R.id.tv_basic:
                intent = new Intent(this, EditWriteMessageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);//已在任务栈中则移到前台，否则新建
                startActivity(intent);
                break;
            case R.id.tv_start_time:
                if (lpw_stime != null) {
                    lpw_stime.show();
                }
                break;
            case R.id.tv_end_time:
                if (lpw_etime != null) {
                    lpw_etime.show();
                }
                break;
            case R.id.tv_open_bao:
                intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "保障");
                intent.putExtra("url", Api.POST_HELP_HELP8);
                startActivity(intent);
                break;
            case R.id.tv_time_limit:
                intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "限时货架");
                intent.putExtra("url", Api.GET_LIMITTIMESHELF);
                startActivity(intent);
                break;
            case R.id.ll_buy_type_down:
                if (lpw != null) {
                    lpw.show();
                }
                break;
            // Authorization mode sets "1" and shows the count field whose value doRelease sends;
            // the account mode sets "2" and hides it.
            case R.id.tv_login_shq:
                tv_login_shq.setSelected(true);
                tv_login_zh.setSelected(false);
                shfs = "1";
                ll_login_mode_count.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_login_zh:
                tv_login_zh.setSelected(true);
                tv_login_shq.setSelected(false);
                shfs = "2";
                ll_login_mode_count.setVisibility(View.GONE);
                break;
            // The three offline options act as one radio group: each tap selects one view, clears
            // the other two and sets the matching code.
            case R.id.tv_offline_plat:
                tv_offline_plat.setSelected(true);
                tv_offline_goon.setSelected(false);
                tv_offline_finish.setSelected(false);
                offline = 0;
                break;
            case R.id.tv_offline_goon:
                tv_offline_plat.setSelected(false);
                tv_offline_goon.setSelected(true);
                tv_offline_finish.setSelected(false);
                offline = 2;
                break;
            case R.id.tv_offline_finish:
                tv_offline_plat.setSelected(false);
                tv_offline_goon.setSelected(false);
                tv_offline_finish.setSelected(true);
                offline = 1;
                break;
            case R.id.tv_confirm:
                doRelease();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this page; it closes only through finish
        // after a successful edit or the close broadcast.
        Intent intent = new Intent(this, EditWriteMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);//已在任务栈中则移到前台，否则新建
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Showing the buy-type row only changes visibility; doRelease still requires
            // selectprice whenever no time-limit id exists.
            case R.id.sw_time_limit:
                if (isChecked) {
                    ll_buy_type.setVisibility(View.VISIBLE);
                } else {
                    ll_buy_type.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void doRelease() {
        // Empty input leaves 0.0, which fails the minimum check unless the minimum is 0 or less;
        // text that won't parse gets the same message. E.g. minimum 2 and input "1.5" stops here.
        double rental = 0.0;
        if (!TextUtils.isEmpty(et_rental.getText().toString().trim())){
            try {
                rental = Double.valueOf(et_rental.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.shortToast(mContext, "租金不得小于" + editAccountBean.getActLeaseMin() + "元");
                return;
            }
        }
        if (rental < editAccountBean.getActLeaseMin()) {
            ToastUtils.shortToast(mContext, "租金不得小于" + editAccountBean.getActLeaseMin() + "元");
        } else if (TextUtils.isEmpty(et_cash_pledge.getText().toString().trim())) {
            ToastUtils.shortToast(mContext, "请填写押金");
        } else if (TextUtils.isEmpty(et_ten_hour.getText().toString().trim())) {
            ToastUtils.shortToast(mContext, "请填写10小时优惠");
        } else if (TextUtils.isEmpty(et_overnight.getText().toString().trim())) {
            ToastUtils.shortToast(mContext, "请填写包夜优惠");
        } else if (TextUtils.isEmpty(et_overday.getText().toString().trim())) {
            ToastUtils.shortToast(mContext, "请填写包天优惠");
        } else if (TextUtils.isEmpty(et_overweek.getText().toString().trim())) {
            ToastUtils.shortToast(mContext, "请填写周租优惠");
        } else if (TextUtils.isEmpty(et_min_time.getText().toString().trim())) {
            ToastUtils.shortToast(mContext, "请填写最短租期");
        } else if (TextUtils.isEmpty(et_max_time.getText().toString().trim())) {
            ToastUtils.shortToast(mContext, "请填写最长租期");
        } else if (TextUtils.isEmpty(et_rent_baseline.getText().toString().trim())) {
            ToastUtils.shortToast(mContext, "请填写限制租号次数");
        } else if (gameId.equals("17") && TextUtils.isEmpty(et_run_num.getText().toString().trim())) {
            ToastUtils.shortToast(mContext, "请填写限制挂机次数");
        } else if (editAccountBean.getTimelimit_id() == 0 && selectprice == null) {
            ToastUtils.shortToast(mContext, "限时货架价格未加载");
        } else {
            // Fields are sent as trimmed text; apart from rental, no numeric check is made.
            map.put("token", token);
            map.put("rentAPH", "" + et_rental.getText().toString().trim());
            map.put("depositAmount", "" + et_cash_pledge.getText().toString().trim());
            map.put("discount10H", "" + et_ten_hour.getText().toString().trim());
            map.put("discount1Night", "" + et_overnight.getText().toString().trim());
            map.put("discount24H", "" + et_overday.getText().toString().trim());
            map.put("discountWeek", "" + et_overweek.getText().toString().trim());
            map.put("minH", "" + et_min_time.getText().toString().trim());
            map.put("maxH", "" + et_max_time.getText().toString().trim());
            // Switch encodings differ: bespeak and insurance send 1/0, errComps and tsDealType
            // send 2/1, qualifying_allow sends 1/2.
            map.put("bespeakAllow", sw_order_time.isChecked() ? "1" : "0");
            map.put("rentTimeStart", "" + starttime);
            map.put("rentTimeEnd", "" + endtime);
            // Sent for every game, as an empty string when the run-count row is hidden.
            map.put("lolRunNum", "" + et_run_num.getText().toString().trim());
            map.put("rent_baseline", "" + et_rent_baseline.getText().toString().trim());
            map.put("errComps", sw_error_pei.isChecked() ? "2" : "1");
            map.put("insurance", sw_open_bao.isChecked() ? "1" : "0");
            map.put("tsDealType",sw_ts_deal_auth.isChecked()?"2":"1");
            if (editAccountBean.getTimelimit_id() == 0) {//没开启才传这个参数
                map.put("timelimit", sw_time_limit.isChecked() ? "1" : "0");
            }
            if ("11".equals(gameId)||"17".equals(gameId)||"74".equals(gameId)||"443".equals(gameId)){
                map.put("qualifying_allow",sw_alow_grid.isChecked() ? "1" : "2");
            }
            if (editAccountBean.getTimelimit_id() == 0) {
                map.put("timelimit_prc", "" + selectprice.id);
            }
            if (1==gameBean.getTs_deal_seller()
                    && 1==editAccountBean.getTsdsml()
                    && 1==editAccountBean.getTs_deal_auth()) {
                map.put("ts_deal_auth",sw_ts_deal_auth.isChecked()?"2":"1");
            }
            if (gameId.equals("23")){
                map.put("login_model",""+shfs);
                if (shfs.equals("1")){
                    map.put("login_mode_count",et_login_mode_count.getText().toString().trim());
                }
            }
            if (!gameId.equals("17")) {
                map.put("offline", "" + offline);
            }

            // With new files, the presenter uploads them under keys avatartemp0.png,
            // avatartemp1.png and so on, and onPicUploadSuccess later sends the edit; without them
            // the edit goes out directly with an empty new URL.
            if (imageList.size() > 0) {
                Map<String,String> mapImg = new HashMap<>();
                File[] files = new File[imageList.size()];
                String[] keys = new String[imageList.size()];
                for (int i = 0; i < imageList.size(); i++) {
                    files[i] = imageList.get(i);
                    keys[i] = "avatartemp" + i + ".png";
                }
                //上传图片
                presenter.doPicUploadRequest(mapImg, files, keys);
            } else {
                onPicUploadSuccess("");
            }
        }
    }

    public void getData(Intent intent) {
        // String concatenation turns a missing extra into the text "null", so every key is always
        // present in the map.
        map.put("hid", "" + intent.getStringExtra("actId"));
        map.put("gameId", "" + intent.getStringExtra("gameId"));
        map.put("zoneId", "" + intent.getStringExtra("zoneId"));
        map.put("serverId", "" + intent.getStringExtra("serverId"));
        map.put("serverName", "" + intent.getStringExtra("serverName"));
        map.put("title", "" + intent.getStringExtra("title"));
        map.put("gameAccount", "" + intent.getStringExtra("gameAccount"));
        map.put("gamePassword", "" + intent.getStringExtra("gamePassword"));
        // A multi_account value of 2 adds the second account and password pair.
        if (gameBean.getMulti_account() == 2) {
            map.put("zh1", "" + intent.getStringExtra("zh1"));
            map.put("mm1", "" + intent.getStringExtra("mm1"));
        }
        map.put("roleName", "" + intent.getStringExtra("roleName"));
        map.put("roleLvl", "" + intent.getStringExtra("roleLvl"));
        map.put("account_tag", "" + intent.getStringExtra("account_tag"));
        map.put("accountDesc", "" + intent.getStringExtra("accountDesc"));
        map.put("duanwei", "" + intent.getStringExtra("duanwei"));
        map.put("roleRank", "" + intent.getStringExtra("roleRank"));
        map.put("characterNum", "" + intent.getStringExtra("characterNum"));
        map.put("skinNum", "" + intent.getStringExtra("skinNum"));
        map.put("typephone", "" + intent.getStringExtra("typephone"));
        map.put("multi_account", "" + gameBean.getMulti_account());
        map.put("gameDataChoose", "" + intent.getStringExtra("gameDataChoose"));
        // Both lists come from the intent, replacing the empty imageList set at construction;
        // doRelease reads imageList's size, so this extra must be present.
        imageStrOl = (List<String>) intent.getSerializableExtra("imageStrOl");
        imageList = (List<File>) intent.getSerializableExtra("imageList");
    }

    /**
     * 传输数据的广播接收
     */
    private String ACTION_DATA = "传输数据";

    /**
     * Replaces gameId and editAccountBean and refills the map from the broadcast; the on-screen
     * controls keep the values initData set.
     */
    private BroadcastReceiver dataBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_DATA)) {
                gameId = intent.getStringExtra("gameId");
                editAccountBean = (EditAccountBean) intent.getExtras().get("EditAccountBean");
                getData(intent);
            }
        }
    };
    /**
     * 关闭的广播接收
     */
    private String ACTION_NAME = "关闭页面";
    /**
     * Closes this page when the close action arrives, including the one this page sends itself
     * after a successful edit.
     */
    private BroadcastReceiver finishBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_NAME)) {
                finish();//关闭页面
            }
        }
    };

    /**
     * Both receivers are registered together, so they are either both active or both absent.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME);
        //注册广播
        registerAppReceiver(finishBroadcastReceiver, myIntentFilter);
        IntentFilter dataIntentFilter = new IntentFilter();
        dataIntentFilter.addAction(ACTION_DATA);
        //注册广播
        registerAppReceiver(dataBroadcastReceiver, dataIntentFilter);
    }

    /**
     * From API 33 the receivers are registered as not exported, so only broadcasts from this app
     * reach them; older versions use plain registration.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException;
        // since both are registered together, catching the first failure covers both.
        try {
            unregisterReceiver(finishBroadcastReceiver);
            unregisterReceiver(dataBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            // Not registered when the price data never arrived.
        }
        super.onDestroy();
    }
}
