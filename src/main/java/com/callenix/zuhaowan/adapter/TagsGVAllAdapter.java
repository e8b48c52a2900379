/*
 * Shows the name of each AllMarkEntity as a CheckBox in a grid and records in checkedStates which
 * positions the user has checked. Each time getView binds a cell, it restores that position's
 * saved state and attaches a listener that writes later changes back, so checks survive scrolling
 * and cell reuse. getCount and getView first defer to a PatchProxy result when a patch supports
 * the call.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TagsGameBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TagsGVAllAdapter extends BaseAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;
	private List<TagsGameBean.AllMarkEntity> list;
	/**
	 * Keys are adapter positions. A position that has never been stored reads as false, so cells
	 * start unchecked. The states follow positions rather than entities if the list changes order
	 * or size.
	 */
	private SparseBooleanArray checkedStates = new SparseBooleanArray();

	public TagsGVAllAdapter(Context context, List<TagsGameBean.AllMarkEntity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1191,
				new Class[0], int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
				changeQuickRedirect, false, 1192, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		BugImgHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_tag_all,
					null);
			holder = new BugImgHolder();
			holder.tvtag = (CheckBox) convertView.findViewById(R.id.text_item);
			convertView.setTag(holder);
		} else {
			holder = (BugImgHolder) convertView.getTag();
		}

		// The label and the checked state recorded for this position are both applied.
		holder.tvtag.setText(list.get(position).getName());
		// The old listener is removed before setChecked so that restoring state does not fire it.
		// Example: a cell reused from checked position 2 for position 7 would otherwise run put(2,
		// false) when set unchecked, wiping out position 2's saved check.
		holder.tvtag.setOnCheckedChangeListener(null);
		holder.tvtag.setChecked(checkedStates.get(position));
		// The new listener captures this call's final position, so each change is stored under the
		// position the cell currently shows.
		holder.tvtag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				checkedStates.put(position, isChecked);
			}
		});

		return convertView;
	}

	class BugImgHolder {
		CheckBox tvtag;
	}
}
