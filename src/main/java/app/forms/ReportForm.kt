package app.forms

import java.io.Serializable

/**
 * A form the server asks the user to fill in (reporting a user, requesting an ad field). A field's
 * key is also its type: the key the filled value is sent under.
 */
data class ReportForm(val fields: List<Field>) : Serializable {

    sealed class Field(val key: String, val required: Boolean, val label: String, val value: String?) : Serializable {

        val name: String get() = key
        val type: String get() = key

        open class Input(key: String, required: Boolean, label: String, value: String?) : Field(key, required, label, value) {
            val text: String? get() = value
        }

        class Text(key: String, required: Boolean, label: String, value: String? = null) : Input(key, required, label, value)

        class Dropdown(key: String, required: Boolean, label: String, val options: List<Option>, value: String?) :
            Field(key, required, label, value) {

            val selectedValue: String? get() = value

            /** value is what is sent, label what is shown. */
            data class Option(val value: String, val label: String) : Serializable
        }

        /** Text with links that the user accepts by sending the form. */
        class Terms(key: String, required: Boolean, label: String) : Field(key, required, label, null)
    }
}
