/*
 * Abstract base exposing four option rows of the user options layout, each a plain LinearLayout
 * with no behaviour added here. A concrete binding passes them to the protected constructor as
 * optionLayout1 to optionLayout4. The inflate overloads load R.layout.layout_user_more_options
 * through inflateInternal, and the shorter one uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

/**
 * Binding for layout_user_more_options: block, report and share a user; optionLayout4 only for signed-in users.
 */
public abstract class UserMoreOptionsBinding extends ViewDataBinding {
  /**
   * The fields follow the constructor's parameter order, so a subclass must pass the four rows in
   * that same order.
   */
  public final LinearLayout optionLayout1;
  public final LinearLayout optionLayout2;
  public final LinearLayout optionLayout3;
  public final LinearLayout optionLayout4;

  protected UserMoreOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout optionLayout1,
      LinearLayout optionLayout2,
      LinearLayout optionLayout3,
      LinearLayout optionLayout4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionLayout1 = optionLayout1;
    this.optionLayout2 = optionLayout2;
    this.optionLayout3 = optionLayout3;
    this.optionLayout4 = optionLayout4;
  }

  public static UserMoreOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UserMoreOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<UserMoreOptionsBinding>inflateInternal(inflater, R.layout.layout_user_more_options, root, attachToRoot, component);
  }
}
