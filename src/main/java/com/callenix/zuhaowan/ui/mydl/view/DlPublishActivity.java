/*
 * Collects the account details for an order whose price, ranks and options arrive as Intent
 * extras, then submits it. initData copies the extras into fields. initViews binds the views and
 * uses those fields for visibility and price text, so it needs initData to run first. loadData
 * asks the presenter for the zone list, which comes back through loadZone. Confirming a zone in
 * selectZone clears the server choice and requests that zone's servers, which come back through
 * loadService for selectService. The publish button checks login, pay password and the inputs,
 * then passes a parameter map to a password dialog, and loadPublish closes that dialog and this
 * screen on success.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.GameQEntry;
import com.callenix.zuhaowan.bean.GameServiceEntry;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.mydl.contract.PublishContract;
import com.callenix.zuhaowan.ui.mydl.presenter.PublishPresenter;
import com.callenix.zuhaowan.utils.CollectionUtil;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.NumberPickerView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.shehuan.nicedialog.NiceDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc 挂单发布订单
 **/
public class DlPublishActivity extends VMVPActivity<PublishPresenter> implements View.OnClickListener, PublishContract.PublishView {
    ImageView publishGameimg;
    TextView publishCurrentdw;
    TextView publishGsmename;
    TextView publishEnddw;
    TextView publishPrice;
    TextView publishTime;
    TextDrawable publishZone;//大区
    TextDrawable publishService;//服务器
    EditText publishGamejsm;//角色名
    EditText publishGameaccount;//游戏账号
    private LinearLayout publishPwdlin;
    EditText publishGamepwd;//游戏密码
    /**
     * Row for the verification phone, shown for game id 443 or when type is 2.
     */
    LinearLayout publishWzphonelin;
    EditText publishGamephone;
    TextDrawable publishDiscount;//优惠
    /**
     * Shown only for game id 443, as set in loadData.
     */
    LinearLayout puiblishWztwopwdlin;//wzry二级密码
    TextView publishWhatseting;//什么是二级密码
    private LinearLayout dlpublishBottomlin;//下部分数据
    TextView publishPriceok;
    Button publishBtnok;
    private String gamename;

    private String price;
    private String time;
    private String gameid;
    private int gametype = 0;//游戏类型
    private List<GameQEntry> listZone;
    private List<GameServiceEntry> listService;
    /**
     * Empty until a zone is confirmed in selectZone; the server button and publish both stop while
     * it is empty.
     */
    private String zonwId = "";//大区id
    /**
     * Reset to empty whenever a new zone is confirmed, so a server from the previous zone cannot
     * be submitted.
     */
    private String serviceId = "";//服务器Id
    private SharedPreferences spf;
    private String token;
    /**
     * Overwritten in initData from the "type" extra, which defaults to 0 when absent; with 0,
     * initViews switches neither the password row nor the phone row, and publish sends no
     * password.
     */
    private int type = 1;//类型 1账号密码 2手机号
    private int startGrading = 0;//用户当前段位
    private int endGrading = 0;//用户目标段位
    private int countnum = 0;//游戏次数
    /**
     * exporder, appoint and live come from extras and are sent unchanged with the publish request.
     */
    private int exporder = 0;
    private int appoint = 0;
    private int live = 0;
    private String expType = "";//优惠方式
    /**
     * Holds whichever picker dialog, zone or server, was opened last; each picker's OK handler
     * dismisses it through this field.
     */
    private Dialog zoneDialog;
    private int gtype = 1;
    private String startgrad;//段位当前
    private String endgrad;//段位目标
    /**
     * Shown instead of price as the amount to pay when expType is not empty.
     */
    private String userPayMoney;//优惠最终金额

    private String gameimgurl = "";
    /**
     * Decides which of endGrading or countnum is read in initViews and sent on publish; any other
     * value sends neither.
     */
    private int iscount = 0;   //0为按段位，1为按次数
    /**
     * Kept so loadPublish can dismiss the password dialog once the order is accepted.
     */
    private NiceDialog dialog;

