/*
 * Drives a face authentication session: loads the stored authentication model, uploads the
 * captured face map, reads the verdict, uploads the saved face image and frames, then reports one
 * outcome to the view. zoomProcessed creates two subscribers. FacemapsSubscriber either asks the
 * face map callback to retry or, once a verdict is final, starts the image upload.
 * ImagesSubscriber then tells that callback to succeed or cancel. The result and error fields
 * carry the verdict and any non-retryable failure to finish or cancel, which build the outcome
 * passed to shutdown.
 */
package com.ixrerex.auth.presentation;

import android.content.Context;
import android.graphics.Bitmap;

import com.facetec.zoom.sdk.ZoomFaceMapResultCallback;
import com.facetec.zoom.sdk.ZoomSessionResult;
import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.analytics.Screen;
import com.ixrerex.auth.AuthenticationResult;
import com.ixrerex.commons.camera.CameraUtils;
import com.ixrerex.commons.log.Log;
import com.ixrerex.commons.log.LogUtils;
import com.ixrerex.core.environment.Environment;
import com.ixrerex.core.exceptions.MockException;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.ErrorMock;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.exception.IxrerexErrorCase;
import com.ixrerex.sdk.models.CredentialsModel;
import com.ixrerex.zoom.presentation.ZoomPresenter;

import java.io.File;
import java.util.Locale;

import ixrerex.auth.AuthenticationBackend;
import ixrerex.auth.AuthenticationErrorCase;
import ixrerex.auth.AuthenticationModel;
import ixrerex.auth.AuthenticationOutcome;
import ixrerex.auth.FacemapsCall;
import ixrerex.auth.ImagesCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 授权功能presenter
 */
public final class AuthenticationPresenter extends ZoomPresenter {

    /**
     * Loaded in onCreate; it stays null if loading failed.
     */
    public AuthenticationModel authModel;
    /**
     * Stays null until FacemapsSubscriber accepts a verdict; any verdict other than PASSED or
     * FAILED also leaves it null.
     */
    public AuthenticationResult result = null;
    public File tempFile = null;
    public ZoomFaceMapResultCallback faceMapCallback = null;
    public FacemapsSubscriber facemapsSubscriber;
    public ImagesSubscriber imagesSubscriber;
    /**
     * Cleared at the start of each zoomProcessed and set by either subscriber when a failure is
     * not retryable; finish reads it.
     */
    public com.ixrerex.sdk.exception.IxrerexError error = null;

    public AuthenticationPresenter() {
        super();
    }

    @Override
    public IxrerexErrorCase getOcrLoadingFailed() {
        return AuthenticationErrorCase.OCR_LOADING_FAILED;
    }

    @Override
    public void onCreate() {

        // If no model is stored, the view gets OCR_LOADING_FAILED and super.onCreate is skipped.
        authModel = DataAccess.load(getView().getContext(), AuthenticationModel.class);
        if (authModel == null) {
            getView().onError(new IxrerexError(AuthenticationErrorCase.OCR_LOADING_FAILED));
            return;
        }

        // Assigned before super.onCreate, so the field already holds the model when the parent's
        // setup runs.
        zoomProvider = authModel;
        super.onCreate();

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }



    /**
     * 重试
     */
    @Override
    public void retry() {
        AuthenticationBackend.retry();
    }


    /**
     * 取消验证
     * @param error 错误类型
     */
    @Override
    public void cancel(IxrerexError error) {
        // Without a view or context, no outcome can be localized or delivered, so the call does
        // nothing.
        if (getView() == null || getView().getContext() == null) {
            return;
        }

        AuthenticationModel authModel = DataAccess
                .load(getView().getContext(), AuthenticationModel.class);
        // A null error ends nothing here: shutdown is only called when an error is given. The
        // transaction reference falls back to an empty string when no model is stored.
        if (error != null) {
            AuthenticationOutcome authResult = new AuthenticationOutcome(
                    error.getErrorCode(), error
                    .getLocalizedError(getView().getContext()),
                    authModel != null ? authModel.getTransactionReference() : "");
            getView().shutdown(authResult);
        }
    }

    @Override
    public void zoomProcessed(long startTime, ZoomSessionResult livenessResult, ZoomFaceMapResultCallback zoomFaceMapResultCallback) {

        // Kept so the subscribers, which run later, can tell the session to succeed, retry or
        // cancel.
        this.faceMapCallback = zoomFaceMapResultCallback;
        error = null;

        IxrerexAnalytics.add(MobileEvents.pageView(IxrerexAnalytics.getSessionId(), Screen.SUBMISSION, null));

        // 保存图片tmp文件
        tempFile = new File(Environment.getDataDirectory(getView().getContext()),
                String.format(Locale.ENGLISH, "tmp_%d", System.currentTimeMillis()));


        // A missing or recycled bitmap is not written, yet tempFile stays set. The image is stored
        // as WEBP at quality 75 together with the session key.
        if (super.faceImage != null
                && !super.faceImage.isRecycled()) {
            CameraUtils.saveBitmap(super.faceImage, tempFile,
                    Bitmap.CompressFormat.WEBP, 75,
                    getView().getCredentialsModel().getSessionKey());
        }

        if (Log.isLogEnabledForLevel(Log.LogLevel.DEBUG)) {
            Log.data(super.faceMap, LogUtils.getSubFolder(""), "facemap.bin");
        }

        // A subscriber from an earlier attempt means uploads may still be running, so all backend
        // calls are cancelled before new subscribers replace it.
        if (facemapsSubscriber != null) {
            AuthenticationBackend.cancelAll();
        }

        facemapsSubscriber = new FacemapsSubscriber(getView().getContext(),
                getView().getCredentialsModel(), startTime);
        imagesSubscriber = new ImagesSubscriber(getView().getContext());

        AuthenticationBackend.uploadFacemap(getView()
                .getContext(), getView().getCredentialsModel(), super.faceMap,
                facemapsSubscriber);
    }

