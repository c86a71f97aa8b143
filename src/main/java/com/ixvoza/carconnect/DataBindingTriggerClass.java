package com.ixvoza.carconnect;

/**
 * Empty type with no fields or methods beyond the default constructor.
 */
public class DataBindingTriggerClass { }
