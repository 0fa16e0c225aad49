/*
 * Forwards map clicks to the detail view holder: onMapClick passes the stored owner and the
 * clicked coordinates to onMapClicked.
 */
package com.renvarix.encuentra24.ads.detail;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class MapClickForwarder implements GoogleMap.OnMapClickListener {
   public final AdDetailFragment.DetailViewHolder owner;

   public MapClickForwarder(AdDetailFragment.DetailViewHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onMapClick(LatLng latLng) {
      AdDetailFragment.DetailViewHolder.onMapClicked(this.owner, latLng);
   }
}
