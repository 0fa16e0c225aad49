/*
 * Maps a plain typeface to a FontAwesome style and loads each style's font resource only once,
 * caching it in a shared map for later calls.
 */
package cl.evveria.ui.extension

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import cl.evveria.ui.R

internal enum class FontAwesomeStyle(
    @FontRes internal val font: Int
) {
    DEFAULT(R.font.fontawesome_5_regular),
    BOLD(R.font.fontawesome_5_solid);

    companion object {
        private val typefaceMap: MutableMap<FontAwesomeStyle, Typeface> = HashMap()

        internal fun getFontAwesomeTypeface(
            context: Context,
            style: FontAwesomeStyle
        ): Typeface {
            var typeface = typefaceMap[style]
            if (typeface == null) {
                // When loading gives null, Typeface.DEFAULT itself is cached, so the resource is
                // not requested again for that style.
                typeface = ResourcesCompat.getFont(context, style.font)
                    ?: Typeface.DEFAULT // In case it is null, use default
                typefaceMap[style] = typeface
            }
            return typeface
        }

        internal fun toFontAwesome(typeface: Typeface): FontAwesomeStyle {
            return when (typeface) {
                Typeface.DEFAULT -> DEFAULT
                // Only a typeface equal to Typeface.DEFAULT_BOLD gives BOLD; anything else ends as
                // DEFAULT.
                Typeface.DEFAULT_BOLD -> BOLD
                // No possible match because there is no italic state. Return default
                else -> DEFAULT
            }
        }
    }
}
