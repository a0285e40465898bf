/*
 * Removes the saved user team info and create-team page value from PreferenceManager, on the IO
 * dispatcher.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.auth

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCreateFlowDataUseCase @Inject constructor(
    private val preferenceManager: PreferenceManager
) {
    /**
     * Suspends until both removals have returned.
     */
    suspend operator fun invoke(): Unit = withContext(Dispatchers.IO) {
        preferenceManager.removeUserTeamInfo()
        preferenceManager.removeCreateTeamPageEnum()
    }

}
