/*
 * One straight segment of a stroke, from its start to end point.
 */
package com.ixvoza.lib.seclibng.managers.bug_report

internal data class Point(val downx: Float, val downy: Float, val upx: Float, val upy: Float)
