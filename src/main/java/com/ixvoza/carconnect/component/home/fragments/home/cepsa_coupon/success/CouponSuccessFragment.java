/*
 * Shows a screen after a coupon step, with a top bar and back button but no bottom bar, whose only
 * button goes back the way the system back action does. The fragment builds its own presenter and
 * interactor in the constructor and passes itself to the presenter as the view. That lets the
 * presenter toggle the progress overlay through showLoading.
 */
package com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.success;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.databinding.FragmentCepsaCouponSuccessBinding;

public class CouponSuccessFragment extends BaseFragment<CouponSuccessView, CouponSuccessPresenter, FragmentCepsaCouponSuccessBinding> implements CouponSuccessView {

    private final CouponSuccessPresenter presenter;

    public CouponSuccessFragment() {
        // A new presenter comes with each fragment instance; it is final and is handed to the base
        // class through getPresenter.
        this.presenter = new CouponSuccessPresenter(this, new CouponSuccessInteractor());
    }
    public static CouponSuccessFragment newInstance() {
        return new CouponSuccessFragment();
    }

    @Override
    public String getTopBarTitle() {
        return getString(R.string.codigo_qr_cupon);
    }

    @Override
    public boolean shouldShowBottomBar() {
        return false;
    }
    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public FragmentCepsaCouponSuccessBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentCepsaCouponSuccessBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The button pops back instead of moving forward, and the click makes no network call of
        // its own.
        getBinding().btnUseCoupon.setOnClickListener(view1 -> requireActivity().onBackPressed());
    }

    @Override
    public void showLoading(boolean show){
        if (show){
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }
    @Override
    public CouponSuccessPresenter getPresenter() {
        return presenter;
    }

    @Override
    public CouponSuccessView getViewInterface() {
        return this;
    }

}
