package com.ixvoza.idtmlib.storage.basic

import android.content.SharedPreferences

/**
 * Removes entries of the library's preferences by their names.
 */
class Preferences(private val sharedPreferences: SharedPreferences) {

    fun clearAllPreferences() {
        sharedPreferences.edit().clear().apply()
    }

    fun remove(vararg keys: String) {
        val editor = sharedPreferences.edit()
        for (key in keys) editor.remove(key)
        editor.apply()
    }
}
