/*
 * Runs the phone-number and SMS-code login screen, which also offers QQ and WEIXIN third-party
 * login. Clicks and text watchers check and format the input, then build request maps that
 * PhoneQuickPresenter sends; the presenter answers through the contract callbacks here, which
 * choose the next screen. QQ login may first pass a device check through a lazily created
 * QQLoginVerifyPresenter. authResultMap keeps the last authorization so loginByQQ can run later,
 * also after VerifyCodeActivity returns. killDialog and userBean carry state between callbacks: a
 * shown kill dialog stops loginSuccess from navigating, and userBean waits for the bind-phone
 * screen to return.
 */
package com.callenix.zuhaowan.ui.login.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.DFProxyApplication;
import com.callenix.library.utils.AppManager;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.LoginCheckBean;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.ui.leasemine.view.BlackNameManageActivity;
import com.callenix.zuhaowan.ui.login.contract.PhoneQuickContract;
import com.callenix.zuhaowan.ui.login.contract.QQLoginVerifyContract;
import com.callenix.zuhaowan.ui.login.presenter.PhoneQuickPresenter;
import com.callenix.zuhaowan.ui.login.presenter.QQLoginVerifyPresenter;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.mine.view.ThirdNewBindPhoneActivity;
import com.callenix.zuhaowan.ui.splash.view.SplashActivity;
import com.callenix.zuhaowan.utils.BrowseAccountUtil;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.KeyBoardHelper;
import com.callenix.zuhaowan.utils.RC4;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.test.ThirdBindResult;
import com.callenix.zuhaowan.widget.TextViewDiy;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.AuthListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机快捷登录/注册页
 */

public class PhoneQuickActivity extends VMVPActivity<PhoneQuickPresenter> implements View.OnClickListener, PhoneQuickContract.View,QQLoginVerifyContract.View {
    /**
     * Request code for ThirdNewBindPhoneActivity; when that screen returns RESULT_OK,
     * onActivityResult saves the held userBean through the presenter.
     */
    public static final int BIND_PHONE_REQUEST_CODE = 1234;
    /**
     * Request code for VerifyCodeActivity; when it returns RESULT_OK, onActivityResult retries
     * loginByQQ with the stored authorization result.
     */
    private static final int REQUESTCODE = 100;
    private EditText et_phone, et_code;
    private TextView tv_phonefast;
    private LinearLayout btn_login_wx, btn_login_qq;
    private Button btn_login;
    private RelativeLayout rel_close,rel_delete;
    private KeyBoardHelper mKeyBoardHelper;
    private ScrollView layout_scroll;
    private LinearLayout ll_botoom;
    private RelativeLayout layout_content;
    private TextView tv_lastlogin_wx,tv_lastlogin_qq;
    private TextView tv_get_code, tv_agreement1, tv_agreement2;
    /**
     * Pixels from the bottom of the login button to the bottom of the screen, minus a 20 px gap.
     * It is measured after layout and compared with the keyboard height to decide whether to shift
     * the form.
     */
    private int bottomHeight;
    private CheckBox cb_agreement;
    /**
     * Created in initData, started only by getCodeSuccess and cancelled in onDestroy, so it drives
     * the 60 second resend lock on tv_get_code.
     */
    private CodeCountDownTimer myCountDownTimer;
    /**
     * Set only by loginKilled. While it is non-null, loginSuccess skips startNextActivity, the
     * real-name prompt and its own finish, and leaves navigation to the dialog's buttons.
     */
    private NiceDialog killDialog;
    /**
     * qqaccess_token is filled from the QQ authorization and later passed to BindActivity as
     * login_key; nextActivity holds a class name to open after login.
     */
    private String qqaccess_token = "", wxopenid = "", wxunionid = "", nextActivity = "";
    //调用登录所携带的code
    private int login_code = 0;
    /**
     * 是否是切换登录方式
     */
    private boolean selectType = false;
    /**
     * Held from renderBindPhone until the bind-phone screen returns, because the presenter saves
     * it only after binding succeeds.
     */
    private UserBean userBean;
    private QQLoginVerifyPresenter qqLoginVerifyPresenter;

