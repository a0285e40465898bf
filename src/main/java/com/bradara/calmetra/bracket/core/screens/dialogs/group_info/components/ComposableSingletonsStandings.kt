/*
 * Draws the header row for a standings table, with three column labels (played, "+/-", points)
 * pushed to the right end and a fixed gap after them.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable fun renderStandingsHeader() {
  Row {
    // Weight 1f takes whatever width the labels and the 30dp box leave, so the labels stay
    // right-aligned at any row width.
    Box(Modifier.weight(1f))
    Item(stringResource(R.string.gh_bracket_group_standings_label_played))
    Item("+/-")
    Item(stringResource(R.string.gh_bracket_group_standings_label_points), Theme.typography.SM)
    Box(Modifier.width(30.dp))
  }
}
