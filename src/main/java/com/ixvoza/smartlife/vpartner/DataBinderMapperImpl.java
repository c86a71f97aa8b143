/*
 * Maps layout ids and root view tags to binding objects for its one layout, and binding property
 * ids back to their names. getDataBinder checks the layout id first and then requires the root's
 * tag to match before building the binding, while getLayoutId does the reverse lookup from tag to
 * id. Ids and tags it does not know give null or 0 rather than an exception.
 */
package com.ixvoza.smartlife.vpartner;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoza.smartlife.vpartner.databinding.FragmentEnterIdManuallyBindingImpl;

/**
 * vPartner's data-binding layouts (one: fragment_enter_id_manually) and their binding classes, found
 * through the root's tag as the data-binding compiler writes it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A matching layout id with any other tag is an error rather than a miss, so it throws and
    // reports the tag it received.
    if (layoutId == R.layout.fragment_enter_id_manually) {
      Object tag = view.getTag();
      if ("layout/fragment_enter_id_manually_0".equals(tag)) {
        return new FragmentEnterIdManuallyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_enter_id_manually is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every request with several root views returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The exact tag "layout/fragment_enter_id_manually_0" gives
    // R.layout.fragment_enter_id_manually, and any other tag, null included, gives 0, because
    // equals is called on the literal.
    return "layout/fragment_enter_id_manually_0".equals(tag) ? R.layout.fragment_enter_id_manually : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Any id other than the two BR constants gives null.
    return id == BR.viewModel ? "viewModel" : id == BR._all ? "_all" : null;
  }
}
