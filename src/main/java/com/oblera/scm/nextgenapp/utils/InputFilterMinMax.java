/*
 * `InputFilter` that keeps an edit only if the resulting text parses as an int within the two
 * bounds.
 */
package com.oblera.scm.nextgenapp.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

public class InputFilterMinMax implements InputFilter {

    private static final String TAG = InputFilterMinMax.class.getSimpleName();

    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            StringBuilder stringBuilder = new StringBuilder(dest);
            // Rebuilds the field text as it would look after the edit. Empty text, a lone "-", or
            // an int overflow throws `NumberFormatException`, and the edit is then rejected.
            stringBuilder.replace(dstart, dend, source.subSequence(start, end).toString());
            int input = Integer.parseInt(stringBuilder.toString());
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException e) {
            Log.w(TAG, "The value is out of range");
        }
        // Returning `""` discards the typed input, while returning null keeps it unchanged.
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // The bounds work in either order: (5, 1) accepts 1 through 5, both ends included.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
