/*
 * Shows a modal dialog while an ad insertion is being submitted, sized to a fraction of the screen
 * width, whose only action is a cancel button. On attach it takes its parent fragment as the
 * listener to notify and registers itself with the crash-report tool, and it removes that
 * registration on detach. After the layout is inflated, ButterKnife binding wires the cancel
 * button to clickCancel, which dismisses the dialog when that is allowed and then tells the
 * listener to abort. The dialog has to be shown as a child of a fragment that implements
 * HaltingDialogListener.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.fragments.TaggableFragment;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting.HaltingDialogListener;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;

public class SubmitAdInsertDialog extends DialogFragment implements TaggableFragment {

    public final static String TAG = SubmitAdInsertDialog.class.getSimpleName();
    private HaltingDialogListener haltingDialogListener;

    public static DialogFragment newInstance() {
        return new SubmitAdInsertDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The listener comes from the parent fragment, not the activity; a parent of any other
            // type makes the cast fail, and the failure is rethrown with a message naming that
            // parent.
            haltingDialogListener = (HaltingDialogListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString() + " must implement HaltingDialogListener");
        }
        CrashlyticsReportTool.attachFragment(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        CrashlyticsReportTool.detachFragment(this);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_submit_ad_insert, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        prepareTitle();
    }

    private void prepareTitle() {
        Window window = getDialog().getWindow();
        int width = getResources().getDisplayMetrics().widthPixels;
        // The ratio is read from a string resource and parsed as a float, e.g. a 1080 px wide
        // screen and "0.9" give a window 972 px wide; a resource that is not a number throws
        // NumberFormatException.
        float ratio = Float.parseFloat(getResources().getString(getDialogWidthRatio()));

        // getWindow can return null, in which case the dialog keeps its default size.
        if (window != null) {
            window.setLayout((int) (width * ratio), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int getDialogWidthRatio() {
        return R.string.dialog_default_width_ratio;
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        // The dialog is dismissed before the listener is told to abort, and the abort is still
        // sent when the dismissal was skipped.
        safeDismiss();
        if (haltingDialogListener != null) {
            haltingDialogListener.onAbortOperation();
        }
    }

    private void safeDismiss() {
        // dismiss() is only called while the fragment is attached and its activity exists and is
        // not finishing.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            dismiss();
        }
    }

}
