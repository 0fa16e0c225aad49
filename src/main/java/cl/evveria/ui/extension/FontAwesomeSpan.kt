/*
 * Swaps the paint's typeface for a cached FontAwesome font chosen from the given typeface, for
 * both drawing and measuring.
 */
package cl.evveria.ui.extension

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontAwesomeSpan constructor(
    private val context: Context,
    private val typeface: Typeface
) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = FontAwesomeStyle.getFontAwesomeTypeface(
            context,
            FontAwesomeStyle.toFontAwesome(typeface)
        )
    }

    /**
     * Measuring uses the same font as drawing so glyph widths match the drawn layout.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = FontAwesomeStyle.getFontAwesomeTypeface(
            context,
            FontAwesomeStyle.toFontAwesome(typeface)
        )
    }
}
