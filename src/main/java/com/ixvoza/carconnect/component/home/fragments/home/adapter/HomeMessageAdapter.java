/*
 * Shows message records as tappable cards, each with a title and a thumbnail loaded by Picasso. A
 * message with no image gets a placeholder instead. Binding reads the caller's list at the
 * holder's current position, and a card tap passes that message to the listener given at
 * construction. The stored context is used only to convert dp sizes to pixels for the image
 * request.
 */
package com.ixvoza.carconnect.component.home.fragments.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.data.model.Message;
import com.ixvoza.carconnect.utils.Utils;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class HomeMessageAdapter extends RecyclerView.Adapter<HomeMessageAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<Message> mData;
    private ItemClickListener mListener;
    private Context mContext;

    // data is passed into the constructor
    public HomeMessageAdapter(Context context, List<Message> data, ItemClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mListener = listener;
        this.mContext = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.day_message_home_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        holder.tvTitle.setText(mData.get(holder.getAdapterPosition()).getTitle());

        // Rows whose message has no image skip the image load and show the placeholder.
        if (!TextUtils.isEmpty(mData.get(holder.getAdapterPosition()).getImage())) {

            // A 4dp corner radius and an 80dp square target, converted to pixels for this context
            // on every bind.
            int rad = Utils.convertDpToPixel(4f, mContext);
            int size = Utils.convertDpToPixel(80f, mContext);

            // With wasabeef's RoundedCornersTransformation, the second argument is a margin.
            // Corners are rounded by rad pixels inside a 2-pixel inset.
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(rad, 2);
            // Picasso's centerCrop only works after resize has set a target size. Resizing to a
            // square and then cropping fills the 80dp box without stretching the image.
            Picasso.get().load(mData.get(holder.getAdapterPosition()).getImage()).centerCrop()
                    .resize(size, size)
                    .transform(transformation).into(holder.ivMessage);
        } else {
            // A recycled ImageView may still have a pending load from the message it showed
            // before. Cancelling stops that load from finishing after the placeholder is set and
            // showing the wrong picture.
            Picasso.get().cancelRequest(holder.ivMessage);
            holder.ivMessage.setImageResource(R.drawable.img_placeholder);
        }




        // The listener gets the message at the holder's position at tap time, not the one captured
        // when the row was bound.
        holder.container.setOnClickListener(view -> {
            mListener.onClickMessage(mData.get(holder.getAdapterPosition()));
        });


    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        MaterialCardView container;
        ImageView ivMessage;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            container = itemView.findViewById(R.id.card);
            ivMessage = itemView.findViewById(R.id.ivMessage);

        }

    }

    // receives click events on a message card
    public interface ItemClickListener {
        void onClickMessage(Message message);
    }
}
