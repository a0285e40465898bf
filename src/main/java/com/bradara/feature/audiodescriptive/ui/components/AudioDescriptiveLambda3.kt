/*
 * Turns one three-argument lambda into nine composables, chosen by `type`: p1 is a scope or an
 * action, p2 the Composer and p3 an Int of change bits. Three untyped fields plus flag carry the
 * captured values, and each branch casts them back. The classes a caller stores must therefore
 * match the branch for that type. Types 0 to 2 build UI here, each using flag to pick a value; the
 * remaining types call a single function and return its result.
 */
package com.bradara.feature.audiodescriptive.ui.components

import android.content.Context
import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabRowKt
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitleKt
import com.bradara.android.core.history.presentation.season.teams.SeasonTeamsItemSpanLambda
import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveCopies
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.settings.`ComposableSingletons$EcSettingsTabsKt`
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsTabsContentLambda
import com.bradara.feature.standings.compose.all.`ComposableSingletons$CompetitionHorizontalTabsKt`
import com.bradara.feature.standings.compose.all.CompetitionTabsContentLambda
import com.bradara.feature.standings.compose.all.CompetitionTabsLambda
import com.bradara.calmetra.bracket.core.model.Question
import com.bradara.calmetra.bracket.core.screens.HomeKt
import com.bradara.calmetra.bracket.core.ui.StandardBottomSheetKt
import com.bradara.calmetra.predictor.core.screens.leagues.ListKt
import com.bradara.calmetra.predictor.core.ui.PredictionRowWithStatsKt
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueHomeKt
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueHomeUiState
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueUiItem
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.PrivateLeagueCardWithMemberListKt
import itemlambdas.ItemComposableLambda
import kotlinx.coroutines.CoroutineScope

