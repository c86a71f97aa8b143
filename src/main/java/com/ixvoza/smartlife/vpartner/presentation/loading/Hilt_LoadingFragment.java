package com.ixvoza.smartlife.vpartner.presentation.loading;

import com.ixvoza.smartlife.vpartner.presentation.common.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseFragment already holds the component manager; this class only injects the subclass.
 */
public abstract class Hilt_LoadingFragment extends BaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag turns repeated inject calls into no-ops, so dependencies are supplied only once
        // per fragment instance.
        if (!injected) {
            injected = true;
            ((LoadingFragment_GeneratedInjector)this.generatedComponent()).injectLoadingFragment(
            UnsafeCasts.<LoadingFragment>unsafeCast(this));
        }
    }
}
