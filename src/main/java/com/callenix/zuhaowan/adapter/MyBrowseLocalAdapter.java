/*
 * Binds browsing-history entries as rent listing rows showing title, zone, server, minimum hours,
 * price, deposit and promotion labels, plus an optional date header. In edit mode, set through
 * setOpen, each row shows checkboxes. Checking a row records its entry in selectMap keyed by id,
 * and deleteData joins the recorded ids into one comma-separated string. setOpen and setAllCk both
 * clear selectMap and refresh all rows. When select-all is on, checking a row's box during binding
 * runs its listener, which can add that entry back.
 */
package com.callenix.zuhaowan.adapter;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.BrowseLocalBean;
import com.callenix.zuhaowan.widget.CenteredImageSpan;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MyBrowseLocalAdapter extends BaseQuickAdapter<BrowseLocalBean, BaseViewHolder> {
    private boolean isopen;
    /**
     * Keys are entry ids, so checking the same entry twice leaves one record.
     */
    private HashMap<String,BrowseLocalBean> selectMap=new HashMap<>();
    private boolean isallck;
    /**
     * Date strings are matched to rows by position: a row shows its date header when its entry's
     * date equals the string at its own index.
     */
    private List<String> listDate;


    public MyBrowseLocalAdapter(int layoutResId, @Nullable List<BrowseLocalBean> data, List<String> listDate) {
        super(layoutResId, data);
        this.listDate = listDate;
    }
    /**
     * 删除数据的拼接
     * @return
     */
    public String deleteData(){
        //进行拼接操作
        if (selectMap.size()==0){
            return null;
        }
        StringBuffer stringBuffer=new StringBuffer();
        Iterator<BrowseLocalBean> it= selectMap.values().iterator();
        while (it.hasNext()) {
            BrowseLocalBean browseBean = it.next();
            stringBuffer.append(browseBean.getId());
            stringBuffer.append(",");
        }
        // Drops the trailing comma, so ids 3 and 7 become "3,7," and then "3,7". HashMap iteration
        // gives the ids in no set order.
        String stringZh = stringBuffer.substring(0, stringBuffer.length() - 1);
        return stringZh;
    }


    public boolean isOpen() {
        return isopen;
    }
    /**
     * Clears the selection first; when isallck is true, rows bound afterwards refill it through
     * their checkbox listener.
     */
    public void setAllCk(boolean isallck) {
        selectMap.clear();
        this.isallck = isallck;
        notifyDataSetChanged();
    }
    /**
     * Entering or leaving edit mode always starts from an empty selection.
     */
    public void setOpen(boolean isOpen) {
        selectMap.clear();
        this.isopen = isOpen;
        notifyDataSetChanged();
    }
    @Override
    public void convert(final BaseViewHolder helper, final BrowseLocalBean item) {
        DFImage.getInstance()
                .displayRoundImg((ImageView) helper.getView(R.id.iv_home_list), item.getImgurl(), 10);

        SpannableString spannableStringt;
        // The two leading non-breaking spaces make room for the platform icon, whose span over
        // index 0 to 1 replaces the first one.
        SpannableString spannableString = new SpannableString(Html.fromHtml("&nbsp;&nbsp;" + item.getPn()));
        if (!TextUtils.isEmpty(item.getYx()) && item.getYx().equals("android")) {
            spannableStringt = spannableString;
            spannableStringt.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_android), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (!TextUtils.isEmpty(item.getYx()) && item.getYx().equals("ios")) {
            spannableStringt = spannableString;
            spannableStringt.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_ios), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            // Without a recognized platform, the title has no leading spaces and no icon.
            spannableStringt = new SpannableString(item.getPn());
            //店铺红包
            if (item.is_have_shop_hb){
                helper.setGone(R.id.tv_shop_red_packet,true);

            }else {
                helper.setGone(R.id.tv_shop_red_packet,false);

            }
        }

        helper.setText(R.id.tv_rent_introduce,spannableStringt);
        helper.setText(R.id.rent_item_gamequ,item.getGameZoneName() )//游戏分区
                .setText(R.id.rent_item_gameservice,item.getGameServerName()) //游戏服务器
                .setText(R.id.rent_item_zutime,item.getSzq() + "小时起租");
        TextView mEquallyView = helper.getView(R.id.tv_rent_item_amount);
        Spannable spannableStringEqually = new SpannableString(String.valueOf(item.getPmoney()));
        // Enlarges only the part before the decimal point to 19dp; for example, "12.5" gets the
        // span on 0 to 2, covering "12". A value with no point, or one that starts with it, keeps
        // a single size.
        if (String.valueOf(item.getPmoney()).indexOf(".") > 0) {
            spannableStringEqually.setSpan(new AbsoluteSizeSpan(19, true), 0, String.valueOf(item.getPmoney()).indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        mEquallyView.setText(spannableStringEqually);

        if(!TextUtils.isEmpty(item.getCRank())){
            helper.setGone(R.id.tv_home_deal,true);
            helper.setText(R.id.tv_home_deal,"近期出租" + item.getCRank() + "次");
        }else {
            helper.setGone(R.id.tv_home_deal,false);
        }
        //赠送时长/充值
        if (item.has_rent_give == 1
                && !TextUtils.isEmpty(item.rent_give_remark)) {
            helper.setGone(R.id.tv_rent_give,true);
            helper.setText(R.id.tv_rent_give,item.rent_give_remark);
        } else {
            helper.setGone(R.id.tv_rent_give,false);
        }
        if (item.is_have_shop_hb
                && !TextUtils.isEmpty(item.shop_hb_desc)) {
            helper.setGone(R.id.tv_shop_red_packet,true);
            helper.setGone(R.id.tv_full_give,true);
            helper.setText(R.id.tv_full_give,item.shop_hb_desc);
        } else {
            helper.setGone(R.id.tv_shop_red_packet,false);
            helper.setGone(R.id.tv_full_give,false);
        }
        // A deposit of zero or less is shown as no deposit.
        if (item.getBzmoney() > 0) {
            helper.setText(R.id.rent_item_isyajin,"押金" + item.getBzmoney() + "元");
        } else {
            helper.setText(R.id.rent_item_isyajin,"免押金");
        }

        CheckBox cb_choosed = helper.getView(R.id.cb_choose);
        CheckBox cb_choose_date = helper.getView(R.id.cb_choosedate);
        LinearLayout llDate = helper.getView(R.id.ll_date);
        if (listDate!=null&&listDate.size()>0){
            // Rows past the end of listDate, and every row when listDate is null or empty, leave
            // llDate's visibility as the recycled view had it.
            if (helper.getPosition()< listDate.size()){
                if (item.getDate().equals(listDate.get(helper.getPosition()))){

                    llDate.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_rent_date,listDate.get(helper.getPosition()));
                }else {
                    llDate.setVisibility(View.GONE);

                }
            }
        }




        // Set before the setChecked calls below, so those calls update selectMap for this row's
        // current entry. Unchecking removes by id and does nothing while the map is empty.
        cb_choosed.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                if (isChecked){
                    selectMap.put(item.getId(),item);
                }else {
                    if (selectMap.size()==0){
                    }else {
                        selectMap.remove(item.getId());
                    }
                }

        });

        // Both checkboxes follow edit mode, and hiding them leaves their checked state unchanged.
        if (isopen){
            cb_choose_date.setVisibility(View.VISIBLE);
            cb_choosed.setVisibility(View.VISIBLE);
        }else {
            cb_choose_date.setVisibility(View.GONE);
            cb_choosed.setVisibility(View.GONE);
        }

        // Only cb_choosed has a listener, so cb_choose_date's state is visual only and never
        // touches selectMap.
        if (isallck){
            cb_choose_date.setChecked(true);
            cb_choosed.setChecked(true);
        }else {
            cb_choose_date.setChecked(false);
            cb_choosed.setChecked(false);
        }

    }
}
