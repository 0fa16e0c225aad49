/*
 * Callback contract that receives the zzl handle of a clicked circle.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.internal.maps.zzl;

public interface ICircleClickListener extends IInterface {
  void onCircleClick(zzl circle);
}
