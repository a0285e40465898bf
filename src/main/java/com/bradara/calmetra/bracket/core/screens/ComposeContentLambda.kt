/*
 * Emits one of six pieces of Compose UI from a single three-argument function object, with the
 * integer kind fixed at construction choosing the branch: a home screen, a pick card, a league
 * list, a bottom bar, a key-step entry with a trailing spacer, or a team cell for a league draw.
 * The constructor stores target, callback and enabled, and invoke casts them to the types the
 * chosen branch expects on every call, so one instance always dispatches to the same branch. The
 * scope argument is a ColumnScope or RowScope for the pick, league and bar branches, and it
 * carries a second click handler for the home branch. The key-step and team branches ignore scope.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavController

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.BaseTeamDrawLeage
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.PlaceholderHighlight
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.PlaceholderTeam
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.PlayingField
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.PlayingFieldIndicator
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.TeamNameText
import com.bradara.feature.ticketing.ui.keysteps.KeyStepContent
import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel
import com.bradara.calmetra.bracket.core.model.Team
import com.bradara.calmetra.bracket.core.screens.home.myPickContent
import com.bradara.calmetra.bracket.core.screens.leagues.leagueListContent
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.predictor.core.ui.bottomBarContent
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.ComposeLambdaDispatcher

/**
 * Composable content lambda; [kind] selects which content is emitted.
 */
class ComposeContentLambda : (Any?, Any?, Any?) -> Any? {

    /**
     * Chooses the branch in invoke: 0 to 4 each pick a specific content, and any other value falls
     * through to the team cell.
     */
    val kind: Int
    /**
     * Cast per branch to MainViewModel, Team, List, NavController, KeyStepsUIModel.UIStep or
     * BaseTeamDrawLeage, so a target that does not match kind fails only when invoke runs, not at
     * construction.
     */
    val target: Any?
    val callback: Any?
    val enabled: Boolean

    /**
     * For callers whose callback takes no arguments. It fills the same four fields as the other
     * constructor, which only orders its parameters differently.
     */
    constructor(target: Any?, callback: Function0<*>?, enabled: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.callback = callback
        this.enabled = enabled
    }

