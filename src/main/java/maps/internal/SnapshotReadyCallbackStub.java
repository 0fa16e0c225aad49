/*
 * Delivers a snapshot in one of two forms. Code 1 unparcels a Bitmap and calls onSnapshotReady,
 * and code 2 wraps a binder as an IObjectWrapper and calls onSnapshotReadyWithBitmap. Any other
 * code returns false.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class SnapshotReadyCallbackStub extends zzb implements ISnapshotReadyCallback {
  public SnapshotReadyCallbackStub() {
    super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
  }

  @Override
  protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    if (code != 1) {
      if (code != 2) {
        return false;
      }
      IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      zzc.zzc(data);
      this.onSnapshotReadyWithBitmap(wrapper);
    } else {
      // The Bitmap is rebuilt through zzc.zza with Bitmap.CREATOR. Code 2 carries a binder instead
      // of bitmap data.
      Bitmap bitmap = (Bitmap) zzc.zza(data, Bitmap.CREATOR);
      zzc.zzc(data);
      this.onSnapshotReady(bitmap);
    }

    // Both handled codes reach this point, so either form gets the same empty success reply.
    reply.writeNoException();
    return true;
  }
}
