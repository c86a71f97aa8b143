/*
 * Supplies SSLPinGenerator built from a SessionRepositoryImpl. get resolves that repository from
 * its provider on each call and passes it to AppModule's provideSslPinGenerator. This class stores
 * only the provider and caches nothing.
 */
package com.ixvoza.smartlife.vpartner.di;

import com.ixvoza.smartlife.vpartner.data.repository.SessionRepositoryImpl;
import com.ixvoza.smartlife.vpartner.util.SSLPinGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSslPinGeneratorFactory implements Factory<SSLPinGenerator> {
  private final Provider<SessionRepositoryImpl> sessionRepositoryImplProvider;

  public AppModule_ProvideSslPinGeneratorFactory(
      Provider<SessionRepositoryImpl> sessionRepositoryImplProvider) {
    this.sessionRepositoryImplProvider = sessionRepositoryImplProvider;
  }

  @Override
  public SSLPinGenerator get() {
    // The session repository is resolved at the moment of each call, not when the factory is
    // built.
    return provideSslPinGenerator(sessionRepositoryImplProvider.get());
  }

  public static AppModule_ProvideSslPinGeneratorFactory create(
      Provider<SessionRepositoryImpl> sessionRepositoryImplProvider) {
    return new AppModule_ProvideSslPinGeneratorFactory(sessionRepositoryImplProvider);
  }

  public static SSLPinGenerator provideSslPinGenerator(
      SessionRepositoryImpl sessionRepositoryImpl) {
    // A null result from the module method becomes a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSslPinGenerator(sessionRepositoryImpl));
  }
}
