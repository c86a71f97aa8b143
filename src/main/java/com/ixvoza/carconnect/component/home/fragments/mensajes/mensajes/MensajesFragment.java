package com.ixvoza.carconnect.component.home.fragments.mensajes.mensajes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.component.home.fragments.mensajes.adapter.InboxMessageAdapter;
import com.ixvoza.carconnect.component.home.fragments.mensajes.adapter.NextAppointmentAdapter;
import com.ixvoza.carconnect.data.model.Appointment;
import com.ixvoza.carconnect.data.model.Message;
import com.ixvoza.carconnect.databinding.FragmentMensajesBinding;
import com.ixvoza.carconnect.ws.response.ResponseGetInboxMessage;

public class MensajesFragment extends BaseFragment<MensajesView, MensajesPresenter, FragmentMensajesBinding> implements MensajesView, NextAppointmentAdapter.ItemClickListener, InboxMessageAdapter.ItemClickListener {

    private final static String Mensaje = "Mensaje";
    private final static String MensajePropuesta = "Mensaje+Propuesta";
    private final static String Encuesta = "Encuesta";

    private final MensajesPresenter presenter = new MensajesPresenter(this, new MensajesInteractor());

    @Override
    public MensajesPresenter getPresenter() {
        return presenter;
    }

    @Override
    public MensajesView getViewInterface() {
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

    public static MensajesFragment newInstance() {
        return new MensajesFragment();
    }

    @Override
    public FragmentMensajesBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentMensajesBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        getPresenter().requestGetInboxMensajes();
        getBinding().tvProximasCitas.setOnClickListener(view1 -> onProximasCitasClicked());
        getBinding().rvMensajes.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void showMensajes(ResponseGetInboxMessage responseGetInboxMessage) {
        if (!isVisible() || getLifecycleActivity() == null) {
            return;
        }

        if (responseGetInboxMessage.getInboxMessages().size() == 0) {
            getBinding().tvNoMensajes.setVisibility(View.VISIBLE);
            getBinding().rvMensajes.setVisibility(View.GONE);
        } else {
            getBinding().tvNoMensajes.setVisibility(View.GONE);
            getBinding().rvMensajes.setVisibility(View.VISIBLE);
            String userName = getPresenter().getUserName();
            for (Message m : responseGetInboxMessage.getInboxMessages()) {
                m.setTitle(m.getTitle().replace("{name}", userName));
                m.setShort_description(m.getShort_description().replace("{name}", userName));
            }
            InboxMessageAdapter adapter = new InboxMessageAdapter(getContext(), responseGetInboxMessage.getInboxMessages(), this);
            getBinding().rvMensajes.setAdapter(adapter);
        }
    }

    public void onProximasCitasClicked() {
        getListener().goToProximasCitasFragment();
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            getBinding().rvMensajes.setAlpha(0.5f);
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().rvMensajes.setAlpha(1f);
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickAppointment(Appointment appointment) {

    }

    @Override
    public void onClickDayMessage(Message dayMessage) {
        if (dayMessage.getType().equalsIgnoreCase(Mensaje) || dayMessage.getType().equalsIgnoreCase(MensajePropuesta))
            getListener().goToDetalleMensajeFragment(dayMessage);
        else if (dayMessage.getType().equalsIgnoreCase(Encuesta))
            getListener().goToDetalleEncuestaFragment(dayMessage);
    }

    @Override
    public void onClickRemoveDayMessage(Message dayMessage) {
        getPresenter().requestDeleteMessage(dayMessage.getId());
    }
}
