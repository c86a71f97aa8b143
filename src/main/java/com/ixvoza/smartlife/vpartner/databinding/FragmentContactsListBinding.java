/*
 * Turns the contacts-list layout into a holder of typed views: a close button, a RecyclerView for
 * the contacts, a spacer, a title text and a top bar container. inflate expands the layout
 * detached, attaches it only on request, and hands the root to bind. Here the root is kept only as
 * the private rootView returned by getRoot, and all five public fields are children found by id.
 * bind checks them in a fixed order and throws for the first absent one.
 */
package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.smartlife.vpartner.R;

public final class FragmentContactsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSelectContactClose;

  @NonNull
  public final RecyclerView displayPhoneContactsListView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView textViewAddContact;

  @NonNull
  public final ConstraintLayout topBarNavigationAddDevice;

  private FragmentContactsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSelectContactClose,
      @NonNull RecyclerView displayPhoneContactsListView, @NonNull Space spacer,
      @NonNull TextView textViewAddContact, @NonNull ConstraintLayout topBarNavigationAddDevice) {
    this.rootView = rootView;
    this.btnSelectContactClose = btnSelectContactClose;
    this.displayPhoneContactsListView = displayPhoneContactsListView;
    this.spacer = spacer;
    this.textViewAddContact = textViewAddContact;
    this.topBarNavigationAddDevice = topBarNavigationAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller is responsible for adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_contacts_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent is not allowed, since addView needs a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order, so when several views are missing only the first is
    // reported; e.g. with the close button and the spacer both absent, the error names
    // btn_select_contact_close.
    missingId: {
      id = R.id.btn_select_contact_close;
      ImageButton btnSelectContactClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectContactClose == null) {
        break missingId;
      }

      id = R.id.display_phone_contacts_list_view;
      RecyclerView displayPhoneContactsListView = ViewBindings.findChildViewById(rootView, id);
      if (displayPhoneContactsListView == null) {
        break missingId;
      }

      id = R.id.spacer;
      // The assignment casts to the androidx.legacy Space, so a view of another class under this
      // id fails with ClassCastException rather than a missing-view error.
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.textViewAddContact;
      TextView textViewAddContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddContact == null) {
        break missingId;
      }

      id = R.id.topBarNavigationAddDevice;
      ConstraintLayout topBarNavigationAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (topBarNavigationAddDevice == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentContactsListBinding((ConstraintLayout) rootView, btnSelectContactClose,
          displayPhoneContactsListView, spacer, textViewAddContact, topBarNavigationAddDevice);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
