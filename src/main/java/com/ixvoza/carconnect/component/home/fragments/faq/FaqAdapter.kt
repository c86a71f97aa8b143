/*
 * Shows FAQ entries whose description expands or collapses when the row's arrow is tapped. The
 * open state lives on each FaqItem, so when a recycled row is rebound, bind restores it from that
 * flag. Each holder gets one click listener, attached when the holder is created.
 */
package com.ixvoza.carconnect.component.home.fragments.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.databinding.ItemFaqBinding

class FaqAdapter(private val items: List<FaqItem>) : RecyclerView.Adapter<FaqAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemFaqBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(faq: FaqItem) {
            binding.tvTitle.text = faq.title
            binding.tvDescripcion.text = faq.description
            showFaqDescription(faq.isOpen)
        }

        fun onDesplegarClicked(faq: FaqItem) {
            // The flag is flipped on the shared item rather than only in the view, so the state
            // survives when the row scrolls away and is bound again.
            faq.isOpen = !faq.isOpen
            showFaqDescription(faq.isOpen)
        }

        private fun showFaqDescription(isOpen: Boolean) {
            if (isOpen) {
                binding.tvDescripcion.isVisible = true
                binding.ivFlecha.setImageResource(R.drawable.ic_arrow_up)
            } else {
                binding.tvDescripcion.isVisible = false
                binding.ivFlecha.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFaqBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding).apply {
            binding.ivFlecha.setOnClickListener {
                // adapterPosition is read at tap time, so a holder reused for another row toggles
                // that row's item.
                onDesplegarClicked(items[adapterPosition])
            }
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
