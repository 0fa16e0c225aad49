/*
 * Receiving side of the my-location-button callback: transaction 1 runs the subclass's
 * onMyLocationButtonClick and sends its boolean back.
 */
package maps.internal;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class OnMyLocationButtonClickListenerStub extends zzb implements OnMyLocationButtonClickListener {
    public OnMyLocationButtonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        boolean handled = onMyLocationButtonClick();
        reply.writeNoException();
        // The result follows the no-exception header, matching the Parcel convention that a caller
        // reads the exception status before any return value.
        zzc.zzd(reply, handled);
        return true;
    }
}
