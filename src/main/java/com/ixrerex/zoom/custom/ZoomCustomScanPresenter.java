/*
 * Drives a ZoomPresenter for a custom face scan through an inner view, InternalScanPresenter, that
 * is attached to the presenter. startZoom logs a scan page view and opens ZoomCustomActivity, and
 * onResult forwards the activity result to the presenter. The outer methods map lifecycle steps
 * onto the presenter; all but activateCustomPresenter check it for null, so they do nothing after
 * destroy.
 */
package com.ixrerex.zoom.custom;

import android.content.Intent;

import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MetaInfo;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.analytics.Screen;
import com.ixrerex.commons.log.Log;
import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.core.mvp.presenter.Presenter;
import com.ixrerex.core.plugins.PluginRegistry;
import com.ixrerex.zoom.presentation.ZoomPresenter;
import com.ixrerex.zoom.view.interactors.ZoomView;

public abstract class ZoomCustomScanPresenter {

    public ZoomPresenter presenter;
    /**
     * Stays null until assigned; startScan then does nothing.
     */
    public InternalScanPresenter internalScanPresenter = null;

    public abstract class InternalScanPresenter implements ZoomView, ZoomCustomResult {
        @Override
        public void startZoom(){
            // Runs only when the presenter reports a ready zoom status; any exception while
            // logging or launching is printed and swallowed, so no result follows.
            if (presenter.checkZoomStatus()) {
                try {
                    MetaInfo params = new MetaInfo();
                    params.put("side", ScanSide.FACE.toString());
                    params.put("type", PluginRegistry.PluginMode.FACE_ZOOM.toString());
                    IxrerexAnalytics.add(MobileEvents.pageView(IxrerexAnalytics.getSessionId(), Screen.SCAN, params));
                    ZoomCustomActivity.start(getActivity(), this, presenter);
                } catch (Exception e) {
                    Log.printStackTrace(e);
                }
            }
        }

        @Override
        public void onResult(int requestCode, int resultCode, Intent data){
            if (presenter != null) {
                presenter.finishZoom(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Attaching the view before activate gives the presenter its view when it activates; both
     * fields must be set first.
     */
    public void activateCustomPresenter() {
        ((Presenter) presenter).attachView(internalScanPresenter);
        ((Presenter) presenter).activate();
    }

    /**
     * Deactivates before detaching, then drops the presenter so later calls do nothing.
     */
    public void destroy() {
        if (presenter != null) {
            presenter.deactivate();
            ((Presenter) presenter).detachView();
            presenter = null;
        }
    }

    /**
     * Pausing only deactivates and keeps the view attached, so resume can simply reactivate.
     */
    public void pause() {
        if (presenter != null) {
            stopScan();
        }
    }

    public void resume() {
        if (presenter != null) {
            presenter.activate();
        }
    }

    /**
     * Runs a full detach and reattach cycle before restarting the scan; internalScanPresenter must
     * be set here.
     */
    public void retryScan() {
        if (presenter != null) {
            presenter.deactivate();
            ((Presenter) presenter).detachView();
            ((Presenter) presenter).attachView(internalScanPresenter);
            ((Presenter) presenter).activate();
            internalScanPresenter.startZoom();
        }
    }

    public void startScan() {
        if (internalScanPresenter != null) {
            internalScanPresenter.startZoom();
        }
    }

    public void stopScan() {
        if (presenter != null) {
            presenter.deactivate();
        }
    }
}
