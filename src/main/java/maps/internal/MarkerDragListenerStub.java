/*
 * Dispatches marker drag parcels to the TripleCallbackListener methods. Each handled code carries
 * one marker binder, converted through zzz.zzb. Code 1 goes to notifyChange, 2 to notifyBegin and
 * 3 to notifyEnd.
 */
package maps.internal;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzaa;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzz;

public abstract class MarkerDragListenerStub extends zzb implements TripleCallbackListener {
  public MarkerDragListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
  }

  @Override
  protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    zzaa marker;
    // In the nested checks, any code other than 1, 2 or 3 returns false before the parcel is read.
    if (code != 1) {
      if (code != 2) {
        if (code != 3) {
          return false;
        }

        marker = zzz.zzb(data.readStrongBinder());
        zzc.zzc(data);
        this.notifyEnd(marker);
      } else {
        marker = zzz.zzb(data.readStrongBinder());
        zzc.zzc(data);
        this.notifyBegin(marker);
      }
    } else {
      marker = zzz.zzb(data.readStrongBinder());
      zzc.zzc(data);
      this.notifyChange(marker);
    }

    // All three handled codes share this point, so each gets the same empty success reply and
    // returns true.
    reply.writeNoException();
    return true;
  }
}
