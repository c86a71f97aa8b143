package com.ixvoza.carconnect;

/**
 * Id 0 refreshes every bound property at once; viewModel uses id 1.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
