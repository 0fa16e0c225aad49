/*
 * A LinearLayout that passes every setVisibility call on to one optional listener after applying
 * it. The listener receives the requested value even when it equals the current visibility.
 */
package com.oblera.scm.nextgenapp.presentation.editaccount;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Create to make possible target the visibility change of this layout */
public class HandledLinearLayout extends LinearLayout {

  /**
   * Holds one listener; setting a new one replaces it, and null stops notifications.
   */
  private OnVisibilityChangeListener mOnVisibilityChangeListener;

  public HandledLinearLayout(Context context) {
    super(context, null);
  }

  public HandledLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setVisibility(int visibility) {
    // The parent method runs first, so the listener sees the layout already updated.
    super.setVisibility(visibility);
    if (mOnVisibilityChangeListener != null) {
      mOnVisibilityChangeListener.visibilityChange(visibility);
    }
  }

  public void setOnVisibilityChangeListener(OnVisibilityChangeListener onVisibilityChangeListener) {
    mOnVisibilityChangeListener = onVisibilityChangeListener;
  }

  public interface OnVisibilityChangeListener {
    /**
     * Notify of visibility's change
     *
     * @param visibility Visibility desired
     */
    void visibilityChange(int visibility);
  }
}
