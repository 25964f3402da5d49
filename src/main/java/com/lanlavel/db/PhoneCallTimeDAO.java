/*
 * Stores call-time entries in a local SQLite table and reads, updates and deletes them, mapping
 * each row to a PhoneCallTime object. Each method gets a database from the shared helper, runs one
 * statement or query, and closes the database before it returns, so no connection stays open
 * between calls. Rows are identified only by their createTime text: updates and deletes match on
 * it and affect every row that shares it.
 */
package com.lanlavel.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanlavel.event.PhoneCallTime;

import java.util.ArrayList;
import java.util.List;

public class PhoneCallTimeDAO {
	/**
	 * SQLiteOpenHelper opens the database file lazily on the first get call and creates the table
	 * there if the file is new.
	 */
	private PhoneCallTimeOpenHelper helper;
	
	public PhoneCallTimeDAO(Context context) {
		helper = new PhoneCallTimeOpenHelper(context);
	}
	
	public void insertPhoneRecord(PhoneCallTime item) {
		SQLiteDatabase database = helper.getWritableDatabase();
		
		database.beginTransaction();
		
		// Values bind in column order: createTime, customerId, customerName, hourLong, then
		// fileName into the soundPath column, then readCount.
		database.execSQL("insert into " + PhoneCallTimeOpenHelper.CALL_RECORD_TABLE_NAME + "(" + PhoneCallTimeOpenHelper.CREATE_TIME_COLUMN + "," + PhoneCallTimeOpenHelper.CUSTOMER_ID_COLUMN
				+ "," + PhoneCallTimeOpenHelper.CUSTOMER_NAME_COLUMN + "," + PhoneCallTimeOpenHelper.HOUR_LONG_COLUMN + 
				"," + PhoneCallTimeOpenHelper.SOUND_PATH_COLUMN + "," + PhoneCallTimeOpenHelper.READ_COUNT + ")" + " values(?,?,?,?,?,?)", new Object[] { item.createTime, item.customerId, item.customerName,
				item.hourLong, item.fileName, item.readCount });
		
		// Marking the transaction successful before ending it makes endTransaction commit the
		// insert instead of rolling it back.
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}

	public PhoneCallTime readFirstRecord() {
		List<PhoneCallTime> list = readAllRecord();
		// Loads the whole table and keeps one row. The query has no ORDER BY, so the row chosen is
		// whichever one SQLite returns first. An empty table gives null.
		return list.size() > 0 ? list.get(0) : null;
	}

	public List<PhoneCallTime> readAllRecord() {
		List<PhoneCallTime> result = new ArrayList<>();

		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from " + PhoneCallTimeOpenHelper.CALL_RECORD_TABLE_NAME, null);
		while (cursor.moveToNext()) {
			// columns follow the order of the table definition
			PhoneCallTime phoneRecord = new PhoneCallTime();
			phoneRecord.createTime = cursor.getString(0);
			phoneRecord.customerId = cursor.getString(1);
			phoneRecord.customerName = cursor.getString(2);
			phoneRecord.hourLong = cursor.getLong(3);
			phoneRecord.fileName = cursor.getString(4);
			phoneRecord.readCount = cursor.getInt(5);
			
			result.add(phoneRecord);
		}
		cursor.close();
		// Closing here means the next call reopens the database through the helper.
		db.close();
		return result;
	}
	
	/**
	 * Sets readCount on each row whose createTime equals id. A null id matches no row, because SQL
	 * equality with NULL is never true.
	 */
	public void updateReadCount(String id, int  readCount){
		SQLiteDatabase database = helper.getWritableDatabase();
		database.execSQL("UPDATE " + PhoneCallTimeOpenHelper.CALL_RECORD_TABLE_NAME + 
				" SET "+PhoneCallTimeOpenHelper.READ_COUNT+"=? WHERE " + PhoneCallTimeOpenHelper.CREATE_TIME_COLUMN + "=?", new Object[] {readCount, id});
		database.close();
	}

	public void deletePhoneRecord(String createTime) {
		SQLiteDatabase database = helper.getWritableDatabase();
		
		String selection = PhoneCallTimeOpenHelper.CREATE_TIME_COLUMN + "=?";
		String[] selectionArgs = { createTime };
		
		// Removes every row whose createTime equals the argument. With no match the table is
		// unchanged, and the returned row count is discarded.
		database.delete(PhoneCallTimeOpenHelper.CALL_RECORD_TABLE_NAME, selection, selectionArgs);
		
		database.close();
	}
}
