/*
 * Plain data holder with no logic: each getter returns its field as stored and each setter
 * overwrites it, so the object holds only the last values written. The outer class keeps an
 * initiator nickname, amounts as text, three flags about the current user, a send count, two pairs
 * of start and end text, a status code, a remaining time and a list of nested SplitInfoBean
 * entries. Each SplitInfoBean describes one participant with a uid, an amount, an avatar and two
 * flags.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SplitRedBean extends BaseBean {
    /**
     * Static field of the Robust library's ChangeQuickRedirect type; no method in this class reads
     * or writes it, so it carries no bean state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String initiator_nickname;
    /**
     * Amounts are kept as strings and never parsed here, so any arithmetic or formatting falls to
     * the caller, which must cope with null or non-numeric text.
     */
    private String amount;
    private String frp_id;
    private String cur_user_get_amount;
    private String luck_user_get_amount;
    /**
     * Booleans default to false when never set, so an unset flag reads the same as an explicit
     * false.
     */
    private boolean cur_user_is_luck;
    private boolean cur_user_is_employee;
    private boolean cur_user_is_leader;
    /**
     * Defaults to 0 when never set, and nothing here checks its range.
     */
    private int cur_user_allow_send_num;
    private String start_date;
    private String end_date;
    private int status;

    /**
     * A long defaulting to 0; this class fixes no unit for it.
     */
    private long remaining_time;

    /**
     * Stays null until setSplitInfo is called, so callers iterating it must check for null as well
     * as for an empty list.
     */
    private List<SplitInfoBean> splitInfo;

    /**
     * hbEnd and hbStart are stored apart from start_date and end_date; no code here links or
     * compares the two pairs.
     */
    private String hbEnd;

    private String hbStart;

    public String getInitiator_nickname() {
        return initiator_nickname;
    }

    public void setInitiator_nickname(String initiator_nickname) {
        this.initiator_nickname = initiator_nickname;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFrp_id() {
        return frp_id;
    }

    public void setFrp_id(String frp_id) {
        this.frp_id = frp_id;
    }

    public String getCur_user_get_amount() {
        return cur_user_get_amount;
    }

    public void setCur_user_get_amount(String cur_user_get_amount) {
        this.cur_user_get_amount = cur_user_get_amount;
    }

    public String getLuck_user_get_amount() {
        return luck_user_get_amount;
    }

    public void setLuck_user_get_amount(String luck_user_get_amount) {
        this.luck_user_get_amount = luck_user_get_amount;
    }

    public boolean isCur_user_is_luck() {
        return cur_user_is_luck;
    }

    public void setCur_user_is_luck(boolean cur_user_is_luck) {
        this.cur_user_is_luck = cur_user_is_luck;
    }

    public boolean isCur_user_is_employee() {
        return cur_user_is_employee;
    }

    public void setCur_user_is_employee(boolean cur_user_is_employee) {
        this.cur_user_is_employee = cur_user_is_employee;
    }

    public boolean isCur_user_is_leader() {
        return cur_user_is_leader;
    }

    public void setCur_user_is_leader(boolean cur_user_is_leader) {
        this.cur_user_is_leader = cur_user_is_leader;
    }

    public int getCur_user_allow_send_num() {
        return cur_user_allow_send_num;
    }

    public void setCur_user_allow_send_num(int cur_user_allow_send_num) {
        this.cur_user_allow_send_num = cur_user_allow_send_num;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SplitInfoBean> getSplitInfo() {
        return splitInfo;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getSplitInfo.
     */
    public void setSplitInfo(List<SplitInfoBean> splitInfo) {
        this.splitInfo = splitInfo;
    }

    public long getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(long remaining_time) {
        this.remaining_time = remaining_time;
    }

    public String getHbEnd() {
        return hbEnd;
    }

    public void setHbEnd(String hbEnd) {
        this.hbEnd = hbEnd;
    }

    public String getHbStart() {
        return hbStart;
    }

    public void setHbStart(String hbStart) {
        this.hbStart = hbStart;
    }

    public static class SplitInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String participant_uid;
        private String split_get_amount;
        private boolean is_leader;
        private String participant_avatar;

        public String getParticipant_avatar() {
            return participant_avatar;
        }

        public void setParticipant_avatar(String participant_avatar) {
            this.participant_avatar = participant_avatar;
        }

        public String getParticipant_uid() {
            return participant_uid;
        }

        public void setParticipant_uid(String participant_uid) {
            this.participant_uid = participant_uid;
        }

        public String getSplit_get_amount() {
            return split_get_amount;
        }

        public void setSplit_get_amount(String split_get_amount) {
            this.split_get_amount = split_get_amount;
        }

        public boolean isIs_leader() {
            return is_leader;
        }

        public void setIs_leader(boolean is_leader) {
            this.is_leader = is_leader;
        }

        /**
         * Accessors for isLuck, which is declared below them; field order has no effect in Java,
         * so the getter works wherever the field sits.
         */
        public boolean isIsLuck() {
            return isLuck;
        }

        public void setIsLuck(boolean isLuck) {
            this.isLuck = isLuck;
        }

        private boolean isLuck;
    }
}
