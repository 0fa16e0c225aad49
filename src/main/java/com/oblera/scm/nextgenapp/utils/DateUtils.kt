/*
 * Turns a UTC timestamp string into a capitalized, localized relative label: today, yesterday, a
 * weekday within the last week, or a full date. getDateName parses the text, compares the starts
 * of the two calendar days in the device time zone, then fills a string resource with the output
 * of the formatter helpers. The helpers use the default locale and the device time zone.
 */
package com.oblera.scm.nextgenapp.utils

import android.content.Context
import com.oblera.scm.nextgenapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtils {

    companion object {

        fun getDateName(context: Context, date: String): String {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            // The pattern requires milliseconds and a literal Z, so other timestamp shapes throw
            // ParseException.
            val dateOfAd = formatter.parse(date)
            // Both instants are truncated to local midnight, so the difference is a whole number
            // of days.
            val differenceInMilliseconds = startOfDay(Calendar.getInstance().time.time) - startOfDay(dateOfAd.time)
            // Calendar days in the device's time zone: 23 hours ago gives 1 across midnight, and
            // 30 hours ago may give 2. Future dates later today also give 0.
            val differenceInDays = Math.round(differenceInMilliseconds.toDouble() / millisecondsInOneDay).toInt()

            // A negative difference, meaning a later calendar day, matches no day branch and shows
            // the full date.
            var day: String = when {
                differenceInDays == 0 -> {
                    val message = context.resources.getString(R.string.date_today_to)
                    String.format(message, getHours(dateOfAd))
                }
                differenceInDays == 1 -> {
                    val message = context.resources.getString(R.string.date_yesterday_to)
                    String.format(message, getHours(dateOfAd))
                }
                (differenceInDays > 1) && (differenceInDays <= 7) -> {
                    val message = context.resources.getString(R.string.date_day_hours_ago)
                    // dateOfAd.date is the day of the month in the device time zone.
                    String.format(message, getDayName(dateOfAd), dateOfAd.date, getHours(dateOfAd))
                }
                else -> {
                    val message = context.resources.getString(R.string.date_year_ago)
                    String.format(message, getDate(dateOfAd))
                }
            }

            // Upper-cases only the first character, leaving the rest of the resource text as
            // written.
            return day[0].uppercaseChar() + day.substring(1)
        }

        /**
         * 86,400,000 ms fits in an Int without overflow.
         */
        val millisecondsInOneDay = 1000 * 60 * 60 * 24

        fun getDayName(date: Date): String {
            val formatter = SimpleDateFormat("EEEE", Locale.getDefault())
            return formatter.format(date.time)
        }

        fun getHours(date: Date): String {
            val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
            return formatter.format(date.time)
        }

        fun getDate(date: Date): String {
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            return formatter.format(date.time)
        }

        private fun startOfDay(time: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }
    }
}
