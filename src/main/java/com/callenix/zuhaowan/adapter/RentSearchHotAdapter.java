/*
 * Binds a list of RentTypeGameBean entries to item_rent_search_game rows, each showing the entry's
 * logo image and title. The adapter keeps the caller's list by reference, so the row count and
 * content follow that list. A selected position is stored, but getView never reads it.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentTypeGameBean;

import java.util.ArrayList;
import java.util.List;

public class RentSearchHotAdapter extends BaseAdapter {
    private Context context;
    private List<RentTypeGameBean> list = new ArrayList<>();
    /**
     * Selected position, where -1 means none because real positions start at 0. It is only stored
     * and returned here and does not change how rows are drawn.
     */
    private int clickTemp = -1;

    public RentSearchHotAdapter(Context context, List<RentTypeGameBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSeclection(int position) {
        clickTemp = position;
    }

    public int getSeclection() {
        return clickTemp;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder in its tag, so the findViewById lookups
        // run only when a new row is inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_rent_search_game, null);
            holder.txtName = (TextView) convertView.findViewById(R.id.t2);
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            convertView.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The same banner background resource is passed for both of DFImage's fallback images.
        DFImage.getInstance().display(holder.iv_head, list.get(position).
                getApp_logo(), R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
        holder.txtName.setText(list.get(position).getTitle());
        return convertView;
    }

    public class ViewHolder {
        ImageView iv_head;
        TextView txtName;
    }
}
