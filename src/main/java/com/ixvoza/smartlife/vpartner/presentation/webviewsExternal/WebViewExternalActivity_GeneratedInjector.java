package com.ixvoza.smartlife.vpartner.presentation.webviewsExternal;

public interface WebViewExternalActivity_GeneratedInjector {
  /**
   * Called by Hilt_WebViewExternalActivity.inject to supply the activity's dependencies.
   */
  void injectWebViewExternalActivity(WebViewExternalActivity webViewExternalActivity);
}
