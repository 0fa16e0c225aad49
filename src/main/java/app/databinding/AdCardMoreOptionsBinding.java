/*
 * Gives typed access to the three option rows of R.layout.layout_ad_card_more_options, holding
 * them as public LinearLayout fields. The concrete subclass supplies the rows from its mapped view
 * array. The three-argument inflate adds the default component from DataBindingUtil and delegates
 * to the four-argument form, which inflates the layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

public abstract class AdCardMoreOptionsBinding extends ViewDataBinding {
  public final LinearLayout hideAdLayout;

  public final LinearLayout reportLayout;

  public final LinearLayout shareLayout;

  /**
   * Rows arrive in the order hide, report, share, which is not the order of their slots in the
   * subclass's array.
   */
  protected AdCardMoreOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hideAdLayout, LinearLayout reportLayout, LinearLayout shareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideAdLayout = hideAdLayout;
    this.reportLayout = reportLayout;
    this.shareLayout = shareLayout;
  }

  public static AdCardMoreOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AdCardMoreOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdCardMoreOptionsBinding>inflateInternal(inflater, R.layout.layout_ad_card_more_options, root, attachToRoot, component);
  }
}
