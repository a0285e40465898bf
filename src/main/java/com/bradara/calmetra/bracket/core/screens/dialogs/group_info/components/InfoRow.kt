/*
 * Draws one ranked line: position number, team logo, team name and optional points, with a divider
 * above every line but the first.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.model.Team
import com.bradara.calmetra.bracket.core.ui.RemoteTeamLogo
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable fun InfoRow(index: Int, standing: Int, team: Team?, points: String? = null) {
  // Dividers go only between rows, so three rows give two dividers.
  if (index > 0) Divider(color = Theme.colors.neutral.ui02)
  Row(Modifier.fillMaxWidth().heightIn(min = 45.dp).padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
    // The standing takes a fixed 24dp column so logos line up across rows.
    Text("$standing", Modifier.width(24.dp), style = Theme.typography.MR.copy(color = Theme.colors.neutral.text02), textAlign = TextAlign.Start)
    RemoteTeamLogo(team?.images?.medium, Modifier.size(20.dp))
    // Weight 1f makes the name fill the spare width and push the points to the end. A null team
    // shows an empty name.
    Text("${team?.name ?: ""}", Modifier.weight(1f).padding(horizontal = 8.dp), style = Theme.typography.MM)
    when {
      // Points are drawn only when given, which Info does for ranking rows only.
      points != null -> Text(points, style = Theme.typography.SM)
    }
  }
}
