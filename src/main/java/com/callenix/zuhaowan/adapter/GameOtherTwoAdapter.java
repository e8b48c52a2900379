/*
 * Binds games from the same developer to rows in a layout the caller chooses. convert shows the
 * average score and name as given and loads the logo. It then labels the platform from the system
 * code and shows the name of the first hot mark.
 */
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

public class GameOtherTwoAdapter extends BaseQuickAdapter<NewGameDetailBean.SameDeveloperGameEntity, BaseViewHolder> {

    private Context context;

    public GameOtherTwoAdapter(int layoutResId, @Nullable List<NewGameDetailBean.SameDeveloperGameEntity> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    /**
     * Every path below writes both other_ser and other_jues, so a recycled row never shows the
     * previous game's values.
     */
    @Override
    public void convert(final BaseViewHolder holder, final NewGameDetailBean.SameDeveloperGameEntity sameDeveloperGameEntity) {
        // The average score string is shown unchanged, with no unit or rounding.
        holder.setText(R.id.other_scor, sameDeveloperGameEntity.getAverageScoreAll())
                .setText(R.id.other_name, sameDeveloperGameEntity.getName());
        DFImage.getInstance().display((ImageView) holder.getView(R.id.newgame_img), sameDeveloperGameEntity.getLogo());
        // A system value of 1 shows 安卓 and 2 shows 苹果. Other values clear the text. A
        // non-numeric value throws NumberFormatException.
        if (Integer.parseInt(sameDeveloperGameEntity.getSystem()) == 1) {
            holder.setText(R.id.other_ser, "安卓");
        } else if (Integer.parseInt(sameDeveloperGameEntity.getSystem()) == 2) {
            holder.setText(R.id.other_ser, "苹果");
        } else {
            holder.setText(R.id.other_ser, "");
        }
        // An empty or null mark list throws here. It is caught and logged, and other_jues is
        // cleared.
        try {
            holder.setText(R.id.other_jues, sameDeveloperGameEntity.getHotMark().get(0).getMarkName());
        } catch (Exception e) {
            holder.setText(R.id.other_jues, "");
            e.printStackTrace();
        }
    }
}
