/*
 * Abstract base that exposes the form-fields list and the consult button of the request dialog to
 * callers. The concrete binding supplies both views in field order through the protected
 * constructor. The inflate overloads create R.layout.layout_dialog_request_ad_field_form, and the
 * shorter one uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.renvarix.encuentra24.views.RecyclerViewFormFields;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

/**
 * Binding for layout_dialog_request_ad_field_form: the form to fill in before a field of an ad is requested.
 */
public abstract class LayoutRequestAdFieldFormBinding extends ViewDataBinding {
  public final RecyclerViewFormFields formFields;
  /**
   * The concrete binding sets this button's label on each rebind, so text written here directly
   * can be overwritten after the next invalidateAll.
   */
  public final Button consultButton;

  protected LayoutRequestAdFieldFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewFormFields formFields,
      Button consultButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formFields = formFields;
    this.consultButton = consultButton;
  }

  public static LayoutRequestAdFieldFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRequestAdFieldFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutRequestAdFieldFormBinding>inflateInternal(inflater, R.layout.layout_dialog_request_ad_field_form, root, attachToRoot, component);
  }
}
