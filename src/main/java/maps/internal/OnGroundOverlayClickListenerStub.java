/*
 * Receiving side of the ground-overlay click callback: subclasses supply onGroundOverlayClick, and
 * zza decodes incoming transaction 1 into that call.
 */
package maps.internal;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzn;
import com.google.android.gms.internal.maps.zzo;

public abstract class OnGroundOverlayClickListenerStub extends zzb implements OnGroundOverlayClickListener {
    public OnGroundOverlayClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is handled; every other code is refused by returning false.
        if (code != 1) {
            return false;
        }
        zzo groundOverlay = zzn.zzb(data.readStrongBinder());
        zzc.zzc(data);
        onGroundOverlayClick(groundOverlay);
        // The no-exception header is written only after the listener returns, and nothing follows
        // it because the callback returns void.
        reply.writeNoException();
        return true;
    }
}
