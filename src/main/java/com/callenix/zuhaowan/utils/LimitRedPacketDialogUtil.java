/*
 * Shows a red-packet dialog for two cases chosen by type, fills in its price, threshold and
 * countdown text, and runs one or two countdown timers against it. The caller sets the threshold
 * and listener, then calls showLimitRedDialog, which builds the dialog, shows it and starts the
 * timers. The text views are captured in the dialog's convertView callback and kept in fields,
 * which is how the timers reach them. Either button, or the end of a timer, dismisses the dialog
 * and cancels both timers. The listener hears of button clicks and of the end of the type 1
 * auto-close timer.
 */
package com.callenix.zuhaowan.utils;

import androidx.fragment.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.callenix.autologin.utils.MyCountDownTimer;
import com.callenix.zuhaowan.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

public class LimitRedPacketDialogUtil {
    int type = 0;//1表示抢到了红包，2表示点击红包
    MyCountDownTimer okTimer;
    MyCountDownTimer expireTimer;
    private TextView bt_ok;
    private TextView tv_count_down;
    private TextView tv_limit_red_dec;
    /**
     * Minimum spend shown in the description; null, empty or "0" means the packet has no
     * threshold. It is read when the dialog's views are bound, so it must be set before
     * showLimitRedDialog.
     */
    private String threshold;
    private String price;
    /**
     * Length of the expiry countdown in seconds, shown in the first countdown text and used as
     * expireTimer's duration.
     */
    int countDownSeconds = 0;
    private NiceDialog countDownNiceDialog;
    FragmentManager fragmentManager;
    private OnListener onListener;

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    /**
     * Callbacks for the ways the dialog closes: okClick and cancelClick for the buttons, and
     * okFinish when the type 1 auto-close timer runs out. The end of expireTimer calls none of
     * them.
     */
    public interface OnListener {
        void okClick();

        void cancelClick();
        void okFinish();
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * 倒计时弹框
     *
     * @param type   1表示抢到了红包，2表示点击红包
     * @param second 倒计时时长
     */
    public LimitRedPacketDialogUtil(FragmentManager fragmentManager, int type, int second, String price) {
        this.fragmentManager = fragmentManager;
        this.type = type;
        this.countDownSeconds = second;
        this.price = price;
    }

    public void showLimitRedDialog() {
        //弹出倒计时弹框
        countDownNiceDialog = NiceDialog.init();
        countDownNiceDialog.setLayoutId(R.layout.dialog_limit_red_packet);
        if (type == 1)
            countDownNiceDialog.setAnimStyle(R.style.limitRedDialogAnim_400);
        else
            countDownNiceDialog.setAnimStyle(R.style.limitRedDialogAnim_200);
        countDownNiceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.btn_dialog_cancel, v -> onCancelClick(dialog, v));
                holder.setOnClickListener(R.id.btn_dialog_ok, v -> onOkClick(dialog, v));
                holder.setText(R.id.tv_limit_red_price, price);
                // These views are stored in fields so the timers, created outside this callback,
                // can update them. Until this runs the fields stay null, which is why both tick
                // handlers check for null.
                bt_ok = holder.getView(R.id.btn_dialog_ok);
                tv_count_down = holder.getView(R.id.tv_count_down);
                tv_count_down.setText(Html.fromHtml("<font color=\"#FFD99F\">" + "请" + "</font>" +
                        "<font color=\"#FFF5E6\">" + countDownSeconds + "s" + "</font>"
                        + "<font color=\"#FFD99F\">" + "内使用" + "</font>"));
                tv_limit_red_dec = holder.getView(R.id.tv_limit_red_dec);
                String used_tips;
                // Example: threshold "20" gives "满20元可用红包", while null, empty or "0" falls to the
                // no-threshold text.
                if (!TextUtils.isEmpty(threshold) && !"0".equals(threshold)) {//限制使用门槛
                    used_tips = "满" + threshold + "元可用红包";
                } else {
                    used_tips = "无门槛红包";
                }
                // Type 2 also relabels the OK button; with type 1 the button keeps its layout
                // label until okTimer's first tick rewrites it. Any other type leaves the
                // description text as the layout sets it.
                if (type == 1) {//抢到了红包
                    tv_limit_red_dec.setText("恭喜您获得" + used_tips);
                } else if (type == 2) {//点击红包
                    tv_limit_red_dec.setText("您的" + used_tips);
                    bt_ok.setText("我知道了");
                }
            }

