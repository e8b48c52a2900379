package com.callenix.zuhaowan.dao;

import android.content.ContentValues;
import android.content.Context;

import com.callenix.zuhaowan.bean.ChannelItem;
import com.callenix.zuhaowan.database.ChannelDaoImpl;

import java.util.List;
import java.util.Map;

/**
 * The channel table seen through ChannelDaoInface; the work is done by
 * com.callenix.zuhaowan.database.ChannelDaoImpl (same database file and table).
 */
public class ChannelDao extends ChannelDaoImpl implements ChannelDaoInface {

    public ChannelDao(Context context) {
        super(context);
    }

    @Override
    public Map<String, String> viewCache(String where, String[] whereValue) {
        return queryFirst(where, whereValue);
    }

    @Override
    public List<Map<String, String>> listCache(String where, String[] whereValue) {
        return queryList(where, whereValue);
    }

    @Override
    public boolean addCache(ChannelItem object) {
        return insert(object);
    }

    @Override
    public boolean updateCache(ContentValues object, String where, String[] whereValue) {
        return update(object, where, whereValue);
    }

    @Override
    public boolean deleteCache(String where, String[] whereValue) {
        return delete(where, whereValue);
    }

    @Override
    public void clearFeedTable() {
        clear();
    }
}
