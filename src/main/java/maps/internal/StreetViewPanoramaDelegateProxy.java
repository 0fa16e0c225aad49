/*
 * Sends each StreetViewPanoramaDelegate call to the remote object given to the constructor as a
 * Binder transaction, using codes 1 through 22, one per method. Void methods build a request with
 * zza(), write their arguments through the static helpers of class zzc and pass it to the
 * inherited zzc method without reading anything back. Methods that return a value call zzH instead
 * and decode the result from the reply. A boolean comes through zzc.zzh, a parcelable through its
 * CREATOR and an IObjectWrapper from a strong binder; the reply is then recycled. No state is kept
 * here.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.a_2;
import com.google.android.gms.dynamic.IObjectWrapper;
import maps.model.StreetViewPanoramaLocation;
import maps.model.StreetViewSource;

public final class StreetViewPanoramaDelegateProxy extends zza implements StreetViewPanoramaDelegate {
    StreetViewPanoramaDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }

    @Override
    public final void setPosition(LatLng latLng, StreetViewSource streetViewSource) throws RemoteException {
        Parcel data = zza();
        // The LatLng precedes the StreetViewSource; setPositionWithRadiusAndOptions puts the
        // radius int between them, so the two layouts are not interchangeable.
        zzc.zze(data, latLng);
        zzc.zze(data, streetViewSource);
        // zzc(21, data) is the inherited method, not the class zzc whose static helpers fill the
        // parcel above.
        zzc(21, data);
    }

    @Override
    public final boolean isPanningGesturesEnabled() throws RemoteException {
        Parcel reply = zzH(6, zza());
        // Panning, zoom, compass and street-name reads use codes 6, 7, 8 and 5, unrelated to the
        // write codes, as with setPanningGesturesEnabled on 2.
        boolean result = zzc.zzh(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isZoomGesturesEnabled() throws RemoteException {
        Parcel reply = zzH(7, zza());
        boolean result = zzc.zzh(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isCompassEnabled() throws RemoteException {
        Parcel reply = zzH(8, zza());
        boolean result = zzc.zzh(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setOnStreetViewPanoramaCameraChangeListener(OnStreetViewPanoramaCameraChangeListener onStreetViewPanoramaCameraChangeListener) throws RemoteException {
        Parcel data = zza();
        // Listener objects go through zzc.zzg, unlike the LatLng and camera values, which go
        // through zzc.zze.
        zzc.zzg(data, onStreetViewPanoramaCameraChangeListener);
        zzc(15, data);
    }

    @Override
    public final void setPositionLatLng(LatLng latLng) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, latLng);
        zzc(12, data);
    }

    @Override
    public final void setPanoramaId(String panoramaId) throws RemoteException {
        Parcel data = zza();
        data.writeString(panoramaId);
        zzc(11, data);
    }

    @Override
    public final void setPositionWithRadius(LatLng latLng, int radius) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, latLng);
        data.writeInt(radius);
        zzc(13, data);
    }

    @Override
    public final void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener onStreetViewPanoramaChangeListener) throws RemoteException {
        Parcel data = zza();
        zzc.zzg(data, onStreetViewPanoramaChangeListener);
        zzc(16, data);
    }

    @Override
    public final void setPanningGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        zzc(2, data);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        zzc(3, data);
    }

    @Override
    public final void animateTo(StreetViewPanoramaCamera streetViewPanoramaCamera, long duration) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, streetViewPanoramaCamera);
        // The duration is a long written after the camera, so a caller passing 500 sends the
        // camera parcelable followed by 500 as eight bytes.
        data.writeLong(duration);
        zzc(9, data);
    }

    @Override
    public final StreetViewPanoramaLocation getStreetViewPanoramaLocation() throws RemoteException {
        Parcel reply = zzH(14, zza());
        // The reply is decoded with StreetViewPanoramaLocation.CREATOR through zzc.zza and then
        // cast, so the reply must hold that type at its current position.
        StreetViewPanoramaLocation streetViewPanoramaLocation = (StreetViewPanoramaLocation) zzc.zza(reply, StreetViewPanoramaLocation.CREATOR);
        reply.recycle();
        return streetViewPanoramaLocation;
    }

    @Override
    public final void setOnStreetViewPanoramaClickListener(OnStreetViewPanoramaClickListener onStreetViewPanoramaClickListener) throws RemoteException {
        Parcel data = zza();
        zzc.zzg(data, onStreetViewPanoramaClickListener);
        zzc(20, data);
    }

    @Override
    public final void setUserNavigationEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        zzc(4, data);
    }

    @Override
    public final StreetViewPanoramaCamera getStreetViewPanoramaCamera() throws RemoteException {
        Parcel reply = zzH(10, zza());
        StreetViewPanoramaCamera streetViewPanoramaCamera = (StreetViewPanoramaCamera) zzc.zza(reply, StreetViewPanoramaCamera.CREATOR);
        reply.recycle();
        return streetViewPanoramaCamera;
    }

    @Override
    public final void setOnStreetViewPanoramaLongClickListener(OnStreetViewPanoramaLongClickListener onStreetViewPanoramaLongClickListener) throws RemoteException {
        Parcel data = zza();
        zzc.zzg(data, onStreetViewPanoramaLongClickListener);
        zzc(17, data);
    }

    @Override
    public final void setPositionWithRadiusAndOptions(LatLng latLng, int radius, StreetViewSource streetViewSource) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, latLng);
        data.writeInt(radius);
        zzc.zze(data, streetViewSource);
        zzc(22, data);
    }

    @Override
    public final a_2 toBitmapDescriptor(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel data = zza();
        zzc.zzg(data, iObjectWrapper);
        Parcel reply = zzH(18, data);
        // Both directions of the a_2 conversion live here. This one sends a wrapper as code 18 and
        // decodes an a_2, while fromBitmapDescriptor sends an a_2 as code 19 and reads a binder.
        a_2 descriptor = (a_2) zzc.zza(reply, a_2.CREATOR);
        reply.recycle();
        return descriptor;
    }

    @Override
    public final IObjectWrapper fromBitmapDescriptor(a_2 descriptor) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, descriptor);
        Parcel reply = zzH(19, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final boolean isStreetNamesEnabled() throws RemoteException {
        Parcel reply = zzH(5, zza());
        boolean result = zzc.zzh(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setStreetNamesEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, enabled);
        // Street names are set on code 1 but read on code 5.
        zzc(1, data);
    }
}
