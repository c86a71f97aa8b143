/*
 * Supplies CustomerRepositoryImp built on an AppNetworkClient. get resolves the client from
 * networkClientProvider on every call and passes it to NetworkModule's provideCustomerRepository.
 * The factory keeps only the provider and caches no result.
 */
package com.ixvoza.smartlife.vpartner.di;

import com.ixvoza.smartlife.vpartner.data.network.AppNetworkClient;
import com.ixvoza.smartlife.vpartner.data.repository.CustomerRepositoryImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCustomerRepositoryFactory implements Factory<CustomerRepositoryImp> {
  private final Provider<AppNetworkClient> networkClientProvider;

  public NetworkModule_ProvideCustomerRepositoryFactory(
      Provider<AppNetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public CustomerRepositoryImp get() {
    // The network client is fetched per call, so the factory itself holds no client.
    return provideCustomerRepository(networkClientProvider.get());
  }

  public static NetworkModule_ProvideCustomerRepositoryFactory create(
      Provider<AppNetworkClient> networkClientProvider) {
    return new NetworkModule_ProvideCustomerRepositoryFactory(networkClientProvider);
  }

  public static CustomerRepositoryImp provideCustomerRepository(AppNetworkClient networkClient) {
    // Throws a NullPointerException if the module method returns null, so callers never see null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCustomerRepository(networkClient));
  }
}
