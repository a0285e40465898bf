package com.bradara.android.core.rest.model

import com.bradara.feature.stats.common.models.Type as StatType

/**
 * A statistic as the statistics service names it: [type] is the service's name of the kind.
 */
open class Statistic {
    var type: String? = null

    /**
     * The statistic kinds that the statistics cards ask for, each with the kind the service sends
     * for it ([statType]; its name is the statistic's "name").
     */
    enum class Type(val statType: StatType) {
        TITLE_WIN(StatType.title_win),
        GOALS_SCORED(StatType.goals_scored),
        GOALS_FOR(StatType.goals),
        MATCHES_PLAYED(StatType.matches_appearance),
        MATCHES_WON(StatType.matches_win),
        MATCHES_DRAWN(StatType.matches_draw);

        companion object {
            /** The kind whose service name is [name], or null for a kind the cards don't ask for. */
            fun from(name: String?): Type? = entries.firstOrNull { it.statType.name == name }
        }
    }
}
