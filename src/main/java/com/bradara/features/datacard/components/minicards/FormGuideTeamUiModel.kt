/*
 * Holds per-team data for the form-guide card: lastMatchesCircles feeds the outcome icons, while
 * lastMatches and teamId build the spoken per-match sentences.
 */
package com.bradara.features.datacard.components.minicards

import com.bradara.feature.common.datamodels.MatchOutcome
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel

data class FormGuideTeamUiModel(

    val clubLogoData: ClubLogoData,
    val teamId: String,
    val teamName: String,
    val lastMatchesCircles: ArrayList<MatchOutcome>,
    val lastMatches: List<FormGuideMatchModel>,
)
