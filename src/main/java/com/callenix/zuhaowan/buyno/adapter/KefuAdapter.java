/*
 * Binds customer-service entries into list rows, showing each one's name, circular avatar and
 * optional fee. The row whose adapter position equals the stored selection is drawn in a highlight
 * color, and every other row uses the default color.
 */
package com.callenix.zuhaowan.buyno.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.bean.KefuBean;

import java.util.List;

public class KefuAdapter extends BaseQuickAdapter<KefuBean.KfBean, BaseViewHolder> {


    public KefuAdapter(int layoutResId, @Nullable List<KefuBean.KfBean> data) {
        super(layoutResId, data);
    }

    /**
     * Selected row index. Positions start at 0, so -1 matches no row and nothing is highlighted
     * until setPos is called. Setting it only stores the value, and a row changes color the next
     * time it is bound through convert.
     */
    private int pos=-1;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public void convert(BaseViewHolder helper, KefuBean.KfBean item) {
        if (helper.getPosition() == pos) {
            helper.setTextColor(R.id.name, Color.parseColor("#ff7043"));
            helper.setTextColor(R.id.price, Color.parseColor("#ff7043"));
        } else {
            helper.setTextColor(R.id.name, Color.parseColor("#333333"));
            helper.setTextColor(R.id.price, Color.parseColor("#333333"));
        }
        helper.setText(R.id.name,item.name);
        if(item.tradeserverfee>0){
            helper.setText(R.id.price,"金牌客服￥ "+item.tradeserverfee+"元");
        }else{
            helper.setText(R.id.price,"");
        }

        DFImage.getInstance().displayCircleImg((ImageView) helper.getView(R.id.image), item.head_img);


    }
}
