package com.ixvoza.carconnect.component.home.fragments.alertas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.ws.response.ResponseGetAlerts;

/**
 * Adapter for a fixed list of eight alert toggles, all read from one ResponseGetAlerts object.
 * Each position always shows the same alert, so row order is defined entirely by the switch
 * statements below.
 */
public class ConfigAlertsAdapter extends RecyclerView.Adapter<ConfigAlertsAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private ResponseGetAlerts mData;
    private AdapterListener mListener;

    public ConfigAlertsAdapter(Context context, ResponseGetAlerts responseGetAlerts, AdapterListener listener){
        this.mInflater = LayoutInflater.from(context);
        this.mData = responseGetAlerts;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_config_alert, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Position-to-flag mapping must stay in step with the id mapping in the listener and with
        // getItemCount. Backgrounds alternate: even positions white, odd positions grey.
        switch (position){
            case 0:
                holder.tvTitle.setText("Notas por voz (batería baja y lavado)");
                holder.aSwitch.setChecked(mData.isAlert_voice());
                holder.container.setBackgroundResource(R.color.white);
                break;
            case 1:
                holder.tvTitle.setText("Alerta de impacto");
                holder.aSwitch.setChecked(mData.isAlert_collision());
                holder.container.setBackgroundResource(R.color.grey_alerts_bg);
                break;
            case 2:
                holder.tvTitle.setText("Detectado movimiento del vehículo sin arranque");
                holder.aSwitch.setChecked(mData.isAlert_towing());
                holder.container.setBackgroundResource(R.color.white);
                break;
            case 3:
                holder.tvTitle.setText("Alerta dispositivo conectado");
                holder.aSwitch.setChecked(mData.isAlert_obd_on());
                holder.container.setBackgroundResource(R.color.grey_alerts_bg);
                break;
            case 4:
                holder.tvTitle.setText("Alerta dispositivo desconectado");
                holder.aSwitch.setChecked(mData.isAlert_obd_off());
                holder.container.setBackgroundResource(R.color.white);
                break;
            case 5:
                // The current speed limit value is appended to the title after " - ".
                holder.tvTitle.setText("Alerta exceso de velocidad" + " - " + mData.getLimit_speed());
                holder.aSwitch.setChecked(mData.isAlert_speed());
                holder.container.setBackgroundResource(R.color.grey_alerts_bg);
                break;
            case 6:
                holder.tvTitle.setText("Alerta movimiento");
                holder.aSwitch.setChecked(mData.isAlert_move());
                holder.container.setBackgroundResource(R.color.white);
                break;
            case 7:
                holder.tvTitle.setText("Alerta de lavado");
                holder.aSwitch.setChecked(mData.isAlert_washing());
                holder.container.setBackgroundResource(R.color.grey_alerts_bg);
                break;
        }

        // A recycled holder still carries the previous row's listener when setChecked runs above.
        // The isPressed check keeps those programmatic changes from being reported.
        holder.aSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            // Only react to user interaction, not to programmatic setChecked calls
            if (holder.aSwitch.isPressed()) {
                // Maps the position to the key string passed to the listener. It stays empty only
                // for a position outside 0–7, which getItemCount rules out.
                String id = "";
                switch (position){
                    case 0:
                        mData.setAlert_voice(b);
                        id = "alert_voice";
                        break;
                    case 1:
                        mData.setAlert_collision(b);
                        id = "alert_collision";
                        break;
                    case 2:
                        mData.setAlert_towing(b);
                        id = "alert_towing";
                        break;
                    case 3:
                        mData.setAlert_obd_on(b);
                        id = "alert_obd_on";
                        break;
                    case 4:
                        mData.setAlert_obd_off(b);
                        id = "alert_obd_off";
                        break;
                    case 5:
                        mData.setAlert_speed(b);
                        id = "alert_speed";
                        break;
                    case 6:
                        mData.setAlert_move(b);
                        id = "alert_move";
                        break;
                    case 7:
                        mData.setAlert_washing(b);
                        id = "alert_washing";
                        break;
                }
                mListener.onSwichChange(id, b);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Hard-coded row count. Adding an alert needs a new case in both switches as well as a
        // change here.
        return 8;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        SwitchMaterial aSwitch;
        ConstraintLayout container;

        ViewHolder(View cell) {
            super(cell);
            tvTitle = cell.findViewById(R.id.tvTitle);
            aSwitch = cell.findViewById(R.id.switchS);
            container = cell.findViewById(R.id.container);
        }
    }

    /**
     * Receives the alert key and the new switch state. It is called only for toggles the user made
     * by touch.
     */
    public interface AdapterListener{
        void onSwichChange(String id, boolean value);
    }


}
