package com.bradara.calmetra.quizcore.core.data.remote.service

import com.bradara.calmetra.quizcore.core.data.model.auth.LoginRequest
import com.bradara.calmetra.quizcore.core.data.model.auth.LoginResponseE
import com.bradara.calmetra.quizcore.core.data.model.response.BaseResponseData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Signs the user in to the quiz services at the login URL the config names.
 */
interface SessionApiService {

    @POST
    suspend fun login(@Url url: String, @Body loginRequest: LoginRequest?): BaseResponseData<LoginResponseE>
}
