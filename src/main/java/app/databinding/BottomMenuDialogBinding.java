/*
 * Gives typed access to the bottom menu dialog layout: a menu-items list view and a dim background
 * view, both public fields. inflate always passes a null parent and attachToRoot false to
 * ViewDataBinding.inflateInternal, so the result is a detached view tree for the caller to place.
 * The one-argument form supplies the default component from DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

import com.renvarix.encuentra24.views.RecyclerViewBottomMenuDialogItems;

public abstract class BottomMenuDialogBinding extends ViewDataBinding {
  public final RecyclerViewBottomMenuDialogItems menuItems;

  public final View dimBackground;

  protected BottomMenuDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewBottomMenuDialogItems menuItems, View dimBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuItems = menuItems;
    this.dimBackground = dimBackground;
  }

  public static BottomMenuDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent supplied, the root's layout params come from the layout file alone and nothing
   * is attached.
   */
  public static BottomMenuDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<BottomMenuDialogBinding>inflateInternal(inflater, R.layout.dialog_bottom_menu, null, false, component);
  }
}
