/*
 * Shows a full-screen loading overlay with a spinner, then moves on to the scan screen or the
 * selection screen. onCreate registers this fragment with the host callback. onCreateView makes
 * activity-owned overlay views visible, adds a spinner to the spinner container and returns an
 * empty placeholder view. onResume hides the toolbar and fragment container underneath. When start
 * runs, the default flow fades the spinner and slides the overlay away once layout is done,
 * revealing those containers again, while the other flow opens SelectionFragment at once. Errors
 * that are IxrerexError open a dialog whose retry and cancel actions call the presenter and log
 * analytics.
 */
package com.ixrerex.nv.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.analytics.Screen;
import com.ixrerex.analytics.UserAction;
import com.ixrerex.commons.utils.ScreenUtil;
import com.ixrerex.core.mvp.presenter.RequiresPresenter;
import com.ixrerex.nv.R;
import com.ixrerex.nv.models.ReportingModel;
import com.ixrerex.nv.presentation.LoadingPresenter;
import com.ixrerex.nv.view.interactors.LoadingView;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.exception.IxrerexErrorDialog;
import com.ixrerex.sdk.gui.MaterialProgressBar;
import com.ixrerex.sdk.models.CredentialsModel;

@RequiresPresenter(LoadingPresenter.class)
public class LoadingFragment extends NVBaseFragment<LoadingPresenter> implements LoadingView, INetverifyActivityCallback {

    /**
     * These views belong to the activity layout, not to this fragment's own view; onDestroyView
     * drops the spinnerContainer and scrollView references.
     */
    public ScrollView scrollView;
    public LinearLayout spinnerContainer;
    public View loadingBackground;
    public Toolbar toolbar;

    /**
     * The static accessors read the fields when called, so the listeners in start see null once
     * onDestroyView has cleared a field.
     */
    public static View getLoadingBackground(LoadingFragment fragment) {
        return fragment.loadingBackground;
    }

    public static LinearLayout getSpinnerContainer(LoadingFragment fragment) {
        return fragment.spinnerContainer;
    }

    public static ScrollView getScrollView(LoadingFragment fragment) {
        return fragment.scrollView;
    }

    @Override
    public void addReporting() {
        // Adds getDuration() to the stored selection milliseconds; when no ReportingModel is
        // stored, nothing is recorded.
        ReportingModel model = DataAccess.load(getContext(), ReportingModel.class);
        if (model != null) {
            model.addSelectionMs(getDuration());
            DataAccess.update(getContext(), ReportingModel.class, model);
        }
    }

    /**
     * Cancel button for the error dialog: passes the error to the presenter's cancel and logs a
     * cancel action with the error code, or a null code when the error is null.
     */
    public class ErrorCancelAction implements IxrerexErrorDialog.ErrorInterface {
        public IxrerexError error;

        public ErrorCancelAction(IxrerexError error) {
            this.error = error;
        }

        @Override
        public int getCaption() {
            return R.string.ixrerex_button_cancel;
        }

