/*
 * Declares the hook through which a BaseFragment receives its injected members.
 */
package com.ixvoza.smartlife.vpartner.presentation.common;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