    /**
     * Creates the QQ verification presenter on first use; synchronized on the activity so that
     * concurrent callers receive the same instance.
     */
    private synchronized QQLoginVerifyPresenter getQQLoginVerifyPresenter(){
        if (qqLoginVerifyPresenter == null){
            qqLoginVerifyPresenter = new QQLoginVerifyPresenter(this);
        }
        return qqLoginVerifyPresenter;
    }
    private void agreementView() {
        // Makes part of the agreement line clickable; a tap opens WebViewUrlActivity with the
        // agreement title and URL. The second span below does the same for the privacy policy.
        TextViewDiy.setSpan(this, tv_agreement1, "我已阅读并同意《租号玩平台服务协议》", false, R.color.orange_color_text, 7, 18, 11, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "租号玩平台服务协议");
                intent.putExtra("url", Api.GET_PROTOCOL);
                startActivity(intent);
            }
        });
        TextViewDiy.setSpan(this, tv_agreement2, "和《隐私政策》", false, R.color.orange_color_text, 2, 7, 11, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "用户隐私政策");
                intent.putExtra("url", Api.GET_PRIVACY);
                startActivity(intent);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // If a stored flag says the user is already logged in but MainActivity is not in the
        // stack, SplashActivity is started first; this screen still goes on initializing.
        boolean logined = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (logined && !AppManager.getAppManager().contains(MainActivity.class)) {
            startActivity(SplashActivity.class);
        }
        // login_code goes into every login request, and nextActivity stays null when the extra is
        // missing; both are also forwarded when switching to LoginActivity.
        login_code = getIntent().getIntExtra("login_code", 0);
        nextActivity = getIntent().getStringExtra("nextActivity");
        // 60 000 ms in total with 1 000 ms ticks, so onTick shows whole seconds counting down from
        // 59.
        myCountDownTimer = new CodeCountDownTimer(1000 * 60, 1000);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        et_phone = findViewById(R.id.et_phone);
        tv_get_code = findViewById(R.id.tv_get_code);
        et_code = findViewById(R.id.et_code);
        btn_login = findViewById(R.id.btn_login);
        tv_phonefast = findViewById(R.id.tv_phonefast);
        btn_login_wx = findViewById(R.id.btn_login_wx);
        btn_login_qq = findViewById(R.id.btn_login_qq);
        rel_close = findViewById(R.id.rel_close);
        tv_lastlogin_wx = findViewById(R.id.tv_lastlogin_wx);
        tv_lastlogin_qq = findViewById(R.id.tv_lastlogin_qq);
        rel_delete = findViewById(R.id.rel_delete);
        layout_scroll = findViewById(R.id.layout_scroll);
        ll_botoom = findViewById(R.id.ll_botoom);
        layout_content = findViewById(R.id.layout_content);

        // The 13-character limit fits 11 digits plus the two spaces the watcher inserts, for
        // example 12345678901 shown as "123 4567 8901".
        et_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        et_phone.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(13)
        });
        et_phone.setImeOptions(EditorInfo.IME_ACTION_DONE);

        btn_login.setOnClickListener(this);
        btn_login_qq.setOnClickListener(this);
        btn_login_wx.setOnClickListener(this);
        tv_phonefast.setOnClickListener(this);
        rel_delete.setOnClickListener(this);
        rel_close.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
        initListeners();

        // "qq" or "wx", stored by a previous third-party login, shows a last-used badge on the
        // matching button; any other value shows neither.
        String last_login_third = (String) SharedPreferencesUtils.getParam("spnameapp", "third_login", "");
        if (!TextUtils.isEmpty(last_login_third)){
            if ("qq".equals(last_login_third)){
                tv_lastlogin_qq.setVisibility(View.VISIBLE);
            }else if ("wx".equals(last_login_third)){
                tv_lastlogin_wx.setVisibility(View.VISIBLE);
            }
        }

        // The helper reports keyboard show and hide events to onKeyBoardStatusChangeListener,
        // which moves the scroll view so the login button stays visible.
        mKeyBoardHelper = new KeyBoardHelper(this);
        mKeyBoardHelper.onCreate();
        mKeyBoardHelper.setOnKeyBoardStatusChangeListener(onKeyBoardStatusChangeListener);
        // Posted so that it runs after layout, when getLocationOnScreen and getHeight return real
        // values. Example: screen 2000, button top 1500, height 100 gives bottomHeight
        // 2000-1500-100-20 = 380.
        btn_login.post(() -> {
            int location[] = new int[2];
            btn_login.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];

            L.i("vlog", "按钮的坐标：X:" + x + "====y:" + y);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            bottomHeight = screenHeight - y - btn_login.getHeight() - 20;
            L.i("vlog", "屏幕高度：" + screenHeight + "====按钮距离底部的距离" + btn_login.getBottom() + "========bottomHeight:" + bottomHeight);
        });
        // These lookups must come before agreementView, which sets spans on tv_agreement1 and
        // tv_agreement2.
        cb_agreement = findViewById(R.id.cb_agreement);
        tv_agreement1 = findViewById(R.id.tv_agreement1);
        tv_agreement2 = findViewById(R.id.tv_agreement2);
        agreementView();
    }

    @Override
    public void onClick(View v) {
        // Routes every click to one handler. The login and get-code branches return early with a
        // toast at the first failed check.
        switch (v.getId()) {
            case R.id.rel_delete://清楚输入
                et_phone.setText("");
                break;
            case R.id.btn_login_wx:
                wxLogin();
                break;
            case R.id.btn_login_qq:
                qqLogin();
                break;
            case R.id.rel_close:
                finish();
                break;
            case R.id.tv_phonefast:
                // Switches to LoginActivity, forwarding nextActivity and login_code so the
                // redirect after login survives the switch, then closes this screen.
                selectType = true;
                Intent loginIntent = new Intent(this, LoginActivity.class);
                loginIntent.putExtra("nextActivity", nextActivity);
                loginIntent.putExtra("login_code", login_code);
                startActivity(loginIntent);
                finish();
                break;
            case R.id.btn_login:
                String phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                // Checks run in this order: phone present, phone format, code present, agreement
                // ticked. Only when all pass is the login request sent.
                if (TextUtils.isEmpty(phone)) {
                    showToastMsg("请输入手机号");
                    return;
                } else {
                    if (!MatcherUtils.isMobile(phone)) {
                        showToastMsg("请输入正确的手机号");
                        return;
                    }
                }
                if (TextUtils.isEmpty(code)) {
                    showToastMsg("请输入验证码");
                    return;
                }
                if (!cb_agreement.isChecked()) {
                    showToastMsg("请同意勾选租号玩协议");
                    return;
                }
                login(phone, code);
                break;
            case R.id.tv_get_code:
                // Reuses the phone variable declared in the login case, because both cases share
                // one switch scope.
                phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToastMsg("请填写手机号");
                    return;
                } else {
                    if (!MatcherUtils.isMobile(phone)) {
                        showToastMsg("请输入正确的手机号");
                        return;
                    }
                }
                // The SMS request sends a single "value" field: JSON holding the phone with spaces
                // removed and a timestamp in seconds, encrypted with RC4 under a fixed key string.
                // If building the JSON throws, value stays empty and the request is still sent.
                HashMap<String, Object> params = new HashMap<>();
                Date date = new Date();
                int timestamp = DateUtils.getSecondTimestamp(date);
                String value = "";
                JSONObject json = new JSONObject();
                try {
                    json.put("phone", phone.replace(" ", ""));
                    json.put("timestamp", timestamp);
                    value = RC4.encry_RC4_string(json.toString(), "RC4_KEY_PLACEHOLDER");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("value", value);
                // The countdown is not started here; it starts only when the presenter reports
                // success through getCodeSuccess.
                getPresenter().getCode(Api.POST_LOGINREGSMSCOD, params);
                break;
        }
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
    public void getCodeSuccess() {
        myCountDownTimer.start();
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        // Resets a stored counter, logs a StatService event, and, when accounts were browsed
        // before login, sends their ids with the new token so the visits are recorded.
        SharedPreferencesUtils.setParam("spnameuser", "rechargehb_notlogin", 0);

        StatService.onEvent(mContext, "androidloginid", "success");
        showToastMsg("登录成功");
        if (!"".equals(SharedPreferencesUtils.getParam("spnameuser", "order_nologin_browse", ""))) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", ""));
            params.put("actids", SharedPreferencesUtils.getParam("spnameuser", "order_nologin_browse", ""));
            getPresenter().doAddVisit(Api.POST_ACTVISIT, params);
        }
        try {
            // Closes PrefectUserActivity through its static instance if one exists; any exception
            // is only printed.
            if (PrefectUserActivity.instances != null) {
                PrefectUserActivity.instances.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no kill dialog shown, the redirect target opens at once. If the account is not
        // real-name verified (authname 0), a prompt follows whose buttons finish this screen.
        if (killDialog == null) {
            startNextActivity();
            if (userBean.getAuthname() == 0) {
                //未实名制 弹窗提示去实名

                decisionRealName();
            }
        }

        // Ensures a SplashActivity is launched when MainActivity is not in the stack, so the user
        // does not land on an empty task after this screen closes.
        if (!AppManager.getAppManager().contains(MainActivity.class)) {
            startActivity(SplashActivity.class);
        }

        // For verified accounts (authname 1), a pending VIP-page request set by TenantFragment is
        // carried out here; toCxk clears the flag.
        if (userBean.getAuthname() == 1) {
            if (TenantFragment.toCxk) {
                toCxk();
            }
        }

        // Posts a "clear" event on the bus and empties the browse-history map after login.
        DFBus.getInstance().post( new MessageEventBean("clear", 0));
        BrowseAccountUtil.getInstance().clearHashMapData();

        // Finishes only on the plain path. When authname is 0 the real-name dialog finishes the
        // screen, and when killDialog exists its buttons do, so both stay open until the user
        // chooses.
        if (killDialog == null && userBean.getAuthname() != 0) {
            finish();
        }
    }

    /**
     * 实名制弹窗，点击引导用户去实名认证
     */
    private void decisionRealName() {
        // The cancel button finishes and may open the VIP page. The confirm button opens
        // BindIDcardActivity with FLAG_ACTIVITY_NEW_TASK and then finishes.
        DialogUtils.realNameDialog(getSupportFragmentManager()
                , "", "按国家政策要求，游戏玩家需要先进行实名认证再进行游戏相关交易", "取消", "去实名",
                view -> {
                    finish();
                    if (TenantFragment.toCxk) {
                        toCxk();
                    }
                },
                view -> {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
        );
    }

    @Override
    public void addVisitSuccess(String msg) {

    }

    @Override
    public void loginFail(String errMsg) {
        showToastMsg(errMsg);
    }

    @Override
    public void loginAgainPhone(String data) {
        // Shows the server message, and on confirm moves to LoginActivity without nextActivity or
        // login_code. loginAgain below behaves the same way.
        DialogUtils.showPromptDialog(mContext, data, (dialog, view) -> {
            dialog.dismiss();
            Intent intent = new Intent(PhoneQuickActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void loginAgain(String msg) {
        DialogUtils.showPromptDialog(mContext, msg, (dialog, view) -> {
            dialog.dismiss();
            Intent intent = new Intent(PhoneQuickActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }


    /**
     * Shows a non-cancelable notice: "view details" opens BlackNameManageActivity with type 2, and
     * the other button continues to nextActivity; both finish this screen.
     */
    @Override
    public void loginKilled(String msg) {
        try {
            if (!isFinishing()) {
                // The dialog is built only while the activity is not finishing; the show call
                // below runs inside the same try, so any exception is only printed.
                killDialog = NiceDialog.init()
                        .setLayoutId(R.layout.dialog_normal_select)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_dialog_message, msg);
                                holder.setText(R.id.tv_dialog_title, "提示");
                                holder.setText(R.id.btn_dialog_ok, "查看详情");
                                holder.setOnClickListener(R.id.btn_dialog_ok, (v) -> {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, BlackNameManageActivity.class);
                                    intent.putExtra("type", 2);
                                    startActivity(intent);
                                    dialog.dismiss();
                                    finish();
                                });
                                holder.setOnClickListener(R.id.btn_dialog_cacle, (v) -> {
                                    startNextActivity();
                                    dialog.dismiss();
                                    finish();
                                });
                            }
                        });
            }
            killDialog.setMargin(30).setOutCancel(false).show(getSupportFragmentManager());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private KeyBoardHelper.OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {
        @Override
        public void OnKeyBoardPop(int keyboardHeight) {

            L.i("vlog", "键盘高度：" + keyboardHeight + "========bottomHeight:" + bottomHeight);
            // Runs only when the keyboard would cover the button. It pulls the scroll view up by
            // the overlap with a negative top margin, e.g. bottomHeight 380 and keyboard 800 give
            // topMargin -420.
            if (bottomHeight <= keyboardHeight) {
                int top = bottomHeight - keyboardHeight;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout_scroll.getLayoutParams();
                layoutParams.topMargin = top;
                layout_scroll.setLayoutParams(layoutParams);
            }

        }

        @Override
        public void OnKeyBoardClose(int oldKeyboardHeight) {
            // Puts the margin back to 0 when the keyboard closes, but only if it was changed,
            // which avoids a needless relayout.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout_scroll.getLayoutParams();
            if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                layout_scroll.setLayoutParams(layoutParams);
            }
        }
    };

    private void initListeners() {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //控制格式
                if (s != null && s.length() != 0) {
                    // Rebuilds the text into the 3-4-4 grouping. Spaces are dropped except at
                    // indexes 3 and 8, and one is inserted before the 4th and 9th kept character;
                    // "1234567" becomes "123 4567".
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            builder.append(s.charAt(i));

                            if (builder.length() == 4 || builder.length() == 9) {
                                if (builder.charAt(builder.length() - 1) != ' ') {
                                    builder.insert(builder.length() - 1, ' ');
                                }
                            }
                        }
                    }
                    // Rewrites only when the formatting changed. The setText below fires this
                    // watcher again, but that pass matches and stops, which prevents endless
                    // recursion.
                    if (!builder.toString().equals(s.toString())) {
                        // Cursor placement: start+1 by default. If a space sits at start, typing
                        // (before 0) skips past it and deleting steps before it; otherwise
                        // deleting one character steps back one. Typing "4" after "123" gives "123
                        // 4" with the cursor at 5.
                        int index = start + 1;
                        // The text is replaced only when start falls inside the rebuilt string;
                        // otherwise the unformatted text is left as typed.
                        if (start < builder.length()) {
                            if (builder.charAt(start) == ' ') {
                                if (before == 0) {
                                    index++;
                                } else {
                                    index--;
                                }
                            } else {
                                if (before == 1) {
                                    index--;
                                }
                            }
                            et_phone.setText(builder.toString());
                            et_phone.setSelection(index);
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 13 characters means a complete formatted number, which makes the
                // get-code link red and clickable. A partial number greys it out, and empty input
                // also hides the delete button.
                if (!TextUtils.isEmpty(et_phone.getText().toString()) && et_phone.getText().toString().length() == 13) {
                    rel_delete.setVisibility(View.VISIBLE);
                    tv_get_code.setTextColor(Color.rgb(247, 71, 46));
                    tv_get_code.setClickable(true);
                } else if (!TextUtils.isEmpty(et_phone.getText().toString()) && et_phone.getText().toString().length() != 13) {
                    rel_delete.setVisibility(View.VISIBLE);
                    tv_get_code.setTextColor(Color.rgb(153, 153, 153));
                    tv_get_code.setClickable(false);
                } else {
                    rel_delete.setVisibility(View.GONE);
                    tv_get_code.setTextColor(Color.rgb(153, 153, 153));
                    tv_get_code.setClickable(false);
                }
                // Login is enabled only with a complete phone and a non-empty code. The et_code
                // watcher repeats this check so that editing either field updates the button.
                if (!TextUtils.isEmpty(et_phone.getText().toString()) && !TextUtils.isEmpty(et_code.getText().toString()) && et_phone.getText().toString().length() == 13) {
                    btn_login.setBackgroundResource(R.drawable.bg_fastlogin_submitok);
                    btn_login.setClickable(true);
                } else {
                    btn_login.setBackgroundResource(R.drawable.bg_fastlogin_submitgray);
                    btn_login.setClickable(false);
                }
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_phone.getText().toString()) && !TextUtils.isEmpty(et_code.getText().toString()) && et_phone.getText().toString().length() == 13) {
                    btn_login.setBackgroundResource(R.drawable.bg_fastlogin_submitok);
                    btn_login.setClickable(true);
                } else {
                    btn_login.setBackgroundResource(R.drawable.bg_fastlogin_submitgray);
                    btn_login.setClickable(false);
                }
            }
        });
    }

    /**
     * The channel from walle() fills both channel and channelName. device_type is the integer 2
     * here but the string "3" in the third-party requests.
     */
    private void login(String phonenum, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel", DFProxyApplication.getInstance().walle());
        params.put("channelName", DFProxyApplication.getInstance().walle());
        params.put("uniqueId", DeviceUtils.commitUniqueID(mContext));
        params.put("phone", phonenum.replace(" ", ""));
        params.put("code", code);
        params.put("device_type", 2);
        // Above API 28 the "imei" field carries the Android ID plus MAC value, otherwise the
        // device IMEI; the "channel4" channel also sends androidid.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            params.put("imei", DeviceUtils.getAndroidIdAndMacAddress(this));
        } else {
            params.put("imei", DeviceUtils.getIMEI(this));
        }
        params.put("login_code", login_code);
        if ("channel4".equals(DFProxyApplication.getInstance().walle())) {
            params.put("androidid", DeviceUtils.getAndroidId(this));
        }
        getPresenter().login(Api.POST_LOGINREG, params);
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        try {
            // Checks that the WEIXIN package is installed before starting authorization; the
            // result arrives in ThirdLoginAuthListener.
            if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                App.mSocialApi.doOauthVerify(this, PlatformType.WEIXIN, new ThirdLoginAuthListener());
            } else {
                ToastUtils.longToast(mContext,"未检测到微信，请确认是否已安装");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Exchanges the WEIXIN authorization code for a login, using the same device fields as the
     * phone login; nothing is sent when the presenter is null.
     */
    private void getWeixinToken(String wxcode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel", DFProxyApplication.getInstance().walle());
        params.put("channelName", DFProxyApplication.getInstance().walle());
        params.put("uniqueId", DeviceUtils.commitUniqueID(mContext));
        params.put("device_type", "3");
        params.put("wx_code", wxcode);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            params.put("imei", DeviceUtils.getAndroidIdAndMacAddress(this));
        } else {
            params.put("imei", DeviceUtils.getIMEI(this));
        }
        params.put("login_code", login_code);
        if ("channel4".equals(DFProxyApplication.getInstance().walle())) {
            params.put("androidid", DeviceUtils.getAndroidId(this));
        }

        if (getPresenter() != null) {
            getPresenter().loginWX(Api.POST_NEWWXLOGIN, params);
        }
    }

    /**
     * 跳转至尊VIP专区页
     */
    private void toCxk() {
        // Opens the VIP page in WebViewUrlActivity and clears TenantFragment.toCxk so the page
        // opens only once per request.
        Intent intent1 = new Intent();
        intent1.setClass(this, WebViewUrlActivity.class);
        intent1.putExtra("title", "至尊VIP专区");
        intent1.putExtra("url", Api.GET_CXK);
        startActivity(intent1);
        TenantFragment.toCxk = false;
    }

    /**
     * QQ登录
     */
    private void qqLogin() {
        try {
            // Unlike WEIXIN, QQ authorization starts without an install check; the social API's
            // result reaches onActivityResult and then the listener.
            App.mSocialApi.doOauthVerify(this, PlatformType.QQ, new ThirdLoginAuthListener());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public class ThirdLoginAuthListener implements AuthListener {

        /**
         * Stores authInfo in authResultMap before dispatching, so loginByQQ can read it now or
         * after the device-verification round trip.
         */
        @Override
        public void onComplete(PlatformType platform_name, Map<String, String> authInfo) {
            //授权成功

            String str = "";
            // The concatenated keys are used only for the log line below.
            for (Map.Entry<String, String> entry : authInfo.entrySet()) {
                str += entry.getKey() + ",";
            }
            authResultMap = authInfo;
            L.i("tsy", "login onComplete:" + str);
            switch (platform_name) {
                case QQ:
                    //获取必要参数并调用登录接口
                    qqaccess_token = authInfo.get("access_token");
                    // When the stored switch is 1, the server first decides whether device
                    // verification is needed and answers through renderVerifyResult. With the
                    // default 0, QQ login proceeds at once.
                    int qqloginsafeswitch = (int)SharedPreferencesUtils.getParam("spnameapp","qqloginsafeswitch",0);
                    if (qqloginsafeswitch == 1){

                        HashMap<String, Object> params = new HashMap<>();
                        params.put("access_token", qqaccess_token);
                        getQQLoginVerifyPresenter().getNeedVerify(Api.POST_NEED_LOGIN_SAFE_CHECK,params);
                    }else {
                        loginByQQ();
                    }


                    break;
                case WEIXIN:
                    String wxcode = authInfo.get("code");
                    getWeixinToken(wxcode);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(PlatformType platform_name, String err_msg) {
            ToastUtils.showToast(getApplicationContext(), "登录失败" + err_msg, Toast.LENGTH_SHORT);
            L.i("tsy", "login onError:" + err_msg);
        }

        @Override
        public void onCancel(PlatformType platform_name) {
            ToastUtils.showToast(getApplicationContext(), "登录取消", Toast.LENGTH_SHORT);
            L.i("tsy", "login onCancel");
        }
    }
    /**
     * Latest third-party authorization result; null until the first onComplete, and reused when
     * verification returns.
     */
    Map<String, String> authResultMap;

    private void loginByQQ() {
        // Without a stored authorization there is no token to send, so the QQ login is skipped
        // without any message.
        if (authResultMap == null) {
            return;
        }
        qqaccess_token = authResultMap.get("access_token");
        L.e("responseQQlogin", "绑定access_token");
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel", DFProxyApplication.getInstance().walle());
        params.put("channelName", DFProxyApplication.getInstance().walle());
        params.put("uniqueId", DeviceUtils.commitUniqueID(mContext));
        params.put("access_token", qqaccess_token);
        params.put("device_type", "3");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            params.put("imei", DeviceUtils.getAndroidIdAndMacAddress(this));
        } else {
            params.put("imei", DeviceUtils.getIMEI(this));
        }
        params.put("login_code", login_code);
        if ("channel4".equals(DFProxyApplication.getInstance().walle())) {
            params.put("androidid", DeviceUtils.getAndroidId(this));
        }
        if (getPresenter() != null) {
            getPresenter().loginQQ(Api.POST_NEWQQLOGIN, params);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the social API first, so the SDK handles its own authorization
        // results before the request codes of this screen are checked.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            loginByQQ();
        }else if (requestCode == BIND_PHONE_REQUEST_CODE && resultCode == RESULT_OK) {
            // 绑定手机号成功，保存用户数据
            getPresenter().saveUserData(userBean);
        }
    }
    /**
     * 跳转到登录前指定的页面
     */
    private void startNextActivity() {

        // nextActivity holds a fully qualified class name resolved by reflection. An unknown name
        // is printed and skipped, so the user simply stays on the usual path.
        if (!MatcherUtils.isEmpty(nextActivity)) {
            try {
                startActivity(new Intent(mContext, Class.forName(nextActivity)));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so no tick updates views after destroy, and drops the reference.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        super.onDestroy();
    }
    /**
     * 获取验证码计时器
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Keeps the link unclickable and shows the remaining whole seconds through a formatted
         * string resource, e.g. 59 000 ms left shows 59.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_get_code != null) {
                tv_get_code.setClickable(false);
                tv_get_code.setText(Html.fromHtml(getString(R.string.code_countdown_html, millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            if (tv_get_code != null) {
                tv_get_code.setText("重新获取");
                tv_get_code.setClickable(true);
            }
        }
    }

    @Override
    public PhoneQuickPresenter createPresenter() {
        return new PhoneQuickPresenter(this);
    }

    @Override
    public int getContentViewId() {
        // The "360jj" channel gets its own layout; both layouts need every id that initViews looks
        // up.
        if ("360jj".equals(DFProxyApplication.getInstance().walle())) {
            return R.layout.activity_phonequick_360jj;
        } else {
            return R.layout.activity_phonequick;
        }
    }

    @Override
    public void renderVerifyResult(int need_verify_device, LoginCheckBean bean) {
        // A value of 1 opens VerifyCodeActivity with the phone and qlsuid from the check; its
        // RESULT_OK completes the login through onActivityResult. Any other value logs in
        // directly.
        if (need_verify_device == 1) {
            //跳转到验证码页
            Intent intent = new Intent(this,VerifyCodeActivity.class);
            intent.putExtra("phoneNum",bean.getPhone());
            intent.putExtra("qlsuid",bean.getQlsuid());
            startActivityForResult(intent,REQUESTCODE);
        }else {
            loginByQQ();
        }
    }

    @Override
    public void qqLoginNeedBind() {
        // Sends the QQ access token to BindActivity as login_key with login_type "21", then closes
        // this screen.
        Intent intent = new Intent(this, BindActivity.class);
        intent.putExtra("login_key", qqaccess_token);
        intent.putExtra("login_type", "21");
        startActivity(intent);
        finish();
    }

    @Override
    public void renderBindPhone(final UserBean userBean) {
        // Keeps the user so onActivityResult can save it after a successful bind, passes the
        // temporary token to the bind screen and resets the shared ThirdBindResult.
        this.userBean = userBean;
        Intent intent = new Intent(this, ThirdNewBindPhoneActivity.class);
        intent.putExtra("token_temporary", userBean.getToken());
        startActivityForResult(intent, BIND_PHONE_REQUEST_CODE);
        ThirdBindResult.getInstance().setResult(null);
    }
}
