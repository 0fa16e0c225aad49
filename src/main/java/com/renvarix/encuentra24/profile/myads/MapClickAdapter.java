package com.renvarix.encuentra24.profile.myads;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;


public final class MapClickAdapter implements ExtensionMap.OnMapClickListener {

    public final MyAdDetailFragment.AdDetailBinder delegate;

    public MapClickAdapter(MyAdDetailFragment.AdDetailBinder delegate) { this.delegate = delegate; }

    @Override
    public c_2.n_2 getGInstanceOnMapClickListener() { return ExtensionMap.OnMapClickListener.a(this); }

    /**
     * The adapter keeps no state of its own. Each click and its LatLng go straight to
     * AdDetailBinder.openLocationInMaps with the held delegate.
     */
    @Override
    public final void onMapClick(LatLng latLng) { MyAdDetailFragment.AdDetailBinder.openLocationInMaps(this.delegate, latLng); }

    @Override
    public Object getZInstanceOnMapClickListener() { return ExtensionMap.OnMapClickListener.b(this); }
}
