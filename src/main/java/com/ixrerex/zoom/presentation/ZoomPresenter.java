/*
 * Drives a face-scan session on the Zoom SDK for subclasses that fill in the retry, cancel and
 * result steps. onCreate validates the provider's version, public key and license values, applies
 * the theme-based customization and starts SDK initialization. checkZoomStatus then blocks on the
 * shared sdkInitialized condition before reading the SDK status. When the SDK hands back a
 * session, processZoomSessionResultWhileZoomWaits stores the audit-trail images as temp files, a
 * face bitmap and the face map, and tells the SDK callback to retry, cancel or continue through
 * zoomProcessed. finishZoom handles the activity result, and maps each final session status to a
 * restart, a view callback or a numbered IxrerexError.
 */
package com.ixrerex.zoom.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ConditionVariable;
import android.util.Base64;
import android.util.TypedValue;

import com.facetec.zoom.sdk.ZoomAuditTrailType;
import com.facetec.zoom.sdk.ZoomCancelButtonCustomization;
import com.facetec.zoom.sdk.ZoomCustomization;
import com.facetec.zoom.sdk.ZoomExitAnimationStyle;
import com.facetec.zoom.sdk.ZoomFaceMapProcessor;
import com.facetec.zoom.sdk.ZoomFaceMapResultCallback;
import com.facetec.zoom.sdk.ZoomFeedbackCustomization;
import com.facetec.zoom.sdk.ZoomFrameCustomization;
import com.facetec.zoom.sdk.ZoomGuidanceCustomization;
import com.facetec.zoom.sdk.ZoomOvalCustomization;
import com.facetec.zoom.sdk.ZoomOverlayCustomization;
import com.facetec.zoom.sdk.ZoomResultScreenCustomization;
import com.facetec.zoom.sdk.ZoomSDK;
import com.facetec.zoom.sdk.ZoomSDKStatus;
import com.facetec.zoom.sdk.ZoomSessionResult;
import com.facetec.zoom.sdk.ZoomSessionStatus;
import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.commons.log.Log;
import com.ixrerex.commons.utils.FileUtil;
import com.ixrerex.commons.utils.ScreenUtil;
import com.ixrerex.core.environment.Environment;
import com.ixrerex.core.exceptions.MockException;
import com.ixrerex.core.mvp.presenter.Presenter;
import com.ixrerex.core.network.ErrorMock;
import com.ixrerex.core.util.ReflectionUtil;
import com.ixrerex.sdk.consent.UserConsent;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.exception.IxrerexErrorCase;
import com.ixrerex.sdk.provider.ZoomProvider;
import com.ixrerex.zoom.R;
import com.ixrerex.zoom.utils.RestartCondition;
import com.ixrerex.zoom.view.interactors.ZoomView;

import java.io.File;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

/**
 * Abstract presenter for a ZoomView. Subclasses supply retry, cancel, allPartsFinished, the error
 * case used for every failure raised here, and the handling of a successful session. The public
 * fields below hold the state that this base class and those subclasses share.
 */
@SuppressWarnings({"rawtypes", "WeakerAccess"})
public abstract class ZoomPresenter extends Presenter<ZoomView> implements ZoomFaceMapProcessor {

    // With a value of 1, reportInternalError restarts the scan on the first internal error and
    // reports it to the view from the second one on.
    public static final int MAX_INTERNAL_ERRORS = 1;
    public static final int WEBP_QUALITY = 75;

    /* data for inheriting classes */
    public Bitmap faceImage = null;
    // Raw face map from the last session's face metrics; it stays null or empty when none was
    // produced, which makes a completed session retry.
    public byte[] faceMap = null;
    public String sessionId = null;
    // Absolute paths of the temp files written from the last session's audit-trail images, with
    // the first image left out; they are deleted before the next set is written.
    public String[] frames = null;
    public ZoomCustomization zoomCustomization;
    // Read from the provider in onCreate; the default branch of
    // processZoomSessionResultWhileZoomWaits compares zoomRetryCount against it.
    public int maxAttempts = 0;
    // Raised in finishZoom only for SESSION_UNSUCCESSFUL and TIMEOUT results.
    public int zoomRetryCount = 0;
    public int internalErrorCount = 0;
    // Gates whether a new scan may start in checkZoomStatus, and supplies the start timestamp
    // passed on to zoomProcessed.
    public RestartCondition restartCondition = new RestartCondition();
    /* until the sdk is initialized, we have to prevent using it from other threads */
    public ConditionVariable sdkInitialized = new ConditionVariable();
    // Status of the most recent activity result, possibly replaced by a mocked value; exposed
    // through getLastSessionStatus.
    public ZoomSessionStatus lastSessionStatus;

