package com.ixvoza.lib.seclibng.interfaces;

import android.content.Context;

import com.ixvoza.lib.seclibng.models.ApplicationDetails;

/** Facts about the host application (Java, so callers may use getter or property form). */
public interface ApplicationDetailsHandler {
    String getClientVersion();

    String getTracesourceVersion();

    String getApplicationName();

    Context getApplicationContext();

    void addApplicationDetails(ApplicationDetails application);
}
