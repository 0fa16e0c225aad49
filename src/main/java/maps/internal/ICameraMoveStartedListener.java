/*
 * Callback contract that receives the int reason a camera move started.
 */
package maps.internal;

import android.os.IInterface;

public interface ICameraMoveStartedListener extends IInterface {
  void onCameraMoveStarted(int reason);
}
