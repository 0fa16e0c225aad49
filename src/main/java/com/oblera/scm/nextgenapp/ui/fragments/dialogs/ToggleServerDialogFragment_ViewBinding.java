/*
 * Implements ButterKnife's Unbinder for ToggleServerDialogFragment. The constructor looks up six
 * views under source and assigns them to the fragment's package-private fields, failing if any
 * view is missing or of the wrong type. unbind clears those fields again. ButterKnife.bind in the
 * fragment finds this class by its name.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;

public class ToggleServerDialogFragment_ViewBinding implements Unbinder {
  private ToggleServerDialogFragment target;

  public ToggleServerDialogFragment_ViewBinding(ToggleServerDialogFragment target, View source) {
    this.target = target;

    target.mToggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'mToggle'", Button.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", Button.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.toggle_server_url, "field 'mEditText'", EditText.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.url_error, "field 'errorView'", ErrorView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.toggle_server_radio_group, "field 'group'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ToggleServerDialogFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound views.
    target.mToggle = null;
    target.mBack = null;
    target.mSpinner = null;
    target.mEditText = null;
    target.errorView = null;
    target.group = null;
  }
}
