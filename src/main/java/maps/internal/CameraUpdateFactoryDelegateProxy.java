/*
 * Forwards camera-update requests over Binder to the remote object given to the constructor and
 * returns each result as an IObjectWrapper. Every method takes a request parcel from zza(), writes
 * its arguments in a fixed order and sends it through zzH with its own transaction code. It then
 * reads one strong binder from the reply, wraps it with IObjectWrapper.Stub.asInterface and
 * recycles the reply before returning. The eleven methods use codes 1 through 11, one each, and no
 * fields are kept here, so the calls need no particular order.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdateFactoryDelegateProxy extends zza implements ICameraUpdateFactory {
    /**
     * Package-private, so instances are created by code in maps.internal; the descriptor string
     * handed to the superclass names the remote interface that these codes belong to.
     */
    CameraUpdateFactoryDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final IObjectWrapper zoomBy(float amount) throws RemoteException {
        Parcel data = zza();
        data.writeFloat(amount);
        // The code alone tells the remote side which operation is meant, so changing 5 to another
        // number would send the same float to a different camera update.
        Parcel reply = zzH(5, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The binder is read out before recycling, because a recycled parcel may be handed out
        // again and its contents are then no longer valid.
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper newLatLngBoundsWithSize(LatLngBounds latLngBounds, int width, int height, int padding) throws RemoteException {
        Parcel data = zza();
        // Bounds go first, then width, height and padding as plain ints. For a 1080 by 1920 area
        // with 32 padding the ints are 1080, 1920, 32; swapping the first two still compiles but
        // asks for a 1920 by 1080 area.
        zzc.zze(data, latLngBounds);
        data.writeInt(width);
        data.writeInt(height);
        data.writeInt(padding);
        Parcel reply = zzH(11, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper scrollAndZoomBy(float amount, int x, int y) throws RemoteException {
        Parcel data = zza();
        data.writeFloat(amount);
        data.writeInt(x);
        data.writeInt(y);
        Parcel reply = zzH(6, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, cameraPosition);
        Parcel reply = zzH(7, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper zoomOut() throws RemoteException {
        // With no arguments, the empty request from zza() is passed straight to zzH.
        Parcel reply = zzH(2, zza());
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, latLng);
        Parcel reply = zzH(8, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper zoomTo(float zoom) throws RemoteException {
        Parcel data = zza();
        data.writeFloat(zoom);
        Parcel reply = zzH(4, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper zoomIn() throws RemoteException {
        // Code 1, one below zoomOut's 2; the two methods share everything but the code.
        Parcel reply = zzH(1, zza());
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, latLng);
        // The zoom float follows the position; apart from it and code 9 instead of 8, this matches
        // newLatLng.
        data.writeFloat(zoom);
        Parcel reply = zzH(9, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException {
        Parcel data = zza();
        // x is written before y, and both are floats, so a swapped pair passes unnoticed.
        data.writeFloat(xPixel);
        data.writeFloat(yPixel);
        Parcel reply = zzH(3, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int padding) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, latLngBounds);
        // Same as newLatLngBoundsWithSize without width and height, sent as code 10 rather than
        // 11.
        data.writeInt(padding);
        Parcel reply = zzH(10, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
