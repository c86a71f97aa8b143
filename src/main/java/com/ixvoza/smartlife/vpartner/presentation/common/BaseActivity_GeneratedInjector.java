/*
 * Declares the hook through which a BaseActivity receives its injected members.
 */
package com.ixvoza.smartlife.vpartner.presentation.common;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
