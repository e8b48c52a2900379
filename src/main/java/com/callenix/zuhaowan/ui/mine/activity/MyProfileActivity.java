/*
 * Shows and edits the signed-in user's profile. fillData reads cached values from the "spnameuser"
 * preferences on every resume and sets labels, switches and row visibility from them. Clicks open
 * an inline edit for nickname or QQ, send an SMS-switch change, or start another activity; Alipay
 * binding is gated first on a pay password and then on an ID card. Requests go through
 * MyProfilePresenter, which answers through the MyProfileView callbacks below. Those callbacks
 * read editType or editSmsType, set just before each request, to decide which field to commit or
 * roll back. A new avatar is picked or captured, saved to the cache dir, uploaded, then synced to
 * the server by URL, and only then stored and shown.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.presenter.MyProfilePresenter;
import com.callenix.zuhaowan.ui.mine.view.MyProfileView;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MyProfileActivity extends BaseActivity implements View.OnClickListener,MyProfileView{

    /**
     * ll_nickname and ll_qq get no click listener; they serve only as the touch bounds checked in
     * dispatchTouchEvent.
     */
    private LinearLayout ll_back,ll_nickname,ll_real_name,ll_qq,ll_login_password,ll_pay_password,ll_bind_phone,
            ll_bind_alipay,ll_pay_verify,ll_password_hide;
    private TextView tv_title,tv_nickname,tv_nickname_change,tv_real_name0,tv_qq,tv_qq_change,tv_password_hide,tv_pay_password,tv_real_name,tv_alipay
            ,tv_pay_verify,tv_bind_phone,tv_alipay_num,tv_phone_num;
    private CircleImageView iv_head;
    private Switch sw_sms_lease,sw_sms_down,sw_sms_complain;
    private Dialog picDialog;
    private View inflate;
    private Uri picUri,uri;
    private EditText et_nickname,et_qq;
    /**
     * idNum and token are reloaded from preferences in fillData; token goes into every request map
     * built here, and idNum names the cached avatar file.
     */
    private String idNum,token,headImgUrl,nickName,qq;
    /**
     * Status flags loaded in fillData; they pick the row labels and decide which activity or
     * dialog a click on a row leads to.
     */
    private boolean haspasswordpay,hasphone,hasidcard,hasalipay,hasverifypay;
    /**
     * The two request codes are how onActivityResult tells a camera result (1) from an album pick
     * (0).
     */
    private int REQUEST_TAKEPIC = 1;
    private int REQUEST_CODE_PICK_IMAGE = 0;
    /**
     * One-slot arrays handed to doPicUploadRequest; slot 0 is overwritten on each upload, and the
     * file and its key share the same name.
     */
    File[] headPicFiles = new File[1];
    String[] headPicKeys = new String[1];

    /**
     * editType is 1 for nickname and 2 for QQ; editSmsType is 1 for lease, 2 for complaint and 3
     * for for-sale SMS. Each is set just before its request and read when the reply arrives, so a
     * second request of the same kind sent before the first reply replaces the value the first
     * reply will see.
     */
    private int editType,editSmsType;

    private MyProfilePresenter presenter;
    /**
     * A new HUD is created by every showProgress call; hideProgress dismisses the latest one.
     */
    private KProgressHUD hud;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myprofile);
    }

    @Override
    public void initViews() {
        ll_back =  (LinearLayout)findViewById(R.id.ll_back);
        tv_title = (TextView)findViewById(R.id.tv_title);
        iv_head = (CircleImageView)findViewById(R.id.iv_head);
        ll_nickname = (LinearLayout)findViewById(R.id.ll_nickname);
        tv_nickname = (TextView)findViewById(R.id.tv_nickname);
        et_nickname = (EditText)findViewById(R.id.et_nickname);
        tv_nickname_change = (TextView)findViewById(R.id.tv_nickname_change);
        ll_qq = (LinearLayout)findViewById(R.id.ll_qq);
        tv_qq = (TextView)findViewById(R.id.tv_qq);
        et_qq = (EditText)findViewById(R.id.et_qq);
        tv_qq_change = (TextView)findViewById(R.id.tv_qq_change);
        sw_sms_lease = (Switch)findViewById(R.id.sw_sms_lease);
        sw_sms_complain = (Switch)findViewById(R.id.sw_sms_complain);
        sw_sms_down = (Switch)findViewById(R.id.sw_sms_down);
        ll_login_password = (LinearLayout)findViewById(R.id.ll_login_password);
        ll_password_hide = (LinearLayout)findViewById(R.id.ll_password_hide);
        tv_password_hide = (TextView)findViewById(R.id.tv_password_hide);
        ll_pay_password = (LinearLayout)findViewById(R.id.ll_pay_password);
        tv_pay_password = (TextView)findViewById(R.id.tv_pay_password);
        ll_pay_verify = (LinearLayout)findViewById(R.id.ll_pay_verify);
        tv_pay_verify = (TextView)findViewById(R.id.tv_pay_verify);
        ll_bind_phone = (LinearLayout)findViewById(R.id.ll_bind_phone);
        tv_phone_num = (TextView)findViewById(R.id.tv_phone_num);
        tv_bind_phone = (TextView)findViewById(R.id.tv_bind_phone);
        ll_real_name = (LinearLayout)findViewById(R.id.ll_real_name);
        tv_real_name0 = (TextView)findViewById(R.id.tv_real_name0);
        tv_real_name = (TextView)findViewById(R.id.tv_real_name);
        ll_bind_alipay = (LinearLayout)findViewById(R.id.ll_bind_alipay);
        tv_alipay_num = (TextView)findViewById(R.id.tv_alipay_num);
        tv_alipay = (TextView)findViewById(R.id.tv_alipay);
    }

    @Override
    public void initData() {
        tv_title.setText("我的资料");
        // The presenter is created here, and every click path that sends a request depends on it
        // existing.
        presenter = new MyProfilePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilling on every resume makes values written to the preferences while another screen
        // was on top show up when the user comes back.
        fillData();
    }

    /**
     * 页面加载数据
     */
    public void fillData(){
        // Missing keys fall back to the given defaults, so an absent token is sent as an empty
        // string.
        idNum = (String) SharedPreferencesUtils.getParam("spnameuser","spnameuserid","");
        token = (String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
        ImageLoaderUtils.display(this,iv_head,(String) SharedPreferencesUtils.getParam("spnameuser","spnameuserheadpicurl",""),R.drawable.my_head_logged_in);
        haspasswordpay = (Boolean) SharedPreferencesUtils.getParam("spnameuser","spnameuserhaspasswordpay",false);
        hasphone = (Boolean) SharedPreferencesUtils.getParam("spnameuser","spnameuserhasphone",false);
        hasidcard = (Boolean) SharedPreferencesUtils.getParam("spnameuser","spnameuserhasidcard",false);
        hasalipay = (Boolean) SharedPreferencesUtils.getParam("spnameuser","spnameuserhasalipay",false);
        hasverifypay = (Boolean) SharedPreferencesUtils.getParam("spnameuser","spnameuserhasverifypay",false);
        tv_nickname.setText((String) SharedPreferencesUtils.getParam("spnameuser","spnameusernickname",""));
        tv_qq.setText((String) SharedPreferencesUtils.getParam("spnameuser","spnameuserqq",""));
        // A switch is checked only when the stored value is exactly "1"; a missing key gives ""
        // and leaves it unchecked.
        sw_sms_lease.setChecked("1".equals(SharedPreferencesUtils.getParam("spnameuser","spnameuserrentsms","")));
        sw_sms_complain.setChecked("1".equals(SharedPreferencesUtils.getParam("spnameuser","spnameusercomplaintsms","")));
        sw_sms_down.setChecked("1".equals(SharedPreferencesUtils.getParam("spnameuser","spnameuserforsalesms","")));
        // The default "0" makes a missing key show the closed label.
        if("1".equals((String) SharedPreferencesUtils.getParam("spnameuser","spnameuserhidepass","0"))){
            tv_password_hide.setText("开启");
        }else{
            tv_password_hide.setText("关闭");
        }
        if(haspasswordpay){
            tv_pay_password.setText("修改");
        }else{
            tv_pay_password.setText("设置");
        }
        if(hasverifypay){
            tv_pay_verify.setText("开启");
        }else{
            tv_pay_verify.setText("关闭");
        }
        if(hasphone){
            tv_phone_num.setVisibility(View.VISIBLE);
            // The phone number is appended after ": " only when a phone is bound; otherwise the
            // number view is hidden and the button invites binding.
            tv_phone_num.setText(": "+ (String) SharedPreferencesUtils.getParam("spnameuser","spnameuserphone",""));
            tv_bind_phone.setText("联系客服");
        }else{
            tv_phone_num.setVisibility(View.GONE);
            tv_bind_phone.setText("立即绑定");
        }
        // With an ID card recorded, the real-name row is hidden and the tv_real_name0 label is
        // shown instead, so ll_real_name can no longer be clicked.
        if(hasidcard){
            tv_real_name0.setVisibility(View.VISIBLE);
            ll_real_name.setVisibility(View.GONE);
        }
        if(hasalipay){
            tv_alipay_num.setVisibility(View.VISIBLE);
            // The Alipay account is read from the "spnameuseralipayNum" key and shown the same way
            // as the phone number.
            tv_alipay_num.setText(": "+ (String) SharedPreferencesUtils.getParam("spnameuser","spnameuseralipayNum",""));
            tv_alipay.setText("解除绑定");
        }else{
            tv_alipay_num.setVisibility(View.GONE);
            tv_alipay.setText("立即绑定");
        }
    }

    @Override
    public void initListeners() {
        // All rows and switches share this activity's onClick, which branches on the view id.
        ll_back.setOnClickListener(this);
        iv_head.setOnClickListener(this);
        tv_nickname_change.setOnClickListener(this);
        tv_qq_change.setOnClickListener(this);
        sw_sms_lease.setOnClickListener(this);
        sw_sms_complain.setOnClickListener(this);
        sw_sms_down.setOnClickListener(this);
        ll_login_password .setOnClickListener(this);
        ll_password_hide .setOnClickListener(this);
        ll_pay_password .setOnClickListener(this);
        ll_pay_verify.setOnClickListener(this);
        ll_bind_phone.setOnClickListener(this);
        ll_real_name.setOnClickListener(this);
        ll_bind_alipay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_head:
                loadDialog();
                break;
            case R.id.tv_nickname_change:
                // Editing takes two clicks: the first swaps the label for the edit box and turns
                // the button into a confirm button; the second validates and sends.
                if(tv_nickname.getVisibility()==View.VISIBLE){
                    tv_nickname_change.setText("确定");
                    tv_nickname.setVisibility(View.GONE);
                    et_nickname.setVisibility(View.VISIBLE);
                }else{
                    nickName = et_nickname.getText().toString().trim();
                    // The text is trimmed first, so input of only spaces counts as empty and gets
                    // a toast, and no request is sent.
                    if(TextUtils.isEmpty(nickName)){
                        ToastUtils.shortToast(this,"昵称不能为空");
                    }else{
                        // Sent as type "1"; onEditLoadData later uses the same editType to commit
                        // the nickname rather than the QQ.
                        editType = 1;
                        Map<String, String> params = new HashMap<>();
                        params.put("token",token);
                        params.put("type",""+editType);
                        params.put("value",""+nickName);
                        presenter.doEditLoadData(Api.POST_EDIT_BASEINFO,params);
                    }
                }
                break;
            case R.id.tv_qq_change:
                if(tv_qq.getVisibility()==View.VISIBLE){
                    tv_qq_change.setText("确定");
                    tv_qq.setVisibility(View.GONE);
                    et_qq.setVisibility(View.VISIBLE);
                }else{
                    qq = et_qq.getText().toString().trim();
                    if(TextUtils.isEmpty(qq)){
                        ToastUtils.shortToast(this,"QQ不能为空");
                    }else{
                        // Sent as type "2" with the trimmed QQ text as value.
                        editType = 2;
                        Map<String, String> params = new HashMap<>();
                        params.put("token",token);
                        params.put("type",""+editType);
                        params.put("value",""+qq);
                        presenter.doEditLoadData(Api.POST_EDIT_BASEINFO,params);
                    }
                }
                break;
            case R.id.sw_sms_lease:
                editSmsType = 1;
                // By the time the click listener runs, the Switch has already flipped, so
                // isChecked is the new state. Turning it on sends value "1"; if the request fails,
                // showSmsLoadFailMsg flips it back.
                Map<String, String> paramlease = new HashMap<>();
                paramlease.put("token",token);
                paramlease.put("type",""+editSmsType);
                if(sw_sms_lease.isChecked()){
                    paramlease.put("value","1");
                }else{
                    paramlease.put("value","0");
                }
                presenter.doEditSmsLoadData(paramlease);
                break;
            case R.id.sw_sms_complain:
                editSmsType = 2;
                Map<String, String> paramscomplain = new HashMap<>();
                paramscomplain.put("token",token);
                paramscomplain.put("type",""+editSmsType);
                if(sw_sms_complain.isChecked()){
                    paramscomplain.put("value","1");
                }else{
                    paramscomplain.put("value","0");
                }
                presenter.doEditSmsLoadData(paramscomplain);
                break;
            case R.id.sw_sms_down:
                editSmsType = 3;
                Map<String, String> paramsdown = new HashMap<>();
                paramsdown.put("token",token);
                paramsdown.put("type",""+editSmsType);
                if(sw_sms_down.isChecked()){
                    paramsdown.put("value","1");
                }else{
                    paramsdown.put("value","0");
                }
                presenter.doEditSmsLoadData(paramsdown);
                break;
            case R.id.ll_login_password:
                Intent intent = new Intent(this,MyEditPasswordLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_password_hide:
                // The hide-password row and the pay-verify row both open MyHidePasswordActivity,
                // telling them apart by the type extra (4 here, 5 for pay verify), and both pass
                // the SMS-switch endpoint as url.
                Intent intentHidePassword = new Intent(this,MyHidePasswordActivity.class);
                intentHidePassword.putExtra("titlestr","密码隐藏");
                intentHidePassword.putExtra("noticestr","保障出租账号的安全，号主查看自己出租的游戏账号密码时使用");
                intentHidePassword.putExtra("type",4);
                intentHidePassword.putExtra("url",""+Api.POST_EDIT_SMSSWITCH);
                startActivity(intentHidePassword);
                break;
            case R.id.ll_pay_password:
                // A pay password already set leads to the change screen; otherwise the set-up
                // screen opens.
                if(haspasswordpay){
                    Intent intentEditPayPassword = new Intent(this,MyEditPasswordPayActivity.class);
                    startActivity(intentEditPayPassword);
                }else{
                    Intent intentSetPayPassword = new Intent(this,MySetPasswordPayActivity.class);
                    startActivity(intentSetPayPassword);
                }
                break;
            case R.id.ll_pay_verify:
                Intent intentPayVerify = new Intent(this,MyHidePasswordActivity.class);
                intentPayVerify.putExtra("titlestr","支付验证");
                intentPayVerify.putExtra("noticestr","开启支付验证在租赁账号时会输入验证密码，关闭则租赁账号时不需输入支付密码");
                intentPayVerify.putExtra("type",5);
                intentPayVerify.putExtra("url",""+Api.POST_EDIT_SMSSWITCH);
                startActivity(intentPayVerify);
                break;
            case R.id.ll_bind_phone:
                // With no phone bound, the binding screen opens; once a phone is bound, a type 3
                // dialog is shown, and its confirm button only closes it.
                if(!hasphone){
                    Intent intentBindPhone = new Intent(this,MyBindingPhoneActivity.class);
                    intentBindPhone.putExtra("hasphone",hasphone);
                    startActivity(intentBindPhone);
                }else{
                    initMDDialog("请联系客服QQ：12345678",3);
                }
                break;
            case R.id.ll_real_name:
                Intent intentRealName = new Intent(this,MyBindingIDCardActivity.class);
                startActivity(intentRealName);
                break;
            case R.id.ll_bind_alipay:
                // The checks run in a fixed order: pay password, then ID card, then bind or
                // unbind. For example, with a pay password but no ID card, a type 2 dialog
                // appears, and confirming it opens MyBindingIDCardActivity.
                if(!haspasswordpay){
                    initMDDialog("请先设置支付密码",1);
                }else{
                    if(!hasidcard){
                        initMDDialog("请先绑定身份证",2);
                    }else{
                        if(hasalipay){
                            Intent intentUnbindAlipay = new Intent(this,MyUnboundAlipayActivity.class);
                            startActivity(intentUnbindAlipay);
                        }else{
                            Intent intentBindAlipay = new Intent(this,MyBindingAlipayActivity.class);
                            startActivity(intentBindAlipay);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 提示对话框，确定后按type跳转
     * @param msg 提示内容
     * @param type 1 设置支付密码，2 绑定身份证，3 仅关闭
     */
    private void initMDDialog(String msg, final int type){
        // The right button acts on type: 1 opens pay-password setup, 2 opens ID-card binding, and
        // any other value only dismisses. The left and goto buttons always just dismiss.
        new MDAlertDialog.Builder(this)
                .setHeight(0.21f)
                .setWidth(0.7f)
                .setTitleVisible(true)
                .setTitleText("提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText(msg)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.light_black)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setTitleTextSize(16)
                .setContentTextSize(14)
                .setButtonTextSize(14)
                .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        // The intent gets a target class only for types 1 and 2, and it is started
                        // only in those branches.
                        Intent intent = new Intent();
                        if(type==1){
                            intent.setClass(MyProfileActivity.this,MySetPasswordPayActivity.class);
                            startActivity(intent);
                        }else if(type==2){
                            intent.setClass(MyProfileActivity.this,MyBindingIDCardActivity.class);
                            startActivity(intent);
                        }else if(type==3){
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * 编辑框外部事件  点击修改昵称、QQ状态 隐藏键盘
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined. If an edit box is open and the touch falls outside its
        // row, the keyboard is hidden and the row goes back to label mode without sending
        // anything. The typed text stays in the box until a successful edit clears it. The
        // nickname is checked before the QQ, so only one row can be reverted per touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            if(et_nickname.getVisibility()==View.VISIBLE){
                View v = ll_nickname;
                if (isShouldHideInput(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // The row reverts only when the input method service is available; if it
                        // is null, the edit box stays open.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        tv_nickname_change.setText("修改");
                        tv_nickname.setVisibility(View.VISIBLE);
                        et_nickname.setVisibility(View.GONE);
                    }
                }
            }else if(et_qq.getVisibility()==View.VISIBLE){
                View v = ll_qq;
                if (isShouldHideInput(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        tv_qq_change.setText("修改");
                        tv_qq.setVisibility(View.VISIBLE);
                        et_qq.setVisibility(View.GONE);
                    }
                }
            }
            // Even after a revert, the down event still goes on to normal dispatch, so the touched
            // view gets it as usual.
            return super.dispatchTouchEvent(ev);
        }
        // Any event other than a down goes first to the window's views and then falls back to
        // onTouchEvent when none of them consumes it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断点击的事件是否在控件之外
     * @param v 编辑框所在的控件
     * @param event 触摸的事件
     * @return true，不在，否则，在
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch point with the view's window rectangle using strict inequalities, so
        // a touch exactly on an edge counts as outside. Example: a row at left 0, top 200, 1080
        // wide and 120 high; y=250 gives false (inside), and y=320, the bottom edge, gives true. A
        // null view gives false.
        boolean bol = false;
        if (v != null) {
            int[] leftTop = { 0, 0 };

            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Bottom and right come from adding the view's height and width to its window
            // position.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击编辑框以内
                bol = false;
            } else {
                bol = true;
            }
        }
        return bol;
    }

    /**
     * 底部dialog
     */
    public void loadDialog(){
        // A new dialog and view are built on every avatar tap; each option dismisses the sheet
        // after starting its action.
        picDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(
                R.layout.layout_dialog_bottom_pic,null);
        TextView tv_camera = (TextView)inflate.findViewById(R.id.tv_camera);
        TextView tv_Album = (TextView)inflate.findViewById(R.id.tv_Album);
        TextView tv_cancel = (TextView)inflate.findViewById(R.id.tv_cancel);
        //相机
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageFromCamera();
                picDialog.dismiss();
            }
        });
        //相册
        tv_Album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageFromAlbum();
                picDialog.dismiss();
            }
        });
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        picDialog.setContentView(inflate);
        Window dialogWindow = picDialog.getWindow();
        // Anchored to the bottom, raised 20 from it, and widened to the full display width so it
        // reads as a bottom sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display display = MyProfileActivity.this.getWindowManager().getDefaultDisplay();
        lp.y = 20;
        lp.width = display.getWidth();
        dialogWindow.setAttributes(lp);
        picDialog.show();
    }

    /**
     * 从相册获得头像
     */
    protected void getImageFromAlbum() {
        // The picked image comes back as a content URI in the result intent's data, which
        // onActivityResult decodes.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 从相机拍摄录入头像
     */
    protected void getImageFromCamera() {
        File outputImage = new File(getCacheDir(),"IMG_AVATAR_TEMP.png");
        uri = Uri.fromFile(outputImage);
        // The capture intent carries no output location, so the photo comes back as the bitmap in
        // the result's "data" extra that onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_TAKEPIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick normally returns null data, which skips saving and uploading.
        if(requestCode == REQUEST_CODE_PICK_IMAGE){// 从相册选择图片
            if (data != null) {
                picUri = data.getData();
                Bitmap croppedBitmap = null;
                try {
                    // If decoding fails, a message is shown and nothing is saved or uploaded.
                    croppedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), picUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (croppedBitmap == null) {
                    ToastUtils.shortToast(this,"图片读取失败");
                    return;
                }
                //保存到本地一份
                Uri destination = Uri.fromFile(new File(getCacheDir(),
                        "avatarheadpic" + idNum + ".png"));
                // The decoded bitmap is written to that file through BugSubmitActivity.saveOutput,
                // with 90 as its last argument, before the same path is uploaded.
                BugSubmitActivity.saveOutput(this, destination, croppedBitmap, 90);
                //上传头像
                Map<String, String> param = new HashMap<String, String>();
                headPicFiles[0] = new File(getCacheDir(), "avatarheadpic"  + idNum + ".png");
                headPicKeys[0] = "avatarheadpic" + idNum + ".png";
                presenter.doPicUploadRequest(param,headPicFiles,headPicKeys);
            }
        }else if(requestCode == REQUEST_TAKEPIC){//拍照
            if (data != null) {
                Bundle bundle = data.getExtras();
                if(bundle != null ){
                    Bitmap bitmap = (Bitmap) bundle.get("data");
                    Uri destination = Uri.fromFile(new File(getCacheDir(),
                            "avatarheadpic" + idNum + ".png"));
                    // For a captured photo, picUri points to the cached copy rather than to a URI
                    // returned by the camera.
                    picUri = destination;
                    BugSubmitActivity.saveOutput(this, destination, bitmap, 90);
                    //上传头像
                    Map<String, String> param = new HashMap<String, String>();
                    headPicFiles[0] = new File(getCacheDir(), "avatarheadpic"  + idNum + ".png");
                    headPicKeys[0] = "avatarheadpic" + idNum + ".png";
                    presenter.doPicUploadRequest(param,headPicFiles,headPicKeys);
                }
            }
        }
    }

    @Override
    public void onEditLoadData(String url) {
        if(1 == editType){
            tv_nickname_change.setText("修改");
            tv_nickname.setText(nickName);
            SharedPreferencesUtils.setParam("spnameuser", "spnameusernickname", nickName);
            tv_nickname.setVisibility(View.VISIBLE);
            et_nickname.setText("");
            et_nickname.setVisibility(View.GONE);
        }else if(2 == editType){
            tv_qq_change.setText("修改");
            tv_qq.setText(qq);
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserqq", qq);
            tv_qq.setVisibility(View.VISIBLE);
            et_qq.setText("");
            et_qq.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEditSmsLoadData(String url) {
        if(1 == editSmsType){
            if(sw_sms_lease.isChecked()){
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserrentsms", "1");
            }else{
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserrentsms", "0");
            }
        }else if(2 == editSmsType){
            if(sw_sms_complain.isChecked()){
                SharedPreferencesUtils.setParam("spnameuser", "spnameusercomplaintsms", "1");
            }else{
                SharedPreferencesUtils.setParam("spnameuser", "spnameusercomplaintsms", "0");
            }
        }else if(3 == editSmsType){
            if(sw_sms_down.isChecked()){
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserforsalesms", "1");
            }else{
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserforsalesms", "0");
            }
        }
    }

    @Override
    public void onHeadPicloadSuccess(String url) {
        //拿到图片地址
        headImgUrl = url;
        //同步服务器头像
        Map<String, String> paramhead = new HashMap<>();
        paramhead.put("token",""+token);
        paramhead.put("headImgUrl",""+headImgUrl);
        presenter.doEditHeadPicData(paramhead);
    }

    @Override
    public void onEditHeadPicSuccess(String msg) {
        SharedPreferencesUtils.setParam("spnameuser","spnameuserheadpicurl", ""+headImgUrl);
        ToastUtils.shortToast(this,msg);
        ImageLoaderUtils.display(this,iv_head,headImgUrl);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this,msg);
    }

    @Override
    public void showSmsLoadFailMsg(String msg) {
        // Undoes the flip the user made, since the server did not accept it. For example, a switch
        // turned on whose request fails is set back to unchecked. setChecked does not trigger the
        // click listener, so no new request is sent.
        if(1 == editSmsType){
            if(sw_sms_lease.isChecked()){
                sw_sms_lease.setChecked(false);
            }else{
                sw_sms_lease.setChecked(true);
            }
        }else if(2 == editSmsType){
            if(sw_sms_complain.isChecked()){
                sw_sms_complain.setChecked(false);
            }else{
                sw_sms_complain.setChecked(true);
            }
        }else if(3 == editSmsType){
            if(sw_sms_down.isChecked()){
                sw_sms_down.setChecked(false);
            }else{
                sw_sms_down.setChecked(true);
            }
        }
        ToastUtils.shortToast(this,msg);
    }

    @Override
    public void showProgress() {
        // Built on mContext each time; the spinner has no progress value.
        hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress running before any showProgress call.
        if(hud != null && hud.isShowing()){
            hud.dismiss();
        }
    }
}
