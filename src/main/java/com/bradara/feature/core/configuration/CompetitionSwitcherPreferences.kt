/*
 * Holds the fallback source that CompetitionSwitcher consults when no competition code is stored.
 */
package com.bradara.feature.core.configuration

class CompetitionSwitcherPreferences(
        val competitionFallbacks: ICompetitionFallbacks
)
