/*
 * Supplies SessionRepositoryImpl from a Context. get resolves the Context from contextProvider on
 * every call and hands it to AppModule's provideSessionPreferencesRepository; this class holds
 * only the provider.
 */
package com.ixvoza.smartlife.vpartner.di;

import android.content.Context;

import com.ixvoza.smartlife.vpartner.data.repository.SessionRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSessionPreferencesRepositoryFactory implements Factory<SessionRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSessionPreferencesRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // No result is cached here, so each call reaches the module method again.
    return provideSessionPreferencesRepository(contextProvider.get());
  }

  public static AppModule_ProvideSessionPreferencesRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSessionPreferencesRepositoryFactory(contextProvider);
  }

  public static SessionRepositoryImpl provideSessionPreferencesRepository(Context context) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so the
    // return value is never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionPreferencesRepository(context));
  }
}
