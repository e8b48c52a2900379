/*
 * Binds a list of EquipmentSetBean rows into a RecyclerView, each row showing a name and, when the
 * row is both selected and editable, an EditText whose typed value is written back into that row's
 * bean through setNum. onCreateViewHolder inflates the row, onBindViewHolder picks the text colour
 * and edit-box visibility from isSelect and isEdit, and getItemCount reports the list size. The
 * adapter keeps the caller's list itself, so values typed into a row land in beans the caller also
 * holds. Row clicks go to an optional OnItemClickerListener.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.EquipmentSetBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class EquipmentLevel2Adapter extends RecyclerView.Adapter<EquipmentLevel2Adapter.MyViewHolder> {
    /**
     * Robust redirect hook: whenever PatchProxy.proxy reports isSupported, each method here
     * returns the redirected result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<EquipmentSetBean> list;
    Context context;
    private OnItemClickerListener onItemClickerListener;
    private int clickTemp = -1;

    public EquipmentLevel2Adapter(Context context, List<EquipmentSetBean> equipmentLevel2ItemList) {
        this.context = context;
        this.list = equipmentLevel2ItemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 898, new Class[]{ViewGroup.class, int.class}, MyViewHolder.class);
        if (result.isSupported) {
            return (MyViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equipment_level2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 899,
                new Class[]{MyViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        holder.tv_equipment_level2.setText(list.get(position).getData_name());
        if (list.get(position).isEdit()) {
            holder.et_equipment_level2.setVisibility(View.VISIBLE);
        } else {
            if (list.get(position).getGd_num() == 1) {
                holder.et_equipment_level2.setVisibility(View.GONE);
            }
        }
        // Selected rows turn orange, and only rows that are both selected and editable keep the
        // edit box; every other combination hides it.
        if (list.get(position).isSelect())//选中
        {
            holder.tv_equipment_level2.setTextColor(context.getResources().getColor(R.color.bg_orange_text));
            if (list.get(position).isEdit()) {
                holder.et_equipment_level2.setVisibility(View.VISIBLE);
                // The tag is set before setText on purpose. The old row's watcher is still
                // attached during that setText, and it now sees a tag that no longer matches its
                // own position, so it skips writing into the old row's bean.
                holder.et_equipment_level2.setTag(position);
                holder.et_equipment_level2.setText(list.get(position).getNum());

                // A recycled holder still carries the watcher from its previous binding. Detaching
                // it keeps one watcher per EditText; otherwise every rebind would stack another
                // listener.
                if (holder.textWatcher != null) {
                    holder.et_equipment_level2.removeTextChangedListener(holder.textWatcher);
                }
                holder.textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 902,
                                new Class[]{Editable.class}, void.class).isSupported) {
                            return;
                        }
                        // Writes only while the position is still in range and the view still
                        // belongs to this binding. For example, a holder rebound from row 2 to row
                        // 5 has tag 5, so the row-2 watcher does nothing.
                        if (position < getItemCount() && holder.et_equipment_level2.getTag().equals(position)) {
                            list.get(position).setNum(holder.et_equipment_level2.getText().toString().trim());
                        }
                    }
                };
                holder.et_equipment_level2.addTextChangedListener(holder.textWatcher);
            } else {
                holder.et_equipment_level2.setVisibility(View.GONE);
            }

        } else {
            holder.tv_equipment_level2.setTextColor(context.getResources().getColor(R.color.txt_tab_color));
            holder.et_equipment_level2.setVisibility(View.GONE);

        }
        // The listener is read at bind time, so rows bound before setOnItemClickerListener get no
        // click handler until they are bound again.
        if (onItemClickerListener != null) {
            holder.itemView.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{holder, view}, this, changeQuickRedirect, false, 901,
                        new Class[]{MyViewHolder.class, View.class}, void.class).isSupported) {
                    return;
                }
                // 得到当前item的位置
                int layoutPosition = holder.getLayoutPosition();
                // The position is read from the holder at click time rather than taken from the
                // captured bind position, so the reported index follows the holder's current place
                // in the layout.
                onItemClickerListener.OnItemClicker(holder.itemView, layoutPosition);
            });
        }

    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 900, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_equipment_level2;
        public EditText et_equipment_level2;
        /**
         * The watcher currently attached to et_equipment_level2, kept so the next bind can detach
         * it.
         */
        TextWatcher textWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_equipment_level2 = itemView.findViewById(R.id.tv_equipment_level2);
            et_equipment_level2 = itemView.findViewById(R.id.et_equipment_level2);
        }
    }

    public void setOnItemClickerListener(OnItemClickerListener onItemClickerListener) {
        this.onItemClickerListener = onItemClickerListener;
    }

    public interface OnItemClickerListener {
        void OnItemClicker(View view, int position);
    }

    public void setSeclection(int position) {
        clickTemp = position;
    }

}
