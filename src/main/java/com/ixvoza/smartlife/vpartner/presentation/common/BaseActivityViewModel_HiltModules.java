package com.ixvoza.smartlife.vpartner.presentation.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class BaseActivityViewModel_HiltModules {
  private BaseActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keys the view model by its class. The key must match the one KeyModule.provide adds to
     * the key set.
     */
    @Binds
    @IntoMap
    @ClassKey(BaseActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BaseActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class to the key set. Both keys must stay identical.
     */
    @Provides
    @IntoMap
    @ClassKey(BaseActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
