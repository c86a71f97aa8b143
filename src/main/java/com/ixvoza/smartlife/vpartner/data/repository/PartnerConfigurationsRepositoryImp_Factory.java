/*
 * Supplies PartnerConfigurationsRepositoryImp objects to Dagger. get() resolves an
 * AppNetworkClient through the stored Provider and forwards it to newInstance, which runs the
 * repository constructor. create() builds the factory around a provider, and newInstance can be
 * used directly with an existing client.
 */
package com.ixvoza.smartlife.vpartner.data.repository;

import com.ixvoza.smartlife.vpartner.data.network.AppNetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PartnerConfigurationsRepositoryImp_Factory implements Factory<PartnerConfigurationsRepositoryImp> {
  // Stored unresolved so the client lookup is deferred until get().
  private final Provider<AppNetworkClient> networkClientProvider;

  public PartnerConfigurationsRepositoryImp_Factory(Provider<AppNetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public PartnerConfigurationsRepositoryImp get() {
    // Every call asks the provider again, so the repository receives whatever client that provider
    // yields at that moment.
    return newInstance(networkClientProvider.get());
  }

  public static PartnerConfigurationsRepositoryImp_Factory create(
      Provider<AppNetworkClient> networkClientProvider) {
    return new PartnerConfigurationsRepositoryImp_Factory(networkClientProvider);
  }

  public static PartnerConfigurationsRepositoryImp newInstance(AppNetworkClient networkClient) {
    return new PartnerConfigurationsRepositoryImp(networkClient);
  }
}
