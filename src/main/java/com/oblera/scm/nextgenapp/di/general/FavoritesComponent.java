/*
 * Child component with no modules of its own; its no-argument factory creates it, and it injects
 * fields into a Favorites instance.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.presentation.favorite.Favorites;

import dagger.Subcomponent;

@Subcomponent
public interface FavoritesComponent {

    @Subcomponent.Factory
    interface Factory {
        FavoritesComponent create();
    }

    void inject(Favorites favorites);

}
