package com.bradara.feature.common.datamodels.stats

import android.content.res.Resources
import com.bradara.euro2016.R

/**
 * A phase of the statistics and its title.
 */
data class StatsPhaseDataModel(
    val phase: StatsCompetitionPhase,
    val title: String,
) {
    companion object {
        /** Every phase, in the order the competition plays them. */
        fun asList(resources: Resources): List<StatsPhaseDataModel> =
            StatsCompetitionPhase.entries.map { fromCompetitionPhase(resources, it) }

        /** The phase of this name (e.g. "QUALIFYING"), or null for another name. */
        fun fromName(resources: Resources, name: String): StatsPhaseDataModel? =
            StatsCompetitionPhase.entries.firstOrNull { it.name == name }?.let { fromCompetitionPhase(resources, it) }

        fun fromCompetitionPhase(resources: Resources, phase: StatsCompetitionPhase): StatsPhaseDataModel =
            StatsPhaseDataModel(
                phase,
                resources.getString(
                    when (phase) {
                        StatsCompetitionPhase.PREQUALIFYING -> R.string.stats_phase_prequalifying
                        StatsCompetitionPhase.QUALIFYING -> R.string.stats_phase_qualifying
                        StatsCompetitionPhase.TOURNAMENT -> R.string.stats_phase_tournament
                    }
                )
            )
    }
}
