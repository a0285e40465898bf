/*
 * Declares a Retrofit suspend call that posts a sign-in body to an address given per call and
 * returns the wrapped auth answer.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network.service

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.auth.AuthEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.auth.AuthRequestEntity
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The game's sign-in: the request body goes to EndpointManager's login address.
 */
interface AuthService {

    @POST
    suspend fun login(@Url url: String, @Body authRequest: AuthRequestEntity): BaseResponse<AuthEntity>
}
