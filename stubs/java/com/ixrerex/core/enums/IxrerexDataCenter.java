// Stand-in for the Ixrerex identity SDK (not public): its data centres.
package com.ixrerex.core.enums;

public enum IxrerexDataCenter { US, EU, SG }
