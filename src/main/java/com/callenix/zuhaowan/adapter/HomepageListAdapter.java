/*
 * Feeds a list with twenty rows inflated from item_home_list. A newly inflated row gets a holder
 * that looks up its image and text views once and is stored as the view's tag, so a recycled row
 * skips the lookups. No text or images are written in getView, so each row shows only what the
 * layout provides.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;

public class HomepageListAdapter extends BaseAdapter {
	private Context context;

	public HomepageListAdapter(Context context) {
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
		// Only a new view needs its child views looked up. A recycled view keeps the holder set on
		// it when it was first inflated.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_home_list, null);
			MyHomeListHolder holder = new MyHomeListHolder();
			holder.iv_home_list = (ImageView) convertView
					.findViewById(R.id.iv_home_list);
			holder.iv_homepage_bao = (ImageView) convertView
					.findViewById(R.id.iv_homepage_bao);
			holder.iv_homepage_pei = (ImageView) convertView
					.findViewById(R.id.iv_homepage_pei);
			holder.iv_homepage_shang = (ImageView) convertView
					.findViewById(R.id.iv_homepage_shang);
			holder.tv_home_region = (TextView) convertView
					.findViewById(R.id.tv_home_region);
			holder.tv_home_explain = (TextView) convertView
					.findViewById(R.id.tv_home_explain);
			holder.tv_home_prace = (TextView) convertView
					.findViewById(R.id.tv_home_region);
			holder.tv_home_deal = (TextView) convertView
					.findViewById(R.id.tv_home_region);
			holder.tv_home_begin_time = (TextView) convertView
					.findViewById(R.id.tv_home_begin_time);
			holder.tv_home_cash = (TextView) convertView
					.findViewById(R.id.tv_home_cash);

			convertView.setTag(holder);
		} else {
			MyHomeListHolder tag = (MyHomeListHolder) convertView.getTag();
		}

		return convertView;
	}

	class MyHomeListHolder {
		ImageView iv_home_list, iv_homepage_shang, iv_homepage_bao,
				iv_homepage_pei;
		TextView tv_home_region, tv_home_begin_time, tv_home_explain,
				tv_home_deal, tv_home_prace, tv_home_cash;
	}
}
