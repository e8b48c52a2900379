/*
 * Binds a detail row in the right list. Both views are looked up once in the constructor, and
 * refreshView writes the item's name and hands imgurl to DFImage for the image view.
 */
package com.callenix.zuhaowan.ui.rent.equipmentadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.rent.bean.SortItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RightSmallSortViewHolder extends SimpleViewHolder<SortItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView textView;
    private ImageView img;

    public RightSmallSortViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SortItem> adapter) {
        super(itemView, adapter);
        textView = itemView.findViewById(R.id.item_rightinfo_name);
        img=itemView.findViewById(R.id.item_rightinfo_img);
    }

    @Override
    public void refreshView(SortItem data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10439, new Class[]{SortItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sets the text on every bind, so a reused holder shows this item's name.
        textView.setText(data.name);
        // The image is set on every bind as well, passing imgurl exactly as stored on the item.
        DFImage.getInstance().display(img, data.imgurl);
    }
}
