/*
 * Stores an account's saved searches in an SQLite table and exposes them as a SimpleList. Rows are
 * read into an in-memory list the first time getSearches succeeds. Later add, update and remove
 * calls write to the database and then patch that cached list so the two stay aligned. getSearches
 * returns null until the region and category trees are loaded, and several list operations treat
 * that as empty or as failure. Each write closes the database, and getDb reopens it on demand; one
 * DatedRemoteListManager is remembered for the last requested position.
 */
package com.oblera.scm.nextgenapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Pair;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.SimpleList;
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;
import com.oblera.scm.nextgenapp.backend.managers.list.DatedRemoteListManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SavedSearchesList implements SimpleList<SearchParametersContainer> {
	
	private static final String TAG = "SavedSearchesList";

	/**
	 * Raising this triggers Helper.onUpgrade, which drops the table and every saved search in it.
	 */
	public static final int DB_VERSION = 2;
	
	/**
	 * Field names
	 */
	public static final String FIELD_ID = "_id";
	public static final String FIELD_ACCOUNT_ID = "account_id";
	public static final String FIELD_SEARCH_PARAMS = "params";
	public static final String FIELD_LAST_VISIT_DATE = "last_visit";
	public static final String FIELD_CREATION_DATE = "created";

	/**
	 * Orders rows by last visit time ascending, so the least recently visited search comes first
	 * in the cached list.
	 */
	private static String SORTING =
		FIELD_LAST_VISIT_DATE + " COLLATE LOCALIZED ASC";

	/**
	 * The account id is not read back because every query already filters on it.
	 */
	private static String[] PROJECTION = {
		FIELD_ID,
		FIELD_SEARCH_PARAMS,
		FIELD_LAST_VISIT_DATE,
		FIELD_CREATION_DATE
	};

	/**
	 * Null until the first successful getSearches, and reset to null by clear() so the next read
	 * reloads from the table.
	 */
	private List<SearchParametersContainer> mList;
	/**
	 * Opened lazily by getDb and set back to null by close().
	 */
	private SQLiteDatabase mDb;
	private Helper mHelper;
	private String mAccountId;

	// Last list manager handed out, reused for the same position
	private Pair<Integer, DatedRemoteListManager> lastRemoteListManager;
	private Context context;

	/**
	 * The account id scopes every query, update and delete, so null is rejected here; the context
	 * is kept for list managers.
	 */
	public SavedSearchesList(String accountId, Context context) {
		this.context = context;
		
		if ( null == accountId ) {
			throw new IllegalArgumentException("Account ID must be non-null");
		}
		// Constructing an SQLiteOpenHelper does no disk work; the file is opened only when getDb
		// first asks for it.
		mHelper = new Helper(context, getDatabaseName(), null, DB_VERSION);
		mAccountId = accountId;
	}
	
	public static final String TABLE_SAVED_SEARCHES = "TABLE_SAVED_SEARCHES";
	public static final String DB_SAVED_SEARCHES = "DB_SAVED_SEARCHES";
	
	/**
	 * One row per saved search: params holds the search as storage JSON, and both date columns
	 * hold epoch seconds as written by add and update.
	 */
	public static final String CREATE_TABLE = "CREATE TABLE " + 
		TABLE_SAVED_SEARCHES + " (" + 
		FIELD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", " +
		FIELD_ACCOUNT_ID + " TEXT" + ", " +
		FIELD_SEARCH_PARAMS + " TEXT" + ", " +
		FIELD_LAST_VISIT_DATE + " INTEGER" + "," +
		FIELD_CREATION_DATE + " INTEGER" + 
		");";

	private SQLiteDatabase getDb() {
		if ( null == mDb ) {
			mDb = mHelper.getWritableDatabase();
		}
		return mDb;
	}

	/**
	 * Returns an open cursor over this account's rows in SORTING order; the caller must close it.
	 */
	public Cursor getCursor() {
		String where = FIELD_ACCOUNT_ID + "=?";
		return getDb().query(TABLE_SAVED_SEARCHES, PROJECTION,
							 where, new String[]{mAccountId}, null, null, SORTING);
	}

	private class Helper extends SQLiteOpenHelper {

		public Helper (Context context, String name,
					   SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE);			
			
		}

		/**
		 * Any version change discards the saved searches of every account by dropping and
		 * recreating the table.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAVED_SEARCHES);
			onCreate(db);
		}		
	}	

	/**
	 * Returns null without reading the table until both the region tree and the search category
	 * tree report loaded; the methods below treat null as not ready.
	 */
	public synchronized List<SearchParametersContainer> getSearches() {

		if(!M.getDaoManager().getRegionTree().isLoaded()  ||
			!M.getDaoManager().getCategoryTree(DaoManager.SEARCH_PERSISTENT_ID).isLoaded()){
			return null;
		}
		// Loads only once, and synchronization keeps two threads from building the list at the
		// same time. Rows whose params fail to parse are logged and skipped, so list positions can
		// differ from row positions.
		if (null == mList) {
			mList = new ArrayList<SearchParametersContainer>();
			Cursor c = getCursor();
			int count = c.getCount();
			for (int i = 0; i < count; ++i) {
				c.moveToPosition(i);
				// Example: if three rows exist and the second holds unparseable JSON, the list has
				// two entries and the third row ends up at index 1.
				SearchParametersContainer s = SearchParametersContainer.fromStorageJson(c.getString(c.getColumnIndex(FIELD_SEARCH_PARAMS))) ;
				if (s != null) {
					s.setLastViewedTime(c.getLong(c.getColumnIndex(FIELD_LAST_VISIT_DATE)));
					s.setCreationTime(c.getLong(c.getColumnIndex(FIELD_CREATION_DATE)));
					s.setDbId(c.getInt(c.getColumnIndex(FIELD_ID)));
					mList.add(s);
				} else {
					Log.e(TAG, "Error parsing SearchParametersContainer");
				}
			}
			c.close();			
		}
		return mList;		
	}

	public void close() {
		if ( null != mDb) {
			mDb.close();
		}
		mDb = null;
	}

	@Override
	public boolean add(SearchParametersContainer element) {
		boolean ok = false;
		List<SearchParametersContainer> searches = getSearches();

		if(searches!=null) {
			ContentValues cv = new ContentValues();
			// Epoch seconds: a clock reading of 1,700,000,000,123 ms is stored as 1,700,000,000.
			// Visit and creation times start equal.
			long now = new Date().getTime() / 1000;
			String params = element.toStorageJson();
			cv.put(FIELD_ACCOUNT_ID, mAccountId);
			cv.put(FIELD_SEARCH_PARAMS, params);
			cv.put(FIELD_LAST_VISIT_DATE, now);
			cv.put(FIELD_CREATION_DATE, now);

			// insert returns the new row id, or -1 on failure.
			long auto_id = getDb().insert(TABLE_SAVED_SEARCHES, null, cv);
			if (-1 == auto_id) {
				ok = false;
			} else {
				ok = true;
			}
			// The handle is closed after each write; the next getDb call reopens it.
			this.close();

			if (ok) {
				// Cache a copy parsed from the stored params
				element = SearchParametersContainer.fromStorageJson(params);
				element.setLastViewedTime(now);
				element.setCreationTime(now);
				element.setDbId(auto_id);
				searches.add(element);
			}
		}
		return ok;
	}

	@Override
	public void clear() {
		 // With no where clause, every row in the table is deleted, not only this account's rows;
		 // the cache and the remembered list manager are then dropped.
		 String where = null;
		 String[] whereArgs = null;
		 getDb().delete(TABLE_SAVED_SEARCHES, where, whereArgs);
		 this.close();

		 mList = null;
		 lastRemoteListManager = null;
	}

	@Override
	public boolean contains(SearchParametersContainer element) {
		if (getSearches() == null || element == null ) {
			return false;
		}
		// Relies on SearchParametersContainer equality, as indexOf, update and remove do.
		return getSearches().contains(element);
	}

	@Override
	public SearchParametersContainer get(int index) {
		return getSearches().get(index);
	}

	@Override
	public int indexOf(SearchParametersContainer element) {
		return getSearches().indexOf(element);
	}

	@Override
	public boolean isEmpty() {
		return (getSearches() == null) || getSearches().isEmpty();
	}

	@Override
	public SearchParametersContainer remove(int index) {
		// Looks up the entry in the cached list, then delegates to remove(element), which deletes
		// by db id; the looked-up object is returned even if that delete did not succeed.
		SearchParametersContainer s = getSearches().get(index);
		if (s != null) {
			remove(s);
		}
		return s;
	}

	/**
	 * The list is read through getSearches(), so while that returns null nothing is found. The
	 * element is found by equality, and the cached object is updated rather than the argument.
	 * Success needs exactly one row matched by account and db id.
	 */
	@Override
	public boolean update(SearchParametersContainer element) {

		boolean ok = false;

		//Get the item's index
		int index = (getSearches() == null) ? -1 : mList.indexOf(element);
		if (index >= 0) {
			//Ensure that we get the same object
			element = mList.get(index);

			//Construct where clause
			String key = String.valueOf(element.getDbId());
			String where = FIELD_ACCOUNT_ID + "=? and " +
					   FIELD_ID + "=?";

			// Only the last-visit time changes; params and creation time stay as stored.
			long now = new Date().getTime() / 1000;
			ContentValues cv = new ContentValues();
			cv.put(FIELD_LAST_VISIT_DATE, now);

			// The arguments bind to the placeholders in order: account id first, then db id.
			int rows_affected = getDb().update(TABLE_SAVED_SEARCHES, cv, where, new String[]{mAccountId, key});
			if(rows_affected == 1) {
				ok = true;
			}
			if (ok) {
				element.setLastViewedTime(now);
				// On success the cached entry gets the new visit time and its counters' timestamp
				// is reset; the list is not re-sorted to match SORTING.
				element.getCounters().resetTimeStamp();
			}

			this.close();
		}
		return ok;
	}

	@Override
	public boolean remove(SearchParametersContainer element) {
		boolean ok = false;

		//Get the item's index
		int index = (getSearches() == null) ? -1 : mList.indexOf(element);
		if (index >= 0) {
			//Ensure that we get the same object
			element = mList.get(index);
			String key = String.valueOf(element.getDbId());
			String where =
				FIELD_ACCOUNT_ID + "=? and " +
				   FIELD_ID + "=?";		
			// Exactly one row must be deleted; if none matches, the cached entry is kept.
			int rows_affected = getDb().delete(TABLE_SAVED_SEARCHES, where, new String[]{mAccountId, key});;
			if(rows_affected == 1) {
				ok = true;
			}
			this.close();

			if (ok) {
				mList.remove(element);
				// Entries after the removed one shift down a position, so the remembered manager's
				// position may no longer fit and it is dropped.
				lastRemoteListManager = null;
			}
		}

		return ok;
	}

	@Override
	public int size() {
		// Reports 0 instead of failing while the trees are not loaded.
		return (getSearches() == null) ? 0 : getSearches().size();
	}

	/**
	 * Reuses the remembered manager only when the same position is asked for again. Example:
	 * asking for positions 2, 2, 3, 2 builds managers on the first, third and fourth calls.
	 */
	public DatedRemoteListManager loadListManagerFor(int position) {
		if (lastRemoteListManager != null && lastRemoteListManager.first.equals(position)) {
			return lastRemoteListManager.second;
		}

		return newListManagerFor(position);
	}

	public DatedRemoteListManager newListManagerFor(int position) {
		SearchParametersContainer searchParameter = get(position);
		// Each manager gets the stored context and the shared traffic manager. The search comes
		// from get(position), so the position must be within the cached list.
		DatedRemoteListManager rlm = new DatedRemoteListManager(context, M.getTrafficManager());
		rlm.setSearchParameters(searchParameter);
		lastRemoteListManager = new Pair<>(position, rlm);
		return rlm;
	}

	/**
	 * The name is fixed, so every instance, for any account, opens the same database file and
	 * table.
	 */
	private String getDatabaseName() {
		return DB_SAVED_SEARCHES;
	}
}
