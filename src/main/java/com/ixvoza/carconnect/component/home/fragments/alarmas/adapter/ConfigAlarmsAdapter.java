/*
 * Binds per-vehicle alarm statuses to rows that show the plate, the subscription state and four
 * switches for the movement, towing, collision and unplugged-device alarms. A bind first clears
 * the old switch listeners and then applies the current state. Listeners are reattached only for
 * active entries, and they report the IMEI, an alarm key and the new checked value to the
 * ItemClickListener. The list is kept by reference, so whoever owns it decides when it is
 * replaced.
 */
package com.ixvoza.carconnect.component.home.fragments.alarmas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.data.model.AlarmStatus;

import java.util.List;

public class ConfigAlarmsAdapter extends RecyclerView.Adapter<ConfigAlarmsAdapter.ViewHolder> {

    /**
     * Entries are looked up by the row's current adapter position, both at bind time and again
     * when a switch flips, so the IMEI that is sent belongs to whatever entry the row shows at
     * that moment.
     */
    private List<AlarmStatus> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mListener;
    private Context mContext;

    // data is passed into the constructor
    public ConfigAlarmsAdapter(Context context, List<AlarmStatus> data, ItemClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mListener = listener;
        this.mContext = context;
    }

    // inflates the row layout from xml when needed

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, because the RecyclerView adds it itself.
        View view = mInflater.inflate(R.layout.alarm_status_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Listeners of a recycled row must not fire while the new state is applied
        holder.switchMovement.setOnCheckedChangeListener(null);
        holder.switchTowing.setOnCheckedChangeListener(null);
        holder.switchCrash.setOnCheckedChangeListener(null);
        holder.switchDeviceUnplugged.setOnCheckedChangeListener(null);
        holder.tvPlate.setText(mData.get(holder.getAdapterPosition()).getPlate());
        // Only active (subscriber) entries get enabled switches that mirror their four armed
        // flags.
        if (mData.get(holder.getAdapterPosition()).isActive()) {
            holder.tvStatus.setText(mContext.getResources().getString(R.string.subscriber));
            holder.switchMovement.setEnabled(true);
            holder.switchTowing.setEnabled(true);
            holder.switchCrash.setEnabled(true);
            holder.switchDeviceUnplugged.setEnabled(true);
            // Checked states are restored while the listeners are still null, so loading the
            // stored state does not send a change back.
            holder.switchMovement.setChecked(mData.get(holder.getAdapterPosition()).isArmed_moved_alarm());
            holder.switchTowing.setChecked(mData.get(holder.getAdapterPosition()).isArmed_towing_alarm());
            holder.switchCrash.setChecked(mData.get(holder.getAdapterPosition()).isArmed_collision_alarm());
            holder.switchDeviceUnplugged.setChecked(mData.get(holder.getAdapterPosition()).isArmed_odb_off_alarm());
            // Each switch maps to a fixed key: movement to "moved", towing to "towing", unplugged
            // device to "odb_off" and crash to "collision". The position is read when the switch
            // flips, not captured at bind time.
            holder.switchMovement.setOnCheckedChangeListener((b, isChecked) ->
                    mListener.onClickAlarmStatus(mData.get(holder.getAdapterPosition()).getImei(), "moved", isChecked));
            holder.switchTowing.setOnCheckedChangeListener((b, isChecked) ->
                    mListener.onClickAlarmStatus(mData.get(holder.getAdapterPosition()).getImei(), "towing", isChecked));
            holder.switchDeviceUnplugged.setOnCheckedChangeListener((b, isChecked) ->
                    mListener.onClickAlarmStatus(mData.get(holder.getAdapterPosition()).getImei(), "odb_off", isChecked));
            holder.switchCrash.setOnCheckedChangeListener((b, isChecked) ->
                    mListener.onClickAlarmStatus(mData.get(holder.getAdapterPosition()).getImei(), "collision", isChecked));
        } else {
            // Inactive entries show the unsubscribed text and are forced unchecked and disabled;
            // their listeners stay null from the top of the method, so these changes report
            // nothing.
            holder.tvStatus.setText(mContext.getResources().getString(R.string.unsubscriber));
            holder.switchMovement.setChecked(false);
            holder.switchTowing.setChecked(false);
            holder.switchCrash.setChecked(false);
            holder.switchDeviceUnplugged.setChecked(false);
            holder.switchMovement.setEnabled(false);
            holder.switchTowing.setEnabled(false);
            holder.switchCrash.setEnabled(false);
            holder.switchDeviceUnplugged.setEnabled(false);
        }


    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPlate;
        TextView tvStatus;
        SwitchMaterial switchMovement;
        SwitchMaterial switchTowing;
        SwitchMaterial switchCrash;
        SwitchMaterial switchDeviceUnplugged;

        ViewHolder(View itemView) {
            super(itemView);
            tvPlate = itemView.findViewById(R.id.tvAlarmsTitle);
            tvStatus = itemView.findViewById(R.id.tvConfig);
            switchMovement = itemView.findViewById(R.id.switchMovement);
            switchTowing = itemView.findViewById(R.id.switchTowing);
            switchCrash = itemView.findViewById(R.id.switchCrash);
            switchDeviceUnplugged = itemView.findViewById(R.id.switchDeviceUnplugged);
        }
    }

    // allows clicks events to be caught
    public interface ItemClickListener {
        /**
         * Receives the entry's IMEI, one of "moved", "towing", "odb_off" or "collision", and the
         * switch's new checked state.
         */
        void onClickAlarmStatus(String imei, String alarm, boolean newStatus);
    }
}
