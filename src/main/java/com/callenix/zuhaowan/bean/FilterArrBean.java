/*
 * Holds the option lists for a filter screen, where each option is a ShfsBean with a label, a
 * value and a select flag that stores the user's choice. UI code flips those flags. The
 * get*Selected methods scan one list and return the value of the last selected entry, or a default
 * that differs per list. The reset methods clear every flag in one list, so a reset followed by a
 * get always yields that list's default. The tsfw list is read by label: four methods each look
 * for one fixed label and turn its select flag into a flag string. Every method with logic first
 * calls PatchProxy and returns the patched result when one is reported, skipping its own body.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;
import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FilterArrBean extends BaseBean
        implements BaseEvent {

    /**
     * Passed to each PatchProxy.proxy call below; the code in this class only reads it and never
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read by getShfsSelected, which returns "0" when nothing here is selected.
     */
    private List<ShfsBean> shfs;

    private List<ZoneBean> zone;

    public static class ZoneBean extends BaseBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /** Rows of the older zone list (GameZoneBean: servername, int id) in this form. */
        public static List<ZoneBean> of(List<GameZoneBean> zones) {
            // zones must be non-null, or the for-each throws NullPointerException; an empty input
            // gives an empty list, and each row becomes one new ZoneBean in the same order.
            List<ZoneBean> beans = new ArrayList<>();
            for (GameZoneBean zone : zones) {
                ZoneBean bean = new ZoneBean();
                // The int id becomes text by string concatenation, so a row with id 12 gives "12".
                bean.setId(zone.getId() + "");
                bean.setName(zone.getServername());
                beans.add(bean);
            }
            return beans;
        }
    }

    /**
     * Read by getZhztSelected, whose default is "-1" rather than the "0" of shfs or the "" of pws.
     */
    private List<ShfsBean> zhzt;
    private List<ShfsBean> price;//价格

    private List<ShfsBean> pws;//排位赛
    private List<ShfsBean> zhpt;//账号平台
    private List<ShfsBean> tsfw;//特色服务
    private int offlineSwitch;


    public List<AdvancedFilterBean> advanced_filter;

    public newFilter new_filter;
    public static class newFilter extends BaseBean{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * These ints stay 0 until their setters run, so 0 is also what a missing value reads as.
         */
        private int deposit;
        private int free_play;
        private int hao_status;
        private int pmax;//价格区间
        private int pmin;//价格区间

        public int getDeposit() {
            return deposit;
        }

        public int getFree_play() {
            return free_play;
        }

        public int getHao_status() {
            return hao_status;
        }

        public int getPmax() {
            return pmax;
        }

        public int getPmin() {
            return pmin;
        }

        public void setDeposit(int deposit) {
            this.deposit = deposit;
        }

        public void setFree_play(int free_play) {
            this.free_play = free_play;
        }

        public void setHao_status(int hao_status) {
            this.hao_status = hao_status;
        }

        public void setPmax(int pmax) {
            this.pmax = pmax;
        }

        public void setPmin(int pmin) {
            this.pmin = pmin;
        }
    }


    public static class AdvancedFilterBean extends BaseBean{
        public String id;
        public String dt_name;
        public String multi_choose;
        public List<DataListBean> dataList;

        /**
         * Only a two-argument constructor exists, so code building an entry must supply id and
         * data_name; seq stays 0, first_letter null and selected false until they are assigned.
         */
        public static class DataListBean extends BaseBean{
            public int seq;
            public String first_letter;
            public String data_name;
            public String id;
            public boolean selected;

            public DataListBean(String id,String data_name){
                this.id = id;
                this.data_name = data_name;
            }
        }
    }

    /**
     * name is the label the tsfw methods compare against, val is what the get*Selected methods
     * return, and select is the flag the reset methods clear.
     */
    public static class ShfsBean extends BaseBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String name;
        private boolean select;
        private String val;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    public List<ShfsBean> getShfs() {
        return shfs;
    }

    public void setShfs(List<ShfsBean> shfs) {
        this.shfs = shfs;
    }

    public List<ZoneBean> getZone() {
        return zone;
    }

    public void setZone(List<ZoneBean> zone) {
        this.zone = zone;
    }

    public List<ShfsBean> getZhzt() {
        return zhzt;
    }

    public void setZhzt(List<ShfsBean> zhzt) {
        this.zhzt = zhzt;
    }

    public List<ShfsBean> getPrice() {
        return price;
    }

    public void setPrice(List<ShfsBean> price) {
        this.price = price;
    }

    public List<ShfsBean> getPws() {
        return pws;
    }

    public void setPws(List<ShfsBean> pws) {
        this.pws = pws;
    }

    public List<ShfsBean> getZhpt() {
        return zhpt;
    }

    public void setZhpt(List<ShfsBean> zhpt) {
        this.zhpt = zhpt;
    }

    public List<ShfsBean> getTsfw() {
        return tsfw;
    }

    public void setTsfw(List<ShfsBean> tsfw) {
        this.tsfw = tsfw;
    }


    public int getOfflineSwitch() {
        return offlineSwitch;
    }

    public void setOfflineSwitch(int offlineSwitch) {
        this.offlineSwitch = offlineSwitch;
    }

    // Robust hotfix dispatch: a loaded patch may replace the method body
    public String getShfsSelected() {
        // When the proxy result reports isSupported, its value is the answer and the scan below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1357, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String shfs = "0";
        // A null or empty list leaves the default "0" in place.
        if (this.shfs != null && this.shfs.size() > 0) {
            // The loop never breaks, so the last selected entry wins: entries with values "1" and
            // "2" both selected give "2".
            for (ShfsBean bean : this.shfs) {
                if (bean.getSelect()) {
                    // A selected entry whose val is null makes the method return null.
                    shfs = bean.getVal();
                }
            }
        }
        return shfs;
    }

    public String getZhztSelected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1359, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String zhzt = "-1";
        // Same scan as getShfsSelected; with no entry selected the result stays "-1".
        if (this.zhzt != null && this.zhzt.size() > 0) {
            for (ShfsBean bean : this.zhzt) {
                if (bean.getSelect()) {
                    zhzt = bean.getVal();
                }
            }
        }
        return zhzt;
    }

    /**
     * Sets select to false on every entry of zhzt, after which getZhztSelected returns "-1"; a
     * null or empty list is left alone.
     */
    public void resetZhzt() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1358, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.zhzt != null && this.zhzt.size() > 0) {
            for (int i = 0; i < this.zhzt.size(); i++) {
                this.zhzt.get(i).setSelect(false);
            }
        }
    }

    /**
     * Clears every select flag in price; a null or empty list is skipped.
     */
    public void resetPrice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1360, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.price != null && this.price.size() > 0) {
            for (int i = 0; i < this.price.size(); i++) {
                this.price.get(i).setSelect(false);
            }
        }
    }


    /**
     * After this runs, getShfsSelected returns "0" until a flag is set again.
     */
    public void resetShfsSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1356, new Class[0], void.class).isSupported) {
            return;
        }

        if (this.shfs != null && this.shfs.size() > 0) {
            for (int i = 0; i < this.shfs.size(); i++) {
                this.shfs.get(i).setSelect(false);
            }
        }
    }


    /**
     * After this runs, getPwsSelected returns "".
     */
    public void resetPwsSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1361, new Class[0], void.class).isSupported) {
            return;
        }

        if (this.pws != null && this.pws.size() > 0) {
            for (int i = 0; i < this.pws.size(); i++) {
                this.pws.get(i).setSelect(false);
            }
        }
    }



    /**
     * Clearing tsfw resets all four tsfw getters below at once: getTsfw_freePlay goes back to "0"
     * and the other three to "".
     */
    public void resetTsfw() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1363, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.tsfw != null && this.tsfw.size() > 0) {
            for (int i = 0; i < this.tsfw.size(); i++) {
                this.tsfw.get(i).setSelect(false);
            }
        }
    }


    public String getPwsSelected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1362, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike shfs and zhzt, the empty string is the result when nothing in pws is selected.
        String pws = "";
        if (this.pws != null && this.pws.size() > 0) {
            for (ShfsBean bean : this.pws) {
                if (bean.getSelect()) {
                    pws = bean.getVal();
                }
            }
        }
        return pws;
    }


    /**
     * Returns "1" when an entry labelled "免费玩" is selected, else "0"; the label must match
     * exactly.
     */
    public String getTsfw_freePlay() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1367, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String dpst = "0";
        if (this.tsfw != null && this.tsfw.size() > 0) {
            for (ShfsBean bean : this.tsfw) {
                // Calling equals on the literal means an entry with a null name is simply not
                // matched instead of throwing.
                if ("免费玩".equals(bean.getName()) && bean.getSelect()) {
                    dpst = "1";
                }
            }
        }
        return dpst;
    }

    /**
     * Returns "1" when the entry labelled "到时不下线" is selected, else "".
     */
    public String getTsfw_offline() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1366, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String dpst = "";
        if (this.tsfw != null && this.tsfw.size() > 0) {
            for (ShfsBean bean : this.tsfw) {
                if ("到时不下线".equals(bean.getName()) && bean.getSelect()) {
                    dpst = "1";
                }
            }
        }
        return dpst;
    }

    /**
     * Returns "1" when the entry labelled "免押金" is selected, else "".
     */
    public String getTsfw_dpst() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1364, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String dpst = "";
        if (this.tsfw != null && this.tsfw.size() > 0) {
            for (ShfsBean bean : this.tsfw) {
                if ("免押金".equals(bean.getName()) && bean.getSelect()) {
                    dpst = "1";
                }
            }
        }
        return dpst;
    }

    /**
     * Unlike its siblings, a match yields "2", not "1"; with no selected "错误赔付" entry the result
     * is "".
     */
    public String getTsfw_err() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1365, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String err = "";
        if (this.tsfw != null && this.tsfw.size() > 0) {
            for (ShfsBean bean : this.tsfw) {
                if ("错误赔付".equals(bean.getName()) && bean.getSelect()) {
                    err = "2";
                }
            }
        }
        return err;
    }

}
