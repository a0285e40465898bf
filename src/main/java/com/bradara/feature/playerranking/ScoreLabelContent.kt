/*
 * Implements several composable lambdas in one class, each taking a Composer and an Int and chosen
 * by the variant given to the constructor. Variants 0 and 1 draw a tab label. They read the text
 * of textRes through the composer's Context, style it from UefaTheme and colour it by whether
 * index equals selectedIndex. Variants 2 to 4, and any higher value, hand the three stored Ints
 * and both arguments to recompose functions in other screens and return their results.
 */
package com.bradara.feature.playerranking

import android.content.Context
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.TextStyle
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown.PointsBreakdownKt
import com.bradara.calmetra.predictor.core.screens.dialogs.ScoringSystemKt
import com.bradara.calmetra.predictor.core.ui.NoGoalscorerKt
import com.bradara.calmetra.predictor.core.ui.card.PitchKt

// Shared composable body; the variant picks a tab label or one of the recompose entry points.
class ScoreLabelContent(textRes: Int, index: Int, selectedIndex: Int, variant: Int) : Function2<Any?, Any?, Any?> {
    val variant: Int = variant
    /**
     * Used as a string resource id only in variants 0 and 1. Variants 2 and above pass it on
     * unchanged as the first Int.
     */
    val textRes: Int = textRes
    val index: Int = index
    val selectedIndex: Int = selectedIndex

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                // Uses the same flag test as the screen bodies: an Int of 2 passes (0, false) and
                // 3 passes (1, true). When composer.A returns false, nothing is drawn and
                // composer.l() is called.
                if (composer.A(intValue and 1, (intValue and 3) != 2)) {
                    val string: String =
                        (composer.y(AndroidCompositionLocals_androidKt.b) as Context).getString(textRes)
                    val style: TextStyle = UefaTheme.typography(composer).s_110_SystemSemiBold
                    val fontSize = UefaTheme.sizes(composer).font.xs
                    val color: Long
                    // With index 1 and selectedIndex 1, the label gets brand.interaction. With
                    // index 0, it gets whatever Color.b returns for neutral.text01 and 0.8f.
                    if (index == selectedIndex) {
                        composer.q(-2122529131)
                        color = UefaTheme.colors(composer).brand.interaction
                        composer.n()
                    } else {
                        composer.q(-2122433372)
                        color = Color.b(UefaTheme.colors(composer).neutral.text01, 0.8f)
                        composer.n()
                    }
                    TextKt.b(
                        string, Modifier.Companion.a, color, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 48, 0, 65520
                    )
                } else {
                    composer.l()
                }
                return Unit
            }
            // Draws the same label as variant 0, and only the keys passed to composer.q differ. A
            // change to the label's look has to be made in both branches.
            1 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                if (composer.A(intValue and 1, (intValue and 3) != 2)) {
                    val string: String =
                        (composer.y(AndroidCompositionLocals_androidKt.b) as Context).getString(textRes)
                    val style: TextStyle = UefaTheme.typography(composer).s_110_SystemSemiBold
                    val fontSize = UefaTheme.sizes(composer).font.xs
                    val color: Long
                    if (index == selectedIndex) {
                        composer.q(-979567661)
                        color = UefaTheme.colors(composer).brand.interaction
                        composer.n()
                    } else {
                        composer.q(-979463966)
                        color = Color.b(UefaTheme.colors(composer).neutral.text01, 0.8f)
                        composer.n()
                    }
                    TextKt.b(
                        string, Modifier.Companion.a, color, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 48, 0, 65520
                    )
                } else {
                    composer.l()
                }
                return Unit
            }
            2 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                // textRes, index and selectedIndex go in by position, whatever their names, and
                // the returned value is passed back unchanged.
                return PointsBreakdownKt.recomposeProgress(textRes, index, selectedIndex, composer, intValue)
            }
            3 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                return ScoringSystemKt.recomposeScoringSystem(textRes, index, selectedIndex, composer, intValue)
            }
            4 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                return NoGoalscorerKt.recomposeNoGoalscorer(textRes, index, selectedIndex, composer, intValue)
            }
            else -> {
                // Every variant above 4 lands here and calls recomposePitch.
                val composer = o as Composer
                val intValue = o1 as Int
                return PitchKt.recomposePitch(textRes, index, selectedIndex, composer, intValue)
            }
        }
    }
}
