package com.ixvoza.lib.seclibng.managers.bug_report.invocation_events

/** Two-finger swipe invocation: its directions. */
class SwipeDetector {
    enum class Direction { UP_TO_DOWN, DOWN_TO_UP, LEFT_TO_RIGHT, RIGHT_TO_LEFT }
}
