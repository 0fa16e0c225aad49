/*
 * Binds the activity's toolbar field to the R.id.toolbar view, looked up by default from the
 * window's decor view, and clears the field again on unbind.
 */
package com.oblera.scm.nextgenapp.presentation.products.insertingfee.delete;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class DeleteInsertingFeeAdActivity_ViewBinding implements Unbinder {
  private DeleteInsertingFeeAdActivity target;

  public DeleteInsertingFeeAdActivity_ViewBinding(DeleteInsertingFeeAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteInsertingFeeAdActivity_ViewBinding(DeleteInsertingFeeAdActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DeleteInsertingFeeAdActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
