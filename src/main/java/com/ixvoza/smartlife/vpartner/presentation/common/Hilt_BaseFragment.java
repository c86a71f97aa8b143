/*
 * Base fragment that sets up dependency injection. On attach it creates one context wrapper tied
 * to this fragment and injects once, and getContext then returns that wrapper. The component
 * manager is created lazily under double-checked locking, and generatedComponent reads through it.
 * The constructor enables saved-state handles, and getDefaultViewModelProviderFactory wraps Hilt's
 * fragment factory so view models receive the creation extras built from this fragment. Subclasses
 * override inject, each with its own once-only guard.
 */
package com.ixvoza.smartlife.vpartner.presentation.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach or getContext and kept afterwards; attaching again to a
     * different activity throws.
     */
    private ContextWrapper componentContext;

    /**
     * Read once, together with the wrapper; when it is true, getContext keeps returning the
     * wrapper after detach.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile, so the unlocked read in componentManager sees a fully built instance created on
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_BaseFragment() {
        super();
        HiltCreationExtras.enable(this);
    }

    /**
     * Injection runs on attach, once the host activity's component exists.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A context wrapper kept from an earlier attach must wrap this same activity.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            throw new IllegalStateException("onAttach called multiple times with different Context!");
        }
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls from either onAttach or from
        // getContext keep it, so inject and getContext share one context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once detached the fragment has no context, as a plain Fragment.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the default inflater's context, tied to this
        // fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected void inject() {
        // The flag turns repeated inject calls into no-ops, so dependencies are supplied only once
        // per fragment instance.
        if (!injected) {
            injected = true;
            ((BaseFragment_GeneratedInjector)this.generatedComponent()).injectBaseFragment(
            UnsafeCasts.<BaseFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // requireActivity throws when the fragment is not attached, so this may only be called
        // while attached; null arguments are simply left out of the extras.
        return HiltCreationExtras.withExtras(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()),
            this, requireActivity().getApplication(), getArguments());
    }
}
