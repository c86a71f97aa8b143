/*
 * Supplies TranslationsUseCase on top of a TranslationsRepositoryImp. get resolves the repository
 * from its provider on each call and hands it to NetworkModule's provideTranslationsUseCase.
 * Paired with the translations repository factory, this completes the chain network client to
 * repository to use case.
 */
package com.ixvoza.smartlife.vpartner.di;

import com.ixvoza.smartlife.vpartner.data.repository.TranslationsRepositoryImp;
import com.ixvoza.smartlife.vpartner.domain.usecases.TranslationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideTranslationsUseCaseFactory implements Factory<TranslationsUseCase> {
  private final Provider<TranslationsRepositoryImp> translationsRepositoryImpProvider;

  public NetworkModule_ProvideTranslationsUseCaseFactory(
      Provider<TranslationsRepositoryImp> translationsRepositoryImpProvider) {
    this.translationsRepositoryImpProvider = translationsRepositoryImpProvider;
  }

  @Override
  public TranslationsUseCase get() {
    // Each call resolves the provider and calls the module method again, because this class stores
    // no result.
    return provideTranslationsUseCase(translationsRepositoryImpProvider.get());
  }

  public static NetworkModule_ProvideTranslationsUseCaseFactory create(
      Provider<TranslationsRepositoryImp> translationsRepositoryImpProvider) {
    return new NetworkModule_ProvideTranslationsUseCaseFactory(translationsRepositoryImpProvider);
  }

  public static TranslationsUseCase provideTranslationsUseCase(
      TranslationsRepositoryImp translationsRepositoryImp) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTranslationsUseCase(translationsRepositoryImp));
  }
}
