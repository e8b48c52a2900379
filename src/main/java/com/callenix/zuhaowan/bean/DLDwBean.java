package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class DLDwBean {
    @SerializedName("grade")
    private String grade;
    @SerializedName("sort")
    private String sort;
    @SerializedName("star_level")
    private String star_level;

    public String getGrade() {
        return grade;
    }

    public String getSort() {
        return sort;
    }

    public String getStar_level() {
        return star_level;
    }
}
