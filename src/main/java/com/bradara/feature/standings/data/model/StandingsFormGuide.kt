/*
 * One form-guide entry, read by a Moshi-generated adapter and Parcelable, whose result converts to
 * the shared MatchOutcome type.
 */
package com.bradara.feature.standings.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.MatchOutcome
import com.bradara.feature.common.datamodels.MatchOutcomeMinerva
import java.util.Date
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StandingsFormGuide(
    val date: Date,
    val matchId: String,
    val result: MatchOutcomeMinerva,
    val title: String,
    val subtitle: String
) : Parcelable {
    /**
     * The when has no else branch, so adding a MatchOutcomeMinerva constant fails compilation here
     * until it is mapped.
     */
    fun toMatchOutcome(): MatchOutcome {
        return when (result) {
            MatchOutcomeMinerva.W -> MatchOutcome.WIN
            MatchOutcomeMinerva.D -> MatchOutcome.DRAW
            MatchOutcomeMinerva.L -> MatchOutcome.LOSS
        }
    }

    companion object
}
