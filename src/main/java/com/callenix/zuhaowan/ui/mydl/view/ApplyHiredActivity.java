/*
 * Collects an application form for the hired-player role and hands it to the presenter. initViews
 * binds the views, builds two bottom-sheet picker dialogs for sex and age, and makes the offline
 * and online radio buttons switch which form rows are shown. Confirming a picker stores a coded
 * value in the sex or age field. doApplyHired validates those codes and the text inputs, reads the
 * token and user id from shared preferences, builds a parameter map and calls the presenter with
 * Api.POST_DLAPPLYDL. The presenter answers through showProgress, hideProgress, doApplyHiredResult
 * and showLoadFailMsg.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.mydl.contract.ApplyHiredContract;
import com.callenix.zuhaowan.ui.mydl.presenter.ApplyHiredPresenter;
import com.callenix.zuhaowan.utils.CollectionUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.NumberPickerView;
import com.callenix.zuhaowan.widget.TextDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the contract view for the presenter made in createPresenter, and one onClick handles
 * taps on td_sex, td_age and tv_sure.
 */
public class ApplyHiredActivity extends VMVPActivity<ApplyHiredContract.Presenter> implements View.OnClickListener, ApplyHiredContract.View {
    private RadioGroup rg_type;
    private RadioButton rb_offline, rb_online;
    private LinearLayout ll_name, ll_sex, ll_age, ll_address, ll_qq;
    private EditText et_name, et_dw, et_address, et_qq, et_phone;
    private TextDrawable td_sex, td_age;
    private TextView tv_sure;
    private Dialog sexDialog, ageDialog;
    /**
     * Both stay null until the matching picker's confirm button is pressed. They hold codes, not
     * the labels shown: sex is "1" or "2", age is "0" to "99".
     */
    private String sex, age;

