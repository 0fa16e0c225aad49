/*
 * A squared radio button that switches its icon, typeface, text color and background between a
 * checked look and an unchecked look. The two icon strings are read from attributes once, with
 * string-resource fallbacks. The checked-change listener then calls check or uncheck, which
 * rebuild the label with setIconAndText and pick a solid or outlined background. The click
 * listener installed by setOnClick sets checked to true, so clicking it does not uncheck it.
 */
package cl.evveria.ui.widget.button

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat

import cl.evveria.ui.R
import cl.evveria.ui.extension.getAttributes
import cl.evveria.ui.extension.setIconAndText
import cl.evveria.ui.model.ButtonType

/**
 * Provides YapoThemed Squared RadioButton
 */
class YapoRadioButton @JvmOverloads constructor(
context: Context,
attrs: AttributeSet? = null,
defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

private val checkedIcon: String
private val uncheckedIcon: String

init {
    val attributes = getAttributes(R.styleable.YapoRadioButton, attrs)

    // Both icons must be assigned in init because they are non-null vals, and the listener
    // installed in initView later reads them.
    checkedIcon = attributes.getString(R.styleable.YapoRadioButton_buttonIconChecked)
        ?: context.getString(R.string.fa_check_circle)
    uncheckedIcon = attributes.getString(R.styleable.YapoRadioButton_buttonIconUnchecked)
        ?: context.getString(R.string.fa_circle)
    attributes.recycle()

    initView()
}

private fun initView() {
    gravity = Gravity.CENTER
    PorterDuff.Mode.SRC_IN.let { backgroundTintMode = it }
    setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) check() else uncheck()
    }
    setOnClick()
}

/**
 * Replaces any earlier click listener. block is called after the checked state has been set to
 * true, so it always receives true.
 */
fun setOnClick(block: (isChecked: Boolean) -> Unit = {}) {
    setOnClickListener {
        isChecked = true
        block(isChecked)
    }
}

/** Also unchecks the radio button */
fun setText(value: String) {
    super.setText(value)
    // The hint keeps the label of the last rebuild and would win over the new text.
    hint = null
    // Rebuilds the label with the unchecked icon, bold-free typeface and outlined background, but
    // leaves isChecked as it was.
    uncheck()
}

private fun check() {
    setIconAndText(checkedIcon, text.toString(), Typeface.DEFAULT_BOLD)
    changeButtonType(ButtonType.SOLID)
}

private fun uncheck() {
    setIconAndText(uncheckedIcon, text.toString(), Typeface.DEFAULT)
    changeButtonType(ButtonType.OUTLINED)
}

/**
 * Change the type of this button to [type]
 */
private fun changeButtonType(type: ButtonType) {
    when (type) {
        ButtonType.SOLID -> {
            background =
                ContextCompat.getDrawable(context, R.drawable.button_solid_squared_selector)
            setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        }
        ButtonType.OUTLINED -> {
            background =
                ContextCompat.getDrawable(context, R.drawable.button_outline_squared_selector)
            // The outlined and transparent looks reuse the background tint list as the text color,
            // while the solid look uses white.
            setTextColor(backgroundTintList)
        }
        ButtonType.TRANSPARENT -> {
            background = ContextCompat.getDrawable(context, R.color.colorTransparent)
            setTextColor(backgroundTintList)
        }
    }
}
}
