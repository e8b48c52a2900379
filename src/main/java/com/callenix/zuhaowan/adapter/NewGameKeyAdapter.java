/*
 * Binds GameSearchKeyBean.ResultEntity search results into a game list row. convert loads the logo
 * as a rounded image and writes the name, subtitle, score and size. It then works out three pieces
 * of state from the item: how many of the three tag views show, the text and background of the
 * action button, and how many stars the rating bar lights. The button is registered as a child
 * click target, so taps on it reach the adapter's child-click listener, not the row click.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.GameSearchKeyBean;
import com.callenix.zuhaowan.bean.NewGameGoodBean;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @功能模块：搜索新游
 */

public class NewGameKeyAdapter extends BaseQuickAdapter<GameSearchKeyBean.ResultEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public NewGameKeyAdapter(int layoutResId, Context context) {
        // No initial list is passed, so rows do not come through this constructor.
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GameSearchKeyBean.ResultEntity item) {
        // When PatchProxy reports the call as supported, the redirect has bound the row and the
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1043, new Class[]{BaseViewHolder.class, GameSearchKeyBean.ResultEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e("搜索", item.getName() + item.toString());
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.newgame_list_gameimg), item.getLogo());
        // The score string is shown as-is with "分" appended. It is parsed again further down for
        // the stars, so the same text must be numeric.
        helper.setText(R.id.newgame_list_gamename, item.getName()).setText(R.id.newgame_list_gamesrc, item.getSubhead()).setText(R.id.newgame_list_scor, item.getAverageScoreAll() + "分").setText(R.id.newgame_list_ds, item.getGameSoftSize());

        // game_view shows only when the size text is non-empty. TextUtils.isEmpty also treats null
        // as empty.
        if (TextUtils.isEmpty(item.getGameSoftSize())) {
            helper.getView(R.id.game_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.game_view).setVisibility(View.VISIBLE);
        }

        // More than three marks shows only the first three. One to three marks show that many
        // tags. An empty list hides all three. A null list also hides all three.
        if (item.getHotMark() != null) {
            // Indexes 0 to 2 are read only in branches whose size guarantees them, so get never
            // goes out of range.
            if (item.getHotMark().size() > 3) {
                helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
                helper.getView(R.id.newgame_list_tag2).setVisibility(View.VISIBLE);
                helper.getView(R.id.newgame_list_tag3).setVisibility(View.VISIBLE);
                helper.setText(R.id.newgame_list_tag1, item.getHotMark().get(0).getMarkName()).setText(R.id.newgame_list_tag2, item.getHotMark().get(1).getMarkName()).setText(R.id.newgame_list_tag3, item.getHotMark().get(2).getMarkName());
            } else if (item.getHotMark().size() == 1) {
                // Every branch sets all three visibilities, not only the tags it shows, because a
                // recycled row view keeps the visibility left by the item it showed before.
                helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
                helper.getView(R.id.newgame_list_tag2).setVisibility(View.GONE);
                helper.getView(R.id.newgame_list_tag3).setVisibility(View.GONE);
                helper.setText(R.id.newgame_list_tag1, item.getHotMark().get(0).getMarkName());
            } else if (item.getHotMark().size() == 2) {
                helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
                helper.getView(R.id.newgame_list_tag2).setVisibility(View.VISIBLE);
                helper.getView(R.id.newgame_list_tag3).setVisibility(View.GONE);
                helper.setText(R.id.newgame_list_tag1, item.getHotMark().get(0).getMarkName()).setText(R.id.newgame_list_tag2, item.getHotMark().get(1).getMarkName());
            } else if (item.getHotMark().size() == 3) {
                helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
                helper.getView(R.id.newgame_list_tag2).setVisibility(View.VISIBLE);
                helper.getView(R.id.newgame_list_tag3).setVisibility(View.VISIBLE);
                helper.setText(R.id.newgame_list_tag1, item.getHotMark().get(0).getMarkName()).setText(R.id.newgame_list_tag2, item.getHotMark().get(1).getMarkName()).setText(R.id.newgame_list_tag3, item.getHotMark().get(2).getMarkName());
            } else {
                helper.getView(R.id.newgame_list_tag1).setVisibility(View.GONE);
                helper.getView(R.id.newgame_list_tag2).setVisibility(View.GONE);
                helper.getView(R.id.newgame_list_tag3).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.newgame_list_tag1).setVisibility(View.GONE);
            helper.getView(R.id.newgame_list_tag2).setVisibility(View.GONE);
            helper.getView(R.id.newgame_list_tag3).setVisibility(View.GONE);
        }
        // isyue "1" with isSubscribe 0 gives "预 约" on the load background. isyue "1" with
        // isSubscribe 1 gives "已预约" on the subscribed background. Any other integer isyue gives "下
        // 载".
        TextView view = helper.getView(R.id.newgame_list_updown);
        // A null or non-numeric isyue makes parseInt throw. The empty catch swallows it, and the
        // button keeps the text and background it already had.
        try {
            if (Integer.parseInt(item.getIsyue()) == 1) {
                if (item.getIsSubscribe() == 0) {
                    view.setText("预 约");
                    view.setBackgroundResource(R.mipmap.btn_newgame_load);
                } else if (item.getIsSubscribe() == 1) {
                    view.setText("已预约");
                    view.setBackgroundResource(R.mipmap.ic_newgame_mysubed);
                }
            } else {
                view.setText("下 载");
                view.setBackgroundResource(R.mipmap.btn_newgame_load);
            }
        } catch (Exception e) {
        }
        // Registers the button with the library, so its taps go to the adapter's child-click
        // listener together with the row position.
        helper.addOnClickListener(R.id.newgame_list_updown);
        XLHRatingBar ratingbar = helper.getView(R.id.ratingbar);
        // Scores map to stars in bands of two: 0 or below gives 0 stars, (0,2] gives 1, (2,4]
        // gives 2, (4,6] gives 3, (6,8] gives 4, and above 8 gives 5. For example, 7.5 falls in
        // (6,8] and lights 4 stars. This parse is not inside any try, so a non-numeric score
        // throws out of convert. "NaN" fails every comparison and sets nothing.
        if (Float.parseFloat(item.getAverageScoreAll()) <= 0) {
            ratingbar.setCountSelected(0);
        } else if (Float.parseFloat(item.getAverageScoreAll()) <= 2 && Float.parseFloat(item.getAverageScoreAll()) > 0) {
            ratingbar.setCountSelected(1);
        } else if (Float.parseFloat(item.getAverageScoreAll()) <= 4 && Float.parseFloat(item.getAverageScoreAll()) > 2) {
            ratingbar.setCountSelected(2);
        } else if (Float.parseFloat(item.getAverageScoreAll()) <= 6 && Float.parseFloat(item.getAverageScoreAll()) > 4) {
            ratingbar.setCountSelected(3);
        } else if (Float.parseFloat(item.getAverageScoreAll()) <= 8 && Float.parseFloat(item.getAverageScoreAll()) > 6) {
            ratingbar.setCountSelected(4);
        } else if (Float.parseFloat(item.getAverageScoreAll()) > 8) {
            ratingbar.setCountSelected(5);
        }
    }
}
