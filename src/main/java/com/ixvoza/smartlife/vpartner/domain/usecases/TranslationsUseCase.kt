/*
 * Fetches translation data through the injected repository and returns it wrapped in Either,
 * converting exceptions into Failure values. getAllTranslations uses a fixed master path when its
 * endpoint is empty. getTranslationsByCountry passes its endpoint straight through and yields a
 * plain String. Both methods map HttpException and unrecognised exceptions to ServerError, and
 * NoConnectivityException to NetworkConnection.
 */
package com.ixvoza.smartlife.vpartner.domain.usecases

import com.ixvoza.smartlife.vpartner.data.models.TranslationsResponse
import com.ixvoza.smartlife.vpartner.data.repository.TranslationsRepositoryImp
import com.ixvoza.smartlife.vpartner.util.Either
import com.ixvoza.smartlife.vpartner.util.Failure
import com.ixvoza.smartlife.vpartner.util.NoConnectivityException

import javax.inject.Inject

import retrofit2.HttpException

class TranslationsUseCase @Inject constructor(
    private val translationsRepositoryImp: TranslationsRepositoryImp
) : BaseUseCase() {

    suspend fun getAllTranslations(endpoint : String): Either<Failure, TranslationsResponse>{
        return try{
            // An empty endpoint falls back to the master translations file
            val data = if(endpoint.count() == 0){
                translationsRepositoryImp.getAllTranslationsAsync("vpartner/translations/v1/master.json").await()
            }else{
                translationsRepositoryImp.getAllTranslationsAsync(endpoint).await()

            }
            Either.Success(data)
        } catch(t: Exception){
            when(t) {
                is HttpException ->  Either.Failure(Failure.ServerError)
                is NoConnectivityException -> Either.Failure(Failure.NetworkConnection)
                else -> {
                    // Only unrecognised exceptions are logged, with the stack trace printed before
                    // ServerError is returned.
                    t.printStackTrace()
                    Either.Failure(Failure.ServerError)
                }
            }
        }
    }
    /**
     * This returns a String instead of a response model, and its failure mapping is identical to
     * getAllTranslations.
     */
    suspend fun getTranslationsByCountry(endpoint : String): Either<Failure, String>{
        return try{
            val data = translationsRepositoryImp.getTranslationsByCountryAsync(endpoint).await()
            Either.Success(data)
        } catch(t: Exception){
            when(t) {
                is HttpException ->  Either.Failure(Failure.ServerError)
                is NoConnectivityException -> Either.Failure(Failure.NetworkConnection)
                else -> {
                    t.printStackTrace()
                    Either.Failure(Failure.ServerError)
                }
            }
        }
    }
}
