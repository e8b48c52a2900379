package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewHomeDataBean;

/**
 * Starts with no data; items are supplied to the adapter later.
 */
public class HomeHotZxAdapter extends BaseQuickAdapter<NewHomeDataBean.HotInformationBean, BaseViewHolder> {
    Context context;
    public HomeHotZxAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewHomeDataBean.HotInformationBean item) {
        // The same placeholder is shown while loading and on error.
        DFImage.getInstance().displayRoundImg( (ImageView) helper.getView(R.id.item_zximg),item.getInformation_imgpath(),R.drawable.placeholder_hot_video_pic,R.drawable.placeholder_hot_video_pic);
        helper.setText(R.id.item_tvtitle,item.getInformation_title()).setText(R.id.item_tvquan,item.getCircle_name());
        // Clicks on the circle name go to the child click listener, not the item click listener.
        helper.addOnClickListener(R.id.item_tvquan);
    }
}
