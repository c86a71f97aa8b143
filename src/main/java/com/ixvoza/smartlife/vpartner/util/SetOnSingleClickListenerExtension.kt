package com.ixvoza.smartlife.vpartner.util

import android.view.View
import java.util.Date

const val MIN_CLICK_INTERVAL_IN_MILLI = 1000

/**
 * One timestamp is shared by every view, so a tap on any view blocks taps on all views for one
 * second.
 */
var lastUserClickOn = 0L

/**
 * this extension function is set on view for helping in restricting the user to tap one time
 */
fun View.setOnSingleClickListener(listener: View.OnClickListener?) {
    setOnClickListener {
        //this checks if the user tap on the view less than 1000 milli second from the last tap click
        if (Date().time - lastUserClickOn < MIN_CLICK_INTERVAL_IN_MILLI) return@setOnClickListener
        lastUserClickOn = Date().time
        listener?.onClick(it)
    }
}
