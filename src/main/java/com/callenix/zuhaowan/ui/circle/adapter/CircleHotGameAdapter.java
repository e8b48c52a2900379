/*
 * Fills a grid or list of popular games with a name and a rounded picture, reading
 * CircleChooseBean.ListBean entries by position. Rows are reused through a holder kept in the
 * view's tag. The caller's list is stored as given, not copied, so changes to it show once
 * notifyDataSetChanged is called.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CircleChooseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门游戏
 */
public class CircleHotGameAdapter extends BaseAdapter {
    private List<CircleChooseBean.ListBean> list = new ArrayList<>();
    private Context context;
    private int clickTemp = -1;

    public CircleHotGameAdapter(Context context, List<CircleChooseBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Always returns null, so callers must look up the entry in their own list by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ReleasePicHolder holder;
        // A new view is inflated and its holder stored as the tag. A recycled view gives back its
        // holder, and only the data is rebound.
        if (view == null) {
            view = View.inflate(context, R.layout.item_circle_hot_game, null);
            holder = new ReleasePicHolder();
            holder.iv_circle_pic = (ImageView) view.findViewById(R.id.iv_circle_pic);
            holder.tv_circle_name = (TextView) view.findViewById(R.id.tv_circle_name);
            view.setTag(holder);
        } else {
            holder = (ReleasePicHolder) view.getTag();
        }
        /**
         * 加载圆角游戏图片
         */
        DFImage.getInstance().displayRoundImg(holder.iv_circle_pic, list.get(i).getPic(), 4);
        holder.tv_circle_name.setText(list.get(i).getGname());
        return view;
    }

    class ReleasePicHolder {
        ImageView iv_circle_pic;
        TextView tv_circle_name;
    }
}
