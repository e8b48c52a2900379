/*
 * Binds collected news articles to rows with image, title, circle name and time, and always hides
 * the view counter. In delete mode each row's checkbox shows whether the caller's selection map
 * holds its id. setSdel switches that mode and rebinds all rows. Clicks on the checkbox and the
 * circle name go to the adapter's child-click listener.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CollectInfoBean;

import java.util.HashMap;
import java.util.List;

public class CollectNewsAdapter extends BaseQuickAdapter<CollectInfoBean.ListEntity, BaseViewHolder> {

    private HashMap<String, CollectInfoBean.ListEntity> selectMap;
    private Context context;

    public CollectNewsAdapter(int layoutResId, @Nullable List<CollectInfoBean.ListEntity> data, Context context, HashMap<String, CollectInfoBean.ListEntity> selectMap) {
        super(layoutResId, data);
        this.context = context;
        this.selectMap = selectMap;
    }

    public boolean isSdel() {
        return sdel;
    }

    public void setSdel(boolean sdel) {
        this.sdel = sdel;
        notifyDataSetChanged();
    }

    /**
     * Delete-mode flag read by convert. It starts false, so checkboxes stay hidden until
     * setSdel(true).
     */
    private boolean sdel;

    @Override
    public void convert(BaseViewHolder helper, CollectInfoBean.ListEntity item) {
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_info), item.getImg(), R.mipmap.ocuupation_news_bg, R.mipmap.ocuupation_news_bg);
        helper.setText(R.id.tv_info_title, item.getTitle())
                .setText(R.id.tv_circlename, item.getGname())
                .setText(R.id.tv_info_time, item.getAddtime());
        helper.getView(R.id.tv_info_see).setVisibility(View.GONE);

        CheckBox cbAll = helper.getView(R.id.cb_choose);
        if (sdel) {
            cbAll.setChecked(selectMap.containsKey(item.getId()));
            helper.getView(R.id.cb_choose).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.cb_choose).setVisibility(View.GONE);
        }
        // A qid of 0 removes the circle name from the layout with GONE. Any other value shows it
        // again, which a recycled row may need.
        if (item.getQid() == 0) {
            helper.setGone(R.id.tv_circlename, false);
        } else {
            helper.setVisible(R.id.tv_circlename, true);
        }
        // Registers the child clicks for the checkbox and circle name, which the caller handles
        // through the adapter's child-click listener.
        helper.addOnClickListener(R.id.cb_choose);
        helper.addOnClickListener(R.id.tv_circlename);
    }
}
