/*
 * Binds and unbinds the fragment's RecyclerView on top of the base fragment's own bindings.
 */
package com.oblera.scm.nextgenapp.presentation.location;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.presentation.core.RecyclerBaseFragment_ViewBinding;

public class LocationFragment_ViewBinding extends RecyclerBaseFragment_ViewBinding {
  private LocationFragment target;

  @UiThread
  public LocationFragment_ViewBinding(LocationFragment target, View source) {
    super(target, source);

    this.target = target;

    // This throws if the layout has no view with this id or the view is not a RecyclerView; the
    // string only labels that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationFragment target = this.target;
    // A second unbind fails fast; nulling the target before clearing fields keeps this check
    // effective.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The base bindings are released last, after this class's own field.
    super.unbind();
  }
}
