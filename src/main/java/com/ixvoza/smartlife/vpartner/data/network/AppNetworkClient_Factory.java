/*
 * Supplies AppNetworkClient objects to Dagger's object graph. get() asks the stored Provider for
 * an SSLPinGenerator and hands it to newInstance, which calls the client constructor. create()
 * wraps a provider into a factory, and newInstance can also be called directly when a generator is
 * already at hand.
 */
package com.ixvoza.smartlife.vpartner.data.network;

import com.ixvoza.smartlife.vpartner.util.SSLPinGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings for the Provider and Factory generics in this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppNetworkClient_Factory implements Factory<AppNetworkClient> {
  // Kept as a Provider rather than a resolved generator, so no SSLPinGenerator is requested until
  // get() runs.
  private final Provider<SSLPinGenerator> sslPinGeneratorProvider;

  public AppNetworkClient_Factory(Provider<SSLPinGenerator> sslPinGeneratorProvider) {
    this.sslPinGeneratorProvider = sslPinGeneratorProvider;
  }

  @Override
  public AppNetworkClient get() {
    // Each call resolves the provider once; whether the generator is shared or new depends on how
    // that provider is scoped.
    return newInstance(sslPinGeneratorProvider.get());
  }

  public static AppNetworkClient_Factory create(Provider<SSLPinGenerator> sslPinGeneratorProvider) {
    return new AppNetworkClient_Factory(sslPinGeneratorProvider);
  }

  public static AppNetworkClient newInstance(SSLPinGenerator sslPinGenerator) {
    return new AppNetworkClient(sslPinGenerator);
  }
}
