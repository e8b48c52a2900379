/*
 * Binds each hot-game entry to a grid cell by loading its logo as a circular image and showing its
 * title. Rows start empty because the constructor passes no list, so data is added later.
 */
package com.callenix.zuhaowan.ui.buy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentHotGameBean;

public class BuyHotGameAdapter extends BaseQuickAdapter<RentHotGameBean, BaseViewHolder> {
      public BuyHotGameAdapter(int layout){
          super(layout,null);
      }
      @Override
      public void convert(BaseViewHolder helper, RentHotGameBean item) {
            DFImage.getInstance().displayCircleImg(helper.getView(R.id.iv_circle_pic),item.getApp_logo());
            helper.setText(R.id.tv_circle_name,item.getTitle());
      }
}
