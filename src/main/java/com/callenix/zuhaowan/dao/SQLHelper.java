/*
 * Creates and opens the SQLite database file with one channel table through SQLiteOpenHelper, and
 * exposes the table and column names as constants for code that builds queries against it. Both
 * lifecycle callbacks first pass the call to PatchProxy and return without running their own body
 * when it reports the call as supported.
 */
package com.callenix.zuhaowan.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SQLHelper extends SQLiteOpenHelper {
	/** 表名 */
	public static final String TABLE_CHANNEL = "channel";
	/** 数据库名称 */
	public static final String DB_NAME = "database.db";
	/** 频道表数据库常量 */
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String ORDERID = "orderId";
	public static final String SELECTED = "selected";
	public static final String ISPUB = "ispub";

	/**
	 * Passed to the SQLiteOpenHelper constructor; raising it makes the framework call onUpgrade
	 * when it opens an older database.
	 */
	public static final int VERSION = 1;
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;

	public SQLHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) { 
		if (PatchProxy.proxy(new Object[]{db},this,changeQuickRedirect,false,1642,new Class[]{SQLiteDatabase.class},Void.TYPE).isSupported){
			return;
		}
		// id 唯一标识表格里的各种项
		db.execSQL("create table if not exists " + TABLE_CHANNEL
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " + ID
				+ " VARCHAR(255) , " + NAME + " TEXT , " + ORDERID
				+ " INTEGER , " + SELECTED + " SELECTED" + " ," + ISPUB + " INTEGER" + ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int i, int j) {
 		if (PatchProxy.proxy(new Object[]{db,new Integer(i),new Integer(j)},this,changeQuickRedirect,false,1643,new Class[]{SQLiteDatabase.class,Integer.TYPE,Integer.TYPE},Void.TYPE).isSupported){
			return;
		}
		// Because the create statement uses "if not exists", an existing channel table is kept as
		// it is.
		onCreate(db);
	}

}
