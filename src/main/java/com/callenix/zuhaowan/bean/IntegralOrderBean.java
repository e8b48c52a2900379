/*
 * Maps the order_list key to a list of order entries held in a non-static inner class, so each
 * entry keeps a reference to its enclosing bean; every entry value is a string.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntegralOrderBean extends BaseBean {


    @SerializedName("order_list")
    public List<IntegralOrder> list;

    public class IntegralOrder extends BaseBean {
        public String status_mes;
        public String product_id;
        public String score;
        public String create_time;

        public String id;
        public String product;
        public String order_id;
        public String image;
        public String order_status;
    }

}
