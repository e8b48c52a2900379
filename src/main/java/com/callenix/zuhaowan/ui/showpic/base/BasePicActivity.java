package com.callenix.zuhaowan.ui.showpic.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the picture viewer. Subclasses set the two options before super.onCreate:
 * preCreateFlag hides the title bar, preCreateOption makes the window full screen. Then the
 * layout is set (initLayout), the views found (initViews), the data read (initData) and the
 * listeners attached (initListeners).
 */
public abstract class BasePicActivity extends FragmentActivity implements View.OnClickListener {

    protected boolean preCreateFlag;
    protected boolean preCreateOption;
    protected Context context;
    /** The content view set by initLayout (android.R.id.content). */
    protected View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (preCreateFlag) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (preCreateOption) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        context = this;
        initLayout();
        contentView = findViewById(android.R.id.content);
        initViews();
        initData();
        initListeners();
    }

    protected abstract void initLayout();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();
}
