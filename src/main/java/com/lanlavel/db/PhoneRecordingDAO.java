/*
 * Stores recording entries in their own SQLite table and reads, updates and deletes them as
 * PhoneRecording objects. The layout matches the call-time store, but each row has five columns
 * and no duration. Each method opens the database through the helper, runs one statement or query,
 * and closes the database again. Updates and deletes match rows only by the createTime text.
 */
package com.lanlavel.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanlavel.event.PhoneRecording;

import java.util.ArrayList;
import java.util.List;

public class PhoneRecordingDAO {
	/**
	 * The helper opens the database lazily and creates the table on first use.
	 */
	private PhoneRecordingOpenHelper helper;
	
	public PhoneRecordingDAO(Context context) {
		helper = new PhoneRecordingOpenHelper(context);
	}
	
	public void insertRecording(PhoneRecording item) {
		SQLiteDatabase database = helper.getWritableDatabase();
		
		database.beginTransaction();
		
		// Values bind in column order: createTime, customerId, customerName, fileName, readCount.
		database.execSQL("insert into " + PhoneRecordingOpenHelper.CALL_RECORD_TABLE_NAME + "(" + PhoneRecordingOpenHelper.CREATE_TIME_COLUMN + "," +
				PhoneRecordingOpenHelper.CUSTOMER_ID_COLUMN + "," +
				PhoneRecordingOpenHelper.CUSTOMER_NAME_COLUMN  + 
				"," + PhoneRecordingOpenHelper.FILE_NAME_COLUMN + "," +
				PhoneRecordingOpenHelper.READ_COUNT + ")" + " values(?,?,?,?,?)",
				new Object[] {item.createTime, item.customerId, item.customerName,item.fileName, item.readCount });
		
		// Marking the transaction successful before ending it commits the single insert.
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}

	public PhoneRecording readFirstRecord() {
		List<PhoneRecording> list = readAllRecord();
		// Reads every row and returns the first one. Without ORDER BY, SQLite decides which row
		// that is. An empty table gives null.
		return list.size() > 0 ? list.get(0) : null;
	}

	public List<PhoneRecording> readAllRecord() {
		List<PhoneRecording> result = new ArrayList<>();

		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from " + PhoneRecordingOpenHelper.CALL_RECORD_TABLE_NAME, null);
		while (cursor.moveToNext()) {
			// columns follow the order of the table definition
			PhoneRecording phoneRecord = new PhoneRecording();
			phoneRecord.createTime = cursor.getString(0);
			phoneRecord.customerId = cursor.getString(1);
			phoneRecord.customerName = cursor.getString(2);

			phoneRecord.fileName = cursor.getString(3);
			phoneRecord.readCount = cursor.getInt(4);
			
			result.add(phoneRecord);
		}
		cursor.close();
		db.close();
		return result;
	}
	
	public void updateReadCount(String id, int  readCount){
		SQLiteDatabase database = helper.getWritableDatabase();
		// Updates each row whose createTime equals id. A null id updates nothing, since SQL
		// equality with NULL is never true.
		database.execSQL("UPDATE " + PhoneRecordingOpenHelper.CALL_RECORD_TABLE_NAME +
				" SET "+PhoneRecordingOpenHelper.READ_COUNT+"=? WHERE " + PhoneRecordingOpenHelper.CREATE_TIME_COLUMN + "=?",
				new Object[] {readCount, id});
		database.close();
	}

	public void deleteRecording(String createTime) {
		SQLiteDatabase database = helper.getWritableDatabase();
		
		String selection = PhoneRecordingOpenHelper.CREATE_TIME_COLUMN + "=?";
		String[] selectionArgs = { createTime };
		
		// Deletes every row with this createTime. Duplicates go together, and no match leaves the
		// table unchanged.
		database.delete(PhoneRecordingOpenHelper.CALL_RECORD_TABLE_NAME, selection, selectionArgs);
		
		database.close();
	}
}
