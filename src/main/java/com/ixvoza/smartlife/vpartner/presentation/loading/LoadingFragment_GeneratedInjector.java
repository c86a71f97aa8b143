package com.ixvoza.smartlife.vpartner.presentation.loading;

public interface LoadingFragment_GeneratedInjector {
  /**
   * Called by Hilt_LoadingFragment.inject to supply the fragment's dependencies.
   */
  void injectLoadingFragment(LoadingFragment loadingFragment);
}
