/*
 * Turns each user value from the collected flow into one Boolean sent on the given producer
 * channel. Each emit reads the first value of two stored team flows before deciding, so a change
 * to those flows alone sends nothing until the user flow emits again.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.auth.events

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

// Sends false while no team creation state is stored; otherwise whether a logged-in user already has a team.
class TeamCreationCollector(
    private val preferenceManager: PreferenceManager,
    private val producerScope: ProducerScope<Boolean>
) :
    FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        // Either stored value is enough: team info alone or the create-team page state alone moves
        // on to the login check.
        val isTeamCreationFetched = preferenceManager.userTeamInfo.firstOrNull() != null ||
                preferenceManager.createTeamPageEnum.firstOrNull() != null

        if (!isTeamCreationFetched) {
            producerScope.send(false)
        } else {
            val shouldClearTeamData =
                FantasyCalmeTraAuthManager.isLoggedIn() && value != null && value.isTeamExists == 1
            producerScope.send(shouldClearTeamData)
        }
    }
}
