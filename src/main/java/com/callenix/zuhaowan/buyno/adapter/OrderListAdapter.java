/*
 * Binds order records into list rows: text fields, an amount label and pay button that depend on
 * status, a platform icon chosen from yx, and a rounded cover image from imgurl with
 * preload_default as the fallback. Only rows with status 0 register a child click on the pay
 * button, which reaches the adapter's child-click listener.
 */
package com.callenix.zuhaowan.buyno.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.bean.OrderBean;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderListAdapter(int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderBean item) {

        // A null kfqq shows the fallback text after the label instead of the word null.
        String kfqq="客服QQ: "+(item.kfqq==null?"暂无":item.kfqq);
        // salemoney fills both the price field and the total field.
        helper.setText(R.id.tv_rent_introduce, item.pn)
                .setText(R.id.rent_item_gamequ, item.yxqu)
                .setText(R.id.rent_item_gameservice, item.game_server_name)
                .setText(R.id.tv_price, item.salemoney)
                .setText(R.id.tv_countmoney, item.salemoney)
                .setText(R.id.tv_order_id, "编号： "+item.id)
                .setText(R.id.tv_order_status, item.zt_str)
                .setText(R.id.tv_order_date, item.stime)
                .setText(R.id.tv_jsm, "角色名："+item.jsm)
                .setText(R.id.tv_order_kfqq,kfqq);

        // Status 0 shows the pay button and registers its click. Status 6 keeps the same label as
        // 0 but hides the button. Every other status switches to the second label and hides the
        // button. Each branch sets visibility because rows are recycled and may still hold an
        // earlier row's state.
        if(item.zt==0){
            helper.setText(R.id.tv_wz,"应付款");
            helper.getView(R.id.btn_pay).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.btn_pay);
        }else if(item.zt==6){
            helper.setText(R.id.tv_wz,"应付款");
            helper.getView(R.id.btn_pay).setVisibility(View.GONE);

        }else{
            helper.setText(R.id.tv_wz,"实付款");
            helper.getView(R.id.btn_pay).setVisibility(View.GONE);
        }


        // Only the exact lowercase strings "android" and "ios" show an icon. Any other value,
        // including null, hides the view.
        if ("android".equals(item.yx)) {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            DFImage.getInstance().display((ImageView) helper.getView(R.id.rent_item_gametype), R.mipmap.game_android);
        } else if ("ios".equals(item.yx)) {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            DFImage.getInstance().display((ImageView) helper.getView(R.id.rent_item_gametype), R.mipmap.game_ios);
        } else {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
        }
        // A null url shows only the placeholder image. All text and visibility is set above, so this
        // return must stay after them.
        if (null == item.imgurl) {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_home_list), R.drawable.preload_default);
            return;
        }

        if (item.imgurl.startsWith("http:") || item.imgurl.startsWith("https:")) {
            DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list), item.imgurl, 2, R.drawable.preload_default, R.drawable.preload_default);
        } else {
            DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list), "http:" + item.imgurl, 2, R.drawable.preload_default, R.drawable.preload_default);
        }

    }
}
