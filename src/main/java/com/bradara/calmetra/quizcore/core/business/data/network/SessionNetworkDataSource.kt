/*
 * Sends the quiz sign-in request and returns the user's data wrapped in ApiResult.
 */
package com.bradara.calmetra.quizcore.core.business.data.network

import com.bradara.calmetra.quizcore.core.business.domain.model.auth.UserData
import com.bradara.calmetra.quizcore.core.business.utils.ApiResult
import com.bradara.calmetra.quizcore.core.data.model.auth.LoginRequest

/**
 * The session calls of the quiz API.
 */
interface SessionNetworkDataSource {
    /**
     * The request parameter accepts null.
     */
    suspend fun login(loginRequest: LoginRequest?): ApiResult<UserData>
}
