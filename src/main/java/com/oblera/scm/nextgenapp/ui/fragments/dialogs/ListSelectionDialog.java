/*
 * Replaces the body of the CustomDialogFragment layout with a ListView built in onViewCreated. The
 * list uses the subclass's adapter and reports clicks to the dialog itself, which acts as the
 * OnItemClickListener.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.oblera.scm.nextgenapp.R;

/**
 * Custom dialog whose body is a list: subclasses give the adapter and handle the item clicks.
 */
public abstract class ListSelectionDialog extends CustomDialogFragment implements AdapterView.OnItemClickListener {

    protected abstract ListAdapter getAdapter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout from the superclass has to contain R.id.dialog_body, and the list is added
        // into that container.
        ViewGroup body = (ViewGroup) view.findViewById(R.id.dialog_body);
        // The body is cleared first, so the list is its only child.
        body.removeAllViews();
        ListView listView = new ListView(getActivity());
        listView.setAdapter(getAdapter());
        listView.setOnItemClickListener(this);
        body.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
