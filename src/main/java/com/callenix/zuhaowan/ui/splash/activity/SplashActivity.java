/*
 * Splash screen that shows a bundled image, then starts an ad-image request and an app version
 * check together from initData. The ad result may swap the image and turn it into a link. The
 * version result either shows an update dialog or schedules navigation two seconds later.
 * Navigation goes to the guide screen on first run and to the main screen otherwise, finishing the
 * splash. The delayed task and the ad tap share the noInad flag, so a tap that has already
 * navigated stops the delayed task from doing it again.
 */
package com.callenix.zuhaowan.ui.splash.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.library.utils.AppUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.splash.view.GuideActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.bean.IndexPicBean;
import com.callenix.zuhaowan.ui.main.activity.MainActivity;
import com.callenix.zuhaowan.ui.mine.presenter.UpdateAppPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.UpdateAppPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.UpdateAppView;
import com.callenix.zuhaowan.ui.splash.presenter.AdPresenter;
import com.callenix.zuhaowan.ui.splash.presenter.AdPresenterImpl;
import com.callenix.zuhaowan.ui.splash.view.AdView;
import com.callenix.zuhaowan.utils.DownloadService;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.StringUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 闪屏页面.
 */
public class SplashActivity extends BaseActivity implements AdView, UpdateAppView{

    /**
     * Cleared by an ad tap; the delayed task in gotoMain checks it so the next page is not opened
     * a second time.
     */
    private boolean noInad=true;
    private ImageView iv_splash;
    /**
     * Read from the "isfirst" key and true when unset; gotoPage uses it to pick between the guide
     * and main screens.
     */
    private boolean isfirst;
    private boolean islogin;
    private AdPresenterImpl adPresenter;
    private UpdateAppPresenterImpl updateAppPresenter;

    @Override
    public void setContentView() {
        // From Lollipop on, the layout extends under transparent status and navigation bars so the
        // splash image fills the screen; older versions keep the default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initViews() {
        iv_splash=(ImageView)findViewById(R.id.iv_splash);
    }

    @Override
    public void initData() {
        // Uses iv_splash, so initViews must have run first; the bundled image stays if no ad
        // arrives.
        ImageLoaderUtils.display(mContext,iv_splash,R.drawable.bg_splash);
        isfirst=(boolean) SharedPreferencesUtils.getParam("spnameapp","isfirst", true);
        islogin=(boolean) SharedPreferencesUtils.getParam("spnameuser","spnameuserlogined", false);
        adPresenter=new AdPresenter(this);
        // Both requests start here without waiting for each other. Only the version result drives
        // navigation; the ad result changes the image and adds a tap handler.
        adPresenter.doGetAdResult(Api.GET_STARTPIC);

        updateAppPresenter = new UpdateAppPresenter(this);
        Map<String, String> parammap = new HashMap<>();
        updateAppPresenter.doAppVersion(Api.GET_APP_VERSION,parammap);
    }

    @Override
    public void initListeners() {

    }

    private void gotoMain(){
        // The Handler binds to the calling thread's looper. The Thread object serves only as a
        // Runnable and is never started, so run executes on that looper after 2000 ms.
        Handler handler=new Handler();
        handler.postDelayed(new Thread(){
            @Override
            public void run() {
                if(noInad){
                    gotoPage();
                }
            }
        },2000);

    }

    private void gotoPage(){
        // Either branch finishes the splash, so back navigation does not return to it.
        if(isfirst){
            Intent intent = new Intent(mContext, GuideActivity.class);
            startActivity(intent);
            finish();
        }else{
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void doAppVersionResult(AppVersionBean bean) {
        if (bean!=null){
            // Compares the server's version_code with the installed one. A server value of 12
            // against an installed 11 shows the dialog; 11 against 11 goes on to navigation.
            if (bean.version_code> AppUtils.getVersionCode(mContext)){
                // The permission request does not block. The dialog below shows at once, and the
                // grant result arrives later in onRequestPermissionsResult with request code 1.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 申请权限
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                initNewVersionMDDialog(bean);
            }else {gotoMain();}
        }else{
            // A missing version result still leads on to the next page.
            gotoMain();
        }
    }

    @Override
    public void showLoadFailMsg(String string) {
        // A failed version check still leads on, so the splash does not stall on a network error.
        gotoMain();
    }

    /**
     * Builds the update dialog from the version bean. desc becomes the content, url becomes the
     * download target, and ismust decides whether declining closes the splash.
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
                        // ismust equal to 1 makes the update mandatory, so declining closes the
                        // splash without navigating. Any other value dismisses the dialog and
                        // continues after the usual delay.
                        if (bean.ismust==1){
                            finish();
                        }else {
                            dialog.dismiss();
                            gotoMain();
                        }
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        // On Gingerbread and later, DownloadService fetches the package using the
                        // url extra; below that, the url goes out in a VIEW intent. Neither path
                        // navigates, so the splash stays open.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            Intent intent = new Intent(mContext, DownloadService.class);
                            intent.putExtra("url", bean.url);
                            startService(intent);
                        } else {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(bean.url));
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                });
        // A touch outside cannot close the dialog, since that would skip both button handlers and
        // leave the splash with no next step.
        builder.setCanceledOnTouchOutside(false);
        MDAlertDialog mdAlertDialog = builder.build();
        mdAlertDialog.show();
    }

    @Override
    public void doAdResult(final IndexPicBean bean) {
        // A null bean keeps the bundled image; bg_splash is also the fallback passed to the loader
        // for the remote image.
        if(bean!=null){
            ImageLoaderUtils.display(mContext,iv_splash,bean.img_path,R.drawable.bg_splash);
            // Only an ad with a link becomes clickable.
            if(!StringUtils.strIsEmpty(bean.url)){
                iv_splash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cleared before navigating so the pending delayed task does nothing when
                        // it fires.
                        noInad=false;
                        // The next page starts before the web page, so the web page opens above it
                        // while the splash is already finishing.
                        gotoPage();
                        Intent intent=new Intent();
                        intent.setClass(mContext, WebViewUrlActivity.class);
                        intent.putExtra("title",bean.title);
                        intent.putExtra("url",bean.url);
                        startActivity(intent);
                    }
                });

            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // an interrupted permission request delivers an empty result array
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Only request code 1, the storage request from doAppVersionResult, is handled here. A
            // denial shows a long toast, and nothing asks again.
            Toast.makeText(this, "请在应用管理中打开“相机”访问权限！", Toast.LENGTH_LONG).show();
        }
    }
}
