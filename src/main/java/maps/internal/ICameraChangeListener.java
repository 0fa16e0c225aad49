/*
 * Callback contract for camera updates, plus an argument-free deactivate call.
 */
package maps.internal;

import android.os.IInterface;

public interface ICameraChangeListener extends IInterface {
  void onCameraChange(CameraUpdate update);

  void deactivate();
}
