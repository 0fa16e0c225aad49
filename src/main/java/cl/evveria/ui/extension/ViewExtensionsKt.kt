package cl.evveria.ui.extension

import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.Button

fun View.visible(): Unit {
    this.visibility = View.VISIBLE
}

fun View.gone(): Unit {
    this.visibility = View.GONE
}

internal fun View.getAttributes(
    style: IntArray,
    attrs: AttributeSet?
): TypedArray {
    // Passes no default style attribute or resource, so values come only from attrs and the theme.
    // Callers must recycle the returned TypedArray.
    return context.theme.obtainStyledAttributes(attrs, style, 0, 0)
}

/**
 * Sets a FontAwesome icon (given as a hex code) followed by the text of the button. A non-empty
 * hint takes precedence over [textButton] and is kept as the plain text of the button.
 */
fun Button.setIconAndText(icon: String?, textButton: String, style: Typeface) {
    // A null icon leaves the button unchanged.
    if (icon != null) {
        // The hex code becomes a single char, for example "f007" gives U+F007. The span over 0..1
        // covers only that char.
        val icon = icon.toInt(16).toChar() // Parses the hex directly as a hex (16)
        val btnText = if (this.hint?.isEmpty() == false) this.hint else textButton
        val textContent = "$icon${String.space()}${String.space()}$btnText"
        val spannable = SpannableString(textContent)
        spannable.setSpan(
            FontAwesomeSpan(context, style),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.text = spannable
        // The hint keeps the plain label, so calling this again rebuilds from the label instead of
        // stacking icons.
        this.hint = btnText
    }
}
