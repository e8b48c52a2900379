/*
 * Feeds a list with twenty rows, each inflated from item_buy_list. Each newly inflated row gets a
 * holder that looks up its image and text views once and is stored as the view's tag, so a
 * recycled row skips those lookups. getView writes no text or images into the row, so each row
 * shows only what the layout itself holds.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;

public class BuyListAdapter extends BaseAdapter {
	private Context context;

	public BuyListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// The row count is fixed and does not depend on any data; getItem returns null for every
		// position.
		return 20;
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
		// Only a freshly inflated view needs its child views looked up. A recycled view already
		// carries the holder it got the first time it was inflated.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_buy_list, null);
			MyBuyListHolder holder = new MyBuyListHolder();
			holder.iv_buyno_list = (ImageView) convertView
					.findViewById(R.id.iv_buyno_list);
			holder.tv_buyno_region = (TextView) convertView
					.findViewById(R.id.tv_buyno_region);
			holder.tv_buyno_explain = (TextView) convertView
					.findViewById(R.id.tv_buyno_explain);
			holder.tv_buyno_level = (TextView) convertView
					.findViewById(R.id.tv_buyno_level);
			holder.iv_buyno_tu = (ImageView) convertView
					.findViewById(R.id.iv_buyno_tu);
			holder.iv_buyno_qian = (ImageView) convertView
					.findViewById(R.id.iv_buyno_qian);
			holder.iv_buyno_shi = (ImageView) convertView
					.findViewById(R.id.iv_buyno_shi);
			holder.iv_buyno_pei = (ImageView) convertView
					.findViewById(R.id.iv_buyno_pei);
			holder.iv_buyno_wu = (ImageView) convertView
					.findViewById(R.id.iv_buyno_wu);
			holder.tv_buyno_prace = (TextView) convertView
					.findViewById(R.id.tv_buyno_prace);
			holder.tv_buyno_cash = (TextView) convertView
					.findViewById(R.id.tv_buyno_cash);
			holder.tv_buyno_buy = (TextView) convertView
					.findViewById(R.id.tv_buyno_buy);

			// Storing the holder as the tag ties it to this view for as long as the view is
			// reused.
			convertView.setTag(holder);
		} else {
			MyBuyListHolder tag = (MyBuyListHolder) convertView.getTag();
		}

		return convertView;
	}

	class MyBuyListHolder {
		ImageView iv_buyno_list, iv_buyno_qian, iv_buyno_tu, iv_buyno_shi,
				iv_buyno_pei, iv_buyno_wu;
		TextView tv_buyno_region, tv_buyno_explain, tv_buyno_level,
				tv_buyno_prace, tv_buyno_cash, tv_buyno_buy;
	}
}
