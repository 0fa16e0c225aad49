/*
 * Maps an integer ordinal to a label style, falling back to DEFAULT.
 */
package cl.evveria.ui.model

enum class ButtonTextStyle {
DEFAULT,
BOLD;

companion object {
    fun fromValue(value: Int): ButtonTextStyle {
        return values().singleOrNull { value == it.ordinal }
            ?: DEFAULT
    }
}
}
