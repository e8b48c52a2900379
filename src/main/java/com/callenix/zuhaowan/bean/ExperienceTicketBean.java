/*
 * Holds a count and a list of entries, each with an id and two time fields, all kept as strings.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

import java.util.List;

public class ExperienceTicketBean extends BaseBean {

    public String count;
    public List<ListBean> list;


    public static class ListBean extends BaseBean {

        public String id;
        public String outtime;
        public String recetime;

    }
}
