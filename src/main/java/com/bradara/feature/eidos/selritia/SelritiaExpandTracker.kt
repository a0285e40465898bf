/*
 * Sends one form-guide card click event per call, recording whether the home side or the away side
 * was expanded or collapsed.
 */
package com.bradara.feature.eidos.selritia

import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking

/**
 * Tracks home/away expand and collapse clicks for a match.
 */
internal class SelritiaExpandTracker(private val viewModel: SelritiaScreenViewModel) {
    operator fun invoke(
        matchId: String,
        homeSlug: String,
        awaySlug: String,
        isHome: Boolean,
        isAlreadyExpanded: Boolean,
    ) {
        // An already expanded side means the click collapses it. For example, isHome=false with
        // isAlreadyExpanded=true falls to the else branch and gives "away collapse".
        val source = when {
            isHome && !isAlreadyExpanded  -> "home expand"
            isHome &&  isAlreadyExpanded  -> "home collapse"
            !isHome && !isAlreadyExpanded -> "away expand"
            else                          -> "away collapse"
        }
        // The competition id comes from the view model's screen arguments, and the first argument
        // to buildFormGuideCard is passed as null.
        CardClickTracker.trackCardClick(
            SelritiaPostsTracking.buildFormGuideCard(
                null,
                matchId = matchId,
                competitionId = viewModel.screenArgs.competitionId(),
                homeTeam = homeSlug,
                awayTeam = awaySlug,
                source = source,
            ),
        )
    }
}
