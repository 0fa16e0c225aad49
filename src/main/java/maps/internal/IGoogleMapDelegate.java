/*
 * Contract for driving one map: it reads and sets map state such as type, traffic, indoor,
 * buildings, zoom limits and padding, and it registers listeners. It also adds overlays and moves
 * the camera. Every method may throw RemoteException. Each add method takes an options object and
 * returns a handle of a type specific to that overlay: zzag, zzaj, zzl, zzaa, zzo or zzad. Camera
 * moves take an IObjectWrapper update of the type ICameraUpdateFactory returns. Several listener
 * types here are implemented by the stubs in this package, which turn incoming parcels into calls
 * on them.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzaa;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzag;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.internal.maps.zzo;
import com.google.android.gms.internal.maps.zzr;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import mapsmodel.CircleOptions;
import mapsmodel.GroundOverlayOptions;
import mapsmodel.MapStyleOptions;
import mapsmodel.MarkerOptions;
import mapsmodel.PolygonOptions;
import mapsmodel.PolylineOptions;
import mapsmodel.TileOverlayOptions;

public interface IGoogleMapDelegate extends IInterface {
  boolean isTrafficEnabled() throws RemoteException;

  /**
   * The drag listener is typed TripleCallbackListener, which MarkerDragListenerStub implements by
   * routing codes 1 to 3 to notifyChange, notifyBegin and notifyEnd.
   */
  void setOnMarkerDragListener(TripleCallbackListener listener) throws RemoteException;

  void setOnMapClickListener(OnMapClickListener listener) throws RemoteException;

  /**
   * CircleClickListenerStub implements ICircleClickListener and hands it a zzl handle.
   */
  void setOnCircleClickListener(ICircleClickListener listener) throws RemoteException;

  void setTrafficEnabled(boolean enabled) throws RemoteException;

  void setOnMapLongClickListener(OnMapLongClickListener listener) throws RemoteException;

  void setIndoorEnabled(boolean enabled) throws RemoteException;

  void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) throws RemoteException;

  boolean isIndoorEnabled() throws RemoteException;

  void setInfoWindowAdapter(InfoWindowAdapter adapter) throws RemoteException;

  float getMaxZoomLevel() throws RemoteException;

  void setLatLngBoundsForCameraTarget(LatLngBounds bounds) throws RemoteException;

  /**
   * MarkerClickListenerStub implements this listener type and writes the boolean that
   * onMarkerClick returns into the reply.
   */
  void setOnMarkerClickListener(IOnMarkerClickListener listener) throws RemoteException;

  void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) throws RemoteException;

  zzag addGroundOverlay(GroundOverlayOptions options) throws RemoteException;

  int getMapType() throws RemoteException;

  void setBuildingsEnabled(boolean enabled) throws RemoteException;

  /**
   * Unlike the other enable setters, this one returns a boolean.
   */
  boolean setMyLocationEnabled(boolean enabled) throws RemoteException;

  void setMinZoomPreference(float zoom) throws RemoteException;

  /**
   * One of two projection accessors: this one returns zzr, while getProjectionDelegate returns a
   * ProjectionDelegate, the type ProjectionProxy implements.
   */
  zzr getProjection() throws RemoteException;

  /**
   * The callback may be implemented by SnapshotReadyCallbackStub, which receives either a Bitmap
   * under code 1 or an IObjectWrapper under code 2.
   */
  void snapshot(ISnapshotReadyCallback callback, IObjectWrapper wrapper) throws RemoteException;

  void setOnMyLocationButtonClickListener(MyLocationButtonClickListener listener) throws RemoteException;

  /**
   * Like animateCamera, but it also takes an int duration and a CancelableCallback.
   */
  void animateCameraWithCallback(IObjectWrapper update, int duration, CancelableCallback callback) throws RemoteException;

  boolean isMyLocationEnabled() throws RemoteException;

  void setOnMyLocationClickListener(OnMyLocationClickListener listener) throws RemoteException;

  ProjectionDelegate getProjectionDelegate() throws RemoteException;

  void setOnPoiClickListener(OnPoiClickListener listener) throws RemoteException;

  void stopAnimation() throws RemoteException;

  CameraPosition getCameraPosition() throws RemoteException;

  zzaj addTileOverlay(TileOverlayOptions options) throws RemoteException;

  /**
   * Like moveCamera, with an added CancelableCallback.
   */
  void moveCameraWithCallback(IObjectWrapper update, CancelableCallback callback) throws RemoteException;

  void clear() throws RemoteException;

  void setOnIndoorStateChangeListener(OnIndoorStateChangeListener listener) throws RemoteException;

  void setPadding(int left, int top, int right, int bottom) throws RemoteException;

  UiSettingsDelegate getUiSettings() throws RemoteException;

  zzl addCircle(CircleOptions options) throws RemoteException;

  zzaa addMarker(MarkerOptions options) throws RemoteException;

  void moveCamera(IObjectWrapper update) throws RemoteException;

  void setOnCameraIdleListener(OnCameraIdleListener listener) throws RemoteException;

  boolean isBuildingsEnabled() throws RemoteException;

  /**
   * Counterpart to setMinZoomPreference and setMaxZoomPreference. It takes no arguments.
   */
  void resetMinMaxZoomPreference() throws RemoteException;

  /**
   * CameraMoveStartedListenerStub implements ICameraMoveStartedListener and delivers the int
   * reason read from its parcel.
   */
  void setOnCameraMoveStartedListener(ICameraMoveStartedListener listener) throws RemoteException;

  void setOnCameraMoveListener(OnCameraMoveListener listener) throws RemoteException;

  void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) throws RemoteException;

  float getMinZoomLevel() throws RemoteException;

  void animateCamera(IObjectWrapper update) throws RemoteException;

  void setOnPolygonClickListener(OnPolygonClickListener listener) throws RemoteException;

  zzo addPolygon(PolygonOptions options) throws RemoteException;

  zzad addPolyline(PolylineOptions options) throws RemoteException;

  /**
   * Returns a boolean, unlike the plain setters around it.
   */
  boolean setMapStyle(MapStyleOptions options) throws RemoteException;

  void setMaxZoomPreference(float zoom) throws RemoteException;

  void setOnPolylineClickListener(OnPolylineClickListener listener) throws RemoteException;

  void setOnCameraChangeListener(ICameraChangeListener listener) throws RemoteException;

  /**
   * The loaded callback is typed ILatLngListener, whose only method takes a LatLng.
   */
  void setOnMapLoadedCallback(ILatLngListener listener) throws RemoteException;

  void setContentDescription(String description) throws RemoteException;

  void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) throws RemoteException;

  void setMapType(int type) throws RemoteException;

  void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) throws RemoteException;
}
