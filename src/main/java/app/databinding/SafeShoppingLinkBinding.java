/*
 * Abstract base that exposes the icon and text views of a safe-shopping link row. A concrete
 * binding supplies both views through the protected constructor. The inflate overloads load
 * R.layout.item_safe_shopping_link with inflateInternal, and the shorter overload takes
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

/**
 * Binding for item_safe_shopping_link: one safe-shopping link with its icon.
 */
public abstract class SafeShoppingLinkBinding extends ViewDataBinding {
  public final ImageView icon;
  public final TextView linkText;

  protected SafeShoppingLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.linkText = linkText;
  }

  public static SafeShoppingLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, when attachToRoot is false, root only supplies layout parameters and
   * the row is not added to it.
   */
  public static SafeShoppingLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SafeShoppingLinkBinding>inflateInternal(inflater, R.layout.item_safe_shopping_link, root, attachToRoot, component);
  }
}
