/*
 * Groups one order's data into seven nested parts, each a separate public-field class, next to a
 * status code. The class has no methods and nothing links or checks the parts, so any of them may
 * be null. The nested OrderBean hides the package's top-level OrderBean inside this class, so code
 * here that names OrderBean gets the nested one.
 */
package com.callenix.zuhaowan.buyno.bean;

public class OrderDetail {
    public GameInfoBean     gameInfo;
    public SaleSafetyBean   saleSafety;
    public HaoInfoBean      haoInfo;
    public OrderBean        order;
    public SalerBean        saler;
    public BuyerBean        buyer;
    public KfInfoBean       kfInfo;
    /**
     * Starts at -1 rather than the default 0, so it stays -1 whenever nothing assigns it, and a
     * reader can tell an unset status from a real 0.
     */
    public int              status = -1;
    public static class GameInfoBean {
        public String shfs;
        public String categoryid;
    }
    /**
     * Carries more fields than the top-level OrderBean, and cancelremark here is a String where
     * that class uses Object.
     */
    public static class OrderBean {

        public String    id;
        public String    type;
        public String    haoid;
        public String    salemoney;
        public String    userid;
        public String    suserid;
        public String    yx;
        public String    dw;
        public String    yxqu;
        public int       zt;
        public String    zt_str;
        public String    sh_zt;
        public String    sh_stime;
        public String    sh_endtime;
        public String    sh_sc;
        public String    paytime;
        public String    stime;
        public String    phone;
        public String    qq;
        public String    game_name;
        public String    game_server_name;
        public String    dwk;
        public String    jsm;
        public String    kfid;
        public String    pf;
        public String    payway;
        public String    payway_str;
        public String    cancelremark;
        public String    youxi;
    }

    public static class SaleSafetyBean {
        public String id;
        public int    idcards;
        public int    phonebind;
        public String recoverfriends;
        public int    rightpasswd;
        public String qq_friends_num;
        public int    security;
        public String qqlevel;
        public String imgurl;
        public String dotime;
        public String orderid;
        public String kfid;
    }

    public static class HaoInfoBean {
        public String id;
        public String gid;
        public String buyer_auth;
        public String qq_friends;
        public String qq_zzb;
        public String qq_dj;
        public String recfriends;
        public String qq_friends_num;
        public String zh;
        public String mm;
        public String idcard_img;
        public String idcard_no;
        public String sec_card;
        public String sec_q1;
        public String sec_a1;
        public String sec_q2;
        public String sec_a2;
        public String sec_q3;
        public String sec_a3;
    }

    /**
     * jkx_authname is an int here but a String in BuyerBean, so code that compares the two sides
     * has to convert one of them first.
     */
    public static class SalerBean {
        public int jkx_authname;
    }

    public static class BuyerBean {
        public String jkx_authname;
    }

    /**
     * Mirrors KefuBean.KfBean without lx, and keeps tradeserverfee as a String rather than a
     * float.
     */
    public static class KfInfoBean {

        public String id;
        public String log_count;
        public String name;
        public String head_img;
        public String sex;
        public String status;
        public String addtime;
        public String online;
        public String motto;
        public String tel;
        public String conqq;
        public String true_like;
        public String fake_like;
        public String sale_group;
        public String theme;
        public String tradeserverfee;
        public String passwd;
    }
}
