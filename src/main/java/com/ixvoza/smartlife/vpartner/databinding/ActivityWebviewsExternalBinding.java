/*
 * Binds the external web-view screen layout, whose ConstraintLayout root doubles as a background
 * view, to typed final fields: a back button, a title text, a spacer, a top bar and a WebView.
 * inflate creates the tree and passes its root to bind. bind finds the five child ids in order,
 * throws naming the first one missing, and otherwise reuses the root for the background field.
 */
package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
 * A view Binding object class for the corresponding R.layout.activity_webviews_external.
 */
public final class ActivityWebviewsExternalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind sets it to the root view itself, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout backgroundWebviewExternal;

    @NonNull
    public final ImageButton btnBackWebviewExternal;

    @NonNull
    public final TextView navbarTitleKeyExternal;

    /**
     * Typed as the androidx.legacy Space, so the layout's spacer view must be that class; a view
     * of another class with this id throws ClassCastException in bind.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final ConstraintLayout topBarNavigationWebviewExternal;

    @NonNull
    public final WebView webviewExternal;

    private ActivityWebviewsExternalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout backgroundWebviewExternal,
            @NonNull ImageButton btnBackWebviewExternal, @NonNull TextView navbarTitleKeyExternal,
            @NonNull Space spacer, @NonNull ConstraintLayout topBarNavigationWebviewExternal,
            @NonNull WebView webviewExternal) {
        this.rootView = rootView;
        this.backgroundWebviewExternal = backgroundWebviewExternal;
        this.btnBackWebviewExternal = btnBackWebviewExternal;
        this.navbarTitleKeyExternal = navbarTitleKeyExternal;
        this.spacer = spacer;
        this.topBarNavigationWebviewExternal = topBarNavigationWebviewExternal;
        this.webviewExternal = webviewExternal;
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
    public static ActivityWebviewsExternalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller is responsible for attaching getRoot() to the
        // screen.
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater the inflater used to inflate the layout
     * @param parent the parent of the inflated layout
     * @param attachToParent whether to attach the inflate layout to the parent
     * @return the binding object of the inflated layout
     */
    @NonNull
    public static ActivityWebviewsExternalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so bind receives the layout root rather than
        // the parent; with attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_webviews_external, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewsExternalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The checks run in the order below and the first null skips the rest, so only one missing
        // id is ever reported even if several are absent.
        missingId: {
            id = R.id.btn_back_webview_external;
            ImageButton btnBackWebviewExternal = ViewBindings.findChildViewById(rootView, id);
            if (btnBackWebviewExternal == null) {
                break missingId;
            }

            id = R.id.navbarTitleKeyExternal;
            TextView navbarTitleKeyExternal = ViewBindings.findChildViewById(rootView, id);
            if (navbarTitleKeyExternal == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.topBarNavigationWebviewExternal;
            ConstraintLayout topBarNavigationWebviewExternal = ViewBindings.findChildViewById(rootView, id);
            if (topBarNavigationWebviewExternal == null) {
                break missingId;
            }

            id = R.id.webview_external;
            WebView webviewExternal = ViewBindings.findChildViewById(rootView, id);
            if (webviewExternal == null) {
                break missingId;
            }

            // The background is the root itself, so it needs no lookup and no null check; if the
            // root is not a ConstraintLayout, this cast throws ClassCastException even though all
            // five children were found.
            ConstraintLayout backgroundWebviewExternal = (ConstraintLayout) rootView;

            return new ActivityWebviewsExternalBinding((ConstraintLayout) rootView,
                backgroundWebviewExternal, btnBackWebviewExternal, navbarTitleKeyExternal, spacer,
                topBarNavigationWebviewExternal, webviewExternal);
        }
        // Builds the message from the resource name of the id that failed, for example the back
        // button's id when that lookup was the first to return null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
