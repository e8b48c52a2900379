package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewHomeDataBean;

/**
 * The context must be non-null, because convert reads the subscribe-count string through it.
 */
public class HomeNewSubAdapter extends BaseQuickAdapter<NewHomeDataBean.NewGameBean.ListBeanX, BaseViewHolder> {
    Context context;
    public HomeNewSubAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewHomeDataBean.NewGameBean.ListBeanX item) {
        DFImage.getInstance().displayRoundImg( (ImageView) helper.getView(R.id.img_gameurl),item.getImg(),R.mipmap.mydl_banner_bg,R.mipmap.mydl_banner_bg);
        // The count is formatted into a string resource and parsed as HTML, so markup in that
        // resource is rendered.
        helper.setText(R.id.item_tv_gamename,item.getName())
                .setText(R.id.tv_subnum,Html.fromHtml(context.getString(R.string.home_yuyue_num,item.getSubscribe_num())))
                .setText(R.id.item_tv_gamecontent,item.getSubhead());
    }
}
