/*
 * Gives typed access to the views of R.layout.layout_ad_card_hid, exposing its frame container as
 * a public field. The three-argument inflate fills in the default binding component from
 * DataBindingUtil and hands off to the four-argument form. That form inflates the layout through
 * ViewDataBinding.inflateInternal and returns the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

public abstract class AdCardHidBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  /**
   * The subclass passes the FrameLayout it finds while mapping views, so frameContainer is set
   * once here and never reassigned.
   */
  protected AdCardHidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }

  public static AdCardHidBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AdCardHidBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdCardHidBinding>inflateInternal(inflater, R.layout.layout_ad_card_hid, root, attachToRoot, component);
  }
}
