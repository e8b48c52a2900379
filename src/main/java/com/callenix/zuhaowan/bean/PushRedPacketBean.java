/*
 * Wraps a list of RedPacketBean entries, which Gson fills from the JSON key hb_list because the
 * field name serves as the key.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PushRedPacketBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<RedPacketBean> hb_list;

    public List<RedPacketBean> getHb_list() {
        return hb_list;
    }

    public void setHb_list(List<RedPacketBean> hb_list) {
        this.hb_list = hb_list;
    }
}
