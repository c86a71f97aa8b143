package com.ixvoza.carconnect.component.home.fragments.mensajes.proximas_citas;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.fragments.mensajes.adapter.NextAppointmentAdapter;
import com.ixvoza.carconnect.data.model.Appointment;
import com.ixvoza.carconnect.databinding.FragmentProximasCitasBinding;
import com.ixvoza.carconnect.ws.response.ResponseGetNextAppointment;

public class ProximasCitasFragment extends BaseFragment<ProximasCitasView, ProximasCitasPresenter, FragmentProximasCitasBinding> implements ProximasCitasView, NextAppointmentAdapter.ItemClickListener {

    private final ProximasCitasPresenter presenter = new ProximasCitasPresenter(this, new ProximasCitasInteractor());

    @Override
    public ProximasCitasPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ProximasCitasView getViewInterface() {
        return this;
    }

    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @Override
    public String getTopBarTitle() {
        return getString(R.string.mensajes);
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    public static ProximasCitasFragment newInstance() {
        return new ProximasCitasFragment();
    }

    @Override
    public FragmentProximasCitasBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentProximasCitasBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        getPresenter().requestGetNextAppointment();
        getPresenter().requestGetInboxMensajes();
        getBinding().tvMensajes.setOnClickListener(view1 -> onMensajesClicked());
        getBinding().rvProximasCitas.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void showNextAppointments(ResponseGetNextAppointment responseGetNextAppointment) {
        if (!isVisible() || getLifecycleActivity() == null) {
            return;
        }

        if (responseGetNextAppointment.getNext_appointments().size() == 0) {
            getBinding().tvNoMensajes.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvNoMensajes.setVisibility(View.GONE);
            String userName = getPresenter().getUserName();
            for (Appointment a: responseGetNextAppointment.getNext_appointments()) {
                a.setTitle(a.getTitle().replace("{name}", userName));
                a.setText(a.getText().replace("{name}", userName));
            }
            NextAppointmentAdapter adapter = new NextAppointmentAdapter(getContext(), responseGetNextAppointment.getNext_appointments(), this);
            getBinding().rvProximasCitas.setAdapter(adapter);
        }
    }

    @Override
    public void showPendingMessages(int pendingMessages) {
        if (pendingMessages > 0) {
            getBinding().consNotMsg.setVisibility(View.VISIBLE);
            getBinding().tvNotMsg.setText(String.valueOf(pendingMessages));
        }
    }

    @Override
    public void onItemClickAppointment(Appointment appointment) {

        if (appointment.getLink() != null && !appointment.getLink().equalsIgnoreCase("")) {
            String url = "";
            if (!appointment.getLink().startsWith("http://") && !appointment.getLink().startsWith("https://"))
                url = "http://" + appointment.getLink();
            else
                url = appointment.getLink() != null ? appointment.getLink() : "https://agency.example/";
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        }
    }

    public void onMensajesClicked() {
        getListener().goToMensajesFragment();
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            getBinding().rvProximasCitas.setAlpha(0.5f);
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().rvProximasCitas.setAlpha(1f);
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }
}
