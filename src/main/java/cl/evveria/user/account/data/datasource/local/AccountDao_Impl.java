/*
 * Implements AccountDao on Room: one insertion adapter holds the INSERT statement and binds each
 * AccountRoom field to its column, and insert runs it in its own transaction. Absent text becomes
 * SQL NULL, booleans become 1 or 0, and the region goes through RegionConverter.
 */
package cl.evveria.user.account.data.datasource.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cl.evveria.user.account.data.datasource.local.model.AccountRoom;
import cl.evveria.user.account.data.datasource.local.model.RegionConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert.
  private final EntityInsertionAdapter<AccountRoom> __insertionAdapterOfAccountRoom;

  // Turns the region object into the text stored in the region column.
  private final RegionConverter __regionConverter = new RegionConverter();

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountRoom = new EntityInsertionAdapter<AccountRoom>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT picks the next id. Any other
        // id is stored as given, and one that already exists aborts the insert.
        return "INSERT OR ABORT INTO `account` (`id`,`account_id`,`access_token`,`token_type`,`address`,`birthday`,`can_publish`,`email`,`gender`,`is_company`,`is_pro_for`,`region`,`name`,`phone`,`phone_hidden`,`is_professional`,`region_code`,`rut`,`account_identifier`,`uuid`,`facebook_id`,`google_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountRoom value) {
        // Placeholders are 1-based and follow the column list above: 1 is id and 22 is google_id.
        stmt.bindLong(1, value.getId());
        // Text fields bind NULL when absent. For columns the table declares NOT NULL, such as
        // account_id, SQLite then rejects the row and the insert aborts.
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccessToken());
        }
        if (value.getTokenType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTokenType());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirthday());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp_7 = value.getCanPublish() ? 1 : 0;
        stmt.bindLong(7, _tmp_7);
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getGender() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGender());
        }
        final int _tmp_10 = value.getCompany() ? 1 : 0;
        stmt.bindLong(10, _tmp_10);
        if (value.isProFor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.isProFor());
        }
        // A null from the converter is stored as SQL NULL, like the other optional text.
        final String _tmp_12 = __regionConverter.toString(value.getRegion());
        if (_tmp_12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_12);
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhone());
        }
        final int _tmp_15 = value.getPhoneHidden() ? 1 : 0;
        stmt.bindLong(15, _tmp_15);
        final int _tmp_16 = value.getProfessional() ? 1 : 0;
        stmt.bindLong(16, _tmp_16);
        if (value.getRegionCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRegionCode());
        }
        if (value.getRut() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRut());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIdentifier());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUuid());
        }
        if (value.getFacebookId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFacebookId());
        }
        if (value.getGoogleId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getGoogleId());
        }
      }
    };
  }

  @Override
  public void insert(final AccountRoom account) {
    // Throws if a suspending Room transaction is active on this thread.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only when setTransactionSuccessful was reached; an exception from
    // insert skips that call, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountRoom.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
