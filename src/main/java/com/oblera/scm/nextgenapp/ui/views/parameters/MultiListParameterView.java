/*
 * Shows a button that opens a multi-choice dialog over the definition's value list, and reports
 * the chosen keys as a MultiParameterValue. setState sets the button label, rebuilds the checked
 * flags and the ordered list of selected indices from the stored keys, and wires the button to
 * createDialog. createDialog snapshots both structures before the dialog edits them in place. The
 * negative button or a cancel restores those snapshots, while the positive button turns the
 * indices into keys and a label summary. setCategoryCode and setActivity feed the check that caps
 * the selection count for jobs categories on the ad insert and edit screens.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.config.vertical.Jobs;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterParamMapEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.MultipleSelectionFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.models.internal.MultiParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.internal.ValueListItem;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MultiListParameterView extends ParameterView{

    private static final int VERTICAL_JOBS_LIMIT_SELECTION = 2;

    private Button mButton;

    protected MultiParameterValue oldValue;
    protected MultiParameterValue newValue;

    /**
     * One flag per value item; this array is handed to the dialog as its checked state.
     */
    protected boolean[] currentSelection;
    protected boolean[] previousSelection;

    /**
     * Selected indices in the order they were checked. The positive button builds keys and labels
     * in this order.
     */
    protected List<Integer> currentSelectedItems;
    protected List<Integer> previousSelectedItems;

    protected String[] labelList;

    protected MultipleSelectionFilterParamMapElementEntity multiDefinition;
    private String mButtonLabel;
    private String categoryCode;
    private AppCompatActivity activity;

    public MultiListParameterView(Context context) {
        super(context);
    }

    public MultiListParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mButton = (Button) findViewById(R.id.button);
    }

    @Override
    public void setState(ParameterState state) {
        super.setState(state);

        final FilterParamMapEntity def = state.getDefinition();
        // The flavour check in the config decides whether the label keeps its case or is
        // upper-cased. mButtonLabel is later reused as the first line of the spannable button
        // text.
        if (ConfigContainer.getConfig().isYapoFlavor()) {
            mButtonLabel = def.getLabelWithRequirementIndicator();
        } else {
            mButtonLabel = def.getLabelWithRequirementIndicator().toUpperCase();
        }
        mButton.setText(mButtonLabel);
        currentSelectedItems = new LinkedList<>();
        multiDefinition = (MultipleSelectionFilterParamMapElementEntity) state.getDefinition();
        ArrayList<ValueListItem> valueList;

        valueList = multiDefinition.valueList;

        // With no value list, the arrays are not built and no click listener is set, so the button
        // never opens a dialog.
        if (valueList != null) {
            int selectedCount = valueList.size();
            oldValue = (MultiParameterValue) state.getValues();
            currentSelection = new boolean[selectedCount];

            if (oldValue != null) {
                StringBuilder builder = new StringBuilder();

                // Each stored key marks the first value item with that key, and the order of
                // stored keys becomes the order of currentSelectedItems. Keys that match nothing
                // are dropped. For example, stored [b, a] over items a, b, c gives flags [true,
                // true, false] and indices [1, 0].
                for (int i = 0; i < oldValue.getValue().size(); i++) {
                    String key = oldValue.getValue().get(i);
                    for (int j = 0; j < selectedCount; j++) {
                        if (multiDefinition.valueList.get(j).key.equals(key)) {
                            currentSelection[j] = true;
                            // The separator goes only before labels after the first match.
                            if (currentSelectedItems.size() > 0) {
                                builder.append(", ");
                            }
                            currentSelectedItems.add(j);
                            builder.append(multiDefinition.valueList.get(j).label);
                            break;
                        }
                    }
                }
                // If no stored key matched, the button keeps showing just the plain label.
                if (currentSelectedItems.size() > 0) {
                    mButton.setText(getButtonSpannableString(builder.toString()), TextView.BufferType.SPANNABLE);
                }
            }

            labelList = new String[selectedCount];

            for (int i = 0; i < selectedCount; i++) {
                labelList[i] = multiDefinition.valueList.get(i).label;
            }

            mButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    createDialog();
                }
            });

        }
    }

    private void createDialog() {
        // The dialog is given currentSelection itself and keeps its checked states in that array,
        // so copies of the flags and indices are taken first for cancel to restore.
        previousSelection = new boolean[currentSelection.length];

        for (int i = 0; i < currentSelection.length; i++) {
            previousSelection[i] = currentSelection[i];
        }
        previousSelectedItems = new ArrayList<>(currentSelectedItems);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView titleView = (TextView) inflater.inflate(R.layout.filter_select_dialog_header, null);
        titleView.setText(multiDefinition.getLabelWithRequirementIndicator());

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setCustomTitle(titleView)
                .setMultiChoiceItems(labelList,
                        currentSelection,
                        new DialogInterface.OnMultiChoiceClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                                // Keeps the index list in step with the checkbox. The contains
                                // checks keep it free of duplicates, and remove(Integer.valueOf)
                                // removes by value, not by position.
                                if (isChecked) {
                                    if (!currentSelectedItems.contains(which)) {
                                        currentSelectedItems.add(which);
                                    }
                                } else if (currentSelectedItems.contains(which)) {
                                    currentSelectedItems.remove(Integer.valueOf(which));
                                }

                                // The limit is checked after adding, so it can only trip on a
                                // check. For example, with two items checked in a jobs category, a
                                // third makes the size 3, which is over 2. The new item is then
                                // unchecked in the array, the list and the list view, and a
                                // snackbar explains why.
                                if (mustLimitSubcategorySelection(currentSelectedItems.size(), 2, activity, categoryCode)) {
                                    currentSelection[which] = false;
                                    currentSelectedItems.remove(Integer.valueOf(which));
                                    ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                                    Snackbar.make(((AlertDialog) dialog).getListView(), R.string.dialog_feedback_limit_sub_categories, Snackbar.LENGTH_LONG).show();
                                }
                            }
                        })
                .setPositiveButton(R.string.button_select, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The error is cleared, then the indices are turned into keys and a
                        // comma-separated label summary, in check order.
                        setErrorMessage(null);
                        int size = currentSelectedItems.size();
                        List<String> selectedKeys = new ArrayList<>(size);
                        StringBuilder builder = new StringBuilder();

                        if (multiDefinition.valueList != null) {
                            for (int i = 0; i < size; i++) {
                                int index = currentSelectedItems.get(i);
                                ValueListItem valueItem = multiDefinition.valueList.get(index);
                                selectedKeys.add(valueItem.key);
                                if (i != 0) {
                                    builder.append(", ");
                                }
                                builder.append(valueItem.label);
                            }
                        }

                        // The button text is set even when nothing is selected, and then shows the
                        // label over an empty second line.
                        mButton.setText(getButtonSpannableString(builder.toString()), TextView.BufferType.SPANNABLE);

                        newValue = new MultiParameterValue(selectedKeys);
                        // A change is reported only when the new value differs from oldValue by
                        // MultiParameterValue.equals. oldValue is replaced either way.
                        if (!newValue.equals(oldValue)) {
                            notifyValueChanged(newValue, oldValue);
                        }

                        oldValue = newValue;
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Restores the snapshots by swapping references, so the next dialog is
                        // built from the restored flags.
                        currentSelection = previousSelection;
                        currentSelectedItems = previousSelectedItems;
                        dialog.dismiss();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Dismissing with back or outside the dialog restores the snapshots the
                        // same way the negative button does.
                        currentSelection = previousSelection;
                        currentSelectedItems = previousSelectedItems;
                        dialog.dismiss();
                    }
                })
                .create();

        dialog.show();
        Utils.stripHoloDialogBar(dialog);
    }

    /**
     * Builds two lines: the button label in the primary style and the selected labels in the
     * secondary style, joined by the system line separator. mButtonLabel must already have been
     * set by setState.
     */
    public SpannableStringBuilder getButtonSpannableString(String selectedValues) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString spannedLabel = new SpannableString(mButtonLabel);
        spannedLabel.setSpan(new TextAppearanceSpan(this.getContext(), R.style.primary_flat_button_text), 0, mButtonLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannedSelectedValue = new SpannableString(selectedValues);
        spannedSelectedValue.setSpan(new TextAppearanceSpan(this.getContext(), R.style.secondary_flat_button_text), 0, selectedValues.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(spannedLabel);
        sb.append(System.getProperty("line.separator"));
        sb.append(spannedSelectedValue);
        return sb;
    }

    /**
     * Used only by the selection limit; a null code turns the limit off.
     */
    public void setCategoryCode(String catCode) {
        categoryCode = catCode;
    }

    /**
     * The selection limit applies only when this is an AdInsertActivity or an EditAdActivity.
     */
    public void setActivity(AppCompatActivity act) {
        activity = act;
    }

    /**
     * Check if is mandatory to limit the number of sub categories
     * @param selection actual number of selected subcategories
     * @param limit max number to select
     * @param act activity to know from where is called to check the origin
     * @param catCode To know which is the category
     * @return true if must limit , false otherwise
     */
    private boolean mustLimitSubcategorySelection(int selection, int limit, AppCompatActivity act, String catCode) {
        // The cheap checks return early: within the limit, or no category code, gives false. After
        // that, only the two host activities combined with a jobs search or offer code give true.
        // For example, 3 selections, limit 2, a jobs offer code and an AdInsertActivity give true.
        boolean limit_iid = false;

        if (selection <= limit) {
            return false;
        }

        if (catCode == null) {
            return false;
        }

        if (act instanceof AdInsertActivity || act instanceof EditAdActivity) {
            if (Jobs.isJobsCategorySearch(catCode) || (Jobs.isJobsCategoryOffer(catCode))) {
                limit_iid = true;
            }
        }

        return limit_iid;
    }
}
