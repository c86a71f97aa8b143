/*
 * Creates TranslationsUseCase objects on demand. get resolves the TranslationsRepositoryImp
 * provider and forwards the repository to newInstance, which is the single place that calls the
 * use case constructor.
 */
package com.ixvoza.smartlife.vpartner.domain.usecases;

import com.ixvoza.smartlife.vpartner.data.repository.TranslationsRepositoryImp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationsUseCase_Factory implements Factory<TranslationsUseCase> {
  private final Provider<TranslationsRepositoryImp> translationsRepositoryImpProvider;

  public TranslationsUseCase_Factory(
      Provider<TranslationsRepositoryImp> translationsRepositoryImpProvider) {
    this.translationsRepositoryImpProvider = translationsRepositoryImpProvider;
  }

  @Override
  public TranslationsUseCase get() {
    return newInstance(translationsRepositoryImpProvider.get());
  }

  /**
   * Stores the provider only; nothing is resolved until get is called.
   */
  public static TranslationsUseCase_Factory create(
      Provider<TranslationsRepositoryImp> translationsRepositoryImpProvider) {
    return new TranslationsUseCase_Factory(translationsRepositoryImpProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider entirely.
   */
  public static TranslationsUseCase newInstance(
      TranslationsRepositoryImp translationsRepositoryImp) {
    return new TranslationsUseCase(translationsRepositoryImp);
  }
}
