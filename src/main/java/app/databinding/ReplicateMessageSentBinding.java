/*
 * Abstract base that holds the single message text view of the replicated-message confirmation
 * layout. The concrete binding passes that view to the protected constructor. The inflate
 * overloads create R.layout.layout_replicate_message_sent through inflateInternal, and the
 * three-argument one fills in DataBindingUtil's default component.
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
 * Binding for layout_replicate_message_sent: says the message went to the similar ads.
 */
public abstract class ReplicateMessageSentBinding extends ViewDataBinding {
  /**
   * The binding never writes this text, so whatever it shows comes from the layout or the caller.
   */
  public final TextView messageText;

  protected ReplicateMessageSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  public static ReplicateMessageSentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ReplicateMessageSentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ReplicateMessageSentBinding>inflateInternal(inflater, R.layout.layout_replicate_message_sent, root, attachToRoot, component);
  }
}
