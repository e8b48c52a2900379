/*
 * Holds a total score as text and a list of tasks, which Gson reads from the keys total_score and
 * list.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreBindBean extends BaseBean {


    @SerializedName("total_score")
    public String totalScore;
    @SerializedName("list")
    public List<TaskBean> taskBeanList;

    /**
     * Each task's fields bind under their own names, and its int fields read as 0 when absent.
     */
    public class TaskBean extends BaseBean {
        public String score;
        public int is_bind;
        public int is_get_score;
        public int type;
        public String type_desc;
    }


}
