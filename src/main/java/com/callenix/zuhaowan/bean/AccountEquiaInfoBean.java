/*
 * Models account equipment information as a two-level tree: a list of categories, each with an id,
 * a name and a list of value entries carrying a display name, an image address, ids, a count and a
 * parent id. Plain getters and setters pass fields through as stored. The image getter is the
 * exception: it adds a missing scheme to the stored address.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Account_equipment_info
 */
public class AccountEquiaInfoBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until set; the getter returns it as stored, with no empty-list fallback.
     */
    private List<EquipListBean> equipList;

    public List<EquipListBean> getEquipList() {
        return equipList;
    }

    public void setEquipList(List<EquipListBean> equipList) {
        this.equipList = equipList;
    }

    public static class EquipListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String dt_id;
        private String dt_name;
        /**
         * Null until set, like equipList; callers must check before iterating.
         */
        private List<DtValueBean> dt_value;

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

        public List<DtValueBean> getDt_value() {
            return dt_value;
        }

        public void setDt_value(List<DtValueBean> dt_value) {
            this.dt_value = dt_value;
        }

        /**
         * Value entries carry their own dt_id and dt_name, separate from the enclosing
         * EquipListBean's fields; nothing here keeps the two in sync.
         */
        public static class DtValueBean extends BaseBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String data_name;
            private String data_img;
            private String gd_id;
            /**
             * A count kept as a String, so callers parse it themselves.
             */
            private String gd_num;
            private String parent_id;
            private String dt_id;
            private String hid;
            private String dt_name;

            public String getData_name() {
                return data_name;
            }

            public void setData_name(String data_name) {
                this.data_name = data_name;
            }

            public String getData_img() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1317, new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                } else {
                    //补全缺少协议头的图片地址
                    if(data_img != null && !data_img.contains("http")){
                        data_img = "http:" +data_img;
                    }
                    // A null address is returned as null.
                    return data_img;
                }

            }

            public void setData_img(String data_img) {
                this.data_img = data_img;
            }

            public String getGd_id() {
                return gd_id;
            }

            public void setGd_id(String gd_id) {
                this.gd_id = gd_id;
            }

            public String getGd_num() {
                return gd_num;
            }

            public void setGd_num(String gd_num) {
                this.gd_num = gd_num;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getDt_id() {
                return dt_id;
            }

            public void setDt_id(String dt_id) {
                this.dt_id = dt_id;
            }

            public String getHid() {
                return hid;
            }

            public void setHid(String hid) {
                this.hid = hid;
            }

            public String getDt_name() {
                return dt_name;
            }

            public void setDt_name(String dt_name) {
                this.dt_name = dt_name;
            }
        }
    }
}
