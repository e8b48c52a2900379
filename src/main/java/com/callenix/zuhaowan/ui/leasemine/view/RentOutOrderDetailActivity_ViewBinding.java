/*
 * Binds the rent-out order detail screen: game and order text fields, images, prompt and rating
 * areas, and six clickable views. Lookups run under a root view and write into the activity's
 * fields; each clickable view gets a debouncing listener that passes the clicked view to the
 * activity's onClick. The clickable views are kept in private fields so unbind can detach their
 * listeners after nulling the activity's fields, and unbind may run only once.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import android.widget.EditText;

/**
 * The activity creates and holds this binding and must call unbind when its views should be
 * released.
 */
public class RentOutOrderDetailActivity_ViewBinding implements Unbinder {
    private RentOutOrderDetailActivity target;

    /**
     * These six fields keep every view that got a listener, including three the activity has no
     * field for, so unbind can reach them.
     */
    private View view2131755948;
    private View view2131755949;
    private View view2131755951;
    private View view2131755719;
    private View view2131755942;
    private View view2131755944;

    /**
     * Uses the decor view as the root, so the lookups only succeed once the activity's layout is
     * in place.
     */
    @UiThread
    public RentOutOrderDetailActivity_ViewBinding(RentOutOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentOutOrderDetailActivity_ViewBinding(final RentOutOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tv_rent_introduce = Utils.findRequiredViewAsType(source, R.id.tv_rent_introduce, "field 'tv_rent_introduce'", TextView.class);
        target.rent_item_gamename = Utils.findRequiredViewAsType(source, R.id.rent_item_gamename, "field 'rent_item_gamename'", TextView.class);
        target.rent_item_gamequ = Utils.findRequiredViewAsType(source, R.id.rent_item_gamequ, "field 'rent_item_gamequ'", TextView.class);
        target.rent_item_gameservice = Utils.findRequiredViewAsType(source, R.id.rent_item_gameservice, "field 'rent_item_gameservice'", TextView.class);
        target.tv_home_deal = Utils.findRequiredViewAsType(source, R.id.tv_home_deal, "field 'tv_home_deal'", TextView.class);
        // The order number is bound as an EditText while the next id, rentoutorder_item_hjnum, is
        // bound as a TextView. The activity field types must match these classes for the
        // assignments to compile.
        target.rentoutorder_item_ordernum = Utils.findRequiredViewAsType(source, R.id.rentoutorder_item_ordernum, "field 'rentoutorder_item_ordernum'", EditText.class);
        target.rentoutorder_item_hjnum = Utils.findRequiredViewAsType(source, R.id.rentoutorder_item_hjnum, "field 'rentoutorder_item_hjnum'", TextView.class);
        target.rentoutorder_item_ordertype = Utils.findRequiredViewAsType(source, R.id.rentoutorder_item_ordertype, "field 'rentoutorder_item_ordertype'", TextView.class);
        target.rentoutorder_item_rentuser = Utils.findRequiredViewAsType(source, R.id.rentoutorder_item_rentuser, "field 'rentoutorder_item_rentuser'", TextView.class);
        target.rentoutorder_item_paymanery = Utils.findRequiredViewAsType(source, R.id.rentoutorder_item_paymanery, "field 'rentoutorder_item_paymanery'", TextView.class);
        target.rentoutorder_item_paysave = Utils.findRequiredViewAsType(source, R.id.rentoutorder_item_paysave, "field 'rentoutorder_item_paysave'", TextView.class);
        target.rent_item_gametype = Utils.findRequiredViewAsType(source, R.id.rent_item_gametype, "field 'rent_item_gametype'", ImageView.class);
        target.iv_home_list = Utils.findRequiredViewAsType(source, R.id.iv_home_list, "field 'iv_home_list'", ImageView.class);
        target.tv_order_detail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tv_order_detail'", TextView.class);
        target.ll_warm_prompt = Utils.findRequiredViewAsType(source, R.id.ll_warm_prompt, "field 'll_warm_prompt'", LinearLayout.class);
        target.tv_warm_prompt = Utils.findRequiredViewAsType(source, R.id.tv_warm_prompt, "field 'tv_warm_prompt'", TextView.class);
        // The view is found once, cast to Button for the activity's field, and the uncast
        // reference is stored for unbind.
        view = Utils.findRequiredView(source, R.id.btn_huser_ts, "field 'btn_huser_ts' and method 'onViewClicked'");
        target.btn_huser_ts = Utils.castView(view, R.id.btn_huser_ts, "field 'btn_huser_ts'", Button.class);
        view2131755948 = view;
        // The debouncing listener ignores clicks until the main thread re-enables it, so a double
        // tap does not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners share this onClick, so the activity must switch on the view's
                // id to pick the action.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btn_cancel_order' and method 'onViewClicked'");
        target.btn_cancel_order = Utils.castView(view, R.id.btn_cancel_order, "field 'btn_cancel_order'", Button.class);
        view2131755949 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_ts_list = Utils.findRequiredViewAsType(source, R.id.ll_ts_list, "field 'll_ts_list'", LinearLayout.class);
        target.tv_order_pj = Utils.findRequiredViewAsType(source, R.id.tv_order_pj, "field 'tv_order_pj'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_reply_evaluate, "field 'btn_reply_evaluate' and method 'onViewClicked'");
        target.btn_reply_evaluate = Utils.castView(view, R.id.btn_reply_evaluate, "field 'btn_reply_evaluate'", Button.class);
        view2131755951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_order_hzjs = Utils.findRequiredViewAsType(source, R.id.tv_order_hzjs, "field 'tv_order_hzjs'", TextView.class);
        target.tv_add_black_name = Utils.findRequiredViewAsType(source, R.id.tv_add_black_name, "field 'tv_add_black_name'", TextView.class);
        // This row and the two after it are bound only for clicks; the activity has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.ll_goods_info, "method 'onViewClicked'");
        view2131755719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_black_name, "method 'onViewClicked'");
        view2131755942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_view_screenshot, "method 'onViewClicked'");
        view2131755944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * An override must call super, or the fields and listeners below stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        RentOutOrderDetailActivity target = this.target;
        // The first call nulls target, so any later call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code reading these fields gets null, so any delayed work that
        // touches them must be stopped before or checked after unbind.
        target.tv_rent_introduce = null;
        target.rent_item_gamename = null;
        target.rent_item_gamequ = null;
        target.rent_item_gameservice = null;
        target.tv_home_deal = null;
        target.rentoutorder_item_ordernum = null;
        target.rentoutorder_item_hjnum = null;
        target.rentoutorder_item_ordertype = null;
        target.rentoutorder_item_rentuser = null;
        target.rentoutorder_item_paymanery = null;
        target.rentoutorder_item_paysave = null;
        target.rent_item_gametype = null;
        target.iv_home_list = null;
        target.tv_order_detail = null;
        target.ll_warm_prompt = null;
        target.tv_warm_prompt = null;
        target.btn_huser_ts = null;
        target.btn_cancel_order = null;
        target.ll_ts_list = null;
        target.tv_order_pj = null;
        target.btn_reply_evaluate = null;
        target.tv_order_hzjs = null;
        target.tv_add_black_name = null;

        // Each listener captured target, so clearing it stops the view tree from keeping the
        // activity reachable.
        view2131755948.setOnClickListener(null);
        view2131755948 = null;
        view2131755949.setOnClickListener(null);
        view2131755949 = null;
        view2131755951.setOnClickListener(null);
        view2131755951 = null;
        view2131755719.setOnClickListener(null);
        view2131755719 = null;
        view2131755942.setOnClickListener(null);
        view2131755942 = null;
        view2131755944.setOnClickListener(null);
        view2131755944 = null;
    }
}
