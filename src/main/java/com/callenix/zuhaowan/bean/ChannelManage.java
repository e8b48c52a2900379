/*
 * Keeps the channel layout in a database through ChannelDao, behind a lazily created singleton.
 * Stored rows are split by their selected column: rows with 1 are user channels, and rows with 0
 * are other channels. When no rows exist, the static default lists are returned. getUserChannel
 * sets userExist, and getOtherChannel reads that flag, so call order changes the result. The save
 * methods renumber items by list position before adding them, and every method first lets
 * PatchProxy substitute its result.
 */
package com.callenix.zuhaowan.bean;

import android.util.Log;

import com.callenix.zuhaowan.dao.ChannelDao;
import com.callenix.zuhaowan.dao.SQLHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChannelManage {

    /**
     * Hook handed to PatchProxy at the top of each method; when the result is marked supported, it
     * replaces the method body or causes an early return.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The default lists are returned by reference when no rows exist. A caller that edits a
     * returned list, or passes it to a save method, changes the defaults for all later calls.
     */
    public static List<ChannelItem> defaultOtherChannels;
    public static List<ChannelItem> defaultUserChannels;
    /**
     * Created on the first getManage call and reused afterwards.
     */
    public static ChannelManage channelManage;
    private ChannelDao channelDao;
    //判断数据库频道是否存在
    private boolean userExist = false;

    /**
     * The DAO is built from sqlHelper's context rather than from the helper itself.
     */
    private ChannelManage(SQLHelper sqlHelper) {
        if (channelDao == null) {
            channelDao = new ChannelDao(sqlHelper.getContext());
        }
    }

    /*********************
     * 初始化默认频道排序
     */
    static {
        defaultUserChannels = new ArrayList<ChannelItem>();
        defaultUserChannels = new ArrayList<>();
        defaultOtherChannels = new ArrayList<ChannelItem>();
        defaultUserChannels.add(new ChannelItem("newest", "高画质", 1, 1, 0));
        defaultUserChannels.add(new ChannelItem("hotspot", "动作", 2, 1, 0));
        defaultUserChannels.add(new ChannelItem("7c373e8c-2997-43ce-bbd5-a8eebc3a89bb", "冒险", 3, 1, 0));
        defaultUserChannels.add(new ChannelItem("7c373e8c-2997-43ce-bbd5-a8eebc5a89bb", "模拟", 4, 1, 0));
        defaultUserChannels.add(new ChannelItem("7c373e8c-2997-43ce-bbd5-a8eebc5b89bb", "战争", 5, 1, 0));
        defaultUserChannels.add(new ChannelItem("7c373e8c-2997-43ce-bbd5-a8eebc5b89ba", "射击", 6, 1, 0));
        //更多频道


        defaultOtherChannels.add(new ChannelItem("1", "多人", 1, 0, 1));
        defaultOtherChannels.add(new ChannelItem("2", "休闲", 2, 0, 1));
        defaultOtherChannels.add(new ChannelItem("3", "格斗", 3, 0, 1));
        defaultOtherChannels.add(new ChannelItem("4", "策略", 4, 0, 1));
        defaultOtherChannels.add(new ChannelItem("48", "音乐", 5, 0, 1));
        defaultOtherChannels.add(new ChannelItem("49", "冒险", 6, 0, 1));
        defaultOtherChannels.add(new ChannelItem("55", "小游戏", 7, 0, 1));
        defaultOtherChannels.add(new ChannelItem("50", "单机", 8, 0, 1));
        defaultOtherChannels.add(new ChannelItem("51", "竞速", 9, 0, 1));
        defaultOtherChannels.add(new ChannelItem("52", "高画质", 10, 0, 1));
        defaultOtherChannels.add(new ChannelItem("53", "体育", 11, 0, 1));
        defaultOtherChannels.add(new ChannelItem("54", "其他", 12, 0, 1));
    }

    // 单例模式
    public static ChannelManage getManage(SQLHelper sqlHelper) {
        // Once the instance exists, later sqlHelper arguments are ignored, so the first caller's
        // context decides which database is used.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sqlHelper}, null, changeQuickRedirect, true, 1328, new Class[]{SQLHelper.class}, ChannelManage.class);
        if (result.isSupported) {
            return (ChannelManage) result.result;
        }
        if (channelManage == null) {
            channelManage = new ChannelManage(sqlHelper);
        }
        return channelManage;
    }

    /**
     * 初始化频道列表（目前只打印日志）
     */
    private void initDefaultChannel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.d("deleteAll", "deleteAll");
    }

    /**
     * 清空数据库中的频道
     */
    public void deleteAllChannel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1329, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // userExist is not reset here. If getUserChannel has seen rows earlier, getOtherChannel
        // returns an empty list after clearing instead of the defaults.
        channelDao.clearFeedTable();
    }

    /**
     * 获取其他的频道
     *
     * @return
     */
    public List<ChannelItem> getOtherChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1331, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Each row comes back as a map from column name to string value.
        List<Map<String, String>> list = channelDao.listCache("selected= ?", new String[]{"0"});
        List<ChannelItem> channels = new ArrayList<>();
        if ((list != null) && (!list.isEmpty())) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ChannelItem item = new ChannelItem();
                item.setId((list.get(i).get("id")));
                item.setName(list.get(i).get("name"));
                // orderId, selected and ispub are parsed with Integer.valueOf, so a null or
                // non-numeric column value throws NumberFormatException.
                item.setOrderId(Integer.valueOf(list.get(i).get("orderId")));
                item.setSelected(Integer.valueOf(list.get(i).get("selected")));
                item.setIspub(Integer.valueOf(list.get(i).get("ispub")));
                channels.add(item);
            }
            return channels;
        } else {
            // Example: the table holds 6 rows with selected 1 and none with 0. After
            // getUserChannel this branch returns an empty list; before that call it returns the 12
            // defaults.
            if (userExist)
                return channels;
            else
                return  defaultOtherChannels;
        }
    }

    /**
     * 获取用户频道
     *
     * @return
     */
    public List<ChannelItem> getUserChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1330, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Only rows with selected equal to the string 1 count as user channels.
        List<Map<String, String>> list = channelDao.listCache("selected= ?", new String[]{"1"});

        if ((list == null) || (list.isEmpty())) {
            // Returns the shared static list itself rather than a copy, and leaves userExist
            // unchanged.
            return defaultUserChannels;
        } else {
            // Lets getOtherChannel tell an empty other list from an empty table; nothing sets it
            // back to false.
            userExist = true;
            int size = list.size();
            List<ChannelItem> channels = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                ChannelItem item = new ChannelItem();
                item.setId((list.get(i).get("id")));
                item.setName(list.get(i).get("name"));
                item.setOrderId(Integer.valueOf(list.get(i).get("orderId")));
                item.setSelected(Integer.valueOf(list.get(i).get("selected")));
                item.setIspub(Integer.valueOf(list.get(i).get("ispub")));
                channels.add(item);
            }
            return channels;
        }
    }

    /********************
     * 保存其他频道到数据库
     */
    public void saveOtherChannel(List<ChannelItem> channels) {
        if (PatchProxy.proxy(new Object[]{channels}, this, changeQuickRedirect, false, 1333, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items are mutated in place, and orderId becomes the list index whatever it was before.
        // For example, three channels are saved with orderIds 0, 1 and 2.
        for (int i = 0; i < channels.size(); i++) {
            ChannelItem channelItem = channels.get(i);
            channelItem.setId((channels.get(i).getId()));
            channelItem.setOrderId(i);
            channelItem.setSelected(0);
            // Items are added one at a time and nothing is deleted first; deleteAllChannel is the
            // method that clears the table.
            channelDao.addCache(channelItem);
        }
    }

    /**
     * 保存用户频道到数据库
     *
     * @param channels
     */
    public void saveUserChannel(List<ChannelItem> channels) {
        if (PatchProxy.proxy(new Object[]{channels}, this, changeQuickRedirect, false, 1332, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same renumbering as saveOtherChannel, but each item is marked selected 1. Because items
        // are mutated, passing defaultUserChannels here rewrites the shared defaults too.
        for (int i = 0; i < channels.size(); i++) {
            ChannelItem channelItem = channels.get(i);
            channelItem.setId((channels.get(i).getId()));
            channelItem.setOrderId(i);
            channelItem.setSelected(1);
            channelDao.addCache(channelItem);
        }
    }
}
