/*
 * Abstract base for the similar-ads panel, giving callers its title, the list of target ads and
 * the consult button. The concrete binding passes the three views to the protected constructor in
 * that order. The inflate overloads create R.layout.layout_replicate_message_similar_ads through
 * inflateInternal, and the shorter one uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.renvarix.encuentra24.views.RecyclerViewTargetAdsToReplicateMessage;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

/**
 * Binding for layout_replicate_message_similar_ads: the similar ads the message may also go to.
 */
public abstract class SimilarAdsBinding extends ViewDataBinding {
  public final TextView titleText;
  /**
   * Typed as RecyclerViewTargetAdsToReplicateMessage, so the concrete binding's cast fails if the
   * layout holds any other view in that slot.
   */
  public final RecyclerViewTargetAdsToReplicateMessage targetAdsList;
  public final Button consultButton;

  protected SimilarAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      RecyclerViewTargetAdsToReplicateMessage targetAdsList,
      Button consultButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.targetAdsList = targetAdsList;
    this.consultButton = consultButton;
  }

  public static SimilarAdsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SimilarAdsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SimilarAdsBinding>inflateInternal(inflater, R.layout.layout_replicate_message_similar_ads, root, attachToRoot, component);
  }
}
