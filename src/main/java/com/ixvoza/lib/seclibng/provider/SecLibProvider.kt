/*
 * Uses the ContentProvider start-up hook. Android creates manifest providers before
 * Application.onCreate, so the application reaches ComponentsProvider.initializeProvider early.
 * The query, insert, update, delete and getType methods answer only null or 0. The file also holds
 * the library's preferences DataStore.
 */
package com.ixvoza.lib.seclibng.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.ixvoza.lib.seclibng.managers.PreferencesConstants

/**
 * Sets SecLib up when the app starts (declared in the manifest). It serves no data.
 */
class SecLibProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        ComponentsProvider.initializeProvider(context!!.applicationContext as Application)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}

/**
 * The delegate keeps one DataStore for this file name per process; a second one on the same file
 * fails, so readers go through getDataStore.
 */
private val Context.secLibDataStore: DataStore<Preferences> by preferencesDataStore(PreferencesConstants.SHARED_PREFERENCE_NAME)

/** The library's preferences DataStore ("config"). */
internal fun Context.getDataStore() = secLibDataStore
