/*
 * Renders each message as a single text line in a ListView. Inflated rows are reused through a
 * holder kept in the view tag. A message with a sender is prefixed by the sender's name.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.DlMsgBean;

import java.util.ArrayList;
import java.util.List;

public class DlMsgAdapter extends BaseAdapter {

	private List<DlMsgBean> list = new ArrayList<DlMsgBean>();
	private Context context;

	public DlMsgAdapter(Context context, List<DlMsgBean> list) {
		this.context = context;
		// Replaces the empty default list with the caller's list, kept by reference.
		this.list=list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		BlackNameHolder holder;
		// A new row is inflated and its text view is cached in a holder. A recycled row gets its
		// holder back from the tag, so findViewById runs once per row view.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_dlmsg, null);
			holder = new BlackNameHolder();
			holder.tv_list = (TextView) convertView.findViewById(R.id.tab_hotgame);
			convertView.setTag(holder);
		} else {
			holder = (BlackNameHolder) convertView.getTag();
		}
		// A sender that is null or the literal text "null" shows the content alone. Otherwise
		// sender "A" and content "hi" give "A：hi", joined by a full-width colon.
		if("null".equals(list.get(position).getSender())||list.get(position).getSender()==null){
			holder.tv_list.setText(list.get(position).getContent());
		}else{
			holder.tv_list.setText(list.get(position).getSender()+"："+list.get(position).getContent());
		}

		return convertView;
	}




	class BlackNameHolder {
		TextView tv_list;
	}

}