        @Override
        public void getAction() {
            getPresenter().cancel(error);
            IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.getSessionId(), Screen.ERROR, UserAction.CANCEL, error != null ? String.valueOf(error.getErrorCode()) : null));
        }
    }

    /**
     * Retry button for the error dialog; presenter.retry takes no argument, so the stored error is
     * used only for the analytics code.
     */
    public class ErrorRetryAction implements IxrerexErrorDialog.ErrorInterface {
        public IxrerexError error;

        public ErrorRetryAction(IxrerexError error) {
            this.error = error;
        }

        @Override
        public int getCaption() {
            return R.string.ixrerex_button_retry;
        }

        @Override
        public void getAction() {
            getPresenter().retry();
            IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.getSessionId(), Screen.ERROR, UserAction.RETRY, error != null ? String.valueOf(error.getErrorCode()) : null));
        }
    }

    @Override
    public Activity getActivity() {
        // Returns the lifecycle activity, which can be null while the fragment is detached.
        return getLifecycleActivity();
    }

    @Override
    public CredentialsModel getCredentialsModel() {
        return callback.getCredentials();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After the base setup, the fragment registers itself as activity callback; the cast means
        // the host callback must implement INetverifyFragmentCallback.
        super.onCreate(savedInstanceState);
        ((INetverifyFragmentCallback) callback).registerActivityCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Marks the scan-options screen with reason "Selection" as the current drop-off point in
        // the stored report; skipped when no model is stored.
        ReportingModel model = DataAccess.load(getContext(), ReportingModel.class);
        if(model != null) {
            model.setDropOff(Screen.SCAN_OPTIONS, "Selection");
            DataAccess.update(getContext(), ReportingModel.class, model);
        }

        TypedValue loadingColor = new TypedValue();
        Resources.Theme theme = getContext().getTheme();

        callback.setUiAutomationId(R.string.netverify_automation_scan_options);
        // The overlay is found in the activity's view tree, not in a view inflated here, so it
        // stays on screen after this fragment's view goes away.
        loadingBackground = getLifecycleActivity().findViewById(R.id.loadingBackground);
        loadingBackground.setVisibility(View.VISIBLE);
        // The spinner is 190 dp square with a 6 dp stroke, both turned into pixels by dpToPx
        // before use.
        final int spinnerSizeInDp = 190;
        int progressWidth = 6;
        int progressSize = ScreenUtil.dpToPx(getContext(), spinnerSizeInDp);
        int strokeWidth = ScreenUtil.dpToPx(getContext(), progressWidth);
        // Resolves the theme's loading-progress attribute, following references, so
        // loadingColor.data holds the spinner colour.
        theme.resolveAttribute(R.attr.netverify_scanOptionsLoadingProgress, loadingColor, true);
        spinnerContainer = getLifecycleActivity().findViewById(R.id.spinnerContainer);
        spinnerContainer.setVisibility(View.VISIBLE);
        spinnerContainer.setContentDescription(getResources().getString(R.string.ixrerex_accessibility_loading));
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(progressSize, progressSize);
        // The test-mode flag is false when there is no callback.
        MaterialProgressBar progress = new MaterialProgressBar(container.getContext(), callback != null && ((INetverifyFragmentCallback) callback).isRunningTest());
        progress.setLayoutParams(progressParams);
        progress.setCircleBackgroundEnabled(false);
        progress.setColorSchemeColors(loadingColor.data);
        progress.setProgressStokeWidth(strokeWidth);
        // Each call adds another spinner to the container; onDestroyView removes all of them.
        spinnerContainer.addView(progress);

        // An empty View is returned because everything visible lives in the activity's overlay
        // views.
        View view = new View(getContext());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the spinner and nulling the references lets the animation in start skip the
        // spinner fade and the scroll view if this view is already gone.
        if (spinnerContainer != null) {
            spinnerContainer.removeAllViews();
            spinnerContainer = null;
        }
        if (scrollView != null) {
            scrollView.setVisibility(View.INVISIBLE);
            scrollView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onError(Throwable error) {
        if (error instanceof IxrerexError) {
            // Only IxrerexError gets a dialog; other throwables are dropped. Both actions carry the
            // same error so analytics can log its code.
            IxrerexErrorDialog.getAlertDialogBuilder(getContext(), (IxrerexError) error, new ErrorRetryAction((IxrerexError) error), new ErrorCancelAction((IxrerexError) error)).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the toolbar and fragment container so only the overlay shows; the default flow in
        // start makes them visible again when the animation begins.
        getLifecycleActivity().findViewById(R.id.toolbarContainer).setVisibility(View.INVISIBLE);
        getLifecycleActivity().findViewById(R.id.fragment_container).setVisibility(View.INVISIBLE);
        callback.overrideActionbarHandle(true);
    }

    @Override
    public void start(boolean defaultFlow) {
        Fragment nextScreen;
        // The default flow animates the overlay away and opens NVScanFragment; the other flow
        // opens SelectionFragment with no animation.
        if(defaultFlow) {
            // Waits for the next layout pass so getHeight returns the measured height, and removes
            // itself first so the animation runs only once.
            loadingBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getLoadingBackground(LoadingFragment.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Despite its name this slides the overlay up by its own height, from 0 to
                    // -height; with a height of 1920 px it ends at -1920, fully off the top.
                    ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(getLoadingBackground(LoadingFragment.this),
                            "translationY", 0, -getLoadingBackground(LoadingFragment.this).getHeight());
                    alphaAnimation.setStartDelay(150);
                    alphaAnimation.setDuration(300);
                    alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                    if (getSpinnerContainer(LoadingFragment.this) != null) {
                        ObjectAnimator spinnerAlphaAnimation = ObjectAnimator.ofFloat(getSpinnerContainer(LoadingFragment.this),
                                "alpha", 1, 0);
                        spinnerAlphaAnimation.setDuration(300);
                        spinnerAlphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                        // The slide runs after the spinner fade: the fade takes 0–300 ms, the
                        // slide waits its 150 ms delay and runs 450–750 ms; without a spinner it
                        // runs 150–450 ms.
                        animatorSet.play(alphaAnimation).after(spinnerAlphaAnimation);
                    } else {
                        animatorSet.play(alphaAnimation);
                    }
                    animatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            if (getScrollView(LoadingFragment.this) != null) {
                                getScrollView(LoadingFragment.this).setVisibility(View.INVISIBLE);
                            }
                            // The fragment may already be detached when the animation starts, so
                            // the activity is checked before its containers are shown.
                            if (getLifecycleActivity() != null) {
                                getLifecycleActivity().findViewById(R.id.toolbarContainer).setVisibility(View.VISIBLE);
                                getLifecycleActivity().findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Hiding the overlay at the end keeps the off-screen view out of
                            // layout.
                            getLoadingBackground(LoadingFragment.this).setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animatorSet.start();
                }
            });

            nextScreen = NVScanFragment.create(getContext());
        } else {
            nextScreen = new SelectionFragment();
        }
        // The next fragment is started right away, without waiting for the layout-triggered
        // animation.
        callback.startFragment(nextScreen,true, 0, 0);
    }

    @Override
    public boolean isCustomUi() {
        return false;
    }

    @Override
    public void handleOrientationChange(boolean isLandscape, boolean isUpsideDownLandscape) {
    }
}
