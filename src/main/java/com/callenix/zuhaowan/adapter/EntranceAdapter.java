/*
 * Shows home-page menu entries as an icon plus a title, inflating item_entrance and starting with
 * no data. convert chooses the icon source from the title and always writes the title text.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewHomeDataBean;

public class EntranceAdapter extends BaseQuickAdapter<NewHomeDataBean.MenuBean,
        BaseViewHolder> {
    public EntranceAdapter() {
        super(R.layout.item_entrance, null);
    }

    @Override
    public void convert(BaseViewHolder helper, NewHomeDataBean.MenuBean item) {
        // An empty or null title loads the icon from img_path. A title containing the escaped
        // substring instead plays a bundled GIF through Glide, with the source data kept in the
        // disk cache, and any other title also uses img_path.
        if (TextUtils.isEmpty(item.getTitle())) {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_menu), item.getImg_path());
        } else if (item.getTitle().contains("\u653b\u7565")) {
            try {
                ImageView image = helper.getView(R.id.iv_menu);
                Glide.with(App._context).
                        load(R.drawable.entrance_gif).asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(image);

            } catch (Exception e) {

                // If Glide throws while building the GIF request, the entry falls back to its
                // img_path image.
                DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_menu), item.getImg_path());

            }

        } else {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_menu), item.getImg_path());
        }
        helper.setText(R.id.tv_menu, item.getTitle());
    }
}
