package com.callenix.zuhaowan.dao;

import android.content.ContentValues;

import com.callenix.zuhaowan.bean.ChannelItem;

import java.util.List;
import java.util.Map;

/**
 * Channel cache access: each query method takes a selection string plus its matching argument
 * array, in the style of SQLiteDatabase queries, and insert takes a ChannelItem.
 */
public interface ChannelDaoInface {
	
	/**
	 * 查询
	 * @param where 查询条件
	 * @param whereValue 查询条件值
	 */
    public Map<String,String> viewCache (String where,String[] whereValue) ;
    
    /**
     * 列表
     * @param where 查询条件
     * @param whereValue 查询条件值
     */
    public List<Map<String,String>> listCache(String where, String[] whereValue) ;
    
    /**
     * 添加
     * @param object 添加字段
     */
    public boolean addCache(ChannelItem object);
    
    /**
     * 修改
     * @param object 修改值
     * @param where 修改条件
     * @param whereValue 修改条件值
     */
    public boolean updateCache(ContentValues object ,String where,String[] whereValue);
     
    
    /**
     * 删除
     * @param where 删除条件
     * @param whereValue 删除条件值
     */
    public boolean deleteCache(String where,String[] whereValue);
    
    /**
     * 清除表数据
     */
    public void clearFeedTable();
}
