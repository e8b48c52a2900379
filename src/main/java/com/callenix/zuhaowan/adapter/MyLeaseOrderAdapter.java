/*
 * Fills each lease order row from a LeaseOrderBean and opens an evaluation screen for finished
 * orders. The order's fields decide which credential, contact and time parts of the row are shown.
 * getView inflates a row only when none is recycled and keeps its child views in a ViewHolder tag.
 * It then rebinds in a fixed order: basic order text, the login section, the evaluate button, the
 * rent-time row, a game-specific override, and last the total price and logo. Callers that change
 * the list call notifyView to redraw.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.ui.order.activity.OrderEvaluateActivity;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;

import java.util.List;

public class MyLeaseOrderAdapter extends BaseAdapter {

    /**
     * Held by reference; the caller changes it and then calls notifyView so getCount and getView
     * see the new contents.
     */
    private List<LeaseOrderBean> list;
    private LayoutInflater mLayoutInflater;
    private Context context;

    public MyLeaseOrderAdapter(Context context, List<LeaseOrderBean> list) {
        this.list = list;
        this.context = context;
    }

    //刷新方法
    public void notifyView() {
        // Only forwards to notifyDataSetChanged, which makes the ListView call getCount and
        // getView again for the visible rows.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Without a recycled view, inflate the row and find its children once; the holder stored
        // in the tag lets later binds skip the lookups.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mylease_listview, null);

            viewHolder.tv_leaseorder_id = (TextView) convertView.findViewById(R.id.tv_leaseorder_id);
            viewHolder.tv_leaseorder_status = (TextView) convertView.findViewById(R.id.tv_leaseorder_status);
            viewHolder.iv_game_logo = (ImageView) convertView.findViewById(R.id.iv_game_logo);
            viewHolder.tv_order_zj = (TextView) convertView.findViewById(R.id.tv_order_zj);
            viewHolder.tv_order_yj = (TextView) convertView.findViewById(R.id.tv_order_yj);
            viewHolder.tv_order_rolename = (TextView) convertView.findViewById(R.id.tv_order_rolename);
            viewHolder.tv_game_server = (TextView) convertView.findViewById(R.id.tv_game_server);
            viewHolder.tv_order_time = (TextView) convertView.findViewById(R.id.tv_order_time);
            viewHolder.rl_number_msg = (RelativeLayout) convertView.findViewById(R.id.rl_number_msg);
            viewHolder.ll_leaseorder_zh = (LinearLayout) convertView.findViewById(R.id.ll_leaseorder_zh);
            viewHolder.tv_leaseorder_zh = (TextView) convertView.findViewById(R.id.tv_leaseorder_zh);
            viewHolder.tv_game_shfs = (TextView) convertView.findViewById(R.id.tv_game_shfs);
            viewHolder.tv_leaseorder_mm = (TextView) convertView.findViewById(R.id.tv_leaseorder_mm);
            viewHolder.tv_contactservice = (TextView) convertView.findViewById(R.id.tv_contactservice);
            viewHolder.tv_gotoevaluate = (TextView) convertView.findViewById(R.id.tv_gotoevaluate);
            viewHolder.tv_order_totalprice = (TextView) convertView.findViewById(R.id.tv_order_totalprice);
            viewHolder.ll_ordertime = (LinearLayout) convertView.findViewById(R.id.ll_ordertime);
            viewHolder.tv_ordertime_start = (TextView) convertView.findViewById(R.id.tv_ordertime_start);
            viewHolder.tv_ordertime_end = (TextView) convertView.findViewById(R.id.tv_ordertime_end);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Final so the evaluate click handler created below can capture this row's bean.
        final LeaseOrderBean orderbean = list.get(i);
        viewHolder.tv_leaseorder_id.setText(orderbean.getId());
        viewHolder.tv_leaseorder_status.setText(orderbean.getStatusMap());

        viewHolder.tv_order_zj.setText(orderbean.getPmoney());
        viewHolder.tv_order_yj.setText(orderbean.getBzmoney());
        viewHolder.tv_order_rolename.setText(orderbean.getJsm());
        viewHolder.tv_game_server.setText(orderbean.getGame_name_zone_server_name());
        viewHolder.tv_order_time.setText(orderbean.getStimer());
        // getShfs picks the login section. 0 shows the unlock code under the label 解锁码 with the
        // account row hidden. 1 shows account and password under 密码. 2 hides the credential block
        // and shows the line built from remoteqq. The contact line is hidden in the first two
        // cases.
        if (orderbean.getShfs() == 0) {
            viewHolder.rl_number_msg.setVisibility(View.VISIBLE);
            viewHolder.ll_leaseorder_zh.setVisibility(View.GONE);
            viewHolder.tv_game_shfs.setText("解锁码");
            viewHolder.tv_leaseorder_mm.setText(orderbean.getUnlock_code());
            viewHolder.tv_contactservice.setVisibility(View.GONE);
        } else if (orderbean.getShfs() == 1) {
            viewHolder.rl_number_msg.setVisibility(View.VISIBLE);
            viewHolder.ll_leaseorder_zh.setVisibility(View.VISIBLE);
            viewHolder.tv_leaseorder_zh.setText(orderbean.getZh());
            viewHolder.tv_game_shfs.setText("密码");
            viewHolder.tv_leaseorder_mm.setText(orderbean.getMm());
            viewHolder.tv_contactservice.setVisibility(View.GONE);
        } else if (orderbean.getShfs() == 2) {
            viewHolder.rl_number_msg.setVisibility(View.GONE);
            viewHolder.tv_contactservice.setVisibility(View.VISIBLE);
            viewHolder.tv_contactservice.setText(context.getString(R.string.yuancheng_qq,orderbean.remoteqq));
        }
        // The evaluate button shows only when the order status equals ORDER_STATUS_COMPLETE and pj
        // is 0; a completed order with pj 1 keeps it hidden. The click passes the whole bean as
        // the "orderbean" extra, so LeaseOrderBean must be Serializable or Parcelable for putExtra
        // to take it. The constructor's context starts OrderEvaluateActivity.
        if (orderbean.getOrder_status() == Constant.ORDER_STATUS_COMPLETE && orderbean.pj == 0) {
            viewHolder.tv_gotoevaluate.setVisibility(View.VISIBLE);
            viewHolder.tv_gotoevaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(context, OrderEvaluateActivity.class);
                    intent.putExtra("orderbean", orderbean);
                    context.startActivity(intent);
                }
            });
        } else {
            viewHolder.tv_gotoevaluate.setVisibility(View.GONE);
        }

        // RENT_WAY_NOW hides the start/end row, while RENT_WAY_BESPEAK shows it filled from
        // getStimer and getEtimer; getStimer also fills tv_order_time above.
        if (orderbean.getRent_way() == Constant.RENT_WAY_NOW) {
            viewHolder.ll_ordertime.setVisibility(View.GONE);
        } else if (orderbean.getRent_way() == Constant.RENT_WAY_BESPEAK) {
            viewHolder.ll_ordertime.setVisibility(View.VISIBLE);
            viewHolder.tv_ordertime_start.setText(orderbean.getStimer());
            viewHolder.tv_ordertime_end.setText(orderbean.getEtimer());
        }

        //TODO 对446特殊处理
        if ("446".equals(orderbean.getGameid())) {
            viewHolder.rl_number_msg.setVisibility(View.VISIBLE);
            viewHolder.ll_leaseorder_zh.setVisibility(View.GONE);
            viewHolder.tv_game_shfs.setText("上号方式");
            viewHolder.tv_leaseorder_mm.setText("自动登录");
            viewHolder.tv_contactservice.setVisibility(View.GONE);
        }
        // Price and logo are set after all the branches and unconditionally, so every recycled row
        // gets fresh values.
        viewHolder.tv_order_totalprice.setText(orderbean.getPm());
        ImageLoaderUtils.display(App._context, viewHolder.iv_game_logo, orderbean.getImageurl());

        return convertView;
    }

    /**
     * One instance per inflated row, stored as that row's tag.
     */
    class ViewHolder {

        TextView tv_leaseorder_id;
        TextView tv_leaseorder_status;
        ImageView iv_game_logo;
        TextView tv_order_zj;
        TextView tv_order_yj;
        TextView tv_order_rolename;
        TextView tv_game_server;
        TextView tv_order_time;
        RelativeLayout rl_number_msg;
        LinearLayout ll_leaseorder_zh;
        TextView tv_leaseorder_zh;
        TextView tv_game_shfs;
        TextView tv_leaseorder_mm;
        TextView tv_contactservice;
        TextView tv_gotoevaluate;
        TextView tv_order_totalprice;
        private LinearLayout ll_ordertime;
        private TextView tv_ordertime_end;
        private TextView tv_ordertime_start;
    }
}
