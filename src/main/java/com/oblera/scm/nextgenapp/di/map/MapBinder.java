/*
 * Declares two scoped fragment entry points under the PerFragment scope: one returns the map view
 * fragment and one returns the ad reply fragment.
 */
package com.oblera.scm.nextgenapp.di.map;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewFragment;
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyFragment;

public abstract class MapBinder {

  @PerFragment
  public abstract MapViewFragment bindMapFragment();

  @PerFragment
  public abstract AdReplyFragment bindAdReplyDialog();
}
