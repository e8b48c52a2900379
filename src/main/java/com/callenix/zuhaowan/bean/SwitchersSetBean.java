package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

/**
 * App switches and settings sent at start-up; 1 turns a switch on.
 */
public class SwitchersSetBean {
    @SerializedName("adRes")
    private BannerEntity adRes;
    @SerializedName("alipayAdLink")
    private String alipayAdLink;
    @SerializedName("androidAdsSwitch")
    private int androidAdsSwitch;
    @SerializedName("backfee_switch")
    private int backfee_switch;
    @SerializedName("bonus_lol_switch")
    private int bonus_lol_switch;
    @SerializedName("bonus_lol_switch_bg_img")
    private String bonus_lol_switch_bg_img;
    @SerializedName("bonus_lol_switch_url")
    private String bonus_lol_switch_url;
    @SerializedName("fissionRedpacketSwitchV3")
    private int fissionRedpacketSwitchV3;
    @SerializedName("hdHolidayAnliStatusSecond")
    private int hdHolidayAnliStatusSecond;
    @SerializedName("hdMillionStatus")
    private int hdMillionStatus;
    @SerializedName("luckydraw_switch")
    private int luckydraw_switch;
    @SerializedName("rand_hb")
    private RandHbBean rand_hb;
    @SerializedName("rechargeHb_bg_img")
    private String rechargeHb_bg_img;
    @SerializedName("rechargeHb_msg")
    private String rechargeHb_msg;
    @SerializedName("rechargeHb_switch")
    private int rechargeHb_switch;
    @SerializedName("rechargeHb_url")
    private String rechargeHb_url;
    @SerializedName("auto_get_wzry_score")
    public int auto_get_wzry_score;
    @SerializedName("cxkLuckSwitch")
    public int cxkLuckSwitch;
    @SerializedName("cxkSwitch")
    public int cxkSwitch;
    @SerializedName("free_play_over_time")
    public int free_play_over_time;
    @SerializedName("free_play_pop_switch")
    public int free_play_pop_switch;
    @SerializedName("im")
    public ImEntity im;
    @SerializedName("jpushLoginSwitch")
    public int jpushLoginSwitch;
    @SerializedName("luckLimitSwitch")
    public int luckLimitSwitch;
    @SerializedName("qq_login_safe_switch")
    public int qq_login_safe_switch;
    @SerializedName("quick_rent_switch")
    public int quick_rent_switch;
    @SerializedName("real_name_act_switch")
    public int real_name_act_switch;
    @SerializedName("red_packet_pop_switch")
    public int red_packet_pop_switch;
    @SerializedName("tencent_captcha_switch")
    public int tencent_captcha_switch;
    @SerializedName("visitMonitorBean")
    public AccountVisitMonitorBean visitMonitorBean;

    public BannerEntity getAdRes() {
        return adRes;
    }

    public String getAlipayAdLink() {
        return alipayAdLink;
    }

    public int getAndroidAdsSwitch() {
        return androidAdsSwitch;
    }

    public int getBackfee_switch() {
        return backfee_switch;
    }

    public int getBonus_lol_switch() {
        return bonus_lol_switch;
    }

    public String getBonus_lol_switch_bg_img() {
        return bonus_lol_switch_bg_img;
    }

    public String getBonus_lol_switch_url() {
        return bonus_lol_switch_url;
    }

    public int getFissionRedpacketSwitchV3() {
        return fissionRedpacketSwitchV3;
    }

    public int getHdHolidayAnliStatusSecond() {
        return hdHolidayAnliStatusSecond;
    }

    public int getHdMillionStatus() {
        return hdMillionStatus;
    }

    public int getLuckydraw_switch() {
        return luckydraw_switch;
    }

    public RandHbBean getRand_hb() {
        return rand_hb;
    }

    public String getRechargeHb_bg_img() {
        return rechargeHb_bg_img;
    }

    public String getRechargeHb_msg() {
        return rechargeHb_msg;
    }

    public int getRechargeHb_switch() {
        return rechargeHb_switch;
    }

    public String getRechargeHb_url() {
        return rechargeHb_url;
    }

    public static class BannerEntity extends ImgLinkBean {
    }

    public static class RandHbBean {
        @SerializedName("is_open")
        private int is_open;
        @SerializedName("wait_time")
        private int wait_time;
        @SerializedName("money_wait_time")
        private int money_wait_time;
        @SerializedName("pay_last_time")
        private int pay_last_time;

        public int getIs_open() {
            return is_open;
        }

        public int getWait_time() {
            return wait_time;
        }

        public int getMoney_wait_time() {
            return money_wait_time;
        }

        public int getPay_last_time() {
            return pay_last_time;
        }
    }

    public static class ImEntity {
        @SerializedName("getNumHost")
        public String getNumHost;
        @SerializedName("imTokent")
        public String imTokent;
        @SerializedName("chatUrl")
        public String chatUrl;
    }

    public static class AccountVisitMonitorBean {
        @SerializedName("visit_switch")
        private int visit_switch;
        @SerializedName("game_id_str")
        private String game_id_str;
        @SerializedName("close_visit_num")
        private int close_visit_num;
        @SerializedName("continue_visit_num")
        private int continue_visit_num;
        @SerializedName("count_visit_num")
        private int count_visit_num;

        public int getVisit_switch() {
            return visit_switch;
        }

        public String getGame_id_str() {
            return game_id_str;
        }

        public int getClose_visit_num() {
            return close_visit_num;
        }

        public int getContinue_visit_num() {
            return continue_visit_num;
        }

        public int getCount_visit_num() {
            return count_visit_num;
        }
    }
}
