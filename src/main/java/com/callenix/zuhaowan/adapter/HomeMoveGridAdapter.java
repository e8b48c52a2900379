/*
 * Binds up to eight hot-video entries from the given list to grid cells, each showing a rounded
 * logo image and a title. getCount caps the size, and getView fills a reused or newly inflated
 * cell. The list is held by reference, so the shown cells follow whatever that list holds when the
 * grid redraws.
 */
package com.callenix.zuhaowan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewHomeDataBean;

import java.util.List;

public class HomeMoveGridAdapter extends BaseAdapter {
    private Context context;
    private List<? extends NewHomeDataBean.HotvideoBean> gameBeans;
    private int itemCount;
    public HomeMoveGridAdapter(Context context, List<? extends NewHomeDataBean.HotvideoBean> gameBeans) {
        super();
        this.itemCount=9;
        this.context = context;
        this.gameBeans = gameBeans;
    }

    @Override
    public int getCount() {
        // A null list gives 0 cells; a list of 12 gives 8; a list of 5 gives 5.
        return gameBeans != null ? (gameBeans.size() > 8 ? 8 : gameBeans.size()) : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyHomeGridHolder holder;

        // Only a fresh cell is inflated; a recycled one already has its holder stored as its tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_homehot_grid, null);
            holder = new MyHomeGridHolder();

            holder.iv_home_grid = view.findViewById(R.id.iv_home_grid);
            holder.tv_home_grid = view.findViewById(R.id.tv_home_grid);
            view.setTag(holder);

        } else {
            holder = (MyHomeGridHolder) view.getTag();
        }
        // Positions at or past the capped count leave the cell's contents unchanged.
        if (i < getCount()) {
            // The same drawable serves as the placeholder while loading and on error.
            DFImage.getInstance().displayRoundImg(holder.iv_home_grid, gameBeans.get(i).getApp_logo(), R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
            holder.tv_home_grid.setText(gameBeans.get(i).getTitle());

        }



        return view;
    }
    public void addItemNum(int num) {
        itemCount = num;
    }
    class MyHomeGridHolder {
        public ImageView iv_home_grid;
        public TextView tv_home_grid;
    }
}
