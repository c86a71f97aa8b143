/*
 * Wraps three partner-configuration fetches from the injected repository so callers get an Either
 * rather than a thrown exception. Each suspend method awaits the repository's async result and
 * returns Either.Success with the response. If an exception is thrown, it is mapped to a Failure:
 * HttpException and any unrecognised exception become ServerError, and NoConnectivityException
 * becomes NetworkConnection. The methods share no state besides the repository and need no
 * particular call order.
 */
package com.ixvoza.smartlife.vpartner.domain.usecases

import com.ixvoza.smartlife.vpartner.data.models.DefaultConfigsPartnerResponse
import com.ixvoza.smartlife.vpartner.data.models.LanguageConfigsPartnerResponse
import com.ixvoza.smartlife.vpartner.data.models.PartnerConfigurationsResponse
import com.ixvoza.smartlife.vpartner.data.repository.PartnerConfigurationsRepositoryImp
import com.ixvoza.smartlife.vpartner.util.Either
import com.ixvoza.smartlife.vpartner.util.Failure
import com.ixvoza.smartlife.vpartner.util.NoConnectivityException

import javax.inject.Inject

import retrofit2.HttpException

class PartnerConfigurationsUseCase @Inject constructor(
    private val partnerConfigurationsRepositoryImp: PartnerConfigurationsRepositoryImp
) : BaseUseCase() {

    suspend fun getAllPartnerConfigurations(): Either<Failure, PartnerConfigurationsResponse>{
        return try{
            // Suspends until the repository call completes; an exception thrown either when
            // starting the request or from await lands in the catch below.
            val data = partnerConfigurationsRepositoryImp.getAllPartnerConfigurationsAsync().await()
            Either.Success(data)
        } catch(t: Exception){
            // Because the else branch also yields ServerError, a caller cannot tell an HTTP error
            // from an unexpected exception; only the printed stack trace distinguishes them.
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

    suspend fun getConfigurationByPartner(endpoint : String): Either<Failure, LanguageConfigsPartnerResponse>{
        return try{
            // The endpoint is passed to the repository unchanged, with no fallback for an empty
            // value, unlike getAllTranslations.
            val data = partnerConfigurationsRepositoryImp.getConfigurationFromPartnerAsync(endpoint).await()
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


    /**
     * This uses the same await-and-map pattern as the two methods above, returning the partner's
     * default configs for the given endpoint.
     */
    suspend fun getDefaultConfigsByPartner(endpoint : String): Either<Failure, DefaultConfigsPartnerResponse>{
        return try{
            val data = partnerConfigurationsRepositoryImp.getDefaultConfigsFromPartnerAsync(endpoint).await()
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
