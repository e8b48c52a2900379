/*
 * Shows game circles as a picture and a name, with a join control whose visibility is fixed for
 * the whole list by the isAttention flag given at construction. Taps on the control go to the
 * library's item-child click callback.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CircleChooseBean;

public class CricleGameAttentionAdapter extends BaseQuickAdapter<CircleChooseBean.ListBean, BaseViewHolder> {

    private boolean isAttention;

    public CricleGameAttentionAdapter(int layoutResId, boolean isAttention) {
        super(layoutResId, null);
        this.isAttention = isAttention;
    }

    @Override
    public void convert(BaseViewHolder helper, CircleChooseBean.ListBean item) {
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_circle_pic), item.getPic());
        helper.setText(R.id.tv_circle_name, item.getGname());
        // True makes the control visible. False makes it GONE, so it is removed from the layout
        // instead of only being hidden.
        if (isAttention) {
            helper.setVisible(R.id.tv_join, true);
        } else {
            helper.setGone(R.id.tv_join, false);
        }
        helper.addOnClickListener(R.id.tv_join);
    }

}
