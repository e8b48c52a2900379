/*
 * Shows a list of circle messages: onCreate inflates layout_circle_news into a ViewHolder, and
 * onBind fills it with the content and time from the CricleMessageBean in each BaseItem, showing a
 * new marker only when the status is 1.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CricleMessageBean;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseItem;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseRecyclerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CircleMessageAdapter extends BaseRecyclerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;

	private Context context;

	public CircleMessageAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The marker's visibility is set on every bind, so a recycled row never keeps the marker of a
	 * message bound earlier.
	 */
	@Override
	public void onBind(RecyclerView.ViewHolder holder, int position, BaseItem item) {
		if (PatchProxy.proxy(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect, false, 2806, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, BaseItem.class}, Void.TYPE).isSupported) {
			return;
		}
		ViewHolder holder1 = (ViewHolder) holder;
		CricleMessageBean data = (CricleMessageBean) item.getData();
		holder1.tv_new_title.setText(data.getContent());
		holder1.tv_time.setText(data.getAdd_time());

		// Only status 1 counts as new; any other value hides the marker, and INVISIBLE keeps its
		// space so the text stays aligned across rows.
		if (data.getStatus() == 1) {
			holder1.ic_new.setVisibility(View.VISIBLE);
		} else {
			holder1.ic_new.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 2805, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
		if (result.isSupported) {
			return (RecyclerView.ViewHolder) result.result;
		}
		// attachToRoot is false because RecyclerView adds the inflated row itself.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_circle_news, parent, false);
		return new ViewHolder(view);
	}

	/**
	 * Caches the three row views once per inflated row.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView tv_new_title;
		public TextView tv_time;
		public ImageView ic_new;

		public ViewHolder(View view) {
			super(view);
			ic_new = (ImageView) view.findViewById(R.id.ic_new);
			tv_new_title = (TextView) view.findViewById(R.id.tv_new_title);
			tv_time = (TextView) view.findViewById(R.id.tv_time);
		}
	}

	/**
	 * Ids equal positions, so the third row always has id 2, and an item's id changes when items
	 * above it are added or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}


}
