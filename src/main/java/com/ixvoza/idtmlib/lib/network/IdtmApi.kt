/*
 * Retrofit proxy of the identity server, created by NetworkModule.provideIdtmApi, so every call
 * goes through its certificate-pinned client. Setup and token calls send Gson JSON bodies, while
 * revoke and sharedcode send form fields. The two sharedcode calls also carry an Authorization
 * header passed in by the caller.
 */
package com.ixvoza.idtmlib.lib.network

import com.ixvoza.idtmlib.lib.network.models.bodies.GetAccessTokenBody
import com.ixvoza.idtmlib.lib.network.models.bodies.JwtBody
import com.ixvoza.idtmlib.lib.network.models.bodies.RefreshAccessTokenBody
import com.ixvoza.idtmlib.lib.network.models.responses.AccessTokenResponse
import com.ixvoza.idtmlib.lib.network.models.responses.JwtResponse
import com.ixvoza.idtmlib.lib.sharedcode.model.SharedCode
import com.ixvoza.idtmlib.lib.sharedcode.model.SharedCodeDetails
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The identity server's API (paths relative to the environment's base URL).
 */
interface IdtmApi {

    @POST("sdk/setup")
    fun setup(@Body body: JwtBody): Call<JwtResponse>

    /**
     * All three identifiers go in the query string of a GET, and the answer has the same
     * JwtResponse type as setup.
     */
    @GET("sdk/client-details")
    fun getClientDetails(@Query("encryptedSdkId") encryptedSdkId: String,
                         @Query("clientId") clientId: String,
                         @Query("sdkId") sdkId: String): Call<JwtResponse>

    /**
     * Fetching and refreshing a token share AccessTokenResponse, so one parser handles both
     * answers.
     */
    @POST("oauth/token")
    fun getAccessToken(@Body body: GetAccessTokenBody): Call<AccessTokenResponse>

    @POST("oauth/refresh")
    fun refreshAccessToken(@Body body: RefreshAccessTokenBody): Call<AccessTokenResponse>

    /**
     * Returns a raw ResponseBody that callers such as RevokeTokens must close. Retrofit leaves a
     * null clientId out of the form instead of sending it.
     */
    @FormUrlEncoded
    @POST("oauth/revoke")
    fun revokeToken(@Field("sdkId") sdkId: String,
                    @Field("clientId") clientId: String?,
                    @Field("token") token: String,
                    @Field("tokenTypeHint") tokenTypeHint: String): Call<ResponseBody>

    /**
     * The declared Call type is nullable, so Kotlin callers have to null-check it before
     * enqueueing.
     */
    @FormUrlEncoded
    @POST("sharedcode")
    fun generateSharedCode(@Header("Authorization") authorization: String,
                           @Field("accessToken") accessToken: String,
                           @Field("grantId") grantId: String): Call<SharedCode>?

    @GET("sharedcode/details")
    fun getSharedCodeDetails(@Header("Authorization") authorization: String,
                             @Query("sharedCode") sharedCode: String,
                             @Query("receiverAppId") receiverAppId: String): Call<SharedCodeDetails>?
}
