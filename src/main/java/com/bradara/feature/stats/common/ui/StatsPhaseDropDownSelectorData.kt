/*
 * Models the entries of a competition-phase drop-down as either plain items or headers, each with
 * a title, phase and competition id held through the abstract base. Headers also carry a drawable
 * icon and a selectability flag that defaults to true.
 */
package com.bradara.feature.stats.common.ui

import androidx.annotation.DrawableRes

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel

/**
 * The properties are open so the data subclasses can override them, which puts them in each
 * subclass's equals, hashCode and copy.
 */
abstract class StatsPhaseDropDownSelectorData(
    open val title: ComposeStringBuilder,
    open val phase: CompetitionPhaseModel,
    open val competitionId: String
) {
    data class StatsPhaseDropDownSelectorItem(
        override val title: ComposeStringBuilder,
        override val phase: CompetitionPhaseModel,
        override val competitionId: String
    ) : StatsPhaseDropDownSelectorData(
        title = title,
        phase = phase,
        competitionId = competitionId
    )

    /**
     * The constructor lists competitionId before phase, unlike the base, so positional calls must
     * follow this order; the named arguments in the super call keep the mapping correct.
     */
    data class StatsPhaseDropDownSelectorHeader(
        override val title: ComposeStringBuilder,
        @DrawableRes val iconResourceId: Int,
        override val competitionId: String,
        override val phase: CompetitionPhaseModel,
        val isSelectable: Boolean = true,
    ) : StatsPhaseDropDownSelectorData(
        title = title,
        phase = phase,
        competitionId = competitionId
    )
}
