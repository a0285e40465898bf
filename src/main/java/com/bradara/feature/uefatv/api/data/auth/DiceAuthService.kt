/*
 * Retrofit interface for the Dice auth endpoints that exchange, check in and refresh tokens. Each
 * call returns a NetworkResponse with Unit as the error type, so error responses have no parsed
 * body.
 */
package com.bradara.feature.uefatv.api.data.auth

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.uefatv.api.data.auth.model.DiceRefreshTokenRequest
import com.bradara.feature.uefatv.api.data.auth.model.DiceTokenResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface DiceAuthService {
    /**
     * The defaults fix the grant and token types, so callers pass only subjectToken, and all three
     * are sent form-encoded.
     */
    @FormUrlEncoded
    @POST("v2/openid/uefa_sso/exchange")
    suspend fun exchangeToken(
        @Field("grant_type") grantType: String = "urn:ietf:params:oauth:grant-type:token-exchange",
        @Field("subject_token_type") subjectTokenType: String = "idAccessRefresh",
        @Field("subject_token") subjectToken: String
    ): NetworkResponse<DiceTokenResponse.DiceTokenExchangeResponse, Unit>

    /**
     * Sends no request body and needs no prior credentials.
     */
    @POST("v2/login/guest/checkin")
    suspend fun checkinGuest(): NetworkResponse<DiceTokenResponse.DiceTokenGenericResponse, Unit>

    /**
     * The header takes the current auth token, and the body carries the refresh token.
     */
    @POST("v2/token/refresh")
    suspend fun refreshToken(
        @Header("Authorization") authorization: String,
        @Body refreshTokenRequest: DiceRefreshTokenRequest
    ): NetworkResponse<DiceTokenResponse.DiceTokenGenericResponse, Unit>
}
