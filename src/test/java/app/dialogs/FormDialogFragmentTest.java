/*
 * Shows FormDialogFragment for a result inside a bare AppCompatActivity that Robolectric builds,
 * and idles the main looper so the fragment's views exist. The tests then reach inside it with a
 * recursive view search. Every result sent to the callback is collected in a list, so an empty
 * list means the form stayed open. Validation errors are read from the latest Dialog that
 * Robolectric recorded, and that dialog is dismissed once its texts are read.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.forms.ReportForm;
import app.listing.DynamicFormAdapter;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.views.RecyclerViewFormFields;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The quick-request form: a required field left empty and a badly formed e-mail keep the form
 * open with an error naming the field; a valid form closes with the values entered.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class FormDialogFragmentTest {

    /**
     * Each result the dialog passes to its callback lands here, so counting entries tells a submit
     * from a refused send.
     */
    private final List<Serializable> results = new ArrayList<>();
    private FormDialogFragment dialog;
    /**
     * The email EditText from a holder that open() binds by hand; each step sets its text before
     * sending.
     */
    private EditText email;

    @Test
    public void validatesRequiredAndEmailFieldsBeforeSubmitting() {
        open();

        // Nothing has been typed yet, so the required email field is empty: the send must be
        // refused and an error naming the field shown.
        clickSend();
        assertTrue(errorShown().contains("E-mail"));
        assertTrue(results.isEmpty());

        email.setText("not-an-address");
        clickSend();
        assertTrue(errorShown().contains("E-mail"));
        assertTrue(results.isEmpty());

        email.setText("ana@example.com");
        clickSend();
        assertEquals(1, results.size());
        // The single result is a Submitted, and its map holds only the email, so the optional
        // phone field left empty is absent from it.
        FormDialogFragment.FormDialogResult.Submitted submitted = (FormDialogFragment.FormDialogResult.Submitted) results.get(0);
        assertEquals(Collections.singletonMap("email", "ana@example.com"), submitted.getFormValues());
    }

    @Test
    public void theFormIsShownAgainWhenTheScreenIsRecreated() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new FormDialogFragment(new ReportForm(Collections.singletonList(new ReportForm.Field.Text("email", true, "E-mail", null))))
                .showForResult(host.get().getSupportFragmentManager(), host.get(), results::add);
        // Idling runs the pending fragment transaction, so the dialog exists before the activity
        // is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        host.recreate();
        // After recreate, the first fragment in the manager is taken as the restored dialog, and
        // its field list must still hold the one field.
        FormDialogFragment restored = (FormDialogFragment) host.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, find(restored.requireView(), RecyclerViewFormFields.class).getAdapter().getItemCount());
    }

    private void open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new FormDialogFragment(new ReportForm(Arrays.asList(
                new ReportForm.Field.Text("email", true, "E-mail", null),
                new ReportForm.Field.Text("phone", false, "Phone", null))));
        dialog.showForResult(host.getSupportFragmentManager(), host, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerViewFormFields fields = find(dialog.requireView(), RecyclerViewFormFields.class);
        DynamicFormAdapter adapter = (DynamicFormAdapter) fields.getAdapter();
        // The row is created and bound straight from the adapter, not taken from the list's
        // laid-out children, so the EditText is found whatever the list has drawn; position 0 is
        // the required email field.
        DynamicFormAdapter.ViewHolder holder = adapter.createViewHolder(fields, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        email = find(holder.itemView, EditText.class);
    }

    private void clickSend() {
        // The first Button in the dialog's view tree, in depth-first order, is taken as the send
        // button.
        find(dialog.requireView(), Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String errorShown() {
        // The error is expected to be the most recent dialog shown, and it must still be showing
        // when it is read.
        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(error);
        assertTrue(error.isShowing());
        StringBuilder texts = new StringBuilder();
        collect(error.getWindow().getDecorView(), texts);
        error.dismiss();
        return texts.toString();
    }

    /**
     * Appends the text of every TextView, depth first and one per line, whatever its visibility.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Returns the first view of the type in depth-first order, the root itself included, or null
     * when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
