/*
 * Plain data holder for one removal record: paired getters and setters over a numeric status with
 * its own display text, several dates and amounts kept as strings, and a nested ShsInfoBean
 * carrying one content string. No method reads one field to compute another, so each getter
 * returns exactly what its setter last stored, or null or 0 if nothing was set.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 踢下架记录详情
 */

public class ForceOutBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * status and status_str are stored independently; setting one does not update the other.
     */
    private int status;
    /**
     * Kept as a string, so callers must parse it before doing arithmetic on the day count.
     */
    private String kill_day;//天数
    private String id;
    private String add_time;
    private String self_undo;
    private String remark;//备注
    private String shs;//商户号
    private String jkx_userid;// 操作的客服id
    private String price;
    private String kill_expire_date;//到期时间
    private ShsInfoBean shsInfo;//商户信息
    private String status_str;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getKill_day() {
        return kill_day;
    }

    public void setKill_day(String kill_day) {
        this.kill_day = kill_day;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getSelf_undo() {
        return self_undo;
    }

    public void setSelf_undo(String self_undo) {
        this.self_undo = self_undo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShs() {
        return shs;
    }

    public void setShs(String shs) {
        this.shs = shs;
    }

    public String getJkx_userid() {
        return jkx_userid;
    }

    public void setJkx_userid(String jkx_userid) {
        this.jkx_userid = jkx_userid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getKill_expire_date() {
        return kill_expire_date;
    }

    public void setKill_expire_date(String kill_expire_date) {
        this.kill_expire_date = kill_expire_date;
    }

    public ShsInfoBean getShsInfo() {
        return shsInfo;
    }

    public void setShsInfo(ShsInfoBean shsInfo) {
        this.shsInfo = shsInfo;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing ForceOutBean, as in
     * record.new ShsInfoBean().
     */
    public class ShsInfoBean extends BaseBean {
        public String content;
    }
}
