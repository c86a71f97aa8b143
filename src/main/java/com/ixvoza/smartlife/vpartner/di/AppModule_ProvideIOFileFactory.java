/*
 * Supplies IOFile by combining two dependencies. get resolves a DataStoreRepositoryImpl and a
 * SessionRepositoryImpl from their providers and passes both to AppModule's provideIOFile. Nothing
 * is cached in this class, so every get call resolves both providers and calls the module again.
 */
package com.ixvoza.smartlife.vpartner.di;

import com.ixvoza.smartlife.vpartner.data.repository.DataStoreRepositoryImpl;
import com.ixvoza.smartlife.vpartner.data.repository.SessionRepositoryImpl;
import com.ixvoza.smartlife.vpartner.util.IOFile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIOFileFactory implements Factory<IOFile> {
  private final Provider<DataStoreRepositoryImpl> dataStoreRepositoryImplProvider;

  private final Provider<SessionRepositoryImpl> sessionRepositoryImplProvider;

  public AppModule_ProvideIOFileFactory(
      Provider<DataStoreRepositoryImpl> dataStoreRepositoryImplProvider,
      Provider<SessionRepositoryImpl> sessionRepositoryImplProvider) {
    this.dataStoreRepositoryImplProvider = dataStoreRepositoryImplProvider;
    this.sessionRepositoryImplProvider = sessionRepositoryImplProvider;
  }

  @Override
  public IOFile get() {
    // The data-store provider is resolved before the session provider, matching the parameter
    // order of provideIOFile.
    return provideIOFile(dataStoreRepositoryImplProvider.get(), sessionRepositoryImplProvider.get());
  }

  public static AppModule_ProvideIOFileFactory create(
      Provider<DataStoreRepositoryImpl> dataStoreRepositoryImplProvider,
      Provider<SessionRepositoryImpl> sessionRepositoryImplProvider) {
    // Same as calling the constructor; the providers are only stored, not resolved, until get
    // runs.
    return new AppModule_ProvideIOFileFactory(dataStoreRepositoryImplProvider, sessionRepositoryImplProvider);
  }

  public static IOFile provideIOFile(DataStoreRepositoryImpl dataStoreRepositoryImpl,
      SessionRepositoryImpl sessionRepositoryImpl) {
    // A null result from the module method becomes a NullPointerException here, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIOFile(dataStoreRepositoryImpl, sessionRepositoryImpl));
  }
}
