/*
 * Builds one view for an equipment-set bean: a title plus a non-scrolling list of text lines, one
 * for each selected child item. createView inflates the layout, finds the title and RecyclerView,
 * then picks one of the two bind methods by the set's id. Each bind method turns the bean's
 * children into strings and hands them to EquipmentAdapter. The bind methods read the equipmentSet
 * and checkRecycler fields, so they work only after createView has set them.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.EquipmentAdapter;
import com.callenix.zuhaowan.bean.EquipmentSetBean;

import java.util.ArrayList;
import java.util.List;

public class EquipmentSetItemView {
    private Context context;
    private TextView titleView;
    private RecyclerView checkRecycler;
    private View itemView;
    private EquipmentSetBean equipmentSet;
    private EquipmentAdapter adapter;
    public EquipmentSetItemView(Context context) {
        this.context = context;
    }

    public View createView(EquipmentSetBean equipmentSet) {
        this.equipmentSet = equipmentSet;
        // Inflated with no parent, so the caller must attach the returned view itself.
        itemView = LayoutInflater.from(context).inflate(R.layout.layout_equipment_item,null,false);
        titleView = (TextView)itemView.findViewById(R.id.tv_equip_title);
        checkRecycler = (RecyclerView)itemView.findViewById(R.id.rcv_equip_check);
        // Concatenating with an empty string turns the name into text; a null name shows as
        // "null".
        titleView.setText(equipmentSet.getDt_name()+"");
        if (equipmentSet.getId() == 42)// 皮肤
            bindSkinList();
        else
            bindSimpleList();

        return itemView;
    }

    public void bindSimpleList() {
        List<String> list = new ArrayList<>();
        for (int i = 0;i < equipmentSet.getList().size();i ++) {
            EquipmentSetBean equipment = equipmentSet.getList().get(i);
            if (equipment.isSelect()) {
                // Example: a selected child named X with num 3 becomes "X：3个" when the set's
                // gd_num is 1, otherwise just "X". Unselected children add no line.
                if (equipmentSet.getGd_num() == 1) {// 显示数量
                    list.add(equipment.getData_name()+"："+equipment.getNum()+"个" );

                } else {// 装备
                    list.add(equipment.getData_name());

                }
            }
        }

        // One column with vertical scrolling turned off, so the list does not scroll on its own
        // and scrolling is left to its container.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        checkRecycler.setLayoutManager(layoutManager);
        adapter = new EquipmentAdapter(context, list);
        checkRecycler.setAdapter(adapter);

    }

    // 显示皮肤信息
    public void bindSkinList() {
        List<String> list = new ArrayList<>();
        for (int i = 0;i < equipmentSet.getList().size();i ++) {
            EquipmentSetBean equipment = equipmentSet.getList().get(i);
            // Each line starts with the separator and gains every selected skin name plus "；". For
            // example, selected skins A and B under item N give "N：A；B；", and none gives "N：".
            // Skins are walked even for unselected items, whose line is then dropped.
            String skin = "：";
            for (int j = 0;j < equipment.getPifu().size();j ++) {
                EquipmentSetBean pifu = equipment.getPifu().get(j);
                if (pifu.isSelect()) {
                    skin += pifu.getData_name()+"；";
                }
            }
            if (equipment.isSelect())
                list.add(equipment.getData_name()+skin);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(context, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        checkRecycler.setLayoutManager(layoutManager);
        adapter = new EquipmentAdapter(context, list);
        checkRecycler.setAdapter(adapter);
    }

}
