/*
 * Lists zones from a filter bean in an Android list view, one row per zone showing its name, with
 * one row marked as chosen by index. A view is inflated only when none is recycled, and its text
 * and image views are kept in the tag for reuse. Rows are inflated with the application-wide
 * App._context rather than the context passed to the constructor.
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

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SpecialFilterBean;

import java.util.ArrayList;
import java.util.List;

public class SpecialZoneAdapter extends BaseAdapter {
	private Context context;
	private List<SpecialFilterBean.Zone> list = new ArrayList<>();

	public SpecialZoneAdapter(Context context, List<SpecialFilterBean.Zone> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * -1 matches no position, so all names start in the lighter grey.
	 */
	private int clickTemp = -1;

	//标识选择的Item
	public void setSeclection(int position) {
		clickTemp = position;
	}

	public int getSeclection() {
		return clickTemp;
	}


	public Object getItem(int i) {
		return list.get(i);
	}


	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BlackNameHolder nameHolder=null;
		if (convertView==null){
			convertView=View.inflate(App._context, R.layout.item_sort_type,null);
			nameHolder=new BlackNameHolder();
			nameHolder.tv_list= (TextView) convertView.findViewById(R.id.tv_bxyx);
			nameHolder.img= (ImageView) convertView.findViewById(R.id.sort_img);

			nameHolder.tv_list.setMinEms(6);
			nameHolder.tv_list.setSingleLine();

			convertView.setTag(nameHolder);
		}else {
			nameHolder= (BlackNameHolder) convertView.getTag();
		}
		nameHolder.tv_list.setText(list.get(position).getName());
		// The chosen row's text is (51,51,51) and the others are (136,136,136). The image is
		// hidden either way.
		if (clickTemp == position) {
			nameHolder.tv_list.setTextColor(Color.rgb(51,51,51));
			nameHolder.img.setVisibility(View.GONE);
		} else {
			nameHolder.tv_list.setTextColor(Color.rgb(136,136,136));
			nameHolder.img.setVisibility(View.GONE);
		}
		return convertView;
	}

	class BlackNameHolder{
		TextView tv_list;
		ImageView img;
	}
}
