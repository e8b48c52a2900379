/*
 * Shows a payment QR code for Alipay or WeChat, polls the server until the payment is confirmed or
 * a timeout ends the screen, and lets the user save the QR image to external storage. initData
 * reads the intent extras and the stored token. initViews relies on the paytype that initData
 * sets; if initData has not run, paytype is 0 and the WeChat branch is taken. loadData sends one
 * status check through the presenter, and getCheckData either finishes the screen on success or
 * schedules another loadData through handlertime two seconds later. timeoutHandler holds the only
 * exit when no success ever arrives, and it is cleared on success and in onDestroy.
 */
package com.callenix.zuhaowan.ui.money.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CheckStatusBean;
import com.callenix.zuhaowan.bean.NewWxPayBean;
import com.callenix.zuhaowan.bean.ReChargeMoneyBean;
import com.callenix.zuhaowan.bean.RechargeCheckBean;
import com.callenix.zuhaowan.bean.RechargeLaKaBean;
import com.callenix.zuhaowan.bean.RechargeResultBean;
import com.callenix.zuhaowan.ui.money.contract.RechargeContract;
import com.callenix.zuhaowan.ui.money.presenter.RechargePresenter;
import com.callenix.zuhaowan.utils.BitmapUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class WxPayQrcodeActivity extends BaseMvpActivity<RechargePresenter> implements View.OnClickListener, RechargeContract.View {
    /**
     * Tags the storage permission request so that onRequestPermissionsResult reacts only to the
     * request made from onClick.
     */
    public static final int REQUEST_CODE = 100;
    private ImageView mQrcodeImg;
    private Button mOkjtBtn;

    /**
     * Read from the "paytype" extra with a default of 0, so a missing extra takes the WeChat path.
     */
    private int paytype;//2:支付宝  其他:微信
    /**
     * Set once in initViews from paytype ("1001" for paytype 2, otherwise "2001") and sent
     * unchanged with every status check under this exact key spelling.
     */
    private String rechage_model;
    private String trade_no;
    /**
     * Image source from the "code" extra, passed to DFImage to draw the QR code, so the saved
     * picture is whatever that view shows.
     */
    private String code;
    private String token;
    private TextView tv_title1;

    private TextView tv_title2;
    private TextView tv_title3;
    private TextView tv_select;

    private String TIMINGCALL = "timing_call";

    /**
     * Carries only the 183-second timeout runnable, so removeCallbacksAndMessages(null) on it
     * cancels the timeout without touching the polling handler.
     */
    private final Handler timeoutHandler = new Handler();

    @Override
    public int getContentViewId() {
        return R.layout.activity_wx_pay_qrcode;
    }

    @Override
    public void initData() {
        paytype = getIntent().getIntExtra("paytype", 0);
        trade_no = getIntent().getStringExtra("trade_no");
        code = getIntent().getStringExtra("code");
        // Reads the login token as a String from the "spnameuser" preferences under
        // "spnameusertoken"; it is sent with every status check.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (paytype == 2) {//支付宝
            setTitle("支付宝安全支付");
            rechage_model = "1001";
        } else {//微信
            setTitle("微信安全支付");
            rechage_model = "2001";
        }
        mQrcodeImg = (ImageView) findViewById(R.id.img_qrcode);
        mOkjtBtn = (Button) findViewById(R.id.btn_okjt);
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        tv_title2 = (TextView) findViewById(R.id.tv_title2);
        tv_title3 = (TextView) findViewById(R.id.tv_title3);
        tv_select = (TextView) findViewById(R.id.tv_select);
        // Only the Alipay case rewrites the instruction texts; for WeChat, tv_title1 and tv_select
        // keep the text from the layout.
        if (paytype == 2) {//支付宝
            tv_title1.setText("打开支付宝，点击右上角+扫一扫");
            tv_select.setText("打开支付宝从相册中选择并支付");
        }
        DFImage.getInstance().display(mQrcodeImg, code);
        mOkjtBtn.setOnClickListener(this);

        //183秒内没有支付结果，则提示用户到资金管理中查看并关闭页面
        timeoutHandler.postDelayed(() -> {
            showToastMsg("未获取到支付结果，请到资金管理中查看");
            finish();
        }, 183000);
    }

    @Override
    public void loadData() {
        // The parameters are rebuilt on each call, so every poll sends the same token, trade_no
        // and rechage_model; an exception here is only printed, and this method schedules no retry
        // itself.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("trade_no", trade_no);
            params.put("rechage_model", rechage_model);
            getPresenter().doCheckPayType(Api.POST_PAY_CHECKALARM, params);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        // The save runs at once only if write permission is already held; otherwise it runs later
        // from onRequestPermissionsResult once the permission is granted.
        if (v.getId() == R.id.btn_okjt) {
            if (ContextCompat.checkSelfPermission(WxPayQrcodeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(WxPayQrcodeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
            } else {
                preserveImg();
            }
        }
    }

    @Override
    public void onDestroy() {
        timeoutHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // An empty grantResults array counts as a denial, the same as an explicit refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                preserveImg();
            } else {
                showToastMsg("权限不足，无法保存图片，请使用系统截图");
            }
        }
    }

    @Override
    public void showLoadFailMsg(String message) {
        // Every load failure shows the same timeout toast whatever the message, and nothing here
        // schedules another poll.
        showToastMsg("支付超时，请重试");
    }

    /**
     * Saves the QR view as "wz_<current millis>.png" in the external storage root, so each tap
     * writes a new file. It first tries getBitmapByView, falls back to loadBitmapFromView if that
     * returns null, and shows the same failure toast if no bitmap is obtained or saving throws.
     */
    private void preserveImg() {
        String pic_name = "wz_" + System.currentTimeMillis() + ".png";
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + pic_name;
        //拿到bitmap
        Bitmap bitmap = BitmapUtils.getBitmapByView(mQrcodeImg);
        if (bitmap == null) {
            bitmap = BitmapUtils.loadBitmapFromView(mQrcodeImg);
        }
        if (bitmap != null) {
            try {
                //执行保存操作
                BitmapUtil.saveBitmapRefresh(savePath, pic_name, bitmap, this);
            } catch (Exception e) {
                showToastMsg("保存失败,请使用系统截图");
            }
        } else {
            showToastMsg("保存失败,请使用系统截图");
        }
    }


    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public void doRechargeCheckResult(RechargeCheckBean.AntiIndulgeBean data, RechargeCheckBean bean) {

    }

    @Override
    public void doRechargeResult(RechargeResultBean data) {

    }

    @Override
    public void doRechargeWXPayUrlResult(NewWxPayBean data) {

    }

    @Override
    public void doRechargeAliPayUrlResult(NewWxPayBean data) {

    }

    @Override
    public void doRechargeUrlResult(RechargeLaKaBean bean) {

    }

    @Override
    public void getFirstRechResult(ReChargeMoneyBean bean) {

    }

    @Override
    public void getCheckData(CheckStatusBean checkStatusBean) {
        // Only pay_status 1 counts as paid: the timeout is cancelled before finishing so that its
        // toast cannot fire afterwards.
        if (checkStatusBean.getPay_status() == 1) {
            timeoutHandler.removeCallbacksAndMessages(null);
            showToastMsg("支付成功");
            finish();
        } else {
            // Any other status waits two seconds and then posts message 0, which re-runs loadData,
            // so polling repeats about every two seconds plus request time until it succeeds or
            // the timeout finishes the screen.
            L.e("支付", "没有支付结果");
            new Handler().postDelayed(() -> {
                Message msg = handlertime.obtainMessage();
                msg.what = 0;
                handlertime.sendMessage(msg);
            }, 2000);
        }
    }

    /**
     * Message what 0 triggers a new status check; any other what value is ignored.
     */
    private Handler handlertime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    loadData();
                    break;
            }
        }
    };

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