    @Override
    public void initData() {
        setTitle("订单");
        listZone = new ArrayList<>();
        listService = new ArrayList<>();
        price = getIntent().getStringExtra("price");
        time = getIntent().getStringExtra("time");
        gameid = getIntent().getStringExtra("gameid");
        gametype = getIntent().getIntExtra("gametype", 0);
        gamename = getIntent().getStringExtra("gamename");
        type = getIntent().getIntExtra("type", 0);

        iscount = getIntent().getIntExtra("iscount", 0);
        startGrading = getIntent().getIntExtra("starting", 0);//初始段位
        gtype = getIntent().getIntExtra("gtype", 1);
        startGrading = getIntent().getIntExtra("starting", 0);
        startgrad = getIntent().getStringExtra("startgrad");//段位当前
        endgrad = getIntent().getStringExtra("endgrad");
        exporder = getIntent().getIntExtra("exporder", 0);
        appoint = getIntent().getIntExtra("appoint", 0);
        live = getIntent().getIntExtra("live", 0);
        expType = getIntent().getStringExtra("expType");
        userPayMoney = getIntent().getStringExtra("userPayMoney");
        gameimgurl = getIntent().getStringExtra("imgurl");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        publishGameimg = findViewById(R.id.publish_gameimg);
        publishCurrentdw = findViewById(R.id.publish_currentdw);
        publishGsmename = findViewById(R.id.publish_gsmename);
        publishEnddw = findViewById(R.id.publish_enddw);
        publishPrice = findViewById(R.id.publish_price);
        publishTime = findViewById(R.id.publish_time);
        publishZone = findViewById(R.id.publish_zone);
        publishService = findViewById(R.id.publish_service);
        publishGamejsm = findViewById(R.id.publish_gamejsm);
        publishGameaccount = findViewById(R.id.publish_gameaccount);
        publishPwdlin = findViewById(R.id.publish_pwdlin);
        publishGamepwd = findViewById(R.id.publish_gamepwd);
        publishWzphonelin = findViewById(R.id.publish_wzphonelin);
        publishGamephone = findViewById(R.id.publish_gamephone);
        publishDiscount = findViewById(R.id.publish_discount);
        puiblishWztwopwdlin = findViewById(R.id.puiblish_wztwopwdlin);
        publishWhatseting = findViewById(R.id.publish_whatseting);
        dlpublishBottomlin = findViewById(R.id.dlpublish_bottomlin);
        publishPriceok = findViewById(R.id.publish_priceok);
        publishBtnok = findViewById(R.id.publish_btnok);


        publishZone.setOnClickListener(this);
        publishService.setOnClickListener(this);
        publishWhatseting.setOnClickListener(this);
        publishBtnok.setOnClickListener(this);

        // Game id 443 always shows the phone row; the type check below can also show it for other
        // games, but it only ever hides the password row, never the phone row.
        if ("443".equals(gameid)) {
            publishWzphonelin.setVisibility(View.VISIBLE);
        } else {
            publishWzphonelin.setVisibility(View.GONE);
        }
        if (type == 1) {
            publishPwdlin.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            publishPwdlin.setVisibility(View.GONE);
            publishWzphonelin.setVisibility(View.VISIBLE);
        }
        // The target rank and the match count are read here rather than in initData; only the one
        // that matches iscount is filled, and the other stays 0.
        if (iscount == 0) {
            endGrading = getIntent().getIntExtra("ending", 0);
        } else if (iscount == 1) {
            countnum = getIntent().getIntExtra("count", 0);
        }


        publishPrice.setText(price + "元");
        publishTime.setText("时限: " + time + "小时");
        publishCurrentdw.setText(startgrad);
        publishEnddw.setText(endgrad);
        // With no discount text, the payable amount equals the list price, e.g. price "30" shows
        // "30元" in both places; otherwise the discounted userPayMoney is shown.
        if (TextUtils.isEmpty(expType)) {
            publishDiscount.setText("暂无优惠");
            publishPriceok.setText(price + "元");
        } else {
            publishDiscount.setText(expType);
            publishPriceok.setText(userPayMoney + "元");
        }
    }


