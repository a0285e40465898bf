/*
 * Holds six module on/off flags, decoded from snake_case keys and marked as Room columns. Each
 * flag is a required Boolean with no default, so decoding fails if any key is missing.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnabledModules(
    @SerialName("country_leagues") @ColumnInfo val countryLeagues: Boolean,
    @SerialName("private_leagues") @ColumnInfo val privateLeagues: Boolean,
    @SerialName("team_leagues") @ColumnInfo val teamLeagues: Boolean,
    @SerialName("leaderboard") @ColumnInfo val leaderboard: Boolean,
    @SerialName("prizes_landing") @ColumnInfo val prizesLanding: Boolean,
    @SerialName("rules_landing") @ColumnInfo val rulesLanding: Boolean,
)
