/*
 * Supplies SessionRepositoryImpl objects to Dagger from an Android Context. get() resolves the
 * Context through the stored Provider and passes it to newInstance, which calls the constructor.
 * create() wraps a provider, and newInstance serves callers that already hold a Context.
 */
package com.ixvoza.smartlife.vpartner.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  // Context is resolved lazily; nothing is fetched when the factory is built.
  private final Provider<Context> contextProvider;

  public SessionRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // The Context is looked up anew on each call, so its lifetime is set by the binding behind the
    // provider.
    return newInstance(contextProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new SessionRepositoryImpl_Factory(contextProvider);
  }

  public static SessionRepositoryImpl newInstance(Context context) {
    return new SessionRepositoryImpl(context);
  }
}
