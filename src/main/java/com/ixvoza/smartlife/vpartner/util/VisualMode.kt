/*
 * Two display themes, light and dark, as plain constants.
 */
package com.ixvoza.smartlife.vpartner.util

enum class VisualMode {
    LightMode, DarkMode;
}
