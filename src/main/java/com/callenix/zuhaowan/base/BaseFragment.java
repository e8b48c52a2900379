package com.callenix.zuhaowan.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's older fragments: the subclass names its layout in getLayoutId; once it is
 * inflated (into view), initViews, initData and initListeners run in that order.
 */
public abstract class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    /** The inflated layout. */
    protected View view;
    protected Context mcontext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mcontext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        initViews();
        initData();
        initListeners();
        return view;
    }

    protected abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();
}
