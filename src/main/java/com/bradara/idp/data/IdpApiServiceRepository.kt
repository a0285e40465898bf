/*
 * Sends a PingUserRequest for one user through the injected IdpApiService with a bearer token, and
 * reports the outcome as a Result rather than throwing I/O or HTTP exceptions.
 */
package com.bradara.idp.data

import com.bradara.idp.network.IdpApiService
import com.bradara.idp.network.RetrofitClient
import java.io.IOException
import retrofit2.HttpException

internal class IdpApiServiceRepository(val apiService: IdpApiService = RetrofitClient.getIdpApiService()) {
    suspend fun updateUserProfile(token: String, userId: String, request: PingUserRequest): Result<Unit> {
        return try {
            val response = apiService.pingUser("Bearer $token", userId, request)
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                // A non-2xx response becomes a failure wrapping an HttpException, like an
                // HttpException that is thrown.
                Result.failure(HttpException(response))
            }
        } catch (e: IOException) {
            Result.failure(e)
        } catch (e: HttpException) {
            Result.failure(e)
        }
    }
}
