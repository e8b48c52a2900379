/*
 * Holds a bug category read from JSON through Gson's key annotations: its id, its name, and a
 * nested list of types under it.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BugTypeBean {

    @SerializedName("cateId")
    public String cateId;
    @SerializedName("bugCate")
    public String bugCate;
    @SerializedName("typeList")
    public List<TypeListBean> typeList;

    /**
     * One entry of typeList, a type's id and name.
     */
    public static class TypeListBean {

        @SerializedName("typeId")
        public String typeId;
        @SerializedName("typeName")
        public String typeName;
    }
}
