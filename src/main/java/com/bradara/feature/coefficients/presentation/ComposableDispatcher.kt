/*
 * Picks one of many fixed bodies for a single four-argument function type, according to the
 * selector given at construction. invoke casts its untyped arguments to the types the chosen
 * branch expects, so callers must pass them in that branch's order, and a mismatch fails with a
 * cast exception. The composable branches take a scope, a value, the Composer and a changed
 * bitmask. Many of them test bits of that mask through composer.A before they either emit UI or
 * call composer.l. Branch 18 and the fallback take plain string and number data instead, and
 * branch 18 opens match details through the core configuration's opener.
 */
package com.bradara.feature.coefficients.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.sponsored.sponsorLogo
import com.bradara.android.core.ui.standings.StandingsCardViewHolder
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.matchunit.vertical.score.scoreText
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown.pointsBreakdownRowContent
import com.bradara.calmetra.bracket.core.ui.bracket.spacerHeightAltContent
import com.bradara.calmetra.bracket.core.ui.bracket.spacerHeightContent
import com.bradara.calmetra.predictor.core.screens.stickyHeaderContent

/**
 * selector is a val that invoke reads on every call, so one instance always runs the same branch.
 */
class ComposableDispatcher(
    val selector: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        // The base Modifier companion, used as the starting modifier in branches 4 and 17.
        val modifier = Modifier
        // Any selector outside 0 to 18, including negative values, falls through to the else
        // branch. Branches 9 to 12 return whatever their delegate returns, and every other branch
        // returns Unit.
        return when (selector) {
            0 -> {
                p0 as LazyItemScope
                p1 as Int
                val composer = p2 as Composer
                // Worked values for the test below: changed = 0 or 129 makes the second argument
                // true, while changed = 128 makes it false, because 128 and 0x81 equals 128.
                val changed = p3 as Int
                // Skips the group when the composer reports nothing to execute
                if (!composer.A(changed and 1, (changed and 0x81) != 128)) {
                    composer.l()
                }
                Unit
            }
            1 -> {
                p0 as BoxScope
                p1 as String
                val composer = p2 as Composer
                val changed = p3 as Int
                if (!composer.A(changed and 1, (changed and 0x81) != 128)) {
                    composer.l()
                }
                Unit
            }
            2 -> {
                p0 as ToolbarActionType
                p1 as Boolean
                val composer = p2 as Composer
                val changed = p3 as Int
                if (!composer.A(changed and 1, (changed and 0x81) != 128)) {
                    composer.l()
                }
                Unit
            }
            3 -> {
                p0 as ToolbarActionType
                p1 as Boolean
                val composer = p2 as Composer
                val changed = p3 as Int
                if (!composer.A(changed and 1, (changed and 0x81) != 128)) {
                    composer.l()
                }
                Unit
            }
            4 -> {
                p0 as LazyItemScope
                val index = p1 as Int
                val composer = p2 as Composer
                var changed = p3 as Int
                // Only when both 0x30 bits are unset does the branch ask composer.t about index,
                // adding 32 when it returns true and 16 otherwise. A caller that already set
                // either bit keeps its own value.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.t(index)) 32 else 16
                }
                // The 0x91 mask now includes the added bit. changed = 144 (128 plus 16) gives
                // false, while 160 (128 plus 32) gives true, since 160 and 0x91 is 128.
                if (composer.A(changed and 1, (changed and 0x91) != 144)) {
                    // index is zero-based, so index 0 shows "Placeholder Match Event 1".
                    val text = "Placeholder Match Event " + (index + 1)
                    // Theme typography, colors and spacing are read through the composer on each
                    // call, not cached.
                    val style = UefaTheme.typography(composer).s_150_System
                    val color = UefaTheme.colors(composer).neutral.text01
                    TextKt.c(
                        text,
                        PaddingKt.g(
                            SizeKt.e(modifier, 1.0f),
                            UefaTheme.spacing(composer).l,
                            UefaTheme.spacing(composer).m
                        ),
                        color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 131064
                    )
                } else {
                    composer.l()
                }
                Unit
            }
            5 -> {
                p0 as BoxScope
                val logoUrl = p1 as String
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same bit step as branch 4, but composer.p is asked about logoUrl instead of an
                // index.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.p(logoUrl)) 32 else 16
                }
                if (composer.A(changed and 1, (changed and 0x91) != 144)) {
                    // changed and 0x70 forwards only the bits covering logoUrl, such as the 32 or
                    // 16 set above.
                    sponsorLogo(null, logoUrl, null, composer, changed and 0x70, 5)
                } else {
                    composer.l()
                }
                Unit
            }
            6 -> {
                // Only casts the arguments. p0 and p1 must be non-null Strings or the cast throws,
                // while p2 and p3 may be null, and nothing else happens.
                p0 as String
                p1 as String
                p2 as Int?
                p3 as String?
                Unit
            }
            7 -> {
                p0 as AnimatedVisibilityScope
                p1 as NavBackStackEntry
                val composer = p2 as Composer
                p3 as Int
                // Shows LoadingProgress on every call without looking at p3 or calling composer.A.
                LoadingProgress(null, composer, 0, 1)
                Unit
            }
            8 -> {
                p0 as LazyItemScope
                p1 as Int
                val composer = p2 as Composer
                val changed = p3 as Int
                if (!composer.A(changed and 1, (changed and 0x81) != 128)) {
                    composer.l()
                }
                Unit
            }
            // The delegate receives p1 first and the RowScope second. Branch 12 swaps its
            // arguments the same way, while branches 10 and 11 keep p0 first.
            9 -> pointsBreakdownRowContent(p1 as Int, p0 as RowScope, p2 as Composer, p3 as Int)
            10 -> spacerHeightContent(p0 as AnimatedContentScope, p1 as Double, p2 as Composer, p3 as Int)
            11 -> spacerHeightAltContent(p0 as AnimatedContentScope, p1 as Double, p2 as Composer, p3 as Int)
            12 -> stickyHeaderContent(p1 as Int, p0 as LazyItemScope, p2 as Composer, p3 as Int)
            13 -> {
                p0 as AnimatedVisibilityScope
                val score = p1 as Int
                val composer = p2 as Composer
                p3 as Int
                // The score is shown as its decimal text, so 3 becomes "3". Branch 14 repeats this
                // exactly.
                scoreText(score.toString(), 0L, null, composer, 0, 6)
                Unit
            }
            14 -> {
                p0 as AnimatedVisibilityScope
                val score = p1 as Int
                val composer = p2 as Composer
                p3 as Int
                scoreText(score.toString(), 0L, null, composer, 0, 6)
                Unit
            }
            15 -> {
                p0 as ToolbarActionType
                p1 as Boolean
                val composer = p2 as Composer
                val changed = p3 as Int
                if (!composer.A(changed and 1, (changed and 0x81) != 128)) {
                    composer.l()
                }
                Unit
            }
            16 -> {
                p0 as ToolbarActionType
                p1 as Boolean
                val composer = p2 as Composer
                val changed = p3 as Int
                if (!composer.A(changed and 1, (changed and 0x81) != 128)) {
                    composer.l()
                }
                Unit
            }
            17 -> {
                p0 as LazyItemScope
                p1 as Int
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x81) != 128)) {
                    // Passes the base Modifier through SizeKt.g with 0f and hands the result to
                    // SpacerKt.a, but only when composer.A returns true.
                    SpacerKt.a(composer, SizeKt.g(modifier, 0f))
                } else {
                    composer.l()
                }
                Unit
            }
            18 -> {
                // p0 carries the match id and p1 the competition id, in the same positions that
                // branch 6 and the fallback cast.
                val matchId = p0 as String
                val competitionId = p1 as String
                val seasonYear = p2 as Int?
                val groupId = p3 as String?
                val viewType = StandingsCardViewHolder.VIEW_TYPE
                // Fetches the opener from the UefaCoreConfiguration singleton on each call and
                // marks the request as coming from standings. seasonYear and groupId are passed
                // through even when null.
                UefaCoreConfiguration.getInstance().dependencies.matchDetailOpener().open(
                    MatchDetailOpenerData(
                        matchId = matchId,
                        competitionId = competitionId,
                        seasonYear = seasonYear,
                        isFromStandings = true,
                        groupId = groupId
                    )
                )
                Unit
            }
            else -> {
                // The fallback performs the same casts as branch 6, so wrong argument types fail
                // here too.
                p0 as String
                p1 as String
                p2 as Int?
                p3 as String?
                val navigation = StandingsNavigation.DEFAULT
                Unit
            }
        }
    }
}
