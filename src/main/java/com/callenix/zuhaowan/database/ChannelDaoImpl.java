/*
 * Stores and reads rows of the channel table through a DatabaseHelper made per instance. insert,
 * delete, update and both queries each open the database, run one statement, swallow any exception
 * and close the database in finally, so a failure shows only as false or an empty result. The
 * queries turn each row into a map from column name to string, with SQL NULL as "". clear deletes
 * every row and then resets the table's AUTOINCREMENT counter, so the next row gets _id 1.
 */
package com.callenix.zuhaowan.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.callenix.zuhaowan.bean.ChannelItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据库持久化主体
 */
public class ChannelDaoImpl implements ChannelDao {
    private DatabaseHelper dbHelper = null;

    /**
     * Each instance makes its own helper, so two instances reach the same database file through
     * separate helpers.
     */
    public ChannelDaoImpl(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * 向表中插入单条数据
     */
    @Override
    public boolean insert(ChannelItem channel){
        boolean flag = false;
        SQLiteDatabase db = null ;

        try {
            db = dbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();

            cv.put(DatabaseHelper.COLUMN_NAME, channel.getName());
            cv.put(DatabaseHelper.COLUMN_ID, channel.getId());
            cv.put(DatabaseHelper.COLUMN_ORDER_ID, channel.getOrderId());
            cv.put(DatabaseHelper.COLUMN_SELECTED, channel.getSelected());
            cv.put(DatabaseHelper.COLUMN_ISPUB, channel.getIspub());

            // SQLiteDatabase.insert reports failure as -1 rather than throwing, so the returned
            // row id decides the result.
            long row = db.insert(DatabaseHelper.TABLE_CHANNEL, null, cv);
            if (row != -1)
                flag = true;
        } catch (Exception e) {

        } finally {
            // db is still null if opening failed, so this check keeps finally from throwing after
            // the swallowed error.
            if (db != null) {
                db.close();
            }
        }
        return flag;
    }

    /**
     * 删除表中特定数据
     */
    @Override
    public boolean delete(String selection, String[] selectionArgs){
        // Returns false both when nothing matched and when an error occurred, so callers cannot
        // tell the two apart; a null selection deletes every row.
        boolean flag = false;

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();

            // 若失败 不会抛异常
            if (db.delete(DatabaseHelper.TABLE_CHANNEL, selection, selectionArgs) > 0)
                flag = true;
        } catch (Exception e) {

        } finally {
            if (db != null) {
                db.close();
            }
        }
        return flag;
    }

    /**
     * 更新表中特定数据段
     */
    @Override
    public boolean update(ContentValues cv, String selection, String[] selectionArgs){
        boolean flag = false;

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // As with delete, true needs at least one changed row; an update matching nothing
            // returns false.
            if (db.update(DatabaseHelper.TABLE_CHANNEL, cv, selection, selectionArgs) > 0)
                flag = true;
        } catch (Exception e) {

        } finally {
            if (db != null) {
                db.close();
            }
        }
        return flag;
    }

    /**
     * 查询单条数据，多行时后面的行覆盖前面的值
     */
    @Override
    public Map<String, String> queryFirst(String selection, String[] selectionArgs){
        SQLiteDatabase db = null;
        Cursor c = null;
        // Returned empty when no row matches or when an error is swallowed.
        Map<String, String> result = new HashMap<String, String>();

        try {
            db = dbHelper.getReadableDatabase();
            // distinct=true folds identical rows into one, and the null column list selects all
            // columns, _id included.
            c = db.query(true, DatabaseHelper.TABLE_CHANNEL, null, selection, selectionArgs, null, null, null, null);
            int columnCount = c.getColumnCount();
            while (c.moveToNext()) {
                // Cursor遍历每个column
                for (int i = 0; i < columnCount; ++i) {
                    String name = c.getColumnName(i);
                    // Every column is read as a string whatever its type, so an orderId of 3 comes
                    // back as "3".
                    String value = c.getString(c.getColumnIndex(name));
                    // SQL NULL becomes "", so a caller sees no difference between NULL and an
                    // empty value.
                    if (value == null) {
                        value = "";
                    }
                    result.put(name, value);
                }
            }
        } catch (Exception e) {

        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    /**
     * 数据集合
     */
    @Override
    public List<Map<String, String>> queryList(String selection, String[] selectionArgs){
        SQLiteDatabase db = null;
        List<Map<String, String>> results = new ArrayList<Map<String, String>>();
        Cursor c = null;

        try {
            db = dbHelper.getReadableDatabase();
            // distinct=false keeps duplicate rows, and the fresh map made for each row keeps rows
            // from overwriting one another as they do in queryFirst.
            c = db.query(false, DatabaseHelper.TABLE_CHANNEL, null, selection, selectionArgs, null, null, null, null);
            int columnCount = c.getColumnCount();
            while (c.moveToNext()) {
                Map<String, String> result = new HashMap<String, String>();

                // Cursor遍历每个column
                for (int i = 0; i < columnCount; ++i) {
                    String name = c.getColumnName(i);
                    String value = c.getString(c.getColumnIndex(name));
                    if (value == null) {
                        value = "";
                    }
                    result.put(name, value);
                }
                results.add(result);
            }
        } catch (Exception e) {
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return results;
    }

    @Override
    public void clear(){
        // Unlike the other methods, clear neither catches exceptions nor closes the database, and
        // the table name is written out here rather than taken from TABLE_CHANNEL.
        dbHelper.getWritableDatabase().execSQL("DELETE FROM channel;");
        // Runs after the delete so that, with seq at 0, the next AUTOINCREMENT _id is 1; if the
        // table never had rows there is no sqlite_sequence entry and the update changes nothing.
        resetSequence();
    }

    /**
     * 重置channel表自增id
     */
    private void resetSequence() {
        dbHelper.getWritableDatabase().execSQL("update sqlite_sequence set seq=0 where name='"+DatabaseHelper.TABLE_CHANNEL+"'");
    }
}
