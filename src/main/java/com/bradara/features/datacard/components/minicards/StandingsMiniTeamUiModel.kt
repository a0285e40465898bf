/*
 * Models for one team row on a standings mini card, each holding a logo, name and score text. The
 * league variant adds an optional rank and an optional list of colour resource ids, and both
 * variants share the spoken text from resolve.
 */
package com.bradara.features.datacard.components.minicards

import android.content.res.Resources
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

sealed class StandingsMiniTeamUiModel(
    open val clubLogoData: ClubLogoData,
    open val teamName: String,
    open val scoreString: String,
) {
    /** The team's spoken text on a standings mini card: name, then its points. */
    fun resolve(resources: Resources): String =
        "$teamName, ${resources.getString(R.string.accessibility_standings_matches_points)} $scoreString"

    /**
     * The parent's properties are open and overridden here, so they belong to this data class's
     * primary constructor and take part in its equals, hashCode and copy.
     */
    data class GroupStandingsMiniTeamUiModel(
        override val clubLogoData: ClubLogoData,
        override val teamName: String,
        override val scoreString: String,
    ) : StandingsMiniTeamUiModel(clubLogoData, teamName, scoreString)

    /**
     * rank and qualificationColorsResId are nullable, so code reading them has to handle null.
     */
    data class LeagueStandingsMiniTeamUiModel(
        override val clubLogoData: ClubLogoData,
        override val teamName: String,
        override val scoreString: String,
        val rank: Int?,
        val qualificationColorsResId: List<Int>?,
    ) : StandingsMiniTeamUiModel(clubLogoData, teamName, scoreString)
}
