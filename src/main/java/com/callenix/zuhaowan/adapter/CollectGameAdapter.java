/*
 * Binds collected games to rows with logo, name, subtitle, score, star rating, up to three tags, a
 * reserve or download button and, in delete mode, a checkbox. The caller owns the selection map;
 * this adapter only reads it to restore each box. Clicks on the button and the checkbox go to the
 * adapter's child-click listener, where the caller can update the map. setSdel switches delete
 * mode and rebinds every row.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CollectGameBean;
import com.example.xlhratingbar_lib.XLHRatingBar;

import java.util.HashMap;
import java.util.List;

public class CollectGameAdapter extends BaseQuickAdapter<CollectGameBean.ListEntity, BaseViewHolder> {

    /**
     * Keyed by item id and shared with the caller. Nothing here writes to it.
     */
    private HashMap<String, CollectGameBean.ListEntity> selectMap;
    private boolean sdel;

    public CollectGameAdapter(int layoutResId, @Nullable List<CollectGameBean.ListEntity> data, HashMap<String, CollectGameBean.ListEntity> selectMap) {
        super(layoutResId, data);
        this.selectMap = selectMap;
    }

    public boolean isSdel() {
        return sdel;
    }

    public void setSdel(boolean sdel) {
        this.sdel = sdel;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, CollectGameBean.ListEntity item) {
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.newgame_list_gameimg), item.getLogo());
        helper.setText(R.id.newgame_list_gamename, item.getName())
                .setText(R.id.newgame_list_gamesrc, item.getSubhead())
                .setText(R.id.newgame_list_scor, item.getAverageScoreAll() + "分");
        XLHRatingBar ratingBar = helper.getView(R.id.ratingbar);
        int currentGrade = 0;
        try {
            Double averageScoreAll = Double.valueOf(item.getAverageScoreAll());
            // The cast applies before the division, so the score is cut to a whole number and then
            // halved with integer division, e.g. "9.5" gives 9 / 2 = 4 stars. A score that fails
            // to parse is logged and leaves 0 stars.
            currentGrade = (int) averageScoreAll.doubleValue() / 2;
        } catch (Exception e) {
            L.e(e);
        }
        ratingBar.setCountSelected(currentGrade);

        if (item.getTags() != null && item.getTags().size() > 0) {
            // Lists longer than three show only the first three tags. Sizes 1 and 2 hide the
            // unused tag views.
            if (item.getTags().size() >= 3) {
                helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
                helper.getView(R.id.newgame_list_tag2).setVisibility(View.VISIBLE);
                helper.getView(R.id.newgame_list_tag3).setVisibility(View.VISIBLE);
                helper.setText(R.id.newgame_list_tag1, item.getTags().get(0).getMarkName())
                        .setText(R.id.newgame_list_tag2, item.getTags().get(1).getMarkName())
                        .setText(R.id.newgame_list_tag3, item.getTags().get(2).getMarkName());
            } else if (item.getTags().size() == 1) {
                helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
                helper.getView(R.id.newgame_list_tag2).setVisibility(View.GONE);
                helper.getView(R.id.newgame_list_tag3).setVisibility(View.GONE);
                helper.setText(R.id.newgame_list_tag1, item.getTags().get(0).getMarkName());
            } else if (item.getTags().size() == 2) {
                helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
                helper.getView(R.id.newgame_list_tag2).setVisibility(View.VISIBLE);
                helper.getView(R.id.newgame_list_tag3).setVisibility(View.GONE);
                helper.setText(R.id.newgame_list_tag1, item.getTags().get(0).getMarkName())
                        .setText(R.id.newgame_list_tag2, item.getTags().get(1).getMarkName());
            }
        } else {
            helper.getView(R.id.newgame_list_tag1).setVisibility(View.GONE);
            helper.getView(R.id.newgame_list_tag2).setVisibility(View.GONE);
            helper.getView(R.id.newgame_list_tag3).setVisibility(View.GONE);
        }
        TextView textView = helper.getView(R.id.newgame_list_updown);
        // A non-numeric isyue throws out of convert. A value of 1 turns the button into a
        // reservation and hides the size views with setVisible, which keeps their space.
        if (Integer.parseInt(item.getIsyue()) == 1) {
            textView.setText("预约");
            helper.setVisible(R.id.newgame_list_dv, false)
                    .setVisible(R.id.newgame_list_ds, false);

        } else {
            textView.setText("下载");
            // A missing size is shown as "0M" so the size view never shows empty text.
            String gameSoftSize = item.getGameSoftSize();
            if (TextUtils.isEmpty(gameSoftSize))
                gameSoftSize = "0M";
            helper.setVisible(R.id.newgame_list_dv, true)
                    .setVisible(R.id.newgame_list_ds, true)
                    .setText(R.id.newgame_list_ds, gameSoftSize);
        }
        // Registering the child clicks lets the caller handle the button and checkbox through the
        // adapter's child-click listener.
        helper.addOnClickListener(R.id.newgame_list_updown);

        helper.addOnClickListener(R.id.cb_choose);
        CheckBox cbAll = helper.getView(R.id.cb_choose);
        // The checked state comes only from the caller's map. Outside delete mode the box is
        // hidden and its state is left unchanged.
        if (sdel) {
            cbAll.setChecked(selectMap.containsKey(item.getId()));
            helper.getView(R.id.cb_choose).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.cb_choose).setVisibility(View.GONE);
        }
    }
}
