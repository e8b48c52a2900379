/*
 * Builds the body of the common dialog from dialog_comm and fills it from a DialogParams. The
 * constructor inflates the layout and looks up its views. The owner wraps getView() in a Dialog
 * and hands that Dialog to setDialog so the buttons can reach it, then calls bind to apply the
 * params. A null title, message or button text hides that view, and a button with no listener
 * dismisses the dialog.
 */
package com.callenix.zuhaowan.appinit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.R;

/**
 * <p>Description:对话框实体</p>
 */
public class CommDialogView {
    /**
     * Stays null until setDialog is called; until then, a button with no listener does nothing
     * when clicked.
     */
    private Dialog dialog;
    private View rootView;
    private TextView titleView;
    private TextView messageView;
    private TextView leftButton;
    private TextView rightButton;
    private TextView neutralButton;
    private View divider;

    public CommDialogView(Context context) {
        rootView = View.inflate(context, R.layout.dialog_comm, null);
        titleView = (TextView) rootView.findViewById(R.id.dialog_tv_title);
        messageView = (TextView) rootView.findViewById(R.id.dialog_tv_msg);
        divider = rootView.findViewById(R.id.dialog_divider);
        leftButton = (TextView) rootView.findViewById(R.id.dialog_tv_left);
        rightButton = (TextView) rootView.findViewById(R.id.dialog_tv_right);
        neutralButton = (TextView) rootView.findViewById(R.id.dialog_tv_not);
    }

    /**
     * Listeners read this field when a button is clicked, not when bind runs, so it may be set
     * before or after bind but must be set before the first click.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public View getView() {
        return rootView;
    }

    /**
     * Views are only hidden here and never shown again, except the neutral button, so binding a
     * second params object to the same view keeps whatever the first bind hid.
     */
    public void bind(final DialogParams params) {

        if (params.title != null) {
            titleView.setText(params.title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (params.message != null) {
            messageView.setText(params.message);
        } else {
            messageView.setVisibility(View.GONE);
        }

        // The divider stays visible only when both the left and the right button are shown.
        if (params.leftText == null || params.rightText == null) {
            divider.setVisibility(View.GONE);
        }

        if (params.leftText != null) {
            leftButton.setText(params.leftText);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (params.leftListener != null) {
                        // The left and right listeners get the whole root view, so they can read
                        // other widgets in the dialog; the neutral listener below gets only the
                        // clicked button.
                        params.leftListener.onClick(dialog, rootView);
                    } else if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            leftButton.setVisibility(View.GONE);
        }

        if (params.rightText != null) {
            rightButton.setText(params.rightText);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (params.rightListener != null) {
                        params.rightListener.onClick(dialog, rootView);
                    } else if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            rightButton.setVisibility(View.GONE);
        }

        // The neutral button is shown only when the flag is exactly 1; any other value leaves it
        // as the layout defines it.
        if (params.neutralFlag == 1) {
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (params.neutralListener != null) {
                        params.neutralListener.onClick(dialog, v);
                    } else if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
