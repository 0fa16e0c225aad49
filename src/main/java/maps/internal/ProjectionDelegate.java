/*
 * Converts between LatLng values and IObjectWrapper-wrapped screen locations, and reports the
 * current VisibleRegion; each call can throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.dynamic.IObjectWrapper;
import maps.model.VisibleRegion;

public interface ProjectionDelegate extends IInterface {
    IObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException;

    VisibleRegion getVisibleRegion() throws RemoteException;

    LatLng fromScreenLocation(IObjectWrapper iObjectWrapper) throws RemoteException;
}
