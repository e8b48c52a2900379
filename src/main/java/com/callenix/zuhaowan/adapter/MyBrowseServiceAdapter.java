/*
 * Binds browse-history entries to list rows showing an image, a title, a price, a deposit and
 * status badges. A date header appears above a row when its visitDay matches the listDate entry at
 * the same position. The adapter also tracks which rows are ticked for deletion. Ticks reach
 * selectMap through the checkbox listener set in convert, and deleteData turns that map into a
 * comma-joined id string. setOpen, setAllCk, setDateCk and updateDate each clear selectMap, change
 * a flag or the date list, and call notifyDataSetChanged, so the map is rebuilt as convert
 * re-applies the check states.
 */
package com.callenix.zuhaowan.adapter;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFBus;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.BrowseServiceBean;
import com.callenix.zuhaowan.bean.VisitUpdateEvent;
import com.callenix.zuhaowan.widget.CenteredImageSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class MyBrowseServiceAdapter extends BaseQuickAdapter<BrowseServiceBean.ListEntity,BaseViewHolder> {
    /**
     * Robust redirect shared by the methods here: when PatchProxy reports isSupported for a call,
     * the method returns the redirected result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ticked entries, keyed by item.id, so ticking the same id twice keeps one entry; filled and
     * emptied only by the cb_choose listener and cleared by every setter below.
     */
    private HashMap<String, BrowseServiceBean.ListEntity> selectMap = new HashMap<>();
    /**
     * Receives each entry whose tick is removed, keyed by item.id; entries are only ever added
     * here.
     */
    private HashMap<String, BrowseServiceBean.ListEntity> selectsaveMap = new HashMap<>();
    /**
     * Date list read by adapter position: slot i is compared with row i's visitDay to decide
     * whether that row shows a date header.
     */
    private List<String> listDate;
    /**
     * isopen shows both checkboxes, isallck ticks every bound row, and isckdate with date ticks
     * rows whose visitDay equals date; convert reads all three.
     */
    private boolean isopen, isallck, isckdate;
    private String date;

    public MyBrowseServiceAdapter(int layoutResId, List<String> date) {
        super(layoutResId);
        this.listDate = date;
    }

    public String deleteData() {
        // Joins the ids in selectMap with commas and strips the trailing one, so ticked ids 7 and
        // 9 give "7,9" (order follows HashMap iteration, not row order); an empty map gives "".
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1027, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (selectMap.size() == 0) {
            return "";
        }
        StringBuffer  stringBuffer = new StringBuffer();
        for (BrowseServiceBean.ListEntity entity : selectMap.values()) {
            stringBuffer.append(entity.id);
            stringBuffer.append(",");
        }

        return stringBuffer.substring(0,stringBuffer.length()-1);
    }
    public boolean isOpen() {
        return isopen;
    }

    /**
     * Resets isckdate so a date selection made earlier cannot tick rows on top of the all-select
     * state; the redraw then ticks or unticks every bound row.
     */
    public void setAllCk(boolean b){
        if (PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1023, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        selectMap.clear();
        isallck=b;
        isckdate=false;

        notifyDataSetChanged();
    }
    /**
     * Ticks, or with b false unticks, the rows whose visitDay equals date on the next redraw, as
     * long as isallck is false.
     */
    public void setDateCk(boolean b,String date){
        if (PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0), date}, this, changeQuickRedirect, false, 1024, new Class[]{boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        selectMap.clear();
        isckdate=b;
        this.date=date;
        notifyDataSetChanged();
    }

    /**
     * Toggles checkbox visibility for all rows; clearing the selection means leaving and
     * re-entering edit mode starts with nothing ticked.
     */
    public void setOpen(boolean open) {
        if (PatchProxy.proxy(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1022, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        selectMap.clear();
        isopen = open;
        notifyDataSetChanged();
    }

    /**
     * Replaces the position-indexed date list; the selection is cleared because the redraw
     * re-applies ticks from the flags.
     */
    public void updateDate(List<String> date){
        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 1025, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        selectMap.clear();
        this.listDate=date;
        notifyDataSetChanged();

    }

    @Override
    public void convert(BaseViewHolder helper, BrowseServiceBean.ListEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1026, new Class[]{BaseViewHolder.class, BrowseServiceBean.ListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list),
                item.imgurl, 10);
        // Html.fromHtml turns the two &nbsp; into leading spaces. The span on 0..1 swaps the first
        // space for the platform icon, and the second stays as a gap. For example, pn "ABC" shows
        // as icon, space, "ABC".
        SpannableString spanbuy =new SpannableString(Html.fromHtml("&nbsp;&nbsp;" + item.pn));
        
        if (!TextUtils.isEmpty(item.yx) && item.yx.equals("android")) {
            spanbuy.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_android), 0,  1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!TextUtils.isEmpty(item.yx) && item.yx.equals("ios")) {
            spanbuy.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_ios), 0,  1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Without an android or ios tag the two leading spaces are dropped and the title is
            // plain pn.
            SpannableString mSpannableString = new SpannableString(item.pn);
            spanbuy = mSpannableString;
            if (item.is_have_shop_hb){
                helper.setGone(R.id.tv_shop_red_packet,true);
            }else {
                helper.setGone(R.id.tv_shop_red_packet,false);
            }
        }
        
        helper.setText(R.id.tv_rent_introduce,spanbuy)
                .setText(R.id.rent_item_gamequ, item.gameZoneName)
                .setText(R.id.rent_item_gameservice, item.gameServerName)
                .setText(R.id.rent_item_zutime, item.szq + "小时起租");
        TextView tvPrice = helper.getView(R.id.tv_rent_item_amount);
        Spannable span = new SpannableString(item.pmoney + "");

        // Enlarges only the whole-number part to 19dp: pmoney 12.5 gives "12.5", the dot is at
        // index 2, so the span covers "12"; with no dot, or a dot at index 0, the text keeps its
        // default size.
        if ((item.pmoney + "").indexOf(".") > 0) {
            span.setSpan(new AbsoluteSizeSpan(19, true), 0,
                    (item.pmoney + "").indexOf("."),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        }

        tvPrice.setText(span);
        if (!TextUtils.isEmpty(item.cRank))helper.setText(R.id.tv_home_deal, "近期出租" + item.cRank + "次").setGone(R.id.tv_home_deal, true);
        else helper.setGone(R.id.tv_home_deal,false);
        if(item.has_rent_give == 1 && !TextUtils.isEmpty(item.rent_give_remark)){
            helper.setGone(R.id.tv_rent_give, true);
            helper.setText(R.id.tv_rent_give, item.rent_give_remark);
        }else {
            helper.setGone(R.id.tv_rent_give, false);
        }

        if(item.is_have_shop_hb&& !TextUtils.isEmpty(item.shop_hb_desc)){
            helper.setGone(R.id.tv_shop_red_packet, true);
            helper.setGone(R.id.tv_full_give, true);
            helper.setText(R.id.tv_full_give, item.shop_hb_desc);
        }else {
            helper.setGone(R.id.tv_shop_red_packet, false);
            helper.setGone(R.id.tv_full_give, false);
        }
        // The badge shows when zt is 1 or maintenanceStatus is 0; the maintenance texts are set
        // last so they override the rent-out texts when both hold.
        if(item.zt == 1 || item.maintenanceStatus == 0) {
            if(item.platformBespeakAllow == 1 && item.bespeakAllow == 1) {
                helper.setText(R.id.tv_account_status_cn, "出租中/预约");
            }else {
                helper.setText(R.id.tv_account_status_cn, "出租中");
            }
            helper.setText(R.id.tv_account_status_en, "Rent Out");
            helper.getView(R.id.ll_rentout_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.VISIBLE);
            if(item.maintenanceStatus == 0) {
                helper.setText(R.id.tv_account_status_cn, "官方维护中");
                helper.setText(R.id.tv_account_status_en, "Maintenance");
            }
        }else {
            helper.getView(R.id.ll_rentout_status).setVisibility(View.GONE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.GONE);
        }
        if (Float.valueOf(item.bzmoney) > 0){
            helper.setText(R.id.rent_item_isyajin, "押金" + item.bzmoney + "元");
        }else {
            helper.setText(R.id.rent_item_isyajin, "免押金");
        }

        CheckBox cb_choose =helper.getView(R.id.cb_choose);
        CheckBox cb_choosedate =helper.getView(R.id.cb_choosedate);
        LinearLayout llDate=helper.getView(R.id.ll_date);
        // The header shows only when this row's position lies inside listDate and the slot there
        // equals visitDay; a shorter list, a null list or a different value hides it.
        if (listDate != null && listDate.size() > 0&&helper.getPosition()<listDate.size()&&item.visitDay.equals(listDate.get(helper.getPosition()))) {
            llDate.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_rent_date,listDate.get(helper.getPosition()));
        } else {
            llDate.setVisibility(View.GONE);
        }
        // The listener is replaced before the setChecked calls below, so the programmatic ticks
        // fire it for this item; that is how selectMap is refilled after a clear and how each
        // change is posted as VisitUpdateEvent 1 (ticked) or 0 (unticked) with the id.
        cb_choose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (PatchProxy.proxy(new Object[]{item, buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1028, new Class[]{BrowseServiceBean.ListEntity.class, CompoundButton.class, boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (isChecked){
                selectMap.put(item.id, item);
                DFBus.getInstance().post(new VisitUpdateEvent(1,item.id));
            }else {
                if (selectMap.size()!=0){

                    selectMap.remove(item.id);
                }
                selectsaveMap.put(item.id, item);
                DFBus.getInstance().post(new VisitUpdateEvent(0,item.id));
            }
        });
        // Clicks on both checkboxes and the row body are forwarded to the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.cb_choosedate);
        helper.addOnClickListener(R.id.cb_choose);
        helper.addOnClickListener(R.id.ll_item);
        if (isopen) {
            cb_choosedate.setVisibility(View.VISIBLE);
            cb_choose.setVisibility(View.VISIBLE);
        } else {
            cb_choosedate.setVisibility(View.GONE);
            cb_choose.setVisibility(View.GONE);

        }

        // Sets a base state first, so a recycled view never keeps the previous row's tick.
        if (isallck){
            cb_choosedate.setChecked(true);
            cb_choose.setChecked(true);

        }else{
            cb_choosedate.setChecked(false);
            cb_choose.setChecked(false);

        }

        // With all-select off, the date selection applies on top of the base state; setChecked
        // only fires the listener when the state actually changes.
        if (!isallck) {
            if (isckdate) {
                if (item.visitDay.equals(date)) {
                    cb_choosedate.setChecked(true);
                    cb_choose.setChecked(true);

                }
            } else {
                if (item.visitDay.equals(date)) {
                    cb_choosedate.setChecked(false);
                    cb_choose.setChecked(false);

                }
            }

        }
    }
}
