/*
 * Builds a CustomerUseCase from the CustomerRepositoryImp that the stored provider supplies. get
 * resolves that provider on every call and passes the repository to newInstance, which is the only
 * code that calls the use case constructor.
 */
package com.ixvoza.smartlife.vpartner.domain.usecases;

import com.ixvoza.smartlife.vpartner.data.repository.CustomerRepositoryImp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerUseCase_Factory implements Factory<CustomerUseCase> {
  private final Provider<CustomerRepositoryImp> customerRepositoryImpProvider;

  public CustomerUseCase_Factory(Provider<CustomerRepositoryImp> customerRepositoryImpProvider) {
    this.customerRepositoryImpProvider = customerRepositoryImpProvider;
  }

  @Override
  public CustomerUseCase get() {
    // Each call constructs a new CustomerUseCase, so callers never share a use case object through
    // this factory.
    return newInstance(customerRepositoryImpProvider.get());
  }

  public static CustomerUseCase_Factory create(
      Provider<CustomerRepositoryImp> customerRepositoryImpProvider) {
    return new CustomerUseCase_Factory(customerRepositoryImpProvider);
  }

  public static CustomerUseCase newInstance(CustomerRepositoryImp customerRepositoryImp) {
    return new CustomerUseCase(customerRepositoryImp);
  }
}
