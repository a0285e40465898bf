package com.bradara.feature.teams.presentation.tracking

/**
 * The empty companion gives extension functions a static-style receiver.
 */
class TeamsTrackingHelper {
    companion object
}
