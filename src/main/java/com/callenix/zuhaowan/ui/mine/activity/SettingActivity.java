/*
 * Settings screen that routes each row tap through one onClick switch on the view id. Some rows
 * open other activities, two open confirmation dialogs, and one asks UpdateAppPresenter for the
 * latest app version. That result comes back through doAppVersionResult, which compares it with
 * the installed version code and may show an update dialog that either starts DownloadService or
 * opens the download URL. The cache-size label is measured once in initData and reset by the clean
 * dialog. Logout clears the spnameuser preferences, calls BaseActivity.finishAll and starts
 * MainActivity.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.ui.home.activity.NewsActivity;
import com.callenix.zuhaowan.ui.main.activity.MainActivity;
import com.callenix.zuhaowan.ui.mine.presenter.UpdateAppPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.UpdateAppPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.UpdateAppView;
import com.callenix.zuhaowan.utils.DataCleanManager;
import com.callenix.zuhaowan.utils.DownloadService;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.ui.mine.view.PushSwichActivity;
import com.callenix.library.utils.AppUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity acts as its own click listener for every row, so a new row needs both a
 * registration in initListeners and a case in onClick.
 */
public class SettingActivity extends BaseActivity implements UpdateAppView,View.OnClickListener {
    private LinearLayout ll_back;
    private TextView tv_title;
    private LinearLayout setup_explain;
    private LinearLayout setup_submit;
    private LinearLayout setup_clear;
    private LinearLayout setup_news;
    private LinearLayout setup_service;

    private TextView tv_versionname;
    private TextView tv_logout;
    private TextView tv_datasize;
    private LinearLayout push_switch;

