package com.bradara.feature.alviro.api

import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Creates the user's Google Wallet pass. The service answers with a redirect (302) whose
 * "location" header is the pass URL; TicketsAndBenefitsRepository reads it from the error branch.
 */
interface IPassCreatorApi {

    @GET("v1/alviro/google-wallet")
    suspend fun getGoogleWalletPass(
        @Header("Authorization") authorizationToken: String,
    ): NetworkResponse<Unit, Unit>
}
