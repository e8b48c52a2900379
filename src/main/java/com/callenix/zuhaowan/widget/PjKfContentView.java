/*
 * Builds a standalone view that shows one customer-service rating from an
 * OrderDetailBean.PingJiaKFDetailBean. initView inflates pj_kf_content_dialog, looks up its views
 * and fills in the name, the reason and the label. It shows the reply rows only when the bean has
 * both a reply and a reply time.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.utils.JustifyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PjKfContentView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private View view;
    private OrderDetailBean.PingJiaKFDetailBean pjBean;
    private TextView tv_kf_name, tv_pj_lb, tv_hf_content, tv_hf_time;
    private JustifyTextView tv_pj_content;
    private LinearLayout ll_kf_hf, ll_hf_time;

    public PjKfContentView(Context context) {
        this.context = context;
    }

    public View initView(OrderDetailBean.PingJiaKFDetailBean pjBean) {
        // Robust hot-fix hook: if a patch handles this call, the patch's view is returned and the
        // body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pjBean}, this, changeQuickRedirect, false, 13562, new Class[]{OrderDetailBean.PingJiaKFDetailBean.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        this.pjBean = pjBean;
        // With a null parent, the root's XML layout parameters are not applied, so the container
        // that receives this view decides its size.
        view = LayoutInflater.from(context).inflate(R.layout.pj_kf_content_dialog, null, false);
        tv_kf_name = view.findViewById(R.id.tv_kf_name);
        tv_pj_content = view.findViewById(R.id.tv_pj_content);
        tv_pj_lb = view.findViewById(R.id.tv_pj_lb);
        tv_hf_content = view.findViewById(R.id.tv_hf_content);
        tv_hf_time = view.findViewById(R.id.tv_hf_time);
        ll_kf_hf = view.findViewById(R.id.ll_kf_hf);
        ll_hf_time = view.findViewById(R.id.ll_hf_time);

        tv_kf_name.setText(pjBean.kf_name);
        // reason goes into a JustifyTextView here, while PjKfView uses a plain TextView for it.
        tv_pj_content.setText(pjBean.reason);
        tv_pj_lb.setText(pjBean.d_name);
        if (pjBean.kf_reply != null && !pjBean.kf_reply.equals("")
                && pjBean.kf_reply_time != null && !pjBean.kf_reply_time.equals("")) {
            // Both reply fields must be non-null and non-empty. If either is missing, both reply
            // rows keep the visibility set in the layout.
            ll_kf_hf.setVisibility(View.VISIBLE);
            ll_hf_time.setVisibility(View.VISIBLE);
            tv_hf_content.setText(pjBean.kf_reply);
            tv_hf_time.setText(pjBean.kf_reply_time);
        }

        return view;
    }
}
