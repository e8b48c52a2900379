/*
 * Holds one list record: eight identifying strings, five integer codes, one remark string and two
 * nested detail objects, all set at once by the constructor and then read or replaced field by
 * field. The three status codes zt, seller_deal_status and buyer_deal_status are stored as ints,
 * but their getters return Chinese labels chosen by a switch. Callers therefore get display text
 * rather than the raw number, and a code outside the mapped range reads back as an empty string.
 * Seller handling details are kept in a ComplainDealDetailBean, and the platform's two text notes
 * in the nested PlatDealInfoBean.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

/**
 * Only the sixteen-argument constructor is declared, so Java supplies no no-argument one and every
 * instance is built with all fields given in constructor order.
 */
public class TsListBean extends BaseBean {

    private String id;
    private String ruserid;
    private String lx;
    private String lb;
    private String t;
    private String re;
    private String ly;
    private String admin;

    private int ts_deal_type;
    private int zt;  //处理状态（0等待处理，1自动处理，2客服处理完成，3商户处理完成，4号主处理完成）
    private int seller_deal_status;  //商家处理（0未处理，1处理中，2已处理，3已完成）
    private int buyer_deal_status;  //号主处理（0未回应，1同意，2不同意，3超时自动同意）
    /**
     * Kept and returned as a raw int; unlike the three status codes above, it has no label
     * mapping.
     */
    private int plat_involve;
    private String plat_involve_remark;
    /**
     * Read and written only through getTs_deal_detail and setTs_deal_detail, so search for those
     * names rather than an accessor named after this field.
     */
    private ComplainDealDetailBean seller_deal_info;
    private PlatDealInfoBean plat_deal_info;

    /**
     * Assigns each argument to the field of the same name without any check, so nulls and unmapped
     * int codes are stored exactly as given and the two detail objects are kept by reference.
     */
    public TsListBean(String id, String ruserid, String lx, String lb, String t, String re, String ly, String admin,
                      int ts_deal_type, int zt, int seller_deal_status, int buyer_deal_status, int plat_involve,
                      String plat_involve_remark, ComplainDealDetailBean seller_deal_info, PlatDealInfoBean plat_deal_info) {
        this.id = id;
        this.ruserid = ruserid;
        this.lx = lx;
        this.lb = lb;
        this.t = t;
        this.re = re;
        this.ly = ly;
        this.admin = admin;
        this.ts_deal_type = ts_deal_type;
        this.zt = zt;
        this.seller_deal_status = seller_deal_status;
        this.buyer_deal_status = buyer_deal_status;
        this.plat_involve = plat_involve;
        this.plat_involve_remark = plat_involve_remark;
        this.seller_deal_info = seller_deal_info;
        this.plat_deal_info = plat_deal_info;

    }

    /**
     * Static nested, so it can be created without an outer TsListBean instance. Its two strings
     * are public and also have getters and setters, and like the outer class it can only be built
     * through its two-argument constructor.
     */
    public static class PlatDealInfoBean extends BaseBean {

        public String jkx_sm;
        public String jkx_saler_sm;

        public String getJkx_sm() {
            return jkx_sm;
        }

        public void setJkx_sm(String jkx_sm) {
            this.jkx_sm = jkx_sm;
        }

        public String getJkx_saler_sm() {
            return jkx_saler_sm;
        }

        public void setJkx_saler_sm(String jkx_saler_sm) {
            this.jkx_saler_sm = jkx_saler_sm;
        }

        public PlatDealInfoBean(String jkx_sm, String jkx_saler_sm) {
            this.jkx_sm = jkx_sm;
            this.jkx_saler_sm = jkx_saler_sm;
        }
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }


    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }


    public String getRe() {
        return re;
    }

    public void setRe(String re) {
        this.re = re;
    }


    public String getLy() {
        return ly;
    }

    public void setLy(String ly) {
        this.ly = ly;
    }


    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }


    public int getTs_deal_type() {
        return ts_deal_type;
    }

    public void setTs_deal_type(int ts_deal_type) {
        this.ts_deal_type = ts_deal_type;
    }


    /**
     * Maps the stored code to a label with a switch. For example zt = 2 yields "客服处理完成", while 5
     * or -1 matches no case and returns the initial empty string. The getter returns String while
     * setZt takes int, so a value read here cannot be passed back to the setter.
     */
    public String getZt() {
        String zt_status = "";
        switch (zt) {
            case 0:
                zt_status = "等待处理";
                break;
            case 1:
                zt_status = "自动处理";
                break;
            case 2:
                zt_status = "客服处理完成";
                break;
            case 3:
                zt_status = "商户处理完成";
                break;
            case 4:
                zt_status = "号主处理完成";
                break;
        }
        return zt_status;
    }

    public void setZt(int zt) {
        this.zt = zt;
    }


    /**
     * Same pattern over codes 0 to 3. For example seller_deal_status = 1 returns "处理中", and any
     * other value falls through to an empty string.
     */
    public String getSeller_deal_status() {
        String seller_deal_status_str = "";
        switch (seller_deal_status) {
            case 0:
                seller_deal_status_str = "未处理";
                break;
            case 1:
                seller_deal_status_str = "处理中";
                break;
            case 2:
                seller_deal_status_str = "已处理";
                break;
            case 3:
                seller_deal_status_str = "已完成";
                break;
        }
        return seller_deal_status_str;
    }

    public void setSeller_deal_status(int seller_deal_status) {
        this.seller_deal_status = seller_deal_status;
    }


    /**
     * Same pattern over codes 0 to 3. For example 3 returns "超时自动同意", while an unmapped code
     * returns "", which a caller cannot tell apart from an empty label.
     */
    public String getBuyer_deal_status() {
        String buyer_deal_status_str = "";
        switch (buyer_deal_status) {
            case 0:
                buyer_deal_status_str = "未回应";
                break;
            case 1:
                buyer_deal_status_str = "同意";
                break;
            case 2:
                buyer_deal_status_str = "不同意";
                break;
            case 3:
                buyer_deal_status_str = "超时自动同意";
                break;
        }
        return buyer_deal_status_str;
    }

    public void setBuyer_deal_status(int buyer_deal_status) {
        this.buyer_deal_status = buyer_deal_status;
    }


    public int getPlat_involve() {
        return plat_involve;
    }

    public void setPlat_involve(int plat_involve) {
        this.plat_involve = plat_involve;
    }


    public String getPlat_involve_remark() {
        return plat_involve_remark;
    }

    public void setPlat_involve_remark(String plat_involve_remark) {
        this.plat_involve_remark = plat_involve_remark;
    }


    /**
     * Returns the seller_deal_info field despite the different name; setTs_deal_detail below
     * replaces that same field.
     */
    public ComplainDealDetailBean getTs_deal_detail() {
        return seller_deal_info;
    }

    public void setTs_deal_detail(ComplainDealDetailBean ts_deal_detail) {
        this.seller_deal_info = ts_deal_detail;
    }


    public PlatDealInfoBean getPlat_deal_info() {
        return plat_deal_info;
    }

    public void setPlat_deal_info(PlatDealInfoBean plat_deal_info) {
        this.plat_deal_info = plat_deal_info;
    }

    public String getRuserid() {
        return ruserid;
    }

    public void setRuserid(String ruserid) {
        this.ruserid = ruserid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }
}
