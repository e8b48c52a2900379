/*
 * Gson-mapped pair of string fields, an id and a jkx_userid, with plain getters and setters.
 * Fields stay null when their JSON keys are absent. toString first asks PatchProxy whether a
 * runtime patch supplies the text, and otherwise builds a dump that shows both fields quoted,
 * printing null as null.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class BindInfoBean implements Serializable{
    /**
     * Hook handed to PatchProxy in toString; the method's own body runs unless the returned result
     * is marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("id")
    private String id;
    @SerializedName("jkx_userid")
    private String jkxUserid;

    public String getId() {
        return id;
    }

    public String getJkxUserid() {
        return jkxUserid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJkxUserid(String jkxUserid) {
        this.jkxUserid = jkxUserid;
    }

    @Override
    public String toString() {
        // A supported result is cast to String and returned in place of the built-in formatting.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1323, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "BindInfoBean{" +
                "id='" + id + '\'' +
                ", jkxUserid='" + jkxUserid + '\'' +
                '}';
    }
}
