/*
 * Runs the app's main screen, which stacks five container views in one layout under a bottom row
 * of radio buttons. Each button click passes its view id to MainPresenter, and the public switch2*
 * methods show one container. They first hide whichever container is visible through hideFragment,
 * then swap that tab's icon and text colour. The rent, publish and mine tabs broadcast a load
 * action the first time they are shown, and publish and mine also require a stored login flag.
 * initData asks for camera permission and starts JPush, then queues the stored user id on mHandler
 * to be registered as the push alias. The alias callback stores a success flag or re-queues the
 * alias after a timeout.
 */
package com.callenix.zuhaowan.ui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.Service.PollingService;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.login.activity.LoginActivity;
import com.callenix.zuhaowan.ui.main.presenter.MainPresenter;
import com.callenix.zuhaowan.ui.main.view.MainView;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.StringUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.utils.poll.PollingUtils;

import java.util.Set;

public class MainActivity extends BaseActivity implements View.OnClickListener, MainView {

    private RadioGroup rGroup;
    private RadioButton rb_buy;
    private RadioButton rb_mine;
    private RadioButton rb_publish;
    public RadioButton rb_rent;
    public RadioButton rb_homepage;

    private View fragmenthome;
    private View fragmentrent;
    private View fragmentbuy;
    private View fragmentpublish;
    private View fragmentmine;
    /**
     * lastclickback and finishActivity together implement the press-back-twice-to-exit rule in
     * onBackPressed.
     */
    private long lastclickback = 0;
    private boolean finishActivity;
    private LinearLayout ll_zhidao;
    private MainPresenter mMainPresenter;
    /**
     * Action string for the broadcast sent the first time the rent container is shown; receivers
     * must register for exactly this text.
     */
    private String ACTION_NAME_RENT = "加载租号数据";
    /**
     * One-shot flag per tab: it is cleared after the first broadcast and set back to true only
     * when a new activity instance is created.
     */
    private boolean isFristRent = true;
    private String ACTION_NAME_PUBLISH = "PUBLISH_LOAD_DATA";
    private boolean isFristPublish = true;
    /**
     * Snapshot of the stored alias-registered flag, read once in initData.
     */
    private boolean isregisterjpush;
    private String ACTION_NAME_MINE = "MINE_LOAD_DATA";
    private boolean isFristMine = true;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initViews() {
        rGroup = (RadioGroup) findViewById(R.id.rg);
        // Only marks the button checked. No switch2* method runs here, so the containers keep the
        // visibility set in the layout, except fragmentbuy, which initData hides.
        rGroup.check(R.id.btn_homepage);
        ll_zhidao = (LinearLayout) findViewById(R.id.ll_zhidao);

        rb_homepage = (RadioButton) findViewById(R.id.btn_homepage);
        rb_rent = (RadioButton) findViewById(R.id.btn_rent);
        rb_publish = (RadioButton) findViewById(R.id.rb_publish);
        rb_buy = (RadioButton) findViewById(R.id.btn_buy);
        rb_mine = (RadioButton) findViewById(R.id.btn_mine);

        fragmenthome = findViewById(R.id.fragmenthome);
        fragmentrent = findViewById(R.id.fragmentrent);
        fragmentpublish = findViewById(R.id.fragmentpublish);
        fragmentbuy = findViewById(R.id.fragmentbuy);
        fragmentmine = findViewById(R.id.fragmentmine);
    }