    /**
     * Takes the callback untyped, so it also serves the league list and bottom bar branches, whose
     * callbacks take one argument, and the team branch, whose callback slot holds a nullable
     * PlayingField.
     */
    constructor(target: Any?, enabled: Boolean, callback: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.enabled = enabled
        this.callback = callback
    }

    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // Branches 0 to 4 cast changed to Int and composer to Composer, so a null or mistyped
        // argument fails at the cast before any content is emitted.
        when (kind) {
            0 -> {
                val viewModel = target as MainViewModel
                val onClick0 = callback as () -> Unit
                // In this branch the first argument is not a layout scope but a second click
                // handler, which is handed on to homeContent.
                val onClick1 = scope as () -> Unit
                val composer = composer as Composer
                val changed = changed as Int
                return homeContent(viewModel, enabled, onClick0, onClick1, composer, changed)
            }
            1 -> {
                val team = target as Team
                val onClick = callback as () -> Unit
                val scope = scope as ColumnScope
                val composer = composer as Composer
                val changed = changed as Int
                return myPickContent(team, onClick, enabled, scope, composer, changed)
            }
            2 -> {
                val items = target as List<*>
                val onClick = callback as Function1<*, *>
                val scope = scope as ColumnScope
                val composer = composer as Composer
                val changed = changed as Int
                return leagueListContent(items, enabled, onClick, scope, composer, changed)
            }
            3 -> {
                val navController = target as NavController
                val selectedRoute = callback as kotlin.jvm.functions.Function1<kotlin.String, kotlin.Unit>
                val scope = scope as RowScope
                val composer = composer as Composer
                val changed = changed as Int
                return bottomBarContent(navController, enabled, selectedRoute, scope, composer, changed)
            }
            4 -> {
                val step = target as KeyStepsUIModel.UIStep
                val onUpdateList = callback as () -> Unit
                val composer = composer as Composer
                val changed = changed as Int
                // With changed = 16, 16 and 0x11 is 16, so the second argument is false. With
                // changed = 17 or 0 it is true. The first argument is just the lowest bit of
                // changed.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // The nested content lambda is built from the same step, so one step value
                    // drives both KeyStepContent and its inner content.
                    KeyStepContent(
                        step,
                        onUpdateList,
                        ComposableLambdaKt.c(389567991, composer, ComposeLambdaDispatcher(step, 15)),
                        composer,
                        384,
                    )
                    // Trailing spacer whose height depends on the step's state
                    if (enabled) {
                        // Each of the three paths below calls q with its own constant and then n()
                        // exactly once, so the q and n calls stay matched whichever path runs.
                        composer.q(271078672)
                        val spacing: Float
                        // The spacing follows the step's isExpanded state, read at composition
                        // time: the theme's l spacing when expanded, and its m spacing otherwise.
                        if (step.isExpanded.value) {
                            composer.q(840032017)
                            spacing = UefaTheme.dimens(composer).spacing.l
                            composer.n()
                        } else {
                            composer.q(840034193)
                            spacing = UefaTheme.dimens(composer).spacing.m
                            composer.n()
                        }
                        com.google.crypto.tink.shaded.protobuf.a_2.v(Modifier, spacing, composer)
                    } else {
                        composer.q(260076307)
                        composer.n()
                    }
                } else {
                    // Reached when the composer.A check is false. On this path neither
                    // KeyStepContent nor the spacer is emitted.
                    composer.l()
                }
                return kotlin.Unit
            }
            else -> {
                val team = target as BaseTeamDrawLeage
                val playingField = callback as PlayingField?
                val composer = composer as Composer
                // Only when G() returns Composer.Empty is a new builder made from
                // team.nameBuilder() and passed to B(). Otherwise the value read is used as is, so
                // a later call with a different team keeps the earlier builder.
                var remembered = composer.G()
                if (remembered == Composer.Empty) {
                    remembered = team.nameBuilder()
                    composer.B(remembered)
                }
                // This cast fails if the value from G() is not a ComposeStringBuilder.
                val nameBuilder = remembered as ComposeStringBuilder

                // Column node: a box with the placeholder state and playing field, then the team name
                val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 48)
                // Read before the node is set up so it can be compared with the value from G()
                // when deciding whether to apply the key hash.
                val columnKeyHash = composer.d().hashCode()
                val columnLocals = composer.f()
                val columnModifier = ComposedModifierKt.d(composer, Modifier)
                val nodeFactory = ComposeUiNode.Companion.b
                // If composer.x() returns null, ComposablesKt.b() is called and a
                // NullPointerException follows, so no column is emitted.
                if (composer.x() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.k()
                // composer.v() chooses between K(nodeFactory) and g(). The box below makes the
                // same choice with the same factory.
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.g()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.f
                Updater.b(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.Companion.e
                Updater.b(composer, columnLocals, setLocalMap)
                val setKeyHash = ComposeUiNode.Companion.g
                // The key hash is applied when v() is true or when the value from G() differs from
                // the hash read above. Otherwise this step is skipped.
                if (composer.v() || composer.G() != columnKeyHash) {
                    androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, columnKeyHash, composer, columnKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.d
                Updater.b(composer, columnModifier, setModifier)

                // Box node inside the column
                val boxPolicy = BoxKt.d(Alignment.Companion.i, false)
                // The box repeats the column's steps with its own measure policy, key hash, locals
                // and modifier, but reuses the setters obtained for the column.
                val boxKeyHash = composer.d().hashCode()
                val boxLocals = composer.f()
                val boxModifier = ComposedModifierKt.d(composer, Modifier)
                if (composer.x() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.k()
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.g()
                }
                Updater.b(composer, boxPolicy, setMeasurePolicy)
                Updater.b(composer, boxLocals, setLocalMap)
                if (composer.v() || composer.G() != boxKeyHash) {
                    androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, boxKeyHash, composer, boxKeyHash)
                }
                Updater.b(composer, boxModifier, setModifier)
                // The highlight is passed true only for an enabled PlaceholderTeam. A disabled
                // cell, or any other BaseTeamDrawLeage, passes false.
                PlaceholderHighlight(enabled && team is PlaceholderTeam, composer, 6)
                // The indicator appears only when a playing field was supplied. Each path passes
                // its own constant to q, and both share the n() call below.
                if (playingField != null) {
                    composer.q(630842660)
                    PlayingFieldIndicator(playingField, composer, 0)
                } else {
                    composer.q(624197035)
                }
                composer.n()
                // This is the first of two h() calls, one for each k() above. TeamNameText sits
                // between them, after the box contents.
                composer.h()
                // Only the second padding argument is non-zero, taken from the theme's s spacing.
                // The text comes from the cached builder, and enabled is passed through unchanged.
                TeamNameText(
                    PaddingKt.j(Modifier, 0.0f, UefaTheme.dimens(composer).spacing.s, 0.0f, 0.0f, 13),
                    nameBuilder.build(composer),
                    enabled,
                    composer,
                    0,
                )
                composer.h()
                return kotlin.Unit
            }
        }
    }
}
