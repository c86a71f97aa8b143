/*
 * Declares the device facts an implementation reports, plus a Device snapshot for a given
 * orientation. Most values are strings, even the rooted flag and free RAM and disk. Only used and
 * total RAM and disk are longs, and isConnected is a boolean.
 */
package com.ixvoza.lib.seclibng.interfaces;

import android.app.ActivityManager;

import com.ixvoza.lib.seclibng.enums.Orientation;
import com.ixvoza.lib.seclibng.models.Device;

/** Facts about the device (Java, so callers may use getter or property form). */
public interface DeviceDetailsHandler {
    Device createDeviceDetails(Orientation orientation);

    ActivityManager.MemoryInfo getMemoryInfo();

    String getAvailableFreeRAM();

    long getUsedRAM();

    long getTotalRAM();

    String getAvailableFreeDisk();

    long getTotalDiskSpace();

    long getUsedDiskSpace();

    String isDeviceRooted();

    boolean isConnected();

    String getNetworkBearer();

    String getSubjectId();

    String getNetworkTypeName();

    String getInstallId();

    String getOsVersion();

    String getOsName();

    String getUserAgent();

    String getSubjectRegion();

    String getMcc();

    String getMnc();

    String getHeight();

    String getWidth();

    String getCarrierName();

    String getLocale();

    String getBatteryPercentage();

    String getPlatform();
}
