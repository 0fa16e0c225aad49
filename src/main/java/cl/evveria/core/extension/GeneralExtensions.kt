package cl.evveria.core.extension

/** Named helper on String's companion, called as String.empty(). */
fun String.Companion.empty(): String = ""
