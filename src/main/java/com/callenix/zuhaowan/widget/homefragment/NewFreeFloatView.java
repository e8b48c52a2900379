/*
 * Shows a countdown in one TextView inflated into this layout and hides the whole view when the
 * count ends. setData cancels any running timer and hides the view for a zero or negative count.
 * Otherwise it starts a timer of that many seconds that rewrites the text each second as hh:mm:ss.
 * cancelCountDown stops the timer and hides the view. Every method except the constructors first
 * asks PatchProxy whether a patch handles the call, and returns early if so.
 */
package com.callenix.zuhaowan.widget.homefragment;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NewFreeFloatView extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData first starts a timer, and reset to null by cancelCountDown.
     */
    private CountDownTimer countDownTimer;
    private TextView tv_time;
    public NewFreeFloatView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NewFreeFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewFreeFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NewFreeFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13951, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // Passing this as the root attaches the layout to this view and returns this view, so
        // tv_time is found among its children.
        View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_free_float_view, this);
        tv_time=(TextView) view.findViewById(R.id.tv_time);
    }

    public void setData(int time) {
        if (PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 13952, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Cancelling first keeps an earlier timer from ticking on and overwriting the text after a
        // repeated call.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        if (time <= 0){
            setVisibility(GONE);
            return;
        }
        // time is in seconds, so for example 90 gives a 90000 ms countdown with one tick per
        // second.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTick(long l) {
                if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 13955, new Class[]{long.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Remaining time shown as hh:mm:ss
                long time=l/1000;
                // For example, 3725000 ms left gives 3725 s: 3725/3600 is 1 hour, 125/60 is 2
                // minutes and 3725%3600%60 is 5 seconds, shown as 01:02:05.
                String hours=unitFormat((int) (time/3600));
                String minutes=unitFormat((int) (time%3600/60));
                String second=unitFormat((int) time%3600%60);
                String format=hours+":"+minutes+":"+second;
                tv_time.setText(format);
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13956, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                setVisibility(GONE);
            }
        };
        countDownTimer.start();
    }

    private String unitFormat(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 13953, new Class[]{int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String retStr;
        // Pads 0 to 9 with a leading zero; larger values, including hours above 99, print in full.
        if(i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        }
        else {
            retStr = "" + i;
        }

        return retStr;
    }

    public void cancelCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13954, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Any exception thrown while cancelling or hiding is caught and ignored.
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            setVisibility(GONE);
        } catch (Exception e) {
        }
    }


}
