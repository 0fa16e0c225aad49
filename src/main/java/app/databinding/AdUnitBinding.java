package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.renvarix.encuentra24.views.DynamicAdManagerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

/**
 * Binding for item_list_showcase_banner: the showcase banner of a listing, shown for an ad unit id.
 */
public abstract class AdUnitBinding extends ViewDataBinding {
  public final DynamicAdManagerView banner;

  protected AdUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DynamicAdManagerView banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  /** The ad unit the banner shows; the banner loads once it is bound. */
  public abstract void setAdUnitId(String adUnitId);

  public static AdUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AdUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdUnitBinding>inflateInternal(inflater, R.layout.item_list_showcase_banner, root, attachToRoot, component);
  }
}
