/*
 * Lets one class stand in for many two-argument lambdas: the index fixed at construction picks the
 * branch that every later invoke call runs. Most branches read the first argument as a Composer
 * and the second as an Int of change flags, then draw UI or skip their group. The other branches
 * compare two tabs, bind two views, log an error, forward a String and an Int, or return a
 * constant. Each branch casts its arguments without checking, so arguments of the wrong types for
 * an index throw ClassCastException. Any index outside 0 to 28, negative ones included, reaches
 * the final loading-page branch.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material.Icon
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.bradara.android.core.component.ui.compose.tooltips.ToolTipComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.components.snackbar.SnackbarComponent
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.components.snackbar.SnackbarState
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.matchunit.vertical.HorizontalContentRow
import com.bradara.feature.match.ui.match.matchunit.vertical.score.`ComposableSingletons$MatchUnitVerticalScoreComponentKt`
import com.bradara.feature.match.ui.match.matchunit.vertical.score.noScorePlaceholder
import com.bradara.feature.match.ui.match.matchunit.vertical.score.scoreText
import com.bradara.calmetra.bracket.core.db.dao.ThemeColors
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLateOnBoardingBinding
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.`ComposableSingletons$MatchScreenKt`
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.`ComposableSingletons$MatchesKt`
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.`ComposableSingletons$MatchDetailScreenKt`
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.ignoreIndexedString
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.`ComposableSingletons$PointSummaryScreenKt`
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.TransferWarningFragment
import com.bradara.calmetra.uclfantasy.framework.view.compose.previewOnScroll
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.CardTitle
import com.bradara.hospitality.predictor.core.CardWithText
import com.bradara.hospitality.predictor.core.LoadingSpinner
import com.bradara.ucl.ui.debug.NoTicketsMessage

import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import de.obsavo.mediasoup.RTCComponentFactory

// Dispatches shared composable and callback lambdas by index.
class ComposableLambdaDispatcher(val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The tag is dropped, so two dispatchers built with different tags but the same index behave
     * the same way.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(tag: Int, index: Int) : this(index)

    /**
     * Because index never changes, every call on one instance takes the same branch, and its
     * value, most often Unit, is returned as is.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (index) {
        // Branches like this one pass the composer and the caller's flags through unchanged to
        // shared content held in a singleton.
        0 -> `ComposableSingletons$StandingPageKt`.standingPageContent(first as Composer, second as Int)
        1 -> `ComposableSingletons$MatchScreenKt`.matchScreenContent(first as Composer, second as Int)
        2 -> `ComposableSingletons$MatchesKt`.matchesContent(first as Composer, second as Int)
        3 -> `ComposableSingletons$MatchDetailScreenKt`.matchDetailScreenContent(first as Composer, second as Int)
        4 -> {
            // Here the argument order differs from the composable branches: the String comes
            // first, but ignoreIndexedString receives the Int first, and its result is returned.
            val text = first as String
            ignoreIndexedString(second as Int, text)
        }
        5 -> `ComposableSingletons$PointSummaryScreenKt`.pointSummaryTitleContent(first as Composer, second as Int)
        6 -> `ComposableSingletons$PointSummaryScreenKt`.pointSummaryIconContent(first as Composer, second as Int)
        7 -> `ComposableSingletons$PointSummaryScreenKt`.pointSummaryBodyContent(first as Composer, second as Int)
        // Both arguments are cast to the same binding type, so a caller must pass two bindings
        // even when they are the same object.
        8 -> TransferWarningFragment.bindLateOnBoardingViews(
            first as UclfantasyFragmentLateOnBoardingBinding,
            second as UclfantasyFragmentLateOnBoardingBinding
        )
        // Both arguments are Ints here, and whatever previewOnScroll returns becomes the result of
        // invoke.
        9 -> previewOnScroll(first as Int, second as Int)
        10 -> {
            val composer = first as Composer
            // The cast only checks the type and throws if the value is not an Int; the caller's
            // flags are then dropped and a fixed value from updateChangedFlags is passed on
            // instead.
            second as Int
            CardTitle(composer, updateChangedFlags(7))
            Unit
        }
        11 -> {
            val composer = first as Composer
            second as Int
            CardWithText(composer, updateChangedFlags(7))
            Unit
        }
        12 -> {
            val composer = first as Composer
            second as Int
            LoadingSpinner(composer, updateChangedFlags(1))
            Unit
        }
        13 -> {
            val composer = first as Composer
            val changed = second as Int
            // The call gets the lowest bit of the flags and whether the low two bits differ from
            // 2: changed = 2 gives 0 and false, while changed = 3 gives 1 and true. When it
            // returns false, the group is skipped.
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                val painter = painterResource(R.drawable.hspcore_ic_check, composer, 0)
                val theme = Theme
                val stable = Theme.`$stable`
                // The icon has no content description, and it uses the same themed content color
                // as the text below, so both change together with the theme.
                Icon(painter, null, null, ThemeColors.contentColor(theme, composer, stable), composer, 48, 4)
                val text = StringResources_androidKt.c(composer, R.string.hspcore_prediction_perfect)
                // The text style starts from the theme's XS2 typography and is overridden with the
                // content color and a fixed font weight.
                val xs2 = theme.getTypography(composer, stable).XS2
                val fontWeight = FontWeight.g
                TextKt.b(
                    text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.a(
                        xs2, ThemeColors.contentColor(theme, composer, stable), 0L, fontWeight, null, null, 0L,
                        null, 0, 0L, null, null, 0, 16777210
                    ),
                    composer, 0, 0, 65534
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val tab = first as TabUiModel.Tab
            val otherTab = second as TabUiModel.Tab
            // Returns a Comparator-style result, the difference of the two ordinals. For example,
            // ordinals 1 and 3 give -2, so sorting with it puts tabs in ascending ordinal order.
            // Equal tabs give 0.
            tab.ordinal - otherTab.ordinal
        }
        // Neither argument is cast, so this branch accepts any values and always returns true.
        15 -> true
        16 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                // A fresh snackbar data and state pair is built on each pass through this branch,
                // starting from an empty string builder; nothing here keeps them across calls.
                val data = SnackbarData(ComposeStringBuilder(""))
                val state = SnackbarState(SnapshotStateKt.g(false))
                SnackbarComponent(Modifier, data, state, null, null, composer, 582, 24)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val composer = first as Composer
            val changed = second as Int
            // Branches 17, 18, 19 and 21 emit nothing of their own. They only skip the group when
            // the flag check returns false, so their output is empty either way.
            if (!composer.A(changed and 1, (changed and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val composer = first as Composer
            val changed = second as Int
            if (!composer.A(changed and 1, (changed and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val composer = first as Composer
            val changed = second as Int
            if (!composer.A(changed and 1, (changed and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val composer = first as Composer
            second as Int
            // As in the other fixed-flag branches, the caller's flags are checked only for type
            // and are not forwarded.
            NoTicketsMessage(composer, updateChangedFlags(1))
            Unit
        }
        21 -> {
            val composer = first as Composer
            val changed = second as Int
            if (!composer.A(changed and 1, (changed and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val reason = first as RTCComponentFactory.ErrorReason
            val message = second as String
            // The error reason is turned into a string and wrapped in an Error so that the log
            // call gets a throwable next to the message from the second argument.
            PlayByEarLog.Companion.a("MediasoupPlayer", message, Error(reason.toString()))
            Unit
        }
        23 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                // Branches 23 and 24 have identical bodies: each draws a single dash using the
                // theme's elevation color and a bold extra-large system style.
                scoreText(
                    "-",
                    UefaTheme.colors(composer).elevation.elevation01,
                    UefaTheme.typography(composer).xl_110_SystemBold,
                    composer, 6, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                scoreText(
                    "-",
                    UefaTheme.colors(composer).elevation.elevation01,
                    UefaTheme.typography(composer).xl_110_SystemBold,
                    composer, 6, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                // Lays out a column node by hand; its two children are the home and away score
                // rows, stacked vertically.
                val modifier = SizeKt.z(Modifier, null, 3)
                val arrangement = Arrangement.e
                val measurePolicy = columnMeasurePolicy(arrangement, Alignment.Companion.n, composer, 54)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifier)
                val factory = ComposeUiNode.Constructor
                // The applier is checked before any node work, so an invalid applier is reported
                // before a node is created or reused.
                if (composer.applier == null) {
                    invalidApplier()
                }
                // On first insertion a new ComposeUiNode is created; on recomposition the existing
                // node is reused instead. Either way, the setters below then update it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The measure policy, the resolved composition locals and, further down, the
                // modifier are written through Updater on every pass.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // which avoids rewriting an unchanged hash on each recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The home row comes first, so it sits above the away row in the column; both use
                // the same arrangement as the column.
                HorizontalContentRow(
                    null, arrangement,
                    `ComposableSingletons$MatchUnitVerticalScoreComponentKt`.homeScoreContent, composer, 432, 1
                )
                HorizontalContentRow(
                    null, arrangement,
                    `ComposableSingletons$MatchUnitVerticalScoreComponentKt`.awayScoreContent, composer, 432, 1
                )
                // Closes the node opened by startReusableNode; removing either call would leave
                // the composer's node stack unbalanced.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        26 -> {
            val composer = first as Composer
            second as Int
            noScorePlaceholder(composer, updateChangedFlags(1))
            Unit
        }
        27 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                val modifier = SizeKt.z(Modifier, null, 3)
                val text = StringResources_androidKt.c(
                    composer,
                    R.string.competition_switcher_tooltip_filter_by_competition
                )
                // The tooltip text is drawn in a fixed black color rather than a theme color, so
                // it does not follow theme changes.
                val color = Color.Black
                val style = UefaTheme.typography(composer).s_150_System
                TextKt.b(
                    text, modifier, color, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, style,
                    composer, 432, 0, 65016
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        28 -> {
            val composer = first as Composer
            second as Int
            // Draws the tooltip with a fixed flag value, ignoring the caller's flags after the
            // type check.
            ToolTipComponent(composer, updateChangedFlags(1))
            Unit
        }
        else -> {
            // Fallback for every index not listed above, so a mistyped index silently shows the
            // loading page instead of failing.
            val composer = first as Composer
            second as Int
            LoadingPage(composer, updateChangedFlags(1))
            Unit
        }
    }
}
