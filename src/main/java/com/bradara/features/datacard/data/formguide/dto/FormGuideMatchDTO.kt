/*
 * Describes one form guide match: both teams, kickoff date, total score and competition, with
 * nested wrappers that mirror the JSON nesting. Every nested type is both Moshi-parseable and
 * Parcelable, so the whole tree can pass between Android components.
 */
package com.bradara.features.datacard.data.formguide.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.MatchCompetitionData
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FormGuideMatchDTO(
    val id: String,
    val homeTeam: FormGuideTeamDTO,
    val awayTeam: FormGuideTeamDTO,
    val kickOffTime: KickOffTime,
    val score: Score,
    val competition: MatchCompetitionData,
) : Parcelable {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class KickOffTime(
        val date: Date,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Score(
        val total: ScoreGroup,
    ) : Parcelable {
       /**
        * home and away are non-null Ints with no defaults, so parsing fails if either is missing.
        */
       @Parcelize
       @JsonClass(generateAdapter = true)
       data class ScoreGroup(
           val home: Int,
           val away: Int,
       ): Parcelable
    }
}
