/*
 * Connects a LocationViewHolder to its row view. It looks up the title and chevron views by ID,
 * then sets a click listener on the row that calls the holder's onClick. unbind reverses both
 * steps and may run only once.
 */
package com.oblera.scm.nextgenapp.presentation.location.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class LocationViewHolder_ViewBinding implements Unbinder {
    private LocationViewHolder target;

    private View viewSource;

    public LocationViewHolder_ViewBinding(final LocationViewHolder target, View source) {
        this.target = target;

        // This is a required lookup: it throws, naming the field, if the view is missing or has
        // another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'",
            TextView.class);
        target.chevron = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevron'",
            ImageView.class);
        viewSource = source;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // sends one selection.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        LocationViewHolder target = this.target;
        if (target == null) {
            // A second unbind fails here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.chevron = null;

        // Removing the listener stops the row from calling into the holder after unbind.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
