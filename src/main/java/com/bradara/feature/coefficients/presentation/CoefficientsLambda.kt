/*
 * Dispatches one two-argument function object to one of fifteen branches chosen by an integer
 * code. Most branches treat the arguments as a Composer and an Int and show a composable that gets
 * the stored onAction as its click or back handler. Codes 1 and 13 treat the arguments as a String
 * and a Boolean and just call onAction. Code 2 builds its own column inline: it opens a layout
 * node, emits a title, body text and a primary button, then closes the node. Both fields are fixed
 * at construction, so an instance runs the same branch on every call.
 */
package com.bradara.feature.coefficients.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ButtonKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.center.DelegatingAction
import com.bradara.feature.simulator.compose.SimulatorFloatingButton
import com.bradara.calmetra.bracket.core.screens.AddRemoveAction
import com.bradara.calmetra.quizcore.core.ui.screens.SponsorBackNavigationIcon
import com.bradara.calmetra.quizcore.overview.presentation.notification.QuizRemainderStripContent
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.backButton
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.renderBackButton
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.matchDetailBackButton
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.recomposeUserPointSummaryBackButton
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose.backButtonContent
import com.bradara.hospitality.predictor.core.RulesScreen
import com.bradara.hospitality.predictor.core.ui.`ComposableSingletons$DialogUserIdKt`

/**
 * Shared two-argument lambda; [kind] selects which composable or callback body runs.
 */
