/*
 * Callback contract that receives a StreetViewPanoramaDelegate, which StreetViewReadyCallbackStub
 * may pass as null.
 */
package maps.internal;

import android.os.IInterface;

public interface IStreetViewReadyCallback extends IInterface {
  void onStreetViewReady(StreetViewPanoramaDelegate delegate);
}
