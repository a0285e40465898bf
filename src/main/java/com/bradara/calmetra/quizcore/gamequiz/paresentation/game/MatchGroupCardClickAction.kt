/*
 * Turns a click into a no-argument function object, and the kind set by the constructor that was
 * used picks what invoke does. Each public constructor packs its arguments into the shared
 * subject, flag and position fields, and invoke casts subject back to the type that constructor
 * stored. The booster path passes the fields on to onBoosterSelected. The match path sends a
 * card-click tracking event and then opens the match group details.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.runtime.MutableState

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.ui.card.matchgroup.toMatchGroupDetailsArgs
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.feature.core.tracking.TrackingNamingHelper
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel

// Kind 0 handles a booster click, kind 1 tracks and opens a match group card.
class MatchGroupCardClickAction private constructor(
    val kind: Int,
    val subject: Any,
    val flag: Boolean,
    val position: Int,
) : () -> Unit {
    /**
     * Builds kind 1: matchGroup goes into subject, isHome into flag and itemIndex into position.
     */
    constructor(matchGroup: MatchWrapper, isHome: Boolean, itemIndex: Int) : this(1, matchGroup, isHome, itemIndex)

    /**
     * Builds kind 0: the state goes into subject, which is then cast back to MutableState<Boolean>
     * when invoked.
     */
    constructor(flag: Boolean, position: Int, state: MutableState<Boolean>) : this(0, state, flag, position)

    /**
     * The generic cast to MutableState<Boolean> cannot be checked at runtime because of type
     * erasure, so the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Any kind other than 0 falls to the match branch, and only kind 1 is ever built with
            // a MatchWrapper subject.
            0 -> onBoosterSelected(flag, position, subject as MutableState<Boolean>)
            else -> {
                val matchGroup = subject as MatchWrapper
                CardTrackingModel
                    .Builder(
                        "Suspensions - ${
                            TrackingNamingHelper.buildMatchName(
                                matchGroup.dataModel.homeTeam.internationalName,
                                matchGroup.dataModel.awayTeam.internationalName,
                                "-",
                            )
                        }",
                        "match grouped mini card",
                        CardTrackingModelFactory.competition.competitionId,
                    ).apply {
                        itemId = matchGroup.dataModel.matchId
                        // The variant is "home" when the flag from isHome is true and "away"
                        // otherwise.
                        variant =
                            if (flag) {
                                "home"
                            } else {
                                "away"
                            }
                        index = position
                    }.build()
                    .let {
                        // The click is tracked before the details screen is opened.
                        CardClickTracker.trackCardClick(it)
                    }
                UefaCoreConfiguration
                    .getInstance()
                    .openers
                    .matchGroupOpener
                    .open(matchGroup.toMatchGroupDetailsArgs())
            }
        }
    }
}
