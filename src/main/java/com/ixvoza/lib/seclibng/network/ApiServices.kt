/*
 * Retrofit declarations for the server calls. Only getHomeDoc uses a path relative to the base
 * URL; the others take their whole address through @Url. A call returning a body type or Unit
 * throws on an HTTP error status. submitCrash returns the Response instead, so its caller reads
 * the status itself.
 */
package com.ixvoza.lib.seclibng.network

import com.ixvoza.lib.seclibng.models.AppRateRequest
import com.ixvoza.lib.seclibng.models.BugReportResponse
import com.ixvoza.lib.seclibng.models.BugReportWrapper
import com.ixvoza.lib.seclibng.models.Event
import com.ixvoza.lib.seclibng.models.HomeDoc
import com.ixvoza.lib.seclibng.models.Settings
import com.ixvoza.lib.seclibng.models.crash_report.CrashModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/** The SecLib server. Every call but the home doc goes to a link the home doc gives. */
interface ApiServices {
    @GET("home")
    suspend fun getHomeDoc(): HomeDoc

    @GET
    suspend fun getSettings(@Url url: String): Settings

    @POST
    suspend fun flush(@Body events: List<Event>, @HeaderMap headers: Map<String, String>, @Url url: String)

    @POST
    suspend fun submitRate(@Body appRateRequest: AppRateRequest, @Url url: String)

    @POST
    suspend fun submitCrash(@Body crash: CrashModel, @Url url: String): Response<Unit>

    @POST
    suspend fun submitBugReport(@Body report: BugReportWrapper, @Url url: String): BugReportResponse

    /**
     * The caller builds the multipart body; no part is added here.
     */
    @POST
    suspend fun submitBugReportAttachment(@Body files: MultipartBody, @Url url: String)
}
