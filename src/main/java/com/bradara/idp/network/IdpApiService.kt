package com.bradara.idp.network

import com.bradara.idp.data.PingUserRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path

/**
 * `IdpApiService` defines the interface for communication with the UEFA Identity Platform (IDP) API,
 * providing methods to interact with the IDP endpoints.
 */
internal interface IdpApiService {

    /**
     * Updates the user data on the IDP platform by sending a PATCH request with the provided authorization token and user information.
     *
     * @param token The value of the Authorization header.
     * @param refId The unique identifier of the user whose information will be updated.
     * @param ping The data containing the updated user information.
     * @return A response without a body.
     */
    @PATCH("users/{userId}")
    suspend fun pingUser(
        @Header("Authorization") token: String,
        @Path("userId") refId: String,
        @Body ping: PingUserRequest,
    ): Response<Void>
}
