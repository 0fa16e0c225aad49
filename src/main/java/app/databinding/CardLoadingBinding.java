/*
 * Gives typed access to R.layout.layout_card_loading, exposing no view fields. The three-argument
 * inflate adds the default component from DataBindingUtil and delegates to the four-argument form.
 * That form inflates through ViewDataBinding.inflateInternal, optionally attaching the result to
 * the given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

public abstract class CardLoadingBinding extends ViewDataBinding {
  protected CardLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static CardLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CardLoadingBinding>inflateInternal(inflater, R.layout.layout_card_loading, root, attachToRoot, component);
  }
}
