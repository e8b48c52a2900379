/*
 * Serializable holder for one rental order. The constructor fills the order, timing, game and
 * login fields, and the remaining descriptive fields are filled later through setters. Every field
 * is a String with a plain getter and setter and no checks, so null, empty or malformed values
 * pass through unchanged. Because the class implements Serializable, a whole instance can be put
 * into an Intent extra or a Bundle.
 */
package com.callenix.autologin;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class OrderBean implements Serializable{

    /**
     * Static, so serialization leaves it out of each instance's stored state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These nine fields are not set by the constructor, so they stay null until their setters are
     * called.
     */
    private String code;
    private String desc;
    private String duanwei;
    private String duanweikuang;
    private String gametitle;
    private String juese;
    private String heros;
    private String paiwei;
    private String pifu;
    /**
     * qufu sits with the descriptive fields but is the first constructor argument, so it starts
     * out set.
     */
    private String qufu;

    /**
     * orderid through fast_token, together with qufu and sandbox_login, are the eleven values the
     * constructor takes.
     */
    private String orderid;
    private String renttimes;
    private String renttimee;
    private String rentlong;
    /**
     * timeseconds and the rent fields are kept as text; nothing here parses or range-checks them,
     * so callers must convert them themselves.
     */
    private String timeseconds;
    private String gameid;
    private String username;
    /**
     * password and fast_token are plain non-transient Strings, so they are included whenever the
     * object is serialized.
     */
    private String password;
    private String fast_token;

    /**
     * Stored as a String rather than a boolean, so any flag value is kept exactly as given.
     */
    private String sandbox_login;

    /**
     * All eleven parameters are Strings, so swapping two arguments still compiles and silently
     * stores values in the wrong fields. The order is qufu, orderid, renttimes, renttimee,
     * rentlong, timeseconds, gameid, username, password, fast_token, sandbox_login.
     */
    public OrderBean(String qufu, String orderid, String renttimes, String renttimee, String rentlong, String timeseconds, String gameid, String username, String password, String fast_token, String sandbox_login){
        this.qufu=qufu;
        this.orderid=orderid;
        this.renttimes=renttimes;
        this.renttimee=renttimee;
        this.rentlong=rentlong;
        this.timeseconds=timeseconds;
        this.gameid=gameid;
        this.username=username;
        this.password=password;
        this.fast_token=fast_token;
        this.sandbox_login=sandbox_login;
    }


    /**
     * Getters return the stored reference as is, including null for any field that was never set.
     */
    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getDuanwei() {
        return duanwei;
    }

    public String getDuanweikuang() {
        return duanweikuang;
    }

    public String getFast_token() {
        return fast_token;
    }

    public String getGameid() {
        return gameid;
    }

    public String getGametitle() {
        return gametitle;
    }

    public String getHeros() {
        return heros;
    }

    public String getJuese() {
        return juese;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPaiwei() {
        return paiwei;
    }

    public String getPassword() {
        return password;
    }

    public String getPifu() {
        return pifu;
    }

    public String getQufu() {
        return qufu;
    }


    public String getRentlong() {
        return rentlong;
    }

    public String getRenttimee() {
        return renttimee;
    }

    public String getRenttimes() {
        return renttimes;
    }

    public String getSandbox_login() {
        return sandbox_login;
    }

    public String getTimeseconds() {
        return timeseconds;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Setters overwrite without validation and can also replace values the constructor set.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuanwei(String duanwei) {
        this.duanwei = duanwei;
    }

    public void setDuanweikuang(String duanweikuang) {
        this.duanweikuang = duanweikuang;
    }

    public void setFast_token(String fast_token) {
        this.fast_token = fast_token;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public void setGametitle(String gametitle) {
        this.gametitle = gametitle;
    }

    public void setHeros(String heros) {
        this.heros = heros;
    }

    public void setJuese(String juese) {
        this.juese = juese;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPaiwei(String paiwei) {
        this.paiwei = paiwei;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPifu(String pifu) {
        this.pifu = pifu;
    }

    public void setQufu(String qufu) {
        this.qufu = qufu;
    }

    public void setRentlong(String rentlong) {
        this.rentlong = rentlong;
    }

    public void setRenttimee(String renttimee) {
        this.renttimee = renttimee;
    }

    public void setRenttimes(String renttimes) {
        this.renttimes = renttimes;
    }

    public void setSandbox_login(String sandbox_login) {
        this.sandbox_login = sandbox_login;
    }

    public void setTimeseconds(String timeseconds) {
        this.timeseconds = timeseconds;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
