/*
 * Binds rental order rows in a RecyclerView with two layouts. convert reads each holder's view
 * type and passes the item to setType1 or setType2, which cast it to OrderDetailBean and fill
 * text, visibility and images from its fields. Each of the three methods first offers the call to
 * PatchProxy with changeQuickRedirect and returns early when a patch handles it. Button taps are
 * not handled here; they are registered as child clicks so the adapter's item-child click listener
 * receives them. Holders are recycled, so the badge, deposit and evaluate views are set shown or
 * hidden on every bind.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TodayLeaseOrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private String payHtml = "<font color=\"#333333\"><big>¥ %s</big></font>&nbsp;&nbsp;(不含押金%s)";
    private String payBzHtml = "<font color=\"#333333\"><big>¥ %s</big></font>&nbsp;&nbsp;(不含押金%s)";
    private android.content.Context context;

    public TodayLeaseOrderAdapter(android.content.Context context, List<MultiItemEntity> data, FragmentManager fragmentManager) {
        super(data);
        this.context = context;
        // Each view type is mapped to its own layout; the type an entity reports must be TYPE_1 or
        // TYPE_2, or no layout is registered for it.
        addItemType(TYPE_1, R.layout.item_leaseorder_list);
        addItemType(TYPE_2, R.layout.item_ecperience_order_list);
    }

    public static final int TYPE_1 = 0;
    public static final int TYPE_2 = 1;
    /**
     * Robust patch slot shared by every method here; while it is null, PatchProxy.proxy reports
     * isSupported as false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void convert(BaseViewHolder viewHolder, MultiItemEntity entity) {
        if (PatchProxy.proxy(new Object[]{viewHolder, entity}, this, changeQuickRedirect, false, 1194, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The holder's view type comes from the entity's item type, so this switch picks the same
        // layout the holder was inflated from.
        switch (viewHolder.getItemViewType()) {
            case TYPE_1:
                setType1(viewHolder, entity);
                break;
            case TYPE_2:
                setType2(viewHolder, entity);
                break;
        }
    }

    public void setType1(final BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1195, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every item bound through either layout must be an OrderDetailBean, or this cast throws
        // ClassCastException.
        final OrderDetailBean data = (OrderDetailBean) item;
        // The + "" turns pm into a string so the CharSequence overload of setText is used rather
        // than one that reads the value as a resource id.
        helper.setText(R.id.tv_rent_introduce, data.pn)
                .setText(R.id.rent_item_gamequ, data.gameZoneName)
                .setText(R.id.rent_item_gameservice, data.gameServerName)
                .setText(R.id.tv_rent_item_amount, data.pmoney + "/")
                .setText(R.id.tv_home_deal, "角色名：" + data.jsm)
                .setText(R.id.leaseorder_item_orderpaymanery, data.pm + "")
                .setText(R.id.leaseorder_item_ordertime, data.stimer)
                .setText(R.id.leaseorder_item_ordernum, "订单号: " + data.id)
                .setText(R.id.leaseorder_item_ordertype, data.statusMap);

        try {
            // A null bzmoney or one that is not a number throws and is caught below, hiding the
            // view; "0" also hides it, while "5.5" shows "（不含押金5.5元）".
            if (Float.valueOf(data.bzmoney) > 0) {
                helper.setVisible(R.id.tv_bzmoney, true);
                helper.setText(R.id.tv_bzmoney, "（不含押金" + data.bzmoney + "元）");
            } else {
                helper.setVisible(R.id.tv_bzmoney, false);
            }
        } catch (Exception e) {
            helper.setVisible(R.id.tv_bzmoney, false);
        }

        // autoLogin == 1 takes precedence over shfs; only otherwise does shfs choose among three
        // format strings.
        if (data.autoLogin == 1) {
            helper.setText(R.id.leaseorder_item_shfs, mContext.getString(R.string.str_shfs_0, "自动登录", data.unlockCode));

        } else {
            // Any shfs value other than 0, 1 or 2 leaves this view's text as it was before this
            // bind.
            switch (data.shfs) {
                case 0:
                    helper.setText(R.id.leaseorder_item_shfs, mContext.getString(R.string.str_shfs_1, "解锁码", data.unlockCode));
                    break;
                case 1:
                    helper.setText(R.id.leaseorder_item_shfs, mContext.getString(R.string.str_shfs_2, data.zh, data.mm));
                    break;

                case 2:
                    helper.setText(R.id.leaseorder_item_shfs, mContext.getString(R.string.str_shfs_3, data.shfsMap, data.remoteQq));
                    break;
            }
        }

        // The evaluate button shows only for a completed order whose pj is 0.
        if (data.orderStatus == Constant.ORDER_STATUS_COMPLETE && data.pj == 0) {
            helper.getView(R.id.leaseorder_item_pjbtn).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.leaseorder_item_pjbtn).setVisibility(View.GONE);
        }
        // Both listeners are added whatever the button's visibility; a hidden view simply receives
        // no taps.
        helper.addOnClickListener(R.id.leaseorder_item_pjbtn);
        helper.addOnClickListener(R.id.leaseorder_item_shfs);
        //Id为要点击的组件id，可同时设置多个控件
        if (data != null) {
            if (data.yx != null) {
                // The comparison is case-sensitive, so "Android" or "IOS" falls through to the
                // branch that hides the badge.
                if (data.yx.equals("android")) {
                    helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rent_item_gametype).setBackgroundResource(R.mipmap.game_android_new_smaill);
                } else if (data.yx.equals("ios")) {
                    helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rent_item_gametype).setBackgroundResource(R.mipmap.game_ios_new_smaill);
                } else {
                    helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
        }
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list), data.imgurl, 2, R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
    }

    public void setType2(final BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1196, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same cast rule as setType1: the item must be an OrderDetailBean.
        final OrderDetailBean data = (OrderDetailBean) item;
        helper.setText(R.id.tv_rent_introduce, data.pn)
                .setText(R.id.tv_account_jsm, "角色名：" + data.jsm)
                .setText(R.id.leaseorder_item_ordernum, "订单号: " + data.id)
                .setText(R.id.leaseorder_item_ordertype, data.statusMap)
                .setText(R.id.leaseorder_item_goodsnum, "货架ID: " + data.actId)
                .setText(R.id.leaseorder_item_time, data.stimer + "—" + data.etimer);

        // A null or empty name collapses its view with GONE; a non-empty one re-shows it, which
        // matters when a recycled row had hidden it.
        if (!TextUtils.isEmpty(data.gameName)) {
            helper.setVisible(R.id.rent_item_gamename, true);
            helper.setText(R.id.rent_item_gamename, data.gameName);
        } else {
            helper.setGone(R.id.rent_item_gamename, false);
        }

        if (!TextUtils.isEmpty(data.gameZoneName)) {
            helper.setVisible(R.id.rent_item_gamequ, true);
            helper.setText(R.id.rent_item_gamequ, data.gameZoneName);
        } else {
            helper.setGone(R.id.rent_item_gamequ, false);
        }

        if (!TextUtils.isEmpty(data.gameServerName)) {
            helper.setVisible(R.id.rent_item_gameservice, true);
            helper.setText(R.id.rent_item_gameservice, data.gameServerName);
        } else {
            helper.setGone(R.id.rent_item_gameservice, false);
        }

        try {
            // offline must parse as an integer; only 2 shows ll_time_xiax, and a null or
            // non-numeric value is caught and hides it.
            if (Integer.parseInt(data.offline) == 2) {
                helper.getView(R.id.ll_time_xiax).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_time_xiax).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.getView(R.id.ll_time_xiax).setVisibility(View.GONE);
        }


        // The listener is added only for completed orders, but the check further down decides the
        // button's final visibility.
        if (data.orderStatus == Constant.ORDER_STATUS_COMPLETE) {
            helper.getView(R.id.btn_gotoevaluate).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.btn_gotoevaluate);
        } else {
            helper.getView(R.id.btn_gotoevaluate).setVisibility(View.INVISIBLE);
        }
        // A null yx hides the platform badge, the same as any other unmatched value.
        if ("android".equals(data.yx)) {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            DFImage.getInstance().display((ImageView) helper.getView(R.id.rent_item_gametype), R.mipmap.game_android);
        } else if ("ios".equals(data.yx)) {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            DFImage.getInstance().display((ImageView) helper.getView(R.id.rent_item_gametype), R.mipmap.game_ios);
        } else {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
        }
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_home_list), data.imgurl, R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        // This overrides the earlier visibility: a completed order whose pj is not 0 ends up with
        // the button GONE.
        if (data.orderStatus == Constant.ORDER_STATUS_COMPLETE && data.pj == 0) {
            helper.setVisible(R.id.btn_gotoevaluate, true);
        } else {
            helper.setGone(R.id.btn_gotoevaluate, false);
        }
    }
}
