/*
 * Base for the app's dialogs: it inflates one frame with title, body and button areas. A loading
 * spinner stays in the body until a subclass replaces it, and the window is sized to a fraction of
 * the screen width on each resume. Subclasses call super.onViewCreated first, then fill the frame
 * with setTitle, setContentView and setButtonView.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.fragments.TaggableFragment;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;

public class CustomDialogFragment extends DialogFragment implements TaggableFragment {
    private static String TAG = CustomDialogFragment.class.getSimpleName();
    private LayoutInflater mLayoutInflater;
    private FrameLayout mCroutonContainer;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.custom_dialog, container, false);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cached inflater is used by every helper below, so those helpers work only after
        // onCreate.
        mLayoutInflater = getLayoutInflater(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        CrashlyticsReportTool.attachFragment(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        CrashlyticsReportTool.detachFragment(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.loading_spinner);
        mCroutonContainer = (FrameLayout) getView().findViewById(R.id.crouton_container);
    }

    public LayoutInflater getInflater() {
        return mLayoutInflater;

    }

    public View setContentView(int idLayout) {
        // Clears the body area and inflates into it. Because the layout is attached, the returned
        // view is the body container, not the new layout's root.
        ViewGroup contentView = ((ViewGroup) getView().findViewById(R.id.dialog_body));
        if (contentView.getChildCount() > 0)
            contentView.removeAllViews();
        return mLayoutInflater.inflate(idLayout, contentView, true);
    }

    public View replaceContentView(int idLayout) {
        ViewGroup contentView = ((ViewGroup) getView().findViewById(R.id.dialog_body));
        if (contentView.getChildCount() > 0)
            contentView.removeAllViews();
        // Unlike setContentView, this removes the body container itself and inserts the new root
        // at the same child index, then returns that root.
        ViewGroup contentViewParent = (ViewGroup) contentView.getParent();
        int index = contentViewParent.indexOfChild(contentView);
        contentViewParent.removeView(contentView);
        View inflate = mLayoutInflater.inflate(idLayout, contentViewParent, false);
        contentViewParent.addView(inflate, index);
        return inflate;
    }

    public void setButtonView(int idLayout) {
        // Appends to the button area without clearing it, so a second call adds more buttons.
        mLayoutInflater.inflate(idLayout, ((ViewGroup) getView().findViewById(R.id.dialog_buttons)), true);
    }

    public void setTitle(String title) {
        ((TextView) getView().findViewById(R.id.dialog_title)).setText(title);
    }

    public void setTitle(int resId) {
        ((TextView) getView().findViewById(R.id.dialog_title)).setText(resId);
    }

    protected FrameLayout getCroutonContainer() {
        return mCroutonContainer;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialogWidthRatio returns a string resource id whose text is parsed as a float. For
        // example, a 1080-pixel screen with text 0.9 gives a 972-pixel window whose height wraps
        // its content.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        float ratio = Float.parseFloat(getResources().getString(getDialogWidthRatio()));

        int paddingDialog = (int) (screenWidth * ratio);

        getDialog().getWindow().setLayout(paddingDialog, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected int getDialogWidthRatio() {
        return R.string.dialog_default_width_ratio;
    }


}
