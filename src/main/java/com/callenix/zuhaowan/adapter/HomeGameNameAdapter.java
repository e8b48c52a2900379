/*
 * Shows the game titles that come after the first nine entries as cells in a grid, padding the
 * last row with blank cells. getCount sizes the grid from the list length. getView maps cell
 * position p to list index p+9.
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

public class HomeGameNameAdapter extends BaseAdapter {
	private Context context;
	private List<GameBean> bean;

	public HomeGameNameAdapter(Context context, List<GameBean> bean) {
		this.context = context;
		this.bean = bean;
	}

	@Override
	public int getCount() {
		// items after the first 9, rounded up to a full row of 4
		if (bean.size()>=9) {
			// Example: 14 games leave 5 extra titles; 5 % 4 = 1, so the count is 14-5-1 = 8, which
			// is two full rows. With exactly 9 games the count is 0.
			if ((bean.size()-9) % 4 == 0) {
			return bean.size()-9;
			}else {
			return bean.size()-5-(bean.size()-9) % 4;
			}
		}else {
			 return 0;
		}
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
		MyRentGridHolder holder=null;
		if (convertView==null) {
			convertView=View.inflate(context, R.layout.item_home_move, null);
			holder=new  MyRentGridHolder();
			holder.tv_home_move=(TextView) convertView.findViewById(R.id.tv_home_move);
			convertView.setTag(holder);
		}else {
			holder=(MyRentGridHolder) convertView.getTag();
		}
		// Positions past the real extras are padding cells. Their text is set to empty so a
		// recycled cell does not keep an earlier title.
		if (position<bean.size()-9) {
			holder.tv_home_move.setText(bean.get(position+9).getTitle());
		}else {
			holder.tv_home_move.setText("");
		}
		
		return convertView;
	}
	class MyRentGridHolder {
		TextView tv_home_move;
	}

}
