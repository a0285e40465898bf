/*
 * Shares one app-wide update signal flow with no replay, so signals emitted while nothing collects
 * are dropped.
 */
package com.bradara.feature.alviro.preview.flow

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class UpdateAlviRoScreen @Inject constructor() {
    val updateEvents = MutableSharedFlow<Unit>()
    /**
     * This is the same mutable instance as updateEvents, not a read-only view.
     */
    val updateEventsShared = updateEvents
}
