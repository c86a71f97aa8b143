/*
 * Supplies PartnerConfigurationsUseCase on top of a PartnerConfigurationsRepositoryImp. get
 * resolves the repository from its provider on every call and passes it to NetworkModule's
 * providePartnerConfigurationUseCase. Together with the repository factory, this forms the chain
 * network client to repository to use case for partner configurations.
 */
package com.ixvoza.smartlife.vpartner.di;

import com.ixvoza.smartlife.vpartner.data.repository.PartnerConfigurationsRepositoryImp;
import com.ixvoza.smartlife.vpartner.domain.usecases.PartnerConfigurationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePartnerConfigurationUseCaseFactory implements Factory<PartnerConfigurationsUseCase> {
  private final Provider<PartnerConfigurationsRepositoryImp> partnerConfigurationsRepositoryImpProvider;

  public NetworkModule_ProvidePartnerConfigurationUseCaseFactory(
      Provider<PartnerConfigurationsRepositoryImp> partnerConfigurationsRepositoryImpProvider) {
    this.partnerConfigurationsRepositoryImpProvider = partnerConfigurationsRepositoryImpProvider;
  }

  @Override
  public PartnerConfigurationsUseCase get() {
    // No result is stored, so each call resolves the repository provider and invokes the module
    // method again.
    return providePartnerConfigurationUseCase(partnerConfigurationsRepositoryImpProvider.get());
  }

  public static NetworkModule_ProvidePartnerConfigurationUseCaseFactory create(
      Provider<PartnerConfigurationsRepositoryImp> partnerConfigurationsRepositoryImpProvider) {
    // Only stores the provider; the repository is not resolved until get is called.
    return new NetworkModule_ProvidePartnerConfigurationUseCaseFactory(partnerConfigurationsRepositoryImpProvider);
  }

  public static PartnerConfigurationsUseCase providePartnerConfigurationUseCase(
      PartnerConfigurationsRepositoryImp partnerConfigurationsRepositoryImp) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // never yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePartnerConfigurationUseCase(partnerConfigurationsRepositoryImp));
  }
}
