/*
 * Draws the competition switcher entry point. When the switcher is shown, a chip opens a bottom
 * sheet through a locally remembered flag, and a tooltip with click tracking may appear. Otherwise
 * only the icon is drawn, with its description. ComponentSwitcher feeds the tooltip its isSelected
 * value from showSwitcher.
 */
package com.bradara.ucl.ui.homefeed.competitionswitcher

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.competition.FilterChip
import com.bradara.android.core.component.ui.compose.tooltips.ToolTipComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

object ComponentSwitcherDelegate {

    @Composable
    fun CompetitionSwitcherTooltip(
        competitionCode: String,
        isSelected: Boolean,
        isEnabled: Boolean,
        onCompetitionSwitcherTooltipShown: () -> Unit
    ) {
        // The tooltip appears only when selected and not enabled. The callback and click
        // tracking run once each time it appears, not on every recomposition while this holds.
        if (isSelected && !isEnabled) {
            ToolTipComponent()

            // Keyed on competitionCode, so if the code changes while the tooltip stays visible,
            // the callback and tracking run again for the new code.
            LaunchedEffect(competitionCode) {
                onCompetitionSwitcherTooltipShown()

                // The third argument is the competition code, which ComponentSwitcher passes
                // lowercased, with a null code turned into an empty string.
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition(
                        "competition_switcher",
                        "Helper - Competition switcher",
                        competitionCode,
                        extraMetadata = mapOf("interaction" to "Helper - Competition switcher")
                    )
                )
            }
        }
    }

    @Composable
    fun ComponentSwitcher(
        showSwitcher: Boolean,
        competition: Competition,
        @DrawableRes iconRes: Int,
        contentDescriptionString: String,
        isEnabled: Boolean,
        onCompetitionSwitcherTooltipShown: () -> Unit
    ) {
        // Remembered before the showSwitcher branch, so the flag stays in composition while
        // showSwitcher changes. It starts false, so the sheet is closed at first.
        val showBottomSheet = remember { mutableStateOf(false) }

        if (showSwitcher) {
            // Used only as the accessibility label for the click action, not as visible text.
            val switcherHint = stringResource(R.string.accessibility_competition_switcher_hint)

            // The label joins the localized name and the description with a space, so "Champions
            // League" and "switch" give "Champions League switch". isSelected is fixed to false,
            // so the chip never shows as selected.
            FilterChip(
                label = competition.competitionNameForLang() + " " + contentDescriptionString,
                logoId = iconRes,
                modifier = Modifier
                    .composed {
                        // composed gives each use its own remembered interaction source. A null
                        // indication means no ripple is drawn. A click only sets the flag that
                        // expands the sheet.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClickLabel = switcherHint,
                            onClick = { showBottomSheet.value = true }
                        )
                    },
                isSelected = false
            )

            // This branch runs only when showSwitcher is true, so isSelected is always true here
            // and the tooltip shows only when isEnabled is false.
            CompetitionSwitcherTooltip(
                competitionCode = competition.competitionCode?.lowercase().orEmpty(),
                isSelected = showSwitcher,
                isEnabled = isEnabled,
                onCompetitionSwitcherTooltipShown = onCompetitionSwitcherTooltipShown
            )

            // Composed whenever the switcher shows, with expanded deciding visibility. Dismissing
            // resets the flag so that the chip can open the sheet again.
            CompetitionSwitcherBottomSheetComponent(
                expanded = showBottomSheet.value,
                onDismiss = { showBottomSheet.value = false }
            )
        } else {
            // Merges the image's semantics into one accessibility node. Nothing here is clickable,
            // so the sheet cannot be opened in this state.
            Box(
                modifier = Modifier.semantics(mergeDescendants = true) {}
            ) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = contentDescriptionString,
                    modifier = Modifier.size(32.dp)
                )
            }
        }
    }
}
