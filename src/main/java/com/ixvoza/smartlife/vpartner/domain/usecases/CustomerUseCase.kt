/*
 * Fetches a customer's MSISDN through the repository, awaits the Deferred and wraps the outcome in
 * Either, so callers never see an exception. An HttpException maps to ServerError and a
 * NoConnectivityException maps to NetworkConnection. Any other exception is printed and also maps
 * to ServerError.
 */
package com.ixvoza.smartlife.vpartner.domain.usecases

import com.ixvoza.smartlife.vpartner.data.repository.CustomerRepositoryImp
import com.ixvoza.smartlife.vpartner.data.models.CustomerResponse
import com.ixvoza.smartlife.vpartner.util.Either
import com.ixvoza.smartlife.vpartner.util.Failure
import com.ixvoza.smartlife.vpartner.util.NoConnectivityException
import javax.inject.Inject
import retrofit2.HttpException

class CustomerUseCase @Inject constructor(
    private val customerRepositoryImp: CustomerRepositoryImp
) : BaseUseCase() {

    suspend fun getCustomerMsisdnAsync(token: String): Either<Failure, CustomerResponse> =
        try {
            val result = customerRepositoryImp
                .getCustomerMsisdnAsync(token)
                .await()
            Either.Success(result)
        } catch (error: HttpException) {
            Either.Failure(Failure.ServerError)
        } catch (error: Exception) {
            // For example, a NoConnectivityException thrown during await() lands here and yields
            // Either.Failure(Failure.NetworkConnection).
            when (error) {
                is NoConnectivityException -> Either.Failure(Failure.NetworkConnection)
                else -> {
                    error.printStackTrace()
                    Either.Failure(Failure.ServerError)
                }
            }
        }
}
