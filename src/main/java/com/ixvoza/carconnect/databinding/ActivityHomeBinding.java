/*
 * Binds the activity_home layout, whose root is a DrawerLayout, to typed references for its
 * children. The inflate overloads build the view tree and hand its root to bind. bind looks up
 * each required child by id, wraps the bottom_menu, menuView and topBar views in their own binding
 * objects, and passes everything to the private constructor. The result is immutable, since every
 * reference is fixed at construction. If a required child is absent, bind stops at the first one
 * in its lookup order and throws a NullPointerException naming that id.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.ixvoza.carconnect.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomMenuBinding bottomMenu;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ConstraintLayout consBack;

  @NonNull
  public final ConstraintLayout consBottomMenu;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView frameMainContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NavigationDrawerMenuBinding menuView;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TopBarBinding topBar;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull BottomMenuBinding bottomMenu,
      @NonNull ConstraintLayout card, @NonNull ConstraintLayout consBack,
      @NonNull ConstraintLayout consBottomMenu, @NonNull ConstraintLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView frameMainContainer,
      @NonNull ImageView ivBack, @NonNull NavigationDrawerMenuBinding menuView,
      @NonNull NavigationView navigationView, @NonNull TopBarBinding topBar) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.card = card;
    this.consBack = consBack;
    this.consBottomMenu = consBottomMenu;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.frameMainContainer = frameMainContainer;
    this.ivBack = ivBack;
    this.menuView = menuView;
    this.navigationView = navigationView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller must place getRoot() into a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The parent is passed only so the inflater can build layout
    // params for the root, and attaching happens separately below so that bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent at this point throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. The code after the block turns that id into the error message.
    missingId: {
      View bottomMenu;
      id = R.id.bottom_menu;
      bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, so anything thrown inside
      // BottomMenuBinding.bind surfaces before any later id is checked.
      BottomMenuBinding binding_bottomMenu = BottomMenuBinding.bind(bottomMenu);

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.consBack;
      ConstraintLayout consBack = ViewBindings.findChildViewById(rootView, id);
      if (consBack == null) {
        break missingId;
      }

      id = R.id.consBottomMenu;
      ConstraintLayout consBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (consBottomMenu == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is taken by cast rather than by a child lookup. A
      // root of another type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frame_main_container;
      FragmentContainerView frameMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameMainContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.menuView;
      View menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }
      NavigationDrawerMenuBinding binding_menuView = NavigationDrawerMenuBinding.bind(menuView);

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      // Reached only when all ten lookups succeed. The same root object fills both the rootView
      // and the drawerLayout parameters.
      return new ActivityHomeBinding((DrawerLayout) rootView, binding_bottomMenu, card, consBack,
          consBottomMenu, container, drawerLayout, frameMainContainer, ivBack, binding_menuView,
          navigationView, binding_topBar);
    }
    // Example: if every view up to container is found but frame_main_container is not, id still
    // holds that id. getResourceName then yields a name ending in id/frame_main_container, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
