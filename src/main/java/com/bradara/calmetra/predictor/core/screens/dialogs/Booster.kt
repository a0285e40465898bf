/*
 * Shows a dialog listing a match day's predictable matches that already hold the user's own
 * prediction, so the user can put a booster (joker) on one of them. Booster casts its untyped
 * argument to BoosterData and collects the filtered database flow as Compose state. Each new
 * emission recomposes the list. It also derives one flag saying whether any listed match already
 * carries the joker. Each row shows both teams through the private Team helper and a button styled
 * by that flag; every button only calls boosterData.joker with the match id, leaving the actual
 * change to the caller.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.Team
import com.bradara.calmetra.predictor.core.model.getBoosterLabel
import com.bradara.calmetra.predictor.core.model.withJoker
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.ui.ButtonBorder
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.util.navigationBarsPaddingDp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.flow.map

@Composable
fun Booster(data: Any?) {
    // The cast fails at runtime if data is null or of any other type, so every caller must pass a
    // BoosterData.
    val boosterData = data as BoosterData
    val db = LocalRepositories.current.db
    // Only predictable matches that already carry an own prediction
    val matches by db.matches().getChanged(boosterData.matchDayId)
        .map { matches -> matches.filter { it.match.predictable && it.ownPrediction != null } }
        .collectAsState(initial = emptyList())
    // This single flag picks the label of every row without the joker. For example, with three
    // matches and the joker on the second, the first and third show the switch label; with no
    // joker anywhere, all three show the play label.
    val boosterActive = matches.any { match -> match.withJoker() }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.gh_predictor_dialog_booster_title),
            textAlign = TextAlign.Center,
            style = Theme.typography.LM
        )
        Text(
            stringResource(R.string.gh_predictor_dialog_booster_text),
            textAlign = TextAlign.Center,
            style = Theme.typography.XSM.copy(
                color = Theme.colors.neutral.text02
            )
        )
        val itemsListState = rememberLazyListState()
        // The navigation bar height is added to the bottom content padding so the last row can
        // scroll clear of the bar. For example, a 48dp bar gives 68dp of bottom padding.
        val navBarHeight = navigationBarsPaddingDp()

        // weight(1f, fill = false) lets the list stay as short as its rows but never taller than
        // the space the Column has left, so the title and text above remain visible while the list
        // scrolls.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false),
            state = itemsListState,
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 20.dp,
                end = 0.dp,
                bottom = 20.dp + navBarHeight
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // With no qualifying matches, the dialog shows only the two texts and an empty list.
            items(items = matches) { match ->
                val boosterOrder = match.match.getBoosterLabel()
                val isJoker = match.withJoker()
                // Both button variants share this lambda, so tapping the already active button
                // also calls joker with this match id; what that does is up to BoosterData's
                // owner.
                val playJoker: () -> Unit = { boosterData.joker(match.match.id) }
                Row(
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            brush = if (isJoker) {
                                Brush.horizontalGradient(
                                    0f to Theme.colors.base.secondary02,
                                    1f to Theme.colors.custom().booster
                                )
                            } else {
                                SolidColor(Theme.colors.neutral.ui02)
                            },
                            shape = Theme.shapes.m
                        )
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Team(team = match.homeTeam)
                        Team(team = match.awayTeam)
                    }
                    if (isJoker) {
                        ButtonSolid(
                            text = stringResource(
                                id = R.string.gh_predictor_match_booster_active,
                                boosterOrder
                            ),
                            small = true,
                            containerColor = Theme.colors.custom().booster,
                            contentColor = Theme.colors.custom().boosterCompl,
                            onClick = playJoker
                        )
                    } else {
                        ButtonBorder(
                            text = stringResource(
                                id = if (boosterActive) {
                                    R.string.gh_predictor_match_booster_switch
                                } else {
                                    R.string.gh_predictor_match_booster_play
                                },
                                boosterOrder
                            ),
                            compact = true,
                            borderColor = Theme.colors.neutral.ui03,
                            contentColor = Theme.colors.neutral.text01,
                            onClick = playJoker
                        )
                    }
                }
            }
        }
    }
}

/**
 * A null team, image or name still renders: RemoteImage receives a null source and the text falls
 * back to an empty string, keeping the row height stable.
 */
@Composable
private fun Team(team: Team?) {
    Row(
        modifier = Modifier.padding(vertical = 2.5.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(
            team?.image?.medium,
            modifier = Modifier.size(16.dp)
        )
        Text(
            team?.name.orEmpty(),
            style = Theme.typography.SM
        )
    }
}
