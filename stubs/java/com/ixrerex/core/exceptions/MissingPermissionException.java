// Stand-in for the Ixrerex identity SDK (not public): thrown when a permission the scan needs is missing.
package com.ixrerex.core.exceptions;

public class MissingPermissionException extends Exception {
    public MissingPermissionException(String message) { super(message); }
}
