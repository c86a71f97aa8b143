/*
 * Runs a Retrofit call synchronously and either returns its typed body, stamped with the HTTP
 * status, or throws one of the library's exceptions. The exception is chosen from the transport
 * failure or from the decoded error body.
 */
package com.ixvoza.idtmlib.lib.network

import com.google.gson.Gson
import com.ixvoza.idtmlib.exceptions.IdtmSSLPeerUnverifiedException
import com.ixvoza.idtmlib.exceptions.IdtmServerException
import com.ixvoza.idtmlib.exceptions.IdtmTemporaryIssueException
import com.ixvoza.idtmlib.exceptions.NotInitializedException
import com.ixvoza.idtmlib.exceptions.TimeOutRetriableException
import com.ixvoza.idtmlib.exceptions.UnauthorizedException
import com.ixvoza.idtmlib.lib.network.models.responses.ErrorResponse
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLPeerUnverifiedException
import retrofit2.Call

/**
 * Runs a server call on the calling thread and turns an error answer into the library's exceptions.
 */
object Response {

    /**
     * Blocks the calling thread until the server answers or the transport fails.
     */
    fun <T : Responsekt> retrieve(clazz: Class<T>, call: Call<T>): T? {
        val response = try {
            call.execute()
        } catch (e: SSLPeerUnverifiedException) {
            throw IdtmSSLPeerUnverifiedException()
        } catch (e: SocketTimeoutException) {
            throw TimeOutRetriableException()
        } catch (e: IOException) {
            throw IdtmTemporaryIssueException("IDTM server unreachable: $e")
        }
        if (response.isSuccessful) {
            // A null body stays null, so a successful empty answer returns null.
            return clazz.cast(response.body())?.apply { setResponseCodeAndMessage(response) }
        }
        // Error JSON that is missing or unreadable falls back to an empty ErrorResponse, so the
        // mapping below still runs.
        val error = runCatching { Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java) }.getOrNull()
                ?: ErrorResponse()
        // For example, a 404 with no description and the reason phrase Not Found gives "404 Not
        // Found".
        val description = error.description ?: "${response.code()} ${response.message()}"
        // The SDK-not-found flag wins over any status code. After it comes 401, then any 5xx, and
        // every other status becomes a plain server exception.
        throw when {
            error.isSdkNotFound -> NotInitializedException()
            response.code() == 401 -> UnauthorizedException(description)
            response.code() >= 500 -> IdtmTemporaryIssueException(description)
            else -> IdtmServerException(description)
        }
    }
}
