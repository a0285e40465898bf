/*
 * Holds one past match in a form guide, serving both as a Room table row and as a JSON object
 * whose snake_case keys map onto these properties.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bradara.calmetra.bracket.core.api.serializers.Rfc3339DateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * startAt arrives as an RFC 3339 string and is kept as a Long by Rfc3339DateSerializer; type and
 * outcome may be null but have no default.
 */
@Serializable
@Entity
data class FormGuideItem(
    @ColumnInfo @PrimaryKey var id: Int = 0,
    @ColumnInfo @SerialName("match_id") var matchId: Int = 0,
    @ColumnInfo var type: Type?,
    @ColumnInfo val outcome: Outcome?,
    @ColumnInfo @SerialName("start_at")
    @Serializable(Rfc3339DateSerializer::class) val startAt: Long,
    @ColumnInfo @SerialName("away_team_name") val awayTeamName: String,
    @ColumnInfo @SerialName("home_team_name") val homeTeamName: String,
    @ColumnInfo @SerialName("competition_name") val competitionName: String,
    @ColumnInfo @SerialName("home_team_score") val homeTeamScore: Int,
    @ColumnInfo @SerialName("away_team_score") val awayTeamScore: Int
) {
    enum class Outcome { DRAW, WIN, LOSS }
    enum class Type { HOME, AWAY }
}
