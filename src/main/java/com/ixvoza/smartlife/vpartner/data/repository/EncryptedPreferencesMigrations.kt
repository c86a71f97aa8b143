/*
 * Builds the migration list for a Preferences DataStore: one SharedPreferencesMigration that
 * copies entries from the named SharedPreferences file into the store before it is first read.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences

internal object EncryptedPreferencesMigrations : (Context) -> List<DataMigration<Preferences>> {

    override fun invoke(context: Context): List<DataMigration<Preferences>> = listOf(
        SharedPreferencesMigration(
            context,
            "encrypted_preferences_filename"
        )
    )
}
