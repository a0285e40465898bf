/*
 * Shows a row of teams as the choices for SecondaryPrediction, with each team's list index as its
 * prediction value. Every item draws the team with a round checkbox laid over it. Tapping either
 * one calls onSelect with that index, which SecondaryPrediction toggles, saves and then uses to
 * close the dialog.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.Team
import com.bradara.calmetra.predictor.core.screens.predictions.MatchTeamSimple
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun SecondaryPredictionTeam(
    data: Any?,
    close: () -> Unit
) = SecondaryPrediction(data, close) { predictionData, selected, onSelect ->
    Row {
        // An item is checked when the stored value equals its index, e.g. value 1 checks the
        // second team; a value matching no index checks none.
        predictionData.teams.forEachIndexed { index, team ->
            TeamItem(team, selected == index) { onSelect(index) }
        }
    }
}

@Composable
internal fun RowScope.TeamItem(
    team: Team,
    checked: Boolean,
    onCheckedChanged: () -> Unit
) {
    // Equal weights split the row evenly among the teams, whatever their count.
    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopCenter) {
        MatchTeamSimple(team = team, size = 68, onClick = onCheckedChanged)
        // Drawn after the team so it overlaps it, pushed 45 dp down from the top center.
        TeamCheckbox(checked, 45, onCheckedChanged)
    }
}

/**
 * A round 24 dp toggle, moved 28 dp right and offset dp down from where its parent places it.
 */
@Composable
internal fun TeamCheckbox(
    checked: Boolean,
    offset: Int,
    onCheckedChanged: () -> Unit
) {
    val shape = CircleShape
    // A checked box drops its border to 0 dp, which leaves a plain filled circle.
    Box(
        modifier = Modifier
            .offset(x = 28.dp, y = offset.dp)
            .size(24.dp)
            .background(
                color = if (checked) Theme.colors.base.interaction else Theme.colors.elevation.elevation01,
                shape = shape
            )
            .border(
                if (checked) 0.dp else 2.dp,
                Theme.colors.neutral.ui04,
                shape
            )
            .clip(shape)
            .clickableThemed {
                // No toggling happens here; the caller decides what a tap means, and
                // SecondaryPrediction turns a repeat tap into a clear.
                onCheckedChanged()
            },
        contentAlignment = Alignment.Center
    ) {
        // The check mark is drawn only in the checked state and has no content description.
        if (checked) Icon(
            painter = painterResource(id = R.drawable.gh_predictor_ic_checked),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = Theme.colors.base.interactionCompl
        )
    }
}
