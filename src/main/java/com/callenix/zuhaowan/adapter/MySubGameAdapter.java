/*
 * Binds each reserved game into a row with its logo, name, subtitle, score, size, up to three
 * tags, and an action button. The button reads booked or download depending on whether the game
 * has a download value. The average score string drives both the score text and the star count.
 * Its value is bucketed into zero to five stars, two points per star. Taps on the action button
 * reach the caller as child clicks.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MySubGameBean;
import com.example.xlhratingbar_lib.XLHRatingBar;

import java.util.List;

//我的预约游戏列表适配器
public class MySubGameAdapter extends BaseQuickAdapter<MySubGameBean.ListEntity, BaseViewHolder> {
    /**
     * The constructor stores this, but convert draws its colors and resources without it.
     */
    private Context context;

    public MySubGameAdapter(int layoutResId, @Nullable List<MySubGameBean.ListEntity> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MySubGameBean.ListEntity item) {
        // The logo is displayed with no placeholder or error image, unlike the other adapters.
        DFImage.getInstance().display((ImageView) helper.getView(R.id.newgame_list_gameimg), item.getLogo());
        helper.setText(R.id.newgame_list_gamename, item.getName()).
                setText(R.id.newgame_list_gamesrc, item.getSubhead()).
                setText(R.id.newgame_list_scor, item.getAverageScoreAll() + "分").
                setText(R.id.newgame_list_ds, item.getGameSoftSize());
        // The divider beside the size is hidden when there is no size, so a blank size leaves no
        // stray separator.
        if(TextUtils.isEmpty(item.getGameSoftSize())){
            helper.getView(R.id.game_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.game_view).setVisibility(View.VISIBLE);
        }
        // More than three tags still shows only the first three; for example, five tags show tags
        // 0, 1 and 2. Zero tags fall to the final branch and hide all three.
        if (item.getTags().size() > 3) {
            helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
            helper.getView(R.id.newgame_list_tag2).setVisibility(View.VISIBLE);
            helper.getView(R.id.newgame_list_tag3).setVisibility(View.VISIBLE);
            helper.setText(R.id.newgame_list_tag1, item.getTags().get(0).getMarkName()).
                    setText(R.id.newgame_list_tag2, item.getTags().get(1).getMarkName()).
                    setText(R.id.newgame_list_tag3, item.getTags().get(2).getMarkName());
        } else if(item.getTags().size() == 1){
            helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
            helper.getView(R.id.newgame_list_tag2).setVisibility(View.GONE);
            helper.getView(R.id.newgame_list_tag3).setVisibility(View.GONE);
            helper.setText(R.id.newgame_list_tag1, item.getTags().get(0).getMarkName());
        } else if(item.getTags().size() == 2) {
            helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
            helper.getView(R.id.newgame_list_tag2).setVisibility(View.VISIBLE);
            helper.getView(R.id.newgame_list_tag3).setVisibility(View.GONE);
            helper.setText(R.id.newgame_list_tag1, item.getTags().get(0).getMarkName()).
                    setText(R.id.newgame_list_tag2, item.getTags().get(1).getMarkName());

        } else if(item.getTags().size() == 3) {
            helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
            helper.getView(R.id.newgame_list_tag2).setVisibility(View.VISIBLE);
            helper.getView(R.id.newgame_list_tag3).setVisibility(View.VISIBLE);
            helper.setText(R.id.newgame_list_tag1, item.getTags().get(0).getMarkName()).
                    setText(R.id.newgame_list_tag2, item.getTags().get(1).getMarkName()).
                    setText(R.id.newgame_list_tag3, item.getTags().get(2).getMarkName());

        } else {
            helper.getView(R.id.newgame_list_tag1).setVisibility(View.GONE);
            helper.getView(R.id.newgame_list_tag2).setVisibility(View.GONE);
            helper.getView(R.id.newgame_list_tag3).setVisibility(View.GONE);
        }

        TextView updownView = (TextView) helper.getView(R.id.newgame_list_updown);
        // A null or empty download value means the game can only be reserved, so the button reads
        // booked; any non-empty value turns it into a download button.
        if (TextUtils.isEmpty(item.getDown()) || item.getDown() == null) {
            updownView.setText("已预约");
            updownView.setBackgroundResource(R.mipmap.ic_newgame_mysubed);

        } else {
            updownView.setText("下 载");
            updownView.setBackgroundResource(R.mipmap.btn_newgame_load);
        }
        // The button is registered in both states, so the click handler has to check the download
        // value to tell booking from downloading.
        helper.addOnClickListener(R.id.newgame_list_updown);
        XLHRatingBar xlhRatingBar = (XLHRatingBar) helper.getView(R.id.ratingbar);
        // The score must parse as a float, or Float.parseFloat throws NumberFormatException out of
        // convert. Each star covers two points with the upper bound inclusive: 4.0 gives 2 stars,
        // 4.1 gives 3, and 8.5 gives 5. A score of zero or below selects none.
        if (Float.parseFloat(item.getAverageScoreAll()) <= 0) {
            xlhRatingBar.setCountSelected(0);
        } else if (Float.parseFloat(item.getAverageScoreAll()) <= 2 && Float.parseFloat(item.getAverageScoreAll()) > 0) {
            xlhRatingBar.setCountSelected(1);
        } else if (Float.parseFloat(item.getAverageScoreAll()) <= 4 && Float.parseFloat(item.getAverageScoreAll()) > 2) {
            xlhRatingBar.setCountSelected(2);
        } else if (Float.parseFloat(item.getAverageScoreAll()) <= 6 && Float.parseFloat(item.getAverageScoreAll()) > 4) {
            xlhRatingBar.setCountSelected(3);
        } else if (Float.parseFloat(item.getAverageScoreAll()) <= 8 && Float.parseFloat(item.getAverageScoreAll()) > 6) {
            xlhRatingBar.setCountSelected(4);
        } else if (Float.parseFloat(item.getAverageScoreAll()) > 8) {
            xlhRatingBar.setCountSelected(5);
        }
    }
}
