/*
 * Supplies TranslationsRepositoryImp objects to Dagger. get() resolves an AppNetworkClient from
 * the stored Provider and passes it to newInstance, which calls the repository constructor.
 * create() wraps a provider, and newInstance lets code that already has a client build the
 * repository without a factory.
 */
package com.ixvoza.smartlife.vpartner.data.repository;

import com.ixvoza.smartlife.vpartner.data.network.AppNetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TranslationsRepositoryImp_Factory implements Factory<TranslationsRepositoryImp> {
  // Held as a Provider so the client is requested only when a repository is built.
  private final Provider<AppNetworkClient> networkClientProvider;

  public TranslationsRepositoryImp_Factory(Provider<AppNetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public TranslationsRepositoryImp get() {
    // Resolves the provider once per call and builds one repository from the result.
    return newInstance(networkClientProvider.get());
  }

  public static TranslationsRepositoryImp_Factory create(
      Provider<AppNetworkClient> networkClientProvider) {
    return new TranslationsRepositoryImp_Factory(networkClientProvider);
  }

  public static TranslationsRepositoryImp newInstance(AppNetworkClient networkClient) {
    return new TranslationsRepositoryImp(networkClient);
  }
}
