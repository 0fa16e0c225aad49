/*
 * Abstract base for a form dropdown row, giving callers the label, the container that holds the
 * selection and the text that shows the chosen value. A concrete binding passes these three views
 * to the protected constructor in that order. Both inflate overloads load
 * R.layout.layout_form_dropdown through inflateInternal, and the three-argument one uses
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

/**
 * Binding for layout_form_dropdown: a choice of a form, its label and the value chosen.
 */
public abstract class LayoutFormDropdownBinding extends ViewDataBinding {
  public final TextView labelText;
  /**
   * Typed as a plain LinearLayout, so callers get no dropdown behaviour from the binding itself.
   */
  public final LinearLayout dropdownContainer;
  public final TextView valueText;

  protected LayoutFormDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText,
      LinearLayout dropdownContainer,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.dropdownContainer = dropdownContainer;
    this.valueText = valueText;
  }

  public static LayoutFormDropdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFormDropdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutFormDropdownBinding>inflateInternal(inflater, R.layout.layout_form_dropdown, root, attachToRoot, component);
  }
}