    @Override
    public void initViews(Bundle savedInstanceState) {
        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        rb_offline = (RadioButton) findViewById(R.id.rb_offline);
        rb_online = (RadioButton) findViewById(R.id.rb_online);
        ll_name = (LinearLayout) findViewById(R.id.ll_name);
        et_name = (EditText) findViewById(R.id.et_name);
        ll_sex = (LinearLayout) findViewById(R.id.ll_sex);
        td_sex = (TextDrawable) findViewById(R.id.td_sex);
        ll_age = (LinearLayout) findViewById(R.id.ll_age);
        td_age = (TextDrawable) findViewById(R.id.td_age);
        et_dw = (EditText) findViewById(R.id.et_dw);
        ll_address = (LinearLayout) findViewById(R.id.ll_address);
        et_address = (EditText) findViewById(R.id.et_address);
        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        et_qq = (EditText) findViewById(R.id.et_qq);
        et_phone = (EditText) findViewById(R.id.et_phone);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        setTitle("申请打手");
        td_sex.setOnClickListener(this);
        td_age.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        // Rows start in the offline arrangement, with name, sex, age and address shown and QQ
        // hidden, the same state the rb_offline listener sets.
        ll_name.setVisibility(View.VISIBLE);
        ll_sex.setVisibility(View.VISIBLE);
        ll_age.setVisibility(View.VISIBLE);
        ll_address.setVisibility(View.VISIBLE);
        ll_qq.setVisibility(View.GONE);
        // Both dialogs must exist before any tap, because onClick calls show() on sexDialog and
        // ageDialog directly.
        loadsexDialog();
        loadAgeDialog();
        // Each listener acts only when its own button becomes checked, so the button being
        // unchecked does nothing and the rows are set once per switch.
        rb_offline.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ll_name.setVisibility(View.VISIBLE);
                ll_sex.setVisibility(View.VISIBLE);
                ll_age.setVisibility(View.VISIBLE);
                ll_address.setVisibility(View.VISIBLE);
                ll_qq.setVisibility(View.GONE);
            }
        });
        rb_online.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ll_name.setVisibility(View.GONE);
                ll_sex.setVisibility(View.GONE);
                ll_age.setVisibility(View.GONE);
                ll_address.setVisibility(View.GONE);
                ll_qq.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Any other view id falls through the switch with no action.
        switch (view.getId()) {
            case R.id.td_sex:
                sexDialog.show();
                break;
            case R.id.td_age:
                ageDialog.show();
                break;
            case R.id.tv_sure:
                doApplyHired();
                break;
        }
    }

    private void doApplyHired() {
        // Checks run in a fixed order and return at the first failure, so one tap shows at most
        // one toast. Text is trimmed, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(et_dw.getText().toString().trim())) {
            showToastMsg("游戏段位不能为空");
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            showToastMsg("联系方式不能为空");
            return;
        }
        // Offline requires name, sex, age and address. Online requires only QQ. Rows hidden for
        // the chosen type are neither checked nor sent.
        if (rb_offline.isChecked()) {
            if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                showToastMsg("姓名不能为空");
                return;
            }
            // These test the stored codes rather than td_sex or td_age text, so they pass only
            // after a picker confirm.
            if (TextUtils.isEmpty(sex)) {
                showToastMsg("性别不能为空");
                return;
            }
            if (TextUtils.isEmpty(age)) {
                showToastMsg("年龄不能为空");
                return;
            }
            if (TextUtils.isEmpty(et_address.getText().toString().trim())) {
                showToastMsg("现住址不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(et_qq.getText().toString().trim())) {
                showToastMsg("联系QQ不能为空");
                return;
            }
        }
        // Both values come from the "spnameuser" preferences with "" as default, and the cast
        // expects them stored as strings. An empty token or id is sent without a check.
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        String userId = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuseruserid", "");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("username", userId);
        // Offline is sent as dl_type 2 and online as 1.
        params.put("dl_type", rb_offline.isChecked() ? 2 : 1);
        params.put("game_dw", et_dw.getText().toString().trim());
        params.put("phone", et_phone.getText().toString().trim());
        // Reads rb_offline again, and nothing between validation and here changes it, so the
        // fields sent match the fields checked.
        if (rb_offline.isChecked()) {
            params.put("truename", et_name.getText().toString().trim());
            params.put("sex", sex);
            params.put("age", age);
            params.put("address", et_address.getText().toString().trim());
        } else {
            params.put("qq", et_qq.getText().toString().trim());
        }
        // The outcome comes back through doApplyHiredResult on success or showLoadFailMsg on
        // failure.
        getPresenter().doApplyHired(Api.POST_DLAPPLYDL, params);
    }

    private void loadsexDialog() {
        // List order fixes the codes: index 0 is 男 and gives sex "1", index 1 is 女 and gives sex
        // "2".
        List<String> strings = new ArrayList<>();
        strings.add("男");
        strings.add("女");
        sexDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // Uses the same layout as the age dialog. The local tv_sure below is this dialog's own
        // button and shadows the activity field.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView numberPickerView = (NumberPickerView) view.findViewById(R.id.picker_choose);
        numberPickerView.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(strings));
        // 滚动监听
        numberPickerView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            String[] displayedValues = picker.getDisplayedValues();
        });

        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_titlename = (TextView) view.findViewById(R.id.tv_titlename);
        tv_titlename.setText("性别");
        tv_sure.setOnClickListener(view1 -> {
            td_sex.setText(strings.get(numberPickerView.getValue()));
            // The picker value serves as an index into strings, and sex is that value plus one.
            // Picking the second entry gives value 1, label 女 and sex "2".
            sex = numberPickerView.getValue() + 1 + "";
            sexDialog.dismiss();
        });
        sexDialog.setContentView(view);
        Window dialogWindow = sexDialog.getWindow();
        // Bottom gravity with lp.y = 20 places the sheet 20 pixels above the bottom edge, and the
        // width is set to the full display width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = getWindowManager().getDefaultDisplay();
        lp.y = 20;
        lp.width = (int) d.getWidth();
        dialogWindow.setAttributes(lp);
    }

    private void loadAgeDialog() {
        List<String> strings = new ArrayList<>();
        // Builds 100 labels, "0" through "99", so index and label are the same number.
        for (int i = 0; i < 100; i++) {
            strings.add(i + "");
        }
        ageDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView numberPickerView = (NumberPickerView) view.findViewById(R.id.picker_choose);
        numberPickerView.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(strings));
        // 滚动监听
        numberPickerView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            String[] displayedValues = picker.getDisplayedValues();
        });

        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_titlename = (TextView) view.findViewById(R.id.tv_titlename);
        tv_titlename.setText("年龄");
        tv_sure.setOnClickListener(view1 -> {
            td_age.setText(strings.get(numberPickerView.getValue()));
            // Unlike sex, age has no offset: value 25 shows "25" and stores "25".
            age = numberPickerView.getValue() + "";
            ageDialog.dismiss();
        });
        ageDialog.setContentView(view);
        Window dialogWindow = ageDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = getWindowManager().getDefaultDisplay();
        lp.y = 20;
        lp.width = (int) d.getWidth();
        dialogWindow.setAttributes(lp);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_applyhited;
    }

    @Override
    public ApplyHiredPresenter createPresenter() {
        return new ApplyHiredPresenter(this);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * After the server message is shown the activity closes, and the entered form is discarded.
     */
    @Override
    public void doApplyHiredResult(String message) {
        showToastMsg(message);
        finish();
    }

    /**
     * On failure the screen stays open with every entry kept, so the user can correct it and tap
     * again.
     */
    @Override
    public void showLoadFailMsg(String message) {
        showToastMsg(message);
    }
}
