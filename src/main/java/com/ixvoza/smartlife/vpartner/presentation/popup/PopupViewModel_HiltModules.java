package com.ixvoza.smartlife.vpartner.presentation.popup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class PopupViewModel_HiltModules {
  private PopupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keys the view model by its class. The key must match the one KeyModule.provide adds.
     */
    @Binds
    @IntoMap
    @ClassKey(PopupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PopupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the same class as built by Hilt. Both keys must stay identical.
     */
    @Provides
    @IntoMap
    @ClassKey(PopupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
