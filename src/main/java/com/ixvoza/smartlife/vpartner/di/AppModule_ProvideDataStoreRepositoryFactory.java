/*
 * Supplies DataStoreRepositoryImpl to the dependency graph. get asks contextProvider for a Context
 * on every call and passes it to AppModule's provideDataStoreRepository, and nothing is cached in
 * this class.
 */
package com.ixvoza.smartlife.vpartner.di;

import android.content.Context;

import com.ixvoza.smartlife.vpartner.data.repository.DataStoreRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataStoreRepositoryFactory implements Factory<DataStoreRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDataStoreRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreRepositoryImpl get() {
    return provideDataStoreRepository(contextProvider.get());
  }

  public static AppModule_ProvideDataStoreRepositoryFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDataStoreRepositoryFactory(contextProvider);
  }

  public static DataStoreRepositoryImpl provideDataStoreRepository(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataStoreRepository(context));
  }
}
