/*
 * Gson model of a service list under the "service" key, each entry an id and a name; an absent key
 * leaves the list null.
 */
package com.callenix.otherapp.play.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceListResponse {
    @SerializedName("service")
    public List<Service> services;

    public static class Service {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
    }
}
