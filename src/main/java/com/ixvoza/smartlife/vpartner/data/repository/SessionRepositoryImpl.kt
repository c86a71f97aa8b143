/*
 * Keeps small session settings in the app's default SharedPreferences, each under a fixed key from
 * the companion object. Each retrieve method reads one key and returns a fallback when that key is
 * absent. Each store method writes one key through an editor finished with apply(), so the
 * in-memory value changes at once and the disk write happens later. All methods share one lazily
 * created preferences instance. The internet handler list is the only value built up across calls:
 * storeInternetHandlerList adds to it and clearInternetHandlerList removes it.
 */
package com.ixvoza.smartlife.vpartner.data.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.ixvoza.smartlife.vpartner.domain.repository.SessionRepository
import javax.inject.Inject

class SessionRepositoryImpl @Inject constructor(
    private val context: Context
): SessionRepository {

    /**
     * These key strings are what identifies each stored value, so renaming one leaves data saved
     * under the old name unreachable.
     */
    companion object {
        private const val INTERNET_HANDLER_LIST= "internet_handler_list"
        private const val LANGUAGE_ENDPOINT= "language_endpoint"
        private const val DEFAULT_CONFIGS_ENDPOINT= "default_configs_endpoint"
        private const val PARTNER_CONFIGS_ENDPOINT= "partner_configs_endpoint"
        private const val TIME_CERTIFICATE_APIX= "time_certificate_apix"
        private const val TIME_CERTIFICATE_VODAFONE= "time_certificate_vodafone"
        private const val CERTIFICATE_VODAFONE= "certificate_vodafone"
        private const val CERTIFICATE_APIX= "certificate_apix"
        private const val FIRST_INSTALLATION= "first_installation"
        private const val IDTM_REFRESH_COUNTER= "idtm_refresh_counter"
        private const val CUSTOMER_MARKET= "customer_market"
        private const val VISUAL_MODE= "visual_mode"
        private const val LOGIN_INFO= "login_info"
    }

    /**
     * This is resolved on first access, so the preferences file is not opened when the repository
     * is constructed, and every method shares this one instance.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * The default is true, so a fresh install reports a first installation until
     * setFirstInstallation(false) has been stored.
     */
    override fun retrieveFirstInstallation(): Boolean {
        return sharedPreferences.getBoolean(FIRST_INSTALLATION, true)
    }

    /**
     * A result of -1 means no visual mode has been stored yet.
     */
    override fun retrieveVisualMode(): Int {
        return sharedPreferences.getInt(VISUAL_MODE, -1)
    }

    override fun storeVisualMode(visualMode: Int) {
        sharedPreferences.edit()?.putInt(VISUAL_MODE, visualMode)?.apply()
    }

    /**
     * The certificate and certificate time getters all return an empty string when nothing has
     * been stored for their key.
     */
    override fun retrieveCertificateVodafone(): String {
        return sharedPreferences.getString(CERTIFICATE_VODAFONE, "") ?: ""
    }

    override fun retrieveCertificateApix(): String {
        return sharedPreferences.getString(CERTIFICATE_APIX, "") ?: ""
    }

    override fun retrieveTimeCertificateApix(): String {
        return sharedPreferences.getString(TIME_CERTIFICATE_APIX, "") ?: ""
    }

    override fun retrieveTimeCertificateVodafone(): String {
        return sharedPreferences.getString(TIME_CERTIFICATE_VODAFONE, "") ?: ""
    }

    /**
     * This returns GB when no market has been stored.
     */
    override fun retrieveCustomerMarket(): String {
        return sharedPreferences.getString(CUSTOMER_MARKET, "GB") ?: ""
    }

    /**
     * The count is 0 when unset; this class only saves whatever number it is given and never
     * increments or caps it.
     */
    override fun retrieveCountRetriesIdtmRefresh(): Int {
        return sharedPreferences.getInt(IDTM_REFRESH_COUNTER, 0)
    }

    override fun setFirstInstallation(isFirstInstallation: Boolean) {
        sharedPreferences.edit().putBoolean(FIRST_INSTALLATION, isFirstInstallation).apply()
    }

    override fun storeCustomerMarket(market: String) {
        sharedPreferences.edit().putString(CUSTOMER_MARKET, market).apply()
    }

    override fun storeCertificateVodafone(certificate: String) {
        sharedPreferences.edit().putString(CERTIFICATE_VODAFONE, certificate).apply()
    }

    override fun storeCertificateApix(certificateSHA: String) {
        sharedPreferences.edit().putString(CERTIFICATE_APIX, certificateSHA).apply()
    }

    override fun storeTimeCertificateApix(certificate: String) {
        sharedPreferences.edit().putString(TIME_CERTIFICATE_APIX, certificate).apply()
    }

    override fun storeTimeCertificateVodafone(certificate: String) {
        sharedPreferences.edit().putString(TIME_CERTIFICATE_VODAFONE, certificate).apply()
    }

    override fun storeCountRetriesIdtmRefresh(count: Int) {
        sharedPreferences.edit().putInt(IDTM_REFRESH_COUNTER, count).apply()
    }

    /**
     * This returns null rather than an empty set when no handler has been stored or after
     * clearInternetHandlerList.
     */
    override fun retrieveInternetHandlerList(): MutableSet<String>? {
        return sharedPreferences.getStringSet(INTERNET_HANDLER_LIST, null)
    }

    /**
     * As with the other endpoint getters, an empty string means no endpoint was stored.
     */
    override fun retrieveLanguageTranslationsEndpoint(): String {
        return sharedPreferences.getString(LANGUAGE_ENDPOINT, "") ?: ""
    }

    override fun retrieveDefaultConfigsEndpoint(): String {
        return sharedPreferences.getString(DEFAULT_CONFIGS_ENDPOINT, "") ?: ""
    }

    override fun retrievePartnerConfigsEndpoint(): String {
        return sharedPreferences.getString(PARTNER_CONFIGS_ENDPOINT, "") ?: ""
    }

    override fun retrieveShowLoginInfo(): Boolean {
        return sharedPreferences.getBoolean(LOGIN_INFO, false)
    }

    /**
     * Names build up as a set, so duplicates collapse: stored {a} plus a stays {a}, and plus b
     * becomes {a, b}. When nothing is stored, a new one-element set is created, and the later add
     * leaves it unchanged.
     */
    override fun storeInternetHandlerList(handlerName: String) {
        // The set returned by SharedPreferences must not be modified in place, so a copy is stored
        val internetHandlerList = if(retrieveInternetHandlerList() == null)
            mutableSetOf(handlerName)
        else retrieveInternetHandlerList()?.toMutableSet()
        internetHandlerList?.add(handlerName)
        sharedPreferences.edit()?.putStringSet(INTERNET_HANDLER_LIST, internetHandlerList)?.apply()
    }

    override fun storePartnerConfigsEndpoint(endpoint: String) {
        sharedPreferences.edit().putString(PARTNER_CONFIGS_ENDPOINT, endpoint).apply()
    }

    override fun storeDefaultConfigsEndpoint(endpoint: String) {
        sharedPreferences.edit().putString(DEFAULT_CONFIGS_ENDPOINT, endpoint).apply()
    }

    override fun storeLanguageTranslationsEndpoint(endpoint: String) {
        sharedPreferences.edit().putString(LANGUAGE_ENDPOINT, endpoint).apply()
    }

    override fun storeShowLoginInfo(show: Boolean) {
        sharedPreferences.edit()?.putBoolean(LOGIN_INFO, show)?.apply()
    }

    /**
     * Passing null to putStringSet removes the key, so retrieveInternetHandlerList returns null
     * afterwards.
     */
    override fun clearInternetHandlerList() {
        sharedPreferences.edit()?.putStringSet(INTERNET_HANDLER_LIST, null)?.apply()
    }
}
