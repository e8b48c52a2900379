/*
 * Maps the tag_list key to entries whose label key fills labelName, while isCheck has no
 * annotation and starts false.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LabelImpressionsBean extends BaseBean {

    @SerializedName("tag_list")
    public List<LabelNameBean> tagList;

    public class LabelNameBean implements Serializable {
        @SerializedName("label")
        public String labelName;
        public boolean isCheck;
    }

}
