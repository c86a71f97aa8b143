/*
 * Supplies LocaleManager built from a DataStoreRepositoryImpl. get resolves the repository from
 * its provider on each call and passes it to AppModule's provideLocaleManager. This class keeps
 * only the provider, not any result.
 */
package com.ixvoza.smartlife.vpartner.di;

import com.ixvoza.smartlife.vpartner.data.repository.DataStoreRepositoryImpl;
import com.ixvoza.smartlife.vpartner.util.LocaleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocaleManagerFactory implements Factory<LocaleManager> {
  private final Provider<DataStoreRepositoryImpl> dataStoreRepositoryImplProvider;

  public AppModule_ProvideLocaleManagerFactory(
      Provider<DataStoreRepositoryImpl> dataStoreRepositoryImplProvider) {
    this.dataStoreRepositoryImplProvider = dataStoreRepositoryImplProvider;
  }

  @Override
  public LocaleManager get() {
    // Each call resolves the provider anew, so what it returns depends on how that provider and
    // the module method behave.
    return provideLocaleManager(dataStoreRepositoryImplProvider.get());
  }

  public static AppModule_ProvideLocaleManagerFactory create(
      Provider<DataStoreRepositoryImpl> dataStoreRepositoryImplProvider) {
    return new AppModule_ProvideLocaleManagerFactory(dataStoreRepositoryImplProvider);
  }

  public static LocaleManager provideLocaleManager(
      DataStoreRepositoryImpl dataStoreRepositoryImpl) {
    // Throws a NullPointerException if the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocaleManager(dataStoreRepositoryImpl));
  }
}
