/*
 * Gives typed access to R.layout.layout_confirm_block_user through public fields for the confirm
 * row, the cancel row and a message text view, all set once by the subclass constructor. The
 * three-argument inflate supplies the default component from DataBindingUtil. The four-argument
 * form inflates through ViewDataBinding.inflateInternal and returns the concrete binding.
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

public abstract class ConfirmBlockUserBinding extends ViewDataBinding {
  public final LinearLayout confirmLayout;

  public final LinearLayout cancelLayout;

  public final TextView messageText;

  /**
   * All three views are handed in by the subclass after mapping, so the fields are final and set
   * only here.
   */
  protected ConfirmBlockUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout confirmLayout, LinearLayout cancelLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmLayout = confirmLayout;
    this.cancelLayout = cancelLayout;
    this.messageText = messageText;
  }

  /**
   * Use this form when no custom binding component is needed.
   */
  public static ConfirmBlockUserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ConfirmBlockUserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ConfirmBlockUserBinding>inflateInternal(inflater, R.layout.layout_confirm_block_user, root, attachToRoot, component);
  }
}
