/*
 * Supplies PartnerConfigurationsRepositoryImp built on an AppNetworkClient. get resolves the
 * client from networkClientProvider on each call and passes it to NetworkModule's
 * providePartnerConfigurationRepository. This class holds only that provider and keeps no result
 * between calls.
 */
package com.ixvoza.smartlife.vpartner.di;

import com.ixvoza.smartlife.vpartner.data.network.AppNetworkClient;
import com.ixvoza.smartlife.vpartner.data.repository.PartnerConfigurationsRepositoryImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePartnerConfigurationRepositoryFactory implements Factory<PartnerConfigurationsRepositoryImp> {
  private final Provider<AppNetworkClient> networkClientProvider;

  public NetworkModule_ProvidePartnerConfigurationRepositoryFactory(
      Provider<AppNetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public PartnerConfigurationsRepositoryImp get() {
    // The client is resolved at the moment of each call, so whether instances are shared is left
    // to the provider and the module.
    return providePartnerConfigurationRepository(networkClientProvider.get());
  }

  public static NetworkModule_ProvidePartnerConfigurationRepositoryFactory create(
      Provider<AppNetworkClient> networkClientProvider) {
    return new NetworkModule_ProvidePartnerConfigurationRepositoryFactory(networkClientProvider);
  }

  public static PartnerConfigurationsRepositoryImp providePartnerConfigurationRepository(
      AppNetworkClient networkClient) {
    // A null result from the module method becomes a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePartnerConfigurationRepository(networkClient));
  }
}
