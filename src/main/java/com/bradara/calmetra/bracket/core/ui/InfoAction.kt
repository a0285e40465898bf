/*
 * Renders a full-width rules link whose tap opens the point scoring bottom sheet through the
 * dispatcher taken from composition. Top and bottom padding default to verticalSpacing unless top
 * or bottom is passed separately.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.screens.BottomSheets
import com.bradara.calmetra.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun InfoAction(
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    verticalSpacing: Dp = 16.dp,
    horizontalSpacing: Dp = 28.dp,
    top: Dp = verticalSpacing,
    bottom: Dp = verticalSpacing,
) {
    // Read here because CompositionLocal.current can only be read during composition, and the
    // click lambda captures this instance.
    val bottomSheetDispatcher = LocalBottomSheetDispatcher.current
    // Clickable comes before padding, so the padded area around the text is part of the tap
    // target. Caller modifiers come first and wrap everything else.
    Text(
        text = stringResource(R.string.gh_bracket_info_rules),
        modifier = modifier
            .clickableThemed { bottomSheetDispatcher.show(BottomSheets.PointScoring) }
            .fillMaxWidth(1f)
            .padding(start = horizontalSpacing, top = top, end = horizontalSpacing, bottom = bottom),
        textAlign = textAlign,
        style = Theme.typography.SR.copy(
            color = Theme.colors.neutral.text01,
        )
    )
}
