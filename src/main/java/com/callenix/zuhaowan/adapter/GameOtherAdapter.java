package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewGameDetailBean;

import java.util.List;

public class GameOtherAdapter extends BaseQuickAdapter<NewGameDetailBean.RelatedGameEntity, BaseViewHolder> {

    private Context context;

    public GameOtherAdapter(int layoutResId, @Nullable List<NewGameDetailBean.RelatedGameEntity> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    public void convert(final BaseViewHolder holder, final NewGameDetailBean.RelatedGameEntity entity) {
        holder.setText(R.id.other_scor,entity.getAverageScoreAll())
                .setText(R.id.other_name,entity.getName());
        DFImage.getInstance().display((ImageView) holder.getView(R.id.newgame_img), entity.getLogo());
        // A system value of 1 shows 安卓 and 2 shows 苹果. Any other value clears
        // other_ser. A non-numeric value throws.
        if(Integer.parseInt(entity.getSystem())==1){
            holder.setText(R.id.other_ser,"安卓");
        } else if(Integer.parseInt(entity.getSystem())==2){
            holder.setText(R.id.other_ser,"苹果");
        } else {
            holder.setText(R.id.other_ser,"");
        }
        // The first hot mark is cast to SameDeveloperGameEntity.HotMarkEntity. An empty or null
        // list or a failed cast leaves other_jues cleared; the exception is caught and logged.
        holder.setText(R.id.other_jues,"");
        try{
            if(entity.getHotMark().size()>0){
                holder.setText(R.id.other_jues,entity.getHotMark().get(0).getMarkName());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
