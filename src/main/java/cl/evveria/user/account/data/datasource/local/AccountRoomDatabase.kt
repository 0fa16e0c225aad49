/*
 * Declares the Room database that holds the single account table, with region values converted
 * through RegionConverter, and exposes its DAO.
 */
package cl.evveria.user.account.data.datasource.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import cl.evveria.user.account.data.datasource.local.model.AccountRoom
import cl.evveria.user.account.data.datasource.local.model.RegionConverter

@Database(entities = [AccountRoom::class], version = 1)
@TypeConverters(value = [RegionConverter::class])
abstract class AccountRoomDatabase : RoomDatabase(){

    abstract fun accountDao(): AccountDao

    companion object {
        /**
         * Each call creates a new database object on the "account.db" file, so sharing one
         * instance is left to the caller.
         */
        fun build(context: Context): AccountRoomDatabase =
                Room.databaseBuilder(
                        context,
                        AccountRoomDatabase::class.java,
                        "account.db"
                ).build()
    }
}
