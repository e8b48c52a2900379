package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPromoBean {
    @SerializedName("list")
    private List<ListEntity> list;
    @SerializedName("issueList")
    private List<IssueListEntity> issueList;

    public List<ListEntity> getList() {
        return list;
    }

    public List<IssueListEntity> getIssueList() {
        return issueList;
    }

    public static class ListEntity {
        @SerializedName("haoId")
        private String haoId;
        @SerializedName("pn")
        private String pn;
        @SerializedName("issueDescr")
        private String issueDescr;
        @SerializedName("totalC")
        private String totalC;
        @SerializedName("totalCashGet")
        private String totalCashGet;

        public String getHaoId() {
            return haoId;
        }

        public String getPn() {
            return pn;
        }

        public String getIssueDescr() {
            return issueDescr;
        }

        public String getTotalC() {
            return totalC;
        }

        public String getTotalCashGet() {
            return totalCashGet;
        }
    }

    public static class IssueListEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("issueDescr")
        private String issueDescr;

        public String getId() {
            return id;
        }

        public String getIssueDescr() {
            return issueDescr;
        }
    }
}
