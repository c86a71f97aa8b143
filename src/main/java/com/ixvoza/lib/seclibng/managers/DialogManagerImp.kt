/*
 * Shows app-rating dialogs on whichever activity the ActivityManager reports as current, and does
 * nothing when there is none. showRateDialog inflates the rating layout, keeps the dialog in
 * ratingDialog and reports the star count through onSubmittedClicked. Submit does not close the
 * dialog, so closeRatingDialog is what dismisses it afterwards; the cancel link dismisses it and
 * calls onCanceled. showRateSuccessDialog shows a second layout that closes itself on a short
 * timer. Both build their dialog through createAlertDialog on the UI thread.
 */
package com.ixvoza.lib.seclibng.managers

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import com.ixvoza.lib.seclibng.R
import com.ixvoza.lib.seclibng.interfaces.ActivityManager
import com.ixvoza.lib.seclibng.interfaces.DialogManager
import com.ixvoza.lib.seclibng.ui.bug_report.setTextIfCustom
import com.ixvoza.lib.seclibng.utils.setColorFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogManagerImp(
    private val activityManager: ActivityManager
) : DialogManager {

    var ratingDialog: Dialog? = null

    override fun showRateDialog(
        onCanceled: () -> Unit,
        onSubmittedClicked: (ratedStars: Int) -> Unit
    ) {
        // Work is launched on the main dispatcher and also posted with runOnUiThread. If no
        // activity is current, no dialog appears and neither callback ever runs.
        CoroutineScope(Dispatchers.Main).launch {
            activityManager.getCurrentActivity()?.let { activity ->
                activity.runOnUiThread {
                    val (dialog, view) = activity.createAlertDialog(R.layout.smapi_app_rate)
                    // Keep the latest dialog so that closeRatingDialog can dismiss it.
                    // A second call replaces this reference.
                    ratingDialog = dialog
                    val submitBtn = view.findViewById<Button>(R.id.submitBtn)
                        .apply {
                            setTextIfCustom(R.string.smapi_app_rate_submit)
                        }
                    val cancelBtn = view.findViewById<TextView>(R.id.tv_not_now)
                        .apply {
                            setTextIfCustom(R.string.smapi_app_rate_close)
                            // OR keeps any paint flags already set and adds the underline.
                            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        }
                    view.findViewById<TextView>(R.id.tv_title).apply {
                        setTextIfCustom(R.string.smapi_app_rate_title)
                    }
                    view.findViewById<TextView>(R.id.tv_description).apply {
                        setTextIfCustom(R.string.smapi_app_rate_description)
                    }
                    view.findViewById<AppCompatRatingBar>(R.id.rate).apply {
                        // Submit becomes enabled on the first rating change, and later changes
                        // leave it enabled.
                        this.setOnRatingBarChangeListener { _, _, _ ->
                            submitBtn.isEnabled = true
                        }
                        val color = ContextCompat.getColor(activity, R.color.sky)
                        // The cast expects a LayerDrawable with at least three layers, and it
                        // throws otherwise. Only the third layer gets the sky tint.
                        with(this) {
                            ((progressDrawable as LayerDrawable).getDrawable(2))
                                .setColorFilter(color)
                        }
                    }

                    submitBtn.setOnClickListener {
                        // toInt truncates, so a rating of 3.5 stars is reported as 3.
                        val ratedStars =
                            view.findViewById<AppCompatRatingBar>(R.id.rate).rating.toInt()
                        onSubmittedClicked(ratedStars)
                    }

                    cancelBtn.setOnClickListener {
                        // The dialog is dismissed before onCanceled runs, so the callback never
                        // sees it still showing.
                        dialog.dismiss()
                        onCanceled.invoke()
                    }
                }
            }
        }
    }

    override fun closeRatingDialog() {
        ratingDialog?.dismiss()
    }

    override fun showRateSuccessDialog() {
        activityManager.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread {
                val (dialog, view) = activity.createAlertDialog(R.layout.smapi_app_rate_success)
                // This runs inside runOnUiThread, so the CountDownTimer is created on the main
                // looper, which it needs in order to post its callbacks.
                dialog.startDismissTimer()
                view.findViewById<TextView>(R.id.tv_title).apply {
                    setTextIfCustom(R.string.smapi_app_rate_success_title)
                }
                view.findViewById<TextView>(R.id.tv_description).apply {
                    setTextIfCustom(R.string.smapi_app_rate_success_description)
                }
            }
        }
    }

    private fun Dialog.startDismissTimer() {
        val dismissDelayMs = 800
        // The dialog is dismissed 800 ms after start. The 1000 ms interval exceeds the whole
        // delay, and onTick does nothing.
        val timer = object : CountDownTimer(dismissDelayMs.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                dismiss()
            }
        }
        timer.start()
    }

    private fun Activity.createAlertDialog(rateLayoutId: Int): Pair<Dialog, View> {
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(rateLayoutId, null)
        builder.setView(view)
        // Back presses and outside touches cannot close the dialog; only the buttons, the timer or
        // closeRatingDialog do.
        builder.setCancelable(false)
        val dialog = builder.show()
        // Size and background are set after show(), so they act on the window that is actually
        // displayed. The transparent background leaves only the inflated layout visible.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return Pair(dialog, view)
    }

}
