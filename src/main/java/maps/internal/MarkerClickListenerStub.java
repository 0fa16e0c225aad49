/*
 * Handles a code-1 marker-click parcel. It converts the binder to a zzaa marker through zzz.zzb,
 * calls onMarkerClick, and sends back its boolean result.
 */
package maps.internal;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzaa;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzz;

public abstract class MarkerClickListenerStub extends zzb implements IOnMarkerClickListener {
  public MarkerClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
  }

  @Override
  protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      zzaa marker = zzz.zzb(data.readStrongBinder());
      zzc.zzc(data);
      boolean handled = this.onMarkerClick(marker);
      reply.writeNoException();
      // The flag is written after the no-exception marker, so the reply holds the status first and
      // then the handled flag.
      zzc.zzd(reply, handled);
      return true;
    } else {
      return false;
    }
  }
}
