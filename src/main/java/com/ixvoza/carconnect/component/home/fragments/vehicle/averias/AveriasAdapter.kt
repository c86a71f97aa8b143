/*
 * Shows each Averia as a row with a title built from its code and a description, and reports row
 * taps and delete-icon taps through the two constructor lambdas. The notify methods only signal
 * RecyclerView, while getItemCount reads items.size, so the caller's list must already reflect a
 * removal when they are called.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.averias

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.data.model.Averia
import com.ixvoza.carconnect.databinding.ItemAveriaBinding

class AveriasAdapter(private val items: List<Averia>, private val onAveriaSelected: (Averia) -> Unit,
                     private val onAveriaDeleted: (Averia) -> Unit) : RecyclerView.Adapter<AveriasAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemAveriaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(averia: Averia) = with(binding) {
            tvAveriaTitle.text = root.context.getString(R.string.averia_y_codigo, averia.code)
            tvAveriaDescription.text = averia.description
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemAveriaBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

        val viewHolder = ViewHolder(itemBinding)

        // Listeners are attached once per holder and read the position at click time, so recycled
        // holders report the item they currently show.
        itemBinding.root.setOnClickListener {
            val position = viewHolder.adapterPosition
            // A holder can have no position, for example while its removal is animating, and
            // indexing items then would go out of range.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener

            onAveriaSelected(items[position])
        }

        itemBinding.ivEliminar.setOnClickListener {
            val position = viewHolder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener

            onAveriaDeleted(items[position])
        }

        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun onItemDeleted(position: Int) {
        notifyItemRemoved(position)
    }

    fun onAllItemsDeleted() {
        // The range covers items.size as read at the moment of the call.
        notifyItemRangeRemoved(0, itemCount)
    }
}
