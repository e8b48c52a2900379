/*
 * Shows a red-packet dialog with an amount, a threshold text and a countdown that closes the
 * dialog when it runs out. The constructor fixes the fragment manager, dialog type, countdown
 * length and price. Threshold must be set before the views are filled, while onListener is read
 * only when the button is pressed. showLimitRedDialog builds a NiceDialog whose convert listener
 * fills the views, creates the timer, shows the dialog and then starts the timer. Ticks write to
 * the countdown TextView captured in convertView. Pressing the button or the timer finishing both
 * cancel the timer and close the dialog.
 */
package com.callenix.zuhaowan.utils.limitred;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.callenix.autologin.utils.MyCountDownTimer;
import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

public class LimitRedPacketDialogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    FragmentManager fragmentManager;
    /**
     * A value of 1 selects the 400 animation style and its own button text. A value of 2 sets a
     * different button text. Any other value uses the 200 style and keeps the layout's button
     * text.
     */
    int dialogType;

    int countDownSeconds;//剩余倒计时秒数
    /**
     * Created anew on each showLimitRedDialog call and null until then, which cancelTimers allows
     * for.
     */
    MyCountDownTimer countDownTimer;
    private TextView tv_count_down;

    private NiceDialog countDownNiceDialog;

    private OnListener onListener;
    private String threshold;
    private TextView tv_limit_red_dec;
    private TextView bt_ok;
    private String price;

    public LimitRedPacketDialogUtil(FragmentManager fragmentManager, int dialogType, int countDownSeconds, String price) {
        this.fragmentManager = fragmentManager;
        this.dialogType = dialogType;
        this.countDownSeconds = countDownSeconds;
        this.price = price;
    }

    public void cancelTimers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12984, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (countDownTimer != null) countDownTimer.cancel();
    }

    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Before the first show there is no dialog, so nothing happens. Exceptions from dismissing
        // are swallowed.
        if (countDownNiceDialog != null) {
            try {
                cancelTimers();
                countDownNiceDialog.dismissAllowingStateLoss();
            } catch (Exception e) {

            }

        }
    }

    public String getThreshold() {
        return threshold;
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public interface OnListener {
        public void okClick();
    }

    public void showLimitRedDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new dialog is built on each call, replacing the reference that dismissDialog acts on.
        countDownNiceDialog = NiceDialog.init();
        countDownNiceDialog.setLayoutId(R.layout.dialog_limit_red_packet);
        if (dialogType == 1) {
            countDownNiceDialog.setAnimStyle(R.style.limitRedDialogAnim_400);
        } else {
            countDownNiceDialog.setAnimStyle(R.style.limitRedDialogAnim_200);
        }
        countDownNiceDialog.setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12986, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Pressing the button closes the dialog, stops the countdown and then notifies the
                // listener if one is set.
                holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                    if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 12987, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dialog.dismiss();
                    cancelTimers();
                    if (onListener != null)
                        onListener.okClick();
                });
                holder.setText(R.id.tv_limit_red_price, price);
                bt_ok = holder.getView(R.id.btn_dialog_ok);
                tv_count_down = holder.getView(R.id.tv_count_down);
                // Starts with the full count, for example 30 gives "30s后失效", before the first tick
                // arrives.
                tv_count_down.setText(countDownSeconds + "s后失效");
                tv_limit_red_dec = holder.getView(R.id.tv_limit_red_dec);
                String decText = "";
                // A null, empty or "0" threshold selects the no-threshold text. Otherwise, for
                // example, "50" yields "满50元可用".
                if (TextUtils.isEmpty(threshold) || "0".equals(threshold)) {
                    decText = "无门槛红包";
                } else {
                    decText = "满" + threshold + "元可用";
                }
                tv_limit_red_dec.setText(decText);
                if (dialogType == 1) {
                    bt_ok.setText("开心收下");
                } else if (dialogType == 2) {
                    bt_ok.setText("我知道了");
                }

            }
        });
        // The total length is in milliseconds, with one-second ticks; e.g. 30 seconds gives 30000
        // ms.
        countDownTimer = new MyCountDownTimer(countDownSeconds * 1000, 1000) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTick(long millisUntilFinished) {
                if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 12988, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Integer division truncates, so 29500 ms left shows as 29.
                int second = (int) (millisUntilFinished / 1000);
                // tv_count_down is set only once convertView has run, so ticks before that are
                // ignored.
                if (tv_count_down == null) return;
                try {
                    tv_count_down.setText(second + "s后失效");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12989, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Dismissing also cancels the timer through cancelTimers.
                dismissDialog();
            }
        };
        countDownNiceDialog.setMargin(38);
        countDownNiceDialog.setOutCancel(false);
        countDownNiceDialog.show(fragmentManager);
        if (countDownTimer != null) {
            countDownTimer.start();
        }

    }
}
