/*
 * Creates a full-width dialog pinned to the bottom of the screen with share buttons and two close
 * controls. The constructor sets the window's size and position. onCreate inflates the layout and
 * finds the views, and show attaches a single caller-supplied listener to the four share buttons.
 * The listener must be set with setOnclickListener before show, because it is read only inside
 * show.
 */
package com.callenix.zuhaowan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BottomStyleDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public so callers can change the message text; this class gives it no listener.
     */
    public TextView tv_xiajiamsg;
    private LinearLayout ll_back;
    public TextView tv_share_wechat;
    private TextView tv_share_wechatcricle;
    private TextView tv_share_qq;
    private TextView tv_share_zone;
    private TextView tv_undo;

    /**
     * One listener is shared by all four share buttons, and the clicked view is passed to it.
     */
    private View.OnClickListener listener;

    public BottomStyleDialog(@NonNull Context context) {
        // The window is set up here, before the content exists: zero padding and full width make
        // the content span the screen, and bottom gravity places it along the lower edge.
        super(context, R.style.BottomDialogStyle);
        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //设置Dialog内容和window一样大小
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        //设置宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置Dialog的出现位置
        params.gravity = Gravity.CENTER | Gravity.BOTTOM;

        dialogWindow.setAttributes(params);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13171, new Class[]{}, void.class).isSupported) {
            return;
        }
        // These lookups need the layout set in onCreate, which is why initView runs only after
        // setContentView.
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_share_wechat = (TextView) findViewById(R.id.tv_share_wechat);
        tv_share_wechatcricle = (TextView) findViewById(R.id.tv_share_wechatcricle);
        tv_share_qq = (TextView) findViewById(R.id.tv_share_qq);
        tv_share_zone = (TextView) findViewById(R.id.tv_share_zone);
        tv_undo = (TextView) findViewById(R.id.tv_undo);
        tv_xiajiamsg = (TextView) findViewById(R.id.tv_xiajiamsg);
        // The back area and the cancel button both just dismiss the dialog.
        ll_back.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13174, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            dismiss();
        });
        tv_undo.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13173, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            dismiss();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13170, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // The layout is inflated the first time the dialog is shown, so the view fields are null
        // until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup_share);
        initView();
    }

    public void setOnclickListener(View.OnClickListener listener) {
        // Only stored here; it has no effect until the next call to show.
        this.listener = listener;
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13172, new Class[]{}, void.class).isSupported) {
            return;
        }
        // super.show runs onCreate the first time, so the share views exist before listeners are
        // attached below; a null listener leaves the buttons without a click handler.
        super.show();
        tv_share_wechat.setOnClickListener(listener);
        tv_share_wechatcricle.setOnClickListener(listener);
        tv_share_qq.setOnClickListener(listener);
        tv_share_zone.setOnClickListener(listener);
    }
}
