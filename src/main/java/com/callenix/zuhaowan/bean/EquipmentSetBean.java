/*
 * Models one selectable equipment entry that can nest more entries of the same type in list and in
 * pifu, forming a tree that Gson fills. Selection is stored as the string choose, and isSelect()
 * and setSelect() convert between it and a boolean. getList, getPifu, isSelect and toString first
 * call PatchProxy.proxy and return its result when isSupported is set; otherwise their own body
 * runs.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class EquipmentSetBean extends BaseBean {
    /**
     * Static and shared by all instances; it is passed to each PatchProxy.proxy call below, and
     * Gson skips it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int id;
    private int dt_id;
    private int game_id;
    @SerializedName("data_id")
    private int data_id;
    private int multi_choose;
    private int gd_num;
    private String dt_name;
    private String data_name;
    /**
     * Children of the same type, so a parsed tree can nest as deep as the JSON does.
     */
    private List<EquipmentSetBean> list;
    /**
     * Starts empty, but a JSON null or setPifu(null) can still leave it null, which getPifu
     * covers.
     */
    private List<EquipmentSetBean> pifu = new ArrayList<>();//用于存储皮肤信息
    private String choose;
    /**
     * Acts as a cache of choose: isSelect() rewrites it from choose on each call, so its stored
     * value only matters to toString.
     */
    private boolean isSelect = false;
    private boolean isEdit = false;//用于标识是否可选中

    public String getChoose() {
        return choose;
    }

    public int getData_id() {
        return data_id;
    }

    public String getData_name() {
        return data_name;
    }

    /**
     * Kept as a String, so any arithmetic on it needs parsing by the caller.
     */
    private String num = "0";//用于标识皮肤数量

    public int getDt_id() {
        return dt_id;
    }

    public String getDt_name() {
        return dt_name;
    }

    public int getGame_id() {
        return game_id;
    }

    public int getGd_num() {
        return gd_num;
    }

    public int getId() {
        return id;
    }

    public List<EquipmentSetBean> getList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1351,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Creates and stores an empty list on first read, so additions to the result stay in this
        // bean; the plain path never returns null.
        if (list == null) list = new ArrayList<>();
        return list;
    }

    public int getMulti_choose() {
        return multi_choose;
    }

    public String getNum() {
        return num;
    }

    public List<EquipmentSetBean> getPifu() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1353,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Same lazy fill as getList, so a null left by Gson or setPifu(null) becomes an empty
        // list.
        if (pifu == null) pifu = new ArrayList<>();
        return pifu;
    }


    public boolean isEdit() {
        return isEdit;
    }

    public boolean isSelect() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1352,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the exact string "1" counts: "1" gives true, while "0", null or " 1" give false.
        isSelect = "1".equals(choose);
        return isSelect;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    public void setData_id(int data_id) {
        this.data_id = data_id;
    }

    public void setData_name(String data_name) {
        this.data_name = data_name;
    }

    public void setDt_id(int dt_id) {
        this.dt_id = dt_id;
    }

    public void setDt_name(String dt_name) {
        this.dt_name = dt_name;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGd_num(int gd_num) {
        this.gd_num = gd_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<EquipmentSetBean> list) {
        this.list = list;
    }

    public void setMulti_choose(int multi_choose) {
        this.multi_choose = multi_choose;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPifu(List<EquipmentSetBean> pifu) {
        this.pifu = pifu;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        // Writes choose back as "1" or "0", so the next isSelect() call, which rereads choose,
        // agrees.
        choose = (isSelect ? "1" : "0");
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1354,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints the stored isSelect field, which setChoose alone does not update until isSelect()
        // is called.
        return "EquipmentSetBean{" +
                "id=" + id +
                ", dt_id=" + dt_id +
                ", game_id=" + game_id +
                ", data_id=" + data_id +
                ", multi_choose=" + multi_choose +
                ", gd_num=" + gd_num +
                ", dt_name='" + dt_name + '\'' +
                ", data_name='" + data_name + '\'' +
                ", list=" + list +
                ", pifu=" + pifu +
                ", choose='" + choose + '\'' +
                ", isSelect=" + isSelect +
                ", isEdit=" + isEdit +
                ", num='" + num + '\'' +
                '}';
    }
}
