/*
 * Returns the user's social id, reusing the cached active session when it matches the request and
 * is not being forced, otherwise logging in over the network. A successful login stores both the
 * social id and the user guid in SessionCacheImpl, so the next call with the same social id is
 * answered from the cache without a request.
 */
package com.bradara.calmetra.quizcore.core.data.repository

import com.bradara.calmetra.quizcore.core.business.data.network.SessionNetworkDataSource
import com.bradara.calmetra.quizcore.core.business.domain.model.auth.UserData
import com.bradara.calmetra.quizcore.core.business.repository.SessionRepository
import com.bradara.calmetra.quizcore.core.business.utils.ApiResultHandler
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.data.model.auth.LoginRequest
import com.bradara.calmetra.quizcore.core.preference.SessionCacheImpl
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class SessionRepositoryImpl @Inject constructor(
    private val sessionNetworkDataSource: SessionNetworkDataSource,
    private val sessionCacheImpl: SessionCacheImpl
) :
    SessionRepository {

    // check for the activeSession if available simply return userId/socialId
    // if not available make an api call get userId/socialId from the response and store it
    override suspend fun getUserGuid(
        forceUpdate: Boolean,
        loginRequest: LoginRequest?
    ): Resource<String> {
        // fetch the current social Id and activeUserId from the storage
        val currentUserId = loginRequest?.socialId
        val activeUserId = sessionCacheImpl.activeSession.first()
        // The cache is used only when the stored id is non-null and equals the request's socialId;
        // a null loginRequest gives a null currentUserId, so that case always goes to the network.
        if (activeUserId != null && activeUserId ==  currentUserId && !forceUpdate) {
          return  Resource.Success(activeUserId)
        } else {
            val result = sessionNetworkDataSource.login(loginRequest)
            return object : ApiResultHandler<UserData, String>(result) {
                override suspend fun handleSuccess(data: UserData): Resource<String> {
                    // Both values are saved before returning, so later reads of the session see
                    // the new login.
                    sessionCacheImpl.saveSession(data.socialId.toString())
                    sessionCacheImpl.saveUserGuid(data.userGuid.toString())
                    return Resource.Success(data.socialId.toString())
                }
            }.getResult()
        }
    }


}
