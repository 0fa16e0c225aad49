/*
 * Receives a zzo value through one callback; OnGroundOverlayClickListenerStub turns transaction 1
 * into this call.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.internal.maps.zzo;

public interface OnGroundOverlayClickListener extends IInterface {
    void onGroundOverlayClick(zzo groundOverlay);
}
