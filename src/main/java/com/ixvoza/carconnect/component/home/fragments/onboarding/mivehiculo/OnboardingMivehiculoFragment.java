/*
 * Shows the my-vehicle step of onboarding with the vehicle tab highlighted. Next asks the listener
 * for step five. Activate closes onboarding and, through a fragment lifecycle callback registered
 * on the parent fragment manager, opens the add-vehicle screen once the no-vehicle home screen
 * resumes. The callback is kept in a field so repeated taps replace it rather than stacking
 * several.
 */
package com.ixvoza.carconnect.component.home.fragments.onboarding.mivehiculo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.OnFragmentInteractionListener;
import com.ixvoza.carconnect.component.home.fragments.home.no_vehicle.HomeNoVehicleFragment;
import com.ixvoza.carconnect.component.home.fragments.onboarding.inicio.OnboardingView;
import com.ixvoza.carconnect.databinding.FragmentOnboardingMivehiculoBinding;

import java.util.Objects;

public class OnboardingMivehiculoFragment extends BaseFragment<OnboardingView, OnboardingMivehiculoPresenter, FragmentOnboardingMivehiculoBinding> implements OnboardingView {

    private final OnboardingMivehiculoPresenter presenter = new OnboardingMivehiculoPresenter(this, new OnboardingMivehiculoInteractor());

    /**
     * The pending one-shot callback from the last activate tap, or null before any tap.
     */
    private FragmentManager.FragmentLifecycleCallbacks homeCallbacks;

    public static OnboardingMivehiculoFragment newInstance() {
        return new OnboardingMivehiculoFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().bottomMenu.tvVehiculo.setTextColor(getResources().getColor(R.color.colorPrimary));
        getBinding().btnNext.setOnClickListener(v -> onNextClick());
        getBinding().btnActivate.setOnClickListener(v -> onActivateClick());
    }


    private void onNextClick() {
        Objects.requireNonNull(getListener()).goToOnboarding5();
    }

    private void onActivateClick() {
        // Onboarding is closed first, then the add-vehicle screen is requested. closeOnboarding
        // shows home once the backend answers and that replaces the whole stack, so the add-vehicle
        // screen is opened over the home screen when it appears. The true flag is passed to the
        // listener unchanged.
        OnFragmentInteractionListener listener = getListener();
        FragmentManager fragmentManager = getParentFragmentManager();
        // Unregistering the earlier callback first means two taps still produce at most one
        // add-vehicle request.
        if (homeCallbacks != null) {
            fragmentManager.unregisterFragmentLifecycleCallbacks(homeCallbacks);
        }
        homeCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
                // Dialog fragments that resume, such as a progress or message dialog, are skipped
                // so they do not use up the one-shot callback.
                if (fragment instanceof DialogFragment) {
                    return;
                }
                // The callback removes itself on the first non-dialog fragment to resume,
                // whichever it is. If that fragment is not HomeNoVehicleFragment, for example a
                // home screen for a user with a vehicle, nothing is opened.
                manager.unregisterFragmentLifecycleCallbacks(this);
                if (fragment instanceof HomeNoVehicleFragment) {
                    listener.goToAddVehicleInfoFragment(true);
                }
            }
        };
        // false limits the callback to fragments of this manager itself, not those nested inside
        // them.
        fragmentManager.registerFragmentLifecycleCallbacks(homeCallbacks, false);
        // Registration happens before closing so the home screen's resume cannot be missed.
        listener.closeOnboarding();
    }

    @Override
    public FragmentOnboardingMivehiculoBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup, boolean b) {
        return FragmentOnboardingMivehiculoBinding.inflate(inflater, viewGroup, b);
    }

    @Override
    public OnboardingMivehiculoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public OnboardingView getViewInterface() {
        return this;
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public boolean shouldShowTopBar() {
        return false;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return false;
    }
}
