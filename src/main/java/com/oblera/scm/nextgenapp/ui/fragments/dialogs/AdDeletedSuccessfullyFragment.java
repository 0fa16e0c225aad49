/*
 * Shows a dialog confirming an ad was deleted. The window title, subtitle and body come from the
 * arguments under WINDOW_TITLE, TITLE and BODY. One button dismisses and opens AdInsertActivity to
 * insert another ad; the other only dismisses.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.AdInsertActivity;

public class AdDeletedSuccessfullyFragment extends CustomDialogFragment {
    public static final String TITLE = "title";
    public static final String BODY = "body";
    public static final String WINDOW_TITLE = "window_title";
    private Button mAnother;
    private Button mBack;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();

        String windowTitle = args.getString(WINDOW_TITLE);
        String title = args.getString(TITLE);
        String body = args.getString(BODY);

        setTitle(windowTitle);
        // The body layout must be inflated before the subtitle and body lookups below, because
        // those views live in it. Inflating it also removes the base class's loading spinner.
        setContentView(R.layout.dialog_ad_successfully_deleted_body);

        TextView titleText = ((TextView) view.findViewById(R.id.subtitle_message));
        TextView bodyText = ((TextView) view.findViewById(R.id.body_message));

        titleText.setText(title);
        bodyText.setText(body);

        // The buttons are inflated the same way, so they can be looked up only after this call.
        setButtonView(R.layout.dialog_ad_successfully_deleted_buttons);
        mAnother = (Button) getView().findViewById(R.id.another);
        mBack = (Button) getView().findViewById(R.id.back);

        mAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(getActivity(), AdInsertActivity.class);
                startActivity(intent);
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
