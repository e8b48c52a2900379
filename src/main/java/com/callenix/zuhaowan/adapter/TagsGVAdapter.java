/*
 * Shows the mark name of each GameMarkEntity in a grid cell inflated from item_tag_gamedetal, and
 * reuses recycled cells through a holder kept in the view's tag. getCount and getView first defer
 * to a PatchProxy result when a patch supports the call. getItem returns null for every position,
 * so the rows' data reaches the screen only through getView.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TagsGameBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TagsGVAdapter extends BaseAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;
	private List<TagsGameBean.GameMarkEntity> list;

	public TagsGVAdapter(Context context,List<TagsGameBean.GameMarkEntity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1189,
				new Class[0], int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed. Any caller that asks the adapter for an item gets null,
		// whatever the position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
				changeQuickRedirect, false, 1190, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		BugImgHolder holder;
		// A cell is inflated and its TextView is cached in a new holder only when nothing was
		// recycled. Otherwise the holder saved in the tag is reused.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_tag_gamedetal,
					null);
			holder = new BugImgHolder();
			holder.tvtag = (TextView) convertView.findViewById(R.id.text_item);
			convertView.setTag(holder);
		} else {
			holder = (BugImgHolder) convertView.getTag();
		}

		holder.tvtag.setText(list.get(position).getMarkName());

		return convertView;
	}

	/**
	 * Holds the cell's TextView so that binding a reused cell needs no view lookup.
	 */
	class BugImgHolder {
		TextView tvtag;
	}
}
