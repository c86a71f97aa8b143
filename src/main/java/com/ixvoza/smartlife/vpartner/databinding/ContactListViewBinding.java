/*
 * Wraps a layout whose root is itself a ListView, exposing that one view through two fields that
 * hold the same object; inflate builds the view and bind only casts it, with no child lookups.
 */
package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvoza.smartlife.vpartner.R;

public final class ContactListViewBinding implements ViewBinding {
    @NonNull
    private final ListView rootView;

    /**
     * Not found by id: bind assigns the root, so this equals getRoot().
     */
    @NonNull
    public final ListView displayPhoneOcntactsListView;

    private ContactListViewBinding(@NonNull ListView rootView,
            @NonNull ListView displayPhoneOcntactsListView) {
        this.rootView = rootView;
        this.displayPhoneOcntactsListView = displayPhoneOcntactsListView;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactListViewBinding bind(@NonNull View rootView) {
        // With no lookups that could fail, this explicit check is the only guard; a non-null root
        // that is not a ListView throws ClassCastException on the next line instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ListView displayPhoneOcntactsListView = (ListView) rootView;

        return new ContactListViewBinding((ListView) rootView, displayPhoneOcntactsListView);
    }
}
