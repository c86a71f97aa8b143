/*
 * Base class giving use cases a helper that parses an HTTP error body into a given class with
 * Moshi.
 */
package com.ixvoza.smartlife.vpartner.domain.usecases

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import retrofit2.HttpException

open class BaseUseCase {

    @Throws(IOException::class)
    fun <T> mapErrorBody(error: HttpException, type: Class<T>): T? {
        // Returns null if there is no response or no error body. Reading string() consumes the
        // body, and malformed JSON makes fromJson throw.
        return error.response()?.errorBody()?.let { body ->
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(type).fromJson(body.string())
        }
    }
}
