/*
 * Lists horn records. Each row has a checkbox that expands or collapses a detail block, and a
 * delete button. Expansion is read from each bean's selected flag on every bind. Clicks are passed
 * on, by row position, to listeners registered through the two setListener overloads, and the
 * caller changes the data in response.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.HornBean;

import java.util.List;

public class HornManageAdapter extends BaseAdapter {
	private Context context;
	private List<HornBean> list;

	public HornManageAdapter(Context context, List<HornBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyBuyListHolder holder = null;
		if (convertView == null) {
			convertView = View
					.inflate(context, R.layout.item_horn_manage, null);
			holder = new MyBuyListHolder();
			holder.cb_show = (CheckBox) convertView.findViewById(R.id.cb_show);

			holder.tv_horn_id = (TextView) convertView
					.findViewById(R.id.tv_horn_id);
			holder.ll_descdata = (LinearLayout) convertView
					.findViewById(R.id.ll_descdata);
			holder.tv_goods_id = (TextView) convertView
					.findViewById(R.id.tv_goods_id);
			holder.tv_buytime = (TextView) convertView
					.findViewById(R.id.tv_buytime);
			holder.tv_status = (TextView) convertView
					.findViewById(R.id.tv_status);
			holder.tv_horn_content = (TextView) convertView
					.findViewById(R.id.tv_horn_content);
			holder.tv_del = (TextView) convertView.findViewById(R.id.tv_del);

			convertView.setTag(holder);
		} else {
			holder = (MyBuyListHolder) convertView.getTag();
		}
		// Every field is rewritten from the bean on each bind, so a recycled row shows only the
		// current record.
		HornBean bean = list.get(position);
		holder.tv_horn_id.setText(bean.getId());
		holder.tv_goods_id.setText(bean.getHaoid());
		holder.tv_buytime.setText(bean.getBuytime());
		holder.tv_status.setText(bean.getStatus());

		holder.tv_horn_content.setText(bean.getKeywords());
		// The checkbox and the detail block both follow bean.selected. The adapter never changes
		// that flag itself, so a click stays in effect only if the show listener updates the bean
		// and the adapter is refreshed.
		holder.cb_show.setChecked(bean.selected);
		if (bean.selected) {
			holder.ll_descdata.setVisibility(View.VISIBLE);
		} else {
			holder.ll_descdata.setVisibility(View.GONE);
		}
		// New click listeners are set on every bind, so a recycled row reports its current
		// position rather than the one it was first built for. Until a listener is registered,
		// clicks do nothing.
		holder.cb_show.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onShowListener != null) {
					onShowListener.onItemClick(position);
				}
			}
		});
		holder.tv_del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onDelListener != null) {
					onDelListener.onItemClick(position);
				}
			}
		});
		return convertView;
	}

	class MyBuyListHolder {
		TextView tv_horn_id, tv_goods_id, tv_buytime, tv_status,
				tv_horn_content, tv_del;
		CheckBox cb_show;
		LinearLayout ll_descdata;
	}


	/**
	 * Receives the position of the row whose checkbox was clicked.
	 */
	public interface OnShowListener {
		void onItemClick(int position);
	}

	private OnShowListener onShowListener;

	/**
	 * Both setters share a name, and the argument's interface type decides which field is set. A
	 * later call with the same type replaces the earlier listener.
	 */
	public void setListener(OnShowListener showlistener) {
		this.onShowListener = showlistener;
	}

	/**
	 * Receives the position of the row whose delete view was clicked.
	 */
	public interface OnDelListener {
		void onItemClick(int position);
	}

	private OnDelListener onDelListener;

	public void setListener(OnDelListener dellistener) {
		this.onDelListener = dellistener;
	}
}
