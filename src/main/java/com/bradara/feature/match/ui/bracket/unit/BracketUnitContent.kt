/*
 * Builds the composable content of one bracket team unit: a rounded background box holding an
 * empty overlay box and a row of team content. The overlay is sized from sizeState and gets two
 * extra modifiers only when tapping is allowed and when the unit is shown. The row gets a
 * positioning callback built from sizeState and one of two padding lambdas picked through
 * conditional with isLeadingSide. It then renders BracketTeamFillContent with the team,
 * tapCallback and indexForCallback.
 */
package com.bradara.feature.match.ui.bracket.unit

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.contextmenu.provider.b_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.conditional
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.inthezone.presentation.UiCallbackFunction
import com.bradara.feature.match.ui.bracket.view.BracketViewComponentColors
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.match.matchunit.vertical.HorizontalContentRow
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondaryPredictableContent

/**
 * Returns a lambda instead of drawing, so callers configure once and invoke it per team; every
 * parameter is captured.
 */
fun bracketUnitContent(
    colors: BracketViewComponentColors,
    isTappable: Boolean,
    isLocked: Boolean,
    isLeadingSide: Boolean,
    sizeState: MutableState<DpSize>,
    visibleState: MutableState<Boolean>,
    hiddenState: MutableState<Boolean>,
    tapCallback: Long,
    indexForCallback: Int,
): @Composable (BaseMatchUnitTeamData) -> Unit = { team ->
    val padHorizontalFactor = UefaTheme.sizes.spacing.m
    val padVerticalFactor = UefaTheme.sizes.spacing.s

    val shapeSpec = RoundedCornerShape(10.dp)

    Box(
        modifier = Modifier.background(colors.bracketBackgroundColor, shapeSpec),
        contentAlignment = Alignment.Companion.d
    ) {

        // Locked overrides tappable: isTappable true with isLocked true gives false.
        val tapEnabled = isTappable && !isLocked
        // hiddenState wins over visibleState; both are read here, during composition.
        val visibilityEnabled = visibleState.value && !hiddenState.value

        // Sized from the current sizeState value and clipped to the same 10dp corners as the
        // background.
        var outerModifier: Modifier = Modifier
            .size(sizeState.value)
            .clip(shapeSpec)

        // remember keeps one callback instance across recompositions instead of allocating one
        // each time.
        outerModifier = outerModifier.conditional(tapEnabled, remember { UiCallbackFunction(8) })

        outerModifier = outerModifier.conditional(visibilityEnabled, remember { UiCallbackFunction(9) })

        // Has no children; only its modifier chain takes effect.
        Box(modifier = outerModifier, contentAlignment = Alignment.Companion.a) { }

        val sizeForContent = Modifier.onGloballyPositioned(remember { b_2(sizeState, 19) })

        // The cast is needed because ConditionalModifierLambda is typed (Any?) -> Any?; kind 0
        // casts its argument to Modifier and returns a padded Modifier.
        @Suppress("UNCHECKED_CAST")
        val paddingLambda = remember(padHorizontalFactor) {
            ConditionalModifierLambda(padHorizontalFactor.value, 0)
        } as Modifier.() -> Modifier
        // Rebuilt only when a spacing changes; pads top and bottom by spacing m, end by spacing s
        // and start by 6dp.
        val paddingLambdaForHeader = remember(padHorizontalFactor, padVerticalFactor) {
            ConditionalPaddingLambda(padHorizontalFactor, padVerticalFactor)
        }

        HorizontalContentRow(
            sizeForContent.conditional(isLeadingSide, paddingLambda, paddingLambdaForHeader),
            Arrangement.a
        ) { BracketTeamFillContent(team, tapCallback, indexForCallback) }
    }
}

/**
 * Forwards every argument unchanged to SecondaryPredictableContent, adding the RowScope receiver
 * last.
 */
fun secondaryPredictableRowContent(
    isEnabled: Boolean,
    value: Long,
    isExpanded: Boolean,
    items: List<*>,
    label: String,
    count: Int,
    resources: Resources,
    isHighlighted: Boolean,
    state: State<*>,
): @Composable RowScope.() -> Unit = {
    SecondaryPredictableContent(isEnabled, value, isExpanded, items, label, count, resources, isHighlighted, state, this)
}
