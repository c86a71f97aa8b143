/*
 * Holds one inflated item view and, on each bind, shows the model's bitmap in its imgView child,
 * looking that child up again every time.
 */
package com.ixvoza.lib.seclibng.ui.bug_report.recyclerview

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixvoza.lib.seclibng.R
import com.ixvoza.lib.seclibng.ui.bug_report.ImageItemViewModel

class ImageItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(imageItemViewModel: ImageItemViewModel) {
        view.findViewById<ImageView>(R.id.imgView).setImageBitmap(imageItemViewModel.bitmap)
    }
}
