/*
 * Abstract base that exposes the header's question text view to callers, with a concrete subclass
 * supplying the view through the protected constructor. The two inflate overloads differ only in
 * the binding component: the shorter one takes the default from DataBindingUtil. Both inflate
 * R.layout.item_ad_add_category_header through inflateInternal.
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
 * Binding for item_ad_add_category_header: the question above the categories to publish in.
 */
public abstract class ItemAdAddCategoryHeaderBinding extends ViewDataBinding {
  public final TextView questionText;

  /**
   * Subclasses pass the view found in the inflated layout, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemAdAddCategoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionText = questionText;
  }

  public static ItemAdAddCategoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAdAddCategoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemAdAddCategoryHeaderBinding>inflateInternal(inflater, R.layout.item_ad_add_category_header, root, attachToRoot, component);
  }
}
