/*
 * Binds entries of a full comment list in the same way as the hot-review adapter, but over list
 * entities. convert sets the text fields, chooses the like icon and turns the score into one to
 * five stars. It reveals tv_del only for comments whose uid equals the id stored under
 * spnameuserid. Clicks on the like count, delete, avatar and tv_name views are all registered for
 * the child-click listener.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewGameCommentsBean;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.example.xlhratingbar_lib.XLHRatingBar;

import java.util.List;

public class GameCommentListAdapter extends BaseQuickAdapter<NewGameCommentsBean.ListsEntity, BaseViewHolder> {

    private Context context;

    public GameCommentListAdapter(int layoutResId, @Nullable List<NewGameCommentsBean.ListsEntity> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    public void convert(final BaseViewHolder holder, final NewGameCommentsBean.ListsEntity entity) {
        holder.setText(R.id.detail_name, entity.getNickName())
                .setText(R.id.detail_time, entity.getAddTime())
                .setText(R.id.detail_comdetail, Html.fromHtml(entity.getContent()))
                .setText(R.id.detail_dznum, entity.getPraiseNum())
                .setText(R.id.tv_scor,entity.getScore()+"分")
                .setText(R.id.comment_num,entity.getReplyNum());
        TextDrawable dznum=(TextDrawable) holder.getView(R.id.detail_dznum);
        if(entity.getIsPraise()==1){
            dznum.setDrawableLeft(R.mipmap.circle_zaned);
        }else{
            dznum.setDrawableLeft(R.mipmap.postdetail_dz);
        }
        final XLHRatingBar ratingbar=holder.getView(R.id.ratingbar);
        // Scores fall into two-point bands with the upper bound inclusive, so 4 gives 2 stars and
        // 4.01 gives 3, while anything above 8 gives 5. Parsing a non-numeric score throws
        // NumberFormatException.
        if(Float.parseFloat(entity.getScore())<=2){
            ratingbar.setCountSelected(1);
        }else if(Float.parseFloat(entity.getScore())<=4&& Float.parseFloat(entity.getScore())>2){
            ratingbar.setCountSelected(2);
        }else if(Float.parseFloat(entity.getScore())<=6&& Float.parseFloat(entity.getScore())>4){
            ratingbar.setCountSelected(3);
        }else if(Float.parseFloat(entity.getScore())<=8&& Float.parseFloat(entity.getScore())>6){
            ratingbar.setCountSelected(4);
        }else if(Float.parseFloat(entity.getScore())>8){
            ratingbar.setCountSelected(5);
        }
        String personID = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        // Both branches set visibility so a recycled row never keeps the delete control of another
        // comment; a null uid throws NullPointerException.
        if(entity.getUid().equals(personID)){
            holder.setVisible(R.id.tv_del,true);
        }else{
            holder.setVisible(R.id.tv_del,false);
        }
        // getHeadImg() is cast to String, so a non-String value throws ClassCastException;
        // portrait_user serves as both the placeholder and the error image.
        DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_avatar),
                (String) entity.getHeadImg(), R.mipmap.portrait_user, R.mipmap.portrait_user);
        holder.addOnClickListener(R.id.detail_dznum);
        holder.addOnClickListener(R.id.tv_del);
        holder.addOnClickListener(R.id.iv_avatar);
        holder.addOnClickListener(R.id.tv_name);
    }
}
