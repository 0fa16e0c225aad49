package com.oblera.scm.nextgenapp.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Filters the inputtext to alert numeric values with a specific decimal digits format.
 *
 */
public class InputFilterDecimalDigits implements InputFilter {

    private final Pattern mPattern;

    /**
     * Instantiates a new input filter decimal digits.
     *
     * @param digitsBeforeDot   the unsigned int digits before dot
     * @param digitsAfterDot    the unsigned int digits after dot
     */
    public InputFilterDecimalDigits(int digitsBeforeDot, int digitsAfterDot) {
        mPattern = Pattern.compile("^\\d{0," + digitsBeforeDot + "}(\\.\\d{0," + digitsAfterDot + "})?$");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder stringBuilder = new StringBuilder(dest);
        stringBuilder.replace(dstart, dend, source.subSequence(start, end).toString());
        Matcher matcher = mPattern.matcher(stringBuilder.toString());
        if (matcher.matches()) {
            return null;
        }
        return "";
    }

}
