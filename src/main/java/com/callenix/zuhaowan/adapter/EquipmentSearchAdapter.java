/*
 * Shows search results as an image plus a name, with every occurrence of the keyword passed to
 * setName coloured #F7472E. convert wraps the keyword in a font-tag HTML fragment, replaces each
 * literal occurrence in the item's name with that fragment, and renders the result through
 * Html.fromHtml.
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
import com.callenix.zuhaowan.bean.AccountEquiaInfoBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 搜索专用
 * 搜索高亮显示
 */
public class EquipmentSearchAdapter extends BaseQuickAdapter<AccountEquiaInfoBean.EquipListBean.DtValueBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String name;

    public EquipmentSearchAdapter(int layoutResId, @Nullable List<AccountEquiaInfoBean.EquipListBean.DtValueBean> data) {
        super(layoutResId, data);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void convert(BaseViewHolder helper, AccountEquiaInfoBean.EquipListBean.DtValueBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 907,
                new Class[]{BaseViewHolder.class, AccountEquiaInfoBean.EquipListBean.DtValueBean.class}, void.class).isSupported) {
            return;
        }
        String color = "#F7472E";
        String keywordTmp = name;
        String html = "<font color='" + color + "'>" + keywordTmp + "</font>";
        // A null or empty keyword shows the image and the plain name without highlighting.
        DFImage.getInstance().display((ImageView) helper.getView(R.id.item_imgpic), item.getData_img());
        if (name == null || name.equals("")) {
            ((TextView) helper.getView(R.id.item_tv_name)).setText(item.getData_name());
            return;
        }
        String strTmp = item.getData_name();
        // The replace is literal and covers every match. For example, keyword "Sword" turns "Iron
        // Sword" into "Iron <font color='#F7472E'>Sword</font>", so only that word renders in the
        // highlight colour.
        strTmp = strTmp.replace(name, html);
        ((TextView) helper.getView(R.id.item_tv_name)).setText(Html.fromHtml(strTmp));
    }
}
