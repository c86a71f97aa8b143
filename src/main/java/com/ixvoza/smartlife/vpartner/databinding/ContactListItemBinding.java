package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.smartlife.vpartner.R;

/**
 * A view Binding object class for the corresponding R.layout.contact_list_item.
 */
public final class ContactListItemBinding implements ViewBinding {
    /**
     * Root of one contact_list_item row.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView displayName;

    @NonNull
    public final TextView phoneNumber;

    /**
     * Only bind constructs this, after both text views are found.
     */
    private ContactListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView displayName, @NonNull TextView phoneNumber) {
        this.rootView = rootView;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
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
    public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater the inflater used to inflate the layout
     * @param parent the parent of the inflated layout
     * @param attachToParent whether to attach the inflate layout to the parent
     * @return the binding object of the inflated layout
     */
    @NonNull
    public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the row's root rather than the parent, which bind needs.
        // The parent still supplies layout params.
        View root = inflater.inflate(R.layout.contact_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // displayName is checked before phoneNumber, so if both are absent only displayName is
        // reported.
        missingId: {
            id = R.id.displayName;
            TextView displayName = ViewBindings.findChildViewById(rootView, id);
            if (displayName == null) {
                break missingId;
            }

            id = R.id.phoneNumber;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            // Throws ClassCastException if the row's root is not a ConstraintLayout.
            return new ContactListItemBinding((ConstraintLayout) rootView, displayName,
                phoneNumber);
        }
        // Puts the missing view's resource name into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
