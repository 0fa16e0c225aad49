/*
 * Forwards each map marker click to MapAdsFragment.handleMarkerClick with the owner fragment. The
 * returned boolean tells GoogleMap whether the click was consumed; true skips its default marker
 * handling.
 */
package app.ads.list;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Forwards marker clicks to {@link MapAdsFragment}.
 */
 public final class MarkerClickAdapter implements GoogleMap.OnMarkerClickListener {
     public final MapAdsFragment owner;
     public MarkerClickAdapter(MapAdsFragment owner) {
         this.owner = owner;
     }


     @Override
     public final boolean onMarkerClick(Marker marker) {
         return MapAdsFragment.handleMarkerClick(owner, marker);
     }
 }
