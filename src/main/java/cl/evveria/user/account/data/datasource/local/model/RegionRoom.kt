/*
 * Region label, code and key, kept as JSON inside an account row.
 */
package cl.evveria.user.account.data.datasource.local.model

data class RegionRoom(
        val label: String,
        val code: String,
        val key: String
)
