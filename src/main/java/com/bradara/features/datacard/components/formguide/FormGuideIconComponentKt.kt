/*
 * Draws a form-guide marker for one match result. The marker is a round badge filled with a result
 * colour and holding a localized label, optionally stacked above a thin rounded bar in the same
 * colour. FormGuideIconColumn works out its padding and bar height from the size enum and passes
 * outcome and size on to FormGuideResultIcon. Both composables therefore take their sizes and
 * colours from UefaTheme for the same size and outcome.
 */
package com.bradara.features.datacard.components.formguide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.MatchOutcome
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun FormGuideResultIcon(
    modifier: Modifier,
    outcome: MatchOutcome?,
    size: FormGuideIconComponentSize,
) {
    // The badge diameter grows with size: SMALL uses spacing l, MEDIUM uses xl and LARGE uses xl2.
    val iconSize = when (size) {
        FormGuideIconComponentSize.SMALL -> UefaTheme.sizes.spacing.l
        FormGuideIconComponentSize.MEDIUM -> UefaTheme.sizes.spacing.xl
        FormGuideIconComponentSize.LARGE -> UefaTheme.sizes.spacing.xl2
    }
    // Null, and any outcome not named here, gets a transparent fill, so the badge still takes up
    // its space but shows no colour.
    val backgroundColor = when (outcome) {
        MatchOutcome.WIN -> UefaTheme.colors.support.support02
        MatchOutcome.DRAW -> UefaTheme.colors.neutral.ui04
        MatchOutcome.LOSS -> UefaTheme.colors.support.support01
        else -> UefaTheme.colors.neutral.transparent
    }
    // Both branches pick the same style, so the label's text style does not change with size.
    val textStyle = when (size) {
        FormGuideIconComponentSize.SMALL -> UefaTheme.typography.xs_130_SystemSemi
        FormGuideIconComponentSize.MEDIUM, FormGuideIconComponentSize.LARGE -> UefaTheme.typography.xs_130_SystemSemi
    }
    // The label is empty for null or any outcome not named here, which pairs with the transparent
    // fill above.
    val formGuideText = when (outcome) {
        MatchOutcome.WIN -> stringResource(id = R.string.core_lib_formguide_win)
        MatchOutcome.DRAW -> stringResource(id = R.string.core_lib_formguide_draw)
        MatchOutcome.LOSS -> stringResource(id = R.string.core_lib_formguide_lose)
        else -> ""
    }

    // The caller's modifier comes before clip, so padding passed in by FormGuideIconColumn sits
    // outside the circle and is not filled. Clip comes before background so the fill is circular.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(color = backgroundColor)
            .size(iconSize),
    ) {
        // The text box fills the circle and is centred horizontally by TextAlign, drawn in the
        // inverse text colour against the fill.
        Text(
            modifier = Modifier.align(Alignment.Center).matchParentSize(),
            text = formGuideText,
            color = UefaTheme.colors.neutral.textInverse,
            style = textStyle,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun FormGuideIconColumn(
    modifier: Modifier = Modifier,
    outcome: MatchOutcome?,
    size: FormGuideIconComponentSize,
    showSpacer: Boolean = false,
) {
    // Bar height is spacing m for SMALL and spacing l for MEDIUM and LARGE.
    val spacerHeight = when (size) {
        FormGuideIconComponentSize.SMALL -> UefaTheme.sizes.spacing.m
        FormGuideIconComponentSize.MEDIUM, FormGuideIconComponentSize.LARGE -> UefaTheme.sizes.spacing.l
    }

    // This bottom padding is the gap between the badge and the bar below it.
    val bottomPadding = when (size) {
        FormGuideIconComponentSize.SMALL -> UefaTheme.sizes.spacing.xs2
        FormGuideIconComponentSize.MEDIUM, FormGuideIconComponentSize.LARGE -> UefaTheme.sizes.spacing.xs
    }

    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FormGuideResultIcon(
            modifier = Modifier.padding(bottom = bottomPadding),
            outcome = outcome,
            size = size,
        )
        // The bar repeats the badge's colour mapping, except that null or any outcome not named
        // here gives Color.Unspecified instead of transparent.
        if (showSpacer) {
            val backgroundColor = when (outcome) {
                MatchOutcome.WIN ->  UefaTheme.colors.support.support02
                MatchOutcome.DRAW -> UefaTheme.colors.neutral.ui04
                MatchOutcome.LOSS -> UefaTheme.colors.support.support01
                else -> Color.Unspecified
            }
            // The corner radius is the sum of two spacing tokens. Clip precedes background so the
            // fill takes that rounded shape.
            Spacer(
                modifier = Modifier
                    .width(UefaTheme.sizes.spacing.xs2)
                    .height(spacerHeight)
                    .clip(RoundedCornerShape(UefaTheme.sizes.spacing.xl3 + UefaTheme.sizes.spacing.m))
                    .background(color = backgroundColor),
            )
        }
    }
}
