/*
 * Client-side ProjectionDelegate that converts between LatLng and screen points and reads the
 * visible region. Each method fills a parcel from zza(), passes a method code to zzH, reads the
 * result from the returned parcel, and recycles that parcel. The codes are 1 for
 * fromScreenLocation, 2 for toScreenLocation and 3 for getVisibleRegion.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;

import maps.model.VisibleRegion;

public final class ProjectionProxy extends zza implements ProjectionDelegate {
  ProjectionProxy(IBinder binder) {
    super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
  }

  @Override
  public final IObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException {
    Parcel parcel = this.zza();
    // The LatLng is the only argument, so nothing else is written before zzH.
    zzc.zze(parcel, latLng);
    parcel = this.zzH(2, parcel);
    IObjectWrapper point = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return point;
  }

  @Override
  public final VisibleRegion getVisibleRegion() throws RemoteException {
    // This call has no arguments, so the empty parcel from zza() goes straight to zzH.
    Parcel parcel = this.zzH(3, this.zza());
    VisibleRegion region = (VisibleRegion) zzc.zza(parcel, VisibleRegion.CREATOR);
    parcel.recycle();
    return region;
  }

  @Override
  public final LatLng fromScreenLocation(IObjectWrapper point) throws RemoteException {
    Parcel parcel = this.zza();
    // The point wrapper is written through zzc.zzg, while toScreenLocation writes its LatLng with
    // zzc.zze.
    zzc.zzg(parcel, point);
    parcel = this.zzH(1, parcel);
    LatLng latLng = (LatLng) zzc.zza(parcel, LatLng.CREATOR);
    // Recycling happens only after the LatLng has been read out, because reading needs the parcel
    // intact.
    parcel.recycle();
    return latLng;
  }
}
