/*
 * Room DAO with one insert for the account row; with the default conflict strategy, a clashing id
 * aborts it.
 */
package cl.evveria.user.account.data.datasource.local

import androidx.room.Dao
import androidx.room.Insert
import cl.evveria.user.account.data.datasource.local.model.AccountRoom

@Dao
interface AccountDao {

    @Insert
    fun insert(account: AccountRoom)
}
