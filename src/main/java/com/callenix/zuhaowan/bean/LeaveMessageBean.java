/*
 * Holds one left message with its int id, message text, elapsed-time text, score text and a
 * boolean flag fs, all set together by the single constructor.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class LeaveMessageBean extends BaseBean {
    private int id;
    private String ly;//留言
    private String ft;//分钟前
    private String df;//评分
    private boolean fs;
    public LeaveMessageBean(int id, String ly, String ft, String df, boolean fs) {
        this.id = id;
        this.ly = ly;
        this.ft = ft;
        this.df = df;
        this.fs = fs;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLy() {
        return ly;
    }

    public void setLy(String ly) {
        this.ly = ly;
    }

    public String getFt() {
        return ft;
    }

    public void setFt(String ft) {
        this.ft = ft;
    }

    public String getDf() {
        return df;
    }

    public void setDf(String df) {
        this.df = df;
    }

    /**
     * The boolean is read through getFs rather than an is-prefixed getter, so callers must use
     * this name.
     */
    public boolean getFs() {
        return fs;
    }

    public void setFs(boolean fs) {
        this.fs = fs;
    }

}
