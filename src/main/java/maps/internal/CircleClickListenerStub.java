/*
 * Turns a code-1 parcel into a circle-click call: the strong binder is converted to a zzl handle
 * and passed to the subclass's onCircleClick.
 */
package maps.internal;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.internal.maps.zzl;

public abstract class CircleClickListenerStub extends zzb implements ICircleClickListener {
  public CircleClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCircleClickListener");
  }

  @Override
  protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      zzl circle = zzk.zzb(data.readStrongBinder());
      // zzc.zzc runs after all reads and before the callback, the same order every stub in this
      // package uses.
      zzc.zzc(data);
      this.onCircleClick(circle);
      reply.writeNoException();
      return true;
    } else {
      return false;
    }
  }
}
