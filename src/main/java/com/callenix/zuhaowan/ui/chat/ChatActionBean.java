/*
 * Builds outgoing chat commands and holds received chat messages in one Gson-mapped bean. Each
 * static factory creates a bean with a fixed action string and fills only the fields that action
 * uses, leaving the rest at their defaults. For received messages, ChatAdapter calls getItemType
 * to choose the send or receive layout by comparing the sender with the stored user id. It also
 * reads the formatted time, the avatar, isshowtime and filter to bind each row, and compareTo
 * orders messages by msg_id.
 */
package com.callenix.zuhaowan.ui.chat;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.event.BaseEvent;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.google.gson.annotations.SerializedName;

/**
 * description: 聊天的扩展类
 */

public class ChatActionBean extends BaseActionBean implements BaseEvent, MultiItemEntity, Comparable<ChatActionBean> {

    @SerializedName("did")
    public String did;
    /**
     * Every bean built through the constructor starts with terminal "2", including beans from
     * every factory below.
     */
    @SerializedName("terminal")
    public String terminal = "2";

    @SerializedName("from_id")
    public String from_id;
    @SerializedName("from_nickname")
    public String from_nickname;
    @SerializedName("from_icon")
    public String from_icon;
    @SerializedName("to_id")
    public String to_id;
    @SerializedName("to_nickname")
    public String to_nickname;
    @SerializedName("to_icon")
    public String to_icon;
    @SerializedName("msg_id")
    public String msg_id;


    /**
     * Holds seconds, not milliseconds: getAdd_time multiplies by 1000 before formatting, so a
     * value of 60 becomes 60000.
     */
    @SerializedName("add_time")
    public long add_time;
    @SerializedName("etimer")
    public long etimer;
    @SerializedName("types")
    public String types;

    /**
     * ChatAdapter reads this flag: true keeps the time label visible on the row, and false
     * collapses it.
     */
    public boolean isshowtime;
    /**
     * Any nonzero value makes ChatAdapter show the tv_isfilter label, and 0 hides it.
     */
    @SerializedName("filter")
    public int filter;
    @SerializedName("h_uid")
    public String h_uid;


    /**
     * Sets only the inherited action field; every other field keeps its default until a factory or
     * Gson fills it.
     */
    public ChatActionBean(String action) {
        this.action = action;
    }

    public static ChatActionBean getHeartBeatAction() {
        return new ChatActionBean("heartbeat");
    }

    public static ChatActionBean getSessionListAction() {
        return new ChatActionBean("session_list");
    }

    /**
     * Factories that take did attach it so the command carries the target did; the parameterless
     * ones send the action alone.
     */
    public static ChatActionBean getSessionAction(String did) {
        ChatActionBean action = new ChatActionBean("session");
        action.did = did;
        return action;
    }

    public static ChatActionBean getChatAction(String did, String message) {
        ChatActionBean action = new ChatActionBean("chat");
        action.did = did;
        action.message = message;
        return action;
    }

    public static ChatActionBean getReadAction(String did, String msg_id) {
        ChatActionBean action = new ChatActionBean("read");
        action.did = did;
        action.msg_id = msg_id;
        return action;
    }

    public static ChatActionBean getDeleteAction(String did) {
        ChatActionBean action = new ChatActionBean("delete");
        action.did = did;
        return action;
    }

    public static ChatActionBean getDeleteAllAction() {
        return new ChatActionBean("delete_all");
    }


    public static ChatActionBean getOrderInfoAction(String did) {
        ChatActionBean actionBean = new ChatActionBean("dingdan_info");
        actionBean.did = did;
        return actionBean;
    }

    public static ChatActionBean getCancelCmplaintsAction(String did) {
        ChatActionBean actionBean = new ChatActionBean("dingdan_info");
        actionBean.did = did;
        return actionBean;
    }

    /**
     * Sends msg_id together with did, the same pair that getReadAction carries.
     */
    public static ChatActionBean getHistoryAction(String did, String msg_id) {
        ChatActionBean actionBean = new ChatActionBean("history");
        actionBean.did = did;
        actionBean.msg_id = msg_id;
        return actionBean;
    }


    public static ChatActionBean getRreportTypesAction() {
        return new ChatActionBean("report_type");
    }

    /**
     * types is passed through exactly as the caller gives it.
     */
    public static ChatActionBean getReportAction(String did, String types) {
        ChatActionBean actionBean = new ChatActionBean("report");
        actionBean.did = did;
        actionBean.types = types;
        return actionBean;
    }

    /**
     * Scales seconds to milliseconds and formats the result with DateUtils.getNewChatTime, so it
     * returns display text rather than the raw long.
     */
    public String getAdd_time() {
        return DateUtils.getNewChatTime(add_time * 1000);
    }


    public String getAvatar() {
        return from_icon;
    }

    /**
     * Returns milliseconds, unlike the raw field: etimer 30 gives 30000.
     */
    public long getEtimer() {

        return etimer * 1000;
    }

    @Override
    public int getItemType() {
        // Compares the sender with the saved user id, which falls back to an empty string when
        // none is saved. A match picks TYPE_SELF, the send layout, and anything else picks
        // TYPE_OTHER. from_id must be non-null.
        return from_id.equals(SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "")) ? ChatAdapter.TYPE_SELF : ChatAdapter.TYPE_OTHER;
    }

    /**
     * Reversed operands sort by descending msg_id. Ids compare as numbers: a longer id is the
     * larger, ids of one length compare as text, so "10" ranks above "9". msg_id must be non-null
     * on both sides.
     */
    @Override
    public int compareTo(@NonNull ChatActionBean o) {
        return o.msg_id.length() != msg_id.length() ? o.msg_id.length() - msg_id.length() : o.msg_id.compareTo(msg_id);
    }

}
