/*
 * Supplies TranslationsRepositoryImp built on an AppNetworkClient. get resolves the client from
 * networkClientProvider on each call and passes it to NetworkModule's
 * provideTranslationsRepository. This class caches nothing and keeps only the provider.
 */
package com.ixvoza.smartlife.vpartner.di;

import com.ixvoza.smartlife.vpartner.data.network.AppNetworkClient;
import com.ixvoza.smartlife.vpartner.data.repository.TranslationsRepositoryImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideTranslationsRepositoryFactory implements Factory<TranslationsRepositoryImp> {
  private final Provider<AppNetworkClient> networkClientProvider;

  public NetworkModule_ProvideTranslationsRepositoryFactory(
      Provider<AppNetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public TranslationsRepositoryImp get() {
    // The client is fetched on every call, not once when the factory is built.
    return provideTranslationsRepository(networkClientProvider.get());
  }

  public static NetworkModule_ProvideTranslationsRepositoryFactory create(
      Provider<AppNetworkClient> networkClientProvider) {
    return new NetworkModule_ProvideTranslationsRepositoryFactory(networkClientProvider);
  }

  public static TranslationsRepositoryImp provideTranslationsRepository(
      AppNetworkClient networkClient) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTranslationsRepository(networkClient));
  }
}
