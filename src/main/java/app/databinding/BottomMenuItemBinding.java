/*
 * Abstract binding for the bottom-menu row layout: it exposes the row's text view, and its inflate
 * methods go through the data-binding library, which builds the matching implementation for this
 * layout.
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
 * Binding for item_bottom_menu_dialog: one row of a bottom menu.
 */
public abstract class BottomMenuItemBinding extends ViewDataBinding {
  public final TextView bottomMenuText;

  protected BottomMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomMenuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenuText = bottomMenuText;
  }

  /**
   * Falls back to DataBindingUtil's default component, the one set app-wide for binding adapters.
   */
  public static BottomMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BottomMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the row is not added to root, which only supplies layout parameters.
    return ViewDataBinding.<BottomMenuItemBinding>inflateInternal(inflater, R.layout.item_bottom_menu_dialog, root, attachToRoot, component);
  }
}
