/*
 * Holds one complaint record for display, built in one of two shapes. The first constructor
 * carries the parties' contact details, the order (LeaseOrderBean) and the handling detail
 * (ComplainDealDetailBean). The second carries the game, server and role fields and an image.
 * Fields the chosen constructor skips stay null or 0. The getters for the seller, buyer and
 * overall status codes return Chinese labels instead of the stored ints, so callers see text while
 * the setters still take numbers.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class DisposeComplainBean extends BaseBean {
    private int id;// 订单号
    private String game_name;	// 游戏词
    private String game_zone_name;	// 游戏类
    private String game_server_name;	// 服务器
    private int szq;// 市区（1 : 苹果,2 : 电信,3 : 联通）
    private String pn;// 角色名称
    private String jsm;	// 角色编号
    private String t;	// 投诉时间
    private int ts_deal_type;	// 投诉处类型（0：租金，2：押金，3：全部返还）
    private int zt;// 0：等待处理，1：自动处理，2：客服处理完成，3:商户处理完成,4:号主处理完成
    private int seller_deal_status;// 卖家处理 0:未处理1:处理中2:已处理3:已完成
    private int buyer_deal_status;// 买家处理 详情 0:未回应1:同意2:不同意3:超时自动同意
    private int plat_involve;// 平台介入 0:不介入1:介入未处理2:已处理
    private String plat_involve_time;	// 平台介入处理时间
    private String plat_involve_remark;	// 处理结果
    private String imgurl;	// 图片
    private int did;// 订单号

    /**
     * 租金：
     * 0:未达成协议,等待客服处理
     * 1:简单租金已自动返还,等待号主处理
     * 2:号主不同意,等待客服处理退款3 :卖家超时不处理,客服处理自动返还租金
     * 强制返回租金:
     * 0 :号主不同意,等待客服处理退款
     * 1:卖家超时不处理,客服处理自动返还租金
     * <p>
     * 质押金:
     * 0:待处理
     * 1 :已处理完成
     * 2:不同意
     * 3:再次协商
     */

    private String ruserid;// 租号用户名
    private String huserid;// 号主用户名
    private String ts_userqq;// 租号用户qq号
    private String lx ; // 租号用户联系电话
    private String re; // 投诉时间
    private String ly; // 投诉原由
    private String admin ;	// 客服介入内容
    private String curTime ; //当前系统时间

    /**
     * Set only by the first constructor. An instance from the second constructor returns null from
     * getOrderInfo until setOrderInfo is called.
     */
    private LeaseOrderBean orderInfo;
    /**
     * Also set only by the first constructor, so the same null case applies to getTs_deal_detail.
     */
    private ComplainDealDetailBean ts_deal_detail;//投诉处理详情
    /**
     * Caller-supplied text kept apart from seller_deal_status. Changing either one never updates
     * the other, so the two can disagree.
     */
    private String seller_deal_st;    //卖家处理详情


    /**
     * Used when contact, order and handling details are known. tsdealtype fills ts_deal_type and
     * seller_deal_status_str fills seller_deal_st, while the game, server, role and image fields
     * stay null and szq stays 0.
     */
    public DisposeComplainBean(int id, int did, String ruserid, String ts_userqq, String lx,
                               String re, String ly, String admin, String t, String curTime,
                               int tsdealtype, int zt,
                               int seller_deal_status, int buyer_deal_status, String seller_deal_status_str,
                               int plat_involve, String plat_involve_time, String plat_involve_remark,
                               LeaseOrderBean orderInfo, ComplainDealDetailBean ts_deal_detail) {
        this.id = id;
        this.did = did;
        this.ruserid = ruserid;
        this.ts_userqq = ts_userqq;
        this.lx = lx;
        this.re = re;
        this.ly = ly;
        this.admin = admin;
        this.t = t;
        this.curTime = curTime;
        this.ts_deal_type = tsdealtype;
        this.zt = zt;
        this.seller_deal_status = seller_deal_status;
        this.buyer_deal_status = buyer_deal_status;
        this.seller_deal_st = seller_deal_status_str;
        this.plat_involve = plat_involve;
        this.plat_involve_time = plat_involve_time;
        this.plat_involve_remark = plat_involve_remark;
        this.orderInfo = orderInfo;
        this.ts_deal_detail = ts_deal_detail;
    }

    /**
     * Used for the record with game, server and role fields and an image. ruserid, the contact
     * fields, admin, curTime, orderInfo, ts_deal_detail and seller_deal_st stay null.
     */
    public DisposeComplainBean(int id, int did, String game_name, String game_zone_name,
                               String game_server_name,
                               int szq, String pn, String jsm, String t, int ts_deal_type,
                               int zt, int seller_deal_status,
                               int buyer_deal_status, int plat_involve, String plat_involve_time,
                               String plat_involve_remark, String imgurl) {
        this.id = id;
        this.did = did;
        this.game_name = game_name;
        this.game_zone_name = game_zone_name;
        this.game_server_name = game_server_name;
        this.szq = szq;
        this.pn = pn;
        this.jsm = jsm;
        this.t = t;
        this.ts_deal_type = ts_deal_type;
        this.zt = zt;
        this.seller_deal_status = seller_deal_status;
        this.buyer_deal_status = buyer_deal_status;
        this.plat_involve = plat_involve;
        this.plat_involve_time = plat_involve_time;
        this.plat_involve_remark = plat_involve_remark;
        this.imgurl = imgurl;
    }

    /**
     * id and did are both int here, while ComplainDealDetailBean keeps its ids as String.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_zone_name() {
        return game_zone_name;
    }

    public void setGame_zone_name(String game_zone_name) {
        this.game_zone_name = game_zone_name;
    }

    public String getGame_server_name() {
        return game_server_name;
    }

    public void setGame_server_name(String game_server_name) {
        this.game_server_name = game_server_name;
    }

    /**
     * Returns the raw code. No label mapping is done for szq.
     */
    public int getSzq() {
        return szq;
    }

    public void setSzq(int szq) {
        this.szq = szq;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getJsm() {
        return jsm;
    }

    public void setJsm(String jsm) {
        this.jsm = jsm;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    /**
     * Returns the raw code, unlike the status getters below.
     */
    public int getTs_deal_type() {
        return ts_deal_type;
    }

    public void setTs_deal_type(int ts_deal_type) {
        this.ts_deal_type = ts_deal_type;
    }

    /**
     * Maps the stored code to its label through the switch. For example, 2 gives 已处理, while any
     * code outside 0 to 3, such as 5, matches no case and returns an empty string.
     */
    public String getSeller_deal_status() {
        String str = "";
        switch (seller_deal_status) {
            case 0:
                str = "未处理";
                break;
            case 1:
                str = "处理中";
                break;
            case 2:
                str = "已处理";
                break;
            case 3:
                str = "已完成";
                break;
        }
        return str;
    }

    /**
     * Takes the raw int code. No getter returns it unchanged, since getSeller_deal_status converts
     * it to a label.
     */
    public void setSeller_deal_status(int seller_deal_status) {
        this.seller_deal_status = seller_deal_status;
    }

    /**
     * Same pattern for the buyer's response: 0 gives 未回应, 3 gives 超时自动同意, and an unlisted code
     * returns an empty string.
     */
    public String getBuyer_deal_status() {
        String str = "";
        switch (buyer_deal_status) {
            case 0:
                str = "未回应";
                break;
            case 1:
                str = "同意";
                break;
            case 2:
                str = "不同意";
                break;
            case 3:
                str = "超时自动同意";
                break;
        }
        return str;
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

    public String getPlat_involve_time() {
        return plat_involve_time;
    }

    public void setPlat_involve_time(String plat_involve_time) {
        this.plat_involve_time = plat_involve_time;
    }

    public String getPlat_involve_remark() {
        return plat_involve_remark;
    }

    public void setPlat_involve_remark(String plat_involve_remark) {
        this.plat_involve_remark = plat_involve_remark;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    /**
     * Labels the overall state zt, covering 0 to 4. For example, 3 gives 商户处理完成, and any other
     * value returns an empty string.
     */
    public String getZt() {
        String str = "";
        switch (zt) {
            case 0:
                str = "等待处理";
                break;
            case 1:
                str = "自动处理";
                break;
            case 2:
                str = "客服处理完成";
                break;
            case 3:
                str = "商户处理完成";
                break;
            case 4:
                str = "号主处理完成";
                break;
        }
        return str;
    }

    /**
     * Takes the raw zt code, which is read back only as a label through getZt.
     */
    public void setZt(int zt) {
        this.zt = zt;
    }

    public String getRuserid() {
        return ruserid;
    }

    public void setRuserid(String ruserid) {
        this.ruserid = ruserid;
    }

    public String getHuserid() {
        return huserid;
    }

    public String getTs_userqq() {
        return ts_userqq;
    }

    public void setTs_userqq(String ts_userqq) {
        this.ts_userqq = ts_userqq;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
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

    public LeaseOrderBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(LeaseOrderBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public ComplainDealDetailBean getTs_deal_detail() {
        return ts_deal_detail;
    }

    public void setTs_deal_detail(ComplainDealDetailBean ts_deal_detail) {
        this.ts_deal_detail = ts_deal_detail;
    }

    public String getSeller_deal_st() {
        return seller_deal_st;
    }

    public void setSeller_deal_st(String seller_deal_st) {
        this.seller_deal_st = seller_deal_st;
    }

    /**
     * Set only by the first constructor or by setCurTime.
     */
    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

}
