/*
 * Gives typed access to R.layout.dialog_confirm_no_photo through four public TextView fields:
 * add-image, exit, warning and no-photo texts. The subclass fills them once in its constructor.
 * The three-argument inflate adds the default component from DataBindingUtil, and the
 * four-argument form inflates through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

public abstract class ConfirmNoPhotoDialogBinding extends ViewDataBinding {
  public final TextView addImageText;

  public final TextView exitText;

  public final TextView noPhotoWarningText;

  public final TextView noPhotoText;

  /**
   * Arguments arrive in the field order, which is the reverse of their slots in the subclass's
   * array (4, 3, 2, 1).
   */
  protected ConfirmNoPhotoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addImageText, TextView exitText, TextView noPhotoWarningText, TextView noPhotoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageText = addImageText;
    this.exitText = exitText;
    this.noPhotoWarningText = noPhotoWarningText;
    this.noPhotoText = noPhotoText;
  }

  public static ConfirmNoPhotoDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ConfirmNoPhotoDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ConfirmNoPhotoDialogBinding>inflateInternal(inflater, R.layout.dialog_confirm_no_photo, root, attachToRoot, component);
  }
}
