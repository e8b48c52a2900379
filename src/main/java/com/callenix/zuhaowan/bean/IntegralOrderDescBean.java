/*
 * Holds the detail of one order as two nested records, order info and product info, each a plain
 * holder with one getter and one setter per field. Every value is a String stored exactly as
 * given, so status codes, scores and times are neither parsed nor checked here. Either nested
 * record is null until its setter runs, so callers must check that before reading through it. The
 * nested classes are static and do not extend BaseBean.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class IntegralOrderDescBean extends BaseBean {
    /**
     * Static, so it is not part of any instance's data; each nested class declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private OrderInfoBean order_info;
    private ProductInfoBean product_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public ProductInfoBean getProduct_info() {
        return product_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public void setProduct_info(ProductInfoBean product_info) {
        this.product_info = product_info;
    }

    /**
     * Flat record of sixteen independent strings; none is filled from another, so callers set and
     * read each one on its own.
     */
    public static class OrderInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Distinct from order_id; the two are separate strings and neither is derived from the
         * other.
         */
        private String id;
        private String order_id;
        /**
         * Kept alongside status_mes; the two are set independently, so nothing here keeps them
         * consistent.
         */
        private String order_status;
        private String status_mes;
        private String product_id;
        private String create_time;
        /**
         * Separate from cdkey below; each has its own getter and setter, so a value set through
         * one is not visible through the other.
         */
        private String cd_key;
        private String score;
        /**
         * The three addr_ fields are stored as given; nothing here checks the phone format or that
         * all three are present.
         */
        private String addr_username;
        private String addr_phone;
        private String addr_detail;
        private String product_type;
        private String express;
        private String express_num;
        private String express_remark;
        /**
         * Independent of cd_key above; callers reading a key must choose which of the two fields
         * they consume.
         */
        private String cdkey;

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getStatus_mes() {
            return status_mes;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCd_key() {
            return cd_key;
        }

        public String getScore() {
            return score;
        }

        public String getAddr_username() {
            return addr_username;
        }

        public String getAddr_phone() {
            return addr_phone;
        }

        public String getAddr_detail() {
            return addr_detail;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getExpress() {
            return express;
        }

        public String getExpress_num() {
            return express_num;
        }

        public String getExpress_remark() {
            return express_remark;
        }

        public String getCdkey() {
            return cdkey;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setStatus_mes(String status_mes) {
            this.status_mes = status_mes;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCd_key(String cd_key) {
            this.cd_key = cd_key;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setAddr_username(String addr_username) {
            this.addr_username = addr_username;
        }

        public void setAddr_phone(String addr_phone) {
            this.addr_phone = addr_phone;
        }

        public void setAddr_detail(String addr_detail) {
            this.addr_detail = addr_detail;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public void setExpress_num(String express_num) {
            this.express_num = express_num;
        }

        public void setExpress_remark(String express_remark) {
            this.express_remark = express_remark;
        }

        public void setCdkey(String cdkey) {
            this.cdkey = cdkey;
        }
    }

    /**
     * Product summary attached to the order, with its own cd_key that is separate from both key
     * fields in OrderInfoBean.
     */
    public static class ProductInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String cd_key;
        private String product;
        private String content;
        private String image;
        /**
         * A String like OrderInfoBean.score; the two are not linked, so they can hold different
         * values.
         */
        private String score;

        public String getCd_key() {
            return cd_key;
        }

        public String getProduct() {
            return product;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getScore() {
            return score;
        }

        public void setCd_key(String cd_key) {
            this.cd_key = cd_key;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
