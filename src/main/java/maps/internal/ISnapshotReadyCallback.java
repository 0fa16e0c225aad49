/*
 * Callback contract with two delivery forms for a snapshot: a plain Bitmap or an IObjectWrapper.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ISnapshotReadyCallback extends IInterface {
  void onSnapshotReady(Bitmap bitmap);

  void onSnapshotReadyWithBitmap(IObjectWrapper wrapper);
}
