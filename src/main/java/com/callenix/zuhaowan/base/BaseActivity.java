/*
 * Base for the app's activities: keeps a shared queue of live activities, runs a fixed setup
 * sequence and forwards pause and resume to JPush. onCreate adds each new activity to the queue
 * tail, evicting and finishing the oldest once the cap is reached. It then calls setContentView,
 * initViews, initListeners and initData in that order. finish and onDestroy both drop the activity
 * from the queue, and the static finishAll and contains work over that same queue.
 */
package com.callenix.zuhaowan.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.callenix.zuhaowan.utils.LogUtils;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class BaseActivity extends FragmentActivity {
    protected static final String TAG = "BaseActivity";
    /**
     * Combines a fixed prefix with this instance's hashCode, so each activity builds its own key
     * string.
     */
    protected final String HTTP_TASK_KEY = "HttpTaskKey_" + hashCode();
    protected Bundle savedBundle; // 用于储存各个Activity被回收的bundle
    protected Context mContext; // 当前Activity的上下文
    protected int mScreenWidth; // 手机屏幕宽度
    protected int mScreenHeight; // 手机屏幕高度
    /**
     * 指定有效的Activity数量，如果总的Activity数量超出这个规定的值，将删除第一加入Activity，回收资源
     */
    protected final static int validActivityCount = 15;
    /**
     * 保存所有的Activity
     **/
    protected static ConcurrentLinkedQueue<Activity> allActivity = new ConcurrentLinkedQueue<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the restored state only when the activity is being recreated. On a fresh start
        // savedBundle stays null.
        saveBundle(savedInstanceState);
        mContext = this;
        //1 判断Activity数量是否超出最大值
        if (allActivity.size() >= validActivityCount) {
            //2 如果超出容量,检索第一个Activity,并删除
            Activity act = allActivity.poll();
            //3 关闭检索出来的Activity
            act.finish();
        }
        //4 并加入当前Activity到队列尾部
        allActivity.add(this);
        // Logs the class name of every tracked activity. If 15 were already tracked when this one
        // was created, the oldest was polled and finished first, so the queue holds at most 15
        // here.
        printAllActivityName();
        //5 关闭Activity标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs after the no-title request, which Android accepts only before content is set. An
        // exception in any hook skips the later hooks and is logged rather than rethrown.
        try {

            //6 设置布局
            setContentView();
            //7 初始化基本信息
            initViews();
            //8 初始化监听器
            initListeners();
            //9 初始化数据
            initData();

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, e.getMessage(), e);
        }

    }

    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Removing an element not in the queue has no effect, so this is harmless after finish
        // already removed it.
        allActivity.remove(this);
        super.onDestroy();
    }

    private void saveBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedBundle = savedInstanceState;
        }
    }

    public abstract void setContentView();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData();

    /**
     * 获取当前设备屏幕宽高的方法(void)
     */
    public void getScreenWidthAndHeight() {
        // Fills mScreenWidth and mScreenHeight in pixels. Nothing in onCreate calls this, so both
        // stay 0 until a subclass does.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mScreenWidth = metric.widthPixels; // 获得屏幕宽度
        mScreenHeight = metric.heightPixels; // 获得屏幕高度
    }

    private static void printAllActivityName() {
        for (Activity activity : allActivity) {
            LogUtils.d(TAG, activity.getClass().getName());
        }
    }

    @Override
    public void finish() {
        try {
            // The parent finish runs first. The keyboard is then hidden for whatever view still
            // holds focus, and the activity leaves the queue.
            super.finish();

            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            if (allActivity != null && allActivity.size() > 0 && allActivity.contains(this)) {
                allActivity.remove(this);
            }
            for (Activity activity : allActivity) {
                LogUtils.d("finish", activity.getClass().getName());
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
        }
    }

    public static void finishAll() {
        try {
            // The queue's iterator tolerates removal during the loop. Each act.finish on a
            // BaseActivity tries the removal again, which finds nothing.
            for (Activity act : allActivity) {
                allActivity.remove(act);
                act.finish();
                printAllActivityName();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 查找这个class是否在activnity堆栈里面
     */
    public static boolean contains(Class<?> act) {
        try {
            for (Activity ele : allActivity) {
                // Matches by exact class name, so an instance of a subclass of act does not count.
                if (ele.getClass().getName().equals(act.getName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
            return false;
        }
        return false;
    }

    /**
     * 获取App版本号
     */
    public String getVersionName() {
        // Returns an empty string when the package lookup fails.
        return getPackageInfo() != null ? getPackageInfo().versionName : "";
    }

    private PackageInfo getPackageInfo() {
        PackageManager manager = this.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d(TAG, e.getMessage());
        }

        return packageInfo;
    }
}
