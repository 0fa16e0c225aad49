/*
 * Makes FavoritesComponent a child of any component that installs this module, so its Factory
 * becomes injectable there.
 */
package com.oblera.scm.nextgenapp.di.general;

import dagger.Module;

@Module(subcomponents = {
        FavoritesComponent.class,
})
public final class SubcomponentsModule {
}
