package com.ixvoza.idtmlib.lib.module

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.Semaphore

/**
 * Provides the library's SharedPreferences and the one semaphore that keeps its server operations
 * (initialize, authenticate, logout) from running at the same time.
 */
class AppModule(private val context: Context) {

    fun provideSharedPreferences(): SharedPreferences =
        context.getSharedPreferences("idtm_preferences", Context.MODE_PRIVATE)

    fun provideIdtmSemaphore(): Semaphore = semaphore

    companion object {
        private val semaphore = Semaphore(1)
    }
}
