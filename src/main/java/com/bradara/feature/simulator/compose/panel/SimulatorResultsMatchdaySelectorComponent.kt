/*
 * Draws a one-row matchday picker: a left chevron, the centred matchday title and a right chevron,
 * all read from one SimulatorMatchdaySelectorUiModel. Taps never change the selection here. Each
 * enabled arrow only reports a step through onSelectionChanged, and the title and arrows change
 * only when a new model is passed in. The isPreviousEnabled and isNextEnabled flags each decide
 * both whether an arrow takes clicks and how it is tinted.
 */
package com.bradara.feature.simulator.compose.panel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.simulator.compose.panel.data.SimulatorMatchdaySelectorUiModel

/**
 * The Int sent to onSelectionChanged is a relative step, not a matchday index: -1 from the left
 * arrow and 1 from the right one.
 */
@Composable
fun MatchdaySelector(
    modifier: Modifier,
    selectedMatchday: SimulatorMatchdaySelectorUiModel,
    onSelectionChanged: (Int) -> Unit,
) {
    // Both arrows get the same minimum interactive size and icon size, while the title's weight of
    // 1 takes all remaining width, so the title stays centred between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Previous matchday arrow, only clickable when a previous matchday exists
        Box(
            modifier = Modifier
                .minimumInteractiveComponentSize()
                .applyModifierIf(selectedMatchday.isPreviousEnabled) { clickable { onSelectionChanged(-1) } },
            contentAlignment = Alignment.Center
        ) {
            // The tint switches from text02 to ui01 when the flag is false, so a disabled arrow
            // looks muted while also taking no clicks.
            Icon(
                painter = painterResource(R.drawable.navigation_chevron_left),
                contentDescription = null,
                modifier = Modifier.size(UefaTheme.sizes.spacing.l),
                tint = if (selectedMatchday.isPreviousEnabled) UefaTheme.colors.neutral.text02 else UefaTheme.colors.neutral.ui01,
            )
        }
        Text(
            text = selectedMatchday.title,
            modifier = Modifier.weight(1f),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.s_130_SystemSemi,
            textAlign = TextAlign.Center,
        )
        // Next matchday arrow
        Box(
            modifier = Modifier
                .minimumInteractiveComponentSize()
                .applyModifierIf(selectedMatchday.isNextEnabled) { clickable { onSelectionChanged(1) } },
            contentAlignment = Alignment.Center
        ) {
            // Like the left arrow, the click and the tint follow the same flag.
            Icon(
                painter = painterResource(R.drawable.navigation_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(UefaTheme.sizes.spacing.l),
                tint = if (selectedMatchday.isNextEnabled) UefaTheme.colors.neutral.text02 else UefaTheme.colors.neutral.ui01,
            )
        }
    }
}
