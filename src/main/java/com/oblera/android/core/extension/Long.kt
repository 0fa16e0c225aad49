/*
 * Formats Long values for display: counts are shortened with K/M/B/T suffixes, and millisecond
 * durations are shown as hours, minutes and seconds.
 */
package com.oblera.android.core.extension

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

private val suffixNumbers = listOf("", "K", "M", "B", "T")
/**
 * The quoted %02d passes through formatting as plain text, and String.format later fills it with
 * total hours. UTC keeps a zone offset out of the minutes and seconds, so 3_725_000 ms gives
 * "01:02:05" and 25 hours gives "25:00:00".
 */
private var durationFormat = SimpleDateFormat("'%02d':mm:ss", Locale.getDefault()).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

fun Long.formatMetricPrefix(): String {
    // Engineering notation keeps the exponent a multiple of three. For example, 1500 becomes
    // "1.5E3", the regex keeps "1.5", and 3 / 3 picks "K". An exponent above 12 gets no suffix.
    val resultStr = DecimalFormat("##0.#E0").format(this)

    return Pattern.compile("[0-9]+\\.?[0-9]?").matcher(resultStr).run {
        if (find()) {
            // The digits after E are the exponent, and dividing it by three picks the suffix.
            val suffix = suffixNumbers.getOrElse(resultStr.substringAfter('E').toInt() / 3) { "" }
            "${group(0)}$suffix"
        } else {
            this@formatMetricPrefix.toString()
        }
    }
}

fun Long.formatDuration(): String =
    durationFormat.format(Date(this)).run {
        String.format(this, TimeUnit.MILLISECONDS.toHours(this@formatDuration))
    }
