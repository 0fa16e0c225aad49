/*
 * Converts account models from the cl.evveria user library into the app's mutable legacy models.
 * Each extension creates a fresh target with its no-argument constructor and copies fields one by
 * one, handing nested objects to the matching toLegacy overload. Nested parts that are nullable
 * (ad events, ad counts, social accounts) stay null rather than being built empty.
 */
package com.oblera.scm.nextgenapp.backend.managers.legacy

import cl.evveria.user.account.model.AccountModel
import cl.evveria.user.account.model.AdCountsModel
import cl.evveria.user.account.model.AdEventsModel
import cl.evveria.user.account.model.FacebookAccountModel
import cl.evveria.user.account.model.GoogleAccountModel
import cl.evveria.user.account.model.StatisticModel
import cl.evveria.user.account.model.UserModel

import com.oblera.scm.nextgenapp.models.AccountApiModel
import com.oblera.scm.nextgenapp.models.AdCounts
import com.oblera.scm.nextgenapp.models.AuthorizedAccount
import com.oblera.scm.nextgenapp.models.submodels.Account
import com.oblera.scm.nextgenapp.models.submodels.AdStatistics
import com.oblera.scm.nextgenapp.models.submodels.AdStatisticsValue
import com.oblera.scm.nextgenapp.models.submodels.social_accounts.FacebookAccount
import com.oblera.scm.nextgenapp.models.submodels.social_accounts.GoogleAccount

/**
 * The token fields are set here and again inside the nested AccountApiModel through toLegacy, so
 * both levels carry the same values.
 */
fun AccountModel.toLegacyAuthorizedAccount(): AuthorizedAccount {
    return AuthorizedAccount().apply {
        accessToken = this@toLegacyAuthorizedAccount.accessToken
        tokenType = this@toLegacyAuthorizedAccount.tokenType
        accountApiModel = this@toLegacyAuthorizedAccount.toLegacy()
    }
}

fun AccountModel.toLegacy(): AccountApiModel {
    return AccountApiModel().also { apiModel ->
        apiModel.account = this.account.toLegacy()
        apiModel.adStatistics = this.adEvents?.toLegacy()
        apiModel.adCounts = this.adCounts?.toLegacy()
        apiModel.tokenType = this.tokenType
        apiModel.accessToken = this.accessToken
    }
}

fun AdCountsModel.toLegacy(): AdCounts {
    return AdCounts().apply {
        active = this@toLegacy.active
        all = this@toLegacy.all
        inactive = this@toLegacy.inactive
        // The camelCase pendingReview maps onto the legacy snake_case field.
        pending_review = this@toLegacy.pendingReview
        unpaid = this@toLegacy.unpaid
    }
}

/**
 * viewsCount becomes views and emailCount becomes mails.
 */
fun StatisticModel.toLegacy(): AdStatisticsValue {
    return AdStatisticsValue().apply {
        views = this@toLegacy.viewsCount
        mails = this@toLegacy.emailCount
    }
}

fun AdEventsModel.toLegacy(): AdStatistics {
    return AdStatistics().apply {
        // The windows map by name: total to total, lastWeek to sevenDays and lastDay to
        // twentyFourHours. All three are non-null here, so each is always converted.
        total = this@toLegacy.total.toLegacy()
        sevenDays = this@toLegacy.lastWeek.toLegacy()
        twentyFourHours = this@toLegacy.lastDay.toLegacy()
    }
}

fun UserModel.toLegacy(): Account {
    return Account().apply {
        accountId = this@toLegacy.accountId
        email = this@toLegacy.email
        facebookAccount = this@toLegacy.facebookAccountModel?.toLegacy()
        googleAccount = this@toLegacy.googleAccountModel?.toLegacy()
        // identifier is renamed to identifier_number, and social accounts are converted only when
        // they are present.
        identifier_number = this@toLegacy.identifier
        name = this@toLegacy.name
        phone = this@toLegacy.phone
        phoneHidden = this@toLegacy.phoneHidden
        professional = this@toLegacy.professional
        canPublish = this@toLegacy.canPublish
        uuid = this@toLegacy.uuid
        isProFor = this@toLegacy.isProFor
    }
}

fun FacebookAccountModel.toLegacy(): FacebookAccount {
    return FacebookAccount().apply {
        facebookId = this@toLegacy.facebookId
    }
}

fun GoogleAccountModel.toLegacy(): GoogleAccount {
    return GoogleAccount().apply {
        googleId = this@toLegacy.googleId
    }
}
