/*
 * Holds one hero record (id, name, type flags, title) and its skin data, and turns a
 * pipe-separated skin-name string plus a per-position flag string into the list of selected skin
 * names. Each of the three constructors fills a different subset of fields; the others keep Java
 * defaults, 0 or null.
 */
package com.callenix.zuhaowan.assist.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class WZRYBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int ename;//英雄id
    public String cname;//名称
    public int new_type;
    public int hero_type;

    public String title;//标题
    public String skinindexs;
    public String skin_name;
    public List<String> skinnames;

    /**
     * Pairs names and flags by position: skin_name "A|B|C" with skinindexs "101" gives [A, C].
     * When skin_name is null it returns an empty list rather than null, unless a patch supplies
     * the result.
     */
    public List<String> getSkinNameList(String skin_name, String skinindexs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{skin_name, skinindexs}, this, changeQuickRedirect, false, 1310, new Class[]{String.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        } else {
            //skin_name: 以 | 分隔的皮肤名称
            //skinindexs: 每一位为 1 表示对应皮肤被选中
            List<String> result = new ArrayList<>();
            if (skin_name != null) {
                // split takes a regex, so the pipe must be escaped; String.split also drops
                // trailing empty names, so "A|B|" yields two names.
                String[] skin_names = skin_name.split("\\|");
                char[] skins = skinindexs.toCharArray();
                //取两者长度的最小值
                int min = skin_names.length < skins.length ? skin_names.length : skins.length;
                // Positions past the shorter input are ignored: "A|B|C" with flags "1" gives just
                // [A].
                for (int i = 0; i < min; i++) {
                    String s = "" + skins[i];
                    // Only the character '1' selects a skin; '0', '2' or any other character skips
                    // that position.
                    if ("1".equals(s)) {
                        result.add(skin_names[i]);
                    }
                }

                return result;
            } else {
                return result;
            }
        }

    }


    public WZRYBean(String cname, List<String> skinnames) {
        this.cname = cname;
        this.skinnames = skinnames;
    }

    public WZRYBean(int ename, String skinindexs) {
        this.ename = ename;
        this.skinindexs = skinindexs;
    }

    public WZRYBean() {
    }
}
