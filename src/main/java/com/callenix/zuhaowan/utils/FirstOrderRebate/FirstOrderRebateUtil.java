/*
 * Shows a first-order rebate dialog in one of two modes picked by `type`: mode 1 shows a fixed
 * order button, and mode 2 shows a live HH:MM:SS countdown under the button text and closes itself
 * when the time runs out. The constructor fixes `type` and `remainSeconds`, then
 * `showRebateRedDialog` builds the layout through a ViewConvertListener, shows it, and for mode 2
 * starts a CountDownTimer. Each tick of that timer rewrites the button through the shared
 * `bt_go_order` field. Both buttons dismiss the dialog, stop the timer and report to the listener,
 * and the description text comes from `RebateData.desc`. Most methods start with a Robust
 * PatchProxy check that returns early when the call is handled there.
 */
package com.callenix.zuhaowan.utils.FirstOrderRebate;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

/**
 * 首单返利弹框
 */
public class FirstOrderRebateUtil {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class; nothing shown here assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so `dismissDialog` can close the dialog later, including from the timer's `onFinish`.
     */
    private NiceDialog countDownNiceDialog;
    /**
     * Only created for type 2 and stays null otherwise, which is why `cancelTimers` checks it.
     */
    CountDownTimer countDownTimer;
    /**
     * Filled in by `convertView` once the layout exists; `onTick` skips its update while this is
     * still null.
     */
    private Button bt_go_order;
    /**
     * 1 gives the fixed label and the 400 animation; 2 gives the countdown; any other value gets
     * the 200 animation, no button text set here and no timer.
     */
    int type;
    /**
     * Read only when the dialog is built and the timer is created; ticks never write back to it.
     */
    int remainSeconds;
    private OnListener onListener;
    public FirstOrderRebateUtil(int type, int remainSeconds) {
        this.type = type;
        this.remainSeconds = remainSeconds;
    }


    /**
     * Pads 0–9 to two digits (7 → "07") and leaves other values as they are (12 → "12", -3 → "-3",
     * 120 → "120").
     */
    private String unitFormat(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 12719, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return i >= 0 && i < 10 ? "0" + i : "" + i;
    }

