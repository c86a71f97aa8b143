/*
 * Binds a list of alerts into rows. Each row's title is the vehicle name plus the formatted
 * creation time, and its subtitle is a label chosen from the alert type. Delete-icon taps and row
 * taps are forwarded to the listener with the alert at the row's current position. Shared alerts
 * keep their row, but the delete icon is invisible.
 */
package com.ixvoza.carconnect.component.home.fragments.alertas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.data.model.Alert;
import com.ixvoza.carconnect.utils.Utils;

import java.util.ArrayList;

public class MyAlertsAdapter extends RecyclerView.Adapter<MyAlertsAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    /**
     * Stores the caller's list as given, and getItemCount reads its size directly, so the caller
     * must notify the adapter after changing it.
     */
    private final ArrayList<Alert> mData;
    private final AdapterListener mListener;
    private final Context mContext;

    public MyAlertsAdapter(final Context context,
                           final ArrayList<Alert> data,
                           final AdapterListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mListener = listener;
        this.mContext= context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final View view = mInflater.inflate(R.layout.my_alert_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // For example, vehicle "Van" yields "Van - " followed by the Utils-formatted creation date
        // and time.
        holder.tvTitle.setText(String.format("%s - %s", mData.get(holder.getAdapterPosition()).getVehicle_name(), Utils.getFormattedDateTimeFull(mData.get(holder.getAdapterPosition()).getCreated_at())));
        // Starts from the Utils label for the type; the checks below may extend or replace it.
        String alertType = Utils.getAlertFromType(mData.get(holder.getAdapterPosition()).getAlert_type());
        // For geofence alerts, the alert's data string is appended directly to the label, with no
        // separator.
        if (mData.get(holder.getAdapterPosition()).getAlert_type().equalsIgnoreCase("alert_geofence")) {
            alertType = alertType + mData.get(holder.getAdapterPosition()).getData();
        } else if (mData.get(holder.getAdapterPosition()).getAlert_type().equalsIgnoreCase("alert_personal") && mData.get(holder.getAdapterPosition()).getPersonal() != null) {
            alertType = mData.get(holder.getAdapterPosition()).getPersonal().getTitle();
        }
        // This second chain runs after the first. Each of the four alarm types, matched ignoring
        // case, replaces the label with its string resource.
        if (mData.get(holder.getAdapterPosition()).getAlert_type().equalsIgnoreCase("alert_move_alarm")) {
            alertType = mContext.getResources().getString(R.string.alert_move_alarm);
        } else if (mData.get(holder.getAdapterPosition()).getAlert_type().equalsIgnoreCase("alert_towing_alarm")) {
            alertType = mContext.getResources().getString(R.string.alert_towing_alarm);
        } else if (mData.get(holder.getAdapterPosition()).getAlert_type().equalsIgnoreCase("alert_obd_off_alarm")) {
            alertType = mContext.getResources().getString(R.string.alert_obd_off_alarm);
        } else if (mData.get(holder.getAdapterPosition()).getAlert_type().equalsIgnoreCase("alert_collision_alarm")) {
            alertType = mContext.getResources().getString(R.string.alert_collision_alarm);
        }
        holder.tvSubtitle.setText(alertType);
        // INVISIBLE rather than GONE keeps the icon's space, so shared and own rows line up.
        if (mData.get(holder.getAdapterPosition()).isShared()) {
            holder.ivDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
        // The position is read when the click happens, so the listener gets the item currently at
        // that row.
        holder.ivDelete.setOnClickListener(v -> mListener.onClickDeleteAlert(mData.get(holder.getAdapterPosition())));
        holder.container.setOnClickListener(v -> mListener.onClickAlertDetail(mData.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the row's title, subtitle, delete icon and clickable container, looked up once per
     * created view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSubtitle;
        ImageView ivDelete;
        ConstraintLayout container;

        ViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            tvSubtitle = (TextView) itemView.findViewById(R.id.textViewTitular);
            ivDelete = (ImageView) itemView.findViewById(R.id.imageView31);
            container = itemView.findViewById(R.id.container);
        }
    }

    public interface AdapterListener {
        void onClickDeleteAlert(Alert alert);

        void onClickAlertDetail(Alert alert);
    }
}
