/*
 * Gives fragments a shared lifecycle in which the root view is inflated once from
 * getContentViewId() and returned again on later onCreateView calls. loadData() runs a single
 * time, once a view exists and the user-visible hint is true; both setUserVisibleHint and onResume
 * check for this. Subclasses supply the layout id and initViews, and may override initData,
 * loadData, isRegisterEvent and destroyData. Bus registration happens at inflation and
 * unregistration in destroyData, which onDestroy calls. Dialog, loading and startActivity calls go
 * to the hosting BaseActivity and are dropped when the host is not one.
 */
package com.callenix.library.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.callenix.library.DFBus;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;

/**
 * @ClassName BaseFragment
 *
 * 1.加最重要的生命周期
 *  onAttach(Context context)
 *  onCreate(@Nullable Bundle savedInstanceState)
 *  onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
 *  onActivityCreated(Bundle savedInstanceState)
 *  onStart()
 *  onResume()
 *  onPause()
 *  onStop()
 *  onDestroyView()
 *  onDestroy()
 *  onDetach()
 *
 * 2.实现懒加载同一个 FragmentManager 添加的fragment一次加载多个
 *
 * 3.数据隔离，FragmentPaperAdapter必须是newInstance()新的对象，不能同一个List直接add()
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    protected final String TAG = getClass().getSimpleName();

    // 是否已经加载过
    protected boolean isLoadData;
    /**
     * Set by destroyData so its cleanup runs at most once; nothing here clears it again.
     */
    protected boolean isDestroyData;

    /**
     * Kept across onDestroyView so a fragment returning from the back stack gets the same view
     * back; only destroyData clears it.
     */
    private View mRootView;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Held for showToastMsg.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        L.d("df_log_fragment", TAG + "---onCreate : ");
        super.onCreate(savedInstanceState);
        // initData runs before any view exists, so calling findViewById from it would throw on the
        // null mRootView.
        initData();
    }

    /**
     * 当我们Back返回前一个Fragment时，之前的view不会被destroy。fragment的实例会保留。这就造成了会非常快。如果需要每次让它重现，那么需要在onDestroyView中将其view设置为null。
     */
    //fragment重复使用
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.d("df_log_fragment", TAG + "---onCreateView---rootview : " + mRootView);
        // Returning the cached view skips inflation, bus registration and initViews, so those run
        // once per inflated view, not once per onCreateView.
        if (mRootView != null) {
            return mRootView;
        }

        int id = getContentViewId();
        if (id != 0) {
            // Inflated with a null parent, so the root element's layout params are not resolved
            // against container.
            mRootView = inflater.inflate(id, null);
            //注册事件，
            if (isRegisterEvent()) {
                // isRegisterEvent is read again in destroyData to decide on unregistering.
                DFBus.getInstance().register(this);
            }
            initViews(savedInstanceState);
        } else {
            // With id 0 nothing is inflated and null is returned, so mRootView stays null and
            // loadData never fires.
            L.e("df_log_data", TAG + " onCreateView ---> getContentViewId() return 0");
        }

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        L.d("df_log_fragment", TAG + "---onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        L.d("df_log_fragment", TAG + "---onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For fragments added straight to a FragmentManager the visible hint stays true by
        // default, so the first resume after the view exists triggers the lazy load.
        userVisibleHint();
        L.d("df_log_fragment", TAG + "---onResume ");
    }

    @Override
    public void onStop() {
        L.d("df_log_fragment", TAG + "---onStop");
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager the hint can turn true before the view is built; mRootView is then null and
        // loading waits for onResume.
        userVisibleHint();
    }

    private void userVisibleHint() {
        // Example: hint true, view not built, so skipped; onResume with the view present calls
        // loadData and sets the flag, and later hint changes do nothing until destroyData resets
        // it.
        if (!isLoadData && getUserVisibleHint() && mRootView != null) {// 数据可见时，执行数据加载
            loadData();
            isLoadData = true;
        }
    }

    @Override
    public void onDestroy() {
        L.d("df_log_fragment", TAG + "---onDestroy");
        // destroyData is public and guarded by isDestroyData, so if a subclass already called it
        // this call does nothing.
        destroyData();
        super.onDestroy();
    }

    /**
     * 是否需要注册EventBus
     */
    public boolean isRegisterEvent() {
        return false;
    }

    /**
     * 初始化数据，只会执行一次
     */
    public void initData() {
    }

    /**
     * 加载数据，比如懒加载数据
     */
    public void loadData() {
    }

    /**
     * 卸载不必要的资源
     */
    public void destroyData() {
        if (isDestroyData) {
            return;
        }

        if (isRegisterEvent()) {
            DFBus.getInstance().unRegister(this);
        }
        // With the view dropped, any later onCreateView inflates afresh instead of reusing it.
        mRootView = null;
        isLoadData = false;
        isDestroyData = true;
    }

    @Override
    public void showToastMsg(final String msg) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.longToast(mContext, msg);
        }
    }

    public abstract int getContentViewId();

    public abstract void initViews(Bundle savedInstanceState);

    public <T extends View> T findViewById(@IdRes int id) {
        // Searches only the cached root, so a call before onCreateView or after destroyData throws
        // NullPointerException.
        return mRootView.findViewById(id);
    }

    @Override
    public void showPromptDialog(String msg) {
        // Passes a null title to the two-argument form on the host.
        this.showPromptDialog(null, msg);
    }

    @Override
    public void showPromptDialog(String title, String msg) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.showPromptDialog(title, msg);
        }
    }

    @Override
    public void showLoading() {
        this.showLoading(null);
    }

    @Override
    public void showLoading(String msg) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.hideLoading();
        }
    }

    /**
     * 启动Activity
     */
    public void startActivity(Class<? extends BaseActivity> cls) {
        BaseActivity baseActivity = this.getBaseActivity();
        if (baseActivity != null) {
            // Same as the two-argument form with no extras.
            baseActivity.startActivity(cls, null);
        }
    }

    /**
     * 启动Activity
     */
    public void startActivity(Class<? extends BaseActivity> cls, Bundle argument) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.startActivity(cls, argument);
        }
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * 获取Activity, Activity必须继承{@link BaseActivity}
     */
    public BaseActivity getBaseActivity() {
        // getActivity() is null when detached, which also fails instanceof, so callers get null
        // plus an error log.
        if (getActivity() instanceof BaseActivity) {
            return (BaseActivity) getActivity();
        } else {
            L.e("df_log_data", TAG + " getBaseActivity ---> activity must extends BaseActivity");
            return null;
        }
    }
}
