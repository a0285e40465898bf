/*
 * Exposes login as a singleton repository over AuthDataSource. The login request goes to the data
 * source unchanged, and its Flow of Resource-wrapped, possibly null Auth comes back as it is.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.data.source.AuthDataSource
import com.bradara.calmetra.uclfantasy.business.domain.auth.Auth
import com.bradara.calmetra.uclfantasy.business.domain.auth.AuthRequest
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class AuthRepository @Inject constructor(
    private val authDataSource: AuthDataSource
) {

    fun login(authRequest: AuthRequest): Flow<Resource<Auth?>> {
        return authDataSource.login(authRequest)
    }

}
