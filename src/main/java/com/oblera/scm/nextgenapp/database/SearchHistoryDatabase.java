/*
 * Keeps recently typed search queries in a small SQLite table, using one shared helper and opening
 * a writable handle in the constructor. Inserting a query that already exists replaces its old
 * row, so it gets a new, higher id and rises to the top of getRecentSearches, which returns the
 * newest entries up to LIMIT.
 */
package com.oblera.scm.nextgenapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

public class SearchHistoryDatabase {

	public static final int DB_VERSION = 1;
	
	/**
	 * Field names
	 */
	public static final String FIELD_ID = "_id";
	
	public static final String FIELD_SEARCH_QUERY = "query";
	
	public static final String TABLE_SEARCH_HISTORY = "TABLE_SEARCH_HISTORY";
	public static final String DB_SEARCH_HISTORY = "DB_SEARCH_HISTORY";
	
	/**
	 * ON CONFLICT REPLACE deletes the old row on a repeat: ids 1 'bike' and 2 'car', followed by
	 * 'bike' again, leave 2 'car' and 3 'bike', since AUTOINCREMENT never reuses an id.
	 */
	public static final String CREATE_TABLE = "CREATE TABLE " + 
		TABLE_SEARCH_HISTORY + " (" + 
		FIELD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", " + 
		FIELD_SEARCH_QUERY + " TEXT UNIQUE ON CONFLICT REPLACE"+
		");";

	public static final String LIMIT = "3";

	private SQLiteDatabase mDb;
	private Helper mHelper;

	public SearchHistoryDatabase(Context context) {
		mHelper = Helper.getInstance(context);
		mDb = mHelper.getWritableDatabase();
	}

	/**
	 * Blank or whitespace-only queries are rejected before touching the database. Other queries
	 * are stored untrimmed and matched exactly, so 'Bike' and 'bike' become separate rows.
	 */
	public boolean insert(String query) {
		boolean ok = false;
		
		// No need to store an empty search
		if ( TextUtils.isEmpty(query) || ("").equals(query.trim())) {
			return ok;
		}
		
		ContentValues cv = new ContentValues();
		cv.put(FIELD_SEARCH_QUERY, query);
		
		
		long auto_id = mDb.insert(TABLE_SEARCH_HISTORY, null, cv);
		
		if (-1 == auto_id) {
			ok = false;
		} else {
			ok = true;
		}
		return ok;
	}
	
	/**
	 * Removes all history and returns the number of rows deleted.
	 */
	public int clearDb() {
		String where = null;
		String[] whereArgs = null;
		return mDb.delete(TABLE_SEARCH_HISTORY, where, whereArgs);
	}

	public Cursor getRecentSearches() {
		String[] projection = {FIELD_ID, FIELD_SEARCH_QUERY};
		String sorting = FIELD_ID + " DESC";
		// Newest first by id; the limit is passed as text because query takes the LIMIT clause as
		// a string.
		return mDb.query(TABLE_SEARCH_HISTORY, projection, null, null, null, null, sorting, LIMIT);
	}

	private static class Helper extends SQLiteOpenHelper {
		
		private static Helper mInstance;
		
		/**
		 * Builds the helper on the first call and reuses it afterwards, so only the first context
		 * passed is kept.
		 */
		public static Helper getInstance(Context context) {
			if (null == mInstance) {
				mInstance = new Helper(context);
			}
			return mInstance;
		}

		private Helper(Context context) {
			super(context, DB_SEARCH_HISTORY, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE);			
			
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_SEARCH_HISTORY);
			onCreate(db);
		}		
	}
}
