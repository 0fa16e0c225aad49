/*
 * Offers call and, optionally, SMS actions for an ad's phone number. newInstance packs the ad
 * details, the displayed number name, the dialable value and the SMS flag into arguments.
 * onViewCreated reads them back into fields and sets the title, while getAdapter builds one or two
 * rows from the same flag. Picking a row posts tracking events to the message bus, dismisses the
 * dialog, and starts a call or SMS intent only when some activity can handle it.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.utils.IntentsCreator;

import java.util.List;

public class CallDialog extends ListSelectionDialog {

    private String phoneValue;
    private AdDetailsApiModel mAdDetails;

    /**
     * phoneName becomes the dialog title, phoneValue is what the intents dial or message, and
     * showSms decides whether a second row exists.
     */
    public static CallDialog newInstance(AdDetailsApiModel adDetails, String phoneName, String phoneValue, boolean showSms) {
        CallDialog dialog = new CallDialog();
        Bundle args = new Bundle();
        args.putString("value", phoneValue);
        args.putString("number", phoneName);
        args.putParcelable("adDetails", adDetails);
        args.putBoolean("sms", showSms);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(getArguments().getString("number"));
        phoneValue = getArguments().getString("value");
        mAdDetails = getArguments().getParcelable("adDetails");

        setButtonView(R.layout.dialog_cancel_button);
        Button cancelButton = (Button) view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }

    @Override
    protected ListAdapter getAdapter() {
        // Row order fixes what positions mean in onItemClick: index 0 is always the call row, and
        // index 1 is the SMS row, present only when the sms argument is true. For example,
        // sms=false gives a one-element array.
        int arraySize;
        if (getArguments().getBoolean("sms")) {
            arraySize = 2;
        } else {
            arraySize = 1;
        }

        String[] options = new String[arraySize];
        options[0] = getResources().getString(R.string.contact_call);
        if (arraySize == 2) {
            options[1] = getResources().getString(R.string.contact_sms);
        }
        return new ArrayAdapter<String>(getActivity(), R.layout.dialog_select_item_centered, R.id.text1, options);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reply tracking is posted for every selected option
        M.getMessageBus().post(new EventBuilder()
                .setEventType(EventType.PAGE_AD_REPLY_SUCCESS)
                .setAd(mAdDetails.ad)
                .build());

        Intent intent;
        // Each branch posts a click event and a page event carrying the whole ad details, then
        // builds the intent and dismisses the dialog.
        switch (position) {
            case 0:
                M.getMessageBus().post(new EventBuilder()
                        .setEventType(EventType.CLICK_CALL_MOBILE)
                        .setAdContainer(mAdDetails)
                        .build());
                M.getMessageBus().post(new EventBuilder()
                        .setEventType(EventType.PAGE_CALL_MOBILE)
                        .setAdContainer(mAdDetails)
                        .build());
                intent = IntentsCreator.createCallIntent(phoneValue);
                getDialog().dismiss();
                break;
            case 1:
                M.getMessageBus().post(new EventBuilder()
                        .setEventType(EventType.CLICK_SMS_MOBILE)
                        .setAdContainer(mAdDetails)
                        .build());
                M.getMessageBus().post(new EventBuilder()
                        .setEventType(EventType.PAGE_SMS_MOBILE)
                        .setAdContainer(mAdDetails)
                        .build());
                intent = IntentsCreator.createSmsIntent(phoneValue);
                getDialog().dismiss();
                break;
            default:
                intent = null;
        }

        if (isCallable(intent)) {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Queries the package manager with MATCH_DEFAULT_ONLY. Starting an intent that no activity
     * handles would throw ActivityNotFoundException, so an empty result means nothing is started.
     */
    private boolean isCallable(Intent intent) {
        final PackageManager packageManager = getActivity().getPackageManager();
        final List list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @Override
    protected int getDialogWidthRatio() {
        return R.string.dialog_call_width_ratio;
    }
}
