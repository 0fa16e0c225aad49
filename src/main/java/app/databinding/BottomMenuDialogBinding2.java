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
public abstract class BottomMenuDialogBinding2 extends ViewDataBinding {
  public final TextView bottomMenuText;

  protected BottomMenuDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomMenuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenuText = bottomMenuText;
  }

  public static BottomMenuDialogBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BottomMenuDialogBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<BottomMenuDialogBinding2>inflateInternal(inflater, R.layout.item_bottom_menu_dialog, root, attachToRoot, component);
  }
}
