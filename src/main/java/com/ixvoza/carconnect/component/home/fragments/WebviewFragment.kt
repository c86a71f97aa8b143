package com.ixvoza.carconnect.component.home.fragments

/**
 * Bundle key for the URL argument; private, so only this file uses it.
 */
private const val URL_ARG_KEY = "url"
