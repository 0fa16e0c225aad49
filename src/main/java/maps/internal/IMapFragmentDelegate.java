/*
 * Contract for a map fragment's delegate. It mirrors fragment lifecycle calls, including ambient
 * enter and exit, and passes Bundles for state. Views and the activity cross as IObjectWrapper.
 * getMapAsync hands over an IOnMapReadyCallback, which OnMapReadyCallbackStub implements to
 * receive the IGoogleMapDelegate.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

public interface IMapFragmentDelegate extends IInterface {
  void onInflate(Bundle bundle) throws RemoteException;

  void onCreate(Bundle bundle) throws RemoteException;

  void onResume() throws RemoteException;

  void onStop() throws RemoteException;

  void onEnterAmbient() throws RemoteException;

  void onStart() throws RemoteException;

  void onPause() throws RemoteException;

  void onDestroy() throws RemoteException;

  void onLowMemory() throws RemoteException;

  void onSaveInstanceState(Bundle bundle) throws RemoteException;

  /**
   * The inflater and container go in as IObjectWrapper, and the result comes back in the same
   * wrapper type.
   */
  IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle bundle) throws RemoteException;

  void getMapAsync(IOnMapReadyCallback callback) throws RemoteException;

  void onExitAmbient() throws RemoteException;

  /**
   * Takes the activity wrapper, GoogleMapOptions and a Bundle together.
   */
  void onInflateOptions(IObjectWrapper activity, GoogleMapOptions options, Bundle bundle) throws RemoteException;
}
