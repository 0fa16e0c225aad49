/*
 * One key-value row of the properties table; key is unique.
 */
package cl.evveria.analytics.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "properties")
data class AnalyticsEntity(
    @PrimaryKey
    val key: String,
    val value: String
)
