/*
 * Turns a region into a JSON string with Gson and back, so Room can store it in one column.
 */
package cl.evveria.user.account.data.datasource.local.model

import androidx.room.TypeConverter
import com.google.gson.Gson

class RegionConverter {

    @TypeConverter
    fun toString(room: RegionRoom?): String =
            Gson().toJson(room)

    @TypeConverter
    fun toRegion(value: String?): RegionRoom? =
            Gson().fromJson(value, RegionRoom::class.java)
}
