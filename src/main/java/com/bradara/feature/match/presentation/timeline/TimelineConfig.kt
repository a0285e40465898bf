package com.bradara.feature.match.presentation.timeline

import kotlinx.coroutines.flow.Flow

/**
 * What the timeline screen takes from the app: the updates of every polled match, each reduced to
 * its match id and live flag.
 */
interface TimelineConfig {
    fun subscribeAllMatchUpdates(): Flow<TimelineMatchData>
}
