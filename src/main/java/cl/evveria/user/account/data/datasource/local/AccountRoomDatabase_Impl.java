/*
 * Room database for the single account table, at schema version 1. createOpenHelper builds the
 * SQLite helper, whose delegate creates, drops, opens and validates the schema.
 * createInvalidationTracker watches the account table, clearAllTables empties it, and accountDao
 * hands out one lazily built AccountDao_Impl.
 */
package cl.evveria.user.account.data.datasource.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountRoomDatabase_Impl extends AccountRoomDatabase {
  // Volatile, so the DAO built under the lock in accountDao() is seen fully built by threads that
  // read it without the lock.
  private volatile AccountDao _accountDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version; the delegate's callbacks run when RoomOpenHelper creates, opens or
    // migrates the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Types and nullability here must agree with onValidateSchema, or a database created by
        // this code would fail its own validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` TEXT NOT NULL, `access_token` TEXT NOT NULL, `token_type` TEXT NOT NULL, `address` TEXT, `birthday` TEXT, `can_publish` INTEGER NOT NULL, `email` TEXT NOT NULL, `gender` TEXT, `is_company` INTEGER NOT NULL, `is_pro_for` TEXT, `region` TEXT, `name` TEXT NOT NULL, `phone` TEXT, `phone_hidden` INTEGER NOT NULL, `is_professional` INTEGER NOT NULL, `region_code` TEXT, `rut` TEXT, `account_identifier` TEXT, `uuid` TEXT, `facebook_id` TEXT, `google_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema's identity hash in row 42; RoomOpenHelper compares it on open with the
        // same string passed to its constructor below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a685a052dbd3f0cb3042ebdf44430126')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table, then tells each registered callback that data was lost by a destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `account`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Lets registered callbacks run their own setup once the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // those callbacks can already query through Room.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any Room FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape of account: 22 columns, each with its type, NOT NULL flag and
        // primary-key position; only id has position 1.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(22);
        _columnsAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("access_token", new TableInfo.Column("access_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("token_type", new TableInfo.Column("token_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("can_publish", new TableInfo.Column("can_publish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("is_company", new TableInfo.Column("is_company", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("is_pro_for", new TableInfo.Column("is_pro_for", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("phone_hidden", new TableInfo.Column("phone_hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("is_professional", new TableInfo.Column("is_professional", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("region_code", new TableInfo.Column("region_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("rut", new TableInfo.Column("rut", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("account_identifier", new TableInfo.Column("account_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("facebook_id", new TableInfo.Column("facebook_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("google_id", new TableInfo.Column("google_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so any found in the file also count as a
        // mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(_db, "account");
        // Any difference fails validation and puts both table shapes in the message. For example,
        // a column that allows NULL in the file but not here would fail.
        if (! _infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "account(cl.evveria.user.account.data.datasource.local.model.AccountRoom).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a685a052dbd3f0cb3042ebdf44430126", "b8c35508d8e7ab549a4c3dc43eef12fd");
    // The helper gets the file name and this callback, and is built by the factory the
    // configuration carries.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: account has no FTS shadow tables and no views depend on it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction begins inside try, so endTransaction always runs in finally; the delete
      // commits only if setTransactionSuccessful was reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `account`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main file.
      // VACUUM, which SQLite refuses inside a transaction, runs only when no outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    // Double-checked lazy init: the unlocked read serves later calls, and the second check under
    // the lock keeps two threads from each building a DAO.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }
}
