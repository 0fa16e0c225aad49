/*
 * Binds the edit-account fragment's view fields to views found by id in a source view. It also
 * attaches debouncing click listeners to three views, which call the fragment's location, submit
 * and logout handlers. The constructor fills the fields and keeps its own references to the
 * clickable views. unbind later nulls those fields and detaches the listeners. unbind must run at
 * most once after construction, since a second call throws.
 */
package com.oblera.scm.nextgenapp.presentation.editaccount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.ui.views.LocationSelectorButton;
import com.oblera.scm.nextgenapp.ui.views.MultiStateToggleButton;
import com.oblera.scm.nextgenapp.ui.views.RoundedImageView;

public class EditAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private EditAccountFragment target;

  /**
   * This and the next two references are kept only so unbind can remove the click listeners; the
   * logout view has no field on the fragment to reach it through.
   */
  private View selectLocationView;

  private View updateAccountView;

  private View logoutView;

  public EditAccountFragment_ViewBinding(final EditAccountFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class, and the quoted description names the field in the error.
    target.mProfilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mProfilePicture'", RoundedImageView.class);
    target.mNoProfilePicture = Utils.findRequiredViewAsType(source, R.id.no_profile_picture, "field 'mNoProfilePicture'", ImageView.class);
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailView'", TextInputLayout.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'mUserNameView'", TextInputLayout.class);
    target.mUserNameErrorView = Utils.findRequiredViewAsType(source, R.id.edit_user_name_error, "field 'mUserNameErrorView'", ErrorView.class);
    // The container is stored as a plain View with no type check, so any view type with this id is
    // accepted.
    target.mCompanyIdContainerView = Utils.findRequiredView(source, R.id.company_id_container, "field 'mCompanyIdContainerView'");
    target.mCompanyIdView = Utils.findRequiredViewAsType(source, R.id.company_id_layout, "field 'mCompanyIdView'", TextInputLayout.class);
    target.mCompanyIdErrorView = Utils.findRequiredViewAsType(source, R.id.company_id_error, "field 'mCompanyIdErrorView'", ErrorView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneView'", TextInputLayout.class);
    target.mPhoneErrorView = Utils.findRequiredViewAsType(source, R.id.phone_error, "field 'mPhoneErrorView'", ErrorView.class);
    target.mShowPhoneView = Utils.findRequiredViewAsType(source, R.id.show_phone, "field 'mShowPhoneView'", Switch.class);
    View view;
    // The view is looked up uncast and then cast separately, so the same instance can both fill
    // the typed field and be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.location_selector, "field 'mSelectLocationView' and method 'clickSelectLocation'");
    target.mSelectLocationView = Utils.castView(view, R.id.location_selector, "field 'mSelectLocationView'", LocationSelectorButton.class);
    selectLocationView = view;
    // A debouncing listener ignores taps that arrive before the previous tap has been handled, so
    // a quick double tap calls clickSelectLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelectLocation();
      }
    });
    target.mLocationErrorView = Utils.findRequiredViewAsType(source, R.id.location_error, "field 'mLocationErrorView'", ErrorView.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
    target.mPasswordErrorView = Utils.findRequiredViewAsType(source, R.id.password_error, "field 'mPasswordErrorView'", ErrorView.class);
    target.mPasswordConfirmView = Utils.findRequiredViewAsType(source, R.id.password_confirm, "field 'mPasswordConfirmView'", EditText.class);
    target.mPasswordConfirmErrorView = Utils.findRequiredViewAsType(source, R.id.password_confirm_error, "field 'mPasswordConfirmErrorView'", ErrorView.class);
    view = Utils.findRequiredView(source, R.id.update_account_button, "field 'mUpdateAccountView' and method 'clickSubmit'");
    target.mUpdateAccountView = Utils.castView(view, R.id.update_account_button, "field 'mUpdateAccountView'", Button.class);
    updateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle_user_type, "field 'toggle'", MultiStateToggleButton.class);
    // Only the click handler is bound here; the fragment gets no field for the logout view.
    view = Utils.findRequiredView(source, R.id.update_account_logout, "method 'clickLogout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogout();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a second call reaches
    // the null check and throws instead of nulling fields twice.
    EditAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding views after its layout is gone.
    target.mProfilePicture = null;
    target.mNoProfilePicture = null;
    target.mEmailView = null;
    target.mUserNameView = null;
    target.mUserNameErrorView = null;
    target.mCompanyIdContainerView = null;
    target.mCompanyIdView = null;
    target.mCompanyIdErrorView = null;
    target.mPhoneView = null;
    target.mPhoneErrorView = null;
    target.mShowPhoneView = null;
    target.mSelectLocationView = null;
    target.mLocationErrorView = null;
    target.mPasswordView = null;
    target.mPasswordErrorView = null;
    target.mPasswordConfirmView = null;
    target.mPasswordConfirmErrorView = null;
    target.mUpdateAccountView = null;
    target.toggle = null;

    // Listeners are removed through the stored references, because the fragment's fields were
    // already nulled above.
    selectLocationView.setOnClickListener(null);
    selectLocationView = null;
    updateAccountView.setOnClickListener(null);
    updateAccountView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
