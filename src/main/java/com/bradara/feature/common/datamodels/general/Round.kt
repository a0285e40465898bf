package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A round of a competition's season (a group stage, a knockout round, a qualifying round...), as
 * the competition API gives it; RoundJsonAdapter reads it.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Round(
    val id: String,
    val active: Boolean,
    val mode: Mode,
    val modeDetail: ModeDetail?,
    val orderInCompetition: Int,
    val phase: Phase?,
    val translations: Translations,
    val status: Status,
    val fromDate: Date?,
    val toDate: Date?,
    val metaData: MetaData?,
    val competitionId: String,
    val seasonYear: String?,
    val groupCount: Int?,
) : Parcelable {

    enum class Mode {
        KNOCK_OUT,
        GROUP,
        FINAL,
        OTHER
    }

    enum class ModeDetail {
        GROUP,
        KNOCK_OUT_ONE_LEG,
        KNOCK_OUT_TWO_LEGS
    }

    enum class Phase {
        ALL,
        PREQUALIFYING,
        QUALIFYING,
        TOURNAMENT
    }

    enum class Status {
        UPCOMING,
        CURRENT,
        FINISHED
    }

    enum class Type {
        PRELIMINARY,
        FIRST,
        QUALIFYING,
        FIRST_QUALIFYING,
        SECOND_QUALIFYING,
        THIRD_QUALIFYING,
        PLAY_OFF,
        PR_PLAY_OFF,
        GROUP_STANDINGS,
        FINAL_TOURNAMENT_PLAY_OFF,
        ROUND_OF_16,
        QUARTER_FINALS,
        SEMIFINAL,
        THIRD_PLAY_OFF,
        FINAL
    }

    /** The round's name and short name by language code. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Translations(
        val name: Map<String, String>,
        val shortName: Map<String, String>,
    ) : Parcelable

    /** The round's internal name and the kind of round it is. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class MetaData(
        val name: String,
        val type: Type?,
    ) : Parcelable
}
