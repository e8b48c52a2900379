/*
 * Feeds a plain list of strings to an Android list view, one row per string, and tracks one chosen
 * row by index. The caller sets the row with setSeclection and refreshes the list. getView then
 * draws that row's text darker and every other row's text lighter. Rows reuse recycled views
 * through a holder stored in the view's tag.
 */
package com.callenix.zuhaowan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends BaseAdapter {
    private Context context;
    private List<String> list = new ArrayList<>();

    public SortAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Index of the chosen row. -1 matches no row, so all rows start in the lighter grey.
     */
    private int clickTemp = -1;

    //标识选择的Item
    public void setSeclection(int position) {
        clickTemp = position;
    }

    public int getSeclection() {
        return clickTemp;
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BlackNameHolder nameHolder=null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once. Later calls read them back from the tag.
        if (convertView==null){
            convertView=View.inflate(context, R.layout.item_sort_type,null);
            nameHolder=new BlackNameHolder();
            nameHolder.tv_list= (TextView) convertView.findViewById(R.id.tv_bxyx);
            nameHolder.img= (ImageView) convertView.findViewById(R.id.sort_img);

            nameHolder.tv_list.setMinEms(6);
            nameHolder.tv_list.setSingleLine();

            convertView.setTag(nameHolder);
        }else {
            nameHolder= (BlackNameHolder) convertView.getTag();
        }
        nameHolder.tv_list.setText(list.get(position));
        // The chosen row's text is dark grey (51,51,51) and the others are lighter (153,153,153).
        // The image stays hidden in both cases.
        if (clickTemp == position) {
            nameHolder.tv_list.setTextColor(Color.rgb(51,51,51));
            nameHolder.img.setVisibility(View.GONE);
        } else {
            nameHolder.tv_list.setTextColor(Color.rgb(153,153,153));
            nameHolder.img.setVisibility(View.GONE);
        }
        return convertView;
    }

    class BlackNameHolder{
        TextView tv_list;
        ImageView img;
    }
}
