/*
 * Dialog fragment that shows a notification's title and body with a single accept button that
 * closes it. newInstance stores both strings in the argument bundle, onCreate reads them back, and
 * onCreateView puts them into the inflated layout. The arguments let the texts survive when the
 * system recreates the fragment.
 */
package app.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cl.evveria.R;

import resources.ResourceStrings;

public class NotificationDialogFragment extends DialogFragment {
    
    /**
     * Bundle keys shared by newInstance and onCreate. Both must use the same key for each value.
     */
    private static String EXTRA_TITLE = "title";
    private static String EXTRA_BODY = "body";
    
    private String title;
    private String body;
    
    /**
     * The framework recreates fragments through this no-argument constructor, so state has to
     * travel in the arguments bundle.
     */
    public NotificationDialogFragment() {
    }
    
    /**
     * Creating the dialog through this factory is what sets the arguments. A fragment built with
     * the bare constructor has none, and onCreate would then throw a NullPointerException.
     */
    public static NotificationDialogFragment newInstance(String title, String body) {
        NotificationDialogFragment f = new NotificationDialogFragment();
        
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_BODY, body);

        f.setArguments(args);
        return f;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        title = getArguments().getString(EXTRA_TITLE);
        body = getArguments().getString(EXTRA_BODY);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without a parent, so any layout parameters on the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.dialog_notification_msg, null);

        
        TextView titleTextView = view.findViewById(R.id.dialog_notification_title);
        titleTextView.setText(title);
        
        TextView bodyTextView = view.findViewById(R.id.dialog_notification_body);
        bodyTextView.setText(body);
        
        TextView buttonLeft = view.findViewById(R.id.dialog_notification_ok);
        buttonLeft.setText(ResourceStrings.b(R.string.TR_ACEPTAR));
        // The button's only action is dismiss. No result is passed back to the caller.
        buttonLeft.setOnClickListener((View.OnClickListener) view1 -> dismiss());
        
        //Remove title bar
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }
}
