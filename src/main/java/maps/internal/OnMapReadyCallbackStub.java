/*
 * Handles a code-1 parcel carrying a map delegate binder. It turns the binder into an
 * IGoogleMapDelegate, either the local object or a GoogleMapDelegateProxy, and passes it to
 * onMapReady.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class OnMapReadyCallbackStub extends zzb implements IOnMapReadyCallback {
  public OnMapReadyCallbackStub() {
    super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
  }

  @Override
  protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      IGoogleMapDelegate delegate;
      IBinder binder = data.readStrongBinder();
      // A null binder gives a null delegate, and onMapReady still runs with it.
      if (binder == null) {
        delegate = null;
      } else {
        // If the binder's object is in this process and implements IGoogleMapDelegate, it is used
        // directly. Otherwise, for example when queryLocalInterface returns null for a remote
        // binder, a proxy wraps the binder.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
        if (localInterface instanceof IGoogleMapDelegate) {
          delegate = (IGoogleMapDelegate) localInterface;
        } else {
          delegate = new GoogleMapDelegateProxy(binder);
        }
      }

      zzc.zzc(data);
      this.onMapReady(delegate);

      reply.writeNoException();
      return true;
    } else {
      return false;
    }
  }
}
