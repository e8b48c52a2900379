/*
 * Holds the details of one account: a description, an untyped question value, and lists of role,
 * equipment, name/value info, picture and in-rent order entries. Each entry type is a static
 * nested class made only of fields and accessors, except the order entry, whose getTimeStr formats
 * its time range. Each class carries its own static changeQuickRedirect, which PatchProxy reads in
 * getTimeStr.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class AccountDetailNewBean extends  BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String haoDesc;
    /**
     * Declared as Object, so its runtime type depends entirely on whoever sets it, and readers
     * must check or cast it.
     */
    private Object question;
    private List<DnfRoleListBean> dnfRoleList;
    private List<EquipBean> equip;
    private List<HaoInfoBean> haoInfo;
    private List<PicListBean> picList;
    /**
     * Unlike the other lists, this one is public and has no accessor pair, so code reads and
     * writes the field directly.
     */
    public List<DingdanInRentBean> dingdanInRent;
    public List<DnfRoleListBean> getDnfRoleList() {
        return dnfRoleList;
    }

    public void setDnfRoleList(List<DnfRoleListBean> dnfRoleList) {
        this.dnfRoleList = dnfRoleList;
    }

    public List<EquipBean> getEquip() {
        return equip;
    }

    public void setEquip(List<EquipBean> equip) {
        this.equip = equip;
    }

    public String getHaoDesc() {
        return haoDesc;
    }

    public void setHaoDesc(String haoDesc) {
        this.haoDesc = haoDesc;
    }

    public List<HaoInfoBean> getHaoInfo() {
        return haoInfo;
    }

    public void setHaoInfo(List<HaoInfoBean> haoInfo) {
        this.haoInfo = haoInfo;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    public Object getQuestion() {
        return question;
    }

    public void setQuestion(Object question) {
        this.question = question;
    }

    /**
     * One order in the rental period. It has raw start and end time strings and an index that
     * starts at -1. Nothing in this class changes the index.
     */
    static public class DingdanInRentBean extends BaseBean{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String stimer;
        public String etimer;
        /**
         * -1 is the starting value, before any index is assigned.
         */
        public int index = -1;
        // Joins characters 11..16 of the start and end times with "-"
        public String getTimeStr(){
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1316,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // substring(11,16) takes the characters at indices 11 to 15. For times laid out as
            // yyyy-MM-dd HH:mm:ss, that yields HH:mm, so the result reads "HH:mm-HH:mm". A time
            // string shorter than 16 characters throws StringIndexOutOfBoundsException, and a null
            // time throws NullPointerException.
            return stimer.substring(11,16)+"-"+etimer.substring(11,16);
        }
    }

    /**
     * A role entry whose fields are all strings except remark, which is an untyped Object. Because
     * it is Serializable, it can travel through Java serialization. The static changeQuickRedirect
     * is not part of the serialized state.
     */
    public static class DnfRoleListBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String add_time;
        private String capture;
        private String hao_id;
        private String id;
        /**
         * Level is kept as a string, so any numeric comparison must parse it first.
         */
        private String level;
        private String occupation;
        private String occupation_name;
        private Object remark;
        private String role_name;
        private String status;
        private String title;
        private String uid;
        private String update_time;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getCapture() {
            return capture;
        }

        public void setCapture(String capture) {
            this.capture = capture;
        }

        public String getHao_id() {
            return hao_id;
        }

        public void setHao_id(String hao_id) {
            this.hao_id = hao_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getOccupation_name() {
            return occupation_name;
        }

        public void setOccupation_name(String occupation_name) {
            this.occupation_name = occupation_name;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }

    /**
     * An equipment entry with ids, names and values as strings, and a click value and a count as
     * ints. Both ints read 0 until they are set.
     */
    public static class EquipBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int dt_click;
        private String dt_id;
        private String dt_name;
        private int dt_num;
        private String dt_value;

        public int getDt_click() {
            return dt_click;
        }

        public void setDt_click(int dt_click) {
            this.dt_click = dt_click;
        }

        public String getDt_id() {
            return dt_id;
        }

        public void setDt_id(String dt_id) {
            this.dt_id = dt_id;
        }

        public String getDt_name() {
            return dt_name;
        }

        public void setDt_name(String dt_name) {
            this.dt_name = dt_name;
        }

        public int getDt_num() {
            return dt_num;
        }

        public void setDt_num(int dt_num) {
            this.dt_num = dt_num;
        }

        public String getDt_value() {
            return dt_value;
        }

        public void setDt_value(String dt_value) {
            this.dt_value = dt_value;
        }
    }

    /**
     * A single name/value pair describing one attribute of the account. Both parts are strings.
     */
    public static class HaoInfoBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A picture entry holding its own id and three jkx_ strings as delivered. None of them is
     * parsed here.
     */
    public static class PicListBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String id;
        private String jkx_hid;
        private String jkx_pic;
        private String jkx_userid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJkx_hid() {
            return jkx_hid;
        }

        public void setJkx_hid(String jkx_hid) {
            this.jkx_hid = jkx_hid;
        }

        public String getJkx_pic() {
            return jkx_pic;
        }

        public void setJkx_pic(String jkx_pic) {
            this.jkx_pic = jkx_pic;
        }

        public String getJkx_userid() {
            return jkx_userid;
        }

        public void setJkx_userid(String jkx_userid) {
            this.jkx_userid = jkx_userid;
        }
    }
}
