package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class CircleForDetailBean {
    @SerializedName("noteInfo")
    private CirPostBean.NoteInfoEntity noteInfo;
    @SerializedName("forwarding")
    private ForwardingEntity forwarding;

    public CirPostBean.NoteInfoEntity getNoteInfo() {
        return noteInfo;
    }

    public ForwardingEntity getForwarding() {
        return forwarding;
    }

    public static class ForwardingEntity {
        @SerializedName("title")
        private String title;
        @SerializedName("uids")
        private String uids;

        public String getTitle() {
            return title;
        }

        public String getUids() {
            return uids;
        }
    }
}
