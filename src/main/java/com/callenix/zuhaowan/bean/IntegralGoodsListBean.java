/*
 * Holds one page of goods: a total page count and a list of ListBean entries with five string
 * values each. Accessors only read or replace fields, and the list is stored and returned by
 * reference, so edits made by a caller change this bean's list.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class IntegralGoodsListBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Primitive int, so it reads 0 until set, and a caller paging with it would see zero pages
     * when nothing was supplied.
     */
    private int totalPage;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Static nested class, so it can be created without an outer instance; it is a separate type
     * from other list entries with the same fields.
     */
    public static class ListBean extends BaseBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String id;
        private String image;
        private String max_exchange_num;
        private String product;
        private String score;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getMax_exchange_num() {
            return max_exchange_num;
        }

        public String getProduct() {
            return product;
        }

        public String getScore() {
            return score;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMax_exchange_num(String max_exchange_num) {
            this.max_exchange_num = max_exchange_num;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
