/*
 * Binds a list of saved rental goods to ListView rows and passes taps on a row's delete icon to a
 * listener the caller supplies. getView inflates the item layout only when no recycled view is
 * passed in. It keeps the looked-up child views in a ViewHolder stored as the view's tag, then
 * refills every field from the bean at that position. The listener is optional state set through
 * setListener, and until it is set, delete taps do nothing.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;

import java.util.List;

public class MyCollectListAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show once the
     * adapter is told its data changed; getCount and getView both read it directly.
     */
    private List<RentGoodsDetailbean> list;
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Null until setListener is called; it is read at click time, so a listener set after rows are
     * bound still receives later taps.
     */
    private OnDelListener onListener;

    public MyCollectListAdapter(Context context, List<RentGoodsDetailbean> list) {
        this.list = list;
        this.context = context;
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
        // The row position doubles as the id, so an id names a slot rather than a particular bean
        // once the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null convertView means no row is available for reuse: inflate and look up the children
        // once, then keep them in the tag so recycled rows skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_my_collect, null);
            viewHolder.iv_rent_list = (ImageView) convertView.findViewById(R.id.iv_home_list);
            viewHolder.iv_rent_bao = (ImageView) convertView.findViewById(R.id.iv_homepage_bao);
            viewHolder.iv_rent_pei = (ImageView) convertView.findViewById(R.id.iv_homepage_pei);
            viewHolder.iv_rent_shang = (ImageView) convertView.findViewById(R.id.iv_homepage_shang);
            viewHolder.tv_rent_region = (TextView) convertView.findViewById(R.id.tv_home_region);
            viewHolder.tv_rent_explain = (TextView) convertView.findViewById(R.id.tv_home_introduce);
            viewHolder.tv_rent_prace = (TextView) convertView.findViewById(R.id.tv_home_prace);
            viewHolder.tv_rent_deal = (TextView) convertView.findViewById(R.id.tv_home_deal);
            viewHolder.tv_rent_begin_time = (TextView) convertView.findViewById(R.id.tv_home_begin_time);
            viewHolder.tv_rent_cash = (TextView) convertView.findViewById(R.id.tv_home_cash);
            viewHolder.tv_goods_id = (TextView) convertView.findViewById(R.id.tv_goods_id);
            viewHolder.tv_goods_status = (TextView) convertView.findViewById(R.id.tv_goods_status);
            viewHolder.tv_goods_rolename = (TextView) convertView.findViewById(R.id.tv_goods_rolename);
            viewHolder.tv_goods_renttime = (TextView) convertView.findViewById(R.id.tv_goods_renttime);
            viewHolder.iv_delete_collect = (ImageView) convertView.findViewById(R.id.iv_delete_collect);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RentGoodsDetailbean goodsbean = list.get(i);

        viewHolder.tv_goods_id.setText(goodsbean.getId());
        viewHolder.tv_goods_status.setText(goodsbean.haoZtMap);
        viewHolder.tv_goods_rolename.setText(context.getString(R.string.game_rolename, goodsbean.jsm));
        viewHolder.tv_goods_renttime.setText(context.getString(R.string.game_renttime, goodsbean.getOms1(), goodsbean.getOms2()));
        ImageLoaderUtils.display(App._context, viewHolder.iv_rent_list, goodsbean.getImgurl());
        viewHolder.tv_rent_region.setText(goodsbean.getGameNameZoneServer());
        // getSzq is joined with a literal suffix, so a value of 2 shows as "2小时".
        viewHolder.tv_rent_begin_time.setText(goodsbean.getSzq() + "小时");
        viewHolder.tv_rent_explain.setText(goodsbean.getPn());
        // Prefixing "" makes the argument a String, so setText shows the number as text instead of
        // choosing the int resource-id overload.
        viewHolder.tv_rent_prace.setText("" + goodsbean.getPmoney());
        viewHolder.tv_rent_cash.setText("" + goodsbean.getBzmoney());
        viewHolder.tv_rent_deal.setText(goodsbean.getC_rank() + "次" + "交易共" + goodsbean.getSc() + "小时");
        // Both branches of each badge check set visibility, because a recycled row still carries
        // the badge state of the bean it showed before; bao and pei show for any positive value,
        // shang only for exactly 1.
        if (goodsbean.getBao() > 0) {
            viewHolder.iv_rent_bao.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_rent_bao.setVisibility(View.GONE);
        }
        if (goodsbean.getPei() > 0) {
            viewHolder.iv_rent_pei.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_rent_pei.setVisibility(View.GONE);
        }
        if (goodsbean.getShang() == 1) {
            viewHolder.iv_rent_shang.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_rent_shang.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, so the captured position i matches the bean
        // now in this row and not the one the recycled view first showed.
        viewHolder.iv_delete_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListener != null) {
                    onListener.onItemClick(i);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the child views found once at inflation, so rebinding a recycled row only sets values.
     */
    class ViewHolder {

        ImageView iv_rent_list;
        TextView tv_rent_explain;
        TextView tv_rent_region;
        TextView tv_rent_prace;
        TextView tv_rent_cash;
        TextView tv_rent_begin_time;
        TextView tv_rent_deal;
        TextView tv_goods_id;
        TextView tv_goods_status;
        ImageView iv_rent_bao;
        ImageView iv_rent_pei;
        ImageView iv_rent_shang;
        TextView tv_goods_rolename;
        TextView tv_goods_renttime;
        ImageView iv_delete_collect;
    }

    public void setListener(OnDelListener listener) {
        this.onListener = listener;
    }

    public interface OnDelListener {
        void onItemClick(int pos);
    }
}
