/*
 * Empty class whose @Inject no-argument constructor lets the injector create it.
 */
package com.bradara.feature.teams.presentation.tracking

import javax.inject.Inject

class TeamsTrackingHelper @Inject constructor() {
    companion object
}
