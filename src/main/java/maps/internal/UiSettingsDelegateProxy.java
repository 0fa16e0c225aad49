/*
 * Reads and writes map UI flags on the remote object given to the constructor, one Binder
 * transaction per method on codes 1 through 20. Each setter writes its boolean with zzc.zzd and
 * passes the request to the inherited zzc method. Each getter sends an empty request through zzH,
 * decodes the boolean with zzc.zzh and recycles the reply. No value is cached, so every getter
 * asks the remote side again.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

public final class UiSettingsDelegateProxy extends zza implements UiSettingsDelegate {
    /**
     * The descriptor names a different remote interface from the Street View proxy, so a shared
     * method name such as setZoomGesturesEnabled maps to code 2 here but 3 there.
     */
    UiSettingsDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final boolean isRotateGesturesEnabled() throws RemoteException {
        // A getter's code is not derived from its setter's: rotate gestures are set on 8 and read
        // on 12, and the compass is set on 3 and read on 15.
        Parcel reply = zzH(12, zza());
        boolean result = zzc.zzh(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setMapToolbarEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        // The map toolbar flag uses code 16 to set and 17 to read, the only adjacent set and read
        // pair in this class.
        zzc(16, data);
    }

    @Override
    public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        zzc(6, data);
    }

    @Override
    public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        zzc(5, data);
    }

    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        zzc(3, data);
    }

    @Override
    public final boolean isMapToolbarEnabled() throws RemoteException {
        Parcel reply = zzH(17, zza());
        boolean result = zzc.zzh(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        zzc(18, data);
    }

    @Override
    public final void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        zzc(1, data);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        zzc(2, data);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        zzc(8, data);
    }

    @Override
    public final void setTiltGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        zzc(20, data);
    }

    @Override
    public final void setMyLocationEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        // Code 7 sets the my-location flag itself, while code 6 sets the my-location button; their
        // reads are 11 and 19, so the two are easy to swap.
        zzc(7, data);
    }

    @Override
    public final boolean isMyLocationButtonEnabled() throws RemoteException {
        Parcel reply = zzH(19, zza());
        boolean result = zzc.zzh(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isCompassEnabled() throws RemoteException {
        Parcel reply = zzH(15, zza());
        boolean result = zzc.zzh(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isMyLocationEnabled() throws RemoteException {
        Parcel reply = zzH(11, zza());
        boolean result = zzc.zzh(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isScrollGesturesEnabled() throws RemoteException {
        Parcel reply = zzH(14, zza());
        boolean result = zzc.zzh(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setBuildingsEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        zzc(4, data);
    }

    @Override
    public final boolean isZoomControlsEnabled() throws RemoteException {
        Parcel reply = zzH(13, zza());
        boolean result = zzc.zzh(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isZoomGesturesEnabled() throws RemoteException {
        Parcel reply = zzH(9, zza());
        boolean result = zzc.zzh(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isIndoorLevelPickerEnabled() throws RemoteException {
        Parcel reply = zzH(10, zza());
        boolean result = zzc.zzh(reply);
        reply.recycle();
        return result;
    }
}
