package com.bradara.calmetra.quizcore.core.business.repository

import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.data.model.auth.LoginRequest

/**
 * The user's quiz session: sign-in with the gaming hub and the user's details.
 */
interface SessionRepository {
    suspend fun getUserGuid(forceUpdate: Boolean, loginRequest: LoginRequest?): Resource<String>
}
