/*
 * Resolves the login endpoint from the current configuration and sends the login request through
 * the session API service, turning the response into UserData wrapped in an ApiResult. The URL is
 * read from ConfigManager on every call, before the request runs inside safeApiCall.
 */
package com.bradara.calmetra.quizcore.core.data.remote.datasource_impl

import com.bradara.calmetra.quizcore.core.business.DataManager
import com.bradara.calmetra.quizcore.core.business.data.network.SessionNetworkDataSource
import com.bradara.calmetra.quizcore.core.business.domain.model.auth.UserData
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager
import com.bradara.calmetra.quizcore.core.business.utils.ApiResult
import com.bradara.calmetra.quizcore.core.business.utils.safeApiCall
import com.bradara.calmetra.quizcore.core.business.utils.toApiResult
import com.bradara.calmetra.quizcore.core.data.model.auth.LoginRequest
import com.bradara.calmetra.quizcore.core.data.model.auth.toUserDetails
import com.bradara.calmetra.quizcore.core.data.remote.service.SessionApiService
import com.bradara.calmetra.quizcore.core.preference.SessionCache

import javax.inject.Inject

class SessionNetworkDataSourceImpl @Inject constructor(
    private val configManager: ConfigManager,
    private val sessionApiService: SessionApiService,
    private val dataManager: DataManager,
    private val sessionCache: SessionCache,
) : SessionNetworkDataSource {

    /**
     * The loginRequest, which may be null, is passed to the service unchanged, and the URL is
     * whatever ConfigManager returns at the moment of the call.
     */
    override suspend fun login(loginRequest: LoginRequest?): ApiResult<UserData> {
        val url = configManager.getLoginUrl()
        return safeApiCall {
            // toApiResult is given a mapper that converts the response body with toUserDetails
            // into the UserData carried by the result.
            sessionApiService.login(url = url, loginRequest = loginRequest).toApiResult {
                it.toUserDetails()
            }
        }
    }
}
