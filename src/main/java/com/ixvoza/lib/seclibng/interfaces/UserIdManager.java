package com.ixvoza.lib.seclibng.interfaces;

/** Holds the hashed user id sent with events (Java, so callers may use getter or property form). */
public interface UserIdManager {
    String setUserId(String userId);

    String getUserId();
}
