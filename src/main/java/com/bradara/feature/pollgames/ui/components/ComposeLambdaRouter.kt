/*
 * Wraps many two-argument lambdas in one Function2 class whose behaviour is fixed by the integer
 * kind. Each invoke call switches on kind to run a preview, a composable body, a grid span, an
 * answer key or nothing. Most branches expect p1 to be a Composer and p2 an Int change mask. Kinds
 * 1-3, 5, 6 and 9-11 ignore p2 and pass RecomposeScopeImplKt.a(1) instead. Any kind outside 0..28
 * falls through to the tutorial content.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material.FractionalThreshold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.feature.presentation.main.UefaTvLogo
import com.bradara.feature.simulator.compose.panel.SheetDragHandle
import com.bradara.feature.standings.compose.all.LegendRow
import com.bradara.feature.standings.compose.league.LegendDivider
import com.bradara.feature.stats.common.ui.DoneIcon
import com.bradara.calmetra.bracket.core.model.Answer
import com.bradara.calmetra.bracket.core.screens.dialogs.`ComposableSingletons$ShareKt`
import com.bradara.calmetra.bracket.core.screens.dialogs.questions.answerKey
import com.bradara.calmetra.bracket.core.screens.leagues.`ComposableSingletons$LeaderboardItemKt`
import com.bradara.calmetra.bracket.core.ui.`ComposableSingletons$ItemWrapperKt`
import com.bradara.calmetra.predictor.core.`ComposableSingletons$GameCardKt`
import com.bradara.calmetra.predictor.core.screens.`ComposableSingletons$BottomSheetsKt`
import com.bradara.calmetra.predictor.core.screens.`ComposableSingletons$LeaderboardKt`
import com.bradara.calmetra.predictor.core.screens.`ComposableSingletons$LeagueSettingsKt`
import com.bradara.calmetra.predictor.core.screens.`ComposableSingletons$LeagueShareKt`
import com.bradara.calmetra.predictor.core.screens.`ComposableSingletons$TutorialKt`

/**
 * Runs one of a group of two-argument lambdas, chosen by [kind].
 */
class ComposeLambdaRouter(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The first argument is dropped, so only kind decides what invoke does.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Arguments of the wrong type make the casts throw ClassCastException. Composable branches end
     * with Unit so every branch yields Any?, while kinds 7, 14 and 16 onward return the result of
     * their call.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = when (kind) {
        // Kinds 0, 12 and 13 ignore both arguments and just return Unit.
        0 -> Unit
        1 -> {
            VoteButtonPreviewDefault(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        2 -> {
            VoteButtonPreview(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        3 -> {
            VoteButtonPreviewVoted(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        4 -> {
            val composer = p1 as Composer
            // Both tests read the two low bits of changed. For example, changed = 2 passes 0 and
            // false to A, changed = 3 passes 1 and true, and changed = 0 passes 0 and true.
            val changed = p2 as Int
            // Draw only when the changed flags call for it, else skip the group.
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                // The logo gets 0 as its changed value here, while kind 5 passes
                // RecomposeScopeImplKt.a(1).
                UefaTvLogo(composer, 0)
            } else {
                composer.l()
            }
            Unit
        }
        5 -> {
            UefaTvLogo(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        6 -> {
            SheetDragHandle(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        // Ignores both arguments and returns a new FractionalThreshold.
        7 -> FractionalThreshold()
        8 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Uses the same flag test as kind 4, but nothing is drawn when it passes. Only the
            // failing path calls composer.l().
            if (!composer.A(changed and 1, (changed and 3) != 2)) {
                composer.l()
            }
            Unit
        }
        9 -> {
            LegendRow(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        10 -> {
            LegendDivider(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        11 -> {
            DoneIcon(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        12 -> Unit
        13 -> Unit
        // Club cells take one column, every other grid item a full row of four.
        14 -> GridItemSpan(if (p2 is ClubGridViewModel) 1 else 4)
        15 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Behaves the same as kind 8.
            if (!composer.A(changed and 1, (changed and 3) != 2)) {
                composer.l()
            }
            Unit
        }
        // Kinds 16 through 28 and the else branch forward both arguments unchanged and return what
        // the callee returns.
        16 -> `ComposableSingletons$ShareKt`.shareContent(p1 as Composer, p2 as Int)
        // This is the only branch where p1 is an Int and p2 an Answer rather than a Composer and a
        // mask.
        17 -> answerKey(p1 as Int, p2 as Answer)
        18 -> `ComposableSingletons$LeaderboardItemKt`.leaderboardItemPrimaryContent(p1 as Composer, p2 as Int)
        19 -> `ComposableSingletons$LeaderboardItemKt`.leaderboardItemSecondaryContent(p1 as Composer, p2 as Int)
        20 -> `ComposableSingletons$ItemWrapperKt`.itemWrapperContent(p1 as Composer, p2 as Int)
        21 -> `ComposableSingletons$GameCardKt`.gameCardPrimaryContent(p1 as Composer, p2 as Int)
        22 -> `ComposableSingletons$GameCardKt`.gameCardSecondaryContent(p1 as Composer, p2 as Int)
        23 -> `ComposableSingletons$GameCardKt`.gameCardTertiaryContent(p1 as Composer, p2 as Int)
        24 -> `ComposableSingletons$BottomSheetsKt`.bottomSheetContent(p1 as Composer, p2 as Int)
        25 -> `ComposableSingletons$LeaderboardKt`.leaderboardPrimaryContent(p1 as Composer, p2 as Int)
        26 -> `ComposableSingletons$LeaderboardKt`.leaderboardSecondaryContent(p1 as Composer, p2 as Int)
        27 -> `ComposableSingletons$LeagueSettingsKt`.leagueSettingsContent(p1 as Composer, p2 as Int)
        28 -> `ComposableSingletons$LeagueShareKt`.leagueShareContent(p1 as Composer, p2 as Int)
        else -> `ComposableSingletons$TutorialKt`.tutorialContent(p1 as Composer, p2 as Int)
    }
}
