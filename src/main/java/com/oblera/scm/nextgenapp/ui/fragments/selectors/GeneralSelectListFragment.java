/*
 * Base for list selectors that rebuild their items from saved state; subclasses supply extraction,
 * item setting and selection restoring, and the home item calls deliverNone.
 */
package com.oblera.scm.nextgenapp.ui.fragments.selectors;

import android.os.Bundle;
import android.view.MenuItem;

import com.oblera.scm.nextgenapp.adapters.ListItem;

import java.util.List;

/**
 * Model is the type of value each ListItem carries.
 */
public abstract class GeneralSelectListFragment<Model> extends SelectListFragment {

    private static final String TAG = GeneralSelectListFragment.class.getSimpleName();

//<----------------------------- Fragment lifecycle methods ------------------------------------>

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                deliverNone();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onLoadState(Bundle savedInstanceState) {
        super.onLoadState(savedInstanceState);
        // Order matters to subclasses: items are set before setCurrentSelection runs, so a
        // selection is applied to the restored list.
        setValues(extractValues(savedInstanceState));
        setCurrentSelection(savedInstanceState);
    }

//<----------------------------- Protected methods ---------------------------------------------->

    protected abstract List<ListItem<Model>> extractValues(Bundle savedInstanceState);

    protected abstract void setCurrentSelection(Bundle savedInstanceState);

    protected abstract void setValues(List<ListItem<Model>> values);
}
