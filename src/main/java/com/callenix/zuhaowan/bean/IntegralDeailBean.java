/*
 * Maps a Gson-read score summary made of two nested score records, a total and a list of entries,
 * using @SerializedName where the JSON key differs from the field name. The nested types are
 * non-static inner classes, so each instance keeps a reference to its enclosing object.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntegralDeailBean extends BaseBean {


    @SerializedName("current_score")
    public CurrentCcoreBean currentCcoreBean;
    @SerializedName("expire_score")
    public ExpireScoreBean expireScoreBean;
    /**
     * Has no annotation, so its key is total_score itself.
     */
    public String total_score;
    @SerializedName("list")
    public List<DeailBean> deailBeanList;

    public class CurrentCcoreBean extends BaseBean {
        public String expire_time;
        public String score;
    }

    public class ExpireScoreBean extends BaseBean {
        public String expire_time;
        public String score;
    }

    public class DeailBean extends BaseBean {

        public String id;
        public String type_desc;
        public String create_time;
        public String balance_score;
        public String is_increases;
        public String fdate;
        public String type;
        public String from_type;
        public String uid;
    }

}
