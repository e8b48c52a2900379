/*
 * Binds hot-game entries to a list, setting each row's title text and loading its image into the
 * logo view.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MainSearchHotGameBean;

import java.util.List;

public class MainSearchNewHotAdapter extends BaseQuickAdapter<MainSearchHotGameBean, BaseViewHolder> {
    private Context context;
    private List<MainSearchHotGameBean> list;

    /**
     * Keeps the caller's Context and the data list in fields in addition to passing the list to
     * the base adapter.
     */
    public MainSearchNewHotAdapter(int layoutResId, @Nullable List<MainSearchHotGameBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        list = data;
    }

    @Override
    public void convert(BaseViewHolder helper, MainSearchHotGameBean item) {
        helper.setText(R.id.tv_gamename, item.getTitle());
        DFImage.getInstance().display((ImageView) helper.getView(R.id.img_logo), item.getImgurl());
    }
}
