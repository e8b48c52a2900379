/*
 * Builds a read-only summary view for one equipment category. initView inflates the layout, titles
 * it from the bean and fills a non-scrolling RecyclerView with text lines for the selected
 * sub-items. Category id 42 takes the nested path and shows one line per selected second-level
 * item, listing its selected third-level names in a single column. Other categories list selected
 * items in two columns. initView must run before initData or initDatalol, since both read the bean
 * and RecyclerView fields it sets.
 */
package com.callenix.zuhaowan.widget.xlistview;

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

public class EquipmentChackView {
    private Context context;
    private RecyclerView rcv_equip_check;
    private EquipmentAdapter adapter;
    private EquipmentSetBean bean;
    private View view;
    private TextView tv_equip_title;

    public EquipmentChackView(Context context) {
        this.context = context;
    }

    public View initView(EquipmentSetBean bean) {
        this.bean = bean;
        // Inflated with no parent and not attached, so the caller decides where the returned view
        // goes.
        view = LayoutInflater.from(context).inflate(R.layout.layout_equipment_item, null, false);
        tv_equip_title = (TextView) view.findViewById(R.id.tv_equip_title);
        rcv_equip_check = (RecyclerView) view.findViewById(R.id.rcv_equip_check);
        // Concatenating with an empty string makes a null name display as the text null instead of
        // throwing.
        tv_equip_title.setText("" + bean.getDt_name());
        if (bean.getId() == 42) {//lo全皮肤
            initDatalol();
        } else {
            initData();
        }

        return view;
    }

    public void initData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < bean.getList().size(); i++) {
            EquipmentSetBean level2bean = bean.getList().get(i);
            if (level2bean.isSelect()) {
                    // When gd_num is 1, each line adds the count and a unit suffix; for example,
                    // name A with num 3 becomes A, the separator, 3 and the suffix.
                    if (bean.getGd_num() == 1) {
                        list.add(level2bean.getData_name() + "：" + level2bean.getNum() + "个");
                    } else {
                        list.add(level2bean.getData_name());
                    }

            }
        }
        // Vertical scrolling is disabled so the grid never scrolls on its own and leaves scrolling
        // to whatever contains this view.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcv_equip_check.setLayoutManager(layoutManager);
        adapter = new EquipmentAdapter(context, list);
        rcv_equip_check.setAdapter(adapter);
    }

    public void initDatalol() {
        List<String> list = new ArrayList<>();

        for (int i = 0; i < bean.getList().size(); i++) {
            EquipmentSetBean level2bean = bean.getList().get(i);
            // The suffix starts with the separator, and each selected child adds its name plus a
            // terminator; selected children B and C give the separator, B, terminator, C,
            // terminator.
            String piFu = "：";
            for (int j = 0; j < level2bean.getList().size(); j++) {
                EquipmentSetBean level3bean = level2bean.getList().get(j);
                if (level3bean.isSelect()) {
                    piFu += level3bean.getData_name() + "；";
                }
            }
            // The suffix is built for every parent but kept only when the parent itself is
            // selected.
            if (level2bean.isSelect()) {
                list.add(level2bean.getData_name() + piFu);
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcv_equip_check.setLayoutManager(layoutManager);
        adapter = new EquipmentAdapter(context, list);
        rcv_equip_check.setAdapter(adapter);
    }
}
