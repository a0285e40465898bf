/*
 * Logs a user in over the network and reports progress as a flow of resources. The domain request
 * is mapped to its entity form and sent to the login URL from EndpointManager through safeApiCall
 * on the injected IO dispatcher, then getResource turns the response into a domain Auth or an
 * error.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.EndpointManager
import com.bradara.calmetra.uclfantasy.business.data.source.AuthDataSource
import com.bradara.calmetra.uclfantasy.business.domain.auth.Auth
import com.bradara.calmetra.uclfantasy.business.domain.auth.AuthRequest
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.getResource
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.auth.AuthEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.auth.AuthRequestEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.auth.AuthEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.AuthService
import com.bradara.calmetra.uclfantasy.framework.di.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class AuthDataSourceImpl
@Inject
constructor(
    private val authService: AuthService,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    private val authEntityMapper: AuthEntityMapper,
    private val authRequestEntityMapper: AuthRequestEntityMapper,
    private val endpointManager: EndpointManager,
) : AuthDataSource {
    override fun login(authRequest: AuthRequest): Flow<Resource<Auth?>> =
        flow {
            // The flow is cold, so collectors see Loading only once they collect, and before the
            // network call starts.
            emit(Resource.Loading())
            val response =
                safeApiCall(ioDispatcher) {
                    authService.login(
                        endpointManager.getLoginUrl(),
                        authRequestEntityMapper.toEntity(authRequest),
                    )
                }

            val resource =
                getResource<BaseResponse<AuthEntity>, Auth?>(response) {
                    // Only a return value of exactly 1 counts as success; any other value becomes
                    // an error.
                    if (it.getResponseRetVal() == 1) {
                        // Success carries null when the response has no data or value, since the
                        // mapper is then skipped.
                        Resource.Success(it.data?.value?.let { authEntityMapper.toDomain(it) })
                    } else {
                        // A missing meta message gives an error with empty text rather than null.
                        Resource.Error(Throwable(it.meta.message ?: ""))
                    }
                }
            // One result follows Loading, so the flow ends after two emissions.
            emit(resource)
        }
}
