/*
 * Binds the general web-view screen layout to typed final fields: its ConstraintLayout root, which
 * is also exposed as the background, plus six children including a FrameLayout content container
 * and two separate WebViews. inflate builds the tree and passes its root to bind. bind finds each
 * child id in a fixed order, throws naming the first that is absent, and otherwise wraps the root.
 */
package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.smartlife.vpartner.R;

/**
 * A view Binding object class for the corresponding R.layout.activity_webviews_general.
 */
public final class ActivityWebviewsGeneralBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind assigns the cast root rather than searching for an id.
     */
    @NonNull
    public final ConstraintLayout backgroundWebviewGeneral;

    @NonNull
    public final ImageButton btnBackWebview;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextView navbarTitleKey;

    @NonNull
    public final Space spacer;

    @NonNull
    public final ConstraintLayout topBarNavigationWebview;

    /**
     * webviewGeneral and webviewInitialize are distinct WebViews looked up by different ids; bind
     * requires both, so a layout with only one of them fails to bind.
     */
    @NonNull
    public final WebView webviewGeneral;

    @NonNull
    public final WebView webviewInitialize;

    /**
     * Private; bind is the only caller, after every child lookup has returned a view.
     */
    private ActivityWebviewsGeneralBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout backgroundWebviewGeneral,
            @NonNull ImageButton btnBackWebview, @NonNull FrameLayout contentContainer,
            @NonNull TextView navbarTitleKey, @NonNull Space spacer,
            @NonNull ConstraintLayout topBarNavigationWebview,
            @NonNull WebView webviewGeneral, @NonNull WebView webviewInitialize) {
        this.rootView = rootView;
        this.backgroundWebviewGeneral = backgroundWebviewGeneral;
        this.btnBackWebview = btnBackWebview;
        this.contentContainer = contentContainer;
        this.navbarTitleKey = navbarTitleKey;
        this.spacer = spacer;
        this.topBarNavigationWebview = topBarNavigationWebview;
        this.webviewGeneral = webviewGeneral;
        this.webviewInitialize = webviewInitialize;
    }

    /**
     * @return the root view of the start of the view inflated
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * @param inflater the inflater used to inflate the layout
     * @return the binding object of the inflated layout
     */
    @NonNull
    public static ActivityWebviewsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container and no attachment; the caller attaches
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater the inflater used to inflate the layout
     * @param parent the parent of the inflated layout
     * @param attachToParent whether to attach the inflate layout to the parent
     * @return the binding object of the inflated layout
     */
    @NonNull
    public static ActivityWebviewsGeneralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, since LayoutInflater would
        // otherwise return the parent and bind must get the layout root. Passing true with a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_webviews_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewsGeneralBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Six lookups run in order from the back button to webview_initialize; if, say,
        // contentContainer and spacer are both missing, only contentContainer's id is reported
        // because the break skips the rest.
        missingId: {
            id = R.id.btn_back_webview;
            ImageButton btnBackWebview = ViewBindings.findChildViewById(rootView, id);
            if (btnBackWebview == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            // The lookup result is cast to FrameLayout on assignment, so a view of another type
            // with this id throws ClassCastException before the null check.
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.navbarTitleKey;
            TextView navbarTitleKey = ViewBindings.findChildViewById(rootView, id);
            if (navbarTitleKey == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.topBarNavigationWebview;
            ConstraintLayout topBarNavigationWebview = ViewBindings.findChildViewById(rootView, id);
            if (topBarNavigationWebview == null) {
                break missingId;
            }

            id = R.id.webview_general;
            WebView webviewGeneral = ViewBindings.findChildViewById(rootView, id);
            if (webviewGeneral == null) {
                break missingId;
            }

            id = R.id.webview_initialize;
            WebView webviewInitialize = ViewBindings.findChildViewById(rootView, id);
            if (webviewInitialize == null) {
                break missingId;
            }

            // Taken from the root instead of a lookup, so no null check applies; a root that is
            // not a ConstraintLayout fails this cast only after all six children were found.
            ConstraintLayout backgroundWebviewGeneral = (ConstraintLayout) rootView;

            return new ActivityWebviewsGeneralBinding((ConstraintLayout) rootView,
                backgroundWebviewGeneral, btnBackWebview, contentContainer, navbarTitleKey, spacer,
                topBarNavigationWebview, webviewGeneral, webviewInitialize);
        }
        // Converts the failing numeric id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