            private void onCancelClick(BaseNiceDialog dialog, View v) {
                dialog.dismiss();
                // Closing by button cancels both timers, so their onFinish cannot dismiss the
                // dialog again or fire okFinish after the user has already chosen.
                cancelTimers();
                if (onListener != null) {
                    onListener.cancelClick();
                }
            }

            private void onOkClick(BaseNiceDialog dialog, View v) {
                dialog.dismiss();
                cancelTimers();
                if (onListener != null) {
                    onListener.okClick();
                }
            }
        });
        if (type == 1) {
            //设置倒计时提示弹框消失时间
            okTimer = new MyCountDownTimer(6000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, e.g. 5999 ms left shows as 5s.
                    int seconds = (int) (millisUntilFinished / 1000);
                    if (bt_ok != null) {
                        bt_ok.setText("立即租号（" + seconds + "s" + "）");
                    }
                }

                @Override
                public void onFinish() {
                    if (countDownNiceDialog != null) {
                        try {
                            // dismissAllowingStateLoss lets the dismiss go through even if the
                            // host's state was already saved when the timer fires. Any exception
                            // is swallowed so the timers are still cancelled and okFinish still
                            // runs.
                            countDownNiceDialog.dismissAllowingStateLoss();
                        } catch (Exception e) {
                        }
                    }
                    cancelTimers();
                    if (onListener != null)
                        onListener.okFinish();

                }
            };
        }
        // Created for every type, with its text chosen per tick: type 1 reads "请Ns内使用", other
        // types "将于Ns后失效". Running out only dismisses the dialog.
        expireTimer = new MyCountDownTimer(countDownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                if (tv_count_down == null) {
                    return;
                }
                if (type == 1) {
                    tv_count_down.setText(Html.fromHtml("<font color=\"#FFD99F\">" + "请" + "</font>" +
                            "<font color=\"#FFFFFE\">" + seconds + "s" + "</font>"
                            + "<font color=\"#FFD99F\">" + "内使用" + "</font>"));
                } else {
                    tv_count_down.setText(Html.fromHtml("<font color=\"#FFD99F\">" + "将于" + "</font>" +
                            "<font color=\"#FFFFFE\">" + seconds + "s" + "</font>"
                            + "<font color=\"#FFD99F\">" + "后失效" + "</font>"));
                }
            }

            @Override
            public void onFinish() {
                if (countDownNiceDialog != null) {
                    try {
                        countDownNiceDialog.dismissAllowingStateLoss();
                    } catch (Exception e) {
                    }
                }
                cancelTimers();
            }
        };
        countDownNiceDialog.setMargin(70);
        // Touching outside does not close the dialog, so it ends only through a button, a timer or
        // dismissDialog.
        countDownNiceDialog.setOutCancel(false);
        countDownNiceDialog.show(fragmentManager);
        if (null != okTimer) {
            okTimer.start();
        }
        if (null != expireTimer) {
            expireTimer.start();
        }
    }

    public void cancelTimers() {
        // Cancels whichever timers exist: okTimer is null unless type is 1, and both are null
        // before showLimitRedDialog.
        if (null != okTimer) {
            okTimer.cancel();
        }
        if (null != expireTimer) {
            expireTimer.cancel();
        }
    }

    public void dismissDialog() {
        // Dismisses only while the dialog is visible and leaves the timers running; call
        // cancelTimers as well to stop them.
        if (countDownNiceDialog != null && countDownNiceDialog.isVisible()) {
            countDownNiceDialog.dismiss();
        }
    }

}
