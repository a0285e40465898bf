/*
 * Draws a tappable row that shows the current competition phase and opens a themed dropdown of all
 * phases, with header entries mixed in. PhaseDropdownSelector keeps the picked entry and the open
 * flag in remembered Compose state. It finds the entry to show by matching the phase property and
 * passes the list to PhaseDropdownWithTheme. That menu draws header entries through StatsHeader
 * and the other entries as clickable items through StatsPhase, which puts DoneIcon beside the
 * matching entry. A pick goes back through the callback, which updates the local state, tells the
 * caller and closes the menu.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun PhaseDropdownWithTheme(expanded: Boolean, availablePhases: List<StatsPhaseDropDownSelectorData>, onDismiss: () -> Unit, selectedPhase: StatsPhaseDropDownSelectorData, onPhaseSelected: (StatsPhaseDropDownSelectorData) -> Unit) {
    // Surface and all three shape sizes are overridden so the Material DropdownMenu, which reads
    // these theme values for its background and corners, uses the UefaTheme elevation colour and
    // the medium corner radius.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(surface = UefaTheme.colors.elevation.elevation01),
        shapes = MaterialTheme.shapes.copy(
            small = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
            medium = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
            large = RoundedCornerShape(UefaTheme.sizes.roundCorners.m)
        )
    ) {
        // Width IntrinsicSize.Max sizes the menu to its widest row, so the longest title sets the
        // width of every row.
        DropdownMenu(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .padding(horizontal = UefaTheme.sizes.spacing.m),
            expanded = expanded,
            onDismissRequest = onDismiss
        ) {
            // Entries are drawn in list order. Header entries get no click handler, so they can
            // never be picked.
            availablePhases.forEach { phase ->
                if (phase is StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorHeader) {
                    StatsHeader(phase)
                } else {
                    // Entries match when their phase values are equal, not by object identity, so
                    // an equal copy of the selected entry still gets the done mark.
                    val selected = phase.phase == selectedPhase.phase
                    DropdownMenuItem(onClick = { onPhaseSelected(phase) }) {
                        StatsPhase(selected, phase)
                    }
                }
            }
        }
    }
}

/**
 * A 20 dp circle in the background colour holds a 16 dp check mark tinted with the inverse text
 * colour; it marks the selected menu entry.
 */
@Composable
fun DoneIcon() {
    Box(
        modifier = Modifier
            .size(20.dp)
            .background(UefaTheme.colors.elevation.background, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            imageVector = Icons.Filled.Done,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.textInverse)
        )
    }
}

@Composable
fun PhaseDropdownSelector(
    modifier: Modifier = Modifier,
    availablePhases: List<StatsPhaseDropDownSelectorData>,
    selectedPhase: StatsPhaseDropDownSelectorData,
    onPhaseSelected: (StatsPhaseDropDownSelectorData) -> Unit,
    fillWidth: Boolean
) {
    // The argument only seeds this state on first composition. After that, only a pick from the
    // menu changes it, and later selectedPhase values from the caller are not read.
    var selected by remember { mutableStateOf(selectedPhase) }
    var expanded by remember { mutableStateOf(false) }

    // An empty list draws nothing at all, not even the row.
    if (availablePhases.isNotEmpty()) {
        // Falls back to the first entry when the selection is missing. For example, if no entry
        // carries the selected phase, indexOfFirst gives -1, takeIf turns that into null, and
        // index 0 is used.
        val selectedIndex = availablePhases.indexOfFirst { phase -> phase.phase == selected.phase }.takeIf { it >= 0 } ?: 0

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = modifier
                .padding(horizontal = UefaTheme.sizes.spacing.m)
                .clickable {
                    // Only a list with more than one phase can be expanded
                    if (availablePhases.size > 1) {
                        expanded = !expanded
                    }
                }
        ) {

            // When the shown entry is a header, its icon is drawn in front of the title.
            val phase = availablePhases[selectedIndex]
            if(phase is StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorHeader) {
                Image(
                    painter = painterResource(id = phase.iconResourceId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(end = UefaTheme.sizes.spacing.s)
                )
            }
            // The menu shares a Box with the title, so DropdownMenu anchors to that Box rather
            // than to the whole row.
            Box {
                Text(
                    text = availablePhases[selectedIndex].title.resolveComposable(),
                    color = UefaTheme.colors.neutral.text01.copy(alpha = 0.7f),
                    style = UefaTheme.typography.m_130_SystemSemi,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.wrapContentWidth()
                )

                // The resolved entry at selectedIndex is passed, not the raw state, so the done
                // mark follows the same fallback to index 0 as the title.
                PhaseDropdownWithTheme(
                    expanded = expanded,
                    availablePhases = availablePhases,
                    onDismiss = {
                        expanded = false
                    },
                    selectedPhase = availablePhases[selectedIndex],
                    onPhaseSelected = { phase ->
                        selected = phase
                        onPhaseSelected.invoke(phase)
                        expanded = false
                    }
                )
            }

            // The size check counts header entries too. A list of one header and one phase has
            // size 2, so it shows the arrow and can be expanded.
            if (availablePhases.size > 1) {
                // With fillWidth, a weighted spacer takes the leftover row width and pushes the
                // arrow to the row's end. Otherwise the arrow sits a fixed medium gap after the
                // title.
                if (fillWidth) {
                    Spacer(modifier = Modifier.weight(1f))
                } else {
                    Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
                }
                // The arrow is turned 180 degrees while the menu is open, and its size is forced
                // to 9 by 6 dp.
                Image(
                    painter = painterResource(id = R.drawable.dropdown_icon),
                    contentDescription = null,
                    modifier = (if (expanded) Modifier.rotate(180f) else Modifier)
                        .requiredWidth(9.dp)
                        .requiredHeight(6.dp)
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.text01.copy(alpha = 0.7f))
                )
            }
        }
    }
}

// A header row of the phase menu: the header's icon and title, not tappable.
@Composable
private fun StatsHeader(header: StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorHeader) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m, vertical = UefaTheme.sizes.spacing.s)
    ) {
        Image(
            painter = painterResource(id = header.iconResourceId),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .padding(end = UefaTheme.sizes.spacing.s)
        )
        Text(
            text = header.title.resolveComposable(),
            color = UefaTheme.colors.neutral.text02,
            style = UefaTheme.typography.s_150_System,
        )
    }
}

// A phase row of the menu: its title, with the done mark when it is the selected phase.
@Composable
private fun StatsPhase(selected: Boolean, phase: StatsPhaseDropDownSelectorData) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = phase.title.resolveComposable(),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.m_130_SystemSemi,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The gap is added whether or not the entry is selected, so a title keeps the same end
        // spacing when the mark is absent.
        Spacer(modifier = Modifier.requiredWidth(UefaTheme.sizes.spacing.s))
        if (selected) {
            DoneIcon()
        }
    }
}
