/*
 * Supplies composable bodies through one Function3 class. The constructor index picks which body
 * runs, and every body reads the shared MutableState. Each invoke unpacks its three untyped
 * arguments by casting them, so a caller must pass the types its branch expects or a
 * ClassCastException is thrown. Indices 0 and 1 render a disclaimer and an ad banner from a
 * PotsScreenState. Indices 2 to 12 forward the state and arguments to functions defined elsewhere.
 * Index 13 draws a bordered square whose colours follow a Boolean state, and every other index
 * builds a search row whose hint depends on a String state.
 */
package com.bradara.feature.draw.pots

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.material.icons.filled.SearchKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import com.bradara.feature.common.components.TeamsDisclaimer
import com.bradara.feature.core.ads.components.AdBannerSection
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.calmetra.bracket.core.screens.noteContent
import com.bradara.calmetra.bracket.core.screens.dialogs.LeagueDivider
import com.bradara.calmetra.bracket.core.screens.dialogs.LeagueHintText
import com.bradara.calmetra.predictor.core.screens.dialogs.renderDividedContent
import com.bradara.calmetra.predictor.core.screens.dialogs.renderSupportText
import com.bradara.calmetra.predictor.core.screens.h2h.renderHeaderItem
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.setChipDataState
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.setChipData
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.setManageChipState
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.setManageChipData
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.updateChipState
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ChipData
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * One instance stands for one lambda. The state is shared with anything else holding the same
 * MutableState, and the index is fixed at construction, so the same object always runs the same
 * branch of invoke.
 */
