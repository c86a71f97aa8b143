// Stand-in for the Ixrerex identity SDK (not public): the members vPartner calls. The SDK needs the camera.
package com.ixrerex;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class MobileSDK {
    private static final String[] REQUIRED = {Manifest.permission.CAMERA};

    public static boolean hasAllRequiredPermissions(Activity activity) {
        return getMissingPermissions(activity).length == 0;
    }

    public static String[] getMissingPermissions(Activity activity) {
        java.util.List<String> missing = new java.util.ArrayList<>();
        for (String p : REQUIRED) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        return missing.toArray(new String[0]);
    }
}
