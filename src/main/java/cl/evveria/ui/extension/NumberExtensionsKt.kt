/*
 * Shortens numbers by powers of 1000, e.g. 2500000 gives exp 2, so "2.5 M"; values below 1000
 * print as they are.
 */
package cl.evveria.ui.extension

import kotlin.math.ln
import kotlin.math.pow

fun Int.toDisplay() = this.toLong().toDisplay()

fun Long.toDisplay(): String {
    if (this < 1000) return "" + this
    val exp = (ln(this.toDouble()) / ln(1000.0)).toInt()
    return String.format(
        "%.1f %c",
        this / 1000.0.pow(exp.toDouble()),
        "kMGTPE"[exp - 1]
    )
}
