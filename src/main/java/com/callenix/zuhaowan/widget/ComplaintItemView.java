/*
 * Builds the view for one complaint entry from layout_ts_list, in a seller variant
 * (inflateSellerView, then bindSellerView) and a buyer variant (inflateBuyerView, then
 * bindBuyerView). Each inflate method stores the item in fields, looks up every row and text view,
 * and calls its bind method. The bind method sets texts and reveals rows according to tsDealType,
 * the seller and buyer deal status strings, platInvolve and zt. The bind methods read only fields
 * that an inflate call assigns, so they must follow one. The click listeners read tsItem and
 * orderDetail from the fields at click time, so inflating a second item on the same instance
 * changes what the first view opens.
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
import com.callenix.zuhaowan.ui.leasemine.view.LeaseComplaintDealDetailActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantComplaintDealDetailActivity;

import java.text.DecimalFormat;

/**
 * Holds the state of the most recently inflated entry: the row fields are the LinearLayouts whose
 * visibility the bind methods toggle, and the text fields receive the values.
 */
public class ComplaintItemView {
    private View rootView;
    private Context context;
    private OrderDetailBean.TsListBean tsItem;
    /**
     * Assigned only by inflateSellerView; the seller click handler checks it for null, and the
     * buyer path never reads it.
     */
    private RentOutOrderDetailBean orderDetail;

    private LinearLayout timeRow, typeRow, reasonRow, msRow,
            moneyReturnRow, moneyCostRow, ruMsgRow,
            platRemarkRow, statusRow, adminRow, adminQkRow;

    private TextView timeText, typeText, reasonText,
            dealNowText, msText,
            moneyReturnText, moneyCostText,
            ruMsgText, platRemarkText, statusText,
            adminText, buyerDealText, adminQkText;

    private LinearLayout extraRow;

    /**
     * The context is kept both for inflating the layout and for starting the detail activities
     * from click handlers.
     */
    public ComplaintItemView(Context context) {
        this.context = context;
    }

    //租客和出租方有所区别
    public View inflateSellerView(OrderDetailBean.TsListBean tsItem, RentOutOrderDetailBean orderDetail) {
        // Overwrites the stored item and order, so only the latest entry is bound to this
        // instance.
        this.tsItem = tsItem;
        this.orderDetail = orderDetail;
        // Inflates with no parent and attachToRoot false, so the caller must add the returned view
        // to its own container.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_ts_list, null, false);
        timeRow = (LinearLayout) rootView.findViewById(R.id.ll_ts_time);
        timeText = (TextView) rootView.findViewById(R.id.tv_ts_time);
        typeRow = (LinearLayout) rootView.findViewById(R.id.ll_ts_lx);
        typeText = (TextView) rootView.findViewById(R.id.tv_ts_lx);
        reasonRow = (LinearLayout) rootView.findViewById(R.id.ll_ts_re);
        reasonText = (TextView) rootView.findViewById(R.id.tv_ts_re);
        dealNowText = (TextView) rootView.findViewById(R.id.tv_deal_now);
        msRow = (LinearLayout) rootView.findViewById(R.id.ll_hao_ms);
        msText = (TextView) rootView.findViewById(R.id.tv_hao_ms);
        moneyReturnRow = (LinearLayout) rootView.findViewById(R.id.ll_money_return);
        moneyReturnText = (TextView) rootView.findViewById(R.id.tv_money_return);
        moneyCostRow = (LinearLayout) rootView.findViewById(R.id.ll_money_cost);
        moneyCostText = (TextView) rootView.findViewById(R.id.tv_money_cost);
        ruMsgRow = (LinearLayout) rootView.findViewById(R.id.ll_ru_msg);
        ruMsgText = (TextView) rootView.findViewById(R.id.tv_ru_msg);
        platRemarkRow = (LinearLayout) rootView.findViewById(R.id.ll_plat_involve_remark);
        platRemarkText = (TextView) rootView.findViewById(R.id.tv_plat_involve_remark);
        statusRow = (LinearLayout) rootView.findViewById(R.id.ll_zt);
        statusText = (TextView) rootView.findViewById(R.id.tv_zt);
        adminRow = (LinearLayout) rootView.findViewById(R.id.ll_admin_ly);
        adminText = (TextView) rootView.findViewById(R.id.tv_admin_ly);
        buyerDealText = (TextView) rootView.findViewById(R.id.tv_deal_buyer);
        adminQkRow = (LinearLayout) rootView.findViewById(R.id.ll_admin_qk);
        adminQkText = (TextView) rootView.findViewById(R.id.tv_admin_qk);
        // Binding runs only after every lookup above, because bindSellerView dereferences all of
        // these views.
        bindSellerView();
        return rootView;
    }

