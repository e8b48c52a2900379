/*
 * Shows mobile game circles as a circular-cropped picture with the circle name. The adapter starts
 * empty and registers no child click targets, so only whole-row clicks can reach a host listener.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CircleChooseBean;

public class CricleGameMobileAdapter extends BaseQuickAdapter<CircleChooseBean.ListBean, BaseViewHolder> {

    public CricleGameMobileAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder helper, CircleChooseBean.ListBean item) {
        DFImage.getInstance().displayCircleImg((ImageView) helper.getView(R.id.iv_circle_pic), item.getPic());
        helper.setText(R.id.tv_circle_name, item.getGname());
    }

}
