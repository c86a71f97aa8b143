// Stand-in for the Ixrerex identity SDK (not public): thrown when the device can't run a scan.
package com.ixrerex.core.exceptions;

public class PlatformNotSupportedException extends Exception {
    public PlatformNotSupportedException(String message) { super(message); }
}
