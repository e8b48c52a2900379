/*
 * Base activity that builds every screen from a shared root layout. The root holds a status-bar
 * placeholder view, an optional TitleBar and a FrameLayout that receives the subclass layout.
 * onCreate runs a fixed order of steps: window flags, handleIntent, layout inflation, status-bar
 * styling, then initData, initViews and loadData, and finally bus registration. Subclasses steer
 * the layout and status bar through overridable boolean and int hooks. mContext is set in onCreate
 * and cleared in onDestroy, and the loading, dialog, toast and navigation helpers treat a null
 * mContext as a destroyed activity and do nothing.
 */
package com.callenix.library.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.DFBus;
import com.callenix.library.DFProxyApplication;
import com.callenix.library.R;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.base.ibase.ILoading;
import com.callenix.library.utils.AppManager;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.NotchUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.library.widget.TitleBar;

import java.lang.reflect.Field;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    /**
     * Class simple name, used as the prefix of every log message here.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Holds this activity from onCreate until onDestroy; null afterwards, which isFinishing and
     * the UI helpers read as "destroyed".
     */
    protected Context mContext;
    /**
     * Created lazily by the first showLoading call that gets past the throttle, and released in
     * onDestroy.
     */
    protected ILoading mLoading;

    //状态栏占位view
    public View mViewStatusBarPlace;
    /**
     * Root inflated once in initContentView; onCreate only builds the layout while this is null.
     */
    private View mRootView;
    //TitleBar
    private TitleBar mTitleBar;
    //默认显示
    private boolean isNeedTitleBar = true;
    //FrameLayout
    protected FrameLayout mFrameLayout;

    /**
     * 防止短时间内多次加载
     */
    private long showTime;

    /**
     * 是否全屏
     *
     * @return
     */
    public boolean isFullScreenStatus() {
        // Returning true sets FLAG_FULLSCREEN before the content is set, drops the title bar
        // (unless isAddTitleBar is overridden) and hides the placeholder.
        return false;
    }

    /**
     * 是否改变状态背景
     *
     * @return
     */
    public boolean isChangeStatusBar() {
        // Returning false skips all status-bar styling and only hides the placeholder.
        return true;
    }

    /**
     * get content lay
     *
     * @return layId
     */
    public abstract int getContentViewId();

    /**
     * 是否是黑色的fontcolor图标
     *
     * @return
     */
    public boolean isBlackStatusBar() {
        // Read only on API 23+; true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the status-bar icons
        // are dark.
        return true;
    }

    /**
     * @return 状态栏样式,0表示状态栏浅色背景,1表示状态栏深色背景;2表示没有状态栏
     */
    protected int statusStyle() {
        // On API 23+, styles 1 and 2 hide the placeholder and style 0 shows it tinted
        // colorPrimaryDark; style 0 without a title bar also selects base_content1.
        return 0;
    }


    /**
     * 浅色背景,状态栏背景色
     *
     * @return 黑色:1, 透明:0;
     */
    public int statusBarBgStatus() {
        // Only read on API 21-22, where 1 tints the placeholder with a semi-transparent black.
        return 1;// black bg
    }


    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * initialization view emthod
     */
    public abstract void initViews(Bundle saveInstanceState);

    /**
     * 加载数据
     */
    public void loadData() {
    }

    /**
     * handler intent
     *
     * @param intent
     */
    public void handleIntent(Intent intent) {
    }


    /**
     * Steps run in a fixed order: window flags must be set before setContentView, and handleIntent
     * runs before initData and initViews so both can use the parsed extras.
     */
    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated from saved state; if the stored
        // "app_pid" value is non-zero, the launch activity is started with CLEAR_TOP and
        // CLEAR_TASK, and creation here still continues.
        if (savedInstanceState != null) {
            SharedPreferences settings = DFProxyApplication.getInstance().getContext().getSharedPreferences("spnameapp", Context.MODE_PRIVATE);
            if (settings.getInt("app_pid", 0) != 0) {
                Intent intent = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(
                                getBaseContext().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }

        super.onCreate(savedInstanceState);
        L.d("df_log_activity", TAG + "---onCreate : ");
        // Resets the resource configuration before any view is inflated, so inflation uses the
        // default values.
        updateConfiguration();
        try {
            // Uses reflection to set this private decor-view field to 0; on window classes without
            // the field, the exception is caught and creation continues.
            Field mSemiTransparentStatusBarColor = getWindow().getDecorView().getClass()
                    .getDeclaredField("mSemiTransparentStatusBarColor");
            mSemiTransparentStatusBarColor.setAccessible(true);
            mSemiTransparentStatusBarColor.setInt(getWindow().getDecorView(),
                    0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered here and removed in onDestroy, so AppManager tracks only created, undestroyed
        // activities.
        AppManager.getAppManager().addActivity(this);

        mContext = this;

        //设置之前操作
        beforeContentView();

        //处理intent
        handleIntent(getIntent());

        //get layout
        int layId = getContentViewId();
        // A layout id of 0 never builds a UI: the activity logs and finishes right away.
        if (layId != 0 && mRootView == null) {
            initContentView(layId);

            // The content is the composed root, not the subclass layout, so the placeholder and
            // title bar wrap every screen.
            setContentView(mRootView);

            //状态条处理
            if (isChangeStatusBar()) {
                initStatusStyle();
            } else {
                mViewStatusBarPlace.setVisibility(View.GONE);
            }

            initData();

            initViews(savedInstanceState);

            loadData();

            // Must return the same value in onDestroy, or the unregister call there is skipped.
            if (isRegisterEvent()) {
                DFBus.getInstance().register(this);
            }
        } else {
            L.e("df_log_data", TAG + " onCreate ---> getContentViewId() return 0");
            finish();
        }
    }

    /**
     * 初始化contentView
     *
     * @param layId
     */
    private void initContentView(@LayoutRes int layId) {
        //add title
        int rootLayId = R.layout.base_content;
        // Full-screen mode turns off the default title bar before the root layout is chosen.
        if (isFullScreenStatus()) {
            isNeedTitleBar = false;
        }
        // Layout choice: title bar gives base_content_with_titlebar; no title bar with statusStyle
        // 0 gives base_content1; anything else keeps base_content.
        if (isAddTitleBar()) {
            rootLayId = R.layout.base_content_with_titlebar;
        } else if (statusStyle() == 0 && !isAddTitleBar()) {
            rootLayId = R.layout.base_content1;
        }
        // Every root layout must contain view_status_bar_place and frame_layout_content, and the
        // title-bar variant must also contain title_bar.
        mRootView = LayoutInflater.from(this).inflate(rootLayId, null);

        mViewStatusBarPlace = mRootView.findViewById(R.id.view_status_bar_place);
        //重置占位view的高度
        ViewGroup.LayoutParams params = mViewStatusBarPlace.getLayoutParams();
        // The placeholder is sized to the status bar, so content laid out behind it starts below
        // the bar.
        params.height = 1 * DeviceUtils.getStatusBarHeight(this);
        //刘海屏适配，按刘海参数缩放状态栏高度
        params.height = (int) (NotchUtils.getNotchParameter(mContext) * params.height);
        mViewStatusBarPlace.setLayoutParams(params);

        // Inflated with no parent, so the layout_ attributes of its root are not applied and the
        // frame's default params are used.
        View contentView = LayoutInflater.from(this).inflate(layId, null);

        mFrameLayout = mRootView.findViewById(R.id.frame_layout_content);
        mFrameLayout.addView(contentView);
        //titleBar
        if (isAddTitleBar()) {
            mTitleBar = mRootView.findViewById(R.id.title_bar);

            // The title comes from the activity label; one fixed label string is shown as an empty
            // title.
            CharSequence title = getTitle();
            setTitle(title.equals("\u79df\u53f7\u73a9") ? "" : title);
        }
    }

    /**
     * get root view
     *
     * @return
     */
    public View getRootView() {
        return mRootView;
    }

    /**
     * get place view height
     *
     * @return
     */
    public int getPlaceViewHeight() {
        // Gives the laid-out height, so it is 0 until the first layout pass and 0 when the
        // placeholder has not been created.
        if (mViewStatusBarPlace != null) {
            return mViewStatusBarPlace.getHeight();
        }
        return 0;
    }

    /**
     * get title bar
     *
     * @return
     */
    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    @Override
    protected void onDestroy() {
        L.d("df_log_activity", TAG + "---onDestroy");
        // Must run before mContext is cleared below, because hideLoading returns early once
        // mContext is null.
        hideLoading();
        mLoading = null;
        if (mPromptDialog != null) {
            mPromptDialog.dismiss();
            mPromptDialog = null;
        }
        if (isRegisterEvent()) {
            DFBus.getInstance().unRegister(this);
        }

        // Clearing mContext makes the helper methods and isFinishing treat this activity as
        // finished from now on.
        mContext = null;
        mViewStatusBarPlace = null;
        mTitleBar = null;
        mRootView = null;
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isActivityFocus is true only between onResume and onPause.
        isActivityFocus = true;
        L.d("df_log_activity", TAG + "---onResume ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        L.d("df_log_activity", TAG + "---onStop");
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityFocus = false;
        L.d("df_log_activity", TAG + "---onPause");
    }

    public boolean isActivityFocus;


    /**
     * 返回Loading Dialog
     *
     * @return
     */
    public ILoading getLoadingDialog() {
        // The application builds the dialog for mContext, which is null once the activity is
        // destroyed.
        return DFProxyApplication.getInstance().getLoadingDialog(mContext);
    }

    /**
     * @param title
     * @param msg
     * @return
     */
    public Dialog getPromptDialog(String title, String msg) {
        return DFProxyApplication.getInstance().getPromptDialog(mContext, title, msg);
    }

    /**
     * change status bar background color
     *
     * @param color
     */
    public void setPlaceViewColor(@ColorInt int color) {
        // No-op before the placeholder is inflated in onCreate or after onDestroy clears it.
        if (mViewStatusBarPlace == null) {
            return;
        }
        mViewStatusBarPlace.setBackgroundColor(color);
    }

    /**
     * change status bar visibility
     */
    public void setPlaceViewVisible(boolean isVisible) {
        if (mViewStatusBarPlace == null) {
            return;
        }
        mViewStatusBarPlace.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否需要TitleBar,默认显示
     *
     * @return
     */
    public boolean isAddTitleBar() {
        return isNeedTitleBar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // mTitleBar is null without a title bar and until initContentView finds it, so calls made
        // before then only set the activity title.
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    private Dialog mPromptDialog;

    @Override
    public void showLoading() {
        showLoading(null);
    }

    /**
     * 是否需要注册事件
     *
     * @return
     */
    protected boolean isRegisterEvent() {
        return false;
    }

    @Override
    public void showLoading(String message) {
        //防止短时间内多次加载
        long time = System.currentTimeMillis();
        // Calls within 1500 ms of the last accepted one are dropped; after one at t=1000, a call
        // at t=2000 is ignored and one at t=2600 shows. The first call always passes because
        // showTime starts at 0.
        if (time - showTime < 1500) {
            return;
        }
        // The timestamp is updated before the mContext check, so an attempt after destruction
        // still starts a new throttle window.
        showTime = time;
        if (mContext == null) {
            L.e("df_log_data", TAG + " show loading dialog error by activity is finish");
            L.debugStackTrace();
            return;
        }
        if (mLoading == null) {
            mLoading = getLoadingDialog();
        }
        // The factory may return null, and then no loading UI is shown.
        if (mLoading != null) {
            mLoading.message(message);
            mLoading.showLoading();
        }
    }

    @Override
    public void showPromptDialog(String msg) {
        showPromptDialog(null, msg);
    }

    @Override
    public void showPromptDialog(String title, String msg) {
        if (mContext == null) {
            L.e("df_log_data", TAG + " show prompt dialog error by activity is finish to msg: " + msg);
            L.debugStackTrace();
            return;
        }
        // A null or empty msg shows nothing. Each call replaces mPromptDialog and dismisses the
        // previous dialog, and the current one is dismissed in onDestroy.
        if (!TextUtils.isEmpty(msg)) {
            Dialog dialog = getPromptDialog(title, msg);
            // The factory may hand back the same instance, so the old dialog is dismissed only
            // when it is a different one that is still showing.
            if (mPromptDialog != null && mPromptDialog != dialog && mPromptDialog.isShowing()) {
                mPromptDialog.dismiss();
            }
            mPromptDialog = dialog;
            // Showing is skipped when the returned dialog is already on screen.
            if (!mPromptDialog.isShowing()) {
                mPromptDialog.show();
            }
        }
    }

    @Override
    public void showToastMsg(String msg) {
        if (mContext == null) {
            L.e("df_log_data", TAG + " toast error by activity is finish : " + msg);
            L.debugStackTrace();
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.shortToast(mContext, msg);
        }
    }

    @Override
    public void hideLoading() {
        if (mContext == null) {
            L.e("df_log_data", TAG + " hide loading dialog error by activity is finish");
            L.debugStackTrace();
            return;
        }
        // Dismisses only when the loader reports that it is visible, so repeated calls are
        // harmless.
        if (mLoading != null && mLoading.isLoading()) {
            mLoading.dismissLoading();
        }
    }


    public void startActivity(Class<? extends BaseActivity> activity) {
        startActivity(activity, null);
    }

    public void startActivity(Class<? extends BaseActivity> activity, @Nullable Bundle bundle) {
        if (mContext == null) {
            L.e("df_log_data", TAG + " want to intent to " + activity.getName() + " error by is finish");
            L.debugStackTrace();
            return;
        }

        // Builds an explicit intent to the given activity class; a non-null bundle is added as
        // extras.
        Intent intent = new Intent(mContext, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 初始化状态栏
     */
    protected void initStatusStyle() {
        // Full-screen pages only hide the placeholder, because beforeContentView has already set
        // the full-screen flags.
        if (isFullScreenStatus()) {
            mViewStatusBarPlace.setVisibility(View.GONE);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This call replaces all system UI visibility flags, so the light-icon flag has to be
            // applied after it, on the next line.
            initHuaWeiStatusStyle();
            setDarkStatusFontAndIcon(isBlackStatusBar());
            if ((statusStyle() == 2) || (statusStyle() == 1)) {
                mViewStatusBarPlace.setVisibility(View.GONE);
            } else if (statusStyle() == 0) {
                mViewStatusBarPlace.setVisibility(View.VISIBLE);
                mViewStatusBarPlace.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21-22 the layout also extends under a transparent status bar, and the
            // placeholder stays visible to fill that area.
            translucentStatusBar(true);
            if (statusBarBgStatus() == 1) {
                setPlaceViewColor(getResources().getColor(R.color.color_black_4d000000));
            }
        } else {
            // Before API 21 only the translucent-status flag is available, so the placeholder is
            // tinted to darken the area behind the bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mViewStatusBarPlace.setBackgroundColor(getResources().getColor(R.color.color_black_4d000000));
        }
    }

    /**
     * 透明状态栏
     *
     * @param makeTranslucent
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void translucentStatusBar(boolean makeTranslucent) {
        Window window = getWindow();
        // Translucent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (makeTranslucent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(0);
        }

        // Turns off fitsSystemWindows on the first content child and re-applies insets, so the
        // child is laid out under the transparent status bar instead of being padded below it.
        ViewGroup contentLayout = findViewById(android.R.id.content);
        View child = contentLayout.getChildAt(0);
        if (child != null) {
            // android:fitsSystemWindows="false"
            child.setFitsSystemWindows(false);
            ViewCompat.requestApplyInsets(child);
        }
    }

    /**
     * 设置状态栏字体图标为深色
     *
     * @param flag true表示黑色字体
     */
    public void setDarkStatusFontAndIcon(boolean flag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = getWindow().getDecorView();
            if (view != null) {
                // Only the light-status-bar bit changes; every other visibility flag is kept.
                int vis = view.getSystemUiVisibility();
                if (flag) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                view.setSystemUiVisibility(vis);
            }
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param statusbarColor
     */
    public void setStatusBarColor(@ColorInt int statusbarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag must be cleared and bar backgrounds enabled, or
            // setStatusBarColor has no visible effect.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(statusbarColor);
        }
    }

    /**
     * 华为方面自适应，取消状态栏上的占位阴影
     */
    protected void initHuaWeiStatusStyle() {
        Window window = getWindow();
        // Translucent status bar
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // LAYOUT_FULLSCREEN draws the content behind the status bar, and the placeholder view
        // supplies the space for the bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 重置为默认配置，避免系统字体大小等设置影响界面
     */
    private void updateConfiguration() {
        Resources res = this.getResources();
        Configuration configuration = new Configuration();
        // setToDefaults gives a font scale of 1.0, so a larger system font size does not enlarge
        // text in these screens.
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }


    /**
     * contentview之前的操作
     */
    public void beforeContentView() {
        // Runs before setContentView, so the full-screen and translucent flags are in place before
        // the decor is built.
        if (isFullScreenStatus()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public boolean isFinishing() {
        // Reports true after onDestroy, once mContext is cleared, and otherwise also when the
        // activity is destroyed but not marked finishing.
        if (mContext == null) {
            return true;
        }
        boolean finish = super.isFinishing();
        if (!finish) {
            finish = isDestroyed();
        }
        return finish;
    }
}
