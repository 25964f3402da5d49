/*
 * Names the call-time table and its columns, and creates that table in a database file of the same
 * name when the file is first opened.
 */
package com.lanlavel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PhoneCallTimeOpenHelper extends SQLiteOpenHelper {
	public static final String CALL_RECORD_TABLE_NAME = "phoneRecordTemp";
	public static final String CREATE_TIME_COLUMN = "createTime";
	public static final String CUSTOMER_ID_COLUMN = "customerId";
	public static final String CUSTOMER_NAME_COLUMN = "customerName";
	public static final String HOUR_LONG_COLUMN = "hourLong";
	public static final String SOUND_PATH_COLUMN = "soundPath";
	public static final String READ_COUNT = "readCount";

	private static final int VERSION1 = 1;
	private static final int VERSION2 = 2;

	/**
	 * Schema version given to SQLiteOpenHelper. The framework compares it with the version stored
	 * in the file and calls onUpgrade on existing files when this value is higher.
	 */
	private static final int CURRENT_VERSION = VERSION1;

	public PhoneCallTimeOpenHelper(Context context) {
		super(context, "phoneRecordTemp" + ".db", null, CURRENT_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order here sets the positional indexes 0 to 5 that the call-time reader
		// relies on.
		db.execSQL("create table " + CALL_RECORD_TABLE_NAME + "(" + CREATE_TIME_COLUMN + " varchar(100),"
				+ CUSTOMER_ID_COLUMN + " varchar(50)," + CUSTOMER_NAME_COLUMN + " varchar(50),"
				+ HOUR_LONG_COLUMN + " long," + SOUND_PATH_COLUMN + " varchar(100),"
				+ READ_COUNT + " integer)");
		// Calls the upgrade hook with both versions at 1. Its body is empty, so creation ends with
		// the single table.
		onUpgrade(db, VERSION1, VERSION1);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
