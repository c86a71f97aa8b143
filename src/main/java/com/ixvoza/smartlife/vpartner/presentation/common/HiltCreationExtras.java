package com.ixvoza.smartlife.vpartner.presentation.common;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Activity 1.3.1 and fragment 1.3.6 (the newest that link against API 29's resources) give view
 * models no CreationExtras, while Hilt's factory builds each SavedStateHandle from them. This
 * supplies the ones ComponentActivity and Fragment give from activity 1.5 / fragment 1.5 on.
 */
final class HiltCreationExtras {
    private HiltCreationExtras() {
    }

    /** Called while the owner is being constructed, as ComponentActivity 1.5 does. */
    static <O extends SavedStateRegistryOwner & ViewModelStoreOwner> void enable(O owner) {
        SavedStateHandleSupport.enableSavedStateHandles(owner);
    }

    static <O extends SavedStateRegistryOwner & ViewModelStoreOwner> ViewModelProvider.Factory withExtras(
            ViewModelProvider.Factory factory, O owner, Application application, Bundle defaultArgs) {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                MutableCreationExtras all = new MutableCreationExtras(extras);
                all.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, owner);
                all.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, owner);
                if (application != null) all.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, application);
                if (defaultArgs != null) all.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, defaultArgs);
                return factory.create(modelClass, all);
            }
        };
    }
}
