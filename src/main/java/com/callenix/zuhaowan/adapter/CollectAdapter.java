/*
 * Binds collected rental listings to rows and supports an edit mode for choosing entries to
 * delete. In edit mode each row's checkbox adds or removes its item in selectMap, keyed by hid and
 * capped at updateDelete.max(). After every change the count is reported through
 * updateDelete.update. deleteData turns the selection into a comma-separated hid list. setOpen
 * switches the mode, empties the selection and rebinds all rows.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CollectBean;
import com.callenix.zuhaowan.ui.tenantmine.fragment.CollectFragment;
import com.callenix.zuhaowan.widget.CenteredImageSpan;

import java.util.HashMap;
import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    /**
     * Keys are hids, so selecting the same listing twice keeps one entry. HashMap order is not
     * defined, so the order of ids from deleteData is not fixed either.
     */
    private HashMap<String, CollectBean> selectMap = new HashMap<>();
    private CollectFragment.UpdateDelete updateDelete;
    private boolean isopen;

    public CollectAdapter(int layoutResId, @Nullable List<CollectBean> data, CollectFragment.UpdateDelete updateDelete) {
        super(layoutResId, data);
        this.updateDelete = updateDelete;

    }

    /**
     * Returns null when nothing is selected. Otherwise each hid is appended with a comma and the
     * last comma is cut off, e.g. hids 12 and 34 give "12,34" or "34,12".
     */
    public String deleteData() {
        if (selectMap.size() == 0) {//未选中数据
            return null;
        }
        StringBuffer deleteData = new StringBuffer();
        for (CollectBean collectBean : selectMap.values()) {
            deleteData.append(collectBean.getHid());
            deleteData.append(",");
        }
        return deleteData.substring(0, deleteData.length()- 1);

    }

    /**
     * 返回当前的选择项
     */
    public HashMap<String, CollectBean> getSelectMap() {
        // The live map is returned, so changes a caller makes to it change the adapter's selection
        // too.
        return selectMap;
    }

    /**
     * 是否打开编辑模式
     */
    public boolean isOpen() {
        return isopen;
    }

    public void setOpen(boolean isopen) {
        // Clearing on every switch means that both entering and leaving edit mode start with
        // nothing selected.
        selectMap.clear();
        this.isopen = isopen;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, CollectBean item) {
        if (item != null) {
            DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list), item.getImgurl(), 10);
            Spannable gameText;
            // Html.fromHtml turns the two &nbsp; entities into non-breaking spaces. The platform
            // flag span on 0..1 then draws over the first one instead of a title letter.
            SpannableString builder = new SpannableString(Html.fromHtml("&nbsp;&nbsp;" + item.getPn()));
            if (!TextUtils.isEmpty(item.getYx()) && item.getYx().equals("android")) {
                gameText = new SpannableString(builder);
                gameText.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_android), 0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (!TextUtils.isEmpty(item.getYx()) && item.getYx().equals("ios")) {
                gameText = new SpannableString(builder);
                gameText.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_ios), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Without a known platform the title has no leading spaces. The red-packet check
                // further down runs for every item and sets that badge's final visibility.
                gameText = new SpannableString(item.getPn());
                if (item.is_have_shop_hb) {
                    helper.setGone(R.id.tv_shop_red_packet, true);
                } else {
                    helper.setGone(R.id.tv_shop_red_packet, false);
                }
            }
            helper.setText(R.id.tv_rent_introduce, gameText)
                    .setText(R.id.rent_item_gamequ, item.getGameZoneName())
                    .setText(R.id.rent_item_gameservice, item.getGameServerName())
                    .setText(R.id.rent_item_zutime, item.getSzq() + "小时起租")
                    .setText(R.id.leaseorder_item_ordernum, item.getHid())
                    .setText(R.id.leaseorder_item_ordertype, item.getHaoZtMap());
            TextView textView = helper.getView(R.id.tv_rent_item_amount);
            // Only the part before the decimal point is drawn at 19dp. For 12.5 the dot sits at
            // index 2, so "12" is enlarged. Text without a dot past index 0 keeps its default
            // size.
            Spannable span = new SpannableString(String.valueOf(item.getPmoney())); // 改变整数部分的字号
            if (String.valueOf(item.getPmoney()).indexOf(".") > 0) {
                span.setSpan(new AbsoluteSizeSpan(19, true), 0, String.valueOf(item.getPmoney()).indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            textView.setText(span);

            if (!TextUtils.isEmpty(item.getCRank())) {
                helper.setGone(R.id.tv_home_deal, true);
                helper.setText(R.id.tv_home_deal, "近期出租" + item.getCRank() + "次");
            } else {
                helper.setGone(R.id.tv_home_deal, false);
            }

            // The rental bonus line needs both the flag set to 1 and a non-empty remark.
            if (item.has_rent_give == 1 && !TextUtils.isEmpty(item.rentGiveRemark)) {
                helper.setGone(R.id.tv_rent_give, true);
                helper.setText(R.id.tv_rent_give, item.rentGiveRemark);
            } else {
                helper.setGone(R.id.tv_rent_give, false);
            }

            if (item.is_have_shop_hb && !TextUtils.isEmpty(item.shopHbDesc)) {
                helper.setGone(R.id.tv_shop_red_packet, true);
                helper.setGone(R.id.tv_full_give, true);
                helper.setText(R.id.tv_full_give, item.shopHbDesc);
            } else {
                helper.setGone(R.id.tv_shop_red_packet, false);
                helper.setGone(R.id.tv_full_give, false);
            }

            // "50" shows a 50 yuan deposit. Empty text, zero, a negative value or text that fails
            // Float parsing all show deposit-free.
            try {
                if (!TextUtils.isEmpty(item.getBzmoney()) && Float.valueOf(item.getBzmoney()) > 0) {
                    helper.setText(R.id.rent_item_isyajin, "押金" + item.getBzmoney() + "元");
                } else {
                    helper.setText(R.id.rent_item_isyajin, "免押金");
                }
            } catch (Exception e) {
                helper.setText(R.id.rent_item_isyajin, "免押金");
            }

            CheckBox viewById = helper.getView(R.id.cb_choose);
            // The listener is replaced before the checked state is restored below. That way the
            // setChecked call fires this item's listener and not the one of the item the recycled
            // row held before.
            viewById.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (updateDelete != null && selectMap.size() < updateDelete.max()) {
                        selectMap.put(item.getHid(), item);
                    }
                } else {
                    if (selectMap.size() != 0) {
                        selectMap.remove(item.getHid());
                    }
                }

                if (updateDelete != null)
                    updateDelete.update(selectMap.size());

                // Brings the box back in line with the map after any rejected or repeated change.
                // The listener fires again only when the state actually flips.
                viewById.setChecked(selectMap.containsKey(item.getHid()));
            });

            // Outside edit mode the box is hidden, and its checked state is left as it is.
            if (isopen) {
                viewById.setChecked(selectMap.containsKey(item.getHid()));
                viewById.setVisibility(View.VISIBLE);
            } else {
                viewById.setVisibility(View.GONE);
            }
        }
    }
}
