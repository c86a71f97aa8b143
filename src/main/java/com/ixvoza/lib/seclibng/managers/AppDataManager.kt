/*
 * Exposes device, application and user data through one object by delegating each interface to its
 * handler, and builds ApplicationDetails snapshots from all three plus an ActivityManager.
 */
package com.ixvoza.lib.seclibng.managers

import com.ixvoza.lib.seclibng.interfaces.ActivityManager
import com.ixvoza.lib.seclibng.interfaces.ApplicationDetailsHandler
import com.ixvoza.lib.seclibng.interfaces.DeviceDetailsHandler
import com.ixvoza.lib.seclibng.interfaces.UserIdManager
import com.ixvoza.lib.seclibng.models.ApplicationDetails

internal class AppDataManager(
    private val device: DeviceDetailsHandler,
    private val app: ApplicationDetailsHandler,
    private val user: UserIdManager
) : DeviceDetailsHandler by device,
    ApplicationDetailsHandler by app,
    UserIdManager by user {

    /**
     * The activity manager runs last and sets sessionID, currentView, appStatus and orientation.
     */
    fun createAppDetails(activityManager: ActivityManager): ApplicationDetails =
        ApplicationDetails().also { appDetails ->
            app.addApplicationDetails(appDetails)
            // This stores the string form of device.isConnected, so true becomes "true".
            appDetails.batteryState = "${device.isConnected}"
            appDetails.carrier = device.carrierName
            appDetails.installID = device.installId
            // clientVersion resolves through the ApplicationDetailsHandler delegation to app.
            appDetails.SDKVersion = clientVersion
            appDetails.userID = user.userId
            activityManager.addActivityDetails(appDetails)
        }
}
