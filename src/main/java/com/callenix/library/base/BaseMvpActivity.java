package com.callenix.library.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.utils.L;

/**
 * Activity twin of BaseMvpFragment: creates the presenter before BaseActivity runs its hooks and
 * destroys it with the activity.
 */
public abstract class BaseMvpActivity<P extends IBasePresenter> extends BaseActivity {

    private P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super so that initData, initViews and loadData can reach it through
        // getPresenter.
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the base cleanup, and getPresenter returns null
        // afterwards.
        if (mPresenter != null) {
            L.e("P 销毁前清除数据");
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * 子类复写
     */
    protected abstract P createPresenter();

    protected P getPresenter() {
        return mPresenter;
    }

    /**
     * 跳转登录页
     */
    public void gotoLogin(Context context, Class<?> loginActivity) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, loginActivity));
    }

    /**
     * 显示带文字的加载框
     */
    public void showLoadTv(String msg) {
        showLoading(msg);
    }

    public <T extends View> T findView(@IdRes int id) {
        return findViewById(id);
    }
}
