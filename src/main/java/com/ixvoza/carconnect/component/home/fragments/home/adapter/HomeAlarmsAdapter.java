/*
 * Turns a list of alarm records into RecyclerView rows. Each row shows a Spanish title built from
 * the alarm type and the plate, the formatted trigger time, and a discard button. The adapter
 * keeps a reference to the caller's list and reads it again on every bind, so the caller must
 * notify the adapter after changing the list. Discarding only passes the tapped alarm to the
 * listener; removing the row is left to the caller.
 */
package com.ixvoza.carconnect.component.home.fragments.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.data.model.Alarm;
import com.ixvoza.carconnect.utils.Utils;

import java.util.List;

public class HomeAlarmsAdapter extends RecyclerView.Adapter<HomeAlarmsAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<Alarm> mData;
    private ItemClickListener mListener;
    private Context mContext;

    // data is passed into the constructor
    public HomeAlarmsAdapter(Context context, List<Alarm> data, ItemClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mListener = listener;
        this.mContext = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.alarm_historico_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String alarm_name = "";
        // The type string picks a Spanish noun. Any type other than the four listed leaves the
        // name empty, so an unknown type on plate 1234ABC gives the title "Alarma de  en 1234ABC",
        // with a double space.
        switch (mData.get(holder.getAdapterPosition()).getAlarm_type()) {
            case "towing_alarm":
                alarm_name = "arranque";
                break;
            case "moved_alarm":
                alarm_name = "movimiento";
                break;
            case "odb_off_alarm":
                alarm_name = "dispositivo desconectado";
                break;
            case "collision_alarm":
                alarm_name = "colisión";
                break;
            default:
                break;
        }

        holder.tvAlarmTitle.setText(String.format("Alarma de %s en %s", alarm_name, mData.get(holder.getAdapterPosition()).getPlate()));
        // The time text is whatever Utils.getFormattedDateTimeFull makes of the alarm's raw
        // triggered_at value.
        holder.tvAlarmTime.setText(Utils.getFormattedDateTimeFull(mData.get(holder.getAdapterPosition()).getTriggered_at()));

        // The handler reads the holder's adapter position when the tap happens, not the bound
        // position. This way it reports the alarm shown in that row at tap time, even if items
        // moved after binding.
        holder.btnDiscard.setOnClickListener(view -> {
            mListener.onClickDiscardAlarm(mData.get(holder.getAdapterPosition()));
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvAlarmTitle, tvAlarmTime;
        AppCompatButton btnDiscard;

        ViewHolder(View itemView) {
            super(itemView);
            tvAlarmTitle = itemView.findViewById(R.id.tvAlarmTitle);
            tvAlarmTime = itemView.findViewById(R.id.tvAlarmTime);
            btnDiscard = itemView.findViewById(R.id.btnDiscard);

        }

    }

    // receives click events on the discard button
    public interface ItemClickListener {
        void onClickDiscardAlarm(Alarm alarm);
    }
}
