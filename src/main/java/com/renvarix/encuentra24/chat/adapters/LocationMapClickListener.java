/*
 * Forwards taps on a location row's map to the static onMapClick of the view holder given at
 * construction, which opens the stored location as a maps link.
 */
package com.renvarix.encuentra24.chat.adapters;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class LocationMapClickListener implements GoogleMap.OnMapClickListener {
   public final ChatMessagesAdapter.LocationViewHolder holder;

   public LocationMapClickListener(ChatMessagesAdapter.LocationViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onMapClick(LatLng latLng) {
      ChatMessagesAdapter.LocationViewHolder.onMapClick(this.holder, latLng);
   }
}
