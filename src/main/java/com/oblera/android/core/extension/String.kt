/*
 * Small String and collection helpers: empty and space values, null-to-empty, parsing, splitting,
 * character insertion, joining, and email and numeric checks.
 */
package com.oblera.android.core.extension

import java.util.regex.Pattern

fun String.Companion.empty() = ""
fun String.Companion.space() = " "

fun String?.safeString() = this ?: String.empty()

/**
 * Only the empty string maps to 0, and any other non-numeric text makes toInt throw
 * NumberFormatException.
 */
fun String.toIntOrZero(): Int = if (isNotEmpty()) toInt() else 0

/**
 * If the delimiter is absent, the whole string is returned.
 */
fun String.lastValueSplit(delimiters: String) = split(delimiters).last()

inline fun <R> String.runIfNotEmpty(block: (String) -> R) {
    if (isNotEmpty()) block(this)
}

inline fun <R> List<String>.runIfNotEmpty(block: (List<String>) -> R) {
    if (isNotEmpty()) block(this)
}

fun <T> Collection<T>.joinToString(
    separator: String = ", ",
    prefix: String = "",
    postfix: String = ""
): String {
    val result = StringBuilder(prefix)
    for (element in this.withIndex()) {
        if (element.index > 0) result.append(separator)
        result.append(element.value)
    }
    result.append(postfix)
    return result.toString()
}

/**
 * Inserts before the character at index, so "abcd".insertAt(2, "-") gives "ab-cd". An index that
 * is negative or at or past the length inserts nothing.
 */
fun String.insertAt(index: Int, text: String) = StringBuilder().apply {
    var position = 0
    this@insertAt.forEach {
        if (position == index) append(text)
        append(it)
        position++
    }
}.toString()

fun String.isValidEmail(): Boolean {
    return Pattern.compile(EMAIL_PATTERN).matcher(this).matches()
}

/**
 * Accepts an optional sign followed by digits within Long range. Decimals fail.
 */
fun String.isNumeric() = toLongOrNull() != null

const val EMAIL_PATTERN = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
        "\\@" +
        "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
        "(" +
        "\\." +
        "[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25}" +
        ")+"
