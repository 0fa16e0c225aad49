/*
 * Converts a phone entity to the domain model, turning a null sms flag into false.
 */
@file:JvmName("PhoneNumberEntityKt")

package com.oblera.scm.nextgenapp.data.entity.addetail.phone

import com.oblera.scm.nextgenapp.domain.model.addetail.PhoneNumberModel

fun PhoneNumberEntity.toPhoneNumberModel(): PhoneNumberModel = PhoneNumberModel(label, value, sms ?: false)