    @Override
    public void initData() {
        // Defaults to true, so the guide overlay shows until the user taps it once, which stores
        // false.
        boolean haszhidao = (boolean) SharedPreferencesUtils.getParam("spnameapp", "haszhidao", true);
        if (haszhidao) {
            ll_zhidao.setVisibility(View.VISIBLE);
        } else {
            ll_zhidao.setVisibility(View.GONE);
        }
        // No method in this class makes the buy container visible again.
        fragmentbuy.setVisibility(View.GONE);
        // onClick dereferences mMainPresenter, so tab clicks must not reach onClick before this
        // assignment.
        mMainPresenter = new MainPresenter(this);
        //相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //没有权限，请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 01);
        }
        JPushInterface.setDebugMode(App.IS_DEBUG);
        JPushInterface.init(this);
        // mAliasCallback writes true here on result code 0, so once registration succeeds, later
        // launches skip setAlias.
        isregisterjpush = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserregisterjpush", false);
        if (!isregisterjpush) {
            setAlias();
        }
        // The same builder, with the small launcher icon, serves as the default notification style
        // and as builder id 2.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(mContext);
        builder.statusBarDrawable = R.drawable.ic_launcher_small;
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        JPushInterface.setPushNotificationBuilder(2, builder);
    }

    @Override
    public void initListeners() {
        ll_zhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_zhidao.setVisibility(View.GONE);
                SharedPreferencesUtils.setParam("spnameapp", "haszhidao", false);
            }
        });
        rb_homepage.setOnClickListener(this);
        rb_rent.setOnClickListener(this);
        rb_publish.setOnClickListener(this);
        rb_buy.setOnClickListener(this);
        rb_mine.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling service identified by both its class and its action string.
        PollingUtils.stopPollingService(this, PollingService.class, "com.callenix.zuhaowan.Service.PollingService");
        // Drops any pending 60-second alias retry, so the handler never calls JPush after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    //------------------------------极光推送相关--------------------------

    private static final int MSG_SET_ALIAS = 1001;

    @Override
    public void onClick(View v) {
        mMainPresenter.switchNavigation(v.getId());
    }

    /**
     * Restores the unselected icon and black_word colour only for containers that are currently
     * visible, then hides them. The buy container is not handled here.
     */
    public void hideFragment() {
        if (fragmenthome.getVisibility() == View.VISIBLE) {
            rb_homepage.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.btn_homepage), null, null);
            rb_homepage.setTextColor(getResources().getColor(R.color.black_word));
            fragmenthome.setVisibility(View.GONE);
        }
        if (fragmentrent.getVisibility() == View.VISIBLE) {
            rb_rent.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.btn_rent), null, null);
            rb_rent.setTextColor(getResources().getColor(R.color.black_word));
            fragmentrent.setVisibility(View.GONE);
        }
        if (fragmentpublish.getVisibility() == View.VISIBLE) {
            rb_publish.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.btn_release), null, null);
            rb_publish.setTextColor(getResources().getColor(R.color.black_word));
            fragmentpublish.setVisibility(View.GONE);
        }
        if (fragmentmine.getVisibility() == View.VISIBLE) {
            rb_mine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_mine), null, null);
            rb_mine.setTextColor(getResources().getColor(R.color.black_word));
            fragmentmine.setVisibility(View.GONE);
        }
    }

    /**
     * Example: a press at t=0 sets the flag and shows the toast, and a press at t=1500 ms
     * finishes. If the second press comes at t=2500 ms, it only clears the flag with no toast, so
     * a third press is needed to start the window again.
     */
    public void onBackPressed() {
        if (finishActivity) {//说明上次点击过，需要判断时间
            if (System.currentTimeMillis() - lastclickback > 2000) {
                finishActivity = false;
            } else {
                finish();
            }
        } else {
            lastclickback = System.currentTimeMillis();
            finishActivity = true;
            ToastUtils.shortToast(this, "再次点击退出程序");
        }
    }

    public void switch2Home() {
        hideFragment();
        fragmenthome.setVisibility(View.VISIBLE);
        rb_homepage.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(R.drawable.btn_homepage_h), null, null);
        rb_homepage.setTextColor(getResources().getColor(R.color.colorbg));
    }

    public void switch2Rent() {
        hideFragment();
        fragmentrent.setVisibility(View.VISIBLE);
        rb_rent.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(R.drawable.btn_rent_h), null, null);
        rb_rent.setTextColor(getResources().getColor(R.color.colorbg));
        // On the first show, the intent is both broadcast and stored with setResult(0, ...) as
        // this activity's result. Later visits to the tab send nothing.
        if (isFristRent) {
            Intent mIntent = new Intent(ACTION_NAME_RENT);
            sendBroadcast(mIntent);
            setResult(0, mIntent);
            isFristRent = false;
        }
    }

    public void switch2Publish() {
        hideFragment();

        fragmentpublish.setVisibility(View.VISIBLE);
        rb_publish.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(R.drawable.btn_release_h), null, null);
        rb_publish.setTextColor(getResources().getColor(R.color.colorbg));
        // The container is already shown before the login check, so it stays visible behind the
        // dialog. When not logged in, isFristPublish is left true, so the load broadcast fires on
        // the first visit after login.
        boolean islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (islogin) {
            if (isFristPublish) {
                Intent mIntent = new Intent(ACTION_NAME_PUBLISH);
                sendBroadcast(mIntent);
                setResult(0, mIntent);
                isFristPublish = false;
            }
        } else {
            initMDDialog("您还没有登录，请先登录", "去登录");
        }

    }

    public void switch2Buy() {
    }

    public void switch2Mine() {
        hideFragment();
        fragmentmine.setVisibility(View.VISIBLE);
        rb_mine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable
                .btn_mine_h), null, null);
        rb_mine.setTextColor(getResources().getColor(R.color.colorbg));
        // Same login gate as publish: the first-load broadcast is held back until a visit made
        // while the login flag is true.
        boolean islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (islogin) {
            if (isFristMine) {
                Intent mIntent = new Intent(ACTION_NAME_MINE);
                sendBroadcast(mIntent);
                setResult(0, mIntent);
                isFristMine = false;
            }
        } else {
            initMDDialog("您还没有登录，请先登录", "去登录");
        }
    }

    //动态权限返回
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // The literal 01 is octal for 1, matching the request code passed to requestPermissions in
        // initData.
        if (requestCode == 01) {
            // an interrupted permission request delivers an empty result array
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Shown only when the camera request was answered with a denial; a grant shows
                // nothing.
                Toast.makeText(this, "请在应用管理中打开“相机”访问权限！", Toast.LENGTH_LONG).show();
            }
        }
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                // Storing the flag here is what makes initData skip setAlias on later launches.
                case 0:
                    // 建议这里往 SharedPreferences 里写一个成功设置的状态。成功设置一次后，以后不必再次设置了。
                    String logs = "Set tag and alias success";
                    LogUtils.i("BaseActivity", logs);
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuserregisterjpush", true);

                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    LogUtils.i("BaseActivity", logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                // Other error codes are only logged, with no retry. The flag stays false, so the
                // next initData tries again.
                default:
                    logs = "Failed with errorCode = " + code;
                    LogUtils.e("BaseActivity", logs);
            }
        }
    };

    private void setAlias() {
        // Defaults to an empty string. With no stored user id the method returns, nothing is
        // registered, and the flag stays false for a later launch.
        String alias = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuseruserid", "");

        if (TextUtils.isEmpty(alias)) {
            return;
        }
        // Ids that StringUtils rejects are skipped without any message or retry.
        if (!StringUtils.isValidTagAndAlias(alias)) {
            return;
        }
        // Posting through the handler means the first attempt and the timeout retry both reach
        // JPush through the same handleMessage path.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * A Handler built without a Looper binds to the constructing thread's looper. This field
     * initializer runs while the activity is being constructed, on the main thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    LogUtils.d("BaseActivity", "Set alias in handler.");
                    // Sets only the alias. Tags are passed as null, and the outcome arrives in
                    // mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    LogUtils.i("BaseActivity", "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Builds a two-button prompt that outside touches cannot dismiss, so the user must choose. The
     * width fraction is relative to screen width. The right button's text comes from entertext.
     */
    private void initMDDialog(String msg, final String entertext) {
        new MDAlertDialog.Builder(mContext)
                //弹框的高度
                .setHeight(0.21f)
                //弹框的宽度（占屏幕宽度的百分比大小）
                .setWidth(0.7f)
                //标题是否可见
                .setTitleVisible(true)
                //点击对话框外部区域不关闭对话框
                .setCanceledOnTouchOutside(false)
                //标题文本
                .setTitleText("温馨提示")
                //标题文本颜色
                .setTitleTextColor(R.color.black_light)
                //内容文本
                .setContentText(msg)
                //内容字体颜色
                .setContentTextColor(R.color.black_light)
                //左边按钮上的文字
                .setLeftButtonText("取消")
                //左边按钮上的文字字体颜色
                .setLeftButtonTextColor(R.color.light_black)
                //右边按钮上的文字
                .setRightButtonText(entertext)
                //右边按钮上的文字字体颜色
                .setRightButtonTextColor(R.color.black_light)
                //标题文本大小
                .setTitleTextSize(16)
                //内容字体大小
                .setContentTextSize(14)
                //底部左右按钮字体大小
                .setButtonTextSize(14)
                .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {
                    //点击左边按钮事件
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        // Cancelling returns to the home tab, so a login-gated tab is not left on
                        // screen without a login.
                        switch2Home();
                        dialog.dismiss();
                    }

                    //点击右边按钮事件
                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        // Opens LoginActivity without finishing this activity, and the gated
                        // container stays shown beneath it.
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    //点击去查看按钮事件
                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        // The goto button only closes the dialog, with no navigation.
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }
}
