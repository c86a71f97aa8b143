package com.ixvoza.smartlife.vpartner.presentation.webviewsExternal;

import com.ixvoza.smartlife.vpartner.presentation.common.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseActivity already holds the component manager; this class only injects the subclass.
 */
public abstract class Hilt_WebViewExternalActivity extends BaseActivity {
    private boolean injected = false;

    @Override
    public void inject() {
        // The flag turns repeated inject calls into no-ops, so dependencies are supplied only once
        // per activity.
        if (!injected) {
            injected = true;
            ((WebViewExternalActivity_GeneratedInjector)this.generatedComponent()).injectWebViewExternalActivity(
            UnsafeCasts.<WebViewExternalActivity>unsafeCast(this));
        }
    }
}
