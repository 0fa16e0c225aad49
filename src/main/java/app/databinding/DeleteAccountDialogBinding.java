/*
 * Gives typed access to R.layout.dialog_delete_account through four public TextView fields:
 * cancel, delete-forever, warning and confirm-delete texts. The subclass supplies them once in its
 * constructor. The three-argument inflate adds the default component from DataBindingUtil, and the
 * four-argument form inflates through ViewDataBinding.inflateInternal, optionally attaching the
 * result to the parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

public abstract class DeleteAccountDialogBinding extends ViewDataBinding {
  public final TextView cancelText;

  public final TextView deleteForeverText;

  public final TextView warningText;

  public final TextView confirmDeleteText;

  /**
   * The subclass passes the texts from slots 4, 3, 2 and 1 of its mapped array, in that order.
   */
  protected DeleteAccountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView deleteForeverText, TextView warningText,
      TextView confirmDeleteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.deleteForeverText = deleteForeverText;
    this.warningText = warningText;
    this.confirmDeleteText = confirmDeleteText;
  }

  /**
   * Delegates with the default component so callers need not pass one.
   */
  public static DeleteAccountDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DeleteAccountDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DeleteAccountDialogBinding>inflateInternal(inflater, R.layout.dialog_delete_account, root, attachToRoot, component);
  }
}
