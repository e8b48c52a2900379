/*
 * Collects optional profile details after registration (username, nickname, QQ, sex and birthday)
 * and posts them, along with the stored login token, through the presenter. The sex picker dialog
 * is built once in initViews and reused on every tap. Confirming a choice writes both the visible
 * label and a numeric code. Both the title bar's skip action and a successful submit log the same
 * StatService event and close the screen. The presenter answers through PrefectSuccess,
 * requestFail and the loading callbacks.
 */
package com.callenix.zuhaowan.ui.login.view;

import android.app.Dialog;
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
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.login.contract.PrefectUserContract;
import com.callenix.zuhaowan.ui.login.presenter.PrefectUSerPresenter;
import com.callenix.zuhaowan.utils.CollectionUtil;
import com.callenix.zuhaowan.utils.Common;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.NumberPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe:完善用户信息;
 */

public class PrefectUserActivity extends VMVPActivity<PrefectUSerPresenter> implements PrefectUserContract.View,
        View.OnClickListener {
    private EditText etUsername;
    private EditText etUsernick;
    private EditText etUserqq;
    private EditText etBirster;
    private EditText etSex;
    /**
     * Starts empty, so a submit made without using the picker sends an empty "sex" value; the
     * picker sets it to "1" or "2".
     */
    private String sex = "";
    private Button btnRegister;
    private TextView tvRegisterNotice;
    private Dialog sexDialog;
    /**
     * Static handle to the running screen, assigned in initData and reset to null in onDestroy.
     */
    public static PrefectUserActivity instances;
    /**
     * Read from shared preferences in initData and sent with every submit.
     */
    private String token;

    @Override
    public int getContentViewId() {
        return R.layout.activity_prefectuser;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        etUsername = (EditText) findViewById(R.id.et_username);
        etUsernick = (EditText) findViewById(R.id.et_usernick);
        etUserqq = (EditText) findViewById(R.id.et_userqq);
        etSex = (EditText) findViewById(R.id.et_sex);
        etBirster = (EditText) findViewById(R.id.et_birster);
        btnRegister = (Button) findViewById(R.id.btn_register);
        tvRegisterNotice = (TextView) findViewById(R.id.tv_register_notice);
        etSex.setOnClickListener(this);
        etBirster.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        // Built once here, so a tap on the sex field only shows the existing dialog.
        loadsexDialog();

    }

    @Override
    public void initData() {
        setTitle("完善信息");
        // Skipping records the same success event as a completed submit, then closes without
        // sending anything.
        getTitleBar().setRightText("跳过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(mContext, "androidloginid", "success");
                finish();
            }
        });
        instances = this;
        // The default is "", so a missing stored token still produces a request, with an empty
        // token.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                String username = etUsername.getText().toString().trim();
                String usernick = etUsernick.getText().toString().trim();
                String userqq = etUserqq.getText().toString().trim();
                String birster = etBirster.getText().toString().trim();
                // Only username and QQ are required; nickname, birthday and sex may be empty and
                // are sent as they are.
                if (TextUtils.isEmpty(username)) {
                    showToastMsg("请输入用户名");
                } else if (TextUtils.isEmpty(userqq)) {
                    showToastMsg("请输入qq号");
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("token", token);
                    params.put("username", username);
                    params.put("sex", sex);
                    params.put("birthday", birster);
                    params.put("qq", userqq);
                    params.put("nickname", usernick);
                    // The outcome arrives later through PrefectSuccess or requestFail.
                    getPresenter().prefect(Api.POST_PERFECTUSER, params);
                }
                break;
            case R.id.et_birster:
                // The birthday field is handed to Common.setTimerSelect, and the submit reads
                // whatever text the field then holds.
                Common.setTimerSelect(this, etBirster);
                break;
            case R.id.et_sex:
                sexDialog.show();
                break;
        }
    }


    private void loadsexDialog() {
        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        sexDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        final View cView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        final NumberPickerView pvChoose = (NumberPickerView) cView.findViewById(R.id.picker_choose);
        // Picker indexes follow sexList order: index 0 is the first entry and index 1 the second.
        pvChoose.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(sexList));
        pvChoose.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                String[] displayedValues = picker.getDisplayedValues();
            }
        });
        TextView tvSure = (TextView) cView.findViewById(R.id.tv_sure);
        TextView tvTitleName = (TextView) cView.findViewById(R.id.tv_titlename);
        tvTitleName.setText("性别");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code sent is the index plus one. Index 0 shows "男" and sets "1"; index 1
                // shows "女" and sets "2". Reordering sexList changes what the server receives.
                etSex.setText(sexList.get(pvChoose.getValue()));
                sex = (pvChoose.getValue() + 1) + "";
                sexDialog.dismiss();
            }
        });
        sexDialog.setContentView(cView);
        Window dialogWindow = sexDialog.getWindow();
        // With bottom gravity, the y value of 20 offsets the sheet upward from the screen's bottom
        // edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.y = 20; // 新位置Y坐标
        // The width is set to the display width, so the sheet spans the screen.
        p.width = d.getWidth(); // 宽度
        dialogWindow.setAttributes(p);
    }

    @Override
    public void PrefectSuccess(String msg) {
        // Logs the same event as the skip action, so both exits count alike.
        StatService.onEvent(mContext, "androidloginid", "success");
        showToastMsg(msg);
        finish();
    }

    @Override
    public void requestFail(String msg) {
        showToastMsg(msg);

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
    public PrefectUSerPresenter createPresenter() {
        return new PrefectUSerPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handle so it does not keep pointing at a destroyed activity.
        instances = null;
    }
}
