/*
 * Holds a funds summary that Gson fills from JSON. Seven categories each hold a String sum and an
 * int count, and FundsBean holds three more String amounts. A key absent from the JSON leaves its
 * field null.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class FundBean {

    public LeaseBean lease;
    public SaleBean sale;
    public BuyBean buy;
    public RentBean rent;
    public DuobaoBean duobao;
    public RechargeBean recharge;
    /**
     * Pins the JSON key to exactly "withDraw", so renaming the Java field won't change which key
     * Gson reads.
     */
    @SerializedName("withDraw")
    public WithDrawBean withDraw;
    public FundsBean funds;
    public static class WithDrawBean {

        /**
         * The sum is kept as a String, so callers must parse it before doing arithmetic.
         */
        public String sum;
        public int count;
    }

    public static class SaleBean {

        public String sum;
        public int count;
    }

    public static class RentBean {

        public String sum;
        public int count;
    }

    public static class RechargeBean {

        public String sum;
        public int count;
    }

    public static class LeaseBean {

        public String sum;
        public int count;
    }

    public static class FundsBean {

        public String jkx_usermoney;
        public String jkx_userdjmoney;
        public String jkx_userjymoney;
    }

    public static class DuobaoBean {

        public String sum;
        public int count;
    }

    public static class BuyBean {

        public String sum;
        public int count;
    }
}
