/*
 * Shows a dialog while an operation runs and lets a caller's dismissal wait until a minimum time
 * has passed. On attach it reads its title, message, button text, listener and hold time from a
 * parent fragment implementing HaltingOperationDialogProvider, and view setup records when the
 * dialog appeared. Callers then use requestDismiss, which dismisses at once if the hold time is
 * over or posts a delayed dismissal for the remainder. Pressing the button dismisses the dialog
 * and then notifies the listener's onAbortOperation.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.CustomDialogFragment;

public class HaltingOperationDialog extends CustomDialogFragment {

    public static final String TAG = HaltingOperationDialog.class.getSimpleName();
    public static final int DEFAULT_HOLD_TIME = 1000;

    private HaltingHandler handler;
    private boolean haltingRequested;

    private int title;
    private int message;
    private int button;
    private HaltingDialogListener listener;
    private int time;
    private long currentTime;

    /**
     * Handler with no message handling; it is used only to run posted runnables and to cancel
     * them.
     */
    private static class HaltingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    public static HaltingOperationDialog newInstance() {
        return new HaltingOperationDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        handler = new HaltingHandler();

        Fragment parent = getParentFragment();
        if (parent instanceof HaltingOperationDialogProvider) {
            HaltingOperationDialogProvider provider = (HaltingOperationDialogProvider) parent;
            title = provider.getHaltingDialogTitle();
            message = provider.getHaltingDialogMessage();
            button = provider.getHaltingDialogButton();
            listener = provider.getHaltingDialogListener();
            // Negative hold times become zero.
            time = provider.getHaltingDialogTime() > 0 ? provider.getHaltingDialogTime() : 0;
        }
    }

    private boolean checkMandatoryFields() {
        // Resource ids must be positive; they stay zero when the parent fragment is not a
        // provider.
        return title > 0 && button > 0 && message > 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without the provider's resources there is nothing to show, so the dialog closes itself.
        if (!checkMandatoryFields()) {
            dismiss();
            return;
        }

        setButtonView(R.layout.halting_operation_button);
        setContentView(R.layout.halting_operation_dialog);
        setTitle(title);

        view = getView();

        TextView messageView = (TextView) view.findViewById(R.id.progress_message);
        messageView.setText(message);

        final Button buttonView = (Button) view.findViewById(R.id.button);
        buttonView.setText(button);
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                safeDismiss();
                if (listener != null) {
                    listener.onAbortOperation();
                }
            }
        });

        // Start of the hold period that requestDismiss and getPendingTime measure from.
        currentTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A dismissal still waiting on the handler is cancelled and done right away when the
        // dialog pauses.
        if (haltingRequested) {
            haltingRequested = false;
            handler.removeCallbacksAndMessages(null);
            dismiss();
        }
    }

    public void requestDismiss() {
        long now = System.currentTimeMillis();
        // Example: shown at 10000 ms with time 1000, a call at 10400 posts a dismissal 600 ms
        // later; a call at exactly 11000 posts one with zero delay.
        if (currentTime + time < now) {
            safeDismiss();
        } else {
            haltingRequested = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    safeDismiss();
                }
            }, currentTime + time - now);
        }
    }

    public long getPendingTime() {
        // Goes negative once the hold time has passed.
        return (currentTime + time - System.currentTimeMillis());
    }

    public void safeDismiss() {
        haltingRequested = false;
        // Skips dismissal when the fragment is detached or its activity is finishing.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            dismiss();
        }
    }
}
