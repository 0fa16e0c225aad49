/*
 * Maps commune and region API models to their domain counterparts. The region mapping converts
 * each commune through the commune mapping and leaves a missing commune list as null.
 */
package cl.evveria.user.account.data.datasource.remote.model

import cl.evveria.user.account.model.CommuneModel
import cl.evveria.user.account.model.RegionModel

fun CommuneApiModel.toModel(): CommuneModel =
    CommuneModel(
        code = code,
        key = key,
        label = label
    )

fun RegionApiModel.toModel(): RegionModel =
    RegionModel(
        code = code,
        key = key,
        label = label,
        communeCount = communeCount,
        communeList = communeList?.map { it.toModel() }
    )
