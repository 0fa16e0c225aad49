/*
 * Abstract binding for the legal-terms layout of a form: it exposes a single text view and
 * inflates the layout through the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

/**
 * Binding for layout_form_legal: the terms a form is sent under.
 */
public abstract class FormLegalBinding extends ViewDataBinding {
  /**
   * The binding does not set this view's content.
   */
  public final TextView text;

  protected FormLegalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public static FormLegalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which implementation to build, and component is handed to
   * binding adapters.
   */
  public static FormLegalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FormLegalBinding>inflateInternal(inflater, R.layout.layout_form_legal, root, attachToRoot, component);
  }
}
