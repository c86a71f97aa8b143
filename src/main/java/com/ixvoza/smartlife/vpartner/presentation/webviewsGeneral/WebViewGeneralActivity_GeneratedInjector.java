package com.ixvoza.smartlife.vpartner.presentation.webviewsGeneral;

public interface WebViewGeneralActivity_GeneratedInjector {
  /**
   * Called by Hilt_WebViewGeneralActivity.inject to supply the activity's dependencies.
   */
  void injectWebViewGeneralActivity(WebViewGeneralActivity webViewGeneralActivity);
}