class PotsComposeSlot(
    @JvmField val state: MutableState<*>,
    @JvmField val index: Int
) : Function3<Any?, Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (index) {
        0 -> {
            val scope = (p1 as LazyItemScope)
            val composer = (p2 as Composer)
            val changed = (p3 as Int)
            // The first argument is bit 1 of changed. The second is false only when bits 1 and 16
            // are exactly 16: changed = 16 gives 16 xor 16 = 0, false, while changed = 17 gives 1
            // and changed = 0 gives 16, both true.
            if (composer.A(1 and changed, (((17 and changed) xor 16) != 0))) {
                // State must hold a PotsScreenState here, and a null teamsDisclaimerText takes the
                // branch that renders nothing.
                val disclaimer = (state.value as PotsScreenState).teamsDisclaimerText
                if (disclaimer == null) {
                    composer.q(770144343)
                } else {
                    composer.q(770144344)
                    TeamsDisclaimer(null, disclaimer, null, composer, 0, 5)
                }
                composer.n()
            } else {
                composer.l()
            }
            Unit
        }

        1 -> {
            val scope = (p1 as LazyItemScope)
            val composer = (p2 as Composer)
            val changed = (p3 as Int)
            if (composer.A(1 and changed, (((17 and changed) xor 16) != 0))) {
                // This branch also requires a PotsScreenState. adViewModel is passed through even
                // when null, and how that is handled is up to AdBannerSection.
                AdBannerSection(null, (state.value as PotsScreenState).adViewModel, null, null, composer, 0)
            } else {
                composer.l()
            }
            Unit
        }

        // These branches hand the shared state plus the cast arguments to outside functions. Only
        // the p1 type differs between them: AnimatedVisibilityScope, a Composer content lambda,
        // LazyItemScope or ChipData.
        2 -> noteContent(state, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
        3 -> LeagueDivider(state, p1 as Function2<Composer, Int, Unit>, p2 as Composer, p3 as Int)
        4 -> LeagueHintText(state, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
        5 -> renderDividedContent(state, p1 as Function2<Composer, Int, Unit>, p2 as Composer, p3 as Int)
        6 -> renderSupportText(state, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
        7 -> renderHeaderItem(state, p1 as LazyItemScope, p2 as Composer, p3 as Int)
        8 -> setChipDataState(state, p1 as ChipData, p2 as Composer, p3 as Int)
        9 -> setChipData(state, p1 as ChipData, p2 as Composer, p3 as Int)
        10 -> setManageChipState(state, p1 as ChipData, p2 as Composer, p3 as Int)
        11 -> setManageChipData(state, p1 as ChipData, p2 as Composer, p3 as Int)
        12 -> updateChipState(state, p1 as ChipData, p2 as Composer, p3 as Int)
        13 -> {
            val function2 = (p1 as Function2<Composer, Int, Unit>)
            val composer = (p2 as Composer)
            var p3Value = (p3 as Int)
            // When neither bit 2 nor bit 4 is set, one is ORed in from composer.I(function2): 4
            // when it returns true, otherwise 2. For example, p3Value = 0 with a true result
            // becomes 4.
            if ((6 and p3Value) == 0) {
                p3Value = p3Value or (if (composer.I(function2)) 4 else 2)
            }
            // Worked values: p3Value = 4 gives (4 and 19) xor 18 = 18, nonzero, so the second
            // argument is true. p3Value = 18 already has bit 2, stays 18, and gives 18 xor 18 = 0,
            // so it is false.
            if (composer.A(p3Value and 1, (((p3Value and 19) xor 18) != 0))) {
                // The modifier starts from 56f passed to SizeKt.l. The border width is 3f, and
                // border and background use the same 4f rounded shape.
                val modifier = SizeKt.l(Modifier.Companion.a, 56f)
                val colors = Theme.getColors(composer, Theme.`$stable`)
                // State must hold a Boolean in this branch. True selects the interaction colour
                // for the border, and false selects the neutral ui04 colour.
                val borderColor = if (state.value as Boolean) colors.base.interaction_0d7_KjU else colors.neutral.ui04_0d7_KjU
                val borderModifier = BorderKt.a(modifier, 3f, borderColor, RoundedCornerShapeKt.b(4f))
                // The background repeats the Boolean test. True fetches the interaction colour
                // again and false uses Color.n, so a true state gives border and background the
                // same colour.
                val backgroundColor = if (state.value as Boolean) {
                    composer.q(-344281618)
                    val interactionColor = Theme.getColors(composer, Theme.`$stable`).base.interaction_0d7_KjU
                    composer.n()
                    interactionColor
                } else {
                    composer.q(-344280882)
                    composer.n()
                    androidx.compose.ui.graphics.Color.n
                }
                val finalModifier = BackgroundKt.b(
                    borderModifier,
                    backgroundColor,
                    RoundedCornerShapeKt.b(4f)
                )
                val boxPolicy = BoxKt.d(Alignment.Companion.e, false)
                // The key hash, local map and materialized modifier are captured before the node
                // is set up, so the Updater calls below can write them into it.
                val compositeKeyHash = composer.d().hashCode()
                val compositionLocalMap = composer.f()
                val materializedModifier = ComposedModifierKt.d(composer, finalModifier)
                val constructor = ComposeUiNode.Companion.b
                if (composer.x() == null) {
                    ComposablesKt.b()
                }
                composer.k()
                if (composer.v()) {
                    composer.K(constructor)
                } else {
                    composer.g()
                }
                Updater.b(composer, boxPolicy, ComposeUiNode.Companion.f)
                Updater.b(composer, compositionLocalMap, ComposeUiNode.Companion.e)
                val setCompositeKeyHash = ComposeUiNode.Companion.g
                // The key hash setter runs when composer.v() is true or composer.G() differs from
                // the hash captured above. Otherwise it is skipped.
                if (composer.v() || composer.G() != compositeKeyHash) {
                    androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, compositeKeyHash, composer, compositeKeyHash)
                }
                Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                // Only bits 2, 4 and 8 of p3Value are forwarded, through mask 14. For example,
                // p3Value = 4 passes 4 and p3Value = 7 passes 6, so bit 1 never reaches the
                // content.
                androidx.compose.animation.OutlinedHelpers.invokeAndEndNode(function2, composer, p3Value and 14)
            } else {
                composer.l()
            }
            Unit
        }

        else -> {
            val function2 = (p1 as Function2<Composer, Int, Unit>)
            val composer = (p2 as Composer)
            val changed = (p3 as Int)
            // This is the same widening as in index 13. If bits 2 and 4 are clear, 4 or 2 is ORed
            // in depending on composer.I(function2); otherwise changed is used as is.
            val i = if ((changed and 6) == 0) changed or (if (composer.I(function2)) 4 else 2) else changed
            // (i xor 18) and 19 equals (i and 19) xor 18 because 18 lies inside the 19 mask, so
            // this gate matches index 13. For example, i = 2 gives 16, true, and i = 18 gives 0,
            // false.
            if (composer.A(i and 1, (((i xor 18) and 19) != 0))) {
                // The row is padded by spacing.m from the UefaTheme sizes. State must hold a
                // String in this branch, because it is cast when the hint is decided.
                val rowModifier = PaddingKt.f(Modifier.Companion.a, UefaTheme.getSizes(composer).spacing.m)
                val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                val rowKeyHash = composer.d().hashCode()
                val rowLocalMap = composer.f()
                val rowMaterializedModifier = ComposedModifierKt.d(composer, rowModifier)
                val constructor = ComposeUiNode.Companion.b
                if (composer.x() == null) {
                    ComposablesKt.b()
                }
                composer.k()
                if (composer.v()) {
                    composer.K(constructor)
                } else {
                    composer.g()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.f
                Updater.b(composer, rowPolicy, setMeasurePolicy)
                val setCompositionLocalMap = ComposeUiNode.Companion.e
                Updater.b(composer, rowLocalMap, setCompositionLocalMap)
                val setCompositeKeyHash = ComposeUiNode.Companion.g
                if (composer.v() || composer.G() != rowKeyHash) {
                    androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, rowKeyHash, composer, rowKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.d
                Updater.b(composer, rowMaterializedModifier, setModifier)
                // The leading icon and the hint text below share one tint, neutral text01 at 0.25
                // alpha. The icon gets a 16f size modifier and no content description.
                IconKt.b(
                    SearchKt.a(),
                    null,
                    SizeKt.p(Modifier.Companion.a, 16f),
                    androidx.compose.ui.graphics.Color.b(UefaTheme.getColors(composer).neutral.text01, 0.25f),
                    composer,
                    432,
                    0
                )
                // A spacer sized from spacing.xs separates the icon from the box that follows.
                SpacerKt.a(composer, SizeKt.u(Modifier.Companion.a, UefaTheme.getSizes(composer).spacing.xs))
                // The box modifier is built from RowScopeInstance with 1.0f and true. The
                // constructor and setters captured for the row are reused for this nested node.
                val searchModifier = RowScopeInstance.a.a(Modifier.Companion.a, 1.0f, true)
                val boxPolicy = BoxKt.d(Alignment.Companion.a, false)
                val boxKeyHash = composer.d().hashCode()
                val boxLocalMap = composer.f()
                val boxMaterializedModifier = ComposedModifierKt.d(composer, searchModifier)
                if (composer.x() == null) {
                    ComposablesKt.b()
                }
                composer.k()
                if (composer.v()) {
                    composer.K(constructor)
                } else {
                    composer.g()
                }
                Updater.b(composer, boxPolicy, setMeasurePolicy)
                Updater.b(composer, boxLocalMap, setCompositionLocalMap)
                if (composer.v() || composer.G() != boxKeyHash) {
                    androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, boxKeyHash, composer, boxKeyHash)
                }
                Updater.b(composer, boxMaterializedModifier, setModifier)
                // The hint is only shown while the query is empty
                if ((state.value as String).length == 0) {
                    composer.q(-373867898)
                    // The hint reads the player_ranking_filters_search_hint string resource and
                    // uses typography s_150_System. Only the text, colour and style are set here.
                    val hint = StringResources_androidKt.c(
                        composer,
                        com.bradara.euro2016.R.string.player_ranking_filters_search_hint
                    )
                    val style = UefaTheme.getTypography(composer).s_150_System
                    TextKt.b(
                        hint,
                        null,
                        androidx.compose.ui.graphics.Color.b(UefaTheme.getColors(composer).neutral.text01, 0.25f),
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65530
                    )
                } else {
                    composer.q(-378103583)
                }
                composer.n()
                // The caller's content lambda is composed after the hint inside the same box, so
                // while the query is empty both sit in that box. Its changed flags are masked with
                // 14, as in index 13.
                function2.invoke(composer, i and 14)
                composer.h()
                composer.h()
            } else {
                composer.l()
            }
            Unit
        }
    }
}
