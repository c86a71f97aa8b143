package com.ixvoza.smartlife.vpartner;

/**
 * vPartner's binding property ids (written by the data-binding compiler in an Android build).
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