// One class serves several composable lambdas; `type` selects which one runs.
class AudioDescriptiveLambda3(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flag: Boolean,
    @JvmField val type: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Same field mapping as the primary constructor with flag moved to the second position. The
     * two type-taking secondary constructors differ only in where the Boolean sits.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, type: Int) :
        this(first, second, third, flag, type)

    /**
     * Fixes type 5 and stores resources in first and options in second, the reverse of the
     * parameter order. Branch 5 reads them back the same way.
     */
    constructor(options: List<*>, flag: Boolean, resources: Resources, onOptionClicked: Function1<*, *>) :
        this(resources, options, onOptionClicked, flag, 5)

    /**
     * Flag-first form of the same mapping.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, type: Int) :
        this(first, second, third, flag, type)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (type) {
            0 -> {
                val copies = first as AudioDescriptiveCopies
                val items = second as List<*>
                val context = third as Context
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When changed and 6 is 0, the code ORs in 4 if composer.p(scope) is true and 2
                // otherwise. For example, changed = 0 becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.p(scope)) 4 else 2
                }
                // The body runs only when composer.A returns true. Its second argument is whether
                // changed and 0x13 differs from 18: changed = 2 gives 2, so true, while changed =
                // 18 gives 18, so false. On false only composer.l runs.
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = SizeKt.x(SizeKt.e(Modifier.Companion.a, 1.0f), 3)
                    val title = copies.descriptionCopy
                    val titleColor = UefaTheme.colors(composer).elevation.elevation01
                    // expanded is simply the negation of flag.
                    val expanded = !flag
                    val iconColor = UefaTheme.colors(composer).neutral.ui03
                    // SeasonTeamsItemSpanLambda(4) is created only when composer.G() returns
                    // Composer.Companion.a. No key is compared, so once stored it is reused
                    // whatever copies or items hold.
                    var remembered = composer.G()
                    if (remembered == Composer.Companion.a) {
                        remembered = SeasonTeamsItemSpanLambda(4)
                        composer.B(remembered)
                    }
                    // The inner content is ItemComposableLambda(12, …), which captures items,
                    // copies, context and the LazyItemScope taken from p1. The three trailing
                    // integers are fixed.
                    CollapsibleContentWithTitleKt.CollapsibleContentWithTitle(
                        modifier, title, null, titleColor, expanded, null, false, false, null, 0L, null, iconColor,
                        null, remembered as Function1<*, *>, null, null, null,
                        ComposableLambdaKt.c(578435276, composer, ItemComposableLambda(12, items, copies, context, scope)),
                        composer, 6, 12585984, 120804,
                    )
                } else {
                    composer.l()
                }
                return Unit
            }
            1 -> {
                // Uses androidx.compose.foundation.pager.PagerState, while type 2 expects the
                // accompanist PagerState. These are different classes, so storing one where the
                // other is expected throws ClassCastException.
                val pagerState = first as PagerState
                val tabs = second as List<*>
                val coroutineScope = third as CoroutineScope
                // p1 and p3 are only cast. The changed value is not used, and this branch has no
                // composer.A check.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                val backgroundColor = UefaTheme.colors(composer).elevation.background
                val modifier = SizeKt.e(SizeKt.g(Modifier.Companion.a, 40.0f), 1.0f)
                // flag picks 14 over 8 as the fifth argument to TabRowKt.c.
                val edgePadding = if (flag) 14.0f else 8.0f
                // pagerState.f() is read on each invocation and passed as the first argument. The
                // indicator and tab content are separate composable lambdas, both capturing
                // pagerState and tabs.
                val selectedIndex = pagerState.f()
                val indicator = ComposableLambdaKt.c(
                    1871637162,
                    composer,
                    androidx.compose.material3.carousel.TwoValueComposableLambda(18, pagerState, tabs),
                )
                val tabsContent = ComposableLambdaKt.c(
                    -104433494,
                    composer,
                    EcSettingsTabsContentLambda(pagerState, tabs, coroutineScope),
                )
                TabRowKt.c(
                    selectedIndex, modifier, backgroundColor, 0L, edgePadding, indicator,
                    `ComposableSingletons$EcSettingsTabsKt`.a, tabsContent, composer, 14352432, 8,
                )
                return Unit
            }
            2 -> {
                val pagerState = first as com.google.accompanist.pager.PagerState
                val tabs = second as List<*>
                val coroutineScope = third as CoroutineScope
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                // Same layout as type 1: the background, the 40.0f and 1.0f sizing, and 14 or 8 by
                // flag. Only the indicator lambda, the content lambda and the singleton passed to
                // TabRowKt.c differ.
                val backgroundColor = UefaTheme.colors(composer).elevation.background
                val modifier = SizeKt.e(SizeKt.g(Modifier.Companion.a, 40.0f), 1.0f)
                val edgePadding = if (flag) 14.0f else 8.0f
                val selectedIndex = pagerState.f()
                val indicator = ComposableLambdaKt.c(
                    915953743,
                    composer,
                    CompetitionTabsLambda(0, pagerState, tabs),
                )
                val tabsContent = ComposableLambdaKt.c(
                    -1335007665,
                    composer,
                    CompetitionTabsContentLambda(tabs, pagerState, coroutineScope),
                )
                TabRowKt.c(
                    selectedIndex, modifier, backgroundColor, 0L, edgePadding, indicator,
                    `ComposableSingletons$CompetitionHorizontalTabsKt`.a, tabsContent, composer, 14352432, 8,
                )
                return Unit
            }
            // Types 3 and up pass their three fields, flag, p1, the Composer and p3 unchanged to
            // one callee and return its result. The position of flag in the argument list differs
            // for each callee.
            3 -> {
                val question = first as Question
                val onDismiss = second as Function0<*>
                val state = third as State<*>
                // Here p1 is an action lambda, not a scope.
                val action = p1 as Function0<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                return HomeKt.questionSheetContent(question, onDismiss, state, flag, action, composer, changed)
            }
            4 -> {
                val state = first as MutableState<*>
                val onDismiss = second as Function0<*>
                val onSelected = third as Function1<*, *>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                return StandardBottomSheetKt.standardBottomSheetContent(
                    flag, state, onDismiss, onSelected, scope, composer, changed,
                )
            }
            // first and second are read in the swapped order the Resources constructor wrote them.
            5 -> {
                val options = second as List<*>
                val resources = first as Resources
                val onOptionClicked = third as Function1<*, *>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                return ListKt.list(options, flag, resources, onOptionClicked, scope, composer, changed)
            }
            6 -> {
                val text = first as String
                val state = second as MutableState<*>
                val resources = third as Resources
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                return PredictionRowWithStatsKt.predictionStatsContent(
                    flag, text, state, resources, scope, composer, changed,
                )
            }
            7 -> {
                // p1 must be an AnimatedVisibilityScope, and flag is passed after onAction.
                val scrollBehavior = first as TopAppBarScrollBehavior
                val uiState = second as LeagueHomeUiState
                val onAction = third as Function1<*, *>
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                return LeagueHomeKt.TopBarJoinLeague(scrollBehavior, uiState, onAction, flag, scope, composer, changed)
            }
            else -> {
                // Taken for type 8 and any other value not matched above; p1 must be a
                // ColumnScope.
                val league = first as LeagueUiItem.PrivateLeague
                val firstAction = second as Function0<*>
                val secondAction = third as Function0<*>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                return PrivateLeagueCardWithMemberListKt.PrivateLeagueCard(
                    league, flag, firstAction, secondAction, scope, composer, changed,
                )
            }
        }
    }
}
