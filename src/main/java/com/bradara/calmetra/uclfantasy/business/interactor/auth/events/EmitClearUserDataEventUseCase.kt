package com.bradara.calmetra.uclfantasy.business.interactor.auth.events

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Emits true when the Gaming Hub user is gone (logged out or anonymous) while a fantasy user is
 * still stored, i.e. when the game's user data has to be cleared after a logout made outside the
 * game; false otherwise.
 */
class EmitClearUserDataEventUseCase @Inject constructor(
    private val preferenceManager: PreferenceManager
) {
    operator fun invoke(): Flow<Boolean> =
        FantasyCalmeTraAuthManager.user.distinctUntilChanged().map { coreUser ->
            (coreUser == null || coreUser.anonymous) && preferenceManager.user.first() != null
        }
}
