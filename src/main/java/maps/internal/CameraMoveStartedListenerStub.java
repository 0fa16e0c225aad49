/*
 * Reads the int reason from a code-1 parcel and passes it to the subclass's onCameraMoveStarted,
 * then writes an empty success reply.
 */
package maps.internal;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class CameraMoveStartedListenerStub extends zzb implements ICameraMoveStartedListener {
  public CameraMoveStartedListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
  }

  @Override
  protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    // Only code 1 is handled; any other code returns false and leaves the reply untouched.
    if (code == 1) {
      int reason = data.readInt();
      zzc.zzc(data);
      this.onCameraMoveStarted(reason);
      reply.writeNoException();
      return true;
    } else {
      return false;
    }
  }
}
