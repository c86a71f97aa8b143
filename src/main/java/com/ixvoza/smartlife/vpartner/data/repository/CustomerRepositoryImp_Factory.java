/*
 * Supplies CustomerRepositoryImp objects to Dagger. get() resolves an AppNetworkClient from the
 * stored Provider and passes it to newInstance, which calls the repository constructor. create()
 * wraps the provider, and newInstance serves callers that already hold a client.
 */
package com.ixvoza.smartlife.vpartner.data.repository;

import com.ixvoza.smartlife.vpartner.data.network.AppNetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerRepositoryImp_Factory implements Factory<CustomerRepositoryImp> {
  // Kept as a Provider so the network client is fetched only when get() is called.
  private final Provider<AppNetworkClient> networkClientProvider;

  public CustomerRepositoryImp_Factory(Provider<AppNetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public CustomerRepositoryImp get() {
    // One provider lookup per call; the scope of that provider decides whether repositories share
    // one client.
    return newInstance(networkClientProvider.get());
  }

  public static CustomerRepositoryImp_Factory create(
      Provider<AppNetworkClient> networkClientProvider) {
    return new CustomerRepositoryImp_Factory(networkClientProvider);
  }

  public static CustomerRepositoryImp newInstance(AppNetworkClient networkClient) {
    return new CustomerRepositoryImp(networkClient);
  }
}
