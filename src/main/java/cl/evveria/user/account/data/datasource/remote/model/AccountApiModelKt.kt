/*
 * Converts the Gson response models into domain models through chained extension functions.
 * AccountApiModel.toModel calls the toModel of each nested part, down to statistics, linked social
 * accounts and location. toSession instead flattens only the fields a session needs. Nullable
 * parts are mapped with safe calls and stay null instead of failing. The JvmName annotation fixes
 * the generated Java facade class name.
 */
@file:JvmName("AccountApiModelKt")

package cl.evveria.user.account.data.datasource.remote.model

import cl.evveria.user.account.model.AccountModel
import cl.evveria.user.account.model.AdCountsModel
import cl.evveria.user.account.model.AdEventsModel
import cl.evveria.user.account.model.FacebookAccountModel
import cl.evveria.user.account.model.GoogleAccountModel
import cl.evveria.user.account.model.StatisticModel
import cl.evveria.user.account.model.UserModel
import cl.evveria.user.session.model.Session

/**
 * Tokens come from the top level and accountId and name from the nested account; facebookId and
 * googleId are null when that linked account is absent.
 */
fun AccountApiModel.toSession(): Session {
    return Session(
        accountId = this.account.accountId,
        accessToken = this.accessToken,
        tokenType = this.tokenType,
        name = this.account.name,
        facebookId = this.account.facebookAccount?.facebookId,
        googleId = this.account.googleAccount?.googleId
    )
}

/**
 * Ad events and ad counts convert only when present, otherwise they stay null, while the account
 * is always converted.
 */
fun AccountApiModel.toModel(): AccountModel {
    return AccountModel(
        accessToken = this.accessToken,
        tokenType = this.tokenType,
        adEvents = this.adEvents?.toModel(),
        adCounts = this.adCounts?.toModel(),
        account = this.account.toModel()
    )
}

fun AdCountsApiModel.toModel(): AdCountsModel {
    return AdCountsModel(
        active = this.active,
        all = this.all,
        pendingReview = this.pendingReview,
        inactive = this.inactive,
        unpaid = this.unpaid
    )
}

fun StatisticApiModel.toModel(): StatisticModel {
    return StatisticModel(
        emailCount = this.emailCount,
        viewsCount = this.viewsCount
    )
}

/**
 * All three periods are non-null here, so each is converted directly without a null check.
 */
fun AdEventsApiModel.toModel(): AdEventsModel {
    return AdEventsModel(
        lastDay = this.lastDay.toModel(),
        lastWeek = this.lastWeek.toModel(),
        total = this.total.toModel()
    )
}

fun FacebookAccountApiModel.toModel(): FacebookAccountModel {
    return FacebookAccountModel(
        facebookId = this.facebookId
    )
}

fun GoogleAccountApiModel.toModel(): GoogleAccountModel {
    return GoogleAccountModel(
        googleId = this.googleId
    )
}

/**
 * Arguments are positional, so their order must match UserModel's constructor. Only the first
 * element of locations is kept, and a null or empty list gives null.
 */
fun UserApiModel.toModel(): UserModel {
    return UserModel(
        accountId,
        address,
        birthday,
        canPublish,
        email,
        gender,
        company,
        isProFor,
        locations?.firstOrNull()?.toModel(),
        name,
        phone,
        phoneHidden,
        professional,
        regionCode,
        rut,
        identifier,
        uuid,
        facebookAccount?.toModel(),
        googleAccount?.toModel()
    )
}
