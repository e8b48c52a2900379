/*
 * Shows the signed-in user's profile from values cached in the "spnameuser" preferences, and lets
 * the user change the avatar, sex and birthday and pay to lower a run counter. Each edit is a
 * request made through MyProfilePresenter, which answers through this view's callbacks. A new
 * avatar goes through two requests: the upload calls onHeadPicloadSuccess, which sends the edit
 * request, and that ends in onEditHeadPicSuccess. Fields shared across calls carry state between
 * request and reply: editType tells onEditYxSuccess what to store, and runNum and clearmap wait
 * while PayDialogActivity collects a password. onResume calls loadData, so the screen is rebuilt
 * from preferences each time it returns to the foreground.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callenix.library.DFImage;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.FileUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.leasemine.view.BlackNameManageActivity;
import com.callenix.zuhaowan.ui.mine.contract.MyProfileContract;
import com.callenix.zuhaowan.ui.mine.presenter.MyProfilePresenter;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.utils.CollectionUtil;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.PhotoBitmapUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.callenix.zuhaowan.widget.NumberPickerView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.wheelview.BottomDialog;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.common.Constant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyProfileActivity extends VMVPActivity<MyProfilePresenter> implements MyProfileContract.View, View.OnClickListener {
    // bound by MyProfileActivity_ViewBinding
    TextDrawable td_user_msg;
    TextDrawable td_user_rent_msg;
    /**
     * Request code for BindIDcardActivity when it is opened from the birthday status dialogs; an
     * OK result with this code retries the birthday sync.
     */
    private static final int REQUEST_CODE_BIND_CARD = 1008;
    private RelativeLayout rl_user_msg;
    private TextView tv_user_msg;
    LinearLayout ll_user_msg;
    CircleImageView iv_head;
    TextView tv_user_name;
    TextDrawable tv_user_nickname;
    TextDrawable tv_user_qq;
    TextDrawable tv_sex;
    TextDrawable tv_birthday;
    TextView tv_user_phone;
    TextView tv_user_realname;
    TextView tv_user_idcrad;
    LinearLayout ll_id_state;
    TextView tv_has_forceout;
    TextDrawable td_goto_forceout;
    private RelativeLayout rl_user_rent_msg;
    private TextView tv_user_rent_msg;
    LinearLayout ll_user_rent_msg;
    TextView tv_revoke_num;
    TextView tv_revoke_rate;
    TextView tv_pull_num;
    TextView tv_lol_run;
    LinearLayout ll_lol_run;
    TextView tv_clear;
    private String idNum;
    private String token;
    private String headImgUrl;
    LinearLayout ll_clear;
    EditText et_lol_run;
    TextView tv_clear_price;
    private LinearLayout ll_goto_realname;
    private TextView td_goto_realname;
    private LinearLayout ll_content_realname;
    private View inflate;
    private String lolRun;
    /**
     * Price of one cleared run, parsed from preferences in loadData; it stays 0 when the stored
     * value is empty.
     */
    private double clearLolPrice;
    /**
     * Count entered for clearing. It is set by the clear button, then subtracted from lolRun in
     * onClearRunNumSuccess, so it must not change while the payment is pending.
     */
    private int runNum;
    /**
     * Parameters for the clear request, built before the payment dialog opens. It is null until a
     * clear is first started, and submitWithPassword then does nothing.
     */
    private Map<String, Object> clearmap;
    private Dialog picDialog;
    private BottomDialog sexDialog;
    private String userDj;

    /**
     * Glide-backed loader handed to the image selector, which uses it to draw thumbnails.
     */
    private ImageLoader loader = (context, url, imageView) -> Glide.with(context).load(url).into(imageView);
    /**
     * Request code for the image selector; onActivityResult matches it to find the chosen photo
     * paths.
     */
    private int REQUEST_CODE_PICK_IMAGE = 0;
    /**
     * Which profile field the last doEditYx request changed (3 for sex, 4 for birthday, 0 before
     * any edit). onEditYxSuccess reads it to choose what to store. Since it is one field, a second
     * edit sent before the first answers decides the branch for both replies.
     */
    private int editType = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_mine_profile;
    }

    /**
     * Sends type "4" with sync_flag "1" and no value. The server's birthday comes back as the
     * param of onEditYxSuccess, which stores and shows it. It is called from the type 1 status
     * dialog and after BindIDcardActivity returns OK.
     */
    private void editBirthdayXyUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", App.getApp().getToken());
        params.put("type", "4");
        editType = 4;
        params.put("sync_flag", "1");
        getPresenter().doEditYx(Api.POST_EDIT_XYINFO, params);
    }

    /**
     * 获取状态
     */
    private void getBirthDayStatus() {
        // Asks only for the status; the answer arrives in renderBirthDayStatus, which decides
        // whether the birthday can be synced.
        Map<String, Object> params = new HashMap<>();
        params.put("token", App.getApp().getToken());

        getPresenter().getBirthDayStatus(Api.POST_USER_CARD_STATUS, params);
    }

    /**
     * 清除次数支付
     */
    private void initClearRunNumDialog(String content) {
        // Parses the count again from the field that onClick has already validated, then stores it
        // as a string under "num" together with the current token.
        runNum = Integer.valueOf(et_lol_run.getText().toString().trim());
        clearmap = new HashMap<>();
        clearmap.put("token", token);
        clearmap.put("num", runNum + "");
        Intent intent = new Intent();
        intent.setClass(this, PayDialogActivity.class);
        // The password is handled in onActivityResult by checking resultCode == 1001, not this
        // request code, so the pay dialog must finish with result code 1001 and a "payPwd" extra.
        startActivityForResult(intent, 1001);
    }

    @SuppressLint("SetTextI18n")
    private void loadsexDialog() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");

        sexDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView choosePicker = view.findViewById(R.id.picker_choose);
        choosePicker.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(list));
        choosePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            String[] displayedValues = picker.getDisplayedValues();
        });
        TextView tvUndo = view.findViewById(R.id.tv_undo);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        tvUndo.setVisibility(View.VISIBLE);
        tvUndo.setOnClickListener(v -> {
            sexDialog.dismiss();
        });

        tvSure.setOnClickListener(v -> {
            tv_sex.setText(list.get(choosePicker.getValue()));
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("type", 3);
            // editType 3 makes onEditYxSuccess skip the birthday branch. The sex text is set above
            // before the server answers; onEditYxSuccess writes it to preferences, so the next
            // onResume shows the chosen value.
            editType = 3;
            // Maps the picker index to the server code: index 0 ("男") is sent as 1 and index 1
            // ("女") as 2.
            params.put("value", choosePicker.getValue() == 0 ? 1 : 2);
            getPresenter().doEditYx(Api.POST_EDIT_XYINFO, params);
            sexDialog.dismiss();
        });

        sexDialog.setContentView(view);
        Window dialogWindow = sexDialog.getWindow();
        // Docks the sheet at the bottom and stretches it to the full display width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setAttributes(layoutParams);
    }

    private void submitWithPassword(String pwd) {
        // Returns when no clear has been started in this activity instance.
        if (clearmap == null) {
            return;
        }
        // Reads the token again from preferences rather than using the one captured when clearmap
        // was built. It also adds the password, and the reply arrives in onClearRunNumSuccess.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        clearmap.put("token", token);
        clearmap.put("paypwd", pwd + "");
        getPresenter().doClearRunNum(Api.POST_USER_DELLOLRUNNUM, clearmap);
    }

    public void getImageFromAlbum() {
        // Opens the selector with the camera on and cropping off. multiSelect is enabled, but
        // maxNum(1) caps the result at one path. Paths come back in onActivityResult under the
        // "result" extra.
        ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                // 确定按钮背景色
                .btnBgColor(0xffffffff)
                // 确定按钮文字颜色
                .btnTextColor(this.getResources().getColor(R.color.bg_orange_text))
                // 状态栏颜色
                .statusBarColor(this.getResources().getColor(R.color.bg_modular_color))
                // 返回图标ResId
                .backResId(R.drawable.backup_black)
                .title("图片")
                .titleColor(0xffffffff)
                .titleBgColor(this.getResources().getColor(R.color.bg_modular_color))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                // 是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build(), REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Looks up every view by id and sends the clickable ones to onClick. This must run before
        // loadData, which writes into these fields.
        rl_user_msg = (RelativeLayout) findViewById(R.id.rl_user_msg);
        tv_user_msg = (TextView) findViewById(R.id.tv_user_msg);
        ll_user_msg = (LinearLayout) findViewById(R.id.ll_user_msg);
        iv_head = (CircleImageView) findViewById(R.id.iv_head);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_user_nickname = (TextDrawable) findViewById(R.id.tv_user_nickname);
        tv_user_qq = (TextDrawable) findViewById(R.id.tv_user_qq);
        tv_sex = (TextDrawable) findViewById(R.id.tv_sex);
        tv_birthday = (TextDrawable) findViewById(R.id.tv_birthday);
        tv_user_phone = (TextView) findViewById(R.id.tv_user_phone);
        tv_user_realname = (TextView) findViewById(R.id.tv_user_realname);
        tv_user_idcrad = (TextView) findViewById(R.id.tv_user_idcrad);
        ll_id_state = (LinearLayout) findViewById(R.id.ll_id_state);
        tv_has_forceout = (TextView) findViewById(R.id.tv_has_forceout);
        td_goto_forceout = (TextDrawable) findViewById(R.id.td_goto_forceout);
        rl_user_rent_msg = (RelativeLayout) findViewById(R.id.rl_user_rent_msg);
        tv_user_rent_msg = (TextView) findViewById(R.id.tv_user_rent_msg);
        ll_user_rent_msg = (LinearLayout) findViewById(R.id.ll_user_rent_msg);
        tv_revoke_num = (TextView) findViewById(R.id.tv_revoke_num);
        tv_revoke_rate = (TextView) findViewById(R.id.tv_revoke_rate);
        tv_pull_num = (TextView) findViewById(R.id.tv_pull_num);
        tv_lol_run = (TextView) findViewById(R.id.tv_lol_run);
        ll_lol_run = (LinearLayout) findViewById(R.id.ll_lol_run);
        et_lol_run = (EditText) findViewById(R.id.et_lol_run);
        ll_clear = (LinearLayout) findViewById(R.id.ll_clear);
        tv_clear_price = (TextView) findViewById(R.id.tv_clear_price);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
        ll_goto_realname = (LinearLayout) findViewById(R.id.ll_goto_realname);
        td_goto_realname = (TextView) findViewById(R.id.td_goto_realname);
        td_goto_realname.setOnClickListener(this);
        ll_content_realname = (LinearLayout) findViewById(R.id.ll_content_realname);
        getTitleBar().setTitle("个人资料");
        tv_user_nickname.setOnClickListener(this);
        tv_user_qq.setOnClickListener(this);
        tv_sex.setOnClickListener(this);
        tv_birthday.setOnClickListener(this);
        tv_user_phone.setOnClickListener(this);
        rl_user_msg.setOnClickListener(this);
        rl_user_rent_msg.setOnClickListener(this);
        iv_head.setOnClickListener(this);
        td_goto_forceout.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        idNum = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        userDj = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserjkxuserdj", "");
        DFImage.getInstance().display(iv_head,
                (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserheadpicurl", ""),
                R.mipmap.portrait_user, R.mipmap.portrait_user);
        tv_user_name.setText((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuseruserid", ""));
        tv_user_nickname.setText((String) SharedPreferencesUtils.getParam("spnameuser", "spnameusernickname", ""));
        tv_user_qq.setText((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserqq", ""));
        tv_sex.setText((String) SharedPreferencesUtils.getParam("spnameuser", "spnameusersex", ""));
        tv_birthday.setText((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserbirthday", ""));
        String phone = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserphone", "");
        String tempPhone = "";
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() > 10) {
                tempPhone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
            }
        }
        tv_user_phone.setText(tempPhone);
        String realName = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserrealname", "");
        if (!TextUtils.isEmpty(realName)) {
            // Shows only the last character after two stars, e.g. "张三丰" becomes "**丰".
            tv_user_realname.setText("**" + realName.substring(realName.length() - 1));
        }
        String idCard = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuseridcard", "");
        String tempIdCard = "";
        // An id card counts as present only if it has characters other than '*'. A value such as
        // "****" shows the link to real-name verification instead. A present id keeps its first 3
        // and last 4 characters around seven stars.
        if (!TextUtils.isEmpty(idCard.replace("*", ""))) {
            ll_goto_realname.setVisibility(View.GONE);
            ll_content_realname.setVisibility(View.VISIBLE);
            tempIdCard = idCard.substring(0, 3) + "*******" + idCard.substring(idCard.length() - 4);
        } else {
            ll_goto_realname.setVisibility(View.VISIBLE);
            ll_content_realname.setVisibility(View.GONE);
        }
        tv_user_idcrad.setText(tempIdCard);
        tv_revoke_num.setText((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserzhcancel", ""));
        // The rate is joined with "%" without a cast, so any stored type is shown through its
        // string form.
        tv_revoke_rate.setText(SharedPreferencesUtils.getParam("spnameuser", "spnameusercancenrate", "") + "%");
        tv_pull_num.setText((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserblacknum", ""));

        String killInfo = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserkillinfo", "");
        // A stored literal "null" is treated the same as empty, so the banned state shows only for
        // real content.
        if (!TextUtils.isEmpty(killInfo) && !"null".equals(killInfo)) {
            ll_id_state.setVisibility(View.VISIBLE);
            tv_has_forceout.setText("已封杀");
        } else {
            ll_id_state.setVisibility(View.GONE);
        }

        // The run counter row and the clear row are shown only when the stored level is exactly
        // "1".
        if ("1".equals(userDj)) {
            ll_lol_run.setVisibility(View.VISIBLE);
            ll_clear.setVisibility(View.VISIBLE);
        } else {
            ll_lol_run.setVisibility(View.GONE);
            ll_clear.setVisibility(View.GONE);
        }

        lolRun = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlolrun", "");
        tv_lol_run.setText(lolRun);
        clearLolPrice = 0;
        if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserclearlolprice", ""))) {
            clearLolPrice = Double.valueOf((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserclearlolprice", ""));
        }
        // The hint shows the unit price as a double, e.g. 2.5 becomes "2.5元/次".
        et_lol_run.setHint(clearLolPrice + "元/次");
        et_lol_run.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            // Total = count × unit price. For example, 3 with a price of 2.5 shows "7.5元". Empty
            // or non-integer input leaves the total at 0 and shows "0.0元".
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double clearPrice = 0;
                String trim = et_lol_run.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    try {
                        int clearNum = Integer.valueOf(trim);
                        clearPrice = clearNum * clearLolPrice;
                    } catch (Exception e) {
                    }
                }
                tv_clear_price.setText(clearPrice + "元");
            }
            public void afterTextChanged(Editable s) {
            }
        });

        // The sex dialog is built here, so onClick for tv_sex relies on loadData having run first.
        loadsexDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three results: a chosen photo, a return from id verification, and a password
        // from the payment dialog.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            try {
                List<String> pathList = data.getStringArrayListExtra("result");
                // For each path the code fixes rotation and converts the path to a Uri. A null Uri
                // stops the whole loop, and a null bitmap skips just that path.
                for (int i = 0; i < pathList.size(); i++) {
                    String photoPath = pathList.get(i);
                    photoPath = PhotoBitmapUtils.amendRotatePhoto(photoPath, MyProfileActivity.this);
                    Uri imgUri = FileUtils.imagePath2Uri(mContext, photoPath);
                    if (imgUri == null) {
                        return;
                    }
                    Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), imgUri);
                    if (bmp == null) {
                        continue;
                    }
                    // Writes the bitmap at quality 50 to "avatartemp0.png" in the cache directory,
                    // the same file that the next line uploads under the key "avatartemp0_png".
                    // Each path overwrites that one file.
                    BitmapUtils.saveBitmap(this, Uri.fromFile(new File(getCacheDir(), "avatartemp" + 0 + ".png")), bmp, 50);
                    Map<String, Object> params = new HashMap<>();
                    params.put("avatartemp0_png", new File(getCacheDir(), "avatartemp0.png"));
                    getPresenter().doPicUploadRequest(Api.POST_AVATAR_UPLOAD, params);
                }
                // Empties the selector library's shared image list once all paths are processed.
                Constant.imageList.clear();
            } catch (IOException e) {
                e.printStackTrace();
                // getBitmap can throw IOException; the user then sees a toast and nothing is
                // uploaded.
                showToastMsg("图片处理失败");
            }
        } else if (requestCode == REQUEST_CODE_BIND_CARD && resultCode == Activity.RESULT_OK) {
            editBirthdayXyUserInfo();
        }
        // Checked for any request code. The pay dialog's password arrives under "payPwd", and an
        // empty password sends nothing.
        if (resultCode == 1001) {
            String payPwd = data.getStringExtra("payPwd");
            if (TextUtils.isEmpty(payPwd)) {
                return;
            }
            submitWithPassword(payPwd);
        }
    }

    @Override
    public void onClearRunNumSuccess(String msg) {
        showToastMsg(msg);
        int num = Integer.valueOf(lolRun) - runNum;
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserlolrun", num + "");
        tv_lol_run.setText(num + "");
        et_lol_run.setText("");
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // setCompoundDrawables uses the drawables' existing bounds, so the bounds are set from
        // intrinsic size first. The function_open image (drawable_close) is shown when a section
        // collapses, and function_close (drawable_open) when it expands.
        Drawable drawable_close = this.getResources().getDrawable(R.mipmap.function_open);
        //解决图标显示不出的问题。
        drawable_close.setBounds(0, 0, drawable_close.getIntrinsicWidth(),
                drawable_close.getIntrinsicHeight());

        Drawable drawable_open = this.getResources().getDrawable(R.mipmap.function_close);
        //解决图标显示不出的问题。
        drawable_open.setBounds(0, 0, drawable_open.getIntrinsicWidth(),
                drawable_open.getIntrinsicHeight());

        switch (view.getId()) {
            case R.id.tv_user_nickname:
                // The same edit screen serves nickname (type 1) and QQ (type 2). The changed value
                // appears after onResume reloads preferences.
                startActivity(new Intent(mContext, EditNickNameActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_user_qq:
                startActivity(new Intent(mContext, EditNickNameActivity.class).putExtra("type", 2));
                break;
            case R.id.tv_sex:
                sexDialog.show();
                break;
            case R.id.tv_birthday:
                // Editing the birthday starts with a server status check instead of a picker.
                getBirthDayStatus();
                break;
            case R.id.tv_user_phone:
                startActivity(new Intent(mContext, BindPhoneActivity.class));
                break;
            case R.id.rl_user_msg:
                // Each header toggles its section between VISIBLE and GONE and swaps the arrow
                // icon to match.
                if (ll_user_msg.getVisibility() == View.VISIBLE) {
                    ll_user_msg.setVisibility(View.GONE);
                    tv_user_msg.setCompoundDrawables(null, null, drawable_close, null);
                } else {
                    ll_user_msg.setVisibility(View.VISIBLE);
                    tv_user_msg.setCompoundDrawables(null, null, drawable_open,null);

                }
                break;
            case R.id.rl_user_rent_msg:
                if (ll_user_rent_msg.getVisibility() == View.VISIBLE) {
                    ll_user_rent_msg.setVisibility(View.GONE);
                    tv_user_rent_msg.setCompoundDrawables(null, null, drawable_close, null);

                } else {

                    ll_user_rent_msg.setVisibility(View.VISIBLE);
                    tv_user_rent_msg.setCompoundDrawables(null, null, drawable_open, null);

                }
                break;

            case R.id.td_goto_forceout:
                Intent intent = new Intent(mContext, BlackNameManageActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.iv_head:
                getImageFromAlbum();
                break;
            case R.id.td_goto_realname:
                // Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                // added.
                Intent intentRealName = new Intent(App._context, BindIDcardActivity.class);
                intentRealName.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentRealName);
                break;
            case R.id.tv_clear:
                // Rejects empty input, a zero count and a count above the current counter. For
                // example, with lolRun "3", an input of 5 shows the "greater than" toast and no
                // payment opens.
                if (TextUtils.isEmpty(et_lol_run.getText().toString().trim())) {
                    showToastMsg("请输入清除次数");
                    return;
                }
                runNum = Integer.valueOf(et_lol_run.getText().toString().trim());
                int runNumTotal = Integer.valueOf(lolRun);
                if (runNum == 0) {
                    showToastMsg("清除次数不能为0");
                    return;
                }
                if (runNum > runNumTotal) {
                    showToastMsg("清除次数不能大于逃跑次数");
                    return;
                }
                initClearRunNumDialog("确定清除逃跑次数？");
                break;
        }
    }

    @Override
    public void onHeadPicloadSuccess(String imgUrl) {
        this.headImgUrl = imgUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("token", "" + token);
        params.put("headImgUrl", "" + headImgUrl);
        getPresenter().doEditHeadPicData(Api.POST_AVATAR_EDIT, params);
    }

    @Override
    public void onEditHeadPicSuccess(String msg) {
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserheadpicurl", "" + headImgUrl);
        showToastMsg(msg);
        DFImage.getInstance().display(iv_head, headImgUrl, R.mipmap.portrait_user, R.mipmap.portrait_user);
    }

    @Override
    public void onEditYxSuccess(String msg, String param) {
        showToastMsg(msg);
        if (editType == 4) {
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserbirthday", param);
            tv_birthday.setText(param);
        } else if (editType == 3) {
            SharedPreferencesUtils.setParam("spnameuser", "spnameusersex", tv_sex.getText().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        idNum = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        loadData();
    }

    /**
     * 检查状态用于生日编辑
     */
    @Override
    public void renderBirthDayStatus(int type, String msg) {
        // An empty message ends the check with no dialog or toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Type 1 lets the user confirm the sync. Types 103 and 102 send the user to id
        // verification for REQUEST_CODE_BIND_CARD, and an OK return there syncs the birthday. Any
        // other type only shows the message.
        if (type == 1) {
            DialogUtils.selectDialog(this, "温馨提示", msg, "取消",
                    "好的", null, (dialog, which) -> {
                        dialog.dismiss();
                        editBirthdayXyUserInfo();
                    }).show();
        } else if (type == 103) {
            DialogUtils.selectDialog(this, "信息异常", msg, "取消",
                    "查看实名信息", null, (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setClass(this, BindIDcardActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_BIND_CARD);
                    }).show();
        } else if (type == 102) {
            DialogUtils.selectDialog(this, "温馨提示", msg, "取消",
                    "去实名", null, (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setClass(this, BindIDcardActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_BIND_CARD);
                    }).show();

        } else {
            showToastMsg(msg);
        }
    }


    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public MyProfilePresenter createPresenter() {
        return new MyProfilePresenter(this);
    }
}
