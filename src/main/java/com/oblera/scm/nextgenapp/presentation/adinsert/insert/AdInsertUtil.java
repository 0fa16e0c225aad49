/*
 * Android text helpers for the ad insert screen: one builds a two-line button label with
 * separately styled lines, the other caps an EditText's length and keeps a counter TextView in
 * step with typing.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;

public class AdInsertUtil {
    private static final String LINE_SEPARATOR = "line.separator";

    /**
     * Styles mainText with the primary flat button style and subText with the secondary style.
     * Each span covers its whole string and is exclusive at both ends, so neither style spreads
     * into text appended beside it. The two lines are joined by the platform line separator from
     * the "line.separator" system property.
     */
    public static SpannableStringBuilder getButtonSpannableString(Context context, String mainText, String subText) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString mainString = new SpannableString(mainText);
        mainString.setSpan(new TextAppearanceSpan(context, R.style.primary_flat_button_text), 0, mainString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString secondString = new SpannableString(subText);
        secondString.setSpan(new TextAppearanceSpan(context, R.style.secondary_flat_button_text), 0, secondString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(mainString);
        builder.append(System.getProperty(LINE_SEPARATOR));
        builder.append(secondString);

        return builder;
    }

    /**
     * LengthFilter stops input at limit characters. The counter shows the resulting text length capped
     * at limit: with limit 50, 48 characters and 5 added it shows 50 of 50. strCounterText must accept two
     * integer arguments.
     */
    public static void counterTextCharactersAndDeactivateField(final String strCounterText, EditText editText, final int limit, TextView counterText) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before the edit is applied and computes the pending length as s.length() -
                // count + after. For example, 10 characters with 2 replaced by 3 gives 11, so the
                // counter reflects the edit about to land.
                if (s.length() - count + after <= limit) {
                    counterText.setText(String.format(strCounterText, s.length() - count + after, limit));
                } else {
                    counterText.setText(String.format(strCounterText, limit, limit));
                }
            }

            // Both remaining callbacks stay empty because the counter is updated entirely in
            // beforeTextChanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not needed
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not needed
            }
        });

    }
}
