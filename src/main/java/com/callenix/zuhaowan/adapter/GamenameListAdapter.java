/*
 * Lists game titles using the item_side layout, one row per GameBean. The layout's first-letter
 * view is hidden in every row, so only the title shows. Views are recycled through a holder kept
 * in each view's tag.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.GameBean;

import java.util.List;

public class GamenameListAdapter extends BaseAdapter {
	private Context context;
	private List<GameBean> list;

	public GamenameListAdapter(Context context, List<GameBean> list) {
		this.context = context;
		this.list=list;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The bean is fetched before the view is prepared; the position is below list.size()
		// because getCount returns the list size.
		final GameBean gameBean = list.get(position);
		MyHomeListHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_side, null);
			holder = new MyHomeListHolder();
			holder.txtFirstLetter = (TextView) convertView
					.findViewById(R.id.t1);
			holder.txtName = (TextView) convertView
					.findViewById(R.id.t2);
			convertView.setTag(holder);
		} else {
			holder = (MyHomeListHolder) convertView.getTag();
		}
		// The letter view is hidden on every bind, including for recycled views, so it never
		// reappears in a reused row.
		holder.txtFirstLetter.setVisibility(View.GONE);
		holder.txtName.setText(gameBean.getTitle());
		
		return convertView;
	}

	class MyHomeListHolder {
		TextView txtFirstLetter;
		TextView txtName;
	}
}
