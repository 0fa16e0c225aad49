/*
 * Holds date pattern constants and a String extension that reparses a date text from one pattern
 * into another. Both patterns use the es-MX locale, so month names are read and written in
 * Spanish. A text that fails to parse yields an empty string instead of an exception.
 */
package com.oblera.android.core.extension

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

const val DEFAULT_FORMAT_WITH_LITERALS = "yyyy-MM-dd'T'HH:mm:ss'Z'"
const val DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss"
const val DAY_MONTH_FORMAT = "dd 'de' MMMM"
const val DAY_MONTH_HOUR_FORMAT = "dd MMMM HH:mm"
const val DAY_MONTH_YEAR_FORMAT = "dd MMMM yyyy"
const val DAY_MONTH_YEAR_DASH_FORMAT = "dd-MM-yyyy"
const val YEAR_MONTH_DAY_DASH_FORMAT = "yyyy-MM-dd"
const val MONTH_YEAR_FORMAT = "MMMM yyyy"
const val CREATED_AT_DAY_MONTH_YEAR_FORMAT = "'Creada el 'dd MMMM yyyy"
const val DAY_MONTH_SLASH_FORMAT = "dd/MM"

const val DEFAULT_CODE_LANGUAGE = "es"
const val DEFAULT_CODE_COUNTRY = "MX"

/**
 * For example, "2021-03-05 14:07:00".changeDateFormat(newFormat = DAY_MONTH_FORMAT) gives "05 de
 * marzo". Only ParseException is caught, so an invalid pattern still throws from the
 * SimpleDateFormat constructor.
 */
fun String.changeDateFormat(initialFormat: String = DEFAULT_FORMAT, newFormat: String): String {
    return try {
        val initialDateFormat = SimpleDateFormat(initialFormat, Locale(DEFAULT_CODE_LANGUAGE, DEFAULT_CODE_COUNTRY))
        val newDateFormat = SimpleDateFormat(newFormat, Locale(DEFAULT_CODE_LANGUAGE, DEFAULT_CODE_COUNTRY))
        val dateTime = initialDateFormat.parse(this)
        newDateFormat.format(dateTime)
    } catch (e: ParseException) {
        e.printStackTrace()
        String.empty()
    }
}
