/*
 * Compound view that inflates the filter_button layout into itself and offers setters for its
 * title and value labels.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;

public class FilterButton extends LinearLayout {

    public FilterButton(Context context) {
        this(context, null);
    }

    public FilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.filter_button, this);
    }

    /**
     * Looks the TextView up on every call instead of caching it, so the inflated layout must
     * contain TextViews with ids title and value.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    public void setValue(String value) {
        ((TextView) findViewById(R.id.value)).setText(value);
    }
}
