/*
 * Wires the rent-out account description screen's widgets into the activity's fields and routes
 * clicks on its buttons and rows to the activity. The constructor looks up each view under a root
 * view and assigns it to a field on the target. Ten clickable views also get a debouncing listener
 * that forwards the clicked view to the target's onClick. unbind later reverses this: it nulls
 * every target field and detaches each listener, and it may run only once per binding.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

/**
 * The binding lives between construction and unbind; the activity must keep it and call unbind
 * itself, because nothing else here releases the views.
 */
public class RentOutAccountDescActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null value to detect a second call.
     */
    private RentOutAccountDescActivity target;

    /**
     * These ten fields hold each view that received a click listener, so unbind can detach the
     * listener even from views the activity has no field for.
     */
    private View view2131755930;
    private View view2131755932;
    private View view2131755933;
    private View view2131755935;
    private View view2131755719;
    private View view2131755940;
    private View view2131755941;
    private View view2131755920;
    private View view2131755921;
    private View view2131755922;

    /**
     * Searches from the window's decor view, so the activity's content must already be set;
     * otherwise the required lookups below fail.
     */
    @UiThread
    public RentOutAccountDescActivity_ViewBinding(RentOutAccountDescActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentOutAccountDescActivity_ViewBinding(final RentOutAccountDescActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, with the quoted text in its message,
        // when the id is absent under source or the view is not of the given class. A layout edit
        // that drops or retypes one of these ids therefore fails here at bind time rather than
        // later in the activity.
        target.ll_goods_abstract = Utils.findRequiredViewAsType(source, R.id.ll_goods_abstract, "field 'll_goods_abstract'", LinearLayout.class);
        target.rentoutorder_item_hjnum = Utils.findRequiredViewAsType(source, R.id.rentoutorder_item_hjnum, "field 'tv_act_id'", EditText.class);
        target.iv_home_list = Utils.findRequiredViewAsType(source, R.id.iv_home_list, "field 'iv_home_list'", ImageView.class);
        target.tv_rent_introduce = Utils.findRequiredViewAsType(source, R.id.tv_rent_introduce, "field 'tv_rent_pn'", TextView.class);
        target.rent_item_gamename = Utils.findRequiredViewAsType(source, R.id.rent_item_gamename, "field 'tv_game_name'", TextView.class);
        target.rent_item_gamequ = Utils.findRequiredViewAsType(source, R.id.rent_item_gamequ, "field 'tv_game_zone_name'", TextView.class);
        target.rent_item_gameservice = Utils.findRequiredViewAsType(source, R.id.rent_item_gameservice, "field 'tv_game_server_name'", TextView.class);
        target.tv_home_deal = Utils.findRequiredViewAsType(source, R.id.tv_home_deal, "field 'tv_game_jsm'", TextView.class);
        target.rentoutorder_item_paymanery = Utils.findRequiredViewAsType(source, R.id.rentoutorder_item_paymanery, "field 'tv_pmoney'", TextView.class);
        target.rentoutorder_item_paysave = Utils.findRequiredViewAsType(source, R.id.rentoutorder_item_paysave, "field 'tv_bzmoney'", TextView.class);
        target.rent_item_gametype = Utils.findRequiredViewAsType(source, R.id.rent_item_gametype, "field 'rent_item_gametype'", ImageView.class);
        target.ll_time_xiax = Utils.findRequiredViewAsType(source, R.id.ll_time_xiax, "field 'll_time_xiax'", LinearLayout.class);
        target.tv_ts_deal_type = Utils.findRequiredViewAsType(source, R.id.tv_ts_deal_type, "field 'tv_ts_deal_type'", TextView.class);
        target.tv_off_line = Utils.findRequiredViewAsType(source, R.id.tv_off_line, "field 'tv_off_line'", TextView.class);
        target.tv_pei_em = Utils.findRequiredViewAsType(source, R.id.tv_pei_em, "field 'tv_pei_em'", TextView.class);
        target.tv_account_zt = Utils.findRequiredViewAsType(source, R.id.tv_account_zt, "field 'tv_haozt'", TextView.class);
        target.rl_insurance = Utils.findRequiredViewAsType(source, R.id.rl_insurance, "field 'rl_insurance'", RelativeLayout.class);
        target.ll_insurance_false = Utils.findRequiredViewAsType(source, R.id.ll_insurance_false, "field 'll_insurance_false'", LinearLayout.class);
        // For views that are both a field and a click target, the view is looked up once, cast for
        // the field, and the uncast reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_insurance_open, "field 'btn_insurance_open' and method 'onViewClicked'");
        target.btn_insurance_open = Utils.castView(view, R.id.btn_insurance_open, "field 'btn_insurance_open'", Button.class);
        view2131755930 = view;
        // The debouncing listener drops further clicks until the main thread re-enables it. A
        // quick double tap on any of these views therefore reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners call the same onClick and pass the tapped view, so the
                // activity must tell them apart by the view's id.
                target.onClick(p0);
            }
        });
        target.ll_insurance_true = Utils.findRequiredViewAsType(source, R.id.ll_insurance_true, "field 'll_insurance_true'", LinearLayout.class);
        target.tv_insurance_time = Utils.findRequiredViewAsType(source, R.id.tv_insurance_time, "field 'tv_insurance_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_insurance_apply, "field 'btn_insurance_apply' and method 'onViewClicked'");
        target.btn_insurance_apply = Utils.castView(view, R.id.btn_insurance_apply, "field 'btn_insurance_apply'", Button.class);
        view2131755932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_insurance_renew, "field 'btn_insurance_renew' and method 'onViewClicked'");
        target.btn_insurance_renew = Utils.castView(view, R.id.btn_insurance_renew, "field 'btn_insurance_renew'", Button.class);
        view2131755933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_account_act_up, "field 'btn_account_act_up' and method 'onViewClicked'");
        target.btn_account_act_up = Utils.castView(view, R.id.btn_account_act_up, "field 'btn_account_act_up'", Button.class);
        view2131755935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_yaoqiu = Utils.findRequiredViewAsType(source, R.id.rl_yaoqiu, "field 'rl_yaoqiu'", RelativeLayout.class);
        target.tv_yaoqiu = Utils.findRequiredViewAsType(source, R.id.tv_yaoqiu, "field 'tv_yaoqiu'", TextView.class);
        target.rl_rent_msg = Utils.findRequiredViewAsType(source, R.id.rl_rent_msg, "field 'rl_rent_msg'", RelativeLayout.class);
        target.ll_botoom = Utils.findRequiredViewAsType(source, R.id.ll_botoom, "field 'll_botoom'", LinearLayout.class);
        // This row and the five views after it are bound only for clicks; the activity gets no
        // field for them, and these private fields are the only handle to them.
        view = Utils.findRequiredView(source, R.id.ll_goods_info, "method 'onViewClicked'");
        view2131755719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rent_preview, "method 'onViewClicked'");
        view2131755940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_account_order, "method 'onViewClicked'");
        view2131755941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_horn_buy, "method 'onViewClicked'");
        view2131755920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goto_Shelves, "method 'onViewClicked'");
        view2131755921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goto_topShelves, "method 'onViewClicked'");
        view2131755922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call super so the fields below are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        RentOutAccountDescActivity target = this.target;
        // The first call sets target to null, so a second call reaches this check and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any activity code that reads these fields gets null, so view access
        // must not run after unbind.
        target.ll_goods_abstract = null;
        target.rentoutorder_item_hjnum = null;
        target.iv_home_list = null;
        target.tv_rent_introduce = null;
        target.rent_item_gamename = null;
        target.rent_item_gamequ = null;
        target.rent_item_gameservice = null;
        target.tv_home_deal = null;
        target.rentoutorder_item_paymanery = null;
        target.rentoutorder_item_paysave = null;
        target.rent_item_gametype = null;
        target.ll_time_xiax = null;
        target.tv_ts_deal_type = null;
        target.tv_off_line = null;
        target.tv_pei_em = null;
        target.tv_account_zt = null;
        target.rl_insurance = null;
        target.ll_insurance_false = null;
        target.btn_insurance_open = null;
        target.ll_insurance_true = null;
        target.tv_insurance_time = null;
        target.btn_insurance_apply = null;
        target.btn_insurance_renew = null;
        target.btn_account_act_up = null;
        target.rl_yaoqiu = null;
        target.tv_yaoqiu = null;
        target.rl_rent_msg = null;
        target.ll_botoom = null;

        // Each listener captures target, so removing it from the view breaks the link from the
        // view tree back to the activity; nulling the field then drops this binding's own hold on
        // the view.
        view2131755930.setOnClickListener(null);
        view2131755930 = null;
        view2131755932.setOnClickListener(null);
        view2131755932 = null;
        view2131755933.setOnClickListener(null);
        view2131755933 = null;
        view2131755935.setOnClickListener(null);
        view2131755935 = null;
        view2131755719.setOnClickListener(null);
        view2131755719 = null;
        view2131755940.setOnClickListener(null);
        view2131755940 = null;
        view2131755941.setOnClickListener(null);
        view2131755941 = null;
        view2131755920.setOnClickListener(null);
        view2131755920 = null;
        view2131755921.setOnClickListener(null);
        view2131755921 = null;
        view2131755922.setOnClickListener(null);
        view2131755922 = null;
    }
}
