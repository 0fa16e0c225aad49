/*
 * Dagger module whose @Binds @IntoMap methods put each concrete view model into a map keyed by its
 * class, which can be injected as Map<Class<? extends ViewModel>, Provider<ViewModel>> for the
 * view-model factory to look up.
 */
package com.oblera.scm.nextgenapp.di.viewmodel;

import androidx.lifecycle.ViewModel;

import com.oblera.scm.nextgenapp.di.scopes.ViewModelKey;
import com.oblera.scm.nextgenapp.presentation.addetail.model.AdDetailViewModel;
import com.oblera.scm.nextgenapp.presentation.addetail.model.ContactViewModel;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.model.NotificationCenterViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelBinder {

    /**
     * These abstract methods are never called; Dagger reads only their signatures and keys, and a
     * second entry with the same class key fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ContactViewModel.class)
    public abstract ViewModel bindsContactViewModel(ContactViewModel contactViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AdDetailViewModel.class)
    public abstract ViewModel bindsMoviesViewModel(AdDetailViewModel adDetailViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(NotificationCenterViewModel.class)
    public abstract ViewModel bindsNotificationCenterViewModel(NotificationCenterViewModel notificationCenterViewModel);
}
