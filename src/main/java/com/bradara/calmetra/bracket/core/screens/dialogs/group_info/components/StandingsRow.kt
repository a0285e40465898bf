/*
 * Renders one row of a group standings table: a divider above every row but the first, then the
 * rank, the team logo and name, fixed-width columns for played, signed goal difference and points,
 * and finally the status indicator. Content is vertically centred, and the name column takes
 * whatever width the fixed columns leave over.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.model.Team
import com.bradara.calmetra.bracket.core.ui.RemoteTeamLogo
import com.bradara.calmetra.bracket.core.ui.StatusGroup
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import java.text.DecimalFormat

@Composable
fun StandingsRow(
  index: Int,
  rank: Int,
  team: Team?,
  played: Int,
  goalDifference: Int,
  points: Int,
  isQualified: Boolean,
  isHighlighted: Boolean
) {
  // Row 0 gets no divider, so lines appear only between rows; the divider is emitted beside the
  // Row, not inside it.
  if (index > 0) {
    HorizontalDivider(color = Theme.colors.neutral.ui02)
  }

  Row(
    modifier = Modifier
      .fillMaxWidth()
      .heightIn(min = 52.dp)
      .padding(vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // A fixed 24dp rank column keeps logos aligned across rows whatever the rank's digit count.
    Text(
      text = "$rank",
      modifier = Modifier.width(24.dp),
      style = Theme.typography.MR.copy(color = Theme.colors.neutral.text02),
      textAlign = TextAlign.Start
    )

    // For a null team the logo gets a null source and the name falls back to an empty string, so
    // the row keeps its layout.
    RemoteTeamLogo(team?.images?.medium, Modifier.size(28.dp))

    Text(
      text = team?.name.orEmpty(),
      modifier = Modifier
        .weight(1f)
        .padding(horizontal = 8.dp),
      style = Theme.typography.MM
    )

    Item("$played")

    // Signed value, e.g. "+3" or "-2"; zero is shown without a sign
    val formattedGoals = when (goalDifference) {
      // Zero needs its own branch because DecimalFormat formats 0 with the positive pattern, which
      // would prefix it with "+".
      0 -> "0"
      else -> DecimalFormat("+#;-#").format(goalDifference)
    }

    Item(formattedGoals)

    // Points use the SM style instead of Item's default SR, setting them apart from the other
    // numbers.
    Item("$points", style = Theme.typography.SM)

    Spacer(Modifier.size(6.dp))

    StatusGroup(isHighlighted, isQualified)
  }
}

/**
 * Every numeric cell is 32dp wide and centred, so the columns line up from row to row.
 */
@Composable
private fun Item(text: String, style: TextStyle = Theme.typography.SR) {
  Text(
    text = text,
    modifier = Modifier.width(32.dp),
    style = style.copy(textAlign = TextAlign.Center)
  )
}
