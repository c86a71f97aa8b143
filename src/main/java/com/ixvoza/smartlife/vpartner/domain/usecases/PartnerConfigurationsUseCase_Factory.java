/*
 * Supplies PartnerConfigurationsUseCase objects on demand by resolving the repository provider
 * held in the field and passing that repository into the use case constructor. Neither the
 * constructor nor create resolves the provider, so no repository is requested until get runs.
 */
package com.ixvoza.smartlife.vpartner.domain.usecases;

import com.ixvoza.smartlife.vpartner.data.repository.PartnerConfigurationsRepositoryImp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerConfigurationsUseCase_Factory implements Factory<PartnerConfigurationsUseCase> {
  private final Provider<PartnerConfigurationsRepositoryImp> partnerConfigurationsRepositoryImpProvider;

  public PartnerConfigurationsUseCase_Factory(
      Provider<PartnerConfigurationsRepositoryImp> partnerConfigurationsRepositoryImpProvider) {
    this.partnerConfigurationsRepositoryImpProvider = partnerConfigurationsRepositoryImpProvider;
  }

  @Override
  public PartnerConfigurationsUseCase get() {
    // The provider is asked again on every get, and each call returns a new use case object.
    return newInstance(partnerConfigurationsRepositoryImpProvider.get());
  }

  public static PartnerConfigurationsUseCase_Factory create(
      Provider<PartnerConfigurationsRepositoryImp> partnerConfigurationsRepositoryImpProvider) {
    return new PartnerConfigurationsUseCase_Factory(partnerConfigurationsRepositoryImpProvider);
  }

  /**
   * Static so that code already holding a repository can build the use case without a provider.
   */
  public static PartnerConfigurationsUseCase newInstance(
      PartnerConfigurationsRepositoryImp partnerConfigurationsRepositoryImp) {
    return new PartnerConfigurationsUseCase(partnerConfigurationsRepositoryImp);
  }
}
