/*
 * Groups the values model, order_num and pay_pwd with a nested RentGoodsDetailbean and one
 * RedPacketBean, all mapped by Gson from JSON keys equal to the field names.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class QuickRentSearchBean extends BaseBean {

    /**
     * Static, so Gson skips it by default and every instance shares it rather than carrying its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int model;
    private String order_num;
    private int pay_pwd;
    private RentGoodsDetailbean detail;
    /**
     * A single RedPacketBean, unlike the list in PushRedPacketBean; it is null when the key is
     * missing.
     */
    private RedPacketBean hongbao;

    public RentGoodsDetailbean getDetail() {
        return detail;
    }

    public void setDetail(RentGoodsDetailbean detail) {
        this.detail = detail;
    }

    public RedPacketBean getHongbao() {
        return hongbao;
    }

    public void setHongbao(RedPacketBean hongbao) {
        this.hongbao = hongbao;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public int getPay_pwd() {
        return pay_pwd;
    }

    public void setPay_pwd(int pay_pwd) {
        this.pay_pwd = pay_pwd;
    }

}
