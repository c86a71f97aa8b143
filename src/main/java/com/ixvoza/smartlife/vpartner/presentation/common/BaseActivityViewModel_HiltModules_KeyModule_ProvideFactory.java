/*
 * Supplies the Boolean for the view model's key-set entry. get delegates to provide, which calls
 * KeyModule.provide and checks the result for null. create hands out one shared factory instance
 * instead of building a new one.
 */
package com.ixvoza.smartlife.vpartner.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide is autoboxed to Boolean here.
    return provide();
  }

  public static BaseActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Class initialization of InstanceHolder creates the single instance on first use, and the JVM
    // makes that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if KeyModule.provide returns null, which its constant true never does.
   */
  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(BaseActivityViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final BaseActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
