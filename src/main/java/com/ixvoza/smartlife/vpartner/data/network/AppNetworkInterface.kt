/*
 * Declares the Retrofit endpoints used through AppNetworkClient.client. Each method returns a
 * Deferred from CoroutineCallAdapterFactory, which the caller awaits for the parsed body.
 */
package com.ixvoza.smartlife.vpartner.data.network

import com.ixvoza.smartlife.vpartner.data.models.CustomerResponse
import com.ixvoza.smartlife.vpartner.data.models.DefaultConfigsPartnerResponse
import com.ixvoza.smartlife.vpartner.data.models.LanguageConfigsPartnerResponse
import com.ixvoza.smartlife.vpartner.data.models.PartnerConfigurationsResponse
import com.ixvoza.smartlife.vpartner.data.models.TranslationsResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface AppNetworkInterface {

   @GET("vpartner/configs/v1/master.json")
   fun  getAllConfigurationAsync():Deferred<PartnerConfigurationsResponse>

    /**
     * encoded = true inserts endpoint without escaping, so a value like a/b.json keeps its slashes
     * and resolves under the base URL. Four methods share this template and differ only in how the
     * body is converted.
     */
    @GET("{endpoint}")
    fun  getDefaultConfigsFromPartnerAsync(@Path(value = "endpoint", encoded = true) endpoint:String):Deferred<DefaultConfigsPartnerResponse>

    @GET("{endpoint}")
    fun  getConfigurationFromPartnerAsync(@Path(value = "endpoint", encoded = true) endpoint: String):Deferred<LanguageConfigsPartnerResponse>

    /**
     * Deferred<String> makes the Scalars converter return the raw body text.
     */
    @GET("{endpoint}")
    fun  getTranslationsByCountryAsync(@Path(value = "endpoint", encoded = true) endpoint: String):Deferred<String>

    @GET("{endpoint}")
    fun  getAllTranslationsAsync(@Path(value = "endpoint", encoded = true) endpoint: String):Deferred<TranslationsResponse>

    /*Customer Data*/
    @GET("ciotCustomers/v1/customers")
    fun  getCustomerMsisdnAsync(@Header("Authorization") token: String) : Deferred<CustomerResponse>

}
