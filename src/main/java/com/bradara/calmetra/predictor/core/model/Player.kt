/*
 * Describes a squad player that is both a Room entity and decoded from JSON with snake_case keys,
 * with its image fields embedded in the same row. The UI presentation is derived from three
 * inputs: the active flag, status and lineup type. From these come a highlight color, an icon, a
 * label and an attention flag. Each derivation is a first-match chain, so the order of its
 * conditions decides which case wins when several apply.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.ui.shared.theme.core.Colors
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class Player(
    @PrimaryKey @ColumnInfo
    val id: Int,
    @SerialName("team_id")
    @ColumnInfo
    val teamId: Int,
    @SerialName("player_id")
    @ColumnInfo
    val playerId: Int,
    @SerialName("player_position_id")
    @ColumnInfo
    val playerPositionId: Int?,
    @SerialName("first_name")
    @ColumnInfo
    val firstName: String,
    @SerialName("last_name")
    @ColumnInfo
    val lastName: String,
    @SerialName("short_name")
    @ColumnInfo
    val shortName: String,
    @SerialName("sort_name")
    @ColumnInfo
    val sortName: String,
    @Embedded
    val image: Image,
    @ColumnInfo
    val nationality: String?,
    @SerialName("jersey_number")
    @ColumnInfo
    val jerseyNumber: Int?,
    @ColumnInfo
    val active: Boolean,
    @ColumnInfo
    val status: Status?,
    @SerialName("lineup_type")
    @ColumnInfo
    val lineupType: LineupType?,
) {

    /**
     * A null status takes no status branch in the derivations below, so it behaves like FIT there.
     */
    enum class Status {
        FIT,
        INJURY,
        DOUBTFUL,
        SUSPENDED,
    }

    enum class LineupType {
        FIELD,
        BENCH,
    }

    /**
     * Constants are declared forward first, so ordinal order runs opposite to value order.
     */
    enum class PlayerPosition(val value: Int) {
        FORWARD(4),
        MIDFIELDER(3),
        DEFENDER(2),
        GOALKEEPER(1),
    }

    /**
     * Status is checked before lineup, so a doubtful bench player gets support03, not support02.
     * An active player with null status and null lineup falls through to neutral ui02.
     */
    fun getHighlightColor(colors: Colors) = when {
        !active -> colors.support.support04
        status == Status.INJURY || status == Status.SUSPENDED -> colors.support.support04
        status == Status.DOUBTFUL -> colors.support.support03
        lineupType == LineupType.FIELD -> colors.support.support01
        lineupType == LineupType.BENCH -> colors.support.support02
        else -> colors.neutral.ui02
    }

    @get:DrawableRes
    val icon
        get() = when {
            // Unlike statusLabel, status comes before the active check here. So an inactive
            // injured player shows the injured icon but the not-in-squad label.
            status == Status.INJURY -> R.drawable.gh_predictor_ic_player_injured
            status == Status.DOUBTFUL -> R.drawable.gh_predictor_ic_player_doubtful
            status == Status.SUSPENDED -> R.drawable.gh_predictor_ic_player_suspended
            lineupType == LineupType.FIELD -> R.drawable.gh_predictor_ic_player_starting
            lineupType == LineupType.BENCH -> R.drawable.gh_predictor_ic_player_bench
            !active -> R.drawable.gh_predictor_ic_player_not_in_squad
            else -> null
        }

    @get:StringRes
    val statusLabel
        get() = when {
            !active -> R.string.gh_predictor_player_not_in_squad
            status == Status.INJURY -> R.string.gh_predictor_player_injured
            status == Status.DOUBTFUL -> R.string.gh_predictor_player_doubtful
            status == Status.SUSPENDED -> R.string.gh_predictor_player_suspended
            lineupType == LineupType.FIELD -> R.string.gh_predictor_player_starting
            lineupType == LineupType.BENCH -> R.string.gh_predictor_player_bench
            else -> null
        }

    /**
     * Null lineup and null status count as needing no attention. For example, active with FIELD
     * and FIT gives false, while active with null lineup and DOUBTFUL gives true.
     */
    fun requiresAttention(): Boolean {
        return !active || (lineupType != LineupType.FIELD && lineupType != null) ||
            (status != Status.FIT && status != null)
    }
}
