/*
 * Builds and runs the input widget for one repost setting, picked by the field's numeric type: a
 * unit spinner, a date row, an active switch or a list of chosen hours. The constructor inflates
 * the matching layout into the parent and wires listeners. These listeners write the user's
 * choices back into the shared RepostField and report them through RepostFieldListener. For the
 * hours field, options arrive asynchronously: a Firebase lookup yields a zone, applyTimeZone turns
 * each key into a 12-hour label and keeps the full set in timeOptions, and filterTimesForDate
 * later drops times already past. A filter request made before the options exist is remembered in
 * timesPending, and onTimesReady then fires once they load.
 */
package com.renvarix.encuentra24.ads.reposition;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import cl.evveria.R;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvarix.encuentra24.model.PossibleValues;
import com.renvarix.encuentra24.model.RepostField;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import app.bridge.AppPreferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import resources.ResourceStrings;

public class RepostFieldController {

    private final RepostFieldListener listener;
    private final RepostField repostField;
    private final ViewGroup parentView;
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Set only when the hours field is built; setError2 falls back to it when there is no spinner.
     */
    private TextView hoursValueView;

    private LinearLayout hoursContainer;
    /**
     * Set only for the spinner type; its being non-null decides where setError2 shows an error.
     */
    private AppCompatSpinner spinner;
    private ArrayAdapter unitAdapter;
    /**
     * Set only when the active switch row is built; triggerActiveClick depends on it.
     */
    private ViewGroup activeView;
    private ViewGroup dateView;
    /**
     * Stays null until applyTimeZone runs, and filterTimesForDate uses that null to know the
     * options have not loaded. It keeps the full converted list, so each filter starts from all
     * options rather than from the previous filtered result.
     */
    private ArrayList<PossibleValues> timeOptions;

    public RepostFieldController(ViewGroup parent, RepostField repostField, RepostFieldListener listener) {
        this.listener = listener;
        this.parentView = parent;
        this.repostField = repostField;
        inflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();
        View repostContainer = null;
        // Types other than 0, 1, 4 and 5 build nothing. Types 5 and 1 add their own views, because
        // the date row may reuse a shared card and the switch is inserted at index 0. Only types 0
        // and 4 return a view to append here.
        switch (repostField.getType()) {
            case 0:
                repostContainer = createDescriptionSpinner(inflater);
                break;
            case 5:
                addDateField(inflater);
                break;
            case 1:
                // A type 1 field only gets a widget when its field name is "isactive".
                if (repostField.getField().equals("isactive")) {
                    addActiveSwitch(inflater);
                }
                break;
            case 4:
                repostContainer = createHoursField(inflater);
                break;
        }
        if (repostContainer != null) {
            parent.addView(repostContainer);
        }
    }

    /**
     * Runs on a click of the whole row, so the switch is flipped here by hand and its state is
     * stored as the string "true" or "false". The loop starts at 1 to skip index 0, where
     * addActiveSwitch put the switch row, and dims every other sibling to half alpha while the
     * switch is off.
     */
    private void onActiveToggled(SwitchCompat switchCompat, View view) {
        switchCompat.setChecked(!switchCompat.isChecked());
        repostField.setValue(String.valueOf(switchCompat.isChecked()));

        for (int i = 1; i < parentView.getChildCount(); i++) {
            float alpha = switchCompat.isChecked() ? 1.f : 0.5f;
            View child = parentView.getChildAt(i);
            child.setAlpha(alpha);
        }

        // Passing true as firstLevel keeps the switch row at index 0 enabled, so the user can turn
        // it back on.
        setChildrenEnabled(switchCompat.isChecked(), parentView, true);

        listener.onActiveChanged(switchCompat.isChecked());
    }

    /**
     * Removes the key from the selected values and drops its row, then hides the container once
     * nothing is left. This follows the same visibility rule as refreshValues.
     */
    private void onHourRemoved(PossibleValues possibleValue, View hourView, View view1) {
        repostField.getValues().remove(possibleValue.getKey());
        hoursContainer.removeView(hourView);

        listener.onHoursCountChanged(repostField.getValues().size());

        if (repostField.getValues().size() == 0) {
            hoursContainer.setVisibility(View.GONE);

        }
    }


