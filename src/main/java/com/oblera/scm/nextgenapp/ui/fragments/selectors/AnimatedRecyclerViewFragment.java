/*
 * Abstract listing fragment base whose view setup only defers to the parent class, adding no
 * behaviour of its own.
 */
package com.oblera.scm.nextgenapp.ui.fragments.selectors;

import android.os.Bundle;
import android.view.View;

import com.oblera.scm.nextgenapp.ui.fragments.ListingFragment;

public abstract class AnimatedRecyclerViewFragment extends ListingFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
