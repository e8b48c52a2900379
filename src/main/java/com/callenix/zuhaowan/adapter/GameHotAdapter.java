/*
 * Backs a list of hot-game titles using the holder pattern and tracks one selected position.
 * getView paints the selected row orange and every other row dark grey. The selection changes only
 * through setSeclection and is read back with getSeclection.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.HotGameBean;

import java.util.ArrayList;
import java.util.List;

public class GameHotAdapter extends BaseAdapter {

	private Context context;
	private List<HotGameBean> list = new ArrayList<HotGameBean>();

	
	public GameHotAdapter(Context context,List<HotGameBean> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {

		return list.size();
	}

	public int getSeclection() {
		return clickTemp;
	}

	/**
	 * A value of -1 means nothing is selected, since no position ever equals it.
	 */
	private int clickTemp = -1;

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
		BlackNameHolder holder;
		// A new row is inflated and its TextView is cached in the tag once; recycled rows reuse
		// that cached holder.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_rent_game_hot, null);
			holder = new BlackNameHolder();
			holder.tv_list = (TextView) convertView.findViewById(R.id.tab_hotgame);
			convertView.setTag(holder);
		} else {
			holder = (BlackNameHolder) convertView.getTag();
		}
       holder.tv_list.setText(list.get(position).getTitle());
		if (clickTemp == position) {//选中状态
			holder.tv_list.setTextColor(Color.rgb(255, 112, 67));
		} else {
			holder.tv_list.setTextColor(Color.rgb(51, 51, 51));
		}

		return convertView;
	}

	class BlackNameHolder {
		TextView tv_list;
	}

	/**
	 * This only stores the index, so rows already on screen keep their colour until getView runs
	 * again for them.
	 */
	public void setSeclection(int position) {
		clickTemp = position;
	}

}
