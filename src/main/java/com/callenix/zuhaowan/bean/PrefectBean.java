/*
 * Holds a user's account fields as Gson maps them, each private field bound to its JSON key and
 * reached through a plain getter and setter, plus a toString that prints all of them.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class PrefectBean {

    @SerializedName("id")
    private String id;//主键id
    /**
     * Keys with the jkx_ prefix become camel-case fields, e.g. jkx_userpassword fills
     * jkxUserpassword.
     */
    @SerializedName("jkx_userid")
    private String jkxUserid;
    @SerializedName("jkx_username")
    private String jkxUsername;
    @SerializedName("jkx_userpassword")
    private String jkxUserpassword;
    @SerializedName("jkx_zhs")
    private String jkxZhs;//昵称
    @SerializedName("rent_verify")
    private String rentVerify;
    @SerializedName("token")
    private String token;

    public String getId() {
        return id;
    }

    public String getJkxUserid() {
        return jkxUserid;
    }

    public String getJkxUsername() {
        return jkxUsername;
    }

    public String getJkxUserpassword() {
        return jkxUserpassword;
    }

    public String getJkxZhs() {
        return jkxZhs;
    }

    public String getRentVerify() {
        return rentVerify;
    }

    public String getToken() {
        return token;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJkxUserid(String jkxUserid) {
        this.jkxUserid = jkxUserid;
    }

    public void setJkxUsername(String jkxUsername) {
        this.jkxUsername = jkxUsername;
    }

    public void setJkxUserpassword(String jkxUserpassword) {
        this.jkxUserpassword = jkxUserpassword;
    }

    public void setJkxZhs(String jkxZhs) {
        this.jkxZhs = jkxZhs;
    }

    public void setRentVerify(String rentVerify) {
        this.rentVerify = rentVerify;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints all seven fields, with jkxZhs placed before jkxUsername, unlike the declaration
        // order; each value is wrapped in single quotes and a null prints as the word null, e.g.
        // id='null'.
        return "PrefectBean{" +
                "id='" + id + '\'' +
                ", jkxUserid='" + jkxUserid + '\'' +
                ", jkxZhs='" + jkxZhs + '\'' +
                ", jkxUsername='" + jkxUsername + '\'' +
                ", jkxUserpassword='" + jkxUserpassword + '\'' +
                ", rentVerify='" + rentVerify + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
