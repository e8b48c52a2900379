/*
 * Fills the home page grid with up to nine game cells. Each cell shows the game's image, loaded
 * through ImageLoaderUtils with the application context, and its title. A cell's position is used
 * directly as the list index, and views are recycled through a holder kept in each view's tag.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;

import java.util.List;

public class HomepageGridAdapter extends BaseAdapter {
    private Context context;
    private List<GameBean> gameBeen;
    public HomepageGridAdapter(Context context,List<GameBean> gameBeen) {
        this.context = context;
        this.gameBeen=gameBeen;
    }

    private int itemCount=9;//首页有9个表格

    @Override
    public int getCount() {
        // At most 9 cells, and never more than gameBeen holds.
        return Math.min(9, gameBeen.size());
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHomeGridHolder holder=null;
        if (convertView==null) {
            convertView=View.inflate(context, R.layout.item_home_grid, null);
            holder=new  MyHomeGridHolder();
            holder.iv_home_grid=(ImageView) convertView.findViewById(R.id.iv_home_grid);
            holder.tv_home_grid=(TextView) convertView.findViewById(R.id.tv_home_grid);
            convertView.setTag(holder);
        }else {
            holder=(MyHomeGridHolder) convertView.getTag();
        }
        // Positions stay below getCount's bound of min(9, size), so both gets stay within the
        // list.
        ImageLoaderUtils.display(App._context, holder.iv_home_grid, gameBeen.get(position).getImgUrl());
        holder.tv_home_grid.setText(gameBeen.get(position).getTitle());
        return convertView;
    }

    class MyHomeGridHolder {
        ImageView iv_home_grid;
        TextView tv_home_grid;
    }
    public void addItemNum(int number){
        this.itemCount=number;
    }
}
