/*
 * Callback interface with start, update and end methods, each passing a zzaa value.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.internal.maps.zzaa;

public interface TripleCallbackListener extends IInterface {
    void onStart(zzaa delegate);

    void onUpdate(zzaa delegate);

    void onEnd(zzaa delegate);
}
