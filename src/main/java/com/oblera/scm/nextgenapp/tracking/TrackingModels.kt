/*
 * Maps an Account to AccountTracking, passing cleanId as the userId.
 */
package com.oblera.scm.nextgenapp.tracking

import com.oblera.scm.nextgenapp.models.submodels.Account

fun Account.toTrackingModel() =
    AccountTracking(cleanId, email, name, phone)
