/*
 * Shows a dialog that puts a limited-time red packet beside a long-term one, and counts the
 * limited one down second by second. The constructor stores both beans and the fragment manager.
 * showTwoLimitRedDialog builds the dialog, binds both packets when the dialog creates its view,
 * and then starts a timer whose ticks write into tv_outTime, a view captured during binding. The
 * timer and the dialog are shared fields, so dismissDialog and cancelTimers act on whatever the
 * latest show created. Each button, and the timer's finish, both closes the dialog and stops the
 * timer, and OnTwoListener reports which button was pressed.
 */
package com.callenix.zuhaowan.utils.limitred;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.callenix.autologin.utils.MyCountDownTimer;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.LimitRedPacketBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

public class LimitTwoRedPacketDialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    FragmentManager fragmentManager;
    private LimitRedPacketBean myLimitRedBean;
    private LimitRedPacketBean mLongRedBean;


    /**
     * A new timer is created by each showTwoLimitRedDialog call. It stays null until the first
     * call, which is why cancelTimers checks it.
     */
    MyCountDownTimer countDownTimer;//倒计时
    private NiceDialog countDownNiceDialog;
    private OnTwoListener onTwoListener;
    /**
     * Countdown label assigned only inside convertView and written by the timer's onTick.
     */
    private TextView tv_outTime;

    public LimitTwoRedPacketDialog(FragmentManager fragmentManager, LimitRedPacketBean limitRedBean, LimitRedPacketBean longRedBean) {
        this.fragmentManager = fragmentManager;
        this.myLimitRedBean = limitRedBean;
        this.mLongRedBean = longRedBean;
    }

    public void cancelTimers() {
        // If a hot patch is registered for this method, the proxy runs it and the original body is
        // skipped; the same guard recurs in the methods below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12990, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12991, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // There is nothing to close before showTwoLimitRedDialog has built a dialog.
        if (countDownNiceDialog == null)
            return;
        try {
            // The timer is stopped first so that no later tick or finish acts on a closed dialog.
            // dismissAllowingStateLoss lets the dismissal go through even after the host has saved
            // its state, and any other failure is swallowed.
            cancelTimers();
            countDownNiceDialog.dismissAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public void setOnTwoListener(OnTwoListener onTwoListener) {
        this.onTwoListener = onTwoListener;
    }

    /**
     * 限时红包与长期红包弹框
     */
    public void showTwoLimitRedDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12992, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout binds fields from both packets, so with either one missing nothing is shown
        // and no timer starts.
        if (myLimitRedBean == null || mLongRedBean == null) {
            return;
        }
        countDownNiceDialog = NiceDialog.init();
        countDownNiceDialog.setLayoutId(R.layout.dialog_limit_red_two_packet);
        countDownNiceDialog.setAnimStyle(R.style.limitRedDialogAnim_400);
        // The dialog calls convertView when it creates its view, so all view binding and click
        // wiring happen there rather than in this method.
        countDownNiceDialog.setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12993, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                // OK closes the dialog and stops the countdown before telling the listener, which
                // may be null.
                holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                    if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 12996, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dialog.dismiss();
                    cancelTimers();
                    if (onTwoListener != null) {
                        onTwoListener.okClick();
                    }
                });

                //限时变量红包内容
                if (TextUtils.isEmpty(myLimitRedBean.getUse_threshold()) || "0".equals(myLimitRedBean.getUse_threshold())) {
                    holder.setText(R.id.tv_use_threshold, "无门槛红包");
                } else {
                    holder.setText(R.id.tv_use_threshold, "满" + myLimitRedBean.getUse_threshold() + "元可用");
                }
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                Spannable wordPrice = new SpannableString(myLimitRedBean.getMoney() + "");
                //小数点前面16sp
                if ((myLimitRedBean.getMoney() + "").indexOf(".") > 0) {
                    wordPrice.setSpan(new AbsoluteSizeSpan(16, true), 0,
                            (myLimitRedBean.getMoney() + "").indexOf("."),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                tvPrice.setText(wordPrice);
                tv_outTime = (TextView) holder.getView(R.id.tv_outtime);
                // The label starts from the full count_down value in seconds, and onTick
                // overwrites it each second.
                tv_outTime.setText(String.valueOf(myLimitRedBean.getCount_down()));

                //立即使用
                holder.setOnClickListener(R.id.tv_immediate_use, v -> {
                    if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 12995, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dialog.dismiss();
                    cancelTimers();
                    if (onTwoListener != null) {
                        onTwoListener.gotoUse();
                    }
                });

                //长期红包内容
                if (TextUtils.isEmpty(mLongRedBean.getUse_threshold()) || "0".equals(mLongRedBean.getUse_threshold())) {
                    holder.setText(R.id.tv_use_threshold_1, "无门槛红包");
                } else {
                    holder.setText(R.id.tv_use_threshold_1, "满" + mLongRedBean.getUse_threshold() + "元可用");
                }
                TextView tvPrice1 = (TextView) holder.getView(R.id.tv_price_1);
                Spannable wordPrice1 = new SpannableString(mLongRedBean.getMoney() + "");
                //小数点前面16sp
                if ((mLongRedBean.getMoney() + "").indexOf(".") > 0) {
                    wordPrice1.setSpan(new AbsoluteSizeSpan(16, true), 0,
                            (mLongRedBean.getMoney() + "").indexOf("."),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                tvPrice1.setText(wordPrice1);
                int outTime1 = mLongRedBean.getCount_down();
                // count_down is treated as seconds and integer-divided into whole days: 172800
                // gives 有效期2天, and 100000 gives 有效期1天.
                holder.setText(R.id.tv_outtime_1, "有效期" + outTime1 / (24 * 60 * 60) + "天");

                //立即使用
                holder.setOnClickListener(R.id.tv_immediate_use_1, v -> {
                    if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 12994, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dialog.dismiss();
                    cancelTimers();
                    if (onTwoListener != null) {
                        onTwoListener.gotoUse();
                    }
                });
            }
        });
        //创建倒计时器,毫秒
        countDownTimer = new MyCountDownTimer(myLimitRedBean.getCount_down() * 1000, 1000) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12998, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // dismissDialog already cancels the timer, so the second call only repeats that
                // step.
                dismissDialog();
                cancelTimers();
            }

            @Override
            public void onTick(long l) {
                if (PatchProxy.proxy(new Object[]{new Long(l)}, this, changeQuickRedirect, false, 12997, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                //秒
                int outTime = (int) (l / 1000);
                // A tick that arrives before convertView has bound the label is skipped.
                if (tv_outTime == null)
                    return;
                try {
                    tv_outTime.setText(String.valueOf(outTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        countDownNiceDialog.setMargin(33);
        countDownNiceDialog.setOutCancel(false);
        countDownNiceDialog.show(fragmentManager);
        // The timer starts right after show is requested, not after the view is bound; that is why
        // onTick tolerates a null label.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Callbacks for the user's two exits: gotoUse comes from either immediate-use button and
     * okClick from the OK button, and neither is called when the timer runs out.
     */
    public interface OnTwoListener {
        void gotoUse();

        void okClick();
    }

}
