/*
 * Binds the no-trips variant of the home screen. inflate builds the layout tree and passes its
 * root to bind, which finds each required child by id in order. bind stops at the first missing
 * child and throws with its resource name; otherwise it builds the binding through the private
 * constructor. The root is a NestedScrollView and is held twice, as rootView and as scroll.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoza.carconnect.R;

public final class FragmentHomeNoTravelsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * This progress is held as a plain FrameLayout, unlike the home binding, where the id progress
   * maps to a nested binding.
   */
  @NonNull
  public final FrameLayout progress;

  /**
   * scroll is the same object as rootView, so both names point to the one scroll view.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvEstamosTerminando;

  @NonNull
  public final TextView tvRecordatorio1;

  @NonNull
  public final TextView tvRecordatorio2;

  @NonNull
  public final TextView tvRecuerda;

  private FragmentHomeNoTravelsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout content, @NonNull FrameLayout progress,
      @NonNull NestedScrollView scroll, @NonNull TextView tvEstamosTerminando,
      @NonNull TextView tvRecordatorio1, @NonNull TextView tvRecordatorio2,
      @NonNull TextView tvRecuerda) {
    this.rootView = rootView;
    this.content = content;
    this.progress = progress;
    this.scroll = scroll;
    this.tvEstamosTerminando = tvEstamosTerminando;
    this.tvRecordatorio1 = tvRecordatorio1;
    this.tvRecordatorio2 = tvRecordatorio2;
    this.tvRecuerda = tvRecuerda;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNoTravelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is inflated detached and
   * then added to it by hand.
   */
  @NonNull
  public static FragmentHomeNoTravelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_no_travels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNoTravelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it is taken by a cast instead of being searched
      // among the root's children, and no missing-id check applies. A root of another type throws
      // ClassCastException here.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.tvEstamosTerminando;
      TextView tvEstamosTerminando = ViewBindings.findChildViewById(rootView, id);
      if (tvEstamosTerminando == null) {
        break missingId;
      }

      id = R.id.tvRecordatorio1;
      TextView tvRecordatorio1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordatorio1 == null) {
        break missingId;
      }

      id = R.id.tvRecordatorio2;
      TextView tvRecordatorio2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordatorio2 == null) {
        break missingId;
      }

      id = R.id.tvRecuerda;
      TextView tvRecuerda = ViewBindings.findChildViewById(rootView, id);
      if (tvRecuerda == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as scroll.
      return new FragmentHomeNoTravelsBinding((NestedScrollView) rootView, content, progress, scroll,
          tvEstamosTerminando, tvRecordatorio1, tvRecordatorio2, tvRecuerda);
    }
    // Example: with no tvRecuerda in the layout, the earlier searches pass and id equals
    // R.id.tvRecuerda at the break. The message then names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
