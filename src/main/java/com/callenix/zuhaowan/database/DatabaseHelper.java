/*
 * Names the database file, the channel table and its columns, and creates the table for
 * SQLiteOpenHelper, which calls onCreate when the file is new and onUpgrade when its stored
 * version is below DATABASE_VERSION. onUpgrade only reruns the create-if-not-exists statement, so
 * an existing channel table keeps its old columns after a version bump.
 */
package com.callenix.zuhaowan.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private Context context ;
    // 数据库名
    public static final String DATABASE_NAME = "database.db";
    public static final String TABLE_CHANNEL = "channel";

    //表字段命名
    public static final String COLUMN_ISPUB = "ispub";
    public static final String COLUMN_SELECTED = "selected";
    public static final String COLUMN_ORDER_ID = "orderId";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_ID = "id";

    // 数据库版本号
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context ;
    }

    public Context getContext(){
        return context ;
    }

    /**
     * _id is the AUTOINCREMENT key whose counter ChannelDaoImpl.clear resets; the id column is a
     * separate VARCHAR column filled from ChannelItem.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 初始化表结构
        db.execSQL("create table if not exists channel(_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_ID + " VARCHAR(255) , " + COLUMN_NAME + " TEXT , " + COLUMN_ORDER_ID + " INTEGER , " + COLUMN_SELECTED + " SELECTED ," + COLUMN_ISPUB + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 升级时的表结构操作
        onCreate(db);
    }
}
