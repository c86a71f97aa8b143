package com.ixvoza.smartlife.vpartner.presentation.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaseActivityViewModel_HiltModules {
  private BaseActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keys the view model by its fully qualified class name. The string must match the one
     * KeyModule.provide adds to the key set.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixvoza.smartlife.vpartner.presentation.common.BaseActivityViewModel")
    public abstract ViewModel binds(BaseActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to a set of keys. Both strings must stay identical.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixvoza.smartlife.vpartner.presentation.common.BaseActivityViewModel";
    }
  }
}
