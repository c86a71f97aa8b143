/*
 * Declares the typed view holder for the manual product-id form under the data-binding runtime. It
 * keeps the form's container, input layout, input field, description and submit button, plus a
 * bindable EnterIdViewModel slot whose setter a concrete subclass supplies. Every inflate overload
 * funnels into ViewDataBinding.inflateInternal with this layout id, and bind goes through
 * ViewDataBinding.bind, using DataBindingUtil's default component when none is passed. Callers
 * then set the view model so the bound expressions have data.
 */
package com.ixvoza.smartlife.vpartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvoza.smartlife.vpartner.R;
import com.ixvoza.smartlife.vpartner.presentation.enterID.EnterIdViewModel;

public abstract class FragmentEnterIdManuallyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEnterIdManually;

  @NonNull
  public final TextInputLayout editTextEnterProductId;

  @NonNull
  public final TextInputEditText editTextEnterProductIdInput;

  @NonNull
  public final TextView productIdFormDescription;

  @NonNull
  public final Button productIdFormSubmitButton;

  /**
   * Written by the subclass's setViewModel and read when bindings execute; it is null until a view
   * model is set, and bound expressions then see null.
   */
  @Bindable
  protected EnterIdViewModel mViewModel;

  public FragmentEnterIdManuallyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEnterIdManually, TextInputLayout editTextEnterProductId,
      TextInputEditText editTextEnterProductIdInput, TextView productIdFormDescription,
      Button productIdFormSubmitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEnterIdManually = clEnterIdManually;
    this.editTextEnterProductId = editTextEnterProductId;
    this.editTextEnterProductIdInput = editTextEnterProductIdInput;
    this.productIdFormDescription = productIdFormDescription;
    this.productIdFormSubmitButton = productIdFormSubmitButton;
  }

  /**
   * Concrete subclasses store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable EnterIdViewModel viewModel);

  @Nullable
  public EnterIdViewModel getViewModel() {
    // Returns whatever was last set, possibly null.
    return mViewModel;
  }

  @NonNull
  public static FragmentEnterIdManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEnterIdManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterIdManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime picks the binding class registered for this layout id, and the result is typed
    // as this class, so the layout must map to this type.
    return ViewDataBinding.<FragmentEnterIdManuallyBinding>inflateInternal(inflater, R.layout.fragment_enter_id_manually, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEnterIdManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the root is left detached.
    return ViewDataBinding.<FragmentEnterIdManuallyBinding>inflateInternal(inflater, R.layout.fragment_enter_id_manually, null, false, component);
  }

  public static FragmentEnterIdManuallyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnterIdManuallyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_enter_id_manually.
    return (FragmentEnterIdManuallyBinding)bind(component, view, R.layout.fragment_enter_id_manually);
  }
}
