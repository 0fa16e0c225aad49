/*
 * Ad statistics per period; Gson reads the 24h and 7d keys into lastDay and lastWeek.
 */
package cl.evveria.user.account.data.datasource.remote.model

import com.google.gson.annotations.SerializedName

data class AdEventsApiModel(
    @SerializedName("24h")
    val lastDay: StatisticApiModel,
    @SerializedName("7d")
    val lastWeek: StatisticApiModel,
    @SerializedName("total")
    val total: StatisticApiModel,
)
