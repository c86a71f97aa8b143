/*
 * Base activity that builds its dependency component lazily, injects its members once a context is
 * available, and routes view model creation through a factory backed by that component. Both
 * constructors register a context listener. When the listener fires, inject casts the component to
 * BaseActivity_GeneratedInjector and fills in the fields of BaseActivity.
 */
package com.ixvoza.smartlife.vpartner.presentation.common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Called only from componentManager, under the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    public Hilt_BaseActivity() {
        super();
        // Every constructor must register the listener so that injection happens when the context
        // arrives.
        _initHiltInternal();
    }

    public Hilt_BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal(){
        HiltCreationExtras.enable(this);
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
            	Hilt_BaseActivity.this.inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads from both creating a manager. The volatile field makes the finished manager
        // visible to other threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                    }
                }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Intent extras are passed only when there is an intent; otherwise null is passed.
        return HiltCreationExtras.withExtras(DefaultViewModelFactories.getActivityFactory(
           this, super.getDefaultViewModelProviderFactory()), this, getApplication(), getIntent() == null ? null : getIntent().getExtras());
    }


    private boolean injected = false;

    public void inject(){
        // Prevents a second injection when inject is called more than once.
        if (!injected) {
            injected = true;
            ((BaseActivity_GeneratedInjector)this.generatedComponent()).injectBaseActivity(
            UnsafeCasts.<BaseActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent(){
        return this.componentManager().generatedComponent();
    }
}
