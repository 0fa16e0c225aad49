/*
 * Forwards each map click's coordinates to MyAdDetailFragment.AdDetailBinder.openLocationInMaps,
 * together with the binder held by this adapter.
 */
package com.renvarix.encuentra24.profile.myads;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;


public final class MapClickAdapter implements GoogleMap.OnMapClickListener {

    public final MyAdDetailFragment.AdDetailBinder delegate;

    public MapClickAdapter(MyAdDetailFragment.AdDetailBinder delegate) { this.delegate = delegate; }

    @Override
    public final void onMapClick(LatLng latLng) { MyAdDetailFragment.AdDetailBinder.openLocationInMaps(this.delegate, latLng); }
}
