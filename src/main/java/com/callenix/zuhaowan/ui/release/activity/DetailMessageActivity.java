/*
 * Collects the pricing and rental rules for an account listing, merges them with the account
 * details handed over by the previous form, and submits everything through the presenter. initData
 * reads the token and two beans, shows or hides rows by game id and bean flags, requests the shelf
 * price options and copies the incoming intent extras into the shared map through getData. The
 * loadData callback fills the buy-type popup and registers two broadcast receivers. On confirm,
 * doRelease validates the inputs and adds them to the same map. It then either uploads images or
 * calls onPicUploadSuccess directly, which sends the add request; on success a close broadcast
 * goes out and the screen finishes.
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
import com.callenix.zuhaowan.bean.AddAccountBean;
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
 * 填写信息
 */
public class DetailMessageActivity extends BaseActivity implements DetailMessageView, View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    private LinearLayout ll_back,ll_order_time,ll_buy_type,ll_offline,ll_time_limit,ll_run_num,ll_alow_grid,ll_buy_type_down,ll_rent_baseline,
            ll_shfs,ll_login_mode_count,ll_ts_deal_auth;
    private EditText et_run_num,et_login_mode_count,et_ten_hour,et_overnight,et_overday,et_overweek,et_min_time,et_max_time,et_rent_baseline,
            et_cash_pledge,et_rental;
    private Switch sw_order_time,sw_error_pei,sw_open_bao,sw_time_limit,sw_alow_grid,sw_ts_deal_auth;
    private TextView tv_title,tv_basic,tv_start_time,tv_end_time,tv_error_pei,tv_open_bao,tv_time_limit,tv_buy_type,
            tv_buy_type_price,tv_confirm,tv_offline_plat,tv_offline_goon,tv_offline_finish,tv_login_zh,tv_login_shq,tv_protocol;
    private TimePickerDialog startDialogMonthDayHourMinute,endDialogMonthDayHourMinute;
    private DetailMessagePressenter presenter;
    private AddAccountBean accountBean;
    private GameBean gameBean;
    private KProgressHUD hud;
    /**
     * token comes from shared preferences; gameId is the game bean id as a string, compared
     * against literal ids throughout; typename is the last key picked in the buy-type popup; shfs
     * is the login mode ("1" or "2"), set only on the game "23" path.
     */
    private String token,gameId,typename,shfs;
    /**
     * Holds every request parameter: getData fills it first, doRelease adds the form values on
     * confirm, and onPicUploadSuccess adds the image fields just before sending. Nothing shown
     * clears it, so keys written by an earlier pass stay in it.
     */
    private Map<String, String> map=new HashMap<>();
    /**
     * Replaced by getData with the serializable "imageList" extra; its size decides in doRelease
     * whether an upload happens before the add request.
     */
    private List<File> imageList=new ArrayList<>();
    /**
     * lpw is the buy-type popup and stays null until loadData runs; lpw_stime and lpw_etime are
     * built in initData and share one hour adapter.
     */
    private ListPopupWindow lpw,lpw_stime,lpw_etime;
    private ArrayAdapter adapter;
    /**
     * Currently chosen shelf price option; loadData sets it to the first key's entry and each
     * popup pick replaces it, and its id is sent as timelimit_prc.
     */
    private TimeLimitShelfTypeBean selectprice;
    /**
     * timeLpw holds 25 hour labels whose list position equals the hour number, so a popup position
     * can be stored directly as the hour.
     */
    private List<String> buyTypeLists,timeLpw;
    private Map<String, Map<String, TimeLimitShelfTypeBean>> price;
    /**
     * starttime and endtime are hour indices into timeLpw, defaulting to 0 and 24 to match the
     * initial "00:00" and "24:00" labels; offline is 0, 2 or 1 depending on which of the platform,
     * goon or finish tabs is selected.
     */
    private int starttime=0,endtime=24,offline;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_release_message2);
    }

    @Override
    public void initViews() {
        // Each cast must match the widget type used for that id in the layout, otherwise the
        // screen fails with a ClassCastException on start.
        ll_back= (LinearLayout) findViewById(R.id.ll_back);
        tv_title= (TextView) findViewById(R.id.tv_title);
        tv_basic= (TextView) findViewById(R.id.tv_basic);
        et_rental= (EditText) findViewById(R.id.et_rental);
        et_cash_pledge=(EditText)findViewById(R.id.et_cash_pledge);
        et_ten_hour=(EditText)findViewById(R.id.et_ten_hour);
        et_overnight=(EditText)findViewById(R.id.et_overnight);
        et_overday=(EditText)findViewById(R.id.et_overday);
        et_overweek=(EditText)findViewById(R.id.et_overweek);
        et_min_time=(EditText)findViewById(R.id.et_min_time);
        et_max_time=(EditText)findViewById(R.id.et_max_time);
        sw_order_time= (Switch) findViewById(R.id.sw_order_time);
        ll_order_time= (LinearLayout) findViewById(R.id.ll_order_time);
        tv_start_time= (TextView) findViewById(R.id.tv_start_time);
        tv_end_time= (TextView) findViewById(R.id.tv_end_time);
        tv_error_pei= (TextView) findViewById(R.id.tv_error_pei);
        sw_error_pei= (Switch) findViewById(R.id.sw_error_pei);
        sw_open_bao= (Switch) findViewById(R.id.sw_open_bao);
        sw_time_limit=(Switch)findViewById(R.id.sw_time_limit);
        tv_open_bao= (TextView) findViewById(R.id.tv_open_bao);
        tv_time_limit= (TextView) findViewById(R.id.tv_time_limit);
        ll_buy_type= (LinearLayout) findViewById(R.id.ll_buy_type);
        ll_buy_type_down=(LinearLayout)findViewById(R.id.ll_buy_type_down);
        tv_buy_type= (TextView) findViewById(R.id.tv_buy_type);
        tv_buy_type_price= (TextView) findViewById(R.id.tv_buy_type_price);
        tv_confirm= (TextView) findViewById(R.id.tv_confirm);
        tv_protocol=(TextView)findViewById(R.id.tv_protocol);
        ll_alow_grid=(LinearLayout)findViewById(R.id.ll_alow_GRID);
        sw_alow_grid=(Switch)findViewById(R.id.sw_alow_GRID);
        ll_run_num=(LinearLayout)findViewById(R.id.ll_run_num);
        et_run_num=(EditText)findViewById(R.id.et_run_num);
        ll_rent_baseline=(LinearLayout)findViewById(R.id.ll_rent_baseline);
        et_rent_baseline=(EditText)findViewById(R.id.et_rent_baseline);
        ll_offline=(LinearLayout)findViewById(R.id.ll_offline);
        tv_offline_plat =(TextView)findViewById(R.id.tv_offline_plat);
        tv_offline_goon =(TextView) findViewById(R.id.tv_offline_goon);
        tv_offline_finish=(TextView)findViewById(R.id.tv_offline_finish);
        ll_time_limit=(LinearLayout)findViewById(R.id.ll_time_limit);
        ll_ts_deal_auth= (LinearLayout) findViewById(R.id.ll_ts_deal_auth);
        sw_ts_deal_auth= (Switch) findViewById(R.id.sw_ts_deal_auth);
        ll_shfs=(LinearLayout)findViewById(R.id.ll_shfs);
        tv_login_shq =(TextView)findViewById(R.id.tv_login_shq);
        tv_login_zh=(TextView)findViewById(R.id.tv_login_zh);
        ll_login_mode_count=(LinearLayout)findViewById(R.id.ll_login_mode_count);
        et_login_mode_count=(EditText)findViewById(R.id.et_login_mode_count);
    }

    @Override
    public void initData() {
        tv_title.setText("填写资料");

        presenter=new DetailMessagePressenter(this);
        // Falls back to "" when no token is stored; the same token is sent with the price request
        // and with the final submit.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // The intent must carry extras holding both beans, otherwise the first dereference below
        // throws.
        accountBean= (AddAccountBean) getIntent().getExtras().get("AddAccountBean");
        gameBean= (GameBean) getIntent().getExtras().get("gameBean");
        //角色安全认证
        if (gameBean.getTs_deal_seller()==1&&accountBean.getTsdsml()==1&&accountBean.getTsDealAuth()==1){
            // The row appears only when all three flags equal 1; doRelease sends ts_deal_auth
            // under exactly the same condition.
            ll_ts_deal_auth.setVisibility(View.VISIBLE);
        }
        // Hints are built from the account bean, e.g. a minimum of 5 gives "必填 最少5元"; doRelease
        // checks the entered rent against the same minimum.
        et_rental.setHint("必填 最少"+accountBean.getActLeaseMin()+"元");
        et_overnight.setHint("必填 包夜："+accountBean.getRentNightHours()+"小时");
        //判断限时货架显示
        if (accountBean.getTimelimitSwitch()==1){
            // Both rows follow the bean's switch here; afterwards ll_buy_type alone also follows
            // sw_time_limit through onCheckedChanged.
            ll_time_limit.setVisibility(View.VISIBLE);
            ll_buy_type.setVisibility(View.VISIBLE);
        }else {
            ll_time_limit.setVisibility(View.GONE);
            ll_buy_type.setVisibility(View.GONE);
        }
        tv_error_pei.setText(getString(R.string.errorComps,""+accountBean.getErrCompsNum()));
        // String concatenation turns the id into text so it can be compared with the literal ids
        // below and in doRelease.
        gameId=""+gameBean.getId();
        // These same four ids decide in doRelease whether qualifying_allow is sent.
        if (gameId.equals("17")||gameId.equals("11")||gameId.equals("74")||gameId.equals("443")){
            ll_alow_grid.setVisibility(View.VISIBLE);
        }
        // Game "17" swaps the offline choice for the run-count row; doRelease therefore requires
        // et_run_num and omits offline for this id.
        if (gameId.equals("17")){
            ll_run_num.setVisibility(View.VISIBLE);
            ll_offline.setVisibility(View.GONE);
        }
        // Default offline choice is the platform tab, value 0, matching the tv_offline_plat branch
        // in onClick.
        tv_offline_plat.setSelected(true);
        tv_offline_goon.setSelected(false);
        tv_offline_finish.setSelected(false);
        offline=0;
        Map<String, String> parm=new HashMap<>();
        parm.put("token",token);
        // Until the view's loadData callback receives the price options, lpw stays null and
        // tapping ll_buy_type_down does nothing.
        presenter.loadData(parm);
        // The first loop pads with a zero, giving "00:00" to "09:00", and the second gives "10:00"
        // to "24:00"; e.g. position 13 shows "13:00" and is stored as 13.
        timeLpw=new ArrayList<>();
        for (int i=0;i<10;i++){
            timeLpw.add("0"+i+":00");
        }
        for (int i=10;i<25;i++){
            timeLpw.add(i+":00");
        }
        lpw_stime=new ListPopupWindow(this);
        // One adapter serves both popups because they list the same hours.
        final ArrayAdapter timeAdapter=new ArrayAdapter(this,R.layout.item_lpw_textview,timeLpw);
        lpw_stime.setAdapter(timeAdapter);
        lpw_stime.setAnchorView(tv_start_time);
        lpw_stime.setModal(true);
        tv_start_time.setText("00:00");
        lpw_etime=new ListPopupWindow(this);
        lpw_etime.setAdapter(timeAdapter);
        lpw_etime.setAnchorView(tv_end_time);
        lpw_etime.setModal(true);
        tv_end_time.setText("24:00");
        lpw_stime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_start_time.setText(timeLpw.get(position));
                // The list position is used as the hour value sent as rentTimeStart; the end popup
                // below does the same for rentTimeEnd.
                starttime=position;
                lpw_stime.dismiss();
            }
        });
        lpw_etime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_end_time.setText(timeLpw.get(position));
                endtime=position;
                lpw_etime.dismiss();
            }
        });
        // Only game "23" offers a login mode; it starts on mode "1" with the count row visible,
        // matching the tv_login_shq branch in onClick.
        if (gameId.equals("23")){
            ll_shfs.setVisibility(View.VISIBLE);
            ll_login_mode_count.setVisibility(View.VISIBLE);
            tv_login_shq.setSelected(true);
            tv_login_zh.setSelected(false);
            shfs="1";
        }else {
            ll_shfs.setVisibility(View.GONE);
            ll_login_mode_count.setVisibility(View.GONE);
        }

        // Must run after gameBean is set, because getData reads its multi_account value.
        getData(getIntent());




    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        tv_basic.setOnClickListener(this);
        // Only sw_time_limit has behaviour in onCheckedChanged; the other switches are read with
        // isChecked when doRelease builds the map.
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
        // Each call creates a new HUD and replaces the reference, so hideProgress can only dismiss
        // the most recent one.
        hud=KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // Guards against hideProgress arriving before any showProgress call.
        if (hud!=null){
            if (hud.isShowing()) {
                hud.dismiss();
            }
        }
    }

    @Override
    public void loadData(final Map<String, TimeLimitShelfTypeBean> price) {
        // Receives the shelf price options keyed by display name and builds the buy-type popup
        // from them.
        buyTypeLists=new ArrayList<>();
        // Receivers are registered here rather than in initData, so they exist only after price
        // options arrive; receiversRegistered tells onDestroy whether to unregister.
        registerBoradcastReceiver();
        // Key order, and so the popup order and the default choice, follows the iteration order of
        // the map implementation passed in.
        for (Map.Entry<String, TimeLimitShelfTypeBean> entry : price.entrySet()){
            buyTypeLists.add(entry.getKey());
        }
        // The first key becomes the default choice; an empty map makes get(0) throw
        // IndexOutOfBoundsException.
        selectprice=price.get(buyTypeLists.get(0));
        // Initially the label shows the option's name field, while a later pick shows the map key
        // itself.
        tv_buy_type.setText(selectprice.name);
        tv_buy_type_price.setText("￥"+selectprice.price);
        lpw=new ListPopupWindow(this);
        adapter=new ArrayAdapter<>(this,R.layout.item_lpw_textview,buyTypeLists);
        lpw.setAdapter(adapter);
        lpw.setAnchorView(ll_buy_type_down);
        lpw.setModal(true);
        lpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typename=buyTypeLists.get(position);
                tv_buy_type.setText(typename);
                // Clears every paint flag on the label, including any set from the layout.
                tv_buy_type.setPaintFlags(0);
                // Looks up the captured price parameter, not the price field.
                selectprice=price.get(typename);
                tv_buy_type_price.setText("￥"+selectprice.price);
                lpw.dismiss();
            }
        });
    }

    @Override
    public void onPicUploadSuccess(String url) {
        // With no images the url is "", so imgUrls becomes just "|"; rent_allow is always "1".
        map.put("imgUrls", url+"|");
        map.put("rent_allow","1");
        // Sends the whole accumulated map: the previous form's fields from getData plus the values
        // added by doRelease.
        presenter.doAddAccountRequest(map);
    }

    @Override
    public void onAddAccountSuccess(String msg, String actId) {
        ToastUtils.shortToast(mContext,msg);
        // Opens the success screen with the new account id before this screen closes.
        Intent intent=new Intent(mContext,ReleaseSuccessActivity.class);
        intent.putExtra("actId",actId);
        startActivity(intent);
        Intent intent2 = new Intent(ACTION_NAME);
        // Every receiver registered for ACTION_NAME finishes on this broadcast, this activity's
        // own receiver included when registered.
        sendBroadcast(intent2);
        // The result code 0 carries the same intent that was broadcast.
        setResult(0,intent2);
        finish();
    }

    @Override
    public void onEditAccountSuccess(String msg) {

    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Load and request failures are only shown as a short toast; no state is reset.
        ToastUtils.shortToast(this,msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                // The activity is not finished, so it stays in the stack behind the form that is
                // brought to the front.
                Intent intent=new Intent(this,WriteMessageActivity.class);
                //设置intent为不重建，即回退的效果
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            case R.id.tv_protocol:
                Intent intent3 = new Intent();
                intent3.setClass(mContext, WebViewUrlActivity.class);
                intent3.putExtra("title", "用户协议");
                intent3.putExtra("url", Api.GET_PROTOCOL);
                startActivity(intent3);
                break;
            case R.id.tv_basic:
                Intent intent2=new Intent(this,WriteMessageActivity.class);
                //设置intent为不重建，即回退的效果
                intent2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent2);
                break;
            case R.id.tv_start_time:
                // Always non-null once initData has run; the check matters only for lpw, which
                // waits for loadData.
                if (lpw_stime!=null){
                    lpw_stime.show();
                }
                break;
            case R.id.tv_end_time:
                if (lpw_etime!=null){
                    lpw_etime.show();
                }
                break;
            case R.id.tv_open_bao:
                Intent intent4 = new Intent();
                intent4.setClass(mContext, WebViewUrlActivity.class);
                intent4.putExtra("title", "保障");
                intent4.putExtra("url", Api.POST_HELP_HELP8);
                startActivity(intent4);
                break;
            case R.id.tv_time_limit:
                Intent intent5 = new Intent();
                intent5.setClass(mContext, WebViewUrlActivity.class);
                intent5.putExtra("title", "限时货架");
                intent5.putExtra("url", Api.GET_LIMITTIMESHELF);
                startActivity(intent5);
                break;
            case R.id.ll_buy_type_down:
                if (lpw!=null){
                    lpw.show();
                }
                break;
            case R.id.tv_login_shq:
                // Mode "1" shows the count field, which doRelease then sends as login_mode_count;
                // mode "2" hides it and that key is skipped.
                tv_login_shq.setSelected(true);
                tv_login_zh.setSelected(false);
                shfs="1";
                ll_login_mode_count.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_login_zh:
                tv_login_zh.setSelected(true);
                tv_login_shq.setSelected(false);
                shfs="2";
                ll_login_mode_count.setVisibility(View.GONE);
                break;
            case R.id.tv_offline_plat:
                // Codes do not follow tab order: platform sends 0, finish sends 1 and goon sends
                // 2.
                tv_offline_plat.setSelected(true);
                tv_offline_goon.setSelected(false);
                tv_offline_finish.setSelected(false);
                offline=0;
                break;
            case R.id.tv_offline_goon:
                tv_offline_plat.setSelected(false);
                tv_offline_goon.setSelected(true);
                tv_offline_finish.setSelected(false);
                offline=2;
                break;
            case R.id.tv_offline_finish:
                tv_offline_plat.setSelected(false);
                tv_offline_goon.setSelected(false);
                tv_offline_finish.setSelected(true);
                offline=1;
                break;
            case R.id.tv_confirm:
                doRelease();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes this screen; it brings the earlier
        // form forward instead.
        Intent intent=new Intent(this,WriteMessageActivity.class);
        //设置intent为不重建，即回退的效果
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the time-limit switch is handled; hiding the buy-type row does not stop
        // timelimit_prc from being sent.
        switch (buttonView.getId()){
            case R.id.sw_time_limit:
                if (isChecked){
                    ll_buy_type.setVisibility(View.VISIBLE);
                }else {
                    ll_buy_type.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void doRelease(){
        // An empty rent stays 0 and so fails the minimum check; e.g. with a minimum of 2, "abc"
        // shows the toast through the catch and returns, "1.5" fails the comparison below, and "3"
        // passes on to the remaining checks.
        double rental=0;
        if(!TextUtils.isEmpty(et_rental.getText().toString().trim())){
            try {
                rental=Double.valueOf(et_rental.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.shortToast(mContext,"租金不得小于"+(accountBean.getActLeaseMin())+"元");
                return;
            }
        }
        // Checks run in order and the first failing one shows its toast; nothing is added to the
        // map or sent unless every check passes.
        if (rental<accountBean.getActLeaseMin()){
            ToastUtils.shortToast(mContext,"租金不得小于"+(accountBean.getActLeaseMin())+"元");
        }else if (TextUtils.isEmpty(et_cash_pledge.getText().toString().trim())){
            ToastUtils.shortToast(mContext,"请填写押金");
        }else if (TextUtils.isEmpty(et_ten_hour.getText().toString().trim())){
            ToastUtils.shortToast(mContext,"请填写10小时优惠");
        }else if (TextUtils.isEmpty(et_overnight.getText().toString().trim())){
            ToastUtils.shortToast(mContext,"请填写包夜优惠");
        }else if (TextUtils.isEmpty(et_overday.getText().toString().trim())){
            ToastUtils.shortToast(mContext,"请填写包天优惠");
        }else if (TextUtils.isEmpty(et_overweek.getText().toString().trim())){
            ToastUtils.shortToast(mContext,"请填写周租优惠");
        }else if (TextUtils.isEmpty(et_min_time.getText().toString().trim())){
            ToastUtils.shortToast(mContext,"请填写最短租期");
        }else if (TextUtils.isEmpty(et_max_time.getText().toString().trim())){
            ToastUtils.shortToast(mContext,"请填写最长租期");
        }else if (TextUtils.isEmpty(et_rent_baseline.getText().toString().trim())){
            ToastUtils.shortToast(mContext,"请填写限制租号次数");
        }else if (gameId.equals("17")&&TextUtils.isEmpty(et_run_num.getText().toString().trim())){
            // The run count is required only for game "17", the only id that shows that row.
            ToastUtils.shortToast(mContext,"请填写限制挂机次数");
        }else {
            // Every text value is the trimmed field content; the "" prefix does not change a
            // String.
            map.put("token",token);
            //base
            map.put("rentAPH",""+et_rental.getText().toString().trim());
            map.put("depositAmount",""+et_cash_pledge.getText().toString().trim());
            map.put("discount10H",""+et_ten_hour.getText().toString().trim());//十小时
            map.put("discount1Night",""+et_overnight.getText().toString().trim());//包夜
            map.put("discount24H",""+et_overday.getText().toString().trim());//包天
            map.put("discountWeek",""+et_overweek.getText().toString().trim());//包周
            map.put("minH",""+et_min_time.getText().toString().trim());//最短租期
            map.put("maxH",""+et_max_time.getText().toString().trim());//最长租期
            // Switches use different encodings: bespeakAllow and insurance send 1 or 0, errComps
            // sends 2 or 1.
            map.put("bespeakAllow",sw_order_time.isChecked()?"1":"0");//是否允许租时
            map.put("rentTimeStart",""+starttime);//租时开始时间
            map.put("rentTimeEnd",""+endtime);//租时结束时间
            // Sent for every game, as an empty string when the run-count row is hidden.
            map.put("lolRunNum",""+et_run_num.getText().toString().trim());//限制挂机次数
            map.put("rent_baseline",""+et_rent_baseline.getText().toString().trim());//限制租号次数
            map.put("errComps",sw_error_pei.isChecked()?"2":"1");//允许错拍
            map.put("insurance",sw_open_bao.isChecked()?"1":"0");//是否保障
            //基础属性
            map.put("tsDealType",sw_ts_deal_auth.isChecked()?"2":"1");//角色安全认证
            // Sent whether or not the buy-type row is visible.
            map.put("timelimit",sw_time_limit.isChecked()?"1":"0");//加入限时货架
            if ("11".equals(gameId) || "17".equals(gameId) || "74".equals(gameId) || "443".equals(gameId)) {
                // Uses 1 for on and 2 for off, unlike the 1 and 0 of the neighbouring switches.
                map.put("qualifying_allow", sw_alow_grid.isChecked()?"1":"2");
            }
            // Requires loadData to have set selectprice; before that this dereference throws.
            map.put("timelimit_prc",""+selectprice.id);//货架选择
            if (gameBean.getTs_deal_seller() == 1 && accountBean.getTsdsml() == 1&&accountBean.getTsDealAuth() == 1){
                // Same switch as tsDealType, sent under a second key only when the three-flag
                // condition from initData holds.
                map.put("ts_deal_auth",sw_ts_deal_auth.isChecked()?"2":"1");
            }
            if (!gameId.equals("17")){
                // Game "17" hides the offline choice, so the key is left out there.
                map.put("offline",""+offline);//游戏下机方式
            }
            if (gameId.equals("23")){
                map.put("login_model",""+shfs);//上号方式
                // The count is sent only for mode "1"; mode "2" sends login_model alone.
                if (shfs.equals("1")){
                    map.put("login_mode_count",et_login_mode_count.getText().toString().trim());
                }
            }
            // Each file gets the key "avatartemp" plus its index plus ".png", e.g. two files give
            // avatartemp0.png and avatartemp1.png; the extra parameter map goes out empty.
            if (imageList.size()>0){
                Map<String, String> mapImg=new HashMap<>();
                File[] files=new File[imageList.size()];
                String[] keys = new String[imageList.size()];
                for (int i=0;i<imageList.size();i++){
                    files[i]=imageList.get(i);
                    keys[i]="avatartemp"+i+".png";
                }
                presenter.doPicUploadRequest(mapImg,files,keys);
            }else{
                // The no-image path goes straight to the final request with an empty url.
                onPicUploadSuccess("");
            }
        }
    }

    public void getData(Intent intent){
        // Concatenation turns a missing extra into the text "null" rather than an empty value.
        map.put("gameId", ""+intent.getStringExtra("gameId"));
        map.put("zoneId", ""+intent.getStringExtra("zoneId"));
        map.put("serverId", ""+intent.getStringExtra("serverId"));
        map.put("serverName", ""+intent.getStringExtra("serverName"));
        map.put("title", ""+intent.getStringExtra("title"));
        map.put("gameAccount", ""+intent.getStringExtra("gameAccount"));
        map.put("gamePassword", ""+intent.getStringExtra("gamePassword"));
        // The second account and password are copied only when the game's multi_account value is
        // 2.
        if (gameBean.getMulti_account()==2){
            map.put("zh1",""+intent.getStringExtra("zh1"));
            map.put("mm1",""+intent.getStringExtra("mm1"));
        }
        map.put("roleName", ""+intent.getStringExtra("roleName"));
        map.put("roleLvl", ""+intent.getStringExtra("roleLvl"));
        map.put("account_tag", ""+intent.getStringExtra("account_tag"));
        map.put("accountDesc", ""+intent.getStringExtra("accountDesc"));
        map.put("duanwei", ""+intent.getStringExtra("duanwei"));
        map.put("roleRank", ""+intent.getStringExtra("roleRank"));
        map.put("characterNum", ""+intent.getStringExtra("characterNum"));
        map.put("skinNum", ""+intent.getStringExtra("skinNum"));
        map.put("typephone", ""+intent.getStringExtra("typephone"));
        // Comes from the game bean, not from the intent like the fields around it.
        map.put("multi_account",""+gameBean.getMulti_account());
        map.put("gameDataChoose", ""+intent.getStringExtra("gameDataChoose"));
        // Replaces the list with whatever the intent carries, which doRelease then uploads.
        imageList=(List<File>) intent.getSerializableExtra("imageList");
    }

    /**
     * One action string is used both to send and to catch the close broadcast.
     */
    private String ACTION_NAME="关闭页面";

    /**
     * Set only by registerBoradcastReceiver; onDestroy reads it so that unregistering happens only
     * after a registration.
     */
    private boolean receiversRegistered=false;

    public void registerBoradcastReceiver(){
        //注册广播
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME);
        //注册广播
        registerAppReceiver(finishBroadcastReceiver, myIntentFilter);

        IntentFilter dataIntentFilter = new IntentFilter();
        dataIntentFilter.addAction(ACTION_DATA);
        //注册广播
        registerAppReceiver(dataBroadcastReceiver, dataIntentFilter);
        // Calling this twice registers the same receivers again while the flag stays a single
        // true.
        receiversRegistered=true;

    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter){
        // From API 33 a runtime receiver must state whether it is exported; RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts from this app, while older versions use the two-argument
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Closes this screen when another screen, or this one on a successful submit, sends
     * ACTION_NAME.
     */
    private BroadcastReceiver finishBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            // The receiver is registered only for this action, so the check always matches for
            // broadcasts it gets.
            if(action.equals(ACTION_NAME)){
                finish();
            }
        }
    };

    private String ACTION_DATA="传输数据";

    /**
     * Lets another screen push updated account details into this one while it stays open.
     */
    private BroadcastReceiver dataBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if(action.equals(ACTION_DATA)){
                // Only gameId, accountBean and the map are refreshed; gameBean, the visible rows
                // and the hints set in initData keep their old state.
                gameId= intent.getStringExtra("gameId");
                // The broadcast must carry extras holding an AddAccountBean.
                accountBean = (AddAccountBean) intent.getExtras().get("AddAccountBean");
                // Map keys are overwritten with the new values; keys that the new intent does not
                // set keep their earlier values.
                getData(intent);
            }
        }
    };

    @Override
    public void onDestroy() {
        //注销广播
        if (receiversRegistered){
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // hence the flag check.
            unregisterReceiver(finishBroadcastReceiver);
            unregisterReceiver(dataBroadcastReceiver);
            receiversRegistered=false;
        }
        super.onDestroy();
    }
}
