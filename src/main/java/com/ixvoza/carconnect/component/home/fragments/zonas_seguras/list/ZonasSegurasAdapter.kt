/*
 * Binds a mutable list of ZonaSegura rows to a RecyclerView and reports taps back by position. Row
 * clicks and delete-icon clicks call the two callbacks with the holder's current adapterPosition
 * rather than the position it was bound at. removeZona drops an item from the same list the
 * fragment passed in and animates its removal.
 */
package com.ixvoza.carconnect.component.home.fragments.zonas_seguras.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.databinding.ItemZonaSeguraBinding

class ZonasSegurasAdapter(
    private val items: MutableList<ZonaSegura>,
    private val onZonaSelected: (Int) -> Unit,
    private val onZonaDeleted: (Int) -> Unit
) : RecyclerView.Adapter<ZonasSegurasAdapter.ViewHolder>(){

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemZonaSeguraBinding
            .inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding).apply {
            itemView.setOnClickListener {
                onZonaSelected(adapterPosition)
            }
            binding.ivEliminar.setOnClickListener {
                onZonaDeleted(adapterPosition)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * The item is removed from the shared list before notifying, so getItemCount already reports
     * the smaller size when the RecyclerView animates.
     */
    fun removeZona(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    class ViewHolder(private val binding: ItemZonaSeguraBinding)
        : RecyclerView.ViewHolder(binding.root){
        fun bind(zona: ZonaSegura) {
            binding.tvNombre.text = zona.nombre
            binding.tvDireccion.text = zona.direccion
            binding.tvRadio.text =
                binding.root.context.getString(R.string.radio_parametrizable, zona.radio)
        }
    }
}
