/*
 * Named helpers on String's companion for the empty string and a single space.
 */
package cl.evveria.ui.extension

fun String.Companion.empty(): String = ""

fun String.Companion.space(): String = " "
