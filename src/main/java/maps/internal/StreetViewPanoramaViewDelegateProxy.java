/*
 * Forwards a view's lifecycle callbacks, its view lookup and an asynchronous panorama request to
 * the remote object given to the constructor. Each method is one Binder transaction, on codes 2
 * through 11. Only onSaveInstanceState and getView read a reply; the rest pass the request to the
 * inherited zzc method and return.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class StreetViewPanoramaViewDelegateProxy extends zza implements StreetViewPanoramaViewDelegate {
    StreetViewPanoramaViewDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, bundle);
        zzc(2, data);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, bundle);
        Parcel reply = zzH(7, data);
        // The saved state is written back into the given bundle when present.
        if (reply.readInt() != 0) {
            // The bundle argument must be non-null whenever the reply carries state, since
            // readFromParcel is called on it directly.
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final IObjectWrapper getView() throws RemoteException {
        Parcel reply = zzH(8, zza());
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final void getStreetViewPanoramaAsync(IStreetViewReadyCallback iStreetViewReadyCallback) throws RemoteException {
        Parcel data = zza();
        // The callback is written with zzc.zzg, and no reply is read here.
        zzc.zzg(data, iStreetViewReadyCallback);
        zzc(9, data);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        zzc(5, zza());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        zzc(6, zza());
    }

    @Override
    public final void onPause() throws RemoteException {
        zzc(4, zza());
    }

    @Override
    public final void onResume() throws RemoteException {
        zzc(3, zza());
    }

    @Override
    public final void onStart() throws RemoteException {
        // onStart and onStop use codes 10 and 11 while the other lifecycle calls use 2 to 6, so
        // the codes do not follow lifecycle order.
        zzc(10, zza());
    }

    @Override
    public final void onStop() throws RemoteException {
        zzc(11, zza());
    }
}
