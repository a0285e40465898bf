/*
 * Builds the draw detail screen header, choosing an upcoming, live or finished variant from the
 * event status. All variants get the localized title, the hideDrawExtraInfo flag and the date.
 * Upcoming gets the largest team count of any round. Live gets that count minus the teams already
 * placed. The result is wrapped with the given video visibility and isAdPlaying set to false.
 */
package com.bradara.feature.draw

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.result.isLeagueHomeAway
import com.bradara.feature.draw.ui.header.DrawDetailedHeaderData
import com.bradara.feature.draw.ui.header.FinishedDrawDetailedHeader
import com.bradara.feature.draw.ui.header.LiveDrawDetailedHeader
import com.bradara.feature.draw.ui.header.UpcomingDrawDetailedHeader
import com.bradara.feature.draw.ui.models.DrawDetailHeaderDetailed

fun DrawAPIModel.toDetailHeader(
    isVideoVisible: Boolean,
    hideDrawExtraInfo: Boolean,
): DrawDetailHeaderDetailed {
    val name = Validator.buildValidEnumMap(this.translations.title, Language::class.java)
    val name2 = LanguageHelper.getLocalized(name) ?: ""
    val statusEnum = this.status.eventStatus
    val name3 = ComposeStringBuilder(name2)
    // Largest teamCount across rounds, with rounds lacking details counted as 0 and no rounds
    // giving 0; rounds of 32 and 16 give 32.
    val teamCountMax = this.rounds?.maxOfOrNull { it.details?.teamCount ?: 0 } ?: 0
    // Placed teams are counted from the first round's result groups only.
    val finalGroup = this.rounds?.firstOrNull()?.result?.groups

    val header: DrawDetailedHeaderData = when (statusEnum) {
        DrawAPIModel.Status.StatusEnum.UPCOMING -> {
            UpcomingDrawDetailedHeader(
                name3,
                hideDrawExtraInfo,
                this.date,
                teamCountMax,
            )
        }

        DrawAPIModel.Status.StatusEnum.LIVE -> {
            // For home-away leagues, count slots in the first group whose opponents list is
            // non-empty and all have a teamId. Otherwise sum team entries over every slot of every
            // group. For example, 32 max with three groups of four filled gives 32 - 12 = 20.
            val qualifiedTeams = if (isLeagueHomeAway()) {
                finalGroup?.firstOrNull()?.teamSlots?.count { teamSlot: DrawAPIModel.Round.Result.Group.TeamSlot ->
                    teamSlot.opponents?.let { opponents ->
                        opponents.isNotEmpty() && opponents.all { it.teamId != null }
                    } ?: false
                } ?: 0
            } else {
                finalGroup?.sumOf { group -> group.teamSlots.sumOf { it.teams?.size ?: 0 } } ?: 0
            }
            LiveDrawDetailedHeader(
                /* name = */ name3,
                hideDrawExtraInfo,
                this.date,
                teamCountMax - qualifiedTeams,
            )
        }

        DrawAPIModel.Status.StatusEnum.FINISHED -> {
            FinishedDrawDetailedHeader(name3, hideDrawExtraInfo, this.date)
        }
    }

    return DrawDetailHeaderDetailed(
        headerData = header,
        isVideoVisible = isVideoVisible,
        isAdPlaying = false,
    )
}