    private void checkType() {
        repostField.getType();
    }

    /**
     * Each key is parsed as "HH:mm" in originZone, moved to the country zone and formatted as a US
     * "h:mm a" label. For example, key "14:00" with an origin of UTC-5 and a country zone of UTC-3
     * becomes "4:00 PM". Keys stay unchanged, so stored selections still match by key.
     */
    private void applyTimeZone(DateTimeZone originZone) {
        ArrayList<PossibleValues> newList = new ArrayList<>();
        DateTimeZone countryZone = AppPreferences.getInstance().getCurrentCountry().getAppTimeZone();

        for (PossibleValues value : repostField.getPossibleValues()) {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm").withZone(originZone);
            DateTime inputTime = formatter.parseDateTime(value.getKey());
            DateTime newDate = inputTime.withZone(countryZone);

            String format = newDate.toLocalTime().toString("h:mm a", Locale.US);
            newList.add(new PossibleValues(value.getKey(), format));
        }

        repostField.setPossibleValues(newList);

        // A copy is needed because filterTimesForDate later replaces the field's possible values
        // with a shorter list.
        timeOptions = new ArrayList<>(repostField.getPossibleValues());

        // If a date filter was asked for before the options loaded, the listener is told so that
        // it can run the filter again; otherwise the rows are only rendered.
        if (timesPending) {
            listener.onTimesReady();

        } else {
            refreshValues(repostField);
        }
    }

    /**
     * When the parent already carries a tag, the method looks for a child card tagged with type 5
     * and appends into its inner container, so several date fields share one card. Otherwise it
     * inflates the card, tags the parent and adds the card.
     */
    private void addDateField(LayoutInflater inflater) {
        ViewGroup repostContainer = null;
        ViewGroup linearContainer = null;

        if (parentView.getTag() != null) {
            for (int i = 0; i < parentView.getChildCount(); i++) {
                View child = parentView.getChildAt(i);
                repostContainer = (ViewGroup) child;

                if (repostContainer.getTag() != null &&  repostContainer.getTag().equals(5)) {
                    linearContainer = repostContainer.findViewById(R.id.ll_repost_container);
                    break;
                }


            }
        } else {
            repostContainer = (ViewGroup) inflater.inflate(R.layout.layout_ad_repost_date_container, parentView, false);
            linearContainer = repostContainer.findViewById(R.id.ll_repost_container);
            parentView.setTag(repostField.getType());
            parentView.addView(repostContainer);
        }

        // The card is passed only for layout parameters; the row is attached later into the inner
        // container.
        dateView = (ViewGroup) inflater.inflate(R.layout.layout_ad_repost_date, repostContainer, false);

        TextView titleView = dateView.findViewById(R.id.tv_label);
        titleView.setText(repostField.getLabel());

        final TextView valueView = dateView.findViewById(R.id.tv_value_selected);
        // If the stored value cannot be parsed, formatDate returns null.
        valueView.setText(formatDate());
        // The picker and onDateSet share this calendar, seeded from the stored value. Each later
        // opening therefore starts at the last picked date.
        final Calendar calendar = Calendar.getInstance();
        loadDate(calendar);
        final DatePickerDialog.OnDateSetListener listener = (DatePicker picker, int year, int month, int dayOfMonth) -> onDateSet(calendar, valueView, picker, year, month, dayOfMonth);
        dateView.setOnClickListener(v -> showDatePicker(listener, calendar, v));

        // Tagging the card with the type lets later date fields on the same parent find it.
        if (repostContainer != null) {
            repostContainer.setTag(repostField.getType());
        }

        if (linearContainer != null) {
            linearContainer.addView(this.dateView);
        }
    }

