/*
 * Shows a web page inside this screen. onCreate reads optional title and url extras from the
 * launching Intent, applies the title if one is present, and adds a WebViewFragment for the url
 * into frame_layout_content.
 */
package com.callenix.zuhaowan.ui.splash.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.ui.WebViewFragment;

public class SplashPicActivity extends VBaseActivity {
    private FrameLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        if (title != null) setTitle(title);
        // The savedInstanceState check prevents a second fragment from being stacked on
        // recreation, because the fragment manager restores the first one itself.
        if (url != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout_content, WebViewFragment.newInstance(url)).commit();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash_pic;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        contentLayout = findViewById(R.id.frame_layout_content);
    }
}
