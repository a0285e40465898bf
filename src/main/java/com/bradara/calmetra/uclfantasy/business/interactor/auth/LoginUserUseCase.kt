package com.bradara.calmetra.uclfantasy.business.interactor.auth

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.repository.AuthRepository
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.auth.AuthRequest
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Logs the hub user into the game. The login response's cookies carry the fantasy user, which the
 * response interceptor stores; a successful login answers with that stored user.
 */
class LoginUserUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val preferenceManager: PreferenceManager
) {

    sealed class UseCaseResult {
        data class Success(val user: User?) : UseCaseResult()
        data class Failure(val message: Throwable?) : UseCaseResult()
    }

    suspend operator fun invoke(authRequest: AuthRequest): UseCaseResult {
        // The first state past Loading decides the result.
        val result = authRepository.login(authRequest).first { it !is Resource.Loading }
        return if (result is Resource.Success) {
            UseCaseResult.Success(preferenceManager.user.first())
        } else {
            UseCaseResult.Failure(result.error)
        }
    }
}