class CoefficientsLambda(
    val kind: Int,
    val onAction: () -> Unit
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the callback first. The middle Int is dropped and only kind and onAction are kept, so
     * instances that differ only in that value behave the same.
     */
    constructor(onAction: () -> Unit, ignored: Int, kind: Int) : this(kind, onAction)

    /**
     * Each branch casts its arguments before using them. A wrong argument type throws
     * ClassCastException: anything other than Composer and Int for the composable codes, or String
     * and Boolean for codes 1 and 13.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as Composer
            p2 as Int
            // The incoming Int is cast but not passed on; the flags come from
            // RecomposeScopeImplKt.a(1) instead, as in the fallback branch, with 7 in code 11.
            ViewFullCoefficientsButton(onClick = onAction, composer = composer, changed = RecomposeScopeImplKt.a(1))
            Unit
        }
        1 -> {
            // The String and Boolean are only type-checked. onAction receives neither, so every
            // pair leads to the same call.
            p1 as String
            p2 as Boolean
            onAction()
        }
        2 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // The column is built only when composer.A returns true; otherwise composer.l() runs
            // instead. Its arguments are the lowest bit of changed and whether the two low bits
            // differ from 2: changed = 2 gives 0 and false, and changed = 3 gives 1 and true.
            if (composer.A(changed and 1, changed and 3 != 2)) {
                val padding = UefaTheme.dimensions(composer).spacing.l
                val modifierCompanion = Modifier.Companion.a
                val columnModifier = SizeKt.e(
                    PaddingKt.j(
                        PaddingKt.f(modifierCompanion, padding), 0.0f, 0.0f, 0.0f,
                        UefaTheme.dimensions(composer).spacing.l, 7
                    ),
                    1.0f
                )
                // The measure policy, the hash from composer.d(), the local map and the
                // materialized modifier are all captured before the node is opened, because each
                // is written onto it below.
                val measurePolicy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                val keyHash = composer.d().hashCode()
                val localMap: PersistentCompositionLocalMap = composer.f()
                val materializedModifier = ComposedModifierKt.d(composer, columnModifier)
                val nodeFactory = ComposeUiNode.Companion.b
                // When composer.x() is null, ComposablesKt.b() is called and a
                // NullPointerException is thrown before any node is opened.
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
                Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
                Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                val setKeyHash = ComposeUiNode.Companion.g
                // The key hash goes through rememberAndApply only when composer.v() is true or
                // composer.G() differs from keyHash, so an unchanged hash is not written again.
                if (composer.v() || composer.G() != keyHash) {
                    androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                }
                Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)

                val titleModifier = PaddingKt.j(
                    modifierCompanion, 0.0f, 0.0f, 0.0f,
                    UefaTheme.dimensions(composer).spacing.s, 7
                )
                val title = StringResources_androidKt.c(
                    composer,
                    com.bradara.euro2016.R.string.core_lib_uefa_tv_language_support_title
                )
                val titleStyle: TextStyle = UefaTheme.typography(composer).l_130_SystemBold
                TextKt.b(
                    title, titleModifier, UefaTheme.colors(composer).neutral.text01, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 0, 0, 65528
                )

                val textModifier = PaddingKt.j(
                    modifierCompanion, 0.0f, 0.0f, 0.0f,
                    UefaTheme.dimensions(composer).spacing.m, 7
                )
                val text = StringResources_androidKt.c(
                    composer,
                    com.bradara.euro2016.R.string.core_lib_uefa_tv_language_support_text
                )
                val textStyle: TextStyle = UefaTheme.typography(composer).s_150_System
                TextKt.b(
                    text, textModifier, UefaTheme.colors(composer).neutral.text02, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, composer, 0, 0, 65528
                )

                val buttonModifier = SizeKt.e(modifierCompanion, 1.0f)
                val buttonText = StringResources_androidKt.c(
                    composer,
                    com.bradara.euro2016.R.string.core_lib_uefa_tv_language_support_button
                )
                // A new DelegatingAction(22, onClick) is built and stored only when
                // composer.p(onClick) is true or composer.G() returns the Composer.Companion.a
                // sentinel. Otherwise the object from composer.G() is passed to PrimaryButton.
                val onClick = onAction
                val clickChanged = composer.p(onClick)
                var clickAction = composer.G()
                if (clickChanged || clickAction == Composer.Companion.a) {
                    clickAction = DelegatingAction(22, onClick)
                    composer.B(clickAction)
                }
                PrimaryButton(
                    buttonModifier, null, null, buttonText, null, null, null, false, 0L, 0L, false, false,
                    null, 0L, null, null, 0.0f, false, clickAction as () -> Unit, composer, 6, 0, 262134
                )
                composer.h()
            } else {
                composer.l()
            }
            Unit
        }
        // Codes 3 to 10 pass onAction and the caller's Int unchanged to the named composables.
        3 -> AddRemoveAction(onAction, p1 as Composer, p2 as Int)
        4 -> SponsorBackNavigationIcon(onAction, p1 as Composer, p2 as Int)
        5 -> QuizRemainderStripContent(onAction, p1 as Composer, p2 as Int)
        6 -> backButton(onAction, p1 as Composer, p2 as Int)
        7 -> renderBackButton(onAction, p1 as Composer, p2 as Int)
        8 -> matchDetailBackButton(onAction, p1 as Composer, p2 as Int)
        9 -> recomposeUserPointSummaryBackButton(onAction, p1 as Composer, p2 as Int)
        10 -> backButtonContent(onAction, p1 as Composer, p2 as Int)
        11 -> {
            val composer = p1 as Composer
            p2 as Int
            RulesScreen(onBackClick = onAction, composer = composer, changed = RecomposeScopeImplKt.a(7))
            Unit
        }
        12 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // This uses the same check as code 2. When it passes, ButtonKt.b gets onAction as its
            // click and the shared DialogUserIdKt singleton as its content.
            if (composer.A(changed and 1, changed and 3 != 2)) {
                ButtonKt.b(
                    onAction, null, false, null, null, null, null, null,
                    `ComposableSingletons$DialogUserIdKt`.a, composer, 805306368, 510
                )
            } else {
                composer.l()
            }
            Unit
        }
        13 -> {
            p1 as String
            p2 as Boolean
            onAction()
        }
        else -> {
            // Every kind outside 0 to 13, negative values included, ends up here.
            val composer = p1 as Composer
            p2 as Int
            SimulatorFloatingButton(onClick = onAction, composer = composer, changed = RecomposeScopeImplKt.a(1))
            Unit
        }
    }
}