    /**
     * Stops the countdown if one was created; the field keeps the cancelled timer object.
     */
    public void cancelTimers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12717, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 销毁弹框
     */
    public void dismissDialog() {

        // The timer is cancelled before dismissal so no further tick writes into the closed
        // dialog's button.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12718, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (countDownNiceDialog != null) {
            try {
                cancelTimers();
                // Works even after the host has saved its state, e.g. when the timer finishes
                // while the screen is in the background. Any exception from cancelling or
                // dismissing is ignored.
                countDownNiceDialog.dismissAllowingStateLoss();
            }catch (Exception e){

            }

        }

    }

    /**
     * The listener is read at click time, so it may be set before or after the dialog is shown.
     */
    public void setOnListener(FirstOrderRebateUtil.OnListener OnListener) {
        this.onListener = OnListener;
    }
    public void showRebateRedDialog(FragmentManager fragmentManager) {
        if (PatchProxy.proxy(new Object[]{fragmentManager}, this, changeQuickRedirect, false, 12716, new Class[]{FragmentManager.class}, Void.TYPE).isSupported) {
            return;
        }
        // A type-2 dialog with no time left is never shown and no timer starts.
        if (type == 2 && remainSeconds <= 0) {
            return;
        }
        // Each call builds a new dialog and overwrites the previous reference.
        countDownNiceDialog = NiceDialog.init();
        countDownNiceDialog.setLayoutId(R.layout.dialog_first_order_rebate);
        if (type == 1) {
            countDownNiceDialog.setAnimStyle(R.style.limitRedDialogAnim_400);
        } else {
            countDownNiceDialog.setAnimStyle(R.style.limitRedDialogAnim_200);
        }
        countDownNiceDialog.setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Runs when the dialog's views are bound: it wires both buttons and sets the initial
            // texts.
            public void convertView(ViewHolder viewHolder, final BaseNiceDialog baseNiceDialog) {
                if (PatchProxy.proxy(new Object[]{viewHolder, baseNiceDialog}, this, changeQuickRedirect, false, 12720, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The order button closes the dialog, stops the timer and reports 1.
                viewHolder.setOnClickListener(R.id.bt_go_order, view -> {
                    if (PatchProxy.proxy(new Object[]{baseNiceDialog, view}, this, changeQuickRedirect, false, 12722, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    baseNiceDialog.dismiss();
                    cancelTimers();
                    if (onListener != null) {
                        onListener.okClick(1);
                    }

                });
                TextView tvConsumeDec = viewHolder.getView(R.id.tv_consume_dec);
                // Stored in the field so the timer's `onTick` can keep rewriting the label.
                bt_go_order = viewHolder.getView(R.id.bt_go_order);
                if (type == 1) {
                    tvConsumeDec.setText(RebateData.desc);
                    bt_go_order.setText("马上下单");
                } else if (type == 2) {
                    tvConsumeDec.setText(RebateData.desc);
                    // For remainSeconds = 3725: 3725/3600 = 1 → "01"; 3725%3600 = 125, 125/60 = 2
                    // → "02"; 125%60 = 5 → "05"; the label reads "01:02:05".
                    String unHours = unitFormat(remainSeconds / 3600);
                    String unMinutes = unitFormat(remainSeconds % 3600 / 60);
                    String unSeconds = unitFormat(remainSeconds % 3600 % 60);
                    String strDes = "立即下单" + "\n" + unHours + ":" + unMinutes + ":" + unSeconds;
                    Spannable span =new SpannableString(strDes);
                    // Index 5 skips the four characters of "立即下单" and the newline, so only the
                    // time digits get the 11dp size (true means the size is in dip).
                    span.setSpan(new AbsoluteSizeSpan(11,true),5,strDes.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    bt_go_order.setText(span);
                }
                // The close icon closes the dialog, stops the timer and reports 0.
                viewHolder.setOnClickListener(R.id.iv_close, view -> {
                    if (PatchProxy.proxy(new Object[]{baseNiceDialog, view}, this, changeQuickRedirect, false, 12721, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    baseNiceDialog.dismiss();
                    cancelTimers();
                    if (onListener != null) {
                        onListener.okClick(0);
                    }

                });
            }
        });
         countDownNiceDialog.setMargin(33);
        // Touching outside does not close the dialog; only the two buttons or the timer's end do.
        countDownNiceDialog.setOutCancel(false);
        countDownNiceDialog.show(fragmentManager);
        if (type == 2) {
            // Runs for remainSeconds × 1000 ms and ticks every 1000 ms. It starts right after
            // `show`, so if a tick arrives before `convertView` has stored the button, that tick
            // is skipped.
            countDownTimer = new CountDownTimer(remainSeconds*1000, 1000) {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void onTick(long millisUntilFinished) {//millisUntilFinished 剩余的毫秒数
                    if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 12723, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (bt_go_order == null) {
                        return;
                    }
                    // Truncates to whole seconds, so 59 999 ms left shows as 59 seconds
                    // (00:00:59).
                    int stime = (int) (millisUntilFinished / 1000);
                    String unHours = unitFormat(stime / 3600);
                    String unMinutes = unitFormat((stime % 3600) / 60);
                    String unSeconds = unitFormat((stime % 3600) % 60);
                    String strDes = "立即下单" + "\n" + unHours + ":" + unMinutes + ":" + unSeconds;
                    try {
                        Spannable span =new SpannableString(strDes);
                        span.setSpan(new AbsoluteSizeSpan(11,true),5,strDes.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        bt_go_order.setText(span);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12724, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The dialog closes through `dismissDialog`, which also cancels this timer.
                    // The listener is not told.
                    dismissDialog();
                }
            };
            countDownTimer.start();
        }
    }
    /**
     * Receives 1 for the order button and 0 for the close icon.
     */
    public interface OnListener {
        void okClick(int type);
    }

}
