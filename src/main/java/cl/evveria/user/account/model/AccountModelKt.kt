/*
 * Flattens an AccountModel into one AccountRoom row. The token fields come from the model and the
 * user fields from the nested account. Region is converted with its own toRoom only when present.
 * The social accounts shrink to their ids, which become null when that account is absent.
 */
@file:JvmName("AccountModelKt")

package cl.evveria.user.account.model

import cl.evveria.user.account.data.datasource.local.model.AccountRoom

fun AccountModel.toRoom(): AccountRoom = AccountRoom(
    accountId = account.accountId,
    accessToken = accessToken,
    tokenType = tokenType,
    address = account.address,
    birthday = account.birthday,
    canPublish = account.canPublish,
    email = account.email,
    gender = account.gender,
    company = account.company,
    isProFor = account.isProFor,
    region = account.region?.toRoom(),
    name = account.name,
    phone = account.phone,
    phoneHidden = account.phoneHidden,
    professional = account.professional,
    regionCode = account.regionCode,
    rut = account.rut,
    identifier = account.identifier,
    uuid = account.uuid,
    facebookId = account.facebookAccountModel?.facebookId,
    googleId = account.googleAccountModel?.googleId
)
