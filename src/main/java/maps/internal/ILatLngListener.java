/*
 * Callback contract whose only method receives a LatLng.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface ILatLngListener extends IInterface {
  void onLatLng(LatLng latLng);
}
