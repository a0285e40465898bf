/*
 * Each time it is invoked, pushes its fixed enabled flag into the owning config's latest-value
 * updates flow.
 */
package com.bradara.ucl.di.matchcenter

import kotlinx.coroutines.CoroutineScope

class PreferenceChangeEmitter(
    private val owner: MatchDetailConfigImpl,
    private val enabled: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.updates.tryEmit(enabled)
    }
}
