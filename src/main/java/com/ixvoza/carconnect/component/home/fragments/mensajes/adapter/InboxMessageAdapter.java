/*
 * Shows inbox messages as cards in a RecyclerView. Rows are inflated from one layout. Each bound
 * row marks an unread message with a border, renders the short description as HTML and loads an
 * optional image through Picasso. Taps on the card and on the close icon go to the listener with
 * the message. The adapter holds the list reference it was given, so changes to that list appear
 * once the caller notifies the adapter.
 */
package com.ixvoza.carconnect.component.home.fragments.mensajes.adapter;

import android.content.Context;
import android.text.Html;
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

public class InboxMessageAdapter extends RecyclerView.Adapter<InboxMessageAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Indexed by adapter position; getItemCount reports its size.
     */
    private List<Message> mData;
    private final LayoutInflater mInflater;
    private final ItemClickListener mListener;

    // data is passed into the constructor
    public InboxMessageAdapter(Context context, List<Message> data, ItemClickListener itemClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mListener = itemClickListener;
        this.mContext = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.day_message_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to each TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A read message has no border; an unread one gets a 1dp stroke converted to pixels, so
        // the border scales with screen density.
        if (mData.get(holder.getAdapterPosition()).isRead())
            holder.container.setStrokeWidth(0);
        else
            holder.container.setStrokeWidth(Utils.convertDpToPixel(1.0F, mContext));
        holder.tvTitle.setText(mData.get(holder.getAdapterPosition()).getTitle());
        holder.tvMsg.setText(Html.fromHtml(mData.get(holder.getAdapterPosition()).getShort_description(), Html.FROM_HTML_MODE_LEGACY));
        // With no image any pending load for the ImageView is cancelled and the placeholder is
        // shown again.
        if (!TextUtils.isEmpty(mData.get(holder.getAdapterPosition()).getImage())) {
            // Uses a 4dp corner radius and an 80dp square target. The image is center-cropped to
            // size by size and then rounded; the second transformation argument is the margin in
            // pixels.
            int dp = Utils.convertDpToPixel(4.0F, mContext);
            int size = Utils.convertDpToPixel(80.0F, mContext);
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(dp, 2);
            Picasso.get().load(mData.get(holder.getAdapterPosition()).getImage())
                    .centerCrop().resize(size, size).transform(transformation).into(holder.ivMessage);
        } else {
            // Because rows are recycled, cancelling matters here: otherwise a load started for an
            // earlier message could finish into this row.
            Picasso.get().cancelRequest(holder.ivMessage);
            holder.ivMessage.setImageResource(R.drawable.img_placeholder);
        }
        // The message is looked up at click time through getAdapterPosition, not captured at bind
        // time, so the listener receives the item currently in that row.
        holder.ivClose.setOnClickListener(view -> mListener.onClickRemoveDayMessage(mData.get(holder.getAdapterPosition())));
        holder.container.setOnClickListener(view -> mListener.onClickDayMessage(mData.get(holder.getAdapterPosition())));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvMsg;
        MaterialCardView container;
        ImageView ivMessage;
        ImageView ivClose;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvMsg = itemView.findViewById(R.id.tvMsg);
            // The card with id card is both the click target and the view whose stroke shows read
            // state.
            container = itemView.findViewById(R.id.card);
            ivMessage = itemView.findViewById(R.id.ivMessage);
            ivClose = itemView.findViewById(R.id.ivClose);
        }
    }

    // allows clicks events to be caught
    public interface ItemClickListener {
        /**
         * Called when the card body is tapped.
         */
        void onClickDayMessage(Message message);

        /**
         * Called when the close icon is tapped. The adapter does not change its own list here.
         */
        void onClickRemoveDayMessage(Message message);
    }
}