    /**
     * Seller rules: a complaint with tsDealType 2 and lb other than "5" may show the deal-now
     * button or the seller's settlement, plus the platform block when platInvolve is 1. tsDealType
     * 1 shows only the status and platform results. The zt 5 check is applied last and overrides
     * the status row.
     */
    public void bindSellerView() {
        // The time text is still filled while its row stays hidden, so revealing the row is enough
        // to show it.
        timeRow.setVisibility(View.GONE);
        timeText.setText(tsItem.t);
        typeRow.setVisibility(View.VISIBLE);
        typeText.setText(tsItem.lx);
        reasonRow.setVisibility(View.VISIBLE);
        reasonText.setText(tsItem.re);
        // sellerDealInfo is taken only for tsDealType 2 and stays null otherwise, which keeps the
        // settlement block below from running without it.
        OrderDetailBean.TsListBean.SellerDealInfoBean sellerDealInfo = null;
        if (tsItem.tsDealType == 2) {
            sellerDealInfo = tsItem.sellerDealInfo;
        }
        if (2 == tsItem.tsDealType && !"5".equals(tsItem.lb)) {
            // The deal-now button appears only while the seller status is "未处理" or "处理中",
            // platInvolve is 0 and zt reads "等待处理"; in every other case it keeps its layout
            // visibility.
            if (("未处理".equals(tsItem.getSeller_deal_status()) || "处理中".equals(tsItem.getSeller_deal_status()))) {
                if (0 == tsItem.platInvolve && "等待处理".equals(tsItem.getZt())) {
                    dealNowText.setVisibility(View.VISIBLE);
                }
            } else if (("已处理".equals(tsItem.getSeller_deal_status()) || "已完成".equals(tsItem.getSeller_deal_status())) && sellerDealInfo != null) {
                msRow.setVisibility(View.VISIBLE);
                msText.setText(sellerDealInfo.ms);
                moneyReturnRow.setVisibility(View.VISIBLE);
                // The pattern "#.##" keeps at most two decimals and drops trailing zeros: 10.0
                // prints "10", 12.50 prints "12.5", and 3.456 prints "3.46".
                DecimalFormat df = new DecimalFormat("#.##");
                moneyReturnText.setText(df.format(sellerDealInfo.moneyReturn) + "元");
                moneyCostRow.setVisibility(View.VISIBLE);
                // The cost shown is the total minus the refund: totalMoney 30 and moneyReturn 12.5
                // give "17.5元".
                double totalCost = sellerDealInfo.totalMoney - sellerDealInfo.moneyReturn;
                moneyCostText.setText(df.format(totalCost) + "元");
                ruMsgRow.setVisibility(View.VISIBLE);
                // When the buyer status is "不同意", the row shows the buyer's ruMsg; otherwise it
                // shows the status string itself.
                if ("不同意".equals(tsItem.getBuyer_deal_status())) {
                    ruMsgText.setText(sellerDealInfo.ruMsg);
                } else {
                    ruMsgText.setText(tsItem.getBuyer_deal_status());
                }
            }
            // Platform involvement is checked independently of the seller status, so its rows can
            // appear together with the settlement rows.
            if (1 == tsItem.platInvolve) {
                platRemarkRow.setVisibility(View.VISIBLE);
                platRemarkText.setText(tsItem.platInvolveRemark);
                statusRow.setVisibility(View.VISIBLE);
                statusText.setText(tsItem.getZt());
                if ("客服处理完成".equals(tsItem.getZt())) {
                    adminRow.setVisibility(View.VISIBLE);
                    adminQkRow.setVisibility(View.VISIBLE);
                    adminText.setText(tsItem.ly);
                    // Prefers jkxSalerSm and falls back to jkxSm when MatcherUtils reports the
                    // seller text empty; platDealInfo must be present whenever zt is "客服处理完成".
                    String sm = MatcherUtils.isEmpty(tsItem.platDealInfo.jkxSalerSm) ? tsItem.platDealInfo.jkxSm : tsItem.platDealInfo.jkxSalerSm;
                    adminQkText.setText(sm);
                }
            }
        } else if (1 == tsItem.tsDealType) {
            statusRow.setVisibility(View.VISIBLE);
            statusText.setText(tsItem.getZt());
            if ("客服处理完成".equals(tsItem.getZt())) {
                adminRow.setVisibility(View.VISIBLE);
                adminQkRow.setVisibility(View.VISIBLE);
                // The literal string "null" is treated as absent so it is never displayed; in that
                // case the text keeps its layout default.
                if (!"null".equals(tsItem.ly)) {
                    adminText.setText(tsItem.ly);
                }
                if (!"null".equals(tsItem.platDealInfo.jkxSm)) {
                    String sm = MatcherUtils.isEmpty(tsItem.platDealInfo.jkxSalerSm) ? tsItem.platDealInfo.jkxSm : tsItem.platDealInfo.jkxSalerSm;
                    adminQkText.setText(sm);
                }
            }
        }
        // The listener is attached even when the button stays hidden; it can only fire once the
        // rules above have made the button visible.
        dealNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail == null) {
                    return;
                }
                // A positive cardMoney blocks self-handling and shows a toast instead of opening
                // the deal screen.
                if (orderDetail.cardMoney > 0) {
                    ToastUtils.longToast(context, "畅享卡订单暂不支持自主处理");
                    return;
                }
                // The deal screen receives the order id as "orderid" and the complaint id as
                // "tsid".
                Intent intent = new Intent(context, LeaseComplaintDealDetailActivity.class);
                intent.putExtra("orderid", orderDetail.id);
                intent.putExtra("tsid", tsItem.id);
                context.startActivity(intent);
            }
        });
        // Runs after all branches, so for zt 5 it hides any status row revealed above and puts
        // tsItem.ly into the adminQk row instead.
        if (tsItem.zt == 5) {
            statusRow.setVisibility(View.GONE);
            adminQkRow.setVisibility(View.VISIBLE);
            adminQkText.setText(tsItem.ly);
        }
    }

    /**
     * Performs the same lookups as inflateSellerView but takes no order, so orderDetail keeps
     * whatever this instance already held.
     */
    public View inflateBuyerView(OrderDetailBean.TsListBean tsItem, boolean isBuyer) {
        this.tsItem = tsItem;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_ts_list, null, false);
        timeRow = (LinearLayout) rootView.findViewById(R.id.ll_ts_time);
        timeText = (TextView) rootView.findViewById(R.id.tv_ts_time);
        typeRow = (LinearLayout) rootView.findViewById(R.id.ll_ts_lx);
        typeText = (TextView) rootView.findViewById(R.id.tv_ts_lx);
        reasonRow = (LinearLayout) rootView.findViewById(R.id.ll_ts_re);
        reasonText = (TextView) rootView.findViewById(R.id.tv_ts_re);
        dealNowText = (TextView) rootView.findViewById(R.id.tv_deal_now);
        msRow = (LinearLayout) rootView.findViewById(R.id.ll_hao_ms);
        msText = (TextView) rootView.findViewById(R.id.tv_hao_ms);
        moneyReturnRow = (LinearLayout) rootView.findViewById(R.id.ll_money_return);
        moneyReturnText = (TextView) rootView.findViewById(R.id.tv_money_return);
        moneyCostRow = (LinearLayout) rootView.findViewById(R.id.ll_money_cost);
        moneyCostText = (TextView) rootView.findViewById(R.id.tv_money_cost);
        ruMsgRow = (LinearLayout) rootView.findViewById(R.id.ll_ru_msg);
        ruMsgText = (TextView) rootView.findViewById(R.id.tv_ru_msg);
        platRemarkRow = (LinearLayout) rootView.findViewById(R.id.ll_plat_involve_remark);
        platRemarkText = (TextView) rootView.findViewById(R.id.tv_plat_involve_remark);
        statusRow = (LinearLayout) rootView.findViewById(R.id.ll_zt);
        statusText = (TextView) rootView.findViewById(R.id.tv_zt);
        adminRow = (LinearLayout) rootView.findViewById(R.id.ll_admin_ly);
        adminText = (TextView) rootView.findViewById(R.id.tv_admin_ly);
        buyerDealText = (TextView) rootView.findViewById(R.id.tv_deal_buyer);
        adminQkRow = (LinearLayout) rootView.findViewById(R.id.ll_admin_qk);
        adminQkText = (TextView) rootView.findViewById(R.id.tv_admin_qk);
        bindBuyerView();
        return rootView;
    }

    /**
     * Buyer rules differ from the seller ones: lb is not checked, the deal-now button is never
     * revealed, and the buyer-deal button appears when the buyer has not yet answered a displayed
     * seller settlement.
     */
    public void bindBuyerView() {
        timeRow.setVisibility(View.GONE);
        timeText.setText(tsItem.t);
        typeRow.setVisibility(View.VISIBLE);
        typeText.setText(tsItem.lx);
        reasonRow.setVisibility(View.VISIBLE);
        reasonText.setText(tsItem.re);
        OrderDetailBean.TsListBean.SellerDealInfoBean sellerDealInfo = null;
        if (tsItem.tsDealType == 2) {
            sellerDealInfo = tsItem.sellerDealInfo;
        }
        if (2 == tsItem.tsDealType) {
            // The outer check excludes only "未处理", but the inner check acts only on "已处理" or
            // "已完成", so "处理中" shows no settlement rows.
            if (!"未处理".equals(tsItem.getSeller_deal_status())) {
                if (("已处理".equals(tsItem.getSeller_deal_status()) || "已完成".equals(tsItem.getSeller_deal_status())) && sellerDealInfo != null) {
                    msRow.setVisibility(View.VISIBLE);
                    msText.setText(sellerDealInfo.ms);
                    moneyReturnRow.setVisibility(View.VISIBLE);
                    DecimalFormat df = new DecimalFormat("#.##");
                    moneyReturnText.setText(df.format(sellerDealInfo.moneyReturn) + "元");
                    moneyCostRow.setVisibility(View.VISIBLE);
                    double totalCost = sellerDealInfo.totalMoney - sellerDealInfo.moneyReturn;
                    moneyCostText.setText(df.format(totalCost) + "元");
                    ruMsgRow.setVisibility(View.VISIBLE);
                    if ("不同意".equals(tsItem.getBuyer_deal_status())) {
                        ruMsgText.setText(sellerDealInfo.ruMsg);
                    } else {
                        ruMsgText.setText(tsItem.getBuyer_deal_status());
                    }
                    // The buyer-deal button shows only when the settlement is displayed and the
                    // buyer status is "未回应".
                    if ("未回应".equals(tsItem.getBuyer_deal_status())) {
                        buyerDealText.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (1 == tsItem.platInvolve) {
                platRemarkRow.setVisibility(View.VISIBLE);
                platRemarkText.setText(tsItem.platInvolveRemark);
                statusRow.setVisibility(View.VISIBLE);
                statusText.setText(tsItem.getZt());
                if ("客服处理完成".equals(tsItem.getZt())) {
                    adminRow.setVisibility(View.VISIBLE);
                    adminQkRow.setVisibility(View.VISIBLE);
                    adminText.setText(tsItem.ly);
                    // A null or empty jkxSm leaves the text at its layout default; otherwise the
                    // trimmed value is written back into the shared bean before it is displayed.
                    if (tsItem.platDealInfo.jkxSm != null && !tsItem.platDealInfo.jkxSm.equals("")) {
                        tsItem.platDealInfo.jkxSm = tsItem.platDealInfo.jkxSm.trim();
                        adminQkText.setText("" + tsItem.platDealInfo.jkxSm);
                    }
                }
            }
        } else if (1 == tsItem.tsDealType) {
            statusRow.setVisibility(View.VISIBLE);
            statusText.setText(tsItem.getZt());
            if ("客服处理完成".equals(tsItem.getZt())) {
                adminRow.setVisibility(View.VISIBLE);
                adminQkRow.setVisibility(View.VISIBLE);
                if (!"null".equals(tsItem.ly)) {
                    adminText.setText(tsItem.ly);
                }
                if (tsItem.platDealInfo.jkxSm != null && !tsItem.platDealInfo.jkxSm.equals("")) {
                    tsItem.platDealInfo.jkxSm = tsItem.platDealInfo.jkxSm.trim();
                    adminQkText.setText("" + tsItem.platDealInfo.jkxSm);
                }
            }
        }
        // Opens the tenant deal screen with the complaint id converted to a String under "id",
        // unlike the extras passed to the seller screen.
        buyerDealText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TenantComplaintDealDetailActivity.class);
                intent.putExtra("id", "" + tsItem.id);
                context.startActivity(intent);
            }
        });
        // Applies the same override as the seller side, except that ly is shown only when it is
        // non-null and non-empty, and it is trimmed in place in the bean.
        if (tsItem.zt == 5) {
            statusRow.setVisibility(View.GONE);
            adminQkRow.setVisibility(View.VISIBLE);
            if (tsItem.ly != null && !tsItem.ly.equals("")) {
                tsItem.ly=tsItem.ly.trim();
                adminQkText.setText(tsItem.ly);
            }
        }
    }
}
