/*
 * Abstract binding for the safe-shopping dialog layout: it exposes the page's web view and its
 * skip and enable buttons, and inflates the layout through the data-binding library, which
 * supplies the implementation for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

/**
 * Binding for dialog_enable_safe_shopping: the explanation page with skip and enable buttons.
 */
public abstract class DialogEnableSafeShoppingBinding extends ViewDataBinding {
  /**
   * The binding itself puts no content in this view.
   */
  public final WebView webView;
  public final Button skipButton;
  public final Button enableButton;

  protected DialogEnableSafeShoppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView,
      Button skipButton,
      Button enableButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.skipButton = skipButton;
    this.enableButton = enableButton;
  }

  public static DialogEnableSafeShoppingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed to binding adapters, and the layout id picks the implementation class.
   */
  public static DialogEnableSafeShoppingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogEnableSafeShoppingBinding>inflateInternal(inflater, R.layout.dialog_enable_safe_shopping, root, attachToRoot, component);
  }
}
