/*
 * Shows a row of picked images followed by one extra "add" cell. Each string in the list is parsed
 * as a Uri and shown in its own cell, and the position just past the list shows a fixed drawable.
 * Cell views are reused through a holder kept in each view's tag.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.callenix.zuhaowan.R;

import java.util.List;

public class BugImageAdapter extends BaseAdapter {
	private Context context;
	private List<String> list;

	public BugImageAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The extra cell sits past the list. For example, two paths give a count of 3, and
		// position 2 becomes the add cell.
		return list.size() + 1;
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
		BugImgHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_bug_img, null);
			holder = new BugImgHolder();
			holder.iv_bug = (ImageView) convertView.findViewById(R.id.iv_bug);
			convertView.setTag(holder);
		} else {
			holder = (BugImgHolder) convertView.getTag();
		}
		// A position equal to list.size() is the add cell; every lower position indexes a path in
		// the list.
		if (position==list.size()) {
			holder.iv_bug.setImageResource(R.drawable.bug_addto);
		} else {
			if (position>=0) {
				Uri path = Uri.parse(list.get(position));
				holder.iv_bug.setImageURI(path);
			}
		}

		return convertView;
	}

	class BugImgHolder {
		ImageView iv_bug;
	}

}
