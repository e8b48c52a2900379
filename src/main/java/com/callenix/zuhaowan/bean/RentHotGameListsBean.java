package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RentHotGameListsBean {
    @SerializedName("cate1")
    private List<CateBean> cate1;
    @SerializedName("cate2")
    private List<CateBean> cate2;
    @SerializedName("cate3")
    private List<CateBean> cate3;

    public List<CateBean> getCate1() {
        return cate1;
    }

    public List<CateBean> getCate2() {
        return cate2;
    }

    public List<CateBean> getCate3() {
        return cate3;
    }

    public static class CateBean extends GameItemBean {
    }
}
