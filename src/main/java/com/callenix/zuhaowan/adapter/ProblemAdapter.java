/*
 * Lists problem entries as rows with a title and an icon loaded by DFImage, while getItemCount
 * caps how many rows the RecyclerView is told about.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ProblemsBean;

import java.util.List;

public class ProblemAdapter extends BaseQuickAdapter<ProblemsBean, BaseViewHolder> {

    public ProblemAdapter(int layoutResId, @Nullable List<ProblemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // Shows at most four items
        if (getData() == null) {
            // A null data list counts as empty.
            return 0;
        } else {
            // With seven items this returns 4, and with three it returns 3; items past the fourth
            // stay in getData but are never bound.
            return getData().size() <= 4 ? getData().size() : 4;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ProblemsBean item) {
        ImageView iv_problemIcon = (ImageView) helper.getView(R.id.iv_problemIcon);
        DFImage.getInstance().display(iv_problemIcon,item.iconUrl);
        helper.setText(R.id.tv_problemName,item.title);
    }
}
