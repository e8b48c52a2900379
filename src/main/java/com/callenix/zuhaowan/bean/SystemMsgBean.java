package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Either one page of system messages (list, read_num) or one message itself (id, title, content, add_time, is_read).
 */
public class SystemMsgBean extends ReadableMsgBean {
    @SerializedName("list")
    private List<ListBean> list;
    @SerializedName("read_num")
    private int read_num;
    @SerializedName("add_time")
    private String add_time;

    public List<ListBean> getList() {
        return list;
    }

    public int getRead_num() {
        return read_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public static class ListBean {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("intro")
        private String intro;
        @SerializedName("receive_time")
        private String receive_time;
        @SerializedName("is_read")
        private int is_read;

        public ListBean() {
        }

        /**
         * One message in the older list form (content, add_time) as a row of this list, for the
         * older SystemMsgActivity.
         */
        public ListBean(SystemMsgBean msg) {
            id = msg.getId();
            title = msg.getTitle();
            intro = msg.getContent();
            receive_time = msg.getAdd_time();
            is_read = msg.getIs_read();
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
