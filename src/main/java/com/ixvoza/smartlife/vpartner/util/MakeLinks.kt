/*
 * Turns substrings of a TextView's text into clickable blue spans that call the listeners paired
 * with them.
 */
package com.ixvoza.smartlife.vpartner.util

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.ixvoza.smartlife.vpartner.R

object MakeLinks {
	/**
	 * Each pair's text must appear in the view's text, and only its first occurrence becomes
	 * clickable.
	 */
	fun makeLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) = with(textView) {
		val spannableString = SpannableString(this.text)
		for (link in links) {
			val clickableSpan = object : ClickableSpan() {
				override fun onClick(view: View) {
					// Moving the selection to 0 clears the highlight LinkMovementMethod leaves on
					// the tapped span.
					Selection.setSelection((view as TextView).text as Spannable, 0)
					view.invalidate()
					link.second.onClick(view)
				}

				override fun updateDrawState(textPaint: TextPaint) {
					// Not calling super drops ClickableSpan's default link colour and underline,
					// so links show in R.color.blue without underline.
					textPaint.color = resources.getColor(R.color.blue)
				}
			}
			val startIndexOfLink = this.text.toString().indexOf(link.first)
			spannableString.setSpan(
				clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}
		// Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.
		this.movementMethod = LinkMovementMethod.getInstance()
		setText(spannableString, TextView.BufferType.SPANNABLE)
	}
}
