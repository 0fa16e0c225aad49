/*
 * Gives Java callers the static name TextTranslationUtils.setTranslatedText for this function.
 */
@file:JvmName("TextTranslationUtils")

package com.renvarix.encuentra24.presentation.utils

import android.widget.TextView
import resources.ResourceStrings

fun setTranslatedText(textView: TextView, translation: String) {
    textView.text = ResourceStrings.formatTranslation(translation)
}