    /**
     * The spinner lists HTML-decoded display values and skips empty ones. A selection is mapped
     * back to a key by comparing the decoded text.
     */
    private void addUnitSpinner(ViewGroup view) {

        TextView description = view.findViewById(R.id.tv_label);

        description.setText(repostField.getLabel());

        final List<PossibleValues> possibleValues = repostField.getPossibleValues();

        List<String> strings = new ArrayList<>();

        for (PossibleValues value : possibleValues) {

            if (!value.getValue().isEmpty()) {
                strings.add(GenericUtils.fromHtml(value.getValue()).toString());
            }
        }

        unitAdapter = new ArrayAdapter(context, R.layout.spinner_item, strings);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner = view.findViewById(R.id.sp_units);
        spinner.setAdapter(unitAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                String item = (String) unitAdapter.getItem(position);

                // Clears any error that setError2 placed on the selected item once the user picks
                // one.
                TextView errorText = (TextView) spinner.getSelectedView();
                errorText.setError(null);

                // There is no break, so every option whose decoded text matches sets the value and
                // notifies the listener, and the last match's key is the one kept.
                for (PossibleValues value : possibleValues) {
                    if (GenericUtils.fromHtml(value.getValue()).toString().equals(item)) {
                        repostField.setValue(value.getKey());

                        listener.onUnitSelected(value);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Preselects the option that matches the stored value, if there is one.
        refreshValues(repostField);
    }

    private ViewGroup createDescriptionSpinner(LayoutInflater inflater) {
        ViewGroup descriptionSpinner = (ViewGroup) inflater.inflate(R.layout.layout_ad_add_description_spinner, parentView, false);
        addUnitSpinner(descriptionSpinner);

        return descriptionSpinner;
    }

    private ViewGroup createHoursField(LayoutInflater inflater) {
        ViewGroup hoursSpinner = (ViewGroup) inflater.inflate(R.layout.layout_ad_repost_hours, parentView, false);

        TextView txLabel = hoursSpinner.findViewById(R.id.tv_label);
        txLabel.setText(repostField.getLabel());

        hoursValueView = hoursSpinner.findViewById(R.id.tv_value_selected);
        // Placeholder text; the chosen hours are shown as rows in hoursContainer.
        hoursValueView.setText(ResourceStrings.getString(R.string.TR_HORAS_REPOSICIONAMIENTO));

        ImageButton addButton = hoursSpinner.findViewById(R.id.btn_repost_add_hours);
        // Starts the asynchronous zone lookup that fills timeOptions through applyTimeZone.
        loadTimeZone();
        addButton.setOnClickListener(this::openHoursPicker);
        hoursContainer = hoursSpinner.findViewById(R.id.ll_repost_hours_container);

        return hoursSpinner;
    }

    /**
     * The switch starts checked and its row is inserted at index 0; onActiveToggled and
     * setChildrenEnabled rely on that position.
     */
    private void addActiveSwitch(LayoutInflater inflater) {
        activeView = (ViewGroup) inflater.inflate(R.layout.layout_ad_repost_is_active, parentView, false);
        TextView price = activeView.findViewById(R.id.tv_label);
        price.setText(ResourceStrings.getString(R.string.TR_ACTIVAR_REPOSICIONAMIENTO));
        final SwitchCompat switchCompat = activeView.findViewById(R.id.switch_is_active);
        switchCompat.setChecked(true);
        // The listener is on the row, not the switch; onActiveToggled does the flipping.
        activeView.setOnClickListener((View view) -> {

            onActiveToggled(switchCompat, view);
        });

        parentView.addView(activeView, 0);
    }

    /**
     * Applies level to every descendant. firstLevel is true only at the top call, so only the
     * top-level child 0 is skipped.
     */
    private void setChildrenEnabled(boolean level, ViewGroup parent, boolean firstLevel) {
        int startIndex = firstLevel ? 1 : 0;
        for (int i = startIndex; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            view.setEnabled(level);
            if (view instanceof ViewGroup) {
                setChildrenEnabled(level, (ViewGroup) view, false);
            }
        }
    }

    /**
     * Reparses the stored "yyyy-MM-dd" value and rewrites it as day, month name and year in the
     * default locale. Values without zero padding, as onDateSet writes them, still parse.
     */
    private String formatDate() {
        DateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat myFormat = new SimpleDateFormat("d 'de' MMMM 'de' yyyy");

        String reformattedStr = null;
        try {
            reformattedStr = myFormat.format(fromUser.parse(repostField.getValue()));
        } catch (ParseException e) {
            e.printStackTrace();

        }

        return reformattedStr;
    }

    /**
     * Reads app/timezones/<country id> once. A numeric value is turned into a zone through
     * getAppTimeZone(int), while a missing value or a cancelled read falls back to America/Panama.
     * In every case, applyTimeZone then runs with that zone as the origin.
     */
    private void loadTimeZone() {
        String countryId = String.valueOf(AppPreferences.getInstance().getCurrentCountry().getId());
        FirebaseDatabase.getInstance()
                .getReference("app")
                .child("timezones")
                .child(countryId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                DateTimeZone panamaZone = DateTimeZone.forID("America/Panama");
                applyTimeZone(panamaZone);
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                final DateTimeZone zone;
                if (dataSnapshot != null && dataSnapshot.getValue() != null) {
                    // Firebase returns whole numbers as Long, which is why this cast works for an
                    // integer entry.
                    final long v = (long) dataSnapshot.getValue();
                    zone = AppPreferences.getInstance().getCurrentCountry().getAppTimeZone((int) v);
                } else {
                    zone = DateTimeZone.forID("America/Panama");
                }

                applyTimeZone(zone);
            }

        });
    }

    /**
     * Set when filterTimesForDate is called before timeOptions exist.
     */
    private boolean timesPending;

    /**
     * The picker month is 0-based and is stored 1-based, so picker month 2 is saved as "-3-".
     */
    private void onDateSet(Calendar calendar, TextView dateView, DatePicker datePicker, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        repostField.setValue("" + year + '-' + (month + 1) + '-' + dayOfMonth);
        dateView.setText(formatDate());

        boolean offset = listener.isOffsetApplied();

        // The listener gets a 1-based month. The year is passed unchanged when the offset is
        // already applied, and one higher otherwise.
        listener.onDateChanged(offset ? year : year + 1, (month + 1), dayOfMonth);
    }

    /**
     * The picker opens at the shared calendar. Its minimum is now, or one day later for the
     * "scheduleend" field.
     */
    private void showDatePicker(DatePickerDialog.OnDateSetListener onDateSetListener, Calendar calendar, View v) {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(context, onDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        Calendar nowCalendar = Calendar.getInstance();
        if (repostField.getField().equals("scheduleend")) {
            nowCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        datePickerDialog.getDatePicker().setMinDate((nowCalendar).getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Casts the context to Activity, so the parent's context must be an Activity.
     */
    private void openHoursPicker(View v) {
        LaunchUtilsBase.launchAdRepostHoursCheckboxActivity((Activity) context, repostField, repostField.getValues());
    }

    /**
     * On a parse failure the calendar keeps its current time, which is now when called from
     * addDateField.
     */
    public void loadDate(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(repostField.getValue());
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only types 0 and 4 do any work. The argument supplies the selected hour keys for type 4; all
     * other reads use this controller's own field.
     */
    public void refreshValues(RepostField repostField) {


        int type = this.repostField.getType();
        switch (type) {
            case 1:
            case 5:
                break;
            case 0:
                if (this.repostField.getValue() == null) {
                    return;
                }
                List<PossibleValues> possibleValues = this.repostField.getPossibleValues();
                for (PossibleValues value : possibleValues) {
                    if (this.repostField.getValue().equals(value.getKey())) {
                        spinner.setSelection(unitAdapter.getPosition(GenericUtils.fromHtml(value.getValue()).toString()));
                    }
                }
                break;
            case 4:
                // Clears the error first, then rebuilds the rows so that they reflect exactly the
                // current selections.
                hoursValueView.setError(null);
                hoursContainer.removeAllViews();

                // Copies the selected values from the argument; internal callers pass the same
                // object.
                this.repostField.setValues(repostField.getValues());

                listener.onHoursCountChanged(this.repostField.getValues().size());

                hoursContainer.setVisibility(this.repostField.getValues().size() == 0 ? View.GONE : View.VISIBLE);

                // Rows follow the order of the possible values and appear only for keys that are
                // both offered and selected.
                for (PossibleValues value : this.repostField.getPossibleValues()) {
                    if (repostField.getValues().contains(value.getKey())) {
                        View hourItem = inflater.inflate(R.layout.layout_ad_repost_hours_item, null);
                        TextView hour = hourItem.findViewById(R.id.tv_value_selected);
                        hour.setText(value.getValue());
                        hoursContainer.addView(hourItem);

                        ImageButton removeButton = hourItem.findViewById(R.id.btn_repost_remove_hours);
                        removeButton.setOnClickListener(view -> onHourRemoved(value, hourItem, view));
                    }
                }
                break;
        }

    }

    /**
     * Each controller builds at most one of spinner or hoursValueView, so the error goes to
     * whichever exists. Nothing happens for other types.
     */
    public void setError2(String errorMessage) {
        if (spinner != null) {
            final TextView textView = (TextView) spinner.getSelectedView();
            textView.setError(errorMessage);
            textView.requestFocus();
        } else if (hoursValueView != null) {
            hoursValueView.setError(errorMessage);
        }
    }

    /**
     * dateView exists only for the date type; true hides it.
     */
    public void setDateVisibility(boolean refreshOnBottom) {
        dateView.setVisibility(refreshOnBottom ? View.GONE : View.VISIBLE);
    }

    /**
     * Expects a 1-based month. Each option is dated on the chosen day in the country zone and kept
     * only if it is later than now. Past options are also removed from the selections, with the
     * count reported to the listener.
     */
    public void filterTimesForDate(int currentSelectedYear, int currentSelectedMonth, int currentSelectedDayOfMonth) {
        if (timeOptions != null) {
            final DateTimeZone countryZone = AppPreferences.getInstance().getCurrentCountry().getAppTimeZone();
            final DateTime currentTime = new DateTime().withZone(countryZone);
            ArrayList<PossibleValues> list = new ArrayList<>();
            boolean passedMidnight = false;
            for (PossibleValues time : timeOptions) {
                DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("h:mm a").withLocale(Locale.US);
                LocalTime localTime = LocalTime.parse(time.getValue(), timeFormatter);
                DateTime requestedDate = new DateTime().withDate(currentSelectedYear, currentSelectedMonth, currentSelectedDayOfMonth).withZone(countryZone).withTime(localTime);

                // AM entries that follow a PM entry belong to the next day
                if (time.getValue().endsWith("PM")) {
                    passedMidnight = true;
                } else if (passedMidnight) {
                    requestedDate = requestedDate.plusDays(1);
                }

                if (requestedDate.isAfter(currentTime)) {
                    list.add(time);
                } else {
                    if (repostField.getValues().size() > 0) {
                        repostField.getValues().remove(time.getKey());
                        listener.onHoursCountChanged(repostField.getValues().size());

                        if (repostField.getValues().size() == 0) {
                            hoursContainer.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Replaces the offered options with the ones still ahead, then re-renders the rows.
            repostField.setPossibleValues(list);

            refreshValues(repostField);
        } else {
            // The request is remembered; applyTimeZone then calls onTimesReady so that the caller
            // can filter again.
            timesPending = true;
        }
    }

    public String getFieldName() {
        // Returns an empty string when there is no field.
        return repostField != null ? repostField.getField() : "";
    }

    /**
     * Returns the live instance that the widgets edit, not a copy.
     */
    public RepostField getRepostField() {
        checkType();

        return repostField;
    }

    public void triggerActiveClick() {
        // Simulates a row tap, which toggles the switch; it needs the active switch to have been
        // built.
        activeView.callOnClick();
    }

    /**
     * Callbacks through which the controller reports user edits and hour-list changes to its
     * owner.
     */
    public interface RepostFieldListener {

        void onTimesReady();

        void onHoursCountChanged(int size);

        void onDateChanged(int currentSelectedYear, int currentSelectedMonth, int currentSelectedDayOfMonth);

        boolean isOffsetApplied();

        void onUnitSelected(PossibleValues value);

        void onActiveChanged(boolean isActive);
    }


}
