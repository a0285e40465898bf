/*
 * Emits the current fantasy user by combining the auth manager's core user flow with the domain
 * user stored in preferences. Each time either flow emits, the result is null unless the user is
 * logged in, the core user is present and not anonymous, and a domain user is stored.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.auth

import com.bradara.calmetra.core.library.model.User
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetFantasyUserUseCase @Inject constructor(
    private val preferenceManager: PreferenceManager
) {

    data class UseCaseResult(
        val user: com.bradara.calmetra.uclfantasy.business.domain.User,
        val coreUser: User,
    )

    /**
     * isLoggedIn is read only when one of the two flows emits, so a login change alone does not
     * produce a new value.
     */
    operator fun invoke(): Flow<UseCaseResult?> =
        combine(
            FantasyCalmeTraAuthManager.user,
            preferenceManager.user
        ) { coreUser, domainUser ->
            when {
                (!FantasyCalmeTraAuthManager.isLoggedIn()) -> null
                else -> when {
                    // For example, a logged-in anonymous core user still emits null, even when a
                    // domain user is stored.
                    coreUser == null -> null
                    coreUser.anonymous -> null
                    else -> {
                        when (domainUser) {
                            null -> null
                            else -> UseCaseResult(domainUser, coreUser)
                        }
                    }
                }
            }
        }
}
