package com.callenix.zuhaowan.database;

import android.content.ContentValues;

import com.callenix.zuhaowan.bean.ChannelItem;

import java.util.List;
import java.util.Map;

/**
 * 数据库持久化接口
 */
public interface  ChannelDao{
    /**
     * 向表中插入单条数据
     */
    boolean insert(ChannelItem item);
    /**
     * 删除表中特定数据
     */
    boolean delete(String where, String[] whereArgs);
    /**
     * 更新表中特定数据段
     */
    boolean update(ContentValues cv, String selection, String[] selectionArgs);
    /**
     * 查询特定条件下的单条数据
     */
    Map<String, String> queryFirst(String selection, String[] selectionArgs);
    /**
     * 查询特定条件下的多条数据
     */
    List<Map<String, String>> queryList(String selection, String[] selectionArgs);
    /**
     * 清空表数据
     */
    void clear();

}
