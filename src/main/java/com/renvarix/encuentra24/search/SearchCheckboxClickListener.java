/*
 * Binds one checkbox row's click to the builder's shared toggle logic. The constructor captures
 * the row's value, its checkbox, the list of checked values, the list of all checkboxes, the
 * summary text and the reset button. onClick passes all of them, with the clicked view, to
 * SearchFieldBuilder.toggleCheckboxStatic. The lists are kept by reference, so rows built with the
 * same lists share one selection state.
 */
package com.renvarix.encuentra24.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.renvarix.encuentra24.model.PossibleValues;

import java.util.List;

/**
 * Forwards a click on one checkbox row to SearchFieldBuilder.toggleCheckboxStatic, with the value
 * and the views captured at bind time.
 */
public final class SearchCheckboxClickListener implements View.OnClickListener {
    private final SearchFieldBuilder helper;
    private final PossibleValues possibleValues;
    private final AppCompatCheckBox checkbox;
    private final List checkedOnes;
    private final List checkboxes;
    private final TextView selectedOnes;
    private final ImageButton resetButton;

    public SearchCheckboxClickListener(SearchFieldBuilder helper, PossibleValues possibleValues, AppCompatCheckBox checkbox,
                                       List checkedOnes, List checkboxes, TextView selectedOnes, ImageButton resetButton) {
        this.helper = helper;
        this.possibleValues = possibleValues;
        this.checkbox = checkbox;
        this.checkedOnes = checkedOnes;
        this.checkboxes = checkboxes;
        this.selectedOnes = selectedOnes;
        this.resetButton = resetButton;
    }

    @Override
    public void onClick(View view) {
        SearchFieldBuilder.toggleCheckboxStatic(helper, possibleValues, checkbox, checkedOnes, checkboxes, selectedOnes, resetButton, view);
    }
}
