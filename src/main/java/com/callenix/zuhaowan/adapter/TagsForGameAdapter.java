/*
 * Binds the games for a tag into rows, each with a rounded logo, name, subtitle, score, size, up
 * to three hot tags, a reserve or download button and a five-star rating bar. convert first lets a
 * loaded Robust patch take over and then sets each of these from the entry. Rows are recycled, so
 * the visibility and text are set on every bind, and every tag branch sets all three tag views. A
 * tap on the button reaches the adapter's child-click listener.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TagsForGameBean;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TagsForGameAdapter extends BaseQuickAdapter<TagsForGameBean.ListsEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    public TagsForGameAdapter(int layoutResId, @Nullable List<TagsForGameBean.ListsEntity> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }


    @Override
    public void convert(BaseViewHolder helper, TagsForGameBean.ListsEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1188, new Class[]{BaseViewHolder.class, TagsForGameBean.ListsEntity.class}, Void.TYPE).isSupported) {
            return;
        }

        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.newgame_list_gameimg),item.getLogo());
        // The score string is shown with the suffix 分. It is also parsed as a float below to
        // choose the stars, so it must hold a number.
        helper.setText(R.id.newgame_list_gamename,item.getName())
        .setText(R.id.newgame_list_gamesrc,item.getSubhead())
                .setText(R.id.newgame_list_scor,item.getAverageScoreAll()+"分")
                .setText(R.id.newgame_list_ds,item.getGameSoftSize());
        // More than three hot marks shows only the first three. For zero, one or two marks, the unused
        // tag views are hidden, since rows are recycled.
        if (item.getHotMark().size()>3){
            helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
            helper.getView(R.id.newgame_list_tag2).setVisibility(View.VISIBLE);
            helper.getView(R.id.newgame_list_tag3).setVisibility(View.VISIBLE);
            helper.setText(R.id.newgame_list_tag1,item.getHotMark().get(0).getMarkName())
                    .setText(R.id.newgame_list_tag2,item.getHotMark().get(1).getMarkName())
                    .setText(R.id.newgame_list_tag3,item.getHotMark().get(2).getMarkName());
        }else if (item.getHotMark().size()==1){
            helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
            helper.getView(R.id.newgame_list_tag2).setVisibility(View.GONE);
            helper.getView(R.id.newgame_list_tag3).setVisibility(View.GONE);
            helper.setText(R.id.newgame_list_tag1,item.getHotMark().get(0).getMarkName());
        }else if (item.getHotMark().size()==2){
            helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
            helper.getView(R.id.newgame_list_tag2).setVisibility(View.VISIBLE);
            helper.getView(R.id.newgame_list_tag3).setVisibility(View.GONE);
            helper.setText(R.id.newgame_list_tag1,item.getHotMark().get(0).getMarkName())
                    .setText(R.id.newgame_list_tag2,item.getHotMark().get(1).getMarkName());
        }else if (item.getHotMark().size()==3){
            helper.getView(R.id.newgame_list_tag1).setVisibility(View.VISIBLE);
            helper.getView(R.id.newgame_list_tag2).setVisibility(View.VISIBLE);
            helper.getView(R.id.newgame_list_tag3).setVisibility(View.VISIBLE);
            helper.setText(R.id.newgame_list_tag1,item.getHotMark().get(0).getMarkName())
                    .setText(R.id.newgame_list_tag2,item.getHotMark().get(1).getMarkName())
                    .setText(R.id.newgame_list_tag3,item.getHotMark().get(2).getMarkName());
        }else {
            helper.getView(R.id.newgame_list_tag1).setVisibility(View.GONE);
            helper.getView(R.id.newgame_list_tag2).setVisibility(View.GONE);
            helper.getView(R.id.newgame_list_tag3).setVisibility(View.GONE);
        }
        TextView textView=helper.getView(R.id.newgame_list_updown);
        // isyue must hold an integer string. A value of 1 shows a reserve button, which reads 已预约
        // on the subscribed background when isSubscribe is 1. Any other value shows the download
        // label.
        if (Integer.parseInt(item.getIsyue())==1){
            if (item.getIsSubscribe()==1){
                textView.setText("已预约");
                textView.setBackgroundResource(R.mipmap.ic_newgame_mysubed);
            }else {
                textView.setText("预 约");
                textView.setBackgroundResource(R.mipmap.btn_newgame_load);
            }

        }else {
            textView.setText("下 载");
            textView.setBackgroundResource(R.mipmap.btn_newgame_load);
        }
        // The click is registered on every bind, so a tap on the button reaches the child-click
        // listener whichever label the button shows.
        helper.addOnClickListener(R.id.newgame_list_updown);
        XLHRatingBar xLHRatingBar=helper.getView(R.id.ratingbar);
        // The score maps to stars in bands of two points: 0 or less gives 0, up to 2 gives 1, up
        // to 4 gives 2, up to 6 gives 3, up to 8 gives 4, and above 8 gives 5. For example, 7.5
        // falls in the band above 6 and up to 8, so it shows 4 stars.
        if (Float.parseFloat(item.getAverageScoreAll())<=0){
            xLHRatingBar.setCountSelected(0);
        }else if (Float.parseFloat(item.getAverageScoreAll())<=2&&Float.parseFloat(item.getAverageScoreAll())>0){
            xLHRatingBar.setCountSelected(1);
        }else if (Float.parseFloat(item.getAverageScoreAll())<=4&&Float.parseFloat(item.getAverageScoreAll())>2){
            xLHRatingBar.setCountSelected(2);
        }else if (Float.parseFloat(item.getAverageScoreAll())<=6&&Float.parseFloat(item.getAverageScoreAll())>4){
            xLHRatingBar.setCountSelected(3);
        }else if (Float.parseFloat(item.getAverageScoreAll())<=8&&Float.parseFloat(item.getAverageScoreAll())>6){
            xLHRatingBar.setCountSelected(4);
        }else if (Float.parseFloat(item.getAverageScoreAll())>8){
            xLHRatingBar.setCountSelected(5);
        }

    }
}
