/*
 * Abstract binding for the form input layout: it exposes the icon and the edit text, and its
 * inflate methods go through the data-binding library, which builds the implementation for this
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

/**
 * Binding for layout_form_edit_text: an input field of a form with its icon.
 */
public abstract class FormEditTextBinding extends ViewDataBinding {
  public final ImageView imageIcon;
  /**
   * Holds what the user types; the binding neither reads nor writes it.
   */
  public final EditText inputText;

  protected FormEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon,
      EditText inputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.inputText = inputText;
  }

  /**
   * Falls back to DataBindingUtil's default component.
   */
  public static FormEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FormEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FormEditTextBinding>inflateInternal(inflater, R.layout.layout_form_edit_text, root, attachToRoot, component);
  }
}
