/*
 * Holds plain public fields with no logic: a top-level record whose two lists nest FkWayBean and
 * KfBean items, so each reference stays null until something fills it.
 */
package com.callenix.zuhaowan.buyno.bean;

import java.util.List;

public class KefuBean {


    public String                 id;
    public String                 pn;
    public int                    paypwd;
    public List<FkWayBean>        fk_way;
    public List<KfBean>           kf;

    public static class FkWayBean {
        public int    id;
        public String title;
    }

    public static class KfBean {

        public String  id;
        public String  log_count;
        public String  name;
        public String  head_img;
        public String  sex;
        public String  status;
        public String  addtime;
        public String  online;
        public String  motto;
        public String  tel;
        public String  conqq;
        public String  true_like;
        public String  fake_like;
        public String  sale_group;
        public String  theme;
        /**
         * This is a float here and reads 0.0f when unset, whereas OrderDetail.KfInfoBean keeps
         * tradeserverfee as a String.
         */
        public float tradeserverfee;
        public String  passwd;
        public Object  lx;
    }
}
