package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewHomeDataBean;

/**
 * Data starts out null, so the list stays empty until items are set on the adapter.
 */
public class HomeHotVIdeoAdapter extends BaseQuickAdapter<NewHomeDataBean.HotNoteVideoBean, BaseViewHolder> {
    Context context;
    public HomeHotVIdeoAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewHomeDataBean.HotNoteVideoBean item) {
        DFImage.getInstance().displayRoundImg( (ImageView) helper.getView(R.id.item_image),item.getVideo_img(),R.drawable.placeholder_hot_video_pic,R.drawable.placeholder_hot_video_pic);
        String cont=item.getContent();
        // Only non-empty content is trimmed and stripped of newlines, so the text shows on one
        // line; null is passed to setText as it is.
        if (cont!=null&&!cont.equals("")){
            cont = cont.trim().replaceAll("\n", "");
        }
        helper.setText(R.id.item_tvname,cont).setText(R.id.item_tvdownnum,item.getGname());
       // The download button is always hidden in this list.
       helper.getView(R.id.item_tvdownbtn).setVisibility(View.GONE);
    }
}
