/*
 * Assembles a BaseActivityViewModel from nine dependencies: the session and data-store
 * repositories, a file helper, an SSL pin generator, a locale manager, three use cases and a
 * SavedStateHandle. The constructor and create only keep the providers. get resolves all nine in
 * one pass and hands them to newInstance, which calls the view model constructor. Adding or
 * removing a dependency means changing the fields, both constructors, create, get and newInstance
 * together, keeping the same order throughout.
 */
package com.ixvoza.smartlife.vpartner.presentation.common;

import androidx.lifecycle.SavedStateHandle;

import com.ixvoza.smartlife.vpartner.data.repository.DataStoreRepositoryImpl;
import com.ixvoza.smartlife.vpartner.data.repository.SessionRepositoryImpl;
import com.ixvoza.smartlife.vpartner.domain.usecases.CustomerUseCase;
import com.ixvoza.smartlife.vpartner.domain.usecases.PartnerConfigurationsUseCase;
import com.ixvoza.smartlife.vpartner.domain.usecases.TranslationsUseCase;
import com.ixvoza.smartlife.vpartner.util.IOFile;
import com.ixvoza.smartlife.vpartner.util.LocaleManager;
import com.ixvoza.smartlife.vpartner.util.SSLPinGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseActivityViewModel_Factory implements Factory<BaseActivityViewModel> {
  /**
   * Each provider is held unresolved, so building the factory does not create any dependency.
   */
  private final Provider<SessionRepositoryImpl> sessionRepositoryImplProvider;

  private final Provider<IOFile> ioFileProvider;

  private final Provider<SSLPinGenerator> sslPinGeneratorProvider;

  private final Provider<DataStoreRepositoryImpl> dataStoreRepositoryImplProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<TranslationsUseCase> translationsUseCaseProvider;

  private final Provider<PartnerConfigurationsUseCase> partnerConfigurationsUseCaseProvider;

  private final Provider<CustomerUseCase> customerUseCaseProvider;

  /**
   * Resolved last in get, after the eight service dependencies.
   */
  private final Provider<SavedStateHandle> stateProvider;

  public BaseActivityViewModel_Factory(Provider<SessionRepositoryImpl> sessionRepositoryImplProvider,
      Provider<IOFile> ioFileProvider, Provider<SSLPinGenerator> sslPinGeneratorProvider,
      Provider<DataStoreRepositoryImpl> dataStoreRepositoryImplProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<TranslationsUseCase> translationsUseCaseProvider,
      Provider<PartnerConfigurationsUseCase> partnerConfigurationsUseCaseProvider,
      Provider<CustomerUseCase> customerUseCaseProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.sessionRepositoryImplProvider = sessionRepositoryImplProvider;
    this.ioFileProvider = ioFileProvider;
    this.sslPinGeneratorProvider = sslPinGeneratorProvider;
    this.dataStoreRepositoryImplProvider = dataStoreRepositoryImplProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.translationsUseCaseProvider = translationsUseCaseProvider;
    this.partnerConfigurationsUseCaseProvider = partnerConfigurationsUseCaseProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public BaseActivityViewModel get() {
    // The providers are resolved left to right in argument order, so if one throws, the providers
    // after it are never asked. Each call builds a new view model.
    return newInstance(sessionRepositoryImplProvider.get(), ioFileProvider.get(), sslPinGeneratorProvider.get(), dataStoreRepositoryImplProvider.get(), localeManagerProvider.get(), translationsUseCaseProvider.get(), partnerConfigurationsUseCaseProvider.get(), customerUseCaseProvider.get(), stateProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same nine providers in the same order.
   */
  public static BaseActivityViewModel_Factory create(
      Provider<SessionRepositoryImpl> sessionRepositoryImplProvider,
      Provider<IOFile> ioFileProvider, Provider<SSLPinGenerator> sslPinGeneratorProvider,
      Provider<DataStoreRepositoryImpl> dataStoreRepositoryImplProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<TranslationsUseCase> translationsUseCaseProvider,
      Provider<PartnerConfigurationsUseCase> partnerConfigurationsUseCaseProvider,
      Provider<CustomerUseCase> customerUseCaseProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new BaseActivityViewModel_Factory(sessionRepositoryImplProvider, ioFileProvider, sslPinGeneratorProvider, dataStoreRepositoryImplProvider, localeManagerProvider, translationsUseCaseProvider, partnerConfigurationsUseCaseProvider, customerUseCaseProvider, stateProvider);
  }

  /**
   * Takes values that are already resolved. Its parameter order must match the
   * BaseActivityViewModel constructor. All nine parameter types differ, so a swapped argument
   * fails to compile instead of passing the wrong object.
   */
  public static BaseActivityViewModel newInstance(SessionRepositoryImpl sessionRepositoryImpl,
      IOFile ioFile, SSLPinGenerator sslPinGenerator,
      DataStoreRepositoryImpl dataStoreRepositoryImpl, LocaleManager localeManager,
      TranslationsUseCase translationsUseCase,
      PartnerConfigurationsUseCase partnerConfigurationsUseCase, CustomerUseCase customerUseCase,
      SavedStateHandle savedStateHandle) {
    return new BaseActivityViewModel(sessionRepositoryImpl, ioFile, sslPinGenerator, dataStoreRepositoryImpl, localeManager, translationsUseCase, partnerConfigurationsUseCase, customerUseCase, savedStateHandle);
  }
}
