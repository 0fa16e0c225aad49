/*
 * Converts a RegionModel to a RegionRoom, copying only label, code and key.
 */
package cl.evveria.user.account.model

import cl.evveria.user.account.data.datasource.local.model.RegionRoom

fun RegionModel.toRoom(): RegionRoom {
    return RegionRoom(
        label = label,
        code = code,
        key = key
    )
}
