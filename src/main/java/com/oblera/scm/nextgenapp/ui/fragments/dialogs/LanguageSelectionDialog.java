/*
 * Lists the supported languages from the config and passes the chosen raw entry to the host
 * activity. onAttach requires the activity to implement OnLanguageSelectListener. The dialog
 * cannot be cancelled, so the user has to pick an entry. The adapter displays a label for each
 * entry, while clicks use the raw value at the same position.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.utils.Utils;

public class LanguageSelectionDialog extends ListSelectionDialog {
    private OnLanguageSelectListener mLangSelectListener;
    /**
     * Read when the instance is created. The array order defines the list positions used by
     * getAdapter and onItemClick.
     */
    String[] mSupportedLanguages = ConfigContainer.getConfig().getSupportedLanguages();

    public static LanguageSelectionDialog newInstance() {
        LanguageSelectionDialog dialog = new LanguageSelectionDialog();
        return dialog;
    }

    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host without the interface fails at attach time with a message naming the
            // activity.
            mLangSelectListener = (OnLanguageSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("to use " + LanguageSelectionDialog.class.getSimpleName()
                    + " fragment " + activity.toString()
                    + " must implement OnLanguageSelectListener");
        }

    }


    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.app_name);
        // Together with the outside-touch setting, this leaves a list item as the only way to
        // close the dialog.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    
    public interface OnLanguageSelectListener {
        public void onLanguageSelected(String language);
    }
    

    @Override
    protected ListAdapter getAdapter() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.dialog_select_item_centered, R.id.text1, mSupportedLanguages) {
            // ArrayAdapter fills each row from getItem(position), so rows show the label instead
            // of the raw entry.
            @Override
            public String getItem(int position) {
                return Utils.getItemLabel(getContext(), mSupportedLanguages[position]);
            }
        };
        return adapter;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bounds check protects the array access. The dialog is dismissed before the activity
        // is notified.
        if (mLangSelectListener != null && position < mSupportedLanguages.length) {
            getDialog().dismiss();
            mLangSelectListener.onLanguageSelected(mSupportedLanguages[position]);
        }
    }
}
