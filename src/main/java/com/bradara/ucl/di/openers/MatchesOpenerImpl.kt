/*
 * Builds the matches screen fragment from competition, phase, back-button and initial-tab values,
 * and attaches it through the navigator. openMatches forwards its values by name to
 * createMatchesFragment, which other callers can use to get the fragment without attaching it.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.match.ui.match.data.MatchesTab
import com.bradara.ucl.ui.matchesScreen.MatchesFragment
import com.bradara.ucl.ui.matchesScreen.MatchesFragmentBuilder
import javax.inject.Singleton

@Singleton
class MatchesOpenerImpl @Inject constructor(private val navigator: Navigator) : MatchesOpener {

    /**
     * The competition id and code are non-null here, but createMatchesFragment also accepts null
     * for both. Screens opened through this method therefore always carry them, while fragments
     * from createMatchesFragment alone may not.
     */
    override fun openMatches(
        competitionId: String,
        competitionCode: String,
        phase: String?,
        shouldShowBackButton: Boolean,
        initialTab: MatchesTab
    ) {
        navigator.attachFragment(
            createMatchesFragment(
                competitionId = competitionId,
                competitionCode = competitionCode,
                phase = phase,
                shouldShowBackButton = shouldShowBackButton,
                initialTab = initialTab
            )
        )
    }

    override fun createMatchesFragment(
        competitionId: String?,
        competitionCode: String?,
        phase: String?,
        shouldShowBackButton: Boolean,
        initialTab: MatchesTab
    ): MatchesFragment {
        // The initial tab is the builder constructor argument; phase may be null and is passed
        // through as it is.
        return MatchesFragmentBuilder(initialTab)
            .competitionId(competitionId)
            .competitionCode(competitionCode)
            .phase(phase)
            .shouldShowBackButton(shouldShowBackButton)
            .build()
    }
}
