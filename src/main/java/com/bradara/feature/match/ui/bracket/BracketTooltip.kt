/*
 * Renders a bracket tooltip row: a dimmed title beside a tips icon, and a popup listing the
 * translated tooltip rows that opens when the icon is tapped. Tooltip owns the remembered
 * PopupState. The icon's click calls show() on it and the popup's dismiss request calls hide(),
 * while CustomPopup reads that state to decide whether the popup is composed.
 */
package com.bradara.feature.match.ui.bracket

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.R
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel.TooltipsTranslations

@Suppress("MultipleEmitters", "UnusedParameter")
@Composable
private fun TooltipPopup(state: PopupState, tooltip: TooltipsTranslations, onChangeStage: (CupStage) -> Unit) {
    // The dismiss lambda is remembered per state instance, so the popup keeps the same callback
    // across recompositions.
    CustomPopup(
        popupState = state,
        onDismissRequest = remember(state) {
            { state.hide() }
        },
        content = {
            TooltipArrow()
            Column(
                Modifier
                    .background(
                        color = UefaTheme.colors.elevation.elevation03,
                        shape = RoundedCornerShape(UefaTheme.sizes.spacing.s),
                    )
                    .padding(
                        horizontal = UefaTheme.sizes.spacing.m,
                        vertical = UefaTheme.sizes.spacing.xs,
                    ),
            ) {
                // Each row string becomes its own Text line stacked under the arrow, and an empty
                // row list leaves only the padded background.
                tooltip.rows.forEach { row ->
                    Text(
                        text = row,
                        color = UefaTheme.colors.neutral.text01,
                        style =
                            UefaTheme.typography.xs_130_System.copy(
                                fontWeight = FontWeight.Normal,
                            ),
                    )
                }
            }
        },
    )
}

@Composable
internal fun Tooltip(tooltip: TooltipsTranslations, onItemSelection: (Int) -> Unit, onChangeStage: (CupStage) -> Unit) {
    val state = remember { PopupState() }
    Row(
        modifier = Modifier
            .padding(
                vertical = UefaTheme.sizes.spacing.m,
                horizontal = UefaTheme.sizes.spacing.m,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // As the only weighted child, the title takes all width left after the icon is measured;
        // the 0.9 fraction matters only against other weighted siblings.
        Text(
            text = tooltip.title,
            color = UefaTheme.colors.neutral.text01.copy(alpha = 0.5f),
            modifier = Modifier.weight(0.9f),
            style = UefaTheme.typography.xs_130_System,
        )
        Box {
            // The popup shares a Box with the icon, so that Box is the layout the popup is
            // anchored to.
            TooltipPopup(
                state = state,
                tooltip = tooltip,
                onChangeStage = onChangeStage,
            )
            Image(
                modifier = Modifier
                    .size(18.dp)
                    .clickable(onClick = remember(onItemSelection) { { state.show() } }),
                painter = painterResource(id = R.drawable.ic_tips),
                contentDescription = "",
            )
        }
    }
}
