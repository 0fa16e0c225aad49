/*
 * Abstract base for one row listing a related ad, exposing its image, name, price and close icon
 * to the code that fills the row. A concrete binding passes the four views to the protected
 * constructor in that order. The inflate overloads load R.layout.item_replicate_message_related_ad
 * through inflateInternal, and the shorter one uses DataBindingUtil's default component.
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
 * Binding for item_replicate_message_related_ad: a similar ad the message may also go to.
 */
public abstract class RelatedAdBinding extends ViewDataBinding {
  public final ImageView adImage;
  public final TextView nameText;
  public final TextView priceText;
  /**
   * This is an ImageView, not a Button, so any click handling is attached by the caller.
   */
  public final ImageView closeButton;

  protected RelatedAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImage,
      TextView nameText,
      TextView priceText,
      ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.closeButton = closeButton;
  }

  public static RelatedAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RelatedAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RelatedAdBinding>inflateInternal(inflater, R.layout.item_replicate_message_related_ad, root, attachToRoot, component);
  }
}