    /**
     * 授权结束
     */
    public void finish() {
        // This mirrors cancel, except that a missing model gives a null transaction reference
        // rather than an empty string.
        if (getView() == null || getView().getContext() == null) {
            return;
        }

        AuthenticationModel authModel = DataAccess
                .load(getView().getContext(), AuthenticationModel.class);
        AuthenticationOutcome authResult;
        if (result == null) {
            // Without a verdict or a recorded error, PROCESSING_FAILED is reported.
            if (error == null) {
                error = new IxrerexError(AuthenticationErrorCase.PROCESSING_FAILED);
            }
            authResult = new AuthenticationOutcome(error.getErrorCode(),
                    error.getLocalizedError(getView().getContext()),
                    authModel != null ? authModel.getTransactionReference() : null);
        } else {
            authResult = new AuthenticationOutcome(result,
                    authModel != null ? authModel.getTransactionReference() : null);
        }
        getView().shutdown(authResult);
    }


    /**
     * 发送图片结果回调
     */
    public class ImagesSubscriber implements Subscriber<Void> {

        public Context context;

        public ImagesSubscriber(Context context) {
            this.context = context;
        }

        @Override
        public void onResult(Void token) {
            faceMapCallback.succeed();
        }

        @Override
        public void onError(Throwable error) {
            // Once the view is gone, the error is dropped and the callback is left untouched.
            if (!hasView()) {
                return;
            }

            IxrerexError ixrerexError = AuthenticationBackend.toIxrerexError(context,
                    error, ImagesCall.class);
            // Retryable errors restart the face map step; other errors are stored for finish and
            // the session is cancelled.
            if (ixrerexError.isRetryable()) {
                faceMapCallback.retry();
            } else {
                AuthenticationPresenter.this.error = ixrerexError;
                faceMapCallback.cancel();
            }
        }

    }

    /**
     * facemap 结果回调
     */
    public class FacemapsSubscriber implements Subscriber<String> {

        public Context context;
        public CredentialsModel credentialsModel;
        public long startTime;

        public FacemapsSubscriber(Context context,
                                  CredentialsModel credentialsModel, long startTime) {
            this.context = context;
            this.credentialsModel = credentialsModel;
            this.startTime = startTime;
        }


        @Override
        public void onResult(String token) {
            // The value stays FAILED when the JSON cannot be parsed, when the key is missing, or
            // when the mock hook throws MockException before parsing.
            String authorValue = "FAILED";
            try {
                ErrorMock.onLivenessResultMock();
                authorValue = new JSONObject(token).optString(
                        "authenticationTransactionResult", "FAILED");
            } catch (JSONException e) {
                Log.printStackTrace(e);
            } catch (MockException e) {
                // mock
            }

            // The verdict becomes final on PASSED, on the last allowed attempt, or on an empty
            // face map. With maxAttempts of 3, counts 0 and 1 retry, and count 2 ends the loop.
            if (authorValue.equals("PASSED") || zoomRetryCount >= (maxAttempts - 1) ||
                    (faceMap != null && faceMap.length == 0)) {
                // 重置授权结果
                result = null;
                // 根据返回值设置授权结果
                if (authorValue.equals("PASSED")) {
                    result = AuthenticationResult.SUCCESS;
                } else if (authorValue.equals("FAILED")) {
                    result = AuthenticationResult.FAILED;
                }

                // If restartCondition refuses, the method returns without retrying or uploading,
                // so the callback gets no answer from here.
                if (tempFile != null && frames != null) {
                    if (!restartCondition.canFinish(startTime)) {
                        return;
                    }
                    AuthenticationBackend.uploadImages(context, credentialsModel, imagesSubscriber,
                            frames, tempFile.getAbsolutePath());
                } else {
                    // Without a temp file or frames, there is nothing to upload, so the attempt
                    // counts as used and the face scan is retried.
                    zoomRetryCount++;
                    faceMapCallback.retry();
                }
            } else {
                // 继续验证
                zoomRetryCount++;
                faceMapCallback.retry();
            }
        }

        @Override
        public void onError(Throwable error) {
            // As in ImagesSubscriber, errors after the view is gone are ignored. Otherwise
            // retryable errors retry the face map step, and others are stored for finish and
            // cancel the session.
            if (!hasView()) {
                return;
            }

            IxrerexError ixrerexError = AuthenticationBackend.toIxrerexError(context, error, FacemapsCall.class);
            if (ixrerexError.isRetryable()) {
                faceMapCallback.retry();
            } else {
                AuthenticationPresenter.this.error = ixrerexError;
                faceMapCallback.cancel();
            }
        }

    }


    @Override
    public boolean allPartsFinished() {
        // Always true, whatever state the session is in.
        return true;
    }

}
