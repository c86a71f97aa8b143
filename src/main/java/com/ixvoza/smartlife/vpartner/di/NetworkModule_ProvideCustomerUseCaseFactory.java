/*
 * Supplies CustomerUseCase on top of a CustomerRepositoryImp. get resolves the repository from its
 * provider on each call and hands it to NetworkModule's provideCustomerUseCase. Paired with the
 * customer repository factory, this gives the chain network client to repository to use case.
 */
package com.ixvoza.smartlife.vpartner.di;

import com.ixvoza.smartlife.vpartner.data.repository.CustomerRepositoryImp;
import com.ixvoza.smartlife.vpartner.domain.usecases.CustomerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCustomerUseCaseFactory implements Factory<CustomerUseCase> {
  private final Provider<CustomerRepositoryImp> customerRepositoryImpProvider;

  public NetworkModule_ProvideCustomerUseCaseFactory(
      Provider<CustomerRepositoryImp> customerRepositoryImpProvider) {
    this.customerRepositoryImpProvider = customerRepositoryImpProvider;
  }

  @Override
  public CustomerUseCase get() {
    // Nothing is cached, so each call resolves the repository provider and calls the module method
    // again.
    return provideCustomerUseCase(customerRepositoryImpProvider.get());
  }

  public static NetworkModule_ProvideCustomerUseCaseFactory create(
      Provider<CustomerRepositoryImp> customerRepositoryImpProvider) {
    return new NetworkModule_ProvideCustomerUseCaseFactory(customerRepositoryImpProvider);
  }

  public static CustomerUseCase provideCustomerUseCase(
      CustomerRepositoryImp customerRepositoryImp) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCustomerUseCase(customerRepositoryImp));
  }
}
