/*
 * Declares the Street View panorama operations that StreetViewPanoramaDelegateProxy carries over
 * Binder. They cover camera animation and reads, location reads, gesture and street-name flags,
 * four listener setters and four ways to set the position. Every method can throw RemoteException,
 * since the proxy sends each one as a remote transaction.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.a_2;
import com.google.android.gms.dynamic.IObjectWrapper;
import maps.model.StreetViewPanoramaLocation;
import maps.model.StreetViewSource;

public interface StreetViewPanoramaDelegate extends IInterface {
    void animateTo(StreetViewPanoramaCamera streetViewPanoramaCamera, long duration) throws RemoteException;

    /**
     * This method and toBitmapDescriptor convert in opposite directions between an a_2 value and
     * an IObjectWrapper.
     */
    IObjectWrapper fromBitmapDescriptor(a_2 descriptor) throws RemoteException;

    StreetViewPanoramaCamera getStreetViewPanoramaCamera() throws RemoteException;

    StreetViewPanoramaLocation getStreetViewPanoramaLocation() throws RemoteException;

    /**
     * Of the four flag getters, panning, zoom gestures and street names have matching setters; the
     * compass flag can only be read here.
     */
    boolean isCompassEnabled() throws RemoteException;

    boolean isPanningGesturesEnabled() throws RemoteException;

    boolean isStreetNamesEnabled() throws RemoteException;

    boolean isZoomGesturesEnabled() throws RemoteException;

    void setOnStreetViewPanoramaCameraChangeListener(OnStreetViewPanoramaCameraChangeListener onStreetViewPanoramaCameraChangeListener) throws RemoteException;

    void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener onStreetViewPanoramaChangeListener) throws RemoteException;

    void setOnStreetViewPanoramaClickListener(OnStreetViewPanoramaClickListener onStreetViewPanoramaClickListener) throws RemoteException;

    void setOnStreetViewPanoramaLongClickListener(OnStreetViewPanoramaLongClickListener onStreetViewPanoramaLongClickListener) throws RemoteException;

    void setPanningGesturesEnabled(boolean enabled) throws RemoteException;

    void setPanoramaId(String panoramaId) throws RemoteException;

    /**
     * The four position setters differ only in which of a LatLng, a radius and a StreetViewSource
     * they take; setPanoramaId selects the panorama by String instead.
     */
    void setPosition(LatLng latLng, StreetViewSource streetViewSource) throws RemoteException;

    void setPositionLatLng(LatLng latLng) throws RemoteException;

    void setPositionWithRadius(LatLng latLng, int radius) throws RemoteException;

    void setPositionWithRadiusAndOptions(LatLng latLng, int radius, StreetViewSource streetViewSource) throws RemoteException;

    void setStreetNamesEnabled(boolean enabled) throws RemoteException;

    void setUserNavigationEnabled(boolean enabled) throws RemoteException;

    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    a_2 toBitmapDescriptor(IObjectWrapper iObjectWrapper) throws RemoteException;
}
