/*
 * Fetches Dice auth credentials over the network, either as a new token pair or as a refreshed
 * one. getNewToken uses guest check-in when the third-party provider reports no login. Otherwise
 * it serialises the provider's JWT pair to JSON and exchanges it. Both methods turn a successful
 * response body into an AuthCredentialsModel and return null for any other outcome.
 */
package com.bradara.feature.uefatv.api.data.auth

import com.haroldadmin.cnradapter.NetworkResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.bradara.android.core.auth.ThirdPartyAuthProvider
import com.bradara.feature.uefatv.api.data.auth.model.AuthCredentialsModel
import com.bradara.feature.uefatv.api.data.auth.model.DiceRefreshTokenRequest
import com.bradara.feature.uefatv.api.data.auth.model.SubjectToken
import javax.inject.Inject

class AuthCredentialsRemoteDataSource @Inject constructor(
    private val diceAuthService: DiceAuthService,
    val thirdPartyAuthProvider: ThirdPartyAuthProvider,
    private val moshi: Moshi
) {
    private val tokenAdapter: JsonAdapter<SubjectToken> by lazy { moshi.adapter(SubjectToken::class.java) }

    internal suspend fun getNewToken(): AuthCredentialsModel? {
        val tokenResponse = if (!thirdPartyAuthProvider.isLoggedIn())
            diceAuthService.checkinGuest()
        else
            thirdPartyAuthProvider.getJwtToken()?.let {
                // The pair's first and second values go into SubjectToken, whose JSON becomes the
                // subject_token form field.
                tokenAdapter.toJson(SubjectToken(it.first, it.second))?.let {
                    diceAuthService.exchangeToken(subjectToken = it)
                }
            }

        // A null from getJwtToken leaves tokenResponse null, which fails this check too, so the
        // method returns null.
        return if (tokenResponse is NetworkResponse.Success)
            AuthCredentialsModel(tokenResponse.body.authorisationToken, tokenResponse.body.refreshToken)
        else
            null
    }

    internal suspend fun refreshToken(authCredentialsModel: AuthCredentialsModel): AuthCredentialsModel? {
        // The stored auth token is sent as the Authorization header exactly as stored, with no
        // prefix added here.
        val refreshResponse = diceAuthService.refreshToken(
            authorization = authCredentialsModel.authToken, 
            refreshTokenRequest = DiceRefreshTokenRequest(
                authCredentialsModel.refreshToken
            )
        )

        return if (refreshResponse is NetworkResponse.Success) AuthCredentialsModel(
            refreshResponse.body.authorisationToken,
            refreshResponse.body.refreshToken
        )
        else null
    }
}
