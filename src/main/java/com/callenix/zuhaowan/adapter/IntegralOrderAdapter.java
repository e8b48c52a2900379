/*
 * Fills each redemption-order row that BaseQuickAdapter hands to convert: order number, product
 * name, score, image, a redemption date and a colored status label. The date is rebuilt from
 * create_time and shown only when that text parses. The status color depends only on order_status.
 * The detail button's clicks go to the adapter's child-click listener, which the hosting screen
 * must register to react.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.IntegralOrderBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class IntegralOrderAdapter extends BaseQuickAdapter<IntegralOrderBean.IntegralOrder, BaseViewHolder> {
    public IntegralOrderAdapter(int layoutResId, @Nullable List<IntegralOrderBean.IntegralOrder> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IntegralOrderBean.IntegralOrder item) {
        // Declared outside the try but only created when create_time is non-empty.
        SimpleDateFormat sdf;
        helper.setText(R.id.tv_orderId, "订单编号：" + item.order_id)
                .setText(R.id.tv_goodsName,item.product)
                .setText(R.id.tv_source,item.score);

        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_image),item.image, 8);//设置圆角

        // A ParseException from parse is caught here. When create_time is empty or unparsable,
        // tv_time is not set in this call, so the row keeps whatever text its view already had.
        try {
            if (!TextUtils.isEmpty(item.create_time)) {
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The date is parsed and then formatted with the same pattern, which keeps only
                // the leading date part: a value shaped "YYYY-MM-DD hh:mm:ss" becomes
                // "YYYY-MM-DD", then "YYYY.MM.DD", then gets the 兑换 suffix.
                helper.setText(R.id.tv_time,sdf.format(sdf.parse(item.create_time)).replace("-", ".") + "兑换");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both branches show status_mes. Only the color differs: status "1" gets color_ff92a2b,
        // and every other value gets color_black_222222.
        if (item.order_status.equals("1")) {
            helper.setText(R.id.tv_orderStatus, item.status_mes);
            helper.setTextColor(R.id.tv_orderStatus,App._context.getResources().getColor(R.color.color_ff92a2b));
        } else {
            helper.setText(R.id.tv_orderStatus, item.status_mes);
            helper.setTextColor(R.id.tv_orderStatus,App._context.getResources().getColor(R.color.color_black_222222));
        }

        // Clicks on tv_orderDetail reach the OnItemChildClickListener with this row's position.
        helper.addOnClickListener(R.id.tv_orderDetail);
    }
}
