/*
 * Names the recording table and its five columns, and creates that table in a database file named
 * after it on first open.
 */
package com.lanlavel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PhoneRecordingOpenHelper extends SQLiteOpenHelper {
	public static final String CALL_RECORD_TABLE_NAME = "phoneRecordingTemp";
	public static final String CREATE_TIME_COLUMN = "createTime";
	public static final String CUSTOMER_ID_COLUMN = "customerId";
	public static final String CUSTOMER_NAME_COLUMN = "customerName";
	public static final String FILE_NAME_COLUMN = "fileName";
	public static final String READ_COUNT = "readCount";

	private static final int VERSION1 = 1;
	private static final int VERSION2 = 2;

	/**
	 * Schema version handed to SQLiteOpenHelper. A higher value than the one stored in the file
	 * triggers onUpgrade.
	 */
	private static final int CURRENT_VERSION = VERSION1;

	public PhoneRecordingOpenHelper(Context context) {
		super(context, "phoneRecordingTemp" + ".db", null, CURRENT_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order here gives the indexes 0 to 4 that the recording reader uses.
		db.execSQL("create table " + CALL_RECORD_TABLE_NAME + "(" + CREATE_TIME_COLUMN + " varchar(100),"
				+ CUSTOMER_ID_COLUMN + " varchar(50)," + CUSTOMER_NAME_COLUMN + " varchar(50),"
				+ FILE_NAME_COLUMN + " varchar(100)," + READ_COUNT + " integer)");
		// Runs the empty upgrade hook with old and new both at version 1, so nothing follows the
		// table creation.
		onUpgrade(db, VERSION1, VERSION1);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
