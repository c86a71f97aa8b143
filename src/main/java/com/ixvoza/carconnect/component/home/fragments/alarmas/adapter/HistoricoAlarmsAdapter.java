/*
 * Lists triggered alarms as rows, each with a title built from the alarm type and plate, the
 * formatted trigger time and a discard button. Pressing discard hands the row's current Alarm
 * object to the ItemClickListener; the adapter itself neither removes the row nor changes the
 * list.
 */
package com.ixvoza.carconnect.component.home.fragments.alarmas.adapter;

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

public class HistoricoAlarmsAdapter extends RecyclerView.Adapter<HistoricoAlarmsAdapter.ViewHolder> {

    private List<Alarm> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mListener;
    private Context mContext;

    // data is passed into the constructor
    public HistoricoAlarmsAdapter(Context context, List<Alarm> data, ItemClickListener listener) {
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

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String alarmtype;
        // Maps the four known type codes to the word used in the title, and any other code yields
        // an empty word. For example, an unknown type on plate X gives "Alarma de  en X". A null
        // type throws a NullPointerException, as any switch on a String does.
        switch (mData.get(holder.getAdapterPosition()).getAlarm_type()) {
            case "collision_alarm":
                alarmtype = "colisión";
                break;
            case "towing_alarm":
                alarmtype = "arranque";
                break;
            case "moved_alarm":
                alarmtype = "movimiento";
                break;
            case "odb_off_alarm":
                alarmtype = "dispositivo desconectado";
                break;
            default:
                alarmtype = "";
        }
        holder.tvAlarmTitle.setText("Alarma de " + alarmtype + " en " + mData.get(holder.getAdapterPosition()).getPlate());
        holder.tvAlarmTime.setText(Utils.getFormattedDateTimeFull(mData.get(holder.getAdapterPosition()).getTriggered_at()));
        // The alarm is fetched when the button is pressed, using the row's position at that moment
        // rather than the position given to this bind.
        holder.btnDiscard.setOnClickListener(v -> mListener.onClickDiscardAlarm(mData.get(holder.getAdapterPosition())));


    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAlarmTitle;
        TextView tvAlarmTime;
        AppCompatButton btnDiscard;


        ViewHolder(View itemView) {
            super(itemView);
            tvAlarmTitle = itemView.findViewById(R.id.tvAlarmTitle);
            tvAlarmTime = itemView.findViewById(R.id.tvAlarmTime);
            btnDiscard = itemView.findViewById(R.id.btnDiscard);
        }
    }

    // allows clicks events to be caught
    public interface ItemClickListener {
        /**
         * Called with the Alarm of the row whose discard button was pressed.
         */
        void onClickDiscardAlarm(Alarm alarm);
    }
}
