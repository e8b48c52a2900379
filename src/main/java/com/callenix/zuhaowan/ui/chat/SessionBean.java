/*
 * Session-list entry for a chat between two users, filled from JSON by Gson. getItemType compares
 * uid with the logged-in user id kept in shared preferences. getAvatar and getNikeName use that
 * result to pick which side's icon and nickname to show. getAdd_time formats the first message's
 * time when msg_list has entries, or else the session's own add_time. isCanSession decides from
 * the order state, the complaint flag and etimer whether messaging is still open.
 */
package com.callenix.zuhaowan.ui.chat;

import com.callenix.zuhaowan.base.BaseBean;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 会话列表
 */

public class SessionBean extends BaseActionBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String uid;
    public String unickname;
    public String uicon;
    public String h_uicon;
    public String h_unickname;
    public String first_message_time;
    public String did;
    public long stimer;
    /**
     * Read as seconds: isCanSession multiplies it by 1000 to compare with the clock in
     * milliseconds.
     */
    @SerializedName("etimer")
    public long etimer;
    public int un_read_num;

    public String h_add;
    /**
     * Seconds, like etimer; getAdd_time scales it to milliseconds when msg_list is empty.
     */
    @SerializedName("add_time")
    public long add_time;
    public int is_ban;
    /**
     * Only the values 0 and 1 are checked, in isCanSession.
     */
    public int dingdan_zt;
    public String u_add;
    public String u_del;
    public String h_del;
    /**
     * Only the first entry is read, by getAdd_time, for the time shown in the list.
     */
    public List<ChatActionBean> msg_list;
    public String complain_id;
    public int complain_cancel;
    public int is_tenant_complain;
    /**
     * Maps the JSON key ban_self onto the camel-case field.
     */
    @SerializedName("ban_self")
    public int banSelf;

    public String getAdd_time() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2695, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Both branches turn seconds into milliseconds before formatting, so 90 becomes 90000; an
        // empty or null list falls back to the session time.
        if (msg_list != null && msg_list.size() > 0) {
            return DateUtils.getNewChatTime(msg_list.get(0).add_time * 1000L);
        }
        return DateUtils.getNewChatTime(add_time * 1000L);
    }

    /*
     * 头像地址
     * 当前登录用户为 uid 时（getItemType() == 1）取 h_uicon，
     * 否则取 uicon
     * */
    public String getAvatar() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2696, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Each call reads shared preferences again through getItemType.
        return getItemType() == 1 ? h_uicon : uicon;
    }


    /*
     * 头像昵称
     * 当前登录用户为 uid 时（getItemType() == 1）取 h_unickname，
     * 否则取 unickname
     * */
    public String getNikeName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2697, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getItemType() == 1 ? h_unickname : unickname;
    }

    public int getItemType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2698, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        //uid 为当前登录用户时返回 1，否则返回 0
        String userid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        // uid must be non-null, since equals is called on it; a stored id that differs gives 0.
        return uid.equals(userid) ? 1 : 0;
    }

    public boolean isCanSession() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2699, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        //是否可以会话
        if (dingdan_zt == 0
                || (dingdan_zt == 1 && is_tenant_complain == 1)) {
            if (etimer * 1000L > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Message shape with add_time held as a string; msg_list above holds ChatActionBean items, so
     * getAdd_time never reads this type.
     */
    public static class MsgListBean extends BaseBean {
        @SerializedName("msg_id")
        public String msg_id;
        @SerializedName("from_id")
        public String from_id;
        @SerializedName("add_time")
        public String add_time;
        @SerializedName("message")
        public String message;
        @SerializedName("to_id")
        public String to_id;
        /**
         * With no annotation, Gson matches this field by its own name.
         */
        public String message_filter;
    }
}
