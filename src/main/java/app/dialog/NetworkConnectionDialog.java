/*
 * Shows a dialog with a connection message and one reconnect button. newInstance stores the
 * message and label in the fragment arguments, onCreate copies them into fields, and onCreateView
 * puts them on the inflated views. The click listener is a plain field that must be set before the
 * view is built, and a fragment recreated by the system gets it back only if the caller sets it
 * again.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cl.evveria.R;

public class NetworkConnectionDialog extends DialogFragment {

    private String message;
    private String buttonLabel;
    private View.OnClickListener reconnectListener;

    /**
     * Create a new instance of NetworkConnectionDialog
     */
    public static NetworkConnectionDialog newInstance(String message, String buttonLabel) {
        NetworkConnectionDialog f = new NetworkConnectionDialog();
        // Supply message and buttonLabel input as an argument.
        Bundle args = new Bundle();
        // Kept in the arguments rather than in fields, so the text survives the system recreating
        // the fragment.
        args.putString("MESSAGE", message);
        args.putString("LABEL_BUTTON", buttonLabel);
        f.setArguments(args);
        return f;
    }

    public void setReconnectListener(View.OnClickListener reconnectListener) {
        this.reconnectListener = reconnectListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the platform base theme instead of a dialog theme.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme);

        Bundle data = getArguments();
        // Reads only when MESSAGE is present; otherwise both fields stay null and the views show
        // empty text.
        if (data != null && data.containsKey("MESSAGE")) {
            message = data.getString("MESSAGE");
            buttonLabel = data.getString("LABEL_BUTTON");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_network_connection, container, false);

        TextView textViewMsg = v.findViewById(R.id.tv_dialog_network_connection_message);
        textViewMsg.setText(message);

        Button reconnectBtn = v.findViewById(R.id.btn_dialog_network_connection_reconnection);
        reconnectBtn.setText(buttonLabel);
        // If no listener was set, the button is clickable but does nothing.
        reconnectBtn.setOnClickListener(reconnectListener);

        // Dialog with no title and a transparent background
        getDialog().setCancelable(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestFeature only works before the dialog's content is set, and DialogFragment sets
        // that content after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return v;
    }

}
