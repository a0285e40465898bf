/*
 * Holds one round as a parcelable value and exposes it as a RoundDataModel. roundType, modeType
 * and displayName forward type, modeDetail and name.
 */
package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import kotlinx.parcelize.Parcelize

/** A match's round, its names already localized (englishName is always the English one). */
@Parcelize
data class RoundDataModelImpl(
    val roundId: String,
    val name: String,
    val shortName: String,
    val englishName: String,
    override val phase: CompetitionPhaseModel?,
    val active: Boolean,
    val orderInCompetition: Int,
    val modeDetail: RoundModeTypeModel?,
    override val mode: RoundModeModel,
    val type: RoundTypeModel?,
    val groupCount: Int?,
) : RoundDataModel, Parcelable {

    /**
     * These are getters, not stored fields, so each one always returns its constructor value.
     */
    override val roundType: RoundTypeModel?
        get() = type

    override val modeType: RoundModeTypeModel?
        get() = modeDetail

    override val displayName: String
        get() = name
}
