package com.oblera.scm.nextgenapp.di.general;

/**
 * Contract for any object that can hand out a FavoritesComponent on request.
 */
public interface FavoritesComponentProvider {

    FavoritesComponent provideFavoritesComponent();

}
