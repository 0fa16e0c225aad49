/*
 * Gives typed access to a form layout's submit button, form-fields list and toolbar as public
 * fields, all set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renvarix.encuentra24.views.RecyclerViewFormFields;

public abstract class FormFieldsToolbarBinding extends ViewDataBinding {
  public final Button submitButton;

  public final RecyclerViewFormFields formFields;

  public final Toolbar toolbar;

  protected FormFieldsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, RecyclerViewFormFields formFields, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.formFields = formFields;
    this.toolbar = toolbar;
  }
}
