/*
 * Turns each value of the stored user into a Boolean stream; TeamCreationCollector decides each
 * value, and results are sent through this channelFlow's producer scope.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.auth.events

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class EmitClearUserTeamDataAfterTeamCreationEventUseCase @Inject constructor(
    private val preferenceManager: PreferenceManager
) {
    operator fun invoke(): Flow<Boolean> {
        return channelFlow {
            launch {
                // The launched child keeps the channelFlow open for as long as this collection
                // runs.
                preferenceManager.user.collect(TeamCreationCollector(preferenceManager, this@channelFlow))
            }
        }
    }

}
