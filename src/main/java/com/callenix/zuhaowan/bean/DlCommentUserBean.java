/*
 * Carries three strings for the user attached to a comment, headerimg, gamename and nick_name,
 * with a getter and setter for each. With no SerializedName annotations, they match JSON keys only
 * by these exact field names.
 */
package com.callenix.zuhaowan.bean;

public class DlCommentUserBean {
    private String headerimg;
    private String gamename;
    private String nick_name;
    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
