package com.ixvoza.carconnect;

public interface NextApplication_GeneratedInjector {
  /**
   * SingletonC implements this, so the application is injected from the singleton component.
   */
  void injectNextApplication(NextApplication nextApplication);
}