    //版本更新
    private UpdateAppPresenterImpl settingPresenter;
    private LinearLayout ll_versioncheck;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        setup_explain = (LinearLayout) findViewById(R.id.setup_explain);
        setup_submit = (LinearLayout) findViewById(R.id.setup_submit);
        setup_clear = (LinearLayout) findViewById(R.id.setup_clear);
        setup_news = (LinearLayout) findViewById(R.id.setup_news);
        setup_service = (LinearLayout) findViewById(R.id.setup_service);
        tv_logout = (TextView) findViewById(R.id.tv_logout);
        tv_datasize = (TextView) findViewById(R.id.tv_datasize);
        ll_versioncheck = (LinearLayout) findViewById(R.id.ll_versioncheck);
        push_switch = (LinearLayout) findViewById(R.id.push_switch);
        tv_versionname = (TextView) findViewById(R.id.tv_versionname);
    }

    @Override
    public void initData() {
        tv_title.setText("设置");
        // The cache size is measured only here, so the label does not change while the screen
        // stays open, except when the clean dialog sets it to 0M.
        tv_datasize.setText(getCacheSize());
        // The presenter is given this activity, which implements UpdateAppView, so the version
        // answer can reach doAppVersionResult.
        settingPresenter = new UpdateAppPresenter(this);
        tv_versionname.setText(AppUtils.getVersionName(this));
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        setup_explain.setOnClickListener(this);
        setup_submit.setOnClickListener(this);
        setup_clear.setOnClickListener(this);
        setup_news.setOnClickListener(this);
        setup_service.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        ll_versioncheck.setOnClickListener(this);
        push_switch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids without a case fall through to default and do nothing, so a view that is registered
        // in initListeners but missing here is silently ignored.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.setup_explain://帮助说明
                // The web page opens with a fixed title extra and with Api.GET_HELP_SHSM as its
                // url extra.
                Intent intent = new Intent(mContext, WebViewUrlActivity.class);
                intent.putExtra("title","上号说明");
                intent.putExtra("url", Api.GET_HELP_SHSM);
                startActivity(intent);
                break;
            case R.id.setup_submit://BUG提交
                Intent intentBugSubmit = new Intent(this,BugSubmitActivity.class);
                startActivity(intentBugSubmit);
                break;
            case R.id.setup_clear://清理缓存
                initCleanMDDialog("确定清理缓存？");
                break;
            case R.id.setup_news://推送消息
                Intent intentNews = new Intent(this,NewsActivity.class);
                startActivity(intentNews);
                break;
            case R.id.ll_versioncheck://版本更新
                // The version request carries no parameters, so the map stays empty; the answer is
                // handled in doAppVersionResult, not here.
                Map<String, String> parammap = new HashMap<>();
                settingPresenter.doAppVersion(Api.GET_APP_VERSION, parammap);
                break;
            case R.id.push_switch://推送开关
                Intent intentPushSwitch = new Intent(this,PushSwichActivity.class);
                startActivity(intentPushSwitch);
                break;
            case R.id.tv_logout://退出登录
                initLogOutMDDialog("确定退出登录？");
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before logging out; only the right button acts, while the left and
     * goto buttons just close the dialog.
     */
    private void initLogOutMDDialog(String msg) {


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
                        //清除登录信息
                        SharedPreferencesUtils.clearParam("spnameuser");
                        // Clearing spnameuser before finishAll and the MainActivity launch means
                        // that screens opened afterwards read that preference file in its cleared
                        // state, so a getParam call for the token gets its empty-string default.
                        BaseActivity.finishAll();
                        Intent intent = new Intent();
                        intent.setClass(mContext, MainActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * Confirms cache cleaning with the same dialog settings as logout; the right button clears the
     * image loader cache and the internal cache, then resets the size label.
     */
    private void initCleanMDDialog(String msg) {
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

                        ImageLoaderUtils.clean(mContext);
                        DataCleanManager.cleanInternalCache(mContext);
                        // The label is set to 0M directly rather than by measuring the folder
                        // again, which matches the text getCacheSize returns when measuring fails.
                        tv_datasize.setText("0M");
                        ToastUtils.shortToast(mContext, "清理成功");
                        dialog.dismiss();

                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * 取缓存大小
     */
    private String getCacheSize() {
        File filecache = mContext.getCacheDir();
        // Starting from 0M means that any exception thrown while measuring or formatting still
        // leaves a displayable value.
        String sizetemp = "0M";
        try {
            // getFolderSize measures the cache directory, and getFormatSize turns that number into
            // the text shown beside the clean row.
            sizetemp = DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(filecache));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sizetemp;
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void doAppVersionResult(AppVersionBean bean) {
        if (bean != null) {
            // An update is offered only when the server's version_code is strictly greater than
            // the installed one. Server 12 against installed 11 opens the dialog, while 11 against
            // 11, or a null bean, shows the no-new-version toast.
            if (bean.version_code > AppUtils.getVersionCode(this)) {
                initNewVersionMDDialog(bean);
            } else ToastUtils.shortToast(mContext,"没有发现新版本");
        } else ToastUtils.shortToast(mContext,"没有发现新版本");

    }

    @Override
    public void showLoadFailMsg(String msg) {

    }

    /**
     * Builds the update dialog with the server's desc as its body; only the right button is given
     * a label here.
     */
    private void initNewVersionMDDialog(final AppVersionBean bean) {
        MDAlertDialog.Builder builder = new MDAlertDialog.Builder(this)
                .setHeight(0.21f)
                .setWidth(0.7f)
                .setTitleVisible(true)
                .setTitleText("有新版本")
                .setTitleTextColor(R.color.black_light)
                .setContentText(bean.desc)
                .setContentTextColor(R.color.black_light)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setTitleTextSize(16)
                .setContentTextSize(14)
                .setButtonTextSize(14)
                .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        // When ismust is 1, the left button closes this settings screen instead of
                        // only the dialog; any other value just dismisses the dialog.
                        if (bean.ismust == 1) {
                            finish();
                        } else dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        // DownloadService receives the download URL through the url extra; on
                        // older systems the same URL goes to whatever activity handles ACTION_VIEW
                        // for it.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){  //系统版本 2.3 及以上执行下载
                            Intent service = new Intent(mContext,DownloadService.class);
                            service.putExtra("url",bean.url);
                            startService(service);
                        } else {  //低版本的系统就直接跳转页面了
                            Intent intent = new Intent("android.intent.action.VIEW",Uri.parse(bean.url));
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                });
        // Taps outside the dialog do not close it, so the user has to leave through one of the
        // button handlers, and the ismust check in clickLeftButton cannot be bypassed that way.
        builder.setCanceledOnTouchOutside(false);
        builder.build().show();
    }


}
