/*
 * Holds the livestream playing state as a nullable Boolean flow shared through one injected
 * singleton.
 */
package com.bradara.feature.audiodescriptive.service

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Singleton
class LivestreamStatesBus @Inject constructor() {
    /**
     * replay = 1 gives each new collector the latest state, and only the read-only view is
     * exposed.
     */
    private val _events: MutableSharedFlow<Boolean?> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 0
    )
    val stateFlow: SharedFlow<Boolean?> = _events
}
