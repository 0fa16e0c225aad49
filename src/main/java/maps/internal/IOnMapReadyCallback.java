/*
 * Callback contract that receives an IGoogleMapDelegate, which OnMapReadyCallbackStub may pass as
 * null.
 */
package maps.internal;

import android.os.IInterface;

public interface IOnMapReadyCallback extends IInterface {
  void onMapReady(IGoogleMapDelegate delegate);
}
