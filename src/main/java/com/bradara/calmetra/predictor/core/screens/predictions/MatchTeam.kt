/*
 * Shows a team crest above the team name in a centred column. MatchTeam is the RowScope form: it
 * gives the column an equal weighted share of the row and passes no click handler. MatchTeamSimple
 * does the drawing. It lowers the name's font size one sp per layout pass until the widest line is
 * at least as long as the longest word, so no word is split across lines. Both remembered values
 * are keyed on the team, so they reset when a different team is shown.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.predictor.core.model.Team
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Crest size in dp. It is also the threshold: any smaller size uses 4.dp spacing between crest and
 * name instead of 8.dp.
 */
private const val DEFAULT_SIZE = 56

@Composable
fun RowScope.MatchTeam(
    team: Team?,
    modifier: Modifier = Modifier,
    size: Int = DEFAULT_SIZE,
) {
    // Weight 1f with fill lets several teams in one row split its width equally.
    MatchTeamSimple(
        team = team,
        modifier = modifier.weight(1f, fill = true),
        size = size,
        onClick = null,
    )
}

@Composable
fun MatchTeamSimple(
    team: Team?,
    modifier: Modifier = Modifier,
    size: Int = DEFAULT_SIZE,
    onClick: (() -> Unit)? = null,
) {
    val typo = Theme.typography.SM
    val teamName = team?.name.orEmpty()
    // Character count of the longest whitespace-separated word, e.g. "Real Madrid" gives 6. A null
    // team yields an empty name, which splits to one empty word, so this is 0 and the font never
    // shrinks.
    val maxSymbols = remember(team) { teamName.split("\\s+".toRegex()).maxOf { it.length } }
    // Starts at the theme font size and is lowered by the layout callback below.
    var shrinkSize by remember(team) { mutableFloatStateOf(typo.fontSize.value) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(if (size < DEFAULT_SIZE) 4.dp else 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RemoteImage(
            url = team?.image?.medium,
            modifier = Modifier
                .size(size.dp)
                .clickableThemed(false, onClick = onClick),
        )
        Text(
            text = teamName,
            style = typo.copy(fontSize = shrinkSize.sp),
            // Reserve room for two lines of text
            modifier = Modifier.heightIn(min = (typo.lineHeight.value * typo.fontSize.value * 2).dp),
            textAlign = TextAlign.Center,
            onTextLayout = { textLayoutResult ->
                val maxLineSymbols =
                    (0 until textLayoutResult.lineCount).maxOf { index ->
                        textLayoutResult.getLineEnd(index) - textLayoutResult.getLineStart(index)
                    }
                if (maxSymbols > maxLineSymbols) {
                    // Changing this state recomposes the Text with a smaller font and triggers
                    // another layout, repeating until the longest word fits on one line.
                    shrinkSize -= 1f
                }
            },
        )
    }
}
