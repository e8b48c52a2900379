/*
 * Shows a share sheet as a full-width dialog pinned to the bottom of the screen. The constructor
 * sets up the window, onCreate inflates the layout and finds the views, and show() attaches the
 * listener given to setShareListener to the four share buttons. Both cancel controls dismiss the
 * dialog and log the same tracking event.
 */
package com.callenix.zuhaowan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.utils.ZhugeTracker;

public class ShareDialog extends Dialog {

    private LinearLayout cancelLayout;
    /**
     * These public views stay null until onCreate runs, which happens during the first show().
     */
    public TextView wechatButton;
    private TextView wechatCircleButton;
    private TextView qqButton;
    private TextView zoneButton;
    private TextView undoButton;
    public TextView offShelfMsg;
    private View.OnClickListener shareListener;
    public ShareDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);

        Window window = getWindow();
        // Zero decor padding plus MATCH_PARENT width lets the content span the full screen width.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        p.gravity= Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(p);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_popup_share);
        initViews();
    }

    private void initViews() {
        cancelLayout = (LinearLayout)findViewById(R.id.ll_back);
        wechatButton =(TextView) findViewById(R.id.tv_share_wechat);
        wechatCircleButton =(TextView) findViewById(R.id.tv_share_wechatcricle);
        qqButton = (TextView)findViewById(R.id.tv_share_qq);
        zoneButton = (TextView)findViewById(R.id.tv_share_zone);
        undoButton = (TextView)findViewById(R.id.tv_undo);
        offShelfMsg = (TextView)findViewById(R.id.tv_xiajiamsg);
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ZhugeTracker.trackEvent(getContext(),"点击取消分享");
            }
        });

        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhugeTracker.trackEvent(getContext(),"点击取消分享");
                dismiss();
            }
        });
    }

    /**
     * Only stores the listener; it reaches the buttons on the next show(), so set it before
     * calling show().
     */
    public void setShareListener(View.OnClickListener listener) {
        this.shareListener = listener;
    }

    @Override
    public void show() {
        // super.show() runs onCreate on first display, so the buttons exist only after this call.
        // One listener serves all four buttons and must tell them apart by the clicked view.
        super.show();
        wechatButton.setOnClickListener(this.shareListener);
        wechatCircleButton.setOnClickListener(this.shareListener);
        qqButton.setOnClickListener(this.shareListener);
        zoneButton.setOnClickListener(this.shareListener);
    }
}
