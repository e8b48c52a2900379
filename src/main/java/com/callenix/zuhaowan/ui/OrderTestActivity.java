package com.callenix.zuhaowan.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.AppBarStateChangeListener;

public class OrderTestActivity extends BaseActivity {
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    TranslateAnimation translateAnimation;
    Button button;
    LinearLayout bottomStatusLayout;

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    protected int statusStyle() {
        return 2;
    }

    /**
     * From API 23, the light status-bar flag is cleared so the icons stay light over the red or
     * transparent bar. The status-bar placeholder is hidden so the collapsing header draws beneath
     * the bar.
     */
    @Override
    protected void initStatusStyle() {
        super.initStatusStyle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                //谷歌在6.0中提供了设置状态栏图标和字体的样式SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            mViewStatusBarPlace.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_orderdetail_new;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        translateAnimation= (TranslateAnimation) AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate);
        bottomStatusLayout = (LinearLayout) findViewById(R.id.ll_bottom_status);
        toolbar= (Toolbar) findViewById(R.id.toolbar);
        appBarLayout= (AppBarLayout) findViewById(R.id.appbar_layout);
        collapsingToolbarLayout= (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        collapsingToolbarLayout.setTitle("下单成功");
        collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        // The toolbar must be set as the action bar before getSupportActionBar, or that call
        // returns null.
        setSupportActionBar(toolbar);//给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         // This runs after setDisplayHomeAsUpEnabled, so this back icon replaces the default up
         // arrow.
         toolbar.setNavigationIcon(R.mipmap.icon_title_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        collapsingToolbarLayout.setExpandedTitleGravity(Gravity.BOTTOM);
        if (collapsingToolbarLayout!=null){
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor("#F7472E"));
            collapsingToolbarLayout.setTitle("下单成功");
        }
        // The status bar is transparent while expanded and orange when collapsed. Each time the
        // bar enters the intermediate state, the bottom layout replays the translate animation.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if(state == State.EXPANDED){
                    //展开状态
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                       getWindow().setStatusBarColor(Color.TRANSPARENT);
                    }
                }else if(state == State.COLLAPSED){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setStatusBarColor(getResources().getColor(R.color.orange_color_text));
                    }
                    //折叠状态

                }else {
                    bottomStatusLayout.startAnimation(translateAnimation);
                    //中间状态
                }
            }
        });
    }
}
