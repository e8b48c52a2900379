/*
 * Shows at most six advanced-filter options as chips, coloured by each option's selected flag.
 * When the option list has more than six entries, the sixth chip is relabelled as an orange
 * overflow entry. getItemCount caps the visible count at six. convert picks the overflow label
 * from gameId together with the filter bean's id, choosing between the generic "全部 >" label and
 * two other fixed labels. Chip taps are reported through the base adapter's child-click mechanism
 * on tv_text.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class FilterAdvancedAdapter extends BaseQuickAdapter<FilterArrBean.AdvancedFilterBean.DataListBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    public boolean multiple;
    private String name;
    private String gameId;
    private FilterArrBean.AdvancedFilterBean filterBean;


    public FilterAdvancedAdapter(String gameId, int layoutResId, @Nullable List<FilterArrBean.AdvancedFilterBean.DataListBean> data, Context context, boolean multiple, String name, FilterArrBean.AdvancedFilterBean filterBean) {
        super(layoutResId, data);
        this.context = context;
        this.multiple = multiple;
        this.name = name;
        this.gameId = gameId;
        this.filterBean = filterBean;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 909, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (getData() == null) {
            return 0;
        }
        // Caps the rows at six: 10 options give 6 rows, 4 options give 4, and a null list gives 0.
        return Math.min(6, getData().size());
    }

    @Override
    public void convert(BaseViewHolder helper, FilterArrBean.AdvancedFilterBean.DataListBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 910,
                new Class[]{BaseViewHolder.class, FilterArrBean.AdvancedFilterBean.DataListBean.class}, void.class).isSupported) {
            return;
        }
        // The base colour and background come from selected first, so the overflow branches below
        // can override them for the sixth chip.
        helper.setText(R.id.tv_text, item.data_name);
        if (item.selected) {
            ((TextView) helper.getView(R.id.tv_text)).setTextColor(context.getResources().getColor(R.color.white));
            helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.red_screening_round);
        } else {
            ((TextView) helper.getView(R.id.tv_text)).setTextColor(context.getResources().getColor(R.color.text_tab_gray));
            helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.gray_screening_round);
        }
        // gameId and filterBean.id are the receivers of equals, so both must be non-null by the
        // time a row is bound.
        if (gameId.equals("443")) {
            if (filterBean.id.equals("48")) {
                // indexOf returns the first equal entry in the full data. The relabel therefore
                // hits index 5 only when the data has more than six entries; with exactly six,
                // index 5 stays an ordinary option.
                if (getData().size() > 6 && getData().indexOf(item) == 5) {
                    helper.setText(R.id.tv_text, "铂金以下");
                    ((TextView) helper.getView(R.id.tv_text)).setTextColor(context.getResources().getColor(R.color.orange_color_text));
                    helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.all_screening_round);
                }
            } else {
                if (getData().size() > 6 && getData().indexOf(item) == 5) {
                    helper.setText(R.id.tv_text, "全部 >");
                    ((TextView) helper.getView(R.id.tv_text)).setTextColor(context.getResources().getColor(R.color.orange_color_text));
                    helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.all_screening_round);
                }
            }
        } else if (gameId.equals("17")) {
            // For this game two filter ids share one overflow label; any other filter id falls
            // back to the generic label.
            if (filterBean.id.equals("26") || filterBean.id.equals("44")) {
                if (getData().size() > 6 && getData().indexOf(item) == 5) {
                    helper.setText(R.id.tv_text, "黄金以下");
                    ((TextView) helper.getView(R.id.tv_text)).setTextColor(context.getResources().getColor(R.color.orange_color_text));
                    helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.all_screening_round);
                }
            } else {
                if (getData().size() > 6 && getData().indexOf(item) == 5) {
                    helper.setText(R.id.tv_text, "全部 >");
                    ((TextView) helper.getView(R.id.tv_text)).setTextColor(context.getResources().getColor(R.color.orange_color_text));
                    helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.all_screening_round);
                }
            }
        } else {
            // Every other game uses the generic overflow label.
            if (getData().size() > 6 && getData().indexOf(item) == 5) {
                helper.setText(R.id.tv_text, "全部 >");
                ((TextView) helper.getView(R.id.tv_text)).setTextColor(context.getResources().getColor(R.color.orange_color_text));
                helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.all_screening_round);
            }
        }
        // Registered on every chip, including the relabelled one, so a child-click handler
        // receives the overflow chip's taps at position 5 like any other chip.
        helper.addOnClickListener(R.id.tv_text);


    }
}
