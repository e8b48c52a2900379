/*
 * Maps a page of private messages from JSON: a count and a list of message items. Each item is a
 * list row whose type depends on whether the current user sent it, and items sort by pm_id,
 * highest first.
 */
package com.callenix.zuhaowan.bean;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.zuhaowan.base.BaseBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonLetterBean extends BaseBean {

    /**
     * counts arrives as its own JSON field; it is not derived from the size of lists.
     */
    @SerializedName("counts")
    public int counts;
    @SerializedName("lists")
    public List<ListsBean> lists;

    public static class ListsBean extends AbstractExpandableItem<CircleBean.ListsBean> implements MultiItemEntity, Comparable<ListsBean> {

        @SerializedName("pm_id")
        public String pmId;
        @SerializedName("send_time")
        public String sendTime;
        @SerializedName("to_uid")
        public String toUid;
        @SerializedName("to_uid_avatar")
        public String toUidAvatar;
        @SerializedName("from_uid")
        public String fromUid;
        @SerializedName("pm_content")
        public String pmContent;
        @SerializedName("pm_status")
        public String pmStatus;
        @SerializedName("from_uid_avatar")
        public String fromUidAvatar;


        @Override
        public int getItemType() {
            // Reads the stored user id from SharedPreferences on every call, so the type follows
            // whichever user is currently saved; type 0 marks messages whose fromUid equals that
            // id and 1 marks all others. A null fromUid throws NullPointerException.
            String userid = (String) SharedPreferencesUtils.getParam(
                    "spnameuser", "spnameuserid", "");
            if (fromUid.equals(userid)) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getLevel() {
            // Always level 0, so each message is a top-level row.
            return 0;
        }

        @Override
        public int compareTo(@NonNull ListsBean listsBean) {
            // Sorts in descending order of pmId by numeric value: a longer id sorts first, and ids
            // of equal length are compared as text. A null pmId on either side throws
            // NullPointerException.
            if (listsBean.pmId.length() != pmId.length()) {
                return Integer.compare(listsBean.pmId.length(), pmId.length());
            }
            return listsBean.pmId.compareTo(pmId);
        }
    }
}
