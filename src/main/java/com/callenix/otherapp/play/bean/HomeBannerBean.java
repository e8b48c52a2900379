/*
 * Gson model for the home banner response: a list of services, each a name with a numeric id.
 */
package com.callenix.otherapp.play.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeBannerBean {
    @SerializedName("service")
    public List<ServiceBean> service;

    public static class ServiceBean {

        @SerializedName("name")
        public String name;
        @SerializedName("id")
        public int id;
    }
}
