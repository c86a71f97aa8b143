/*
 * Keeps a mutable list of ImageItemViewModel and uses each item's layoutId as its view type, so
 * onCreateViewHolder receives a layout resource id and inflates it directly. One click listener is
 * set on the root view and on every descendant, and it reports the holder's current position. Each
 * mutator changes the list first and then sends the matching notify call.
 */
package com.ixvoza.lib.seclibng.ui.bug_report.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvoza.lib.seclibng.ui.bug_report.ImageItemViewModel

class RecyclerViewAdapter(
    private val clickListener: (position: Int, view: View) -> Unit = { _: Int, _: View -> },
): RecyclerView.Adapter<ImageItemViewHolder>() {
    private var itemViewModels = mutableListOf<ImageItemViewModel>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        layoutId: Int
    ): ImageItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val holder = ImageItemViewHolder(view)

        // The position is read when the click happens, so it accounts for later inserts and
        // removals; -1 means the holder has no position, and the click is ignored.
        val listener = View.OnClickListener { v ->
            val absoluteAdapterPosition = holder.absoluteAdapterPosition
            if (absoluteAdapterPosition == -1) return@OnClickListener
            clickListener(absoluteAdapterPosition, v)
        }
        view.setOnClickListener(listener)
        // Nested children get the same listener, so a tap on any of them reaches clickListener,
        // not only a tap on the root.
        if (view is ViewGroup) addClickListeners(view, listener)

        return holder
    }

    fun getItem(position: Int): ImageItemViewModel? {
        return itemViewModels.getOrNull(position)
    }

    fun addItem(item: ImageItemViewModel) {
        itemViewModels.add(item)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // removeAt throws IndexOutOfBoundsException when the position is outside 0 until size.
        itemViewModels.removeAt(position)
        notifyItemRemoved(position)
    }

    fun updateItems(items: List<ImageItemViewModel>?) {
        // The incoming list is copied, so later edits to the caller's list do not reach the
        // adapter; null clears all items.
        itemViewModels = items?.toMutableList() ?: mutableListOf()
        notifyDataSetChanged()
    }

    fun updateItem(position: Int, item: ImageItemViewModel) {
        itemViewModels[position] = item
        notifyItemChanged(position)
    }

    /**
     * Recurse through all children to set an OnClickListener
     */
    private fun addClickListeners(parent: ViewGroup, listener1: View.OnClickListener) {
        val childCount = parent.childCount
        (0 until childCount)
            .map(parent::getChildAt)
            .forEach {
                it.setOnClickListener(listener1)
                if (it is ViewGroup) addClickListeners(it, listener1)
            }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an item whose layoutId is R.layout.x returns that id here, and RecyclerView
        // passes it to onCreateViewHolder as layoutId.
        return itemViewModels[position].layoutId
    }

    override fun getItemCount() = itemViewModels.size

    override fun onBindViewHolder(holder: ImageItemViewHolder, position: Int) {
        holder.bind(itemViewModels[position])
    }

    fun getAllItems(): List<ImageItemViewModel> {
        // Returns the backing list itself, so later adds and removes show through it.
        return itemViewModels
    }
}
