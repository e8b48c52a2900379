/*
 * Builds the view for one complaint entry. An initView overload inflates layout_ts_list and stores
 * its rows and text views in fields, then calls either initData or initDataByuer to fill them from
 * an OrderDetailBean.TsListBean. Which rows appear depends on tsDealType, the seller and buyer
 * deal status texts, platInvolve and the zt status, and a final zt == 5 check overrides the status
 * rows. initData wires tv_deal_now to LeaseComplaintDealDetailActivity, and initDataByuer wires
 * tv_deal_buyer to TenantComplaintDealDetailActivity. Each instance keeps the most recent bean and
 * views, so one instance serves one entry at a time.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.bean.RentOutOrderDetailBean;
import com.callenix.zuhaowan.bean.RentOutOrderDetilBean;
import com.callenix.zuhaowan.ui.leasemine.view.LeaseComplaintDealDetailActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantComplaintDealDetailActivity;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;

public class TsListView {
    /**
     * Robust hook shared by every instance; each method first asks PatchProxy whether a patch
     * loaded here replaces its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;//PatchProxy
    private View view;
    private LinearLayout ll_ts_time;
    private TextView tv_ts_time;

    private LinearLayout ll_ts_lx;
    private TextView tv_ts_lx;

    private LinearLayout ll_ts_re;
    private TextView tv_ts_re;

    /**
     * Set by each initView before filling, and read later by the click listeners, so a listener
     * sees whatever bean the latest initView stored.
     */
    private OrderDetailBean.TsListBean tsListBean;
    /**
     * Only the two-argument owner overload sets this; the tv_deal_now listener reads its cardMoney
     * and id.
     */
    private RentOutOrderDetailBean bean;

    private LinearLayout ll_hao_ms;
    private TextView tv_hao_ms;

    private LinearLayout ll_money_return;
    private TextView tv_money_return;

    private LinearLayout ll_money_cost;
    private TextView tv_money_cost;

    private LinearLayout ll_ru_msg;
    private TextView tv_ru_msg;


    private LinearLayout ll_plat_involve_remark;
    private TextView tv_plat_involve_remark;

    private LinearLayout ll_zt;
    private TextView tv_zt;

    private LinearLayout ll_admin_ly;
    private TextView tv_admin_ly;

    private LinearLayout ll_admin_qk;
    private TextView tv_admin_qk;

    private TextView tv_deal_now;
    private TextView tv_deal_buyer;

    /**
     * Used to inflate the layout, show toasts and start activities from the click listeners.
     */
    private Context context;

    public TsListView(Context context) {
        this.context = context;
    }

    /**
     * Stores both beans, binds every view field and then calls initData. The fields must be bound
     * first because initData writes to them without null checks.
     */
    public View initView(OrderDetailBean.TsListBean tsListBean1, RentOutOrderDetailBean bean) {
        // When the patch proxy reports isSupported, its result is returned as the view and nothing
        // below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tsListBean1, bean}, this, changeQuickRedirect, false, 13754, new Class[]{OrderDetailBean.TsListBean.class, RentOutOrderDetailBean.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        this.tsListBean = tsListBean1;
        this.bean = bean;

        // Inflated with a null parent and attachToRoot false, so the returned view is detached and
        // the caller must add it to a container.
        view = LayoutInflater.from(context).inflate(R.layout.layout_ts_list, null, false);
        ll_ts_time = (LinearLayout) view.findViewById(R.id.ll_ts_time);
        tv_ts_time = (TextView) view.findViewById(R.id.tv_ts_time);
        ll_ts_lx = (LinearLayout) view.findViewById(R.id.ll_ts_lx);
        tv_ts_lx = (TextView) view.findViewById(R.id.tv_ts_lx);
        ll_ts_re = (LinearLayout) view.findViewById(R.id.ll_ts_re);
        tv_ts_re = (TextView) view.findViewById(R.id.tv_ts_re);
        tv_deal_now = view.findViewById(R.id.tv_deal_now);

        ll_hao_ms = (LinearLayout) view.findViewById(R.id.ll_hao_ms);
        tv_hao_ms = (TextView) view.findViewById(R.id.tv_hao_ms);
        ll_money_return = (LinearLayout) view.findViewById(R.id.ll_money_return);
        tv_money_return = (TextView) view.findViewById(R.id.tv_money_return);
        ll_money_cost = (LinearLayout) view.findViewById(R.id.ll_money_cost);
        tv_money_cost = (TextView) view.findViewById(R.id.tv_money_cost);
        ll_ru_msg = (LinearLayout) view.findViewById(R.id.ll_ru_msg);
        tv_ru_msg = (TextView) view.findViewById(R.id.tv_ru_msg);
        ll_plat_involve_remark = (LinearLayout) view.findViewById(R.id.ll_plat_involve_remark);
        tv_plat_involve_remark = (TextView) view.findViewById(R.id.tv_plat_involve_remark);
        ll_zt = (LinearLayout) view.findViewById(R.id.ll_zt);
        tv_zt = (TextView) view.findViewById(R.id.tv_zt);

        ll_admin_ly = (LinearLayout) view.findViewById(R.id.ll_admin_ly);
        tv_admin_ly = (TextView) view.findViewById(R.id.tv_admin_ly);
        tv_deal_buyer = view.findViewById(R.id.tv_deal_buyer);
        ll_admin_qk = (LinearLayout) view.findViewById(R.id.ll_admin_qk);
        tv_admin_qk = (TextView) view.findViewById(R.id.tv_admin_qk);
        initData();
        return view;
    }

    /**
     * Fills the owner's variant. Complaint type, reason and time texts are always set, tsDealType
     * 2 or 1 chooses the detail rows, and the zt == 5 block runs last so that it can override
     * them.
     */
    public void initData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13755, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The time text is still written even though its row is hidden.
        ll_ts_time.setVisibility(View.GONE);
        tv_ts_time.setText(tsListBean.t);
        ll_ts_lx.setVisibility(View.VISIBLE);
        tv_ts_lx.setText(tsListBean.lx);
        ll_ts_re.setVisibility(View.VISIBLE);
        tv_ts_re.setText(tsListBean.re);

        // Seller handling details are read only for tsDealType 2; for any other type this stays
        // null and the money rows remain untouched.
        OrderDetailBean.TsListBean.SellerDealInfoBean sellerDealInfoBean = null;
        if (tsListBean.tsDealType == 2) {
            sellerDealInfoBean = tsListBean.sellerDealInfo;
        }


        // Type 2 entries whose lb is the string "5" skip this whole block and also the type 1
        // branch, leaving only the basic rows.
        if (2 == tsListBean.tsDealType && !"5".equals(tsListBean.lb)) {
            if ("未处理".equals(tsListBean.getSeller_deal_status()) ||
                    "处理中".equals(tsListBean.getSeller_deal_status())) {
                // tv_deal_now becomes visible only while the seller status is "未处理" or "处理中",
                // platInvolve is 0 and the status text is "等待处理".
                if (0 == tsListBean.platInvolve && "等待处理".equals(tsListBean.getZt())) {
                    tv_deal_now.setVisibility(View.VISIBLE);
                }
            } else if ("已处理".equals(tsListBean.getSeller_deal_status()) ||
                    "已完成".equals(tsListBean.getSeller_deal_status())) {
                if (sellerDealInfoBean != null) {
                    ll_hao_ms.setVisibility(View.VISIBLE);
                    tv_hao_ms.setText(sellerDealInfoBean.ms);

                    ll_money_return.setVisibility(View.VISIBLE);
                    // "#.##" drops trailing zeros and keeps at most two decimals, so moneyReturn
                    // 10.0 shows as "10元" and 12.5 as "12.5元".
                    DecimalFormat df = new DecimalFormat("#.##");
                    tv_money_return.setText(df.format(sellerDealInfoBean.moneyReturn) + "元");

                    ll_money_cost.setVisibility(View.VISIBLE);
                    // The amount shown as cost is the total minus the refund, for example
                    // totalMoney 30 and moneyReturn 12.5 give "17.5元".
                    double cost = sellerDealInfoBean.totalMoney - sellerDealInfoBean.moneyReturn;
                    tv_money_cost.setText(df.format(cost) + "元");

                    ll_ru_msg.setVisibility(View.VISIBLE);
                    // For a "不同意" buyer status the seller's ruMsg is shown; otherwise the buyer
                    // status text itself fills the row.
                    if ("不同意".equals(tsListBean.getBuyer_deal_status())) {
                        tv_ru_msg.setText(sellerDealInfoBean.ruMsg);
                    } else {
                        tv_ru_msg.setText(tsListBean.getBuyer_deal_status());
                    }
                }
            }

            // With platInvolve 1 the platform remark and status rows are added, independent of the
            // seller status branch above.
            if (1 == tsListBean.platInvolve) {
                ll_plat_involve_remark.setVisibility(View.VISIBLE);
                tv_plat_involve_remark.setText(tsListBean.platInvolveRemark);
                ll_zt.setVisibility(View.VISIBLE);
                tv_zt.setText(tsListBean.getZt());
                if ("客服处理完成".equals(tsListBean.getZt())) {
                    ll_admin_ly.setVisibility(View.VISIBLE);
                    ll_admin_qk.setVisibility(View.VISIBLE);
                    tv_admin_ly.setText(tsListBean.ly);
                    String jkQk = "";
                    // jkxSalerSm is shown when MatcherUtils does not report it empty; otherwise
                    // jkxSm is shown.
                    if (MatcherUtils.isEmpty(tsListBean.platDealInfo.jkxSalerSm)) {
                        jkQk = tsListBean.platDealInfo.jkxSm;
                    } else {
                        jkQk = tsListBean.platDealInfo.jkxSalerSm;
                    }
                    tv_admin_qk.setText(jkQk);
                }
            }
        } else if (1 == tsListBean.tsDealType) {
            // Type 1 entries show only the status row plus, once the status is "客服处理完成", the ly
            // and jkx rows.
            ll_zt.setVisibility(View.VISIBLE);
            tv_zt.setText(tsListBean.getZt());
            if ("客服处理完成".equals(tsListBean.getZt())) {
                ll_admin_ly.setVisibility(View.VISIBLE);
                ll_admin_qk.setVisibility(View.VISIBLE);
                // ly is skipped only when it is the literal text "null"; a real null still reaches
                // setText.
                if (!"null".equals(tsListBean.ly)) {
                    tv_admin_ly.setText(tsListBean.ly);
                }
                // The jkx row text is set only when jkxSm is not the literal text "null", even if
                // jkxSalerSm would be chosen.
                if (!"null".equals(tsListBean.platDealInfo.jkxSm)) {
                    String jkQk = "";
                    if (MatcherUtils.isEmpty(tsListBean.platDealInfo.jkxSalerSm)) {
                        jkQk = tsListBean.platDealInfo.jkxSm;
                    } else {
                        jkQk = tsListBean.platDealInfo.jkxSalerSm;
                    }
                    tv_admin_qk.setText(jkQk);
                }
            }
        }
        // The listener is attached in every case, but the button is only reachable when the
        // visibility rule above made it visible.
        tv_deal_now.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13759, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Orders with a positive cardMoney stop here with a toast and never open the detail
            // screen.
            if (bean != null && bean.cardMoney > 0) {
                ToastUtils.longToast(context, "至尊VIP订单暂不支持自主处理");
                return;
            }
            Intent intent = new Intent(context, LeaseComplaintDealDetailActivity.class);
            // The detail screen receives the order id under "orderid" and the complaint id under
            // "tsid".
            intent.putExtra("orderid", bean.id);
            intent.putExtra("tsid", tsListBean.id);
            context.startActivity(intent);
        });
        // Runs after both branches: for zt 5 the status row is hidden and ly replaces whatever the
        // jkx logic put into tv_admin_qk.
        if (tsListBean.zt == 5) {
            ll_zt.setVisibility(View.GONE);
            ll_admin_qk.setVisibility(View.VISIBLE);
            tv_admin_qk.setText(tsListBean.ly);
        }
    }

    /**
     * Fills the renter's variant with the same rows as initData. There is no lb check and no
     * tv_deal_now, tv_deal_buyer can appear, and jkxSm is shown trimmed instead of preferring
     * jkxSalerSm.
     */
    public void initDataByuer() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13757, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        ll_ts_time.setVisibility(View.GONE);
        tv_ts_time.setText(tsListBean.t);
        ll_ts_lx.setVisibility(View.VISIBLE);
        tv_ts_lx.setText(tsListBean.lx);
        ll_ts_re.setVisibility(View.VISIBLE);
        tv_ts_re.setText(tsListBean.re);

        OrderDetailBean.TsListBean.SellerDealInfoBean sellerDealInfoBean = null;
        if (tsListBean.tsDealType == 2) {
            sellerDealInfoBean = tsListBean.sellerDealInfo;
        }


        if (2 == tsListBean.tsDealType) {
            // "未处理" deliberately shows nothing, and "处理中" matches neither branch, so both leave
            // the money rows hidden.
            if ("未处理".equals(tsListBean.getSeller_deal_status())) {

            } else if ("已处理".equals(tsListBean.getSeller_deal_status()) ||
                    "已完成".equals(tsListBean.getSeller_deal_status())) {
                if (sellerDealInfoBean != null) {
                    ll_hao_ms.setVisibility(View.VISIBLE);
                    tv_hao_ms.setText(sellerDealInfoBean.ms);

                    ll_money_return.setVisibility(View.VISIBLE);
                    DecimalFormat df = new DecimalFormat("#.##");
                    tv_money_return.setText(df.format(sellerDealInfoBean.moneyReturn) + "元");

                    ll_money_cost.setVisibility(View.VISIBLE);
                    double cost = sellerDealInfoBean.totalMoney - sellerDealInfoBean.moneyReturn;
                    tv_money_cost.setText(df.format(cost) + "元");

                    ll_ru_msg.setVisibility(View.VISIBLE);
                    if ("不同意".equals(tsListBean.getBuyer_deal_status())) {
                        tv_ru_msg.setText(sellerDealInfoBean.ruMsg);
                    } else {
                        tv_ru_msg.setText(tsListBean.getBuyer_deal_status());
                    }
                    // tv_deal_buyer appears only when seller details exist, the seller has handled
                    // the complaint and the buyer status is "未回应".
                    if ("未回应".equals(tsListBean.getBuyer_deal_status())) {
                        tv_deal_buyer.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (1 == tsListBean.platInvolve) {
                ll_plat_involve_remark.setVisibility(View.VISIBLE);
                tv_plat_involve_remark.setText(tsListBean.platInvolveRemark);
                ll_zt.setVisibility(View.VISIBLE);
                tv_zt.setText(tsListBean.getZt());
                if ("客服处理完成".equals(tsListBean.getZt())) {
                    ll_admin_ly.setVisibility(View.VISIBLE);
                    ll_admin_qk.setVisibility(View.VISIBLE);
                    tv_admin_ly.setText(tsListBean.ly);
                    // Non-empty jkxSm is trimmed and written back into the bean, so the bean
                    // passed in is changed as well as the view.
                    if (tsListBean.platDealInfo.jkxSm != null && !tsListBean.platDealInfo.jkxSm.equals("")) {
                        tsListBean.platDealInfo.jkxSm = tsListBean.platDealInfo.jkxSm.trim();
                        tv_admin_qk.setText("" + tsListBean.platDealInfo.jkxSm);
                    }
                }
            }
        } else if (1 == tsListBean.tsDealType) {
            ll_zt.setVisibility(View.VISIBLE);
            tv_zt.setText(tsListBean.getZt());
            if ("客服处理完成".equals(tsListBean.getZt())) {
                ll_admin_ly.setVisibility(View.VISIBLE);
                ll_admin_qk.setVisibility(View.VISIBLE);
                if (!"null".equals(tsListBean.ly)) {
                    tv_admin_ly.setText(tsListBean.ly);
                }
                if (tsListBean.platDealInfo.jkxSm != null && !tsListBean.platDealInfo.jkxSm.equals("")) {
                    tsListBean.platDealInfo.jkxSm = tsListBean.platDealInfo.jkxSm.trim();
                    tv_admin_qk.setText("" + tsListBean.platDealInfo.jkxSm);
                }
            }
        }
        // Opens the tenant detail screen with the complaint id converted to a String under the
        // "id" extra.
        tv_deal_buyer.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13758, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            Intent intent = new Intent(context, TenantComplaintDealDetailActivity.class);
            intent.putExtra("id", "" + tsListBean.id);
            context.startActivity(intent);
        });
        // As in initData, zt 5 hides the status row, but here tv_admin_qk keeps its earlier text
        // unless ly is non-empty, and ly is trimmed in the bean.
        if (tsListBean.zt == 5) {
            ll_zt.setVisibility(View.GONE);
            ll_admin_qk.setVisibility(View.VISIBLE);
            if (tsListBean.ly != null && !tsListBean.ly.equals("")) {
                tsListBean.ly = tsListBean.ly.trim();
                tv_admin_qk.setText(tsListBean.ly);
            }
        }
    }

    /**
     * isbuyer is only boxed into a Byte for the proxy call; the body always fills with
     * initDataByuer and does not set the bean field.
     */
    public View initView(OrderDetailBean.TsListBean tsListBean1, boolean isbuyer) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tsListBean1, new Byte(isbuyer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13756, new Class[]{OrderDetailBean.TsListBean.class, boolean.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        this.tsListBean = tsListBean1;

        view = LayoutInflater.from(context).inflate(R.layout.layout_ts_list, null, false);
        ll_ts_time = (LinearLayout) view.findViewById(R.id.ll_ts_time);
        tv_ts_time = (TextView) view.findViewById(R.id.tv_ts_time);
        ll_ts_lx = (LinearLayout) view.findViewById(R.id.ll_ts_lx);
        tv_ts_lx = (TextView) view.findViewById(R.id.tv_ts_lx);
        ll_ts_re = (LinearLayout) view.findViewById(R.id.ll_ts_re);
        tv_ts_re = (TextView) view.findViewById(R.id.tv_ts_re);
        tv_deal_now = view.findViewById(R.id.tv_deal_now);

        ll_hao_ms = (LinearLayout) view.findViewById(R.id.ll_hao_ms);
        tv_hao_ms = (TextView) view.findViewById(R.id.tv_hao_ms);
        ll_money_return = (LinearLayout) view.findViewById(R.id.ll_money_return);
        tv_money_return = (TextView) view.findViewById(R.id.tv_money_return);
        ll_money_cost = (LinearLayout) view.findViewById(R.id.ll_money_cost);
        tv_money_cost = (TextView) view.findViewById(R.id.tv_money_cost);
        ll_ru_msg = (LinearLayout) view.findViewById(R.id.ll_ru_msg);
        tv_ru_msg = (TextView) view.findViewById(R.id.tv_ru_msg);
        ll_plat_involve_remark = (LinearLayout) view.findViewById(R.id.ll_plat_involve_remark);
        tv_plat_involve_remark = (TextView) view.findViewById(R.id.tv_plat_involve_remark);
        ll_zt = (LinearLayout) view.findViewById(R.id.ll_zt);
        tv_zt = (TextView) view.findViewById(R.id.tv_zt);

        ll_admin_ly = (LinearLayout) view.findViewById(R.id.ll_admin_ly);
        tv_admin_ly = (TextView) view.findViewById(R.id.tv_admin_ly);
        tv_deal_buyer = view.findViewById(R.id.tv_deal_buyer);
        ll_admin_qk = (LinearLayout) view.findViewById(R.id.ll_admin_qk);
        tv_admin_qk = (TextView) view.findViewById(R.id.tv_admin_qk);
        initDataByuer();
        return view;
    }

    /**
     * The renter's row as the older order screens ask for it.
     */
    public View initView(OrderDetailBean.TsListBean tsListBean1) {
        // Passes true, which the body does not read.
        return initView(tsListBean1, true);
    }

    /**
     * The renter's row for the older complaint bean (OrderDetailsActivity).
     */
    public View initView(com.callenix.zuhaowan.bean.TsListBean tsListBean1) {
        return initView(toTsListBean(tsListBean1));
    }

    /**
     * The order owner's row for the older beans (MyRentOutOrderDetail); of the order only its id is
     * read here.
     */
    public View initView(com.callenix.zuhaowan.bean.TsListBean tsListBean1, RentOutOrderDetilBean order) {
        RentOutOrderDetailBean bean = new RentOutOrderDetailBean();
        // getId is turned into the String id that the tv_deal_now listener sends as "orderid";
        // every other field of this bean stays at its default.
        bean.id = String.valueOf(order.getId());
        return initView(toTsListBean(tsListBean1), bean);
    }

    /**
     * The older complaint bean names its fields after the server's keys, which the current bean
     * reads, so it is carried over through its JSON.
     */
    private static OrderDetailBean.TsListBean toTsListBean(com.callenix.zuhaowan.bean.TsListBean old) {
        Gson gson = new Gson();
        // Gson leaves out null fields by default, so keys missing from the old bean leave the
        // matching new fields at their defaults.
        return gson.fromJson(gson.toJson(old), OrderDetailBean.TsListBean.class);
    }
}
