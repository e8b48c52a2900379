/*
 * Builds the content view of the shared prompt dialog from dialog_comm and binds a DialogConfig to
 * it. Callers construct the holder, call setData, then pass the created Dialog to setDialog. The
 * click handlers read the dialog field only when a button is pressed, so setDialog may come after
 * setData as long as it comes before any click. With no dialog and no listener set, pressing a
 * button does nothing.
 */
package com.callenix.zuhaowan.appinit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;//热修复


    private TextView dialog_tv_title;
    private TextView dialog_tv_msg;
    private View dialog_divider;
    private TextView dialog_tv_left;
    private TextView dialog_tv_right;
    private TextView dialog_tv_not;
    /**
     * Set only through setDialog, and null until then.
     */
    private Dialog dialog;
    private View view;


    public DialogViewHolder(Context context) {
        view = View.inflate(context, R.layout.dialog_comm, null);
        dialog_tv_title = (TextView) view.findViewById(R.id.dialog_tv_title);
        dialog_tv_msg = (TextView) view.findViewById(R.id.dialog_tv_msg);
        dialog_divider = view.findViewById(R.id.dialog_divider);
        dialog_tv_left = (TextView) view.findViewById(R.id.dialog_tv_left);
        dialog_tv_right = (TextView) view.findViewById(R.id.dialog_tv_right);
        dialog_tv_not = (TextView) view.findViewById(R.id.dialog_tv_not);
    }

    public View getView() {
        return view;
    }

    /**
     * This method only ever hides views; apart from the close button, it never makes them visible
     * again, so each holder should be bound only once. A null title or message hides the matching
     * text view.
     */
    public void setData(DialogConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 1215, new Class[]{DialogConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        if (config.title != null) {
            dialog_tv_title.setText(config.title);
        } else {
            dialog_tv_title.setVisibility(View.GONE);
        }

        if (config.message != null) {
            dialog_tv_msg.setText(config.message);
        } else {
            dialog_tv_msg.setVisibility(View.GONE);
        }
        // The divider between the buttons stays visible only when both button texts are present;
        // with a single button it is hidden.
        if (config.leftText == null || config.rightText == null) {
            dialog_divider.setVisibility(View.GONE);
        }
        if (config.leftText != null) {
            dialog_tv_left.setText(config.leftText);
            dialog_tv_left.setOnClickListener((View v) -> {
                if (PatchProxy.proxy(new Object[]{config, v}, this, changeQuickRedirect, false, 1218, new Class[]{DialogConfig.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A supplied listener replaces the default dismiss, so it must close the dialog
                // itself if that is wanted. It receives the holder's root view, not the button
                // that was pressed.
                if (config.leftListener != null) {
                    config.leftListener.onClick(dialog, view);
                } else if (dialog != null) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog_tv_left.setVisibility(View.GONE);
        }
        if (config.rightText != null) {
            dialog_tv_right.setText(config.rightText);
            dialog_tv_right.setOnClickListener((View v) -> {
                if (PatchProxy.proxy(new Object[]{config, v}, this, changeQuickRedirect, false, 1217, new Class[]{DialogConfig.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (config.rightListener != null) {
                    config.rightListener.onClick(dialog, view);
                } else if (dialog != null) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog_tv_right.setVisibility(View.GONE);
        }
        // Any other addclose value leaves the close button at its inflated visibility. Unlike the
        // left and right handlers, the close listener receives the pressed view v.
        if (config.addclose == 1) {
            dialog_tv_not.setVisibility(View.VISIBLE);
            dialog_tv_not.setOnClickListener((View v) -> {
                if (PatchProxy.proxy(new Object[]{config, v}, this, changeQuickRedirect, false, 1216, new Class[]{DialogConfig.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (config.closeListener != null) {
                    config.closeListener.onClick(dialog, v);
                } else if (dialog != null) {
                    dialog.dismiss();
                }
            });
        }
    }


    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
