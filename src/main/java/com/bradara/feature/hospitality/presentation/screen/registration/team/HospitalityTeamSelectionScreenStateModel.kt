/*
 * Holds the team step's data: the listed matches and whether continue is enabled.
 */
package com.bradara.feature.hospitality.presentation.screen.registration.team

import com.bradara.feature.match.api.model.Match

internal data class HospitalityTeamSelectionScreenStateModel(
    val matches: List<Match>,
    val isContinueEnabled: Boolean,
    val nextButtonTitle: Int
)
