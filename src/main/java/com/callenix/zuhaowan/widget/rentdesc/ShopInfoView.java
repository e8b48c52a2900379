/*
 * A shop summary card. initView inflates the layout into this frame and caches its title,
 * certification badge, logo, level and rating views; setData fills them from a
 * ShopHallBean.ListBean. Each field is handled on its own, and parse failures in the rating or
 * level are caught, so a bad value there leaves the other views filled. A null bean changes
 * nothing.
 */
package com.callenix.zuhaowan.widget.rentdesc;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ShopHallBean;
import com.callenix.zuhaowan.widget.shop.ShopLevelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShopInfoView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tv_title;
    private TextView tv_authentication;
    private ImageView iv_shop_logo;
    private ShopLevelView shopLevelView;
    private TextView tv_feedback_rate;
    private TextView tv_go_shop;

    public ShopInfoView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ShopInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShopInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShopInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Adds "http:" in front of any value that starts with a slash, so a path beginning with "//"
     * gains a scheme. Null or any other value is returned unchanged.
     */
    private String checkUrl(final String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 14101, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // make url valid.
        if (url != null && url.startsWith("/")) {
            return "http:" + url;
        }

        return url;
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14099, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_shop_info, this);
        tv_title = view.findViewById(R.id.tv_title);
        tv_authentication = view.findViewById(R.id.tv_authentication);
        iv_shop_logo = view.findViewById(R.id.iv_shop_logo);
        shopLevelView = view.findViewById(R.id.shopLevelView);
        tv_feedback_rate = view.findViewById(R.id.tv_feedback_rate);
        tv_go_shop = view.findViewById(R.id.tv_go_shop);
    }

    public void setData(ShopHallBean.ListBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 14100, new Class[]{ShopHallBean.ListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null bean, the views keep whatever they showed before.
        if (bean == null) {
            return;
        }
        tv_title.setText(bean.getName());
        // Only the exact string "1" shows the badge; null or any other value hides it.
        if ("1".equals(bean.getIsrz())) {
            tv_authentication.setVisibility(View.VISIBLE);
        } else {
            tv_authentication.setVisibility(View.GONE);
        }

        try {
            // The rate is read as a fraction and truncated to a whole percent: "0.75" gives 75,
            // shown as 好评率75%. A null or non-numeric value throws and is caught, and the text
            // keeps its previous content.
            tv_feedback_rate.setText("好评率" + ((int) (Float.parseFloat(bean.getAppraise_rate_h()) * 100)) + "%");
        } catch (Exception ignored) {

        }
        // With an empty logo the image view is left untouched, so any logo from an earlier bind
        // stays visible.
        if (!TextUtils.isEmpty(bean.getLogo())) {
            DFImage.getInstance().displayRoundImg(iv_shop_logo, bean.getLogo(), 5);
        }
        try {
            // A non-numeric level makes parseInt throw before the visibility is set, so the level
            // view keeps its previous state.
            if (!TextUtils.isEmpty(bean.getSale_level())) {
                shopLevelView.setLevel(Integer.parseInt(bean.getSale_level()));
                shopLevelView.setVisibility(View.VISIBLE);
            } else {
                shopLevelView.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }

    }
}
