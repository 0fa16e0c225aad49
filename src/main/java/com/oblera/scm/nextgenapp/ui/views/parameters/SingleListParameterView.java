/*
 * Shows a single-choice parameter as a button that opens a list dialog of the definition's value
 * labels. setState sets the button caption, switches it to a two-line caption (parameter label
 * over the selected label) when the stored value matches an item key, and wires the button to
 * showSelectDialog. Picking a row in the dialog updates the caption through
 * getButtonSpannableString, reports the change through notifyValueChanged and closes the dialog.
 * setState must run before the button is clicked, because showSelectDialog and
 * getButtonSpannableString read the state and caption that it sets.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.app.AlertDialog;
import android.app.Dialog;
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

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.data.entity.adinsert.SingleSelectionFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ValueListItem;
import com.oblera.scm.nextgenapp.utils.Utils;

public class SingleListParameterView extends ParameterView {

    /**
     * Caption shown as the first line of the button; getButtonSpannableString reads it, so
     * setState must have set it before any selection is rendered.
     */
    private String mButtonLabel;
    private Button mButton;

    public SingleListParameterView(final Context context) {
        super(context);
    }

    public SingleListParameterView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mButton = (Button) this.findViewById(R.id.button);
    }

    @Override
    public void setState(final ParameterState state) {
        super.setState(state);

        final SingleSelectionFilterParamMapElementEntity def = (SingleSelectionFilterParamMapElementEntity) state.getDefinition();
        final SingleParameterValue actualValue = (SingleParameterValue) state.getValues();

        // The label keeps its original case only for the flavor this flag selects; every other
        // flavor shows it in upper case.
        if (ConfigContainer.getConfig().isYapoFlavor()) {
            mButtonLabel = def.getLabelWithRequirementIndicator();
        } else {
            mButtonLabel = def.getLabelWithRequirementIndicator().toUpperCase();
        }

        mButton.setText(mButtonLabel);
        mButton.setContentDescription(mButtonLabel);

        // The button switches to the two-line form only when the stored key matches an item key;
        // otherwise it keeps the plain caption set just above. Items with a null key are skipped.
        if (actualValue != null && actualValue.getValue() != null && def.valueList != null) {
            for (final ValueListItem valueListItem : def.valueList) {
                if (valueListItem.key != null && valueListItem.key.equals(actualValue.getValue())) {
                    mButton.setText(getButtonSpannableString(valueListItem.label), TextView.BufferType.SPANNABLE);
                    break;
                }
            }
        }

        // Each setState call attaches a new listener, replacing the previous one.
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog();
            }
        });

    }

    /**
     * Builds the dialog rows from the item labels in list order, so a row's position equals its
     * index in valueList, and the click handler relies on this. Returns without showing anything
     * when the definition has no value list.
     */
    private void showSelectDialog() {
        final SingleSelectionFilterParamMapElementEntity def = ((SingleSelectionFilterParamMapElementEntity) getState().getDefinition());
        if (def.valueList == null) return;
        final SingleParameterValue oldValue = ((SingleParameterValue) getState().getValues());

        int count = def.valueList.size();
        final String[] choices = new String[count];
        // Stays -1, which leaves no row checked, when nothing is stored or the stored key matches
        // no item.
        int checkedIndex = -1;

        for (int i = 0; i < count; i++) {
            choices[i] = def.valueList.get(i).label;
        }

        if (oldValue != null) {
            String value = oldValue.getValue();
            for (int i = 0; i < count; i++) {
                if (def.valueList.get(i).key != null && def.valueList.get(i).key.equals(value)) {
                    checkedIndex = i;
                    break;
                }
            }
        }
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final TextView titleView = (TextView) inflater.inflate(R.layout.filter_select_dialog_header, null);
        titleView.setText(def.getLabelWithRequirementIndicator());
        // Choosing row i takes valueList.get(i), shows its label on the button and reports its
        // key, with the value held when the dialog opened as the old value. Any earlier error
        // message is cleared first.
        Dialog alert = new AlertDialog.Builder(getContext())
                .setCustomTitle(titleView)
                .setSingleChoiceItems(choices, checkedIndex, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        setErrorMessage(null);
                        ValueListItem item = def.valueList.get(whichButton);
                        final SingleParameterValue value = new SingleParameterValue(item.key);
                        mButton.setText(getButtonSpannableString(item.label), TextView.BufferType.SPANNABLE);
                        notifyValueChanged(value, oldValue);
                        dialog.dismiss();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                })
                .create();

        alert.show();
        Utils.stripHoloDialogBar(alert);
    }

    /**
     * Joins the caption in the primary style, a line separator and the given label in the
     * secondary style. For example, caption "ROOMS" and label "3" give "ROOMS", a new line, then
     * "3". The label must not be null, because its length sets the end of the span.
     */
    public SpannableStringBuilder getButtonSpannableString(String value) {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        SpannableString str1 = new SpannableString(mButtonLabel);
        str1.setSpan(new TextAppearanceSpan(getContext(), R.style.primary_flat_button_text), 0, mButtonLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString str2 = new SpannableString(value);
        str2.setSpan(new TextAppearanceSpan(getContext(), R.style.secondary_flat_button_text), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.append(str1);
        sb.append(System.getProperty("line.separator"));
        sb.append(str2);


        return sb;
    }
}
