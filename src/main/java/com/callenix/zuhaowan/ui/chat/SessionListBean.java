package com.callenix.zuhaowan.ui.chat;

import java.util.List;

/**
 * Session-list reply carrying the sessions plus a ban_self value.
 */
public class SessionListBean extends BaseActionBean {
    public List<SessionBean> session_list;
    public int ban_self;
}
