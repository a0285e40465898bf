package com.bradara.calmetra.uclfantasy.business.data.source

import com.bradara.calmetra.uclfantasy.business.domain.auth.Auth
import com.bradara.calmetra.uclfantasy.business.domain.auth.AuthRequest
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Logs the user into the game with the sign-in data of the request.
 */
interface AuthDataSource {
    fun login(authRequest: AuthRequest): Flow<Resource<Auth?>>
}
