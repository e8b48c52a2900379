package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewHomeDataBean;

/**
 * Starts with no data; items are supplied to the adapter later.
 */
public class HomeNewGameAdapter  extends BaseQuickAdapter<NewHomeDataBean.NewReleasesBean.ListBean, BaseViewHolder> {
    Context context;
    public HomeNewGameAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewHomeDataBean.NewReleasesBean.ListBean item) {
        String game_soft_size = item.getGame_soft_size();
        // A null or empty size is shown as "0M" instead of a blank.
        if (TextUtils.isEmpty(game_soft_size)){
            game_soft_size="0M";
        }
        DFImage.getInstance().displayRoundImg( (ImageView) helper.getView(R.id.item_image),item.getLogo(),R.mipmap.mydl_banner_bg,R.mipmap.mydl_banner_bg);
        helper.setText(R.id.item_tvname,item.getName()).setText(R.id.item_tvdownnum, game_soft_size);
       // A tap on the download button goes to the child click listener, not the item click
       // listener.
       helper.addOnClickListener(R.id.item_tvdownbtn);
    }
}
