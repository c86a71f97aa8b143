/*
 * Sets up process-wide state at start-up. The constructor stores the object in a static slot for
 * the companion accessors, and attachBaseContext installs multidex. onCreate then gives the
 * context to VPartnerSettings, builds the IdtmLib client, and turns on SecLib monitoring and a
 * launch timer. getIdtmLib later reads that client back from any context of the application.
 */
package com.ixvoza.smartlife.vpartner

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.ixvoza.idtmlib.IdtmLib
import com.ixvoza.idtmlib.utils.EnvironmentType
import com.ixvoza.lib.seclibng.SecLib
import com.ixvoza.smartlife.vpartner.presentation.splash.SplashActivity
import com.ixvoza.smartlife.vpartner.util.VPartnerSettings

open class MyApplication : Application() {
    /**
     * Runs during construction, so getInstance returns this object even before onCreate.
     */
    init {
        Companion.instance = this
    }

    private lateinit var idtmLib : IdtmLib

    override fun onCreate() {
        super.onCreate()
        VPartnerSettings.context = this
        initializeIdtm()
        SecLib.getInstance().setNetworkMonitoredStatus(true)
        SecLib.getInstance().startTimer("App Launch", 1001, System.currentTimeMillis())
        SecLib.getInstance().setSMAPIStatus(true)

    }

    private fun initializeIdtm() {
        SplashActivity().compositeDisposable.clear()

        idtmLib = IdtmLib(
            this,
            getIdtmEnvironmentType(),
            true
        )
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed here, before onCreate, so classes in secondary dex files can load on older
        // platform versions.
        MultiDex.install(this)
    }


    /**
     * Since getCurrentFlavor returns "prod", this yields PROD_AWS.
     */
    fun getIdtmEnvironmentType(): EnvironmentType =
        if (getCurrentFlavor() == "prod")
            EnvironmentType.PROD_AWS
        else
            EnvironmentType.PREPROD_AWS

    /**
     * Throws ClassCastException if the application context is not a MyApplication. It also fails
     * on the lateinit field if called before onCreate has run initializeIdtm.
     */
    fun getIdtmLib(context: Context): IdtmLib =
        ((context.applicationContext) as MyApplication).idtmLib

    private fun getCurrentFlavor(): String = "prod"

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: Application? = null

        /**
         * Use this method to get instance of this application in other classes if required.
         * @return An `Application` object
         */
        fun getInstance(): Application? {
            return Companion.instance
        }

        fun setInstance(instance: Application?) {
            Companion.instance = instance
        }

        /**
         * Use this method to get the non-null instance of this application in other classes if required.
         * @return An `Application` object
         */
        fun application(): Application {
            // Throws NullPointerException if no instance has been stored.
            return Companion.getInstance()!!
        }

        fun applicationContext(): Context {
            return Companion.getInstance()!!.applicationContext
        }
    }
}
