/*
 * Maps an integer ordinal to a background type, falling back to SOLID.
 */
package cl.evveria.ui.model

enum class ButtonType {
SOLID,
OUTLINED,
TRANSPARENT;

companion object {
    fun fromValue(value: Int): ButtonType {
        return values().singleOrNull { value == it.ordinal }
            ?: SOLID
    }
}
}
