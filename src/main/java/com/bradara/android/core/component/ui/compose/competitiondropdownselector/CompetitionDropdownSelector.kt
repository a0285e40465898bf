/*
 * Shows the selected competition as an optional icon, its name and a down arrow, and lets the user
 * pick another one from a GenericDropdown. The local `selection` copies `selectedCompetition` but
 * changes as soon as the user picks, so the new name appears before the caller passes a new value
 * back. `requestOpenDropdown` alone controls whether the dropdown is open: taps set it, and a
 * dismissal or a pick clears it. While it is set, or while `expanded` is true, the row is drawn at
 * half opacity. An empty competition list renders nothing.
 */
package com.bradara.android.core.component.ui.compose.competitiondropdownselector

import androidx.compose.foundation.Image
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.dropdown.GenericDropdown
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun CompetitionDropdownSelector(
    modifier: Modifier = Modifier,
    availableCompetitons: List<CompetitionSwitcherItem>,
    selectedCompetition: CompetitionSwitcherItem,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    enabled: Boolean = false,
    expanded: Boolean = false,
    minWidth: Dp? = null,
    maxHeight: Dp? = 294.dp,
    textStyle: TextStyle = UefaTheme.typography.l_130_SystemBold,
    onCompetitionSelected: (CompetitionSwitcherItem) -> Unit,
) {
    // Remembered once per composition, so the local pick survives recomposition until
    // `selectedCompetition` changes and the effect below overwrites it.
    var selection by remember { mutableStateOf(selectedCompetition) }

    // Update selection when selectedCompetition changes
    LaunchedEffect(selectedCompetition) {
        selection = selectedCompetition
    }
    var requestOpenDropdown by remember { mutableStateOf(false) }
    // Full opacity only when nothing is open; the arrow subtracts a further 0.25, giving 0.75
    // normally and 0.25 while open.
    val alpha = if (!expanded && !requestOpenDropdown) 1f else 0.5f
    if (availableCompetitons.isNotEmpty()) {
        // `indexOf` compares with `equals`; a selection not in the list gives -1, which falls back
        // to 0, so `availableCompetitons[index]` below cannot throw. With three items and an
        // unknown selection, the dropdown marks the first item.
        var index = availableCompetitons.indexOf(selection)
        if (index < 0) index = 0
        // Opening needs at least two competitions and `expanded` false; with one item, taps never
        // set `requestOpenDropdown`.
        val dropdownEnabled = availableCompetitons.size > 1 && !expanded
        Box(
            modifier =
            modifier.applyModifierIf(dropdownEnabled) {
                // Tapping only requests the dropdown. It closes again through `onDissmissRequest` or
                // `onOptionSelected`.
                selectable(selected = true) {
                    requestOpenDropdown = true
                }
            },
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An icon value of -1 skips both the image and its spacer, so the name starts at
                // the row's edge.
                if (selection.competitionIcon != -1) {
                    Image(
                        painterResource(selection.competitionIcon),
                        null,
                        modifier = Modifier.size(20.dp),
                        alpha = alpha,
                    )
                    Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
                }
                Text(
                    modifier = Modifier
                        .padding(horizontal = UefaTheme.sizes.spacing.s)
                        .applyModifierIf(enabled) {
                            // `enabled` adds selection feedback to the name. A tap on it still
                            // requests the dropdown when switching is possible.
                            selectable(selected = true) {
                                if (dropdownEnabled) requestOpenDropdown = true
                            }
                        },
                    text = selection.competitionName,
                    color = UefaTheme.colors.neutral.text01.copy(alpha = alpha),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle,
                )
                // The arrow also shows when `expanded` is true, even though `dropdownEnabled` is
                // then false and tapping it does nothing.
                if (availableCompetitons.size > 1 || expanded) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_down_rounded),
                        contentDescription = null,
                        modifier = Modifier
                            .selectable(selected = requestOpenDropdown) {
                                if (dropdownEnabled) requestOpenDropdown = true
                            }
                            .size(20.dp)
                            .align(Alignment.CenterVertically),
                        contentScale = ContentScale.Crop,
                        alpha = alpha - 0.25f,
                    )
                }
            }
        }
        // Composed beside the Box rather than inside it; `minWidth` and `maxHeight` are passed on
        // as the dropdown's width and height.
        GenericDropdown(
            expanded = requestOpenDropdown,
            data = availableCompetitons,
            onDissmissRequest = { requestOpenDropdown = false },
            selectedOption = availableCompetitons[index],
            onOptionSelected = {
                selection = it as CompetitionSwitcherItem
                onCompetitionSelected(it)
                requestOpenDropdown = false
            },
            offset = offset,
            dropdownWidth = minWidth,
            dropdownHeight = maxHeight,
        )
    }
}
