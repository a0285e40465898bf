/*
 * Declares Retrofit calls that fetch tickets and POST to v1/alviro, and each caller supplies the
 * authorization and content type headers. Fetching returns a NetworkResponse with a UserTickets
 * body and a Unit error body. The POST returns a Response with no body type.
 */
package com.bradara.android.core.api.ticket

import android.annotation.SuppressLint
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.ticket.model.AlviRoCreationBody
import com.bradara.android.core.api.ticket.model.UserTickets
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TicketHolderServiceApi {

    /**
     * Retrofit leaves a null hostCityId out of the query string.
     */
    @GET("v1/tickets")
    @SuppressLint("SetTextI18n")
    suspend fun fetchTickets(
        @Header("Authorization") authorizationToken: String,
        @Header("Content-Type") contentType: String,
        @Query("competitionId") competitionId: String,
        @Query("seasonYear") seasonYear: String,
        @Query("hostCityId") hostCityId: String?,
    ): NetworkResponse<UserTickets, Unit>

    @POST("v1/alviro")
    suspend fun createAlviRo(
        @Header("Authorization") authorizationToken: String,
        @Header("Content-Type") contentType: String,
        @Body body: AlviRoCreationBody,
    ): Response<Void>
}
