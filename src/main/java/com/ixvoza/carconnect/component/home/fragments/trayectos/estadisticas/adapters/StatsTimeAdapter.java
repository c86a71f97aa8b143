/*
 * Lists the travels of a stats response, newest first, showing each travel's duration as hours and
 * minutes and a bar giving its share of the monthly total. Both the travel values and the monthly
 * total are multiplied by 60 and turned into whole minutes, so every percentage is computed in
 * integer minutes. The row count is capped at three unless all data was requested.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.data.model.TravelConsumption;
import com.ixvoza.carconnect.utils.Utils;
import com.ixvoza.carconnect.ws.response.ResponseGetStats;

import java.util.Comparator;
import java.util.List;

public class StatsTimeAdapter extends RecyclerView.Adapter<StatsTimeAdapter.ViewHolder> {

    private List<TravelConsumption> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private boolean mAllData;
    /**
     * Whole minutes; the int cast in the constructor drops any fraction left after Utils.round.
     */
    private int mMonthTotal;
    private int max = 0;

    // data is passed into the constructor
    public StatsTimeAdapter(Context context, ResponseGetStats data, boolean allData) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data.getTravels();
        this.mAllData = allData;
        this.mContext = context;
        // monthly total in minutes
        this.mMonthTotal =  (int) Utils.round(data.getMonthly_total() * 60,2);

        // newest travels first
        java.util.Collections.sort(this.mData, new Comparator<TravelConsumption>() {
            public int compare(TravelConsumption obj1, TravelConsumption obj2) {
                return obj2.getDate().compareTo(obj1.getDate());
            }
        });
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.stats_distance_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Scales the travel value by 60, passes it through Utils.round, and the int cast drops
        // what remains after the point, giving whole minutes in the same unit as mMonthTotal.
        int totalMinutes = (int) Utils.round(mData.get(position).getTravel() * 60,2);
        // Integer division splits the minutes: 135 gives 2 hours and 15 minutes, which the format
        // turns into "2h:15m". %02d pads single-digit minutes, so 65 gives "1h:05m".
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        System.out.printf("%dh:%02dm", hours, minutes);
        String distance = String.format("%dh:%02dm", hours, minutes);

        holder.tvDate.setText(Utils.getFormattedDateTimeCompact(mData.get(position).getDate()));
        holder.tvDistance.setText(distance);

        holder.progressBar.setMax(100);

        // Integer division truncates rather than rounds: 90 minutes in a month of 700 gives 9000 /
        // 700 = 12. A monthly total of 0 leaves the bar at 0 instead of dividing.
        int perc = mMonthTotal != 0 ? totalMinutes * 100 / mMonthTotal : 0;

        holder.progressBar.setProgress(perc);

    }

    // total number of rows
    @Override
    public int getItemCount() {
        // With allData false, at most three rows are shown.
        if (mAllData) {
            return mData.size();
        } else
            return Math.min(mData.size(), 3);
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvDistance;
        LinearProgressIndicator progressBar;

        ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

}
