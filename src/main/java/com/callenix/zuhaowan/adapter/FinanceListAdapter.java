/*
 * Lists finance records, one row per FinanceBean. Each row shows the bean's time string, amount
 * and description, plus an icon picked from its type code. Rows are recycled through a holder kept
 * in the view's tag. Every bound field is rewritten on each getView, so a reused row never keeps
 * values from a previous record.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.FinanceBean;

import java.util.List;

public class FinanceListAdapter extends BaseAdapter {
	private Context context;
	private List<FinanceBean> list;

	public FinanceListAdapter(Context context, List<FinanceBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the bean at that position, so callers can read the record behind a clicked row.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeailsViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_finance_list,
					null);
			holder = new DeailsViewHolder();
			holder.iv_details = (ImageView) convertView
					.findViewById(R.id.iv_details);
			holder.tv_detail_date = (TextView) convertView
					.findViewById(R.id.tv_detail_date);
			holder.tv_detail_time = (TextView) convertView
					.findViewById(R.id.tv_detail_time);
			holder.tv_detail_money = (TextView) convertView
					.findViewById(R.id.tv_detail_money);
			holder.tv_detail_couse = (TextView) convertView
					.findViewById(R.id.tv_detail_couse);
			convertView.setTag(holder);
		} else {
			holder = (DeailsViewHolder) convertView.getTag();
		}
		// The position comes from getCount, which is list.size(), so the get stays within the
		// list.
		FinanceBean bean = list.get(position);
		//设置日期
		holder.tv_detail_date.setText(bean.getTjtimer());
		//设置钱数
		holder.tv_detail_money.setText(bean.getMoney());
		//设置描述
		holder.tv_detail_couse.setText(bean.getMc());
		// Types 3 and 5 share the Alipay icon and type 4 gets the WeChat icon. Every other value,
		// including unknown codes, falls back to the app's own icon; for example, type 1 shows
		// detailed_zuhaowan.
		switch (bean.getType()) {
		//支付宝
		case 3:
		case 5:
			holder.iv_details.setImageResource(R.drawable.detailed_alipay);
			break;
		//微信
		case 4:
			holder.iv_details.setImageResource(R.drawable.detailed_wechat);
			break;
		//租号玩
		default:
			holder.iv_details.setImageResource(R.drawable.detailed_zuhaowan);
			break;
		}
		
		return convertView;
	}

	class DeailsViewHolder {
		ImageView iv_details;
		TextView tv_detail_date, tv_detail_time, tv_detail_money,
				tv_detail_couse;
	}
}
