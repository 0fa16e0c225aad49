package app.ads.list;

import org.norvevik.g.maps.ExtensionMap;
import org.norvevik.g.maps.model.Marker;

/**
 * Forwards marker clicks to {@link MapAdsFragment}.
 */
 public final class MarkerClickAdapter implements ExtensionMap.OnMarkerClickListener {
     public final MapAdsFragment owner;
     public MarkerClickAdapter(MapAdsFragment owner) {
         this.owner = owner;
     }


     /**
      * The map receives handleMarkerClick's result unchanged as this listener's answer.
      */
     @Override
     public final boolean onMarkerClick(Marker marker) {
         return MapAdsFragment.handleMarkerClick(owner, marker);
     }
 }
