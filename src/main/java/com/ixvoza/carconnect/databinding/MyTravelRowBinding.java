/*
 * Binds the travel row layout by resolving two card views, three guidelines, seven image views, a
 * map view and ten text views into public final fields. The caller supplies the tree through
 * inflate or bind. The root is exposed twice, through getRoot and as cell. bind checks the
 * children in a fixed order and stops at the first absent one, throwing a NullPointerException
 * with its resource name. It calls the private constructor only when all of them are found, so
 * there is never an instance with a null field.
 */
package com.ixvoza.carconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.ixvoza.carconnect.R;

public final class MyTravelRowBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind stores the same object in cell.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardViewCell;

  /**
   * Not looked up by id: bind fills it by casting the root, so cell and getRoot() are the same
   * object on every instance.
   */
  @NonNull
  public final ConstraintLayout cell;

  /**
   * Guidelines are views in the tree too, so a layout that drops one makes bind fail just as a
   * missing text view would.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView43;

  /**
   * A Maps SDK view. This binding only locates it and does no map setup of its own.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView tvConsumo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesde;

  @NonNull
  public final TextView tvDesdeDate1;

  @NonNull
  public final TextView tvHasta;

  @NonNull
  public final TextView tvHastaDate1;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTrayecto;

  @NonNull
  public final TextView tvTrayecto2;

  /**
   * Private, so every instance comes from bind after each argument has passed its null check.
   */
  private MyTravelRowBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView3,
      @NonNull CardView cardViewCell, @NonNull ConstraintLayout cell,
      @NonNull Guideline guideline12, @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull ImageView imageView25, @NonNull ImageView imageView26,
      @NonNull ImageView imageView27, @NonNull ImageView imageView31,
      @NonNull ImageView imageView43, @NonNull MapView map, @NonNull TextView textView24,
      @NonNull TextView tvConsumo, @NonNull TextView tvDate, @NonNull TextView tvDesde,
      @NonNull TextView tvDesdeDate1, @NonNull TextView tvHasta, @NonNull TextView tvHastaDate1,
      @NonNull TextView tvSpeed, @NonNull TextView tvTrayecto, @NonNull TextView tvTrayecto2) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.cardViewCell = cardViewCell;
    this.cell = cell;
    this.guideline12 = guideline12;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView31 = imageView31;
    this.imageView43 = imageView43;
    this.map = map;
    this.textView24 = textView24;
    this.tvConsumo = tvConsumo;
    this.tvDate = tvDate;
    this.tvDesde = tvDesde;
    this.tvDesdeDate1 = tvDesdeDate1;
    this.tvHasta = tvHasta;
    this.tvHastaDate1 = tvHastaDate1;
    this.tvSpeed = tvSpeed;
    this.tvTrayecto = tvTrayecto;
    this.tvTrayecto2 = tvTrayecto2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTravelRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created detached and must be added to a
    // parent by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTravelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns the
    // parent, and bind needs the row itself as its root.
    View root = inflater.inflate(R.layout.my_travel_row, parent, false);
    // When attachToParent is true, parent must be non-null or addView cannot be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTravelRowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Labeled block: any break skips the return and falls through to the error code with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardViewCell;
      CardView cardViewCell = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCell == null) {
        break missingId;
      }

      // The root is the cell, so no lookup is needed. This cast, and the one in the return, throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout cell = (ConstraintLayout) rootView;

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = ViewBindings.findChildViewById(rootView, id);
      if (imageView43 == null) {
        break missingId;
      }

      // The map is resolved like any other child. A layout without it makes bind throw with this
      // id's name before any later text views are checked.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.tvConsumo;
      TextView tvConsumo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesde;
      TextView tvDesde = ViewBindings.findChildViewById(rootView, id);
      if (tvDesde == null) {
        break missingId;
      }

      id = R.id.tvDesdeDate1;
      TextView tvDesdeDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesdeDate1 == null) {
        break missingId;
      }

      id = R.id.tvHasta;
      TextView tvHasta = ViewBindings.findChildViewById(rootView, id);
      if (tvHasta == null) {
        break missingId;
      }

      id = R.id.tvHastaDate1;
      TextView tvHastaDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHastaDate1 == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTrayecto;
      TextView tvTrayecto = ViewBindings.findChildViewById(rootView, id);
      if (tvTrayecto == null) {
        break missingId;
      }

      id = R.id.tvTrayecto2;
      TextView tvTrayecto2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrayecto2 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views, so every constructor
      // argument meets its @NonNull contract.
      return new MyTravelRowBinding((ConstraintLayout) rootView, cardView3, cardViewCell, cell,
          guideline12, guideline14, guideline15, imageView19, imageView20, imageView25, imageView26,
          imageView27, imageView31, imageView43, map, textView24, tvConsumo, tvDate, tvDesde,
          tvDesdeDate1, tvHasta, tvHastaDate1, tvSpeed, tvTrayecto, tvTrayecto2);
    }
    // Example: if tvSpeed is absent, every check through tvHastaDate1 passes, id holds
    // R.id.tvSpeed, and the message ends in id/tvSpeed. Any views listed after it are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
