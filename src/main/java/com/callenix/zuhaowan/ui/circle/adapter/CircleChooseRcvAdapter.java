package com.callenix.zuhaowan.ui.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CircleChooseBean;

import java.util.List;

/**
 * 选择圈子的网格：每格是圈子的圆形图片和名称。adapter 持有调用方的列表，列表改变后由调用方
 * notifyDataSetChanged。点击一格时回调 OnItemClickerListener。
 */
public class CircleChooseRcvAdapter extends RecyclerView.Adapter<CircleChooseRcvAdapter.ViewHolder> {

    private final Context context;
    private final List<CircleChooseBean.ListBean> list;
    private OnItemClickerListener onItemClickerListener;

    public CircleChooseRcvAdapter(Context context, List<CircleChooseBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickerListener(OnItemClickerListener onItemClickerListener) {
        this.onItemClickerListener = onItemClickerListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cricle_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CircleChooseBean.ListBean bean = list.get(position);
        DFImage.getInstance().displayCircleImg(holder.iv_circle_pic, bean.getPic());
        holder.tv_circle_name.setText(bean.getGname());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickerListener != null) {
                onItemClickerListener.OnItemClicker(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_circle_pic;
        TextView tv_circle_name;

        ViewHolder(View view) {
            super(view);
            iv_circle_pic = view.findViewById(R.id.iv_circle_pic);
            tv_circle_name = view.findViewById(R.id.tv_circle_name);
        }
    }

    public interface OnItemClickerListener {
        void OnItemClicker(View view, int position);
    }
}
