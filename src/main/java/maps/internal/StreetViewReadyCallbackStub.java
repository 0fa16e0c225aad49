/*
 * Handles a code-1 parcel carrying a Street View delegate binder. It resolves the binder to a
 * StreetViewPanoramaDelegate, either the local object or a StreetViewPanoramaDelegateProxy, and
 * passes it to onStreetViewReady.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class StreetViewReadyCallbackStub extends zzb implements IStreetViewReadyCallback {
  public StreetViewReadyCallbackStub() {
    super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
  }

  @Override
  protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      StreetViewPanoramaDelegate delegate;
      IBinder binder = data.readStrongBinder();
      // A null binder yields a null delegate, and the callback still runs.
      if (binder == null) {
        delegate = null;
      } else {
        // When the binder's object is local and implements StreetViewPanoramaDelegate, it is cast
        // and used. Otherwise, including a null result for a remote binder, the binder is wrapped
        // in a proxy.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
        if (localInterface instanceof StreetViewPanoramaDelegate) {
          delegate = (StreetViewPanoramaDelegate) localInterface;
        } else {
          delegate = new StreetViewPanoramaDelegateProxy(binder);
        }
      }

      zzc.zzc(data);
      this.onStreetViewReady(delegate);

      reply.writeNoException();
      return true;
    } else {
      return false;
    }
  }
}
