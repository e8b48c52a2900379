/*
 * Collects a real name and ID card number, submits them for binding, then refreshes the stored
 * user profile before closing with a result. On start it reads cached values from the "spnameuser"
 * preferences. These decide whether the form is editable or shows a masked, already-bound
 * identity. It then asks the main presenter to verify the real name and the guide presenter for a
 * tip text. Submission first requests an age check, and a failure of type 2 offers a dialog that
 * resubmits with the check off. A bind result leads to a user-info fetch, whose callback saves the
 * profile, sets the activity result and finishes.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.AuthGuidTipBean;
import com.callenix.zuhaowan.bean.IdentityAuthBean;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.mine.contract.AuthGuidTipContract;
import com.callenix.zuhaowan.ui.mine.contract.EditMyMsgContract;
import com.callenix.zuhaowan.ui.mine.presenter.AuthGuidTipPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.PhoneUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.UpperCaseTransform;
import com.callenix.zuhaowan.utils.UserComm;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * @className BindIDcardActivity
 * @description 绑定身份证活动页面
 */

public class BindIDcardActivity extends VMVPActivity<EditMyMsgContract.Presenter>
        implements EditMyMsgContract.View, AuthGuidTipContract.View {

    /**
     * Trimmed form input captured by doBind and reused by submitIDCARD, including the resubmission
     * from the age dialog, so both must be set before any submit.
     */
    private String name = "";
    private String idcard = "";
    private TextView tv_sure;
    /**
     * Read in handleIntent with default 0; only the value 1 changes how the bind result is handled
     * and which extras loadUserData returns.
     */
    private int fromPlaceOrder;// 1下单页面过来的

    private TextView tv_change_realname;
    private LinearLayout ll_changerealname;
    private TextView tv_notice_1;
    private TextView tv_notice_2;

    private EditText et_name;
    private EditText et_idnum;

    private ImageView iv_bind_id_hb_dec, iv_bind_id_hb_people, iv_bind_id_people;

    private TextView tv_quick_authenticate_guide;
    private AuthGuidTipPresenter authGuidTipPresenter;
    /**
     * Kept from the bind result only in the order flow, and handed back to the caller as the
     * "realNameAuthHb" extra.
     */
    private IdentityAuthBean.RealNameAuthHbBean realNameAuthHb;
    /**
     * Set when the bind result carries a RealNameAuthHb; together with fromPlaceOrder == 1 it
     * decides whether loadUserData adds extras to the result.
     */
    private boolean authHbSuccess = false;
    /**
     * Set when the identity dialog's clicked view has a tag; makes loadUserData open MainActivity
     * before finishing.
     */
    private boolean isGoUse = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bindidcard_new;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        fromPlaceOrder = intent.getIntExtra("fromPlaceOrder", 0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        et_name = (EditText) findViewById(R.id.et_name);
        et_idnum = (EditText) findViewById(R.id.et_idnum);
        tv_sure = (TextView) findViewById(R.id.tv_sure);

        ll_changerealname = (LinearLayout) findViewById(R.id.ll_changerealname);
        tv_change_realname = (TextView) findViewById(R.id.tv_change_realname);
        tv_notice_1 = (TextView) findViewById(R.id.tv_notice_1);
        tv_notice_2 = (TextView) findViewById(R.id.tv_notice_2);
        tv_quick_authenticate_guide = (TextView) findViewById(R.id.tv_quick_authenticate_guide);
        // Underlines the guide link; its visibility and text are set only once renderAuthGuidTip
        // receives a tip.
        tv_quick_authenticate_guide.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_quick_authenticate_guide.getPaint().setAntiAlias(true);

        tv_notice_1.setText(Html.fromHtml(getResources().getString(R.string.realname_notice_1)));
        tv_notice_2.setText(Html.fromHtml(getResources().getString(R.string.realname_notice_2)));
        tv_change_realname.setText(Html.fromHtml(this.getString(R.string.change_realname)));
        // Reopens an already bound form for a new identity. Both fields become editable and empty,
        // and the confirm button gets the red look and the doBind listener it lacks in the bound
        // state. The row then hides itself.
        tv_change_realname.setOnClickListener(v -> {
            et_name.setFocusableInTouchMode(true);
            et_name.setFocusable(true);
            et_name.requestFocus();
            et_name.setText("");
            et_idnum.setFocusableInTouchMode(true);
            et_idnum.setFocusable(true);
            et_idnum.setText("");
            tv_sure.setText("确认并提交");
            tv_sure.setBackground(getResources().getDrawable(R.drawable.bg_f7472e_16dp));
            tv_sure.setPadding(10, 10, 10, 10);
            tv_sure.setOnClickListener(v1 -> doBind());
            ll_changerealname.setVisibility(View.GONE);
        });

        // The cached bound flag picks the button state. Unbound gives an active submit button;
        // bound gives a grey "已认证" label with no click listener, so only the change link can
        // enable submitting again.
        if (!(boolean) SharedPreferencesUtils.getParam("spnameuser",
                "spnameuserhasidcard", false)) {
            tv_sure.setText("确认并提交");
            tv_sure.setBackground(getResources().getDrawable(R.drawable.bg_f7472e_16dp));
            tv_sure.setPadding(10, 10, 10, 10);
            tv_sure.setOnClickListener(v -> doBind());
        } else {
            tv_sure.setText("已认证");
            tv_sure.setBackground(getResources().getDrawable(R.drawable.bg_c7c6c6_16dp));
            tv_sure.setPadding(10, 10, 10, 10);
        }

        String idcardDb = (String) SharedPreferencesUtils.getParam("spnameuser",
                "spnameuseridcard", "");
        // A stored number made only of asterisks counts as absent. Otherwise the first 3 and last
        // 4 characters are kept, e.g. "123456789012345678" becomes "123*******5678", and a name
        // "ABC" becomes "**C". The fields are then made non-focusable so the masked text can't be
        // edited.
        if (!TextUtils.isEmpty(idcardDb.replace("*", ""))) {
            String idcard = idcardDb.substring(0, 3) + "*******" + idcardDb.substring(idcardDb.length() - 4);
            String realNameStr = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserrealname", "");
            if (!TextUtils.isEmpty(realNameStr)) {
                String realName = "**" + realNameStr.substring(realNameStr.length() - 1);
                et_name.setText(realName);
            }
            et_idnum.setText(idcard);
            et_name.setFocusable(false);
            et_name.setFocusableInTouchMode(false);
            et_idnum.setFocusable(false);
            et_idnum.setFocusableInTouchMode(false);
        }
        iv_bind_id_hb_dec = (ImageView) findViewById(R.id.iv_bind_id_hb_dec);
        iv_bind_id_hb_people = (ImageView) findViewById(R.id.iv_bind_id_hb_people);
        iv_bind_id_people = (ImageView) findViewById(R.id.iv_bind_id_people);
        int identity_auth_switch = (int) SharedPreferencesUtils.getParam("spnameuser",
                "identity_auth_switch", 0);
        // Value 1 shows the two hb images instead of the plain people image; any other value,
        // including the default 0 when unset, shows only the plain one.
        if (identity_auth_switch == 1) {
            iv_bind_id_hb_dec.setVisibility(View.VISIBLE);
            iv_bind_id_hb_people.setVisibility(View.VISIBLE);
            iv_bind_id_people.setVisibility(View.GONE);
        } else {
            iv_bind_id_hb_dec.setVisibility(View.GONE);
            iv_bind_id_hb_people.setVisibility(View.GONE);
            iv_bind_id_people.setVisibility(View.VISIBLE);
        }
        // The help icon in the title bar opens a web page titled "实名认证" in WebViewUrlActivity.
        getTitleBar().setRightImage1(R.mipmap.icon_black_doubt, v -> {
            Intent intent = new Intent(BindIDcardActivity.this, WebViewUrlActivity.class);
            intent.putExtra("url", "https://www.accounts.example/news/1271/t/2");
            intent.putExtra("title", "实名认证");
            startActivity(intent);
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        setTitle("绑定身份证");
        // The transform only changes how the text is displayed; the value sent is upper-cased
        // separately in submitIDCARD.
        et_idnum.setTransformationMethod(new UpperCaseTransform());
        // The send key submits just like the button; returning false leaves the event to the
        // default handling.
        et_idnum.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                doBind();
            }
            return false;
        });
        // Both requests below use this same cached token.
        String token = (String) SharedPreferencesUtils.getParam("spnameuser",
                "spnameusertoken", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        getPresenter().loadVerifyRealName(Api.GET_VERIFYREALNAME, map);

        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("token", token);
        getAuthGuidPresenter().getAuthGuidTip(Api.GET_SET_AUTH_GUID_TIP, map1);

    }

    /**
     * Stops with a toast at the first empty field, checking the name before the number, then
     * submits with the age check on (checkAge 1).
     */
    private void doBind() {
        name = et_name.getText().toString().trim();
        idcard = et_idnum.getText().toString().trim();

        if (name.isEmpty()) {
            showToastMsg("姓名不能为空!");
            return;
        }
        if (idcard.isEmpty()) {
            showToastMsg("身份证号不能为空!");
            return;
        }
        //提交信息 校验年龄并更新身份证绑定信息
        submitIDCARD(1);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void doEditMyMsgResult(String result, Map<String, String> status) {

    }

    /**
     * Marks the identity as bound in preferences before any branching, so a later launch shows the
     * bound state. With a RealNameAuthHb from the order page, it toasts, keeps the bean and
     * fetches user data at once. Otherwise it shows the identity dialog and fetches user data only
     * when the dialog's click fires, flagging isGoUse if the clicked view has a tag. Without a
     * RealNameAuthHb it toasts and fetches user data.
     */
    @Override
    public void doEditMyMsgResult(String str, IdentityAuthBean bean) {
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasidcard", true);
        if (bean != null && bean.getRealNameAuthHb() != null) {
            if (bean.getRealNameAuthHb() != null) {
                authHbSuccess = true;
                if (fromPlaceOrder == 1) {
                    showToastMsg(str);
                    realNameAuthHb = bean.getRealNameAuthHb();
                    getUserData();
                } else {
                    DialogUtils.showIdentityAuthDialog(getSupportFragmentManager(), view -> {
                        getUserData();
                        if (view.getTag() != null) {
                            isGoUse = true;
                        }
                    }, bean.getRealNameAuthHb());
                }
            } else {
                showToastMsg(str);
                getUserData();
            }
        } else {
            showToastMsg(str);
            getUserData();
        }
    }

    /**
     * Builds the user info request from the token, device details from PhoneUtil, and the fixed
     * values system 1 and version 127, then sends it through the main presenter.
     */
    private void getUserData() {
        HashMap<String, Object> map = new HashMap<>();
        String token = (String) SharedPreferencesUtils.getParam("spnameuser",
                "spnameusertoken", "");
        map.put("token", token);
        map.put("system", 1);
        map.put("version", 127);
        map.put("phone", PhoneUtil.getPhoneNum(mContext));
        map.put("phone_firm", PhoneUtil.getDeviceBrand());
        map.put("phone_model", PhoneUtil.getSystemModel());
        map.put("android_version", PhoneUtil.getSystemVersion());
        getPresenter().doGetUserInfo(Api.POST_USER_INDEX, map);
    }

    /**
     * Created on first use, so loadData and submitIDCARD share one instance, with this activity as
     * its view.
     */
    private synchronized AuthGuidTipPresenter getAuthGuidPresenter() {
        if (authGuidTipPresenter == null) {
            authGuidTipPresenter = new AuthGuidTipPresenter(this);
        }
        return authGuidTipPresenter;
    }

    /**
     * Type 2 failures open a dialog whose "提交" button resubmits the same name and number with the
     * age check off (checkAge 0). Every other type just toasts the message.
     */
    @Override
    public void showLoadFailMsg(int loadFailType, String msg) {
        if (loadFailType != 2) {
            showToastMsg(msg);
        } else {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "返回", "提交", null, v -> {
                submitIDCARD(0);
            });
        }
    }

    /**
     * Sent through the guide presenter, not the main presenter returned by createPresenter.
     */
    private void submitIDCARD(int checkAge) {
        String token = (String) SharedPreferencesUtils.getParam("spnameuser",
                "spnameusertoken", "");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", token);//token
        map.put("IDName", name);//实名姓名
        map.put("IDCardNo", idcard.toUpperCase());//身份证号
        map.put("checkAge", checkAge);//校验年龄
        getAuthGuidPresenter().doEditMyMsg(Api.POST_BINDING_IDCARD, map);
    }


    @Override
    public void loadUserData(UserEntrty userEntrty) {
        // Saves the fetched profile first. Extras are added only when the user came from the order
        // page with an hb result; otherwise the result is a plain RESULT_OK.
        UserComm.saveUserInfo(userEntrty);
        if (fromPlaceOrder == 1 && authHbSuccess) {
            Intent intent = new Intent();
            intent.putExtra("bindIdCardHb", 1);
            intent.putExtra("realNameAuthHb", realNameAuthHb);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_OK);
        }
        // Starts MainActivity and, if an instance is already registered, switches it to page 1.
        // The activity finishes in either case.
        if (isGoUse) {
            startActivity(new Intent(this, MainActivity.class));
            if (MainActivity.instances != null) {
                MainActivity.instances.goPage(1);
            }
        }
        finish();
    }

    @Override
    public EditMyMsgContract.Presenter createPresenter() {
        return new EditMyMsgPresenter(this);
    }

    @Override
    public void verifyRealNameSuccess() {
        ll_changerealname.setVisibility(View.GONE);
    }

    @Override
    public void verifyRealNameFail(int statu, String msg, int isclear) {
        // The change-name row shows only for this exact status together with isclear 1. Every
        // other failure hides it, as does success.
        if (statu == 20181222 && isclear == 1) {
            ll_changerealname.setVisibility(View.VISIBLE);
        } else {
            ll_changerealname.setVisibility(View.GONE);
        }

    }

    @Override
    public void renderAuthGuidTip(AuthGuidTipBean tip) {
        // A null tip leaves the guide link untouched. Otherwise the link shows the tip's text and
        // opens the tip's url when tapped.
        if (tip == null) {
            return;
        }
        // 显示实名认证绑定引导提示文案
        tv_quick_authenticate_guide.setVisibility(View.VISIBLE);
        tv_quick_authenticate_guide.setText(tip.getText());
        tv_quick_authenticate_guide.setOnClickListener(view -> {
            //跳转WebViewUrl页面
            Intent intent = new Intent(BindIDcardActivity.this, WebViewUrlActivity.class);
            intent.putExtra("url", tip.getUrl());
            intent.putExtra("title", "实名认证绑定引导提示");
            startActivity(intent);
        });
    }
}
