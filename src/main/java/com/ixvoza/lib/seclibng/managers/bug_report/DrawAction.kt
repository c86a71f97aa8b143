package com.ixvoza.lib.seclibng.managers.bug_report

/** One finger stroke on the edited image: its segments in order. */
internal data class DrawAction(val points: MutableList<Point>)