    @Override
    public void loadData() {
        publishGsmename.setText(gamename);
        // Both branches load the same image and request the zone list for gameid; they differ only
        // in whether the second-password hint row is shown.
        if ("443".equals(gameid)) {//王者荣耀
            puiblishWztwopwdlin.setVisibility(View.VISIBLE);
            DFImage.getInstance().display(publishGameimg, gameimgurl, R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
            HashMap<String, Object> map = new HashMap<>();
            map.put("game_id", gameid);
            // The reply arrives later through loadZone; until then the zone picker has no entries.
            getPresenter().doGameZone(map, Api.GET_GAMEQUFU);
        } else {
            puiblishWztwopwdlin.setVisibility(View.GONE);
            DFImage.getInstance().display(publishGameimg, gameimgurl, R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
            HashMap<String, Object> map = new HashMap<>();
            map.put("game_id", gameid);
            getPresenter().doGameZone(map, Api.GET_GAMEQUFU);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a login finished on another screen is picked up before the
        // next publish.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_zone://大区
                selectZone();
                break;
            case R.id.publish_service://服务器
                // Servers depend on the chosen zone, so the server picker is not opened until a
                // zone is confirmed.
                if (TextUtils.isEmpty(zonwId)) {
                    showToastMsg("请选择大区");
                    return;
                }
                selectService();
                break;
            case R.id.publish_whatseting://如何设置二级密码
                Intent intent = new Intent(DlPublishActivity.this, WebViewUrlActivity.class);
                intent.putExtra("url", Api.DAIL_WZTWOPWD);
                intent.putExtra("title", "如何设置二级密码");
                startActivity(intent);
                break;
            case R.id.publish_btnok://发布订单
                // Ignores the tap when ViewClickUtils reports a fast repeat, so rapid taps do not
                // open the password dialog twice.
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The login flag is checked before the pay-password flag.
                if (!(boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)) {
                    showToastMsg("请先登录！");
                    OuatchConfig.getInstance().selectOuatch(this);
                    return;
                }
                if (!(boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhaspasswordpay", false)) {
                    showToastMsg("您未设置支付密码，请先设置支付密码");
                    return;
                }
                // Stays empty for other games, so the phone check below only runs for game id 443.
                String gamephone = "";
                if ("443".equals(gameid)) {//wzry
                    gamephone = publishGamephone.getText().toString().trim();
                }
                String gameaccount = publishGameaccount.getText().toString().trim();
                String pwd = publishGamepwd.getText().toString().trim();
                String gamejsm = publishGamejsm.getText().toString().trim();
                HashMap<String, Object> map = new HashMap<>();
                // The checks run in this order and stop at the first failure with one message; the
                // password is required only when type is 1.
                if (TextUtils.isEmpty(zonwId)) {
                    showToastMsg("请选择大区");
                } else if (TextUtils.isEmpty(serviceId)) {
                    showToastMsg("请选择服务器");
                } else if (TextUtils.isEmpty(gamejsm)) {
                    showToastMsg("游戏角色名");
                } else if (TextUtils.isEmpty(gameaccount)) {
                    showToastMsg("请填写游戏账号");
                } else if (TextUtils.isEmpty(pwd) && (type == 1)) {
                    showToastMsg("请填写游戏密码");
                } else {
                    if ("443".equals(gameid)) {
                        // Whole-string match of 11 digits: a 1, then 3 to 9, then nine more. For
                        // example, 13812345678 passes, 12812345678 fails on its second digit, and
                        // a 10-digit number fails on length.
                        Pattern phonepattern = Pattern.compile("[1][3-9]\\d{9}");
                        Matcher matcher = phonepattern.matcher(gamephone);
                        if (TextUtils.isEmpty(gamephone)) {
                            showToastMsg("请输入王者验证手机号");
                            return;
                        }
                        if (!matcher.matches()) {
                            showToastMsg("请输入正确的王者验证手机号");
                            return;
                        }
                        map.put("wzryphone", gamephone);
                    }
                    // The token is the value read in the last onResume.
                    map.put("token", token);
                    map.put("gameid", gameid);
                    map.put("type", type);
                    map.put("gtype", gtype);
                    map.put("startGrading", startGrading);
                    if (iscount == 0) { //按段位
                        map.put("endGrading", endGrading);
                    } else if (iscount == 1) {  //按场次
                        map.put("count", countnum);
                    }
                    map.put("serverid", serviceId);
                    map.put("zoneid", zonwId);
                    map.put("gameaccount", gameaccount);
                    if (type == 1) {//账号密码
                        map.put("gamepassword", pwd);
                    } else if ((type == 2) && (!"443".equals(gameid))) {//手机验证码
                        map.put("wzryphone", publishGamephone.getText().toString().trim());
                    }
                    map.put("gamejsm", gamejsm);
                    map.put("app", 1);  //1-android
                    map.put("exporder", exporder);
                    map.put("appoint", appoint);
                    map.put("live", live);
                    // Nothing is sent from here; the map, the presenter and Api.POST_DLPUBLISH go
                    // to the password dialog, and success comes back through loadPublish.
                    dialog = (NiceDialog) DialogUtils.showPwdPublishDialog("发布订单", getSupportFragmentManager(), getPresenter(), map, Api.POST_DLPUBLISH, this);
                }

                break;
        }
    }

    @Override
    public PublishPresenter createPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    public void loadZone(List<GameQEntry> data) {
        if (data != null) {
            listZone.addAll(data);
        }
    }

    @Override
    public void loadService(List<GameServiceEntry> data) {
        // Each response replaces the list, so it holds only the latest response's servers.
        if (data != null) {
            listService.clear();
            listService.addAll(data);
        }
    }

    @Override
    public void loadPublish(String data) {
        if(dialog != null) {
            dialog.dismiss();
        }
        showToastMsg("发单成功");
        if(AnchorOrderActivity.instances != null) {
            AnchorOrderActivity.instances.finish();
        }
        finish();
    }

    @Override
    public void showProcess() {
        showLoading();
    }

    @Override
    public void cacleProcess() {
        hideLoading();
    }

    @Override
    public void loadFail(String error) {
        showToastMsg(error);
    }

    @Override
    public int getContentViewId() {
        int id = R.layout.activity_dlpublish;
        return id;
    }

    /**
     * Builds a new bottom sheet each time, with a wheel picker over the current listZone names;
     * the picker value is used as an index into listZone, so this relies on convertQToArray
     * keeping the list order.
     */
    private void selectZone() {
        zoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View v = null;
        v = LayoutInflater.from(DlPublishActivity.this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView picker = (NumberPickerView) v.findViewById(R.id.picker_choose);
        TextView tv_ok = v.findViewById(R.id.tv_sure);
        TextView titlename = v.findViewById(R.id.tv_titlename);
        titlename.setText("选择大区");
        picker.refreshByNewDisplayedValues(CollectionUtil.convertQToArray(listZone));
        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> {
            String[] str = picker1.getDisplayedValues();
        });

        tv_ok.setOnClickListener(v12 -> {
            // With no zones loaded, the OK tap does nothing and the dialog stays open.
            if (listZone.isEmpty()) {
                return;
            }
            zonwId = listZone.get(picker.getValue()).getValue();
            publishZone.setText(listZone.get(picker.getValue()).getName());
            // A new zone invalidates the previous server choice and resets its label.
            serviceId = "";
            publishService.setText("服务器");
            zoneDialog.dismiss();

            HashMap<String, Object> map = new HashMap<>();
            map.put("zone_id", zonwId);
            // Clearing now keeps the previous zone's servers out of the server picker until this
            // zone's response arrives (loadService replaces the list), or for good if it fails.
            listService.clear();
            getPresenter().doGameService(map, Api.GET_GAMESERVICE);
        });
        zoneDialog.setContentView(v);
        Window dialogWindow = zoneDialog.getWindow();
        // Anchors the dialog 20 pixels above the bottom edge and stretches it to the display
        // width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display d = getWindowManager().getDefaultDisplay();
        lp.y = 20; // 新位置Y坐标
        lp.width = (int) d.getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
        zoneDialog.show();
    }

    /**
     * Same sheet as selectZone but over listService; it only opens after a zone is chosen, yet the
     * list may still be empty if the server reply has not arrived.
     */
    private void selectService() {
        zoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View v = null;
        v = LayoutInflater.from(DlPublishActivity.this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView picker = (NumberPickerView) v.findViewById(R.id.picker_choose);
        TextView tv_ok = v.findViewById(R.id.tv_sure);
        TextView titlename = v.findViewById(R.id.tv_titlename);
        titlename.setText("选择服务器");
        picker.refreshByNewDisplayedValues(CollectionUtil.convertServiceToArray(listService));
        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> {
            String[] str = picker1.getDisplayedValues();
        });

        tv_ok.setOnClickListener(v12 -> {
            // If the list is empty or shorter than the picker value, get throws; the catch only
            // prints the error, and the dialog stays open with serviceId unchanged.
            try {
                serviceId = listService.get(picker.getValue()).getValue();
                publishService.setText(listService.get(picker.getValue()).getName());
                zoneDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        zoneDialog.setContentView(v);
        Window dialogWindow = zoneDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display d = getWindowManager().getDefaultDisplay();
        lp.y = 20; // 新位置Y坐标
        lp.width = (int) d.getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
        zoneDialog.show();
    }
}
