/*
 * Wraps a list response: an optional limit_message string and a list of ListBean records. Each
 * ListBean maps snake-case JSON keys onto camelCase fields through @SerializedName, but the outer
 * fields carry no annotation, so their keys must equal the names limit_message and list.
 * ListBean's toString first asks Robust's PatchProxy for a replacement result through the shared
 * static changeQuickRedirect, and it builds its own text only when none is supplied.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MyVavaReBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * list : [{"id":"1","anli_id":"629","anli_issue":"","uid":"","userid":"","anli_uid":"","anli_userid":"","add_time":"1509444866","cash_anli":"1.00","cash_get":"1.10","cash_get_num":"16.00","hb_get":"5.50","hb_get_num":"3","spend_money":"8.00","is_valid":"1","same_openid":null,"addtime":"1509444866"}]
     * limit_message :
     */

    private String limit_message;
    /**
     * list is null when the key is absent and may be empty when present, so callers that iterate
     * it need a null check. The getter returns the stored reference itself.
     */
    private List<ListBean> list;

    public String getLimit_message() {
        return limit_message;
    }

    public void setLimit_message(String limit_message) {
        this.limit_message = limit_message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record of the list. Every value is a String except sameOpenid, so numeric text such as
     * cash_get "1.10" or hb_get_num "3" needs parsing before arithmetic.
     */
    public static class ListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * id : 1
         * anli_id : 629
         * anli_issue :
         * uid :
         * userid :
         * anli_uid :
         * anli_userid :
         * add_time : 1509444866
         * cash_anli : 1.00
         * cash_get : 1.10
         * cash_get_num : 16.00
         * hb_get : 5.50
         * hb_get_num : 3
         * spend_money : 8.00
         * is_valid : 1
         * same_openid : null
         * addtime : 1509444866
         */

        @SerializedName("id")
        private String id;
        @SerializedName("anli_id")
        private String anliId;
        @SerializedName("anli_issue")
        private String anliIssue;
        @SerializedName("uid")
        private String uid;
        @SerializedName("userid")
        private String userid;
        @SerializedName("anli_uid")
        private String anliUid;
        @SerializedName("anli_userid")
        private String anliUserid;
        /**
         * add_time and addtime are separate keys, bound to addTime and addtime. Their getters,
         * getAddTime and getAddtime, differ only in letter case, so calling the wrong one reads
         * the other key even though the sample gives both the same value.
         */
        @SerializedName("add_time")
        private String addTime;
        @SerializedName("cash_anli")
        private String cashAnli;
        @SerializedName("cash_get")
        private String cashGet;
        /**
         * cash_get_num is "16.00" with decimals, while hb_get_num is "3" without. Both are
         * accepted as Strings, so a parser must handle either form; for example,
         * Integer.parseInt("16.00") throws where new BigDecimal does not.
         */
        @SerializedName("cash_get_num")
        private String cashGetNum;
        @SerializedName("hb_get")
        private String hbGet;
        @SerializedName("hb_get_num")
        private String hbGetNum;
        @SerializedName("spend_money")
        private String spendMoney;
        @SerializedName("is_valid")
        private String isValid;
        /**
         * sameOpenid is typed Object, and Gson picks the runtime type from the JSON: a String for
         * text, a Double for a number, a Map for an object and null for null. Callers must check
         * the type before casting.
         */
        @SerializedName("same_openid")
        private Object sameOpenid;
        @SerializedName("addtime")
        private String addtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAnliId() {
            return anliId;
        }

        public void setAnliId(String anliId) {
            this.anliId = anliId;
        }

        public String getAnliIssue() {
            return anliIssue;
        }

        public void setAnliIssue(String anliIssue) {
            this.anliIssue = anliIssue;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getAnliUid() {
            return anliUid;
        }

        public void setAnliUid(String anliUid) {
            this.anliUid = anliUid;
        }

        public String getAnliUserid() {
            return anliUserid;
        }

        public void setAnliUserid(String anliUserid) {
            this.anliUserid = anliUserid;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getCashAnli() {
            return cashAnli;
        }

        public void setCashAnli(String cashAnli) {
            this.cashAnli = cashAnli;
        }

        public String getCashGet() {
            return cashGet;
        }

        public void setCashGet(String cashGet) {
            this.cashGet = cashGet;
        }

        public String getCashGetNum() {
            return cashGetNum;
        }

        public void setCashGetNum(String cashGetNum) {
            this.cashGetNum = cashGetNum;
        }

        public String getHbGet() {
            return hbGet;
        }

        public void setHbGet(String hbGet) {
            this.hbGet = hbGet;
        }

        public String getHbGetNum() {
            return hbGetNum;
        }

        public void setHbGetNum(String hbGetNum) {
            this.hbGetNum = hbGetNum;
        }

        public String getSpendMoney() {
            return spendMoney;
        }

        public void setSpendMoney(String spendMoney) {
            this.spendMoney = spendMoney;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public Object getSameOpenid() {
            return sameOpenid;
        }

        public void setSameOpenid(Object sameOpenid) {
            this.sameOpenid = sameOpenid;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        /**
         * Builds a one-line dump of all seventeen fields in declaration order.
         */
        @Override
        public String toString() {
            // PatchProxy.proxy receives an empty argument array and the String return type. When
            // Robust supplies a patch for this method through changeQuickRedirect, isSupported is
            // true and that result is returned instead.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1392, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // String fields are wrapped in single quotes and sameOpenid is not, so a null id
            // prints id='null' while a null sameOpenid prints sameOpenid=null. Concatenation turns
            // null into the text null rather than throwing.
            return "MyVavaReBean{" +
                    "id='" + id + '\'' +
                    ", anliId='" + anliId + '\'' +
                    ", anliIssue='" + anliIssue + '\'' +
                    ", uid='" + uid + '\'' +
                    ", userid='" + userid + '\'' +
                    ", anliUid='" + anliUid + '\'' +
                    ", anliUserid='" + anliUserid + '\'' +
                    ", addTime='" + addTime + '\'' +
                    ", cashAnli='" + cashAnli + '\'' +
                    ", cashGet='" + cashGet + '\'' +
                    ", cashGetNum='" + cashGetNum + '\'' +
                    ", hbGet='" + hbGet + '\'' +
                    ", hbGetNum='" + hbGetNum + '\'' +
                    ", spendMoney='" + spendMoney + '\'' +
                    ", isValid='" + isValid + '\'' +
                    ", sameOpenid=" + sameOpenid +
                    ", addtime='" + addtime + '\'' +
                    '}';
        }
    }
}
