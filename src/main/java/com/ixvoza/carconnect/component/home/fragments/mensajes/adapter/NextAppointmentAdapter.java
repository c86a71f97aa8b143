/*
 * Lists upcoming appointments in a RecyclerView. Each row shows the title, the proposal date split
 * by Utils formatters into a day-month text and a time text, the body rendered as HTML, and an
 * optional image loaded by Picasso. Tapping the card passes the appointment to the listener. The
 * adapter keeps the caller's list reference, so updates depend on the caller notifying it.
 */
package com.ixvoza.carconnect.component.home.fragments.mensajes.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.data.model.Appointment;
import com.ixvoza.carconnect.utils.Utils;

import java.util.List;

public class NextAppointmentAdapter extends RecyclerView.Adapter<NextAppointmentAdapter.ViewHolder> {
    private List<Appointment> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mListener;

    // data is passed into the constructor
    public NextAppointmentAdapter(Context context, List<Appointment> data, ItemClickListener itemClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mListener = itemClickListener;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.appointment_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to each TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(mData.get(holder.getAdapterPosition()).getTitle());
        // The same proposal date feeds both fields: this line gives the day and month, the next
        // gives the time.
        holder.textViewNextDate.setText(Utils.getFormattedDateDayMonth(mData.get(holder.getAdapterPosition()).getProposal_date()));
        holder.textViewNextTime.setText(Utils.getFormattedDateTime(mData.get(holder.getAdapterPosition()).getProposal_date()));
        holder.tvMsg.setText(Html.fromHtml(mData.get(holder.getAdapterPosition()).getText(),Html.FROM_HTML_MODE_LEGACY));
        // A null image skips loading, cancels any pending load and shows the placeholder again.
        if(mData.get(holder.getAdapterPosition()).getImage()!=null){
            // fit() waits for the ImageView to be measured and scales the image to its bounds, so
            // no fixed pixel size is needed here.
            Picasso.get().load(mData.get(holder.getAdapterPosition()).getImage()).fit().into(holder.ivImg);
        } else {
            // Cancelling stops a load started for an earlier appointment from landing in this
            // recycled row.
            Picasso.get().cancelRequest(holder.ivImg);
            holder.ivImg.setImageResource(R.drawable.img_placeholder);
        }
        // The appointment is read at click time from the holder's current position, so the
        // listener gets the row's present item.
        holder.container.setOnClickListener(view -> mListener.onItemClickAppointment(mData.get(holder.getAdapterPosition())));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The card with id container is the whole-row tap target.
         */
        CardView container;
        TextView tvTitle;
        TextView textViewNextTime;
        TextView textViewNextDate;
        TextView tvMsg;
        ImageView ivImg;

        ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            tvTitle = itemView.findViewById(R.id.textViewTitNext);
            textViewNextTime = itemView.findViewById(R.id.textViewNextTime);
            textViewNextDate = itemView.findViewById(R.id.textViewNextDate);
            tvMsg = itemView.findViewById(R.id.tvMsg);
            ivImg = itemView.findViewById(R.id.ivImg);
        }

    }

    // allows clicks events to be caught
    public interface ItemClickListener {
        /**
         * Receives the appointment whose card was tapped.
         */
        void onItemClickAppointment(Appointment appointment);
    }
}