    public ZoomProvider zoomProvider;

    // The condition starts closed, so any checkZoomStatus call waits until the initialize callback
    // in onCreate opens it.
    public ZoomPresenter() {
        super();
        sdkInitialized.close();
    }

    public static void preload(Context ctx) {
        ZoomSDK.preload(ctx);
    }

    @Override
    public void onStart() {
        // no-op
    }

    @Override
    public void onStop() {
        // no-op
    }

    public abstract void retry();

    public abstract void cancel(IxrerexError error);

    // Passed to the view's scanComplete, both when a restart is refused and when a session
    // completes successfully.
    public abstract boolean allPartsFinished();

    // Supplies the error case for every IxrerexError this class creates; only the numeric detail
    // code differs between failures.
    public abstract IxrerexErrorCase getOcrLoadingFailed();

    // Called only for a SESSION_COMPLETED_SUCCESSFULLY status that has both a face image and a
    // non-empty face map. It then owns the callback for that session.
    public abstract void zoomProcessed(long startTime, ZoomSessionResult result, ZoomFaceMapResultCallback callback);

    // Returns true only when a scan may start now. It returns false silently for a missing view, a
    // wrong SDK version, a bad public key or missing license values. When a restart is refused it
    // reports scan completion, and for an SDK status other than INITIALIZED it reports an error or
    // a rotated display.
    public boolean checkZoomStatus() {
        // check if view is available before any processing
        if (getView() == null) {
            return false;
        }

        // When no restart is allowed, the view is told the scan is complete rather than given an
        // error.
        if (!restartCondition.canStart()) {
            getView().scanComplete(allPartsFinished());
            return false;
        }

        // only the supported Zoom SDK version may be used
        if (!"8.12.1".equals(ZoomSDK.version())) {
            // Unlike onCreate, a mismatch here returns false without reporting an error to the
            // view.
            return false;
        }

        // check if Zoom public key is valid
        try {
            // Same key parse as in onCreate: the PEM header and footer are stripped, the rest is
            // Base64-decoded and parsed as an X.509 RSA public key. Any exception counts as
            // invalid.
            String publicKey = new String(zoomProvider.getZoomPublicKey());
            publicKey = publicKey.replace("-----BEGIN PUBLIC KEY-----\n", "").replace("-----END PUBLIC KEY-----", "");
            byte[] keyArray = Base64.decode(publicKey, 0);
            KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyArray));
        } catch (Exception e) {
            return false;
        }

        // check if Zoom key is available
        if (zoomProvider.getZoomKey() == null || zoomProvider.getZoomToken() == null) {
            return false;
        }

        // Waits with no timeout until the initializeWithLicense callback opens the condition,
        // whether initialization succeeded or failed.
        sdkInitialized.block();

        int errorDetails = 0;
        boolean statusOK = false;
        ZoomSDKStatus status = ZoomSDK.getStatus(getView().getActivity());
        try {
            // When ErrorMock throws, the exception message is taken as an SDK status name and
            // replaces the real status. valueOf throws if the name matches no constant.
            ErrorMock.onZoomSDKStatusMock();
        } catch (MockException e) {
            status = ZoomSDKStatus.valueOf(e.getMessage());
        }
        // Each failure status maps to its own detail code for the error below. Rotation statuses
        // only notify the view, and any status not listed leaves both statusOK and errorDetails
        // unset.
        switch (status) {
            case INITIALIZED:
                statusOK = true;
                break;
            case NEVER_INITIALIZED:
                errorDetails = 1100;
                break;
            case NETWORK_ISSUES:
                errorDetails = 1102;
                break;
            case INVALID_DEVICE_LICENSE_KEY_IDENTIFIER:
                errorDetails = 1103;
                break;
            case VERSION_DEPRECATED:
                errorDetails = 1104;
                break;
            case GRACE_PERIOD_EXCEEDED:
                errorDetails = 1105;
                break;
            case DEVICE_LOCKED_OUT:
                errorDetails = 1107;
                break;
            case LICENSE_EXPIRED_OR_INVALID:
                errorDetails = 1110;
                break;
            case DEVICE_NOT_SUPPORTED:
                errorDetails = 1111;
                break;
            case ENCRYPTION_KEY_INVALID:
                errorDetails = 1112;
                break;
            case DEVICE_IN_LANDSCAPE_MODE:
            case DEVICE_IN_REVERSE_PORTRAIT_MODE:
                getView().displayRotated();
        }
        // A zero detail code means the status was either OK or handled without an error, so
        // nothing is reported.
        if (errorDetails != 0) {
            getView().onError(new IxrerexError(getOcrLoadingFailed(), 0, errorDetails));
        }
        return statusOK;
    }

    // Handles the SDK activity result. Results with other request codes are ignored. A result
    // other than RESULT_OK simply restarts the scan, and an OK result is dispatched on its session
    // status.
    public void finishZoom(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                // The session result travels as a parcelable extra under this key. A RESULT_OK
                // intent is expected to carry it, since its status is read right away.
                ZoomSessionResult zoomResult = data.getParcelableExtra("zoomsdk.signup.sessionResult");
                lastSessionStatus = zoomResult.getStatus();
                // As in checkZoomStatus, a mocked exception message replaces the session status by
                // constant name.
                try {
                    ErrorMock.onZoomSessionMock();
                } catch (MockException e) {
                    lastSessionStatus = ZoomSessionStatus.valueOf(e.getMessage());
                }
                Log.d("test - finishZoom, lastResult: " + lastSessionStatus.toString());
                Log.d(lastSessionStatus.toString());
                int errorDetails = 0;

                // Statuses either finish the scan, hand control to a view callback, raise an error
                // with a detail code, count an internal error, or restart the scan.
                switch (lastSessionStatus) {
                    case SESSION_COMPLETED_SUCCESSFULLY:
                        getView().scanComplete(allPartsFinished());
                        break;
                    case ENCRYPTION_KEY_INVALID:
                        errorDetails = 1210;
                        break;
                    case CAMERA_PERMISSION_DENIED:
                        errorDetails = 1204;
                        break;
                    case NON_PRODUCTION_MODE_LICENSE_INVALID:
                        errorDetails = 1203;
                        break;
                    case NON_PRODUCTION_MODE_NETWORK_REQUIRED:
                        errorDetails = 1208;
                        break;
                    case USER_CANCELLED_VIA_HARDWARE_BUTTON:
                        getView().userClickBack();
                        break;
                    case USER_CANCELLED_VIA_CLICKABLE_READY_SCREEN_SUBTEXT:
                        getView().consentClicked(zoomProvider);
                        break;
                    case USER_CANCELLED:
                        getView().userCanceled();
                        break;
                    case LANDSCAPE_MODE_NOT_ALLOWED:
                    case REVERSE_PORTRAIT_NOT_ALLOWED:
                        getView().displayRotated();
                        break;
                    case LOCKED_OUT:
                        errorDetails = 1214;
                        break;
                    case GRACE_PERIOD_EXCEEDED:
                        errorDetails = 1209;
                        break;
                    case UNKNOWN_INTERNAL_ERROR:
                        reportInternalError(1211, "zoomInternalError");
                        break;
                    case MISSING_GUIDANCE_IMAGES:
                        reportInternalError(1212, "zoomMissingImages");
                        break;
                    case CAMERA_INITIALIZATION_ISSUE:
                        reportInternalError(1213, "zoomCameraIssue");
                        break;
                    // SESSION_UNSUCCESSFUL and TIMEOUT fall through into CONTEXT_SWITCH after
                    // counting a retry, so all three restart the scan, but only the first two use
                    // up an attempt.
                    case SESSION_UNSUCCESSFUL:
                    case TIMEOUT:
                        zoomRetryCount++;
                    case CONTEXT_SWITCH:
                        getView().startZoom();
                        break;
                    default:
                        break;
                }
                if (errorDetails != 0) {
                    getView().onError(new IxrerexError(getOcrLoadingFailed(), 0, errorDetails));
                }
            } else {
                getView().startZoom();
            }
        }
    }

    // Runs while the SDK waits on the callback. It first extracts images, the face map and the
    // session id from the face metrics. It then applies mocked overrides, and finally calls
    // exactly one of retry, cancel or zoomProcessed on the callback, based on the status.
    public void processZoomSessionResultWhileZoomWaits(final ZoomSessionResult zoomSessionResult, final ZoomFaceMapResultCallback zoomFaceMapResultCallback) {
        ZoomSessionStatus status = zoomSessionResult.getStatus();

        // Read before any processing, so the value handed to zoomProcessed is the time the current
        // scan was started.
        long startTime = restartCondition.getStartedTimestamp();

        // Retrieve all low and high quality AuditTrail images and add them to the array
        if (zoomSessionResult.getFaceMetrics() != null && zoomSessionResult.getStatus() != ZoomSessionStatus.CONTEXT_SWITCH) {

            ArrayList<String> imagesToUpload = new ArrayList<>();
            String[] arrayAuditTrail = zoomSessionResult.getFaceMetrics().getAuditTrailCompressedBase64();
            String[] arrayLowQualityAuditTrail = zoomSessionResult.getFaceMetrics().getLowQualityAuditTrailCompressedBase64();
            // The face map is replaced even when no audit-trail images exist, so it always
            // reflects the latest metrics.
            faceMap = zoomSessionResult.getFaceMetrics().getFaceMap();

            if (arrayAuditTrail != null && arrayAuditTrail.length != 0) {
                Collections.addAll(imagesToUpload, arrayAuditTrail);
            }

            if (arrayLowQualityAuditTrail != null && arrayLowQualityAuditTrail.length != 0) {
                Collections.addAll(imagesToUpload, arrayLowQualityAuditTrail);
            }

            // Store the frames (except the first one) as encrypted temp files and keep the face image
            if (imagesToUpload.size() != 0) {
                int index = 0;

                // Temp files from the previous session are deleted before new ones are written, so
                // only one session's frames exist at a time.
                if (frames != null) {
                    for (String frame : frames) {
                        FileUtil.deleteFile(frame);
                    }
                    frames = null;
                }

                // Drops the first collected image. When the full-quality array is non-empty, that
                // is its first entry, which is decoded below as the face bitmap instead of being
                // stored as a frame.
                imagesToUpload.remove(0);
                ArrayList<String> zoomFrames = new ArrayList<>();

                for (final String encodedImage : imagesToUpload) {
                    if (encodedImage == null) {
                        continue;
                    }

                    try {
                        byte[] decodedImage = Base64.decode(encodedImage, Base64.DEFAULT);
                        // The index is consumed while building the name, before saving. A failed
                        // Base64 decode leaves it unused, but a failed save leaves a gap; for
                        // example, if tmp_0001 fails to save, the next file is tmp_0002.
                        File file = new File(Environment.getDataDirectory(getView().getContext()), String.format(Locale.ENGLISH, "tmp_%04d", index++));
                        FileUtil.saveToFile(decodedImage, file, getView().getCredentialsModel().getSessionKey());
                        zoomFrames.add(file.getAbsolutePath());
                        System.gc();
                    } catch (final Exception | OutOfMemoryError e) {
                        Log.printStackTrace(e);
                    }
                }

                // Replaces the paths that were deleted above with the files just written.
                frames = zoomFrames.toArray(new String[zoomFrames.size()]);

                // The face bitmap always comes from the first full-quality audit-trail image, not
                // from the low-quality set.
                byte[] decodedString = Base64.decode(arrayAuditTrail[0], Base64.DEFAULT);

                faceImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                sessionId = zoomSessionResult.getSessionId();
            }
        }

        // A mocked message can blank the face map (as an empty array), the face image, or both.
        // This drives the missing-data branch of the success case below.
        try {
            ErrorMock.onZoomFaceMetricsMock();
        } catch (MockException e) {
            if (e.getMessage() != null) {
                if (e.getMessage().equals("FACEMAP_FACE_IMAGE_NULL")) {
                    faceMap = new byte[0];
                    faceImage = null;
                } else if (e.getMessage().equals("FACEMAP_NULL")) {
                    faceMap = new byte[0];
                } else if (e.getMessage().equals("FACE_IMAGE_NULL")) {
                    faceImage = null;
                }
            }
        }

        // The session status can be mocked by constant name, after the face data has already been
        // stored from the real result.
        try {
            ErrorMock.onZoomSessionMock();
        } catch (MockException e) {
            status = ZoomSessionStatus.valueOf(e.getMessage());
        }

        switch (status) {
            case SESSION_COMPLETED_SUCCESSFULLY:
                // If these conditions are not accurate, the image failed to be decoded, and a
                // facemap could not be generated.
                if (faceImage == null || faceMap == null || faceMap.length == 0) {
                    if (faceMap == null || faceMap.length == 0) {
                        IxrerexAnalytics.add(MobileEvents.customAlert(IxrerexAnalytics.getSessionId(), "emptyFaceMap", null));
                    }

                    if (faceImage == null) {
                        IxrerexAnalytics.add(MobileEvents.customAlert(IxrerexAnalytics.getSessionId(), "noFaceImage", null));
                    }

                    // A completed session without usable face data is retried through the SDK
                    // callback, after one analytics alert for each missing part.
                    zoomFaceMapResultCallback.retry();
                } else {
                    zoomProcessed(startTime, zoomSessionResult, zoomFaceMapResultCallback);
                }
                break;
            case LANDSCAPE_MODE_NOT_ALLOWED:
            case REVERSE_PORTRAIT_NOT_ALLOWED:
            // Rotation and context-switch statuses cancel the SDK session; finishZoom later sees
            // the final status and reacts to it.
            case CONTEXT_SWITCH:
                zoomFaceMapResultCallback.cancel();
                break;
            default:
                // retry while attempts are left or no face image is available
                if (zoomRetryCount < maxAttempts || faceImage == null) {
                    // For example, with maxAttempts 3 and zoomRetryCount 3, a failed session with
                    // a stored face image is cancelled, while the same session without a face
                    // image is retried.
                    zoomFaceMapResultCallback.retry();
                } else {
                    zoomFaceMapResultCallback.cancel();
                }
        }
    }

    public ZoomSessionStatus getLastSessionStatus() {
        return lastSessionStatus;
    }

    public ZoomCustomization getZoomCustomization() {
        return zoomCustomization;
    }

    @Override
    public void onCreate() {
        // Every failed check below reports its own detail code and returns before SDK
        // initialization, so in that case sdkInitialized is never opened.
        if (zoomProvider == null) {
            getView().onError(new IxrerexError(getOcrLoadingFailed(), 0, 1302));
            return;
        }

        ZoomSDK.preload(getView().getActivity());
        // Set before initialization so that sessions deliver full-resolution audit-trail images to
        // the processing above.
        ZoomSDK.setAuditTrailType(ZoomAuditTrailType.FULL_RESOLUTION);

        // only the supported Zoom SDK version may be used
        if (!"8.12.1".equals(ZoomSDK.version())) {
            getView().onError(new IxrerexError(getOcrLoadingFailed(), 0, 1300));
            return;
        }

        // Read only after the version check passes; retries stay unlimited by count until this is
        // set.
        maxAttempts = zoomProvider.getZoomMaxAttempts();

        // check if Zoom public key is valid
        try {
            String publicKey = new String(zoomProvider.getZoomPublicKey());
            publicKey = publicKey.replace("-----BEGIN PUBLIC KEY-----\n", "").replace("-----END PUBLIC KEY-----", "");
            byte[] keyArray = Base64.decode(publicKey, 0);
            KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyArray));
        } catch (Exception e) {
            // Here an unparsable key is reported to the view, whereas checkZoomStatus returns
            // false for the same case.
            getView().onError(new IxrerexError(getOcrLoadingFailed(), 0, 1210));
            return;
        }

        // check if Zoom key is available
        if (zoomProvider.getZoomKey() == null || zoomProvider.getZoomToken() == null) {
            // A failure to record the analytics alert is only logged and does not prevent the
            // error from being reported.
            try {
                IxrerexAnalytics.add(MobileEvents.customAlert(IxrerexAnalytics.getSessionId(), "zoomConfigInvalid", null));
            } catch (Exception e) {
                Log.printStackTrace(e);
            }
            getView().onError(new IxrerexError(getOcrLoadingFailed(), 0, 1301));
            return;
        }

        // Customization is applied before initialization, so the SDK has it before any session
        // starts.
        applyCustomization();

        // Show user consent screen if enabled
        if (zoomProvider.isConsentRequired()) {
            // Showing the consent screen does not wait; SDK initialization is started right after
            // it in either case.
            getView().showUserConsent();
        }

        // Initialize the SDK; checkZoomStatus waits until this has completed
        Log.d("test - initializeWithLicense");
        ZoomSDK.initializeWithLicense(
                getView().getActivity(),
                zoomProvider.getZoomKey(),
                zoomProvider.getZoomToken(),
                new String(zoomProvider.getZoomPublicKey()),
                true,
                new ZoomSDK.InitializeCallback() {
                    @Override
                    public void onCompletion(boolean success) {
                        // Opens on any completion, successful or not; checkZoomStatus then learns
                        // the outcome from ZoomSDK.getStatus.
                        sdkInitialized.open();
                    }
                });

    }

    // Builds two customizations from styles chosen through the view context's theme. The low-light
    // one is handed straight to the SDK; the regular one is stored in zoomCustomization and also
    // set on the SDK. Without a view or context nothing changes, and any exception reports detail
    // code 1400.
    public final void applyCustomization() {
        ZoomView view = getView();
        Context ctx = view != null ? view.getContext() : null;
        try {
            if (ctx != null) {
                int styleRes;
                final int defaultStyleRes = R.style.Theme_IxrerexZoom;
                // The activity theme is a static setting on ZoomCustomization, so it applies to
                // every session, not only this presenter's.
                ZoomCustomization.activityThemeId = defaultStyleRes;
                int[] customizationAttrs = {
                        R.attr.zoom_frameBackground,
                        R.attr.zoom_overlayBackground,
                        R.attr.zoom_scanOverlayFeedbackText,
                        R.attr.zoom_scanOverlayFeedbackBackground,
                        R.attr.zoom_scanOverlayProgress,
                        R.attr.zoom_scanOverlayOval,
                        R.attr.zoom_resultBackground,
                        R.attr.zoom_resultForeground,
                        R.attr.zoom_resultActivityIndicator,
                        R.attr.zoom_resultAnimationBackground,
                        R.attr.zoom_resultAnimationForeground,
                        R.attr.zoom_uploadProgressTrack,
                        R.attr.zoom_uploadProgressFill,
                        R.attr.zoom_guidanceBackground,
                        R.attr.zoom_guidanceForeground,
                        R.attr.zoom_guidanceButtonTextNormal,
                        R.attr.zoom_guidanceButtonTextHighlight,
                        R.attr.zoom_guidanceButtonTextDisabled,
                        R.attr.zoom_guidanceButtonBackgroundNormal,
                        R.attr.zoom_guidanceButtonBackgroundHighlight,
                        R.attr.zoom_guidanceButtonBackgroundDisabled,
                        R.attr.zoom_guidanceButtonBorder,
                        R.attr.zoom_guidanceReadyScreenOvalFill,
                        R.attr.zoom_guidanceReadyScreenTextBackground,
                        R.attr.zoom_guidanceRetryScreenOvalStroke,
                        R.attr.zoom_guidanceRetryScreenImageBorder,
                        R.attr.zoom_close_button_resource,
                };
                Resources.Theme ctxTheme = ctx.getTheme();
                TypedValue typedValue = new TypedValue();
                // If the theme defines the attribute, resolving with references on yields the
                // style resource id in typedValue.data; otherwise the library's default low-light
                // style is used.
                boolean customizationFound = ctxTheme.resolveAttribute(R.attr.zoom_customization_lowlight, typedValue, true);
                styleRes = customizationFound ? typedValue.data : R.style.Zoom_Customization_Lowlight;
                // The same attribute list is used for both builds; buildCustomization sorts it in
                // place the first time.
                ZoomSDK.setLowLightCustomization(buildCustomization(view, ctx, styleRes, customizationAttrs));
                customizationFound = ctxTheme.resolveAttribute(R.attr.zoom_customization, typedValue, true);
                styleRes = customizationFound ? typedValue.data : R.style.Zoom_Customization;
                zoomCustomization = buildCustomization(view, ctx, styleRes, customizationAttrs);
                ZoomSDK.setCustomization(zoomCustomization);
            }
        } catch (Exception e) {
            Log.printStackTrace(e);
            if (view != null) {
                view.onError(new IxrerexError(getOcrLoadingFailed(), 0, 1400));
            }
        }
    }

    // Reads the given attributes from a style into a map keyed by attribute id. It copies them
    // into the SDK's oval, feedback, frame, cancel button, result, overlay and guidance settings,
    // and adds fixed sizes and timings. The TypedArray is always recycled, even when an exception
    // propagates to the caller.
    public final ZoomCustomization buildCustomization(ZoomView view, Context context, int styleResID, int[] attrs) {
        ZoomCustomization customization;
        HashMap customParams = new HashMap();
        TypedArray styledAttributes = null;
        try {
            // obtainStyledAttributes expects attribute ids in ascending order. Sorting first keeps
            // each TypedArray index i aligned with attrs[i] in the loop below.
            Arrays.sort(attrs);
            styledAttributes = context.getTheme().obtainStyledAttributes(styleResID, attrs);
            HashMap<Integer, Integer> zoomAttributes = new HashMap<>();
            // Only the close-button attribute is read as a resource id, falling back to a bundled
            // drawable. Every other attribute is read as a color and defaults to 0 when the style
            // does not set it.
            for (int i = 0; i < attrs.length; i++) {
                if (attrs[i] == R.attr.zoom_close_button_resource) {
                    zoomAttributes.put(attrs[i], styledAttributes.getResourceId(i, R.drawable.zoom_close_white));
                } else {
                    zoomAttributes.put(attrs[i], styledAttributes.getColor(i, 0));
                }
            }

            // OvalCustomization
            ZoomOvalCustomization ovalCustomization = new ZoomOvalCustomization();
            // Both progress colors take the same themed value, so the progress arc is drawn in one
            // color.
            ovalCustomization.progressColor1 = ovalCustomization.progressColor2 = zoomAttributes.get(R.attr.zoom_scanOverlayProgress);
            ovalCustomization.strokeColor = zoomAttributes.get(R.attr.zoom_scanOverlayOval);
            ovalCustomization.strokeWidth = ScreenUtil.dpToPx(context, 1.5f);

            // FeedbackCustomization
            ZoomFeedbackCustomization feedbackCustomization = new ZoomFeedbackCustomization();
            feedbackCustomization.backgroundColors = zoomAttributes.get(R.attr.zoom_scanOverlayFeedbackBackground);
            feedbackCustomization.textColor = zoomAttributes.get(R.attr.zoom_scanOverlayFeedbackText);

            // FrameCustomization
            ZoomFrameCustomization frameCustomization = new ZoomFrameCustomization();
            frameCustomization.backgroundColor = zoomAttributes.get(R.attr.zoom_frameBackground);
            // Border width, corner radius and elevation are all zeroed by chained assignment.
            frameCustomization.borderWidth = frameCustomization.cornerRadius = frameCustomization.elevation = 0;

            // CancelButtonCustomization
            ZoomCancelButtonCustomization cancelButtonCustomization = new ZoomCancelButtonCustomization();
            cancelButtonCustomization.customImage = zoomAttributes.get(R.attr.zoom_close_button_resource);
            cancelButtonCustomization.setLocation(ZoomCancelButtonCustomization.ButtonLocation.CUSTOM);
            // The cancel button position comes from the view, so the view must be non-null here.
            cancelButtonCustomization.setCustomLocation(view.getCancelButtonLocation());

            // ResultScreenCustomization
            ZoomResultScreenCustomization resultScreenCustomization = new ZoomResultScreenCustomization();
            resultScreenCustomization.backgroundColors = zoomAttributes.get(R.attr.zoom_resultBackground);
            resultScreenCustomization.foregroundColor = zoomAttributes.get(R.attr.zoom_resultForeground);
            resultScreenCustomization.activityIndicatorColor = zoomAttributes.get(R.attr.zoom_resultActivityIndicator);
            resultScreenCustomization.customActivityIndicatorRotationInterval = 800;
            resultScreenCustomization.resultAnimationBackgroundColor = zoomAttributes.get(R.attr.zoom_resultAnimationBackground);
            resultScreenCustomization.resultAnimationForegroundColor = zoomAttributes.get(R.attr.zoom_resultAnimationForeground);
            resultScreenCustomization.uploadProgressTrackColor = zoomAttributes.get(R.attr.zoom_uploadProgressTrack);
            resultScreenCustomization.uploadProgressFillColor = zoomAttributes.get(R.attr.zoom_uploadProgressFill);
            resultScreenCustomization.showUploadProgressBar = true;
            resultScreenCustomization.resultAnimationSuccessBackgroundImage = 0;

            // OverlayCustomization
            ZoomOverlayCustomization overlayCustomization = new ZoomOverlayCustomization();
            overlayCustomization.backgroundColor = zoomAttributes.get(R.attr.zoom_overlayBackground);
            overlayCustomization.showBrandingImage = false;
            overlayCustomization.brandingImage = 0;

            // GuidanceCustomization
            ZoomGuidanceCustomization guidanceCustomization = new ZoomGuidanceCustomization();
            guidanceCustomization.backgroundColors = zoomAttributes.get(R.attr.zoom_guidanceBackground);
            guidanceCustomization.foregroundColor = zoomAttributes.get(R.attr.zoom_guidanceForeground);
            guidanceCustomization.buttonTextNormalColor = zoomAttributes.get(R.attr.zoom_guidanceButtonTextNormal);
            guidanceCustomization.buttonTextHighlightColor = zoomAttributes.get(R.attr.zoom_guidanceButtonTextHighlight);
            guidanceCustomization.buttonTextDisabledColor = zoomAttributes.get(R.attr.zoom_guidanceButtonTextDisabled);
            guidanceCustomization.buttonBackgroundNormalColor = zoomAttributes.get(R.attr.zoom_guidanceButtonBackgroundNormal);
            guidanceCustomization.buttonBackgroundHighlightColor = zoomAttributes.get(R.attr.zoom_guidanceButtonBackgroundHighlight);
            guidanceCustomization.buttonBackgroundDisabledColor = zoomAttributes.get(R.attr.zoom_guidanceButtonBackgroundDisabled);
            guidanceCustomization.buttonBorderColor = zoomAttributes.get(R.attr.zoom_guidanceButtonBorder);
            guidanceCustomization.buttonBorderWidth = guidanceCustomization.buttonCornerRadius = 0;
            guidanceCustomization.readyScreenOvalFillColor = zoomAttributes.get(R.attr.zoom_guidanceReadyScreenOvalFill);
            guidanceCustomization.readyScreenTextBackgroundColor = zoomAttributes.get(R.attr.zoom_guidanceReadyScreenTextBackground);
            guidanceCustomization.readyScreenTextBackgroundCornerRadius = 5;

            // The consent subtext and the extra custom parameter are added only when consent HTML
            // is available for this provider. Otherwise the ready screen keeps the SDK's default
            // subtext.
            if (UserConsent.getHtmlText(getView().getContext(), zoomProvider) != null) {
                customParams.put("ac_crs", "<ZOOM_CONSENT_ID>");
                guidanceCustomization.readyScreenSubtextAttributedString = "By clicking \"I'm ready\" you consent to Example Identity Corp collecting and disclosing your biometric data pursuant to its <u>Privacy Policy</u>.";
                guidanceCustomization.readyScreenSubtextTextSize = 12;
            }

            guidanceCustomization.retryScreenOvalStrokeColor = zoomAttributes.get(R.attr.zoom_guidanceRetryScreenOvalStroke);
            guidanceCustomization.retryScreenImageBorderColor = zoomAttributes.get(R.attr.zoom_guidanceRetryScreenImageBorder);
            guidanceCustomization.retryScreenImageBorderWidth = 2;
            guidanceCustomization.retryScreenImageCornerRadius = 0;
            guidanceCustomization.retryScreenSlideshowInterval = 2000;
            guidanceCustomization.enableRetryScreenSlideshowShuffle = true;

            // The custom parameter map is passed at construction, so it must be complete before
            // this point.
            customization = new ZoomCustomization(customParams);
            customization.setResultScreenCustomization(resultScreenCustomization);
            customization.setOverlayCustomization(overlayCustomization);
            customization.setOvalCustomization(ovalCustomization);
            customization.setFrameCustomization(frameCustomization);
            customization.setFeedbackCustomization(feedbackCustomization);
            customization.setCancelButtonCustomization(cancelButtonCustomization);
            customization.setGuidanceCustomization(guidanceCustomization);
            customization.setExitAnimationSuccessCustom(ZoomExitAnimationStyle.RIPPLE_IN);
            customization.setExitAnimationUnsuccessCustom(ZoomExitAnimationStyle.RIPPLE_IN);
            customization.exitAnimationUnsuccessResourceID = R.anim.face_fade_out;
            customization.exitAnimationSuccessResourceID = R.anim.face_fade_out;
            // When the SplitCompat class is present, the bundled exit animations are replaced by
            // the platform fade-out. If the class check throws, both animation resource ids are
            // set to 0.
            try {
                if (ReflectionUtil.hasClass("com.google.android.play.core.splitcompat.SplitCompat")) {
                    customization.exitAnimationUnsuccessResourceID = android.R.anim.fade_out;
                    customization.exitAnimationSuccessResourceID = android.R.anim.fade_out;
                }

            } catch (Exception e) {
                customization.exitAnimationUnsuccessResourceID = 0;
                customization.exitAnimationSuccessResourceID = 0;
            }
        } finally {
            // Recycled in finally because the TypedArray must be returned whether or not building
            // succeeds.
            if (styledAttributes != null) {
                styledAttributes.recycle();
            }
        }
        return customization;
    }

    // Counts an internal SDK error, records an analytics alert, and restarts the scan until the
    // count passes MAX_INTERNAL_ERRORS. After that, the view receives the detail code instead.
    public final void reportInternalError(int errorDetails, String alertName) {
        internalErrorCount++;

        try {
            IxrerexAnalytics.add(MobileEvents.customAlert(IxrerexAnalytics.getSessionId(), alertName, null));
        } catch (final Exception e) {
            Log.printStackTrace(e);
        }

        // With the limit at 1, the first internal error gives a count of 1 and restarts the scan.
        // The second gives a count of 2, which exceeds 1, so internalError is called.
        if (internalErrorCount > MAX_INTERNAL_ERRORS) {
            getView().internalError(errorDetails);
        } else {
            getView().startZoom();
        }
    }

}
