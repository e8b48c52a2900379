/*
 * Binds a player entry into a row with nickname, popularity count, highest rank, avatar, and a
 * platform line. The text of the platform line depends on the order type given at construction.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.LeaveUserBean;

import java.util.List;

public class SparringAdapter extends BaseQuickAdapter<LeaveUserBean, BaseViewHolder> {
    private int ordertype;

    public SparringAdapter(@LayoutRes int layoutResId, @Nullable List<LeaveUserBean> data,int ordertype) {
        super(layoutResId, data);
        this.ordertype = ordertype;
    }

    @Override
    public void convert(BaseViewHolder helper, LeaveUserBean item) {
        helper.setText(R.id.item_sparring_name, item.getNickName())
                .setText(R.id.item_sparring_hot, item.getHotCount())
                .setText(R.id.item_sparring_dw, "最高段位:" + item.getGameDw());
        // Order type 2 shows the live platform and room number joined by a space, and type 3 shows
        // a fixed certification label. Any other type leaves the view as the layout sets it.
        if(ordertype==2){
            helper.setText(R.id.item_sparring_pt, item.getLivePlat()+" "+item.getLiveNumber());
        }else if(ordertype==3){
            helper.setText(R.id.item_sparring_pt, "蚂蚁认证");
        }
        DFImage.getInstance().display((ImageView)helper.getView(R.id.item_sparring_img),item.getUserImage(), R.mipmap.mydl_banner_bg,R.mipmap.mydl_banner_bg);
    }
}
