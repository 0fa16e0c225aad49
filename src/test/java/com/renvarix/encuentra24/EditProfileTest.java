package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.profile.EditCompanyActivity;
import com.renvarix.encuentra24.profile.EditProfileActivity;
import com.renvarix.encuentra24.profile.EditProfileBackgroundPhotosActivity;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import resources.ResourceStrings;

/**
 * On Edit profile the signed-in user sees the add/edit buttons each with a picture under its heading (only the
 * add-company one with no company, only the edit-phones one with a phone, only the add-phone one for Carla with none)
 * and adds an e-mail and a phone (after one refused), sees each listed with the
 * limit counts, each heading with its limit and add button above its list's rows, confirms the phone with the code
 * sent by SMS and deletes both from their rows' menus; each menu, and the screen's overflow, offers only what the
 * screen handles; each main-information field is one input with its hint. A photo picked through "Mi galeria" and
 * saved shows on the profile tab and in Edit profile reopened; Carla, who saved none, keeps the placeholder.
 * The change-password dialog refuses an empty field, the site a wrong current password; a good change is stored, and
 * the next start (a new process) signs in with the new password and refuses the old one.
 */
@RunWith(ProgramRProcessRunner.OneSite.class)
@Config(application = ProgramRProcessRunner.Device.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EditProfileTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void editProfileAddsAndDeletesAnEmailAndAPhone() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        ProgramRHub.profileTab(hub);
        ProgramRStart.tap(hub.findViewById(R.id.ibtn_profile_edit));
        Intent opened = shadowOf(hub).getNextStartedActivity();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, opened).setup().get();
        ProgramRStart.settle();
        photoPanel(edit, R.id.civ_edit_profile_user_photo); // the user's photo opens the photo-source panel
        edit.onBackPressed();
        closed(edit); // Back closes it and stays
        photoPanel(edit, R.id.civ_edit_profile_user_photo);
        ProgramRStart.tap(edit.findViewById(R.id.ll_ad_new_gallery)); // "Mi galeria" opens the picker and closes the panel
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        File picked = new File(edit.getCacheDir(), "picked.jpg"); // the photo picked there becomes the user's photo
        assertTrue(ImageIO.write(new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "jpg", picked));
        ImageView userPhoto = edit.findViewById(R.id.civ_edit_profile_user_photo);
        Drawable placeholder = userPhoto.getDrawable();
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        assertTrue(userPhoto.getDrawable() != placeholder && userPhoto.getDrawable().getIntrinsicWidth() > 0);
        closed(edit);
        assertEquals("", visibleTitles(((Toolbar) edit.findViewById(R.id.my_awesome_toolbar)).getMenu())); // Ana edits no business photos
        pictured(edit, R.id.ibtn_edit_profile_edit_emails, R.id.tv_edit_profile_limit_emails); // each button under its heading and limit
        pictured(edit, R.id.ibtn_edit_profile_edit_phones, R.id.tv_edit_profile_limit_phones); // Ana has a phone: only the edit one
        assertFalse(edit.findViewById(R.id.ibtn_edit_profile_add_phones).isShown());
        pictured(edit, R.id.ibtn_edit_profile_add_company, R.id.tv_edit_profile_company); // no company: only the add one, no logo or rows
        for (int gone : new int[] {R.id.ibtn_edit_profile_edit_company, R.id.iv_edit_profile_company_logo, R.id.ll_edit_profile_company_info}) {
            assertFalse(edit.findViewById(gone).isShown());
        }
        ProgramRStart.tap(edit.findViewById(R.id.ibtn_edit_profile_add_company));
        Intent editor = shadowOf(edit).getNextStartedActivity();
        assertEquals(EditCompanyActivity.class.getName(), editor.getComponent().getClassName());
        EditCompanyActivity company = Robolectric.buildActivity(EditCompanyActivity.class, editor).setup().get();
        ((EditText) ProgramRStart.tap(companyInput(company, "Company"))).setText("Muebles Ana"); // typed into the editor's fields
        ((EditText) ProgramRStart.tap(companyInput(company, "Web"))).setText("www.mueblesana.cl");
        ProgramRStart.tap(company.findViewById(R.id.btn_company_save));
        assertTrue(company.isFinishing());
        shadowOf(edit).receiveResult(editor, shadowOf(company).getResultCode(), shadowOf(company).getResultIntent());
        ProgramRStart.tap(edit.findViewById(R.id.btn_save_edit_profile)); // Guardar stores them and closes the screen
        ProgramRStart.settle();
        assertTrue(edit.isFinishing());
        ProgramRStart.tap(hub.findViewById(R.id.ibtn_profile_edit)); // reopened, they show under "Compañía" with only the edit button
        edit = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        ProgramRStart.settle();
        assertEquals("Compañía", ((TextView) edit.findViewById(R.id.tv_edit_profile_company)).getText().toString());
        pictured(edit, R.id.ibtn_edit_profile_edit_company, R.id.tv_edit_profile_company);
        assertFalse(edit.findViewById(R.id.ibtn_edit_profile_add_company).isShown());
        int below = span(edit.findViewById(R.id.ibtn_edit_profile_edit_company))[1];
        for (int row : new int[] {R.id.tv_edit_profile_company_name, R.id.tv_edit_profile_company_web}) {
            assertTrue(span(edit.findViewById(row))[0] >= below);
            below = span(edit.findViewById(row))[1];
        }
        assertEquals("Muebles Ana", ((TextView) edit.findViewById(R.id.tv_edit_profile_company_name)).getText().toString());
        assertEquals("www.mueblesana.cl", ((TextView) edit.findViewById(R.id.tv_edit_profile_company_web)).getText().toString());
        ProgramRStart.tap(edit.findViewById(R.id.ibtn_edit_profile_edit_company)); // the edit button opens the editor with them
        company = Robolectric.buildActivity(EditCompanyActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        assertEquals("Muebles Ana", companyInput(company, "Company").getText().toString());
        assertEquals("www.mueblesana.cl", companyInput(company, "Web").getText().toString());
        ViewGroup fields = edit.findViewById(R.id.ll_edit_profile_main_information_content); // the name first, each full width under the one before
        assertTrue(fields.getChildCount() > 1);
        for (int i = 0; i < fields.getChildCount(); i++) {
            assertEquals(fields.getWidth(), fields.getChildAt(i).getWidth());
            assertTrue(i == 0 || fields.getChildAt(i).getTop() >= fields.getChildAt(i - 1).getBottom());
            List<View> inputs = new ArrayList<>();
            shownInputs(fields.getChildAt(i), inputs);
            assertEquals(1, inputs.size()); // one input (or the login's picker), full width, an input with its hint
            assertEquals(fields.getWidth(), inputs.get(0).getWidth());
            assertTrue(inputs.get(0) instanceof Spinner || ((EditText) inputs.get(0)).getHint().length() > 0);
        }
        ProgramRStart.tap(edit.findViewById(R.id.ll_change_password));
        assertEquals(ResourceStrings.getString(R.string.TR_RELLENE_TODOS_CAMPOS), String.valueOf(changePassword("secret1", "").getError()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // refused by the dialog
        ShadowDialog.getLatestDialog().dismiss();
        ProgramRStart.tap(edit.findViewById(R.id.ll_change_password));
        changePassword("secret0", "secret9");
        StringBuilder refused = new StringBuilder();
        ProgramRStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refused);
        assertTrue(refused.toString(), refused.toString().contains("The current password is wrong"));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("secret1", AppPreferences.getInstance().getUserPassword());
        ProgramRStart.tap(edit.findViewById(R.id.ll_change_password));
        changePassword("secret1", "secret9");
        assertEquals("secret9", AppPreferences.getInstance().getUserPassword());

        ProgramRStart.tap(edit.findViewById(R.id.ibtn_edit_profile_edit_emails)); // "Nuevo email"
        assertEquals(ResourceStrings.getString(R.string.TR_INTRODUCE_UN_EMAIL_CORRECTO), String.valueOf(add(R.id.et_add_email, "ana.work@").getError()));
        ProgramRStart.tap(edit.findViewById(R.id.ibtn_edit_profile_edit_emails));
        add(R.id.et_add_email, "ana.work@example.com");
        ProgramRStart.tap(edit.findViewById(R.id.ibtn_edit_profile_edit_phones)); // "Nuevo telefono", the country's prefix filled in
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ad_add_description_item_phone_country_code)).setText("");
        assertEquals(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UN_TELEFONO), String.valueOf(add(R.id.ad_add_description_item_phone, "").getError()));
        ProgramRStart.tap(edit.findViewById(R.id.ibtn_edit_profile_edit_phones));
        add(R.id.ad_add_description_item_phone, "912345678");
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(edit.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("ana.work@example.com") && shown.toString().contains("+56 9 12345678"));
        pictured(edit, R.id.ibtn_edit_profile_edit_phones, R.id.tv_edit_profile_limit_phones);
        assertFalse(edit.findViewById(R.id.ibtn_edit_profile_add_phones).isShown());
        assertEquals("Limite emails 2/3", ((TextView) edit.findViewById(R.id.tv_edit_profile_limit_emails)).getText().toString());
        assertEquals("Limite emails 2/3", ((TextView) edit.findViewById(R.id.tv_edit_profile_limit_phones)).getText().toString());
        int end = headsItsRows(edit, 0, R.id.ll_edit_profile_main_information_content, R.id.tv_edit_profile_login_info); // in the order the screen fills them
        end = headsItsRows(edit, end, R.id.ll_edit_profile_emails_container, R.id.tv_edit_profile_emails, R.id.tv_edit_profile_limit_emails, R.id.ibtn_edit_profile_edit_emails);
        headsItsRows(edit, end, R.id.ll_edit_profile_phones_container, R.id.tv_edit_profile_phones, R.id.tv_edit_profile_limit_phones, R.id.ibtn_edit_profile_edit_phones);

        PopupMenu emailMenu = rowMenu(edit, R.id.ll_edit_profile_emails_container, "ana.work@example.com");
        assertEquals("Eliminar email\n", visibleTitles(emailMenu.getMenu()));
        emailMenu.getMenu().performIdentifierAction(R.id.menu_item_delete, 0);
        confirm();

        PopupMenu phoneMenu = rowMenu(edit, R.id.ll_edit_profile_phones_container, "+56 9 12345678");
        assertEquals("Confirmar telefono\nEliminar telefono\n", visibleTitles(phoneMenu.getMenu()));
        add(R.id.ad_add_description_item_text, confirmationCode(phoneMenu));
        phoneMenu = rowMenu(edit, R.id.ll_edit_profile_phones_container, "+56 9 12345678");
        assertEquals("Eliminar telefono\n", visibleTitles(phoneMenu.getMenu())); // confirmed
        phoneMenu.getMenu().performIdentifierAction(R.id.menu_item_delete_phone, 0);
        confirm();

        shown = new StringBuilder(); // the lists, loaded again from the server, no longer hold them
        ProgramRStart.texts(edit.getWindow().getDecorView(), shown);
        assertFalse(shown.toString(), shown.toString().contains("ana.work@example.com") || shown.toString().contains("+56 9 12345678"));
        assertEquals("Limite emails 1/3", ((TextView) edit.findViewById(R.id.tv_edit_profile_limit_emails)).getText().toString());
        assertEquals("Limite emails 1/3", ((TextView) edit.findViewById(R.id.tv_edit_profile_limit_phones)).getText().toString());

        LaunchUtilsBase.launchEditProfileBackgroundPhotos(edit); // what Edit profile's "Editar" starts for a business user
        EditProfileBackgroundPhotosActivity photos = Robolectric.buildActivity(EditProfileBackgroundPhotosActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        ProgramRStart.settle();
        photoPanel(photos, R.id.ad_add_photos_fab); // its add button opens the panel
        ProgramRStart.tap(photos.findViewById(R.id.dim_bg)); // a touch on the dim closes it
        closed(photos);
        photos.onBackPressed(); // one Back leaves each screen once the panel is closed
        assertTrue(photos.isFinishing());
        ProgramRStart.tap(edit.findViewById(R.id.btn_save_edit_profile)); // Guardar keeps the picked photo: the profile tab and Edit profile reopened show it
        ProgramRStart.settle();
        assertTrue(edit.isFinishing());
        shadowOf(hub).receiveResult(opened, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        picked(hub.findViewById(R.id.cv_profile_photo));
        ProgramRStart.tap(hub.findViewById(R.id.ibtn_profile_edit));
        edit = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        ProgramRStart.settle();
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        picked(edit.findViewById(R.id.civ_edit_profile_user_photo));
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
    }

    /** The view shows a loaded bitmap with a size: not a drawable of the app (the placeholder) nor the grey error square. */
    private static void picked(ImageView view) {
        assertTrue(String.valueOf(view.getDrawable()), view.getDrawable() instanceof BitmapDrawable && shadowOf(view.getDrawable()).getCreatedFromResId() == -1);
        assertTrue(((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() > 0);
    }

    /**
     * With neither showing, taps the opener where it shows: the dim covers the window and, at its bottom, the panel
     * shows "Añadir fotos desde" above "Camara" and "Mi galeria", each with a size.
     */
    private static void photoPanel(Activity screen, int opener) {
        View dim = screen.findViewById(R.id.dim_bg);
        View panel = screen.findViewById(R.id.ll_ad_new);
        assertFalse(dim.isShown() || panel.isShown());
        ProgramRStart.tap(screen.findViewById(opener));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = screen.getWindow().getDecorView();
        assertTrue(ProgramRStart.place(dim).bottom <= window.getHeight() && ProgramRStart.place(dim).height() > window.getHeight() / 2);
        assertEquals(ProgramRStart.place(dim).bottom, ProgramRStart.place(panel).bottom);
        int top = ProgramRStart.place(panel).top;
        int[] texts = {R.id.tv_ad_new, R.id.tv_ad_new_camera, R.id.tv_ad_new_gallery};
        String[] shown = {"Añadir fotos desde", "Camara", "Mi galeria"};
        for (int i = 0; i < texts.length; i++) {
            TextView text = screen.findViewById(texts[i]);
            assertEquals(shown[i], text.getText().toString());
            assertTrue(top <= ProgramRStart.place(text).top && ProgramRStart.place(text).bottom <= ProgramRStart.place(panel).bottom);
            top = ProgramRStart.place(text).bottom;
        }
    }

    /** Once the panel's slide ends, neither the dim nor the panel shows, and the screen stays. */
    private static void closed(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.findViewById(R.id.dim_bg).isShown() || screen.findViewById(R.id.ll_ad_new).isShown() || screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void theNextStartSignsInWithTheNewPasswordOnly() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        assertEquals("ana@example.com", LoginUtils.getInstance().getCurrentUser().getEmail()); // signed in again with the stored new password
        assertEquals("Muebles Ana", LoginUtils.getInstance().getCurrentUser().getField("uf_company")); // the company the stub stored
        RegisterTest.logOut(hub);
        LoginTest.signIn(hub, "ana@example.com", "secret1");
        assertNull(LoginUtils.getInstance().getCurrentUser());
        ShadowDialog.getLatestDialog().dismiss();
        LoginTest.signIn(hub, "ana@example.com", "secret9");
        assertEquals("ana@example.com", LoginUtils.getInstance().getCurrentUser().getEmail());

        RegisterTest.logOut(hub); // Carla has no phone: Edit profile shows only the add-phone button
        LoginTest.signIn(hub, "carla@example.com", "secret3");
        ProgramRHub.profileTab(hub);
        ProgramRStart.tap(hub.findViewById(R.id.ibtn_profile_edit));
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        ProgramRStart.settle();
        for (ImageView photo : new ImageView[] {hub.findViewById(R.id.cv_profile_photo), edit.findViewById(R.id.civ_edit_profile_user_photo)}) { // Carla saved no photo
            assertEquals(R.drawable.placeholder_profile, shadowOf(photo.getDrawable()).getCreatedFromResId());
        }
        pictured(edit, R.id.ibtn_edit_profile_add_phones, R.id.tv_edit_profile_limit_phones);
        assertFalse(edit.findViewById(R.id.ibtn_edit_profile_edit_phones).isShown());
        ProgramRStart.tap(edit.findViewById(R.id.ibtn_edit_profile_add_phones)); // "Nuevo telefono"
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.ad_add_description_item_phone) != null);
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void thePhoneLoginPickerShowsTheNewLoginPhone() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        RegisterTest.logOut(hub); // Carla leaves; Ana, with her new password, makes a new phone her login
        LoginTest.signIn(hub, "ana@example.com", "secret9");
        ProgramRHub.profileTab(hub);
        ProgramRStart.tap(hub.findViewById(R.id.ibtn_profile_edit));
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        ProgramRStart.settle();
        ProgramRStart.tap(edit.findViewById(R.id.ibtn_edit_profile_edit_phones));
        add(R.id.ad_add_description_item_phone, "912345678");
        add(R.id.ad_add_description_item_text, confirmationCode(rowMenu(edit, R.id.ll_edit_profile_phones_container, "+56 9 12345678")));
        loginPicker(edit).setSelection(1); // the login's picker: the new phone, after the password
        ProgramRStart.settle();
        add(R.id.et_add_email, "secret9");
        assertEquals("+56 9 12345678", loginPicker(edit).getSelectedItem()); // the picker, loaded again, shows the new login
    }

    /** Taps the phone's "confirm" and returns the code of the SMS that the stub logs for +56 9 12345678. */
    private static String confirmationCode(PopupMenu phoneMenu) throws InterruptedException {
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() { // what the stub logs, read as the SMS
            @Override public void write(int b) {
                out.write(b);
                sms.write(b);
            }
        }, true));
        try {
            phoneMenu.getMenu().performIdentifierAction(R.id.menu_item_confirm_phone, 0);
            ProgramRStart.settle();
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("SMS to \\+56912345678: your code is (\\d+)").matcher(sms.toString());
        assertTrue(sms.toString(), code.find());
        return code.group(1);
    }

    /** The main information's picker that lists Ana's first phone. */
    private static Spinner loginPicker(EditProfileActivity edit) {
        ViewGroup fields = edit.findViewById(R.id.ll_edit_profile_main_information_content);
        for (int i = 0; i < fields.getChildCount(); i++) {
            Spinner picker = fields.getChildAt(i).findViewById(R.id.sp_units);
            if (picker != null && picker.getCount() > 1 && "+56 9 87654321".equals(picker.getItemAtPosition(0))) return picker;
        }
        throw new AssertionError("no login phone picker");
    }

    /** Asserts that the button shows a picture with a size, right under the view above it (its heading or the heading's limit). */
    private static void pictured(EditProfileActivity edit, int button, int above) {
        ImageButton view = edit.findViewById(button);
        Drawable picture = view.getDrawable();
        assertTrue(picture != null && picture.getIntrinsicWidth() > 0 && picture.getIntrinsicHeight() > 0);
        assertEquals(span(edit.findViewById(above))[1], span(view)[0]);
    }

    /** The company editor's input that shows with the hint and a size. */
    private static EditText companyInput(EditCompanyActivity company, String hint) {
        List<View> inputs = new ArrayList<>();
        shownInputs(company.findViewById(R.id.ll_company_fields), inputs);
        for (View input : inputs) if (input instanceof EditText && hint.equals(String.valueOf(((EditText) input).getHint()))) return (EditText) input;
        throw new AssertionError("no shown input " + hint);
    }

    /** Types the current and the new password into the shown change-password dialog and taps its positive button where it shows; the new one's field. */
    private static EditText changePassword(String current, String next) throws InterruptedException {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_old_password)).setText(current);
        return add(R.id.et_new_password, next);
    }

    /** The inputs and pickers within the view that show and have a size. */
    private static void shownInputs(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return;
        if (view instanceof EditText || view instanceof Spinner) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownInputs(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Asserts that the heading views show below the previous section's last row (its bottom in the scrolled content)
     * and at or above the list's first row; the bottom of the list's last row.
     */
    private static int headsItsRows(EditProfileActivity edit, int above, int list, int... heads) {
        ViewGroup rows = edit.findViewById(list);
        int first = span(rows.getChildAt(0))[0];
        for (int head : heads) {
            int[] span = span(edit.findViewById(head));
            assertTrue(above + " <= " + span[0] + ", " + span[1] + " <= " + first, above <= span[0] && span[1] <= first);
        }
        return span(rows.getChildAt(rows.getChildCount() - 1))[1];
    }

    /** The view's top and bottom in the screen's scrolled content, once it shows there with a size. */
    private static int[] span(View view) {
        ProgramRStart.place(view);
        int top = 0;
        for (View v = view; !(v.getParent() instanceof ScrollView); v = (View) v.getParent()) top += v.getTop();
        return new int[] {top, top + view.getHeight()};
    }

    /** Types the value into the shown dialog's field and taps its positive button where it shows; the field, for its error. */
    private static EditText add(int field, String value) throws InterruptedException {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(field);
        input.setText(value);
        ProgramRStart.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ProgramRStart.settle();
        return input;
    }

    /** Taps the positive button of the shown confirmation where it shows. */
    private static void confirm() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle(); // the dialog laid out
        ProgramRStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        ProgramRStart.settle();
    }

    /** Opens the menu of the list's row that shows the text, tapped where it shows. */
    private static PopupMenu rowMenu(EditProfileActivity edit, int list, String text) {
        ViewGroup rows = edit.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_phone_email)).getText().toString())) {
                ProgramRStart.tap(rows.getChildAt(i).findViewById(R.id.ibtn_phone_email_overflow));
            }
        }
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static String visibleTitles(Menu menu) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).isVisible()) titles.append(menu.getItem(i).getTitle()).append('\n');
        return titles.toString();
    }
}
