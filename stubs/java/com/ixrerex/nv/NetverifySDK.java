// Stand-in for the Ixrerex Netverify identity SDK (not public): the members vPartner calls. Its scan screen is
// the device's camera, so getIntent() opens NetverifyActivity, a plain screen that answers with a result.
package com.ixrerex.nv;

import android.app.Activity;
import android.content.Intent;

import com.ixrerex.MobileSDK;
import com.ixrerex.core.enums.IxrerexDataCenter;
import com.ixrerex.core.exceptions.MissingPermissionException;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;
import com.ixrerex.nv.data.document.NVDocumentType;

import java.util.ArrayList;
import java.util.List;

public class NetverifySDK {
    public static final int REQUEST_CODE = 200;

    private Activity activity;
    private final String apiToken;
    private final IxrerexDataCenter dataCenter;
    private int customTheme;
    private String callbackUrl;
    private boolean enableIdentityVerification;
    private boolean enableVerification;
    private String customerInternalReference;
    private String userReference;
    private String preselectedCountry;
    private List<NVDocumentType> preselectedDocumentTypes = new ArrayList<>();

    private NetverifySDK(Activity activity, String apiToken, IxrerexDataCenter dataCenter) {
        this.activity = activity;
        this.apiToken = apiToken;
        this.dataCenter = dataCenter;
    }

    public static NetverifySDK create(Activity activity, String apiToken, String apiSecret, IxrerexDataCenter dataCenter)
            throws PlatformNotSupportedException {
        if (activity == null) throw new NullPointerException("activity");
        if (apiToken == null || apiSecret == null || dataCenter == null) {
            throw new PlatformNotSupportedException("Missing credentials or data center");
        }
        return new NetverifySDK(activity, apiToken, dataCenter);
    }

    public Intent getIntent() throws MissingPermissionException {
        if (!MobileSDK.hasAllRequiredPermissions(activity)) {
            throw new MissingPermissionException("Missing permissions: " + String.join(",", MobileSDK.getMissingPermissions(activity)));
        }
        return new Intent(activity, NetverifyActivity.class)
                .putExtra("userReference", userReference)
                .putExtra("customerInternalReference", customerInternalReference)
                .putExtra("country", preselectedCountry)
                .putExtra("callbackUrl", callbackUrl)
                .putExtra("dataCenter", dataCenter.name());
    }

    public void destroy() { activity = null; }

    public void setCustomTheme(int theme) { customTheme = theme; }
    public void setEnableVerification(boolean enable) { enableVerification = enable; }
    public void setPreselectedCountry(String alpha3) { preselectedCountry = alpha3; }
    public String getCallbackUrl() { return callbackUrl; }
    public void setCallbackUrl(String url) { callbackUrl = url; }
    public boolean isEnableIdentityVerification() { return enableIdentityVerification; }
    public void setEnableIdentityVerification(boolean enable) { enableIdentityVerification = enable; }
    public String getCustomerInternalReference() { return customerInternalReference; }
    public void setCustomerInternalReference(String reference) { customerInternalReference = reference; }
    public String getUserReference() { return userReference; }
    public void setUserReference(String reference) { userReference = reference; }
    public List<NVDocumentType> getPreselectedDocumentTypes() { return preselectedDocumentTypes; }
    public void setPreselectedDocumentTypes(List<NVDocumentType> types) { preselectedDocumentTypes = types; }
}
