/*
 * A closable banner telling the user the reward they get after finishing an order. setData shows
 * it only for a non-null bean whose status is 1 and whose data is present; it fills the amount
 * into the message and makes the close icon hide the banner. In every other case setData hides the
 * view.
 */
package com.callenix.zuhaowan.widget.rentdesc;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InspireHbView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Found once in initView and rewritten by each setData that shows the banner.
     */
    private TextView tv_content;

    public InspireHbView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public InspireHbView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InspireHbView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InspireHbView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14096, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as root, the layout is attached to this view and the view itself is returned.
        View view = inflater.inflate(R.layout.layout_inspire_hb, this);
        tv_content = view.findViewById(R.id.tv_content);
    }

    public void setData(RentGoodsDetailbean.InspireHbBean inspireHb) {

        if (PatchProxy.proxy(new Object[]{inspireHb}, this, changeQuickRedirect, false, 14097, new Class[]{RentGoodsDetailbean.InspireHbBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // All three checks must pass before getData().getHb_money() is read. A status other than 1
        // hides the banner the same way a null bean does.
        if (inspireHb != null && inspireHb.getStatus() == 1 && inspireHb.getData() != null) {
            setVisibility(View.VISIBLE);
            // Example: an amount of 5 gives two lines, "完成订单即可获取" and "5元红包奖励。".
            tv_content.setText("完成订单即可获取\n" + inspireHb.getData().getHb_money() + "元红包奖励。");
            // The listener is replaced, not added, on each call, so repeated setData calls do not
            // stack listeners. A click only hides this view; a later setData with valid data shows
            // it again.
            findViewById(R.id.iv_cancel).setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14098, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setVisibility(View.GONE);
            });
        } else {
            setVisibility(View.GONE);
        }

    }
}
