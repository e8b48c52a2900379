package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class RefundListBean extends ListPageBean<RefundListBean.ListBean> {
    public static class ListBean {
        @SerializedName("amount")
        private String amount;
        @SerializedName("status_desc")
        private String status_desc;
        @SerializedName("trade_no")
        private String trade_no;
        @SerializedName("create_time")
        private String create_time;

        public String getAmount() {
            return amount;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
