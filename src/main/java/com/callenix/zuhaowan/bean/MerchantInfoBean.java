/*
 * Holds one set of account and status values as plain mutable fields, each with a getter and
 * setter pair and no checks, conversion or derived state. Counters and flags sampled as numbers
 * are int fields; every other value stays a String exactly as received, even when it looks
 * numeric. The class adds nothing to BaseBean beyond these fields and the static Robust hook
 * changeQuickRedirect, which all instances share.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class MerchantInfoBean extends BaseBean{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * system : -1
     * id : 0
     * jkx_1timer :
     * jkx_1sc :
     * ban_say :
     * rent_verify : 1
     * shang_etime :
     * jkx_userpassword :
     * jkx_usermoney :
     * jkx_zhs :
     * jkx_userjymm :
     * jkx_username :
     * jkx_userid :
     * jkx_timer :
     * user_type : 0
     * jkx_ll :
     * shang_left_month : 0
     * sh_left_days : 0
     * is_on_money :
     * can_say : 0
     * jkx_userdj :
     */

    private int system;
    private String id;
    private String jkx_1timer;
    private String jkx_1sc;
    private String ban_say;
    private String rent_verify;
    private String shang_etime;
    private String jkx_userpassword;
    private String jkx_usermoney;
    private String jkx_zhs;
    private String jkx_userjymm;
    private String jkx_username;
    private String jkx_userid;
    private String jkx_timer;
    /**
     * user_type, shang_left_month, sh_left_days, can_say and system are int. An absent key leaves
     * them at 0, so an absent system reads as 0 rather than the -1 shown in the sample.
     */
    private int user_type;
    private String jkx_ll;
    private int shang_left_month;
    private int sh_left_days;
    /**
     * is_on_money, ban_say and rent_verify stay Strings even where the sample shows a digit, such
     * as rent_verify : 1. Compare them as text, for example "1".equals(getRent_verify()), not
     * against an int.
     */
    private String is_on_money;
    private int can_say;
    private String jkx_userdj;

    /**
     * Accessors return and store the field reference directly. A setter accepts null or any int,
     * and nothing is validated or recomputed.
     */
    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJkx_1timer() {
        return jkx_1timer;
    }

    public void setJkx_1timer(String jkx_1timer) {
        this.jkx_1timer = jkx_1timer;
    }

    public String getJkx_1sc() {
        return jkx_1sc;
    }

    public void setJkx_1sc(String jkx_1sc) {
        this.jkx_1sc = jkx_1sc;
    }

    public String getBan_say() {
        return ban_say;
    }

    public void setBan_say(String ban_say) {
        this.ban_say = ban_say;
    }

    public String getRent_verify() {
        return rent_verify;
    }

    public void setRent_verify(String rent_verify) {
        this.rent_verify = rent_verify;
    }

    public String getShang_etime() {
        return shang_etime;
    }

    public void setShang_etime(String shang_etime) {
        this.shang_etime = shang_etime;
    }

    public String getJkx_userpassword() {
        return jkx_userpassword;
    }

    public void setJkx_userpassword(String jkx_userpassword) {
        this.jkx_userpassword = jkx_userpassword;
    }

    public String getJkx_usermoney() {
        return jkx_usermoney;
    }

    public void setJkx_usermoney(String jkx_usermoney) {
        this.jkx_usermoney = jkx_usermoney;
    }

    public String getJkx_zhs() {
        return jkx_zhs;
    }

    public void setJkx_zhs(String jkx_zhs) {
        this.jkx_zhs = jkx_zhs;
    }

    public String getJkx_userjymm() {
        return jkx_userjymm;
    }

    public void setJkx_userjymm(String jkx_userjymm) {
        this.jkx_userjymm = jkx_userjymm;
    }

    public String getJkx_username() {
        return jkx_username;
    }

    public void setJkx_username(String jkx_username) {
        this.jkx_username = jkx_username;
    }

    public String getJkx_userid() {
        return jkx_userid;
    }

    public void setJkx_userid(String jkx_userid) {
        this.jkx_userid = jkx_userid;
    }

    public String getJkx_timer() {
        return jkx_timer;
    }

    public void setJkx_timer(String jkx_timer) {
        this.jkx_timer = jkx_timer;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getJkx_ll() {
        return jkx_ll;
    }

    public void setJkx_ll(String jkx_ll) {
        this.jkx_ll = jkx_ll;
    }

    public int getShang_left_month() {
        return shang_left_month;
    }

    public void setShang_left_month(int shang_left_month) {
        this.shang_left_month = shang_left_month;
    }

    public int getSh_left_days() {
        return sh_left_days;
    }

    public void setSh_left_days(int sh_left_days) {
        this.sh_left_days = sh_left_days;
    }

    public String getIs_on_money() {
        return is_on_money;
    }

    public void setIs_on_money(String is_on_money) {
        this.is_on_money = is_on_money;
    }

    public int getCan_say() {
        return can_say;
    }

    public void setCan_say(int can_say) {
        this.can_say = can_say;
    }

    public String getJkx_userdj() {
        return jkx_userdj;
    }

    public void setJkx_userdj(String jkx_userdj) {
        this.jkx_userdj = jkx_userdj;
    }
}
