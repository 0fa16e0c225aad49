/*
 * Contract for building camera changes, where each method returns an IObjectWrapper and may throw
 * RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface ICameraUpdateFactory extends IInterface {
    IObjectWrapper zoomBy(float amount) throws RemoteException;

    /**
     * Unlike newLatLngBounds, this variant takes an explicit width and height alongside padding.
     */
    IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) throws RemoteException;

    IObjectWrapper scrollAndZoomBy(float amount, int focusX, int focusY) throws RemoteException;

    /**
     * The IObjectWrapper results have the same type as the update argument of
     * IGoogleMapDelegate.moveCamera, animateCamera and their callback variants.
     */
    IObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException;

    IObjectWrapper zoomOut() throws RemoteException;

    IObjectWrapper newLatLng(LatLng latLng) throws RemoteException;

    IObjectWrapper zoomTo(float zoom) throws RemoteException;

    /**
     * zoomIn and zoomOut take no argument, while zoomBy and zoomTo take a float.
     */
    IObjectWrapper zoomIn() throws RemoteException;

    IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

    IObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException;

    IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException;
}
