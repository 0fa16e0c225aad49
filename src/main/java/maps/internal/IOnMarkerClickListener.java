/*
 * Callback contract for a marker click, whose boolean result MarkerClickListenerStub writes into
 * the reply.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.internal.maps.zzaa;

public interface IOnMarkerClickListener extends IInterface {
  boolean onMarkerClick(zzaa marker);
}
