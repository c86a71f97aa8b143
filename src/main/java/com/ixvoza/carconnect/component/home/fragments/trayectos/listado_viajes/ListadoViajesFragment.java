/*
 * Shows the trips recorded for one vehicle and lets the user open, share or delete each one.
 * newInstance stores the vehicle id in the arguments and onViewCreated reads it back. The end of
 * the enter animation asks ListadoViajesPresenter for that vehicle's travels, and the answer comes
 * back through showLoading and loadMyTravels. Row taps arrive from MyTravelsAdapter through
 * AdapterListener. A delete goes through DeleteTravelDialog to onDeleteTravelClicked and the
 * presenter, then returns as travelDeleted, which reloads the whole list.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.listado_viajes;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.fragments.trayectos.listado_viajes.adapters.MyTravelsAdapter;
import com.ixvoza.carconnect.component.home.fragments.trayectos.listado_viajes.dialog.DeleteTravelDialog;
import com.ixvoza.carconnect.data.model.Travel;
import com.ixvoza.carconnect.databinding.FragmentListadoViajesBinding;
import com.ixvoza.carconnect.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

public class ListadoViajesFragment extends BaseFragment<ListadoViajesView, ListadoViajesPresenter, FragmentListadoViajesBinding> implements ListadoViajesView, MyTravelsAdapter.AdapterListener, DeleteTravelDialog.OnDialogInterface {

    /**
     * Built with this fragment as its view and handed to BaseFragment through getPresenter, so
     * each fragment instance has its own presenter.
     */
    private final ListadoViajesPresenter presenter = new ListadoViajesPresenter(this,new ListadoViajesInteractor());
    private int mVehicleId;

    public ListadoViajesFragment() {
    }

    /**
     * Factory that stores the vehicle id under vehicle_id, which onViewCreated reads back; the
     * empty constructor alone leaves the fragment without arguments.
     */
    public static ListadoViajesFragment newInstance(int vehicleId) {
        ListadoViajesFragment fragment = new ListadoViajesFragment();
        Bundle args = new Bundle();
        args.putSerializable("vehicle_id", vehicleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Throws NullPointerException when the fragment has no arguments; the id read here is what
        // both list requests send.
        mVehicleId = Objects.requireNonNull(getArguments()).getInt("vehicle_id");
        getBinding().tvPlanifica.setOnClickListener(e ->{
            requireActivity().onBackPressed();
        });
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // nextAnim is the animation resource chosen for this transition, and the listener below
        // ties the first data load to its end.
        Animation animation = AnimationUtils.loadAnimation(getLifecycleActivity(), nextAnim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // Load the travels only once the enter animation finished and the fragment is visible
                if (isVisible()) {
                    presenter.requestGetMyTravels(mVehicleId);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        return animation;
    }

    @Override
    public FragmentListadoViajesBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentListadoViajesBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void showLoading(boolean show){
        if(show){
            getBinding().rvTravels.setAlpha(0.5f);
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        }else{
            getBinding().rvTravels.setAlpha(1.0f);
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMyTravels(ArrayList<Travel> travels) {
        // The presenter also sends an empty list after a failed fetch, so an error shows the
        // no-travels text too.
        if(travels.size() == 0){
            getBinding().rvTravels.setVisibility(View.GONE);
            getBinding().tvNoTravels.setVisibility(View.VISIBLE);
        }else{
            getBinding().rvTravels.setVisibility(View.VISIBLE);
            getBinding().tvNoTravels.setVisibility(View.GONE);
            // Layout manager and adapter are created anew on each load, so a reload after a delete
            // replaces the whole list instead of updating single rows.
            getBinding().rvTravels.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
            MyTravelsAdapter adapter = new MyTravelsAdapter(getContext(), travels, this);
            getBinding().rvTravels.setAdapter(adapter);
        }
    }

    @Override
    public void travelDeleted() {
        // The presenter leaves the loading state on after a successful delete; this reload turns
        // it off when its own callback arrives.
        presenter.requestGetMyTravels(mVehicleId);
    }

    @Override
    public String getTopBarTitle() {
        return getString(R.string.trayectos);
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @Override
    public ListadoViajesView getViewInterface() {
        return this;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    @Override
    public ListadoViajesPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onClickTravel(Travel travelId) {
        getListener().goToTravelDetail(travelId);
    }

    @Override
    public void onClickDeleteTravel(Travel travel) {
        // The dialog receives only the travel id and this fragment as its callback, which arrives
        // in onDeleteTravelClicked with that id.
        DeleteTravelDialog dialog = new DeleteTravelDialog(requireActivity(), travel.getId(), this);
        dialog.show();
        // The window exists once show() has run; its background is made transparent so that only
        // the dialog's own layout is drawn.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }



    @Override
    public void onClickShareTravel(Travel travel) {
        // Travel time divided by 60, passed through Utils.round and cut to int, is treated as
        // minutes: 135 becomes 2 hours and 15 minutes, shown as 2h:15m.
        int duration = (int) Utils.round((travel.getTravel_time() / 60), 2);
        int hours = duration / 60;
        int minutes = duration % 60;

        System.out.printf("%dh:%02dm", hours, minutes);
        int finalHours = hours;
        int finalMinutes = minutes;
        String msg = "He recorrido " + String.format("%skm", travel.getDistance()) + " en " + (String.format("%dh:%02dm", finalHours, finalMinutes));

        // Plain-text share intent with a fixed subject; the chooser lets the user pick the
        // receiving app.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "CarConnect");
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        startActivity(Intent.createChooser(intent, "Compartir con"));
    }

    @Override
    public void onDeleteTravelClicked(int travelId) {
        // The repository's delete call takes the id as a String, so the int from the dialog is
        // converted here.
        presenter.requestDeleteTravel(String.valueOf(travelId));
    }
}
