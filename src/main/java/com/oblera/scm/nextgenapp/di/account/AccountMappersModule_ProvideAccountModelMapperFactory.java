/*
 * Builds an AccountModelToEntity from three mappers resolved from their providers: a
 * LocationModelToEntity, a FacebookAccountModelToEntity and a MediaModelToEntity. They are passed
 * in that order to AccountMappersModule.provideAccountModelMapper. Each get asks all three
 * providers and the module again, because nothing is cached here.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.data.mapper.AccountModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.FacebookAccountModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.LocationModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.MediaModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountMappersModule_ProvideAccountModelMapperFactory implements Factory<AccountModelToEntity> {
    private final AccountMappersModule module;
    private final Provider<LocationModelToEntity> locationMapperProvider;
    private final Provider<FacebookAccountModelToEntity> facebookMapperProvider;
    /**
     * The three mapper providers stay unresolved until get.
     */
    private final Provider<MediaModelToEntity> mediaMapperProvider;

    public AccountMappersModule_ProvideAccountModelMapperFactory(AccountMappersModule module, Provider<LocationModelToEntity> locationMapperProvider, Provider<FacebookAccountModelToEntity> facebookMapperProvider, Provider<MediaModelToEntity> mediaMapperProvider) {
        this.module = module;
        this.locationMapperProvider = locationMapperProvider;
        this.facebookMapperProvider = facebookMapperProvider;
        this.mediaMapperProvider = mediaMapperProvider;
    }

    @Override
    public AccountModelToEntity get() {
        // The arguments are evaluated left to right, so the location mapper provider is asked
        // first and the media mapper provider last. An exception from one stops the rest.
        return provideAccountModelMapper(module, locationMapperProvider.get(), facebookMapperProvider.get(), mediaMapperProvider.get());
    }

    public static AccountMappersModule_ProvideAccountModelMapperFactory create(AccountMappersModule module, Provider<LocationModelToEntity> locationMapperProvider, Provider<FacebookAccountModelToEntity> facebookMapperProvider, Provider<MediaModelToEntity> mediaMapperProvider) {
        // create only stores the module and providers; it makes no mapper.
        return new AccountMappersModule_ProvideAccountModelMapperFactory(module, locationMapperProvider, facebookMapperProvider, mediaMapperProvider);
    }

    public static AccountModelToEntity provideAccountModelMapper(AccountMappersModule instance, LocationModelToEntity locationMapper, FacebookAccountModelToEntity facebookMapper, MediaModelToEntity mediaMapper) {
        AccountModelToEntity result = instance.provideAccountModelMapper(locationMapper, facebookMapper, mediaMapper);
        // A null mapper from the module method fails here with a NullPointerException and this
        // message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
