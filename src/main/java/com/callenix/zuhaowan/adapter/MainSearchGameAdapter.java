/*
 * Binds game search results: each title is shown with every occurrence of the search term from
 * setName colored red through an HTML font tag, and its image is loaded as a round image with a
 * radius argument of 5.
 */
package com.callenix.zuhaowan.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.GameSearchGameBean;

import java.util.List;

public class MainSearchGameAdapter extends BaseQuickAdapter<GameSearchGameBean, BaseViewHolder> {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public MainSearchGameAdapter(int layoutResId, @Nullable List<GameSearchGameBean> data) {
        super(layoutResId,data);
    }

    @Override
    public void convert(BaseViewHolder helper, GameSearchGameBean item) {
        // For example, term "ab" in title "xaby" becomes "x<font color='#F7472E'>ab</font>y"
        // before Html.fromHtml renders it as colored text.
        String highlighted = "<font color='#F7472E'>"+this.name+"</font>";
        // The search term is highlighted only when a non-empty search term is set.
        String str = item.getTitle();
        if (this.name != null && !this.name.equals("")) {
            str = str.replace(this.name,highlighted);
        }
        ((TextView)helper.getView(R.id.tv_gamename)).setText(Html.fromHtml(str));
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.img_game),
                item.getImgurl(),5);
    }
}
