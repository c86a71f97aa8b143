/*
 * Synchronous contract, with no suspend, for pairs of store and retrieve calls. They cover
 * configuration endpoints, two certificates with their time values, visual mode, customer market,
 * the login-info flag, the IDTM retry count and a first-installation flag. Each retrieve reads
 * back what its matching store wrote. The internet handler list differs from the rest: it is
 * stored one name at a time, read back as a set and has its own clear.
 */
package com.ixvoza.smartlife.vpartner.domain.repository

interface SessionRepository {

    fun storePartnerConfigsEndpoint(endpoint: String)

    fun storeDefaultConfigsEndpoint(endpoint: String)

    fun storeLanguageTranslationsEndpoint(endpoint: String)

    fun storeCertificateVodafone(certificate: String)

    fun storeTimeCertificateVodafone(certificate: String)

    fun storeCertificateApix(certificate: String)

    fun storeTimeCertificateApix(certificate: String)

    fun storeVisualMode(visualMode: Int)

    fun storeCustomerMarket(market: String)

    fun storeShowLoginInfo(show: Boolean)

    fun storeCountRetriesIdtmRefresh(count: Int)

    fun storeInternetHandlerList(handlerName: String)


    /**
     * The first-installation flag pairs with retrieveFirstInstallation.
     */
    fun setFirstInstallation(isFirstInstallation: Boolean)

    fun retrievePartnerConfigsEndpoint(): String

    fun retrieveDefaultConfigsEndpoint(): String

    fun retrieveLanguageTranslationsEndpoint(): String

    fun retrieveCertificateVodafone(): String

    fun retrieveTimeCertificateVodafone(): String

    fun retrieveCertificateApix(): String

    fun retrieveTimeCertificateApix(): String

    fun retrieveVisualMode(): Int

    fun retrieveCustomerMarket(): String

    fun retrieveShowLoginInfo(): Boolean

    fun retrieveCountRetriesIdtmRefresh(): Int

    fun retrieveFirstInstallation(): Boolean

    fun clearInternetHandlerList()

    /**
     * The result is nullable, so callers must handle null as well as an empty set.
     */
    fun retrieveInternetHandlerList(): Set<String>?
}
