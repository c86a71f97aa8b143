/*
 * Lists the travels of a stats response, newest first, with each travel's date, its value in
 * litres and a bar showing that value as a percentage of the response's monthly total. The
 * constructor reads the travels and the total once and sorts them. Binding reads rows by position,
 * and the row count is capped at three unless all data was requested.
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

public class StatsConsumoAdapter extends RecyclerView.Adapter<StatsConsumoAdapter.ViewHolder> {

    private List<TravelConsumption> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private boolean mAllData;
    /**
     * Denominator of every row's percentage, read from getMonthly_total in the constructor.
     */
    double mMonthTot;
    int max = 0;

    // data is passed into the constructor
    public StatsConsumoAdapter(Context context, ResponseGetStats data, boolean allData) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data.getTravels();
        this.mAllData = allData;
        this.mContext = context;
        mMonthTot = data.getMonthly_total();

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

        holder.tvDate.setText(Utils.getFormattedDateTimeCompact(mData.get(position).getDate()));
        // %s keeps the number's own digits, then each period becomes a comma: 12.5 gives "12.5 l"
        // and then "12,5 l".
        String distance = String.format("%s l",mData.get(position).getTravel());
        distance = distance.replace(".",",");
        holder.tvDistance.setText(distance);

        holder.progressBar.setMax(100);

        // Share of the monthly total, rounded to the nearest whole percent on the 0–100 scale set
        // above; with a travel of 12.5 and a total of 50, 12.5 * 100 / 50 = 25.0, so the bar shows
        // 25.
        int perc = (int) Math.round((mData.get(position).getTravel() * 100 / mMonthTot));

        holder.progressBar.setProgress(perc);

    }

    // total number of rows
    @Override
    public int getItemCount() {
        // With allData false, five travels give 3 rows and two travels give 2.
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
