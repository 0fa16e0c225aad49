/*
 * A button that reads its type, label style and icon from XML attributes once, when it is
 * constructed. The init block reads the styleable array. initView then applies gravity,
 * background, typeface and icon, in that order, and the array is recycled afterwards. None of
 * these settings can be changed through this class after construction.
 */
package cl.evveria.ui.widget.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import cl.evveria.ui.R
import cl.evveria.ui.extension.getAttributes
import cl.evveria.ui.extension.setIconAndText
import cl.evveria.ui.model.ButtonTextStyle
import cl.evveria.ui.model.ButtonType

/**
 * Provides YapoThemed button
 */
class YapoButton @JvmOverloads constructor(
context: Context,
attrs: AttributeSet? = null,
defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

init {
    val typedArray = getAttributes(R.styleable.YapoButton, attrs)
    initView(typedArray)
    // Recycled only after initView has read every value, because a recycled TypedArray must not be
    // read again.
    typedArray.recycle()
}

private fun initView(attrs: TypedArray) {
    gravity = Gravity.CENTER
    // A missing attribute defaults to SOLID's ordinal, and an unknown number such as 7 also
    // resolves to SOLID through fromValue.
    val typeValue = attrs.getInt(R.styleable.YapoButton_buttonType, ButtonType.SOLID.ordinal)
    changeButtonType(ButtonType.fromValue(typeValue))

    val textStyleValue = attrs.getInt(R.styleable.YapoButton_buttonTextStyle, ButtonTextStyle.DEFAULT.ordinal)
    changeButtonTextStyle(ButtonTextStyle.fromValue(textStyleValue))

    val icon = attrs.getString(R.styleable.YapoButton_buttonIcon)
    // Runs after the text style step so that setIconAndText receives the typeface chosen there,
    // for example DEFAULT_BOLD for BOLD.
    val label = text.toString()
    setIconAndText(icon, label, typeface)
}

/**
 * Change the type of this button to [type]
 */
private fun changeButtonType(type: ButtonType) {
    when (type) {
        ButtonType.SOLID -> {
            background =
                ContextCompat.getDrawable(context, R.drawable.button_solid_selector)
        }
        ButtonType.OUTLINED -> {
            background =
                ContextCompat.getDrawable(context, R.drawable.button_outline_selector)
        }
        ButtonType.TRANSPARENT -> {
            background = ContextCompat.getDrawable(context, R.color.colorTransparent)
        }
    }
}

/** Changes style of button label */
private fun changeButtonTextStyle(style: ButtonTextStyle) {
    when (style) {
        ButtonTextStyle.DEFAULT -> {
            setTypeface(Typeface.DEFAULT)
        }
        ButtonTextStyle.BOLD -> {
            setTypeface(Typeface.DEFAULT_BOLD)
        }
    }
}
}
