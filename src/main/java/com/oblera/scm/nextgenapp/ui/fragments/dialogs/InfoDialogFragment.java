/*
 * Shows an informational dialog with a title, a message and up to two buttons, chosen by the
 * "buttons" bitmask in the arguments. By default both buttons only dismiss the dialog. Callers can
 * replace the listeners at any time and the button label resources before the view is created. The
 * labels are plain fields, not arguments, so they are not carried into a recreated instance.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;

public class InfoDialogFragment extends CustomDialogFragment {

    /**
     * Bit flags to combine with |, for example BUTTON_INFO_OK | BUTTON_INFO_CANCEL gives 3 and
     * shows both buttons.
     */
    public static final int BUTTON_INFO_OK = 1;
    public static final int BUTTON_INFO_CANCEL = 2;

    public static final String TAG = InfoDialogFragment.class.getSimpleName();

    Button mOK;
    Button mCancel;
    
    /**
     * String resource IDs that are applied in onViewCreated. The setters below only take effect if
     * they are called before the view is created.
     */
    private int positiveText = R.string.button_ok;
    private int negativeText = R.string.button_cancel;
    

    /**
     * Default handler. A listener passed to setOKClickListener replaces it and must dismiss the
     * dialog itself if that is wanted.
     */
    private View.OnClickListener mOKClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    private View.OnClickListener mCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    
    /**
     * buttons is a bitmask of BUTTON_INFO_OK and BUTTON_INFO_CANCEL. A value of 0 hides both
     * buttons.
     */
    public static InfoDialogFragment newInstance(String dialogTitle, String infoText, int buttons) {
        InfoDialogFragment frag = new InfoDialogFragment();

        Bundle args = new Bundle();
        args.putString("title", dialogTitle);
        args.putString("message", infoText);
        args.putInt("buttons", buttons);
        frag.setArguments(args);

        return frag;
    }


    public void setPositiveText(int positiveText) {
		this.positiveText = positiveText;
	}

	public void setNegativeText(int negativeText) {
		this.negativeText = negativeText;
	}

	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String dialogTitle = getArguments().getString("title");
        String infoText = getArguments().getString("message");

        setButtonView(R.layout.dialog_info_buttons);
        setContentView(R.layout.dialog_info_body);
        setTitle(dialogTitle);

        View rootView = getView();

        TextView dialogInfoTextView = rootView
                .findViewById(R.id.info_text);
        dialogInfoTextView.setText(infoText);

        mOK = (Button) rootView.findViewById(R.id.ok);
        mOK.setText(positiveText);
        mOK.setOnClickListener(mOKClickListener);
        mCancel = (Button) rootView.findViewById(R.id.cancel);
        mCancel.setText(negativeText);
        mCancel.setOnClickListener(mCancelClickListener);

        int buttons = getArguments().getInt("buttons");

        // Example: buttons = 2 gives 2 & 1 = 0, so OK is hidden, and 2 & 2 = 2, so Cancel stays
        // visible.
        if ((buttons & InfoDialogFragment.BUTTON_INFO_OK) == 0) {
            mOK.setVisibility(View.GONE);
        } else if (mOKClickListener == null) {
            mOK.setOnClickListener(mOKClickListener);
        }

        if ((buttons & InfoDialogFragment.BUTTON_INFO_CANCEL) == 0) {
            mCancel.setVisibility(View.GONE);
        } else if (mCancelClickListener == null) {
            mCancel.setOnClickListener(mCancelClickListener);
        }

    }

    /**
     * Stores the listener and attaches it right away if the view already exists. Otherwise
     * onViewCreated attaches the stored listener.
     */
    public void setOKClickListener(View.OnClickListener okListener) {
        mOKClickListener = okListener;
        if (mOK != null)
            mOK.setOnClickListener(mOKClickListener);
    }

    public void setCancelClickListener(View.OnClickListener cancelListener) {
        mCancelClickListener = cancelListener;
        if (mCancel != null)
            mCancel.setOnClickListener(mCancelClickListener);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
