/*
 * Shows the chosen competition in a read-only field, with a dropdown of the available competitions
 * below it. Both share one remembered expanded flag, so the field's arrow opens the menu, and a
 * pick is passed up through onCompetitionSelected without being stored here.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.bradara.ucl.ui.debug.goalcelebration.CompetitionSelectorData

@Composable
internal fun CompetitionSelectionComponent(
    selectedCompetition: CompetitionSelectorData?,
    availableCompetitions: List<CompetitionSelectorData>?,
    onCompetitionSelected: (CompetitionSelectorData) -> Unit,
) {
    // Remembered so the open or closed state survives recomposition; it starts closed.
    val dropdownToggleState = remember { mutableStateOf(false) }

    // The field label uses the same "name - id" format as the dropdown rows, so the chosen row's
    // text is what appears in the field; null shows the prompt instead.
    val competitionLabel = selectedCompetition
        ?.run { "$name - $id" }
        ?: "Select a competition"

    LabeledTextField(
        expandedState = dropdownToggleState,
        labelText     = "Competition",
        contentText   = competitionLabel,
    )
    SelectionDropdown(
        mExpanded          = dropdownToggleState,
        items              = availableCompetitions,
        onItemSelected     = { onCompetitionSelected(it) },
        displayNameBuilder = { "${it.name} - ${it.id}" },
    )
}
