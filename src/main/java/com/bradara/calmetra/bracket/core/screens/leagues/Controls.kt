/*
 * Lays out the join and create buttons side by side in one row, and each button hands its click to
 * a callback that the caller supplies to open the matching dialog.
 */
package com.bradara.calmetra.bracket.core.screens.leagues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.ui.ButtonBorder

/**
 * Both buttons take weight 1f, so they split the row width equally after the 10dp gap, and the
 * bottom padding spaces the row from what follows.
 */
@Composable
internal fun Controls(
    openCreateDialog: () -> Unit,
    openJoinDialog: () -> Unit
) = Row(
    modifier = Modifier
        .padding(bottom = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(10.dp),
    verticalAlignment = Alignment.Top
) {
    // Join is declared first, so it sits on the left in left-to-right layouts.
    ButtonBorder(
        textRes = R.string.gh_bracket_leagues_join,
        modifier = Modifier.weight(1f),
        onClick = openJoinDialog
    )
    ButtonBorder(
        textRes = R.string.gh_bracket_leagues_create,
        modifier = Modifier.weight(1f),
        onClick = openCreateDialog
    )
}
