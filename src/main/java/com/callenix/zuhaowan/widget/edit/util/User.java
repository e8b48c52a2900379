package com.callenix.zuhaowan.widget.edit.util;

import com.callenix.zuhaowan.widget.edit.model.FormatRange;

/**
 * A user mentioned in an edit text; the mention reads "@" followed by the name.
 */
public class User implements FormatRange.FormatData {

    private final String userId;
    private final String userName;

    public User(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /** The text shown for the mention. */
    public CharSequence charSequence() {
        return "@" + userName;
    }

    @Override
    public CharSequence formatCharSequence() {
        return charSequence();
    }
}
