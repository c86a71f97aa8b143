/*
 * Lists the travels of a stats response, newest first, with each travel's date, its value in grams
 * to two decimals and a bar showing that value as a percentage of the monthly total. The
 * constructor reads and sorts the travels once. Binding reads rows by position, and the row count
 * is capped at three unless all data was requested.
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

public class StatsEmisionsAdapter extends RecyclerView.Adapter<StatsEmisionsAdapter.ViewHolder> {

    private List<TravelConsumption> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private boolean mAllData;
    /**
     * Denominator of each row's percentage, set in the constructor from getMonthly_total.
     */
    double mMonthTot;

    // data is passed into the constructor
    public StatsEmisionsAdapter(Context context, ResponseGetStats data, boolean allData) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data.getTravels();
        this.mAllData = allData;
        this.mContext = context;
        this.mMonthTot = data.getMonthly_total();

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
        // Two decimals in the default locale, followed by " g": a value of 3 shows as "3.00 g"
        // where the separator is a period.
        holder.tvDistance.setText(String.format("%.2f", mData.get(position).getTravel()) +" g");

        holder.progressBar.setMax(100);

        // Percentage of the monthly total, rounded to a whole number for the 0–100 bar: 45 of 180
        // gives 45 * 100 / 180 = 25.0, so 25.
        int perc = (int) Math.round((mData.get(position).getTravel() * 100 / mMonthTot));

        holder.progressBar.setProgress(perc);

    }

    // total number of rows
    @Override
    public int getItemCount() {
        // With allData false the list stops at three rows even when more travels exist.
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
