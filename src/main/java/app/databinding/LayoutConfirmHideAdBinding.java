/*
 * Abstract base for the hide-ad confirmation layout, exposing its message text and the two frames
 * that serve as the yes and cancel choices. The concrete binding passes these views to the
 * protected constructor in field order. The inflate overloads create the layout from
 * R.layout.layout_confirm_hide_ad, and the shorter one uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

/**
 * Binding for layout_confirm_hide_ad: asks before an ad is hidden.
 */
public abstract class LayoutConfirmHideAdBinding extends ViewDataBinding {
  public final TextView messageText;
  /**
   * Each choice is a FrameLayout rather than a button, and the concrete binding reads the cancel
   * frame's first child as its label.
   */
  public final FrameLayout yesFrame;
  public final FrameLayout cancelFrame;

  protected LayoutConfirmHideAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText,
      FrameLayout yesFrame,
      FrameLayout cancelFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.yesFrame = yesFrame;
    this.cancelFrame = cancelFrame;
  }

  public static LayoutConfirmHideAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutConfirmHideAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutConfirmHideAdBinding>inflateInternal(inflater, R.layout.layout_confirm_hide_ad, root, attachToRoot, component);
  }
}
