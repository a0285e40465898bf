/*
 * Builds the player-picking body of a secondary prediction dialog inside SecondaryPrediction,
 * which hands in the prediction data, the current selected value and a setter for it. Players of
 * both match teams are read from db as a flow, narrowed by a team chip and by the active flag,
 * then split into four position groups shown in a three-column grid. A banner above the grid shows
 * the picked name with a clear button, or the points on offer when nothing is picked. An optional
 * none row at the top of the grid picks the DRAW value instead of a player. On first composition
 * the screen is tracked and model.players is called with api, db and the match id.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.Player
import com.bradara.calmetra.predictor.core.model.PredictionData
import com.bradara.calmetra.predictor.core.model.Team
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.ui.NoGoalscorer
import com.bradara.calmetra.predictor.core.ui.PlayerStatus
import com.bradara.calmetra.predictor.core.ui.Points
import com.bradara.calmetra.predictor.core.ui.PotM
import com.bradara.calmetra.predictor.core.ui.PotMSize
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.navigationBarsPaddingDp
import com.bradara.calmetra.predictor.core.util.partStyle
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.PlayersViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun SecondaryPredictionPlayer(data: Any?, close: () -> Unit, model: PlayersViewModel = hiltViewModel()) {
    SecondaryPrediction(data, close) { predictionData: SecondaryPredictionData, selected: Int, setSelected: (Int) -> Unit ->
        val trackingData = trackingData()
        val (db, api) = LocalRepositories.current
        // Only EMPTY counts as nothing picked, so DRAW from the none row also makes isSelected
        // true.
        val isSelected = selected != PredictionData.DataValue.EMPTY.value
        val potM = predictionData.data.type.isPotM
        // With a joker the custom booster colors are used, otherwise the interaction colors; each
        // value is a fill colour paired with the compl colour drawn on top of it.
        val booster = Theme.colors.let { if (predictionData.hasJoker) it.custom().booster else it.base.interaction }
        val boosterCompl = Theme.colors.let { if (predictionData.hasJoker) it.custom().boosterCompl else it.base.interactionCompl }
        // Each entry in events is ordered home then away, which filterTeam relies on when it
        // indexes 0 or 1.
        val (screen, events) = if (potM) {
            Screen.PredictionsPotmPrediction to arrayOf(Event.FilterPotmHome, Event.FilterPotmAway)
        } else {
            Screen.PredictionsPlayerPrediction to arrayOf(Event.FilterPlayerHome, Event.FilterPlayerAway)
        }
        // 0 means no team filter; the groups filter treats null the same way, so both show players
        // of both teams.
        var selectedTeam by remember { mutableStateOf<Int?>(0) }
        // Selecting the already selected team clears the filter
        val filterTeam: (Int?, Boolean) -> Unit = remember(trackingData, screen, events) {
            { teamId, isHome ->
                Framework.trackEvent(trackingData, screen, if (isHome) events[0] else events[1])
                // Tapping the home chip with id 5 while selectedTeam is 0 sets it to 5; tapping it
                // again resets it to 0 and shows both teams.
                selectedTeam = if (selectedTeam == teamId) 0 else teamId
            }
        }
        // A missing team is queried as id 0, and collectAsState starts from an empty list, so the
        // grid and the banner name stay empty until db emits.
        val players by db.players().getForTeams(
            listOf(predictionData.match.homeTeam?.id ?: 0, predictionData.match.awayTeam?.id ?: 0)
        ).collectAsState(emptyList())
        // Active (or currently picked) players of the filtered team, grouped by position
        val groups by remember(players, selectedTeam, selected) {
            derivedStateOf {
                // An inactive player is kept when it is the current pick, so the pick still shows
                // in the grid and its name can be found for the banner.
                val filtered = players.filter {
                    (it.active || it.id == selected) &&
                        (it.teamId == selectedTeam || (selectedTeam ?: 0) == 0)
                }

                // Pairs a heading string resource with the filtered players whose playerPositionId
                // equals the position's value.
                fun byPosition(@StringRes title: Int, position: Player.PlayerPosition): Pair<Int, List<Player>> =
                    title to filtered.filter { it.playerPositionId == position.value }

                // The section order is fixed, and empty groups stay in the list; the grid skips
                // only their heading.
                listOf(
                    byPosition(R.string.gh_predictor_secondary_forwards, Player.PlayerPosition.FORWARD),
                    byPosition(R.string.gh_predictor_secondary_midfielders, Player.PlayerPosition.MIDFIELDER),
                    byPosition(R.string.gh_predictor_secondary_defenders, Player.PlayerPosition.DEFENDER),
                    byPosition(R.string.gh_predictor_secondary_goalkeepers, Player.PlayerPosition.GOALKEEPER)
                )
            }
        }
        // Keyed on Unit, so it runs once when this content enters composition and not again when
        // predictionData changes.
        LaunchedEffect(Unit) {
            Framework.trackScreen(trackingData, screen)
            model.players(api, db, predictionData.match.match.id)
        }
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                predictionData.data.type.type.name,
                Modifier.padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = Theme.typography.LM
            )
            // A chip looks selected when selectedTeam equals that team's id; each tap also sends
            // the home or away tracking event.
            Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TeamFilterItem(
                    predictionData.match.homeTeam,
                    selectedTeam == predictionData.match.homeTeam?.id
                ) {
                    filterTeam(predictionData.match.homeTeam?.id, true)
                }
                TeamFilterItem(
                    predictionData.match.awayTeam,
                    selectedTeam == predictionData.match.awayTeam?.id
                ) {
                    filterTeam(predictionData.match.awayTeam?.id, false)
                }
            }
            // The banner is filled with the booster colour once anything is picked, and with a
            // neutral colour otherwise.
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(if (isSelected) booster else Theme.colors.neutral.ui01, RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When picked, predicted is the player's shortName, else noneOption, else the
                    // no-scorer string, and it is passed as the format argument; when not picked
                    // it stays "" for the points text. partStyle then gets the MB style for the
                    // predicted part of the formatted value.
                    val text = buildAnnotatedString {
                        var predicted = ""
                        val textRes = if (isSelected) {
                            // The lookup fails for values that are not player ids, such as DRAW,
                            // which is why the none texts serve as fallbacks.
                            predicted = players.find { it.id == selected }?.shortName
                                ?: predictionData.noneOption
                                ?: stringResource(R.string.gh_predictor_secondary_no_scorer)
                            R.string.gh_predictor_secondary_predicted
                        } else {
                            R.string.gh_predictor_secondary_points_text
                        }
                        val value = stringResource(textRes, predicted)
                        append(value)
                        partStyle(value, predicted, Theme.typography.MB)
                    }
                    Text(
                        text,
                        Modifier.padding(vertical = 16.dp),
                        style = Theme.typography.MR.copy(color = if (isSelected) boosterCompl else Color.Unspecified)
                    )
                    // Points appear only before a pick; a null maxPoints is shown as 0, in the
                    // compl colour when a joker applies.
                    if (!isSelected) {
                        Points(
                            predictionData.match,
                            predictionData.data.type.type.maxPoints ?: 0,
                            predictionData.hasJoker,
                            Theme.typography.MB,
                            if (predictionData.hasJoker) boosterCompl else Color.Unspecified
                        )
                    }
                }
                // The clear button sits at the right end over the centred row and sets the value
                // back to EMPTY, which brings back the points text.
                if (isSelected) {
                    IconButton(
                        onClick = { setSelected(PredictionData.DataValue.EMPTY.value) },
                        modifier = Modifier.align(Alignment.CenterEnd)
                    ) {
                        Icon(
                            painterResource(R.drawable.gh_predictor_ic_close),
                            null,
                            Modifier
                                .border(1.dp, boosterCompl, CircleShape)
                                .padding(6.dp)
                                .size(8.dp),
                            boosterCompl
                        )
                    }
                }
            }
            // Top padding is added only for potM, where the first item is a heading; the bottom
            // padding makes room for the navigation bar.
            LazyVerticalGrid(
                GridCells.Fixed(3),
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = if (potM) 16.dp else 0.dp,
                    end = 16.dp,
                    bottom = navigationBarsPaddingDp()
                )
            ) {
                // The none row exists only when noneOption is not null; it spans the full width
                // and tapping its icon stores DRAW rather than a player id.
                predictionData.noneOption?.let { noneOption ->
                    item(key = "top", span = { GridItemSpan(maxLineSpan) }, contentType = "top") {
                        Box(contentAlignment = Alignment.BottomCenter) {
                            Row(
                                Modifier.padding(12.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(noneOption, Modifier.weight(1f), style = Theme.typography.MM)
                                Box(Modifier.clickableThemed(false) { setSelected(PredictionData.DataValue.DRAW.value) }) {
                                    NoGoalscorer()
                                    if (selected == PredictionData.DataValue.DRAW.value) {
                                        SelectedPlayer(booster, boosterCompl)
                                    }
                                }
                            }
                            Divider(color = Theme.colors.neutral.ui02)
                        }
                    }
                }
                // Lazy grid keys must be unique: headings use their string resource id, and
                // players use their id, so the same player id appearing twice in the groups would
                // clash.
                groups.forEach { (title, groupPlayers) ->
                    if (groupPlayers.isNotEmpty()) {
                        item(key = title, span = { GridItemSpan(maxLineSpan) }, contentType = "header") {
                            PlayerHeading(title)
                        }
                    }
                    items(groupPlayers.size, key = { groupPlayers[it].id }, contentType = { "player" }) { index ->
                        val player = groupPlayers[index]
                        val teamId = player.teamId
                        // The -1 fallback stops a missing team from matching; a player of neither
                        // team gets a null team and no badge.
                        val team = when (teamId) {
                            predictionData.match.homeTeam?.id ?: -1 -> predictionData.match.homeTeam
                            predictionData.match.awayTeam?.id ?: -1 -> predictionData.match.awayTeam
                            else -> null
                        }
                        // The potM flag goes into PlayerItem's selected parameter, and the current
                        // pick goes into playerId.
                        PlayerItem(player, team, potM, selected, booster, boosterCompl, setSelected)
                    }
                }
            }
        }
    }
}

@Composable
private fun TeamFilterItem(team: Team?, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier
            .clip(RoundedCornerShape(50))
            .border(1.dp, if (selected) Theme.colors.base.interaction else Theme.colors.neutral.ui03, RoundedCornerShape(50))
            .clickableThemed(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(team?.image?.medium, Modifier.size(24.dp))
        Text(
            team?.name ?: "",
            Modifier.padding(horizontal = 8.dp),
            style = Theme.typography.SM.copy(
                color = if (selected) Theme.colors.base.interaction else Color.Unspecified
            )
        )
    }
}

@Composable
private fun PlayerHeading(@StringRes title: Int) {
    Text(stringResource(title), Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), style = Theme.typography.MM)
}

@Composable
private fun PlayerItem(player: Player?, team: Team?, selected: Boolean, playerId: Int, highlight: Color,  jokerColor: Color, onClick: (Int) -> Unit) {
    Column(
        Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(Modifier.clickableThemed(false) { player?.let { onClick(player.id) } }) {
            RemoteImage(
                url = player?.image?.small,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(52.dp).border(1.dp, player?.getHighlightColor(Theme.colors) ?: Color.Transparent, CircleShape)
            )

            // The player?.let check is true only for a non-null player whose id equals playerId,
            // so no other item draws an overlay.
            if (player?.let { playerId == player.id } == true) if (selected) {
                PotM(size = PotMSize.BIG)
            } else {
                SelectedPlayer(highlight, jokerColor)
            }

           // The status marker is pinned bottom-left and the 20dp team badge bottom-right, both
           // offset past the 52dp avatar edge.
           PlayerStatus(player, Modifier.align(Alignment.BottomStart).offset(5.dp * -1, 2.dp ))
           team?.let { RemoteImage( url = it.image.small, modifier = Modifier
               .align(Alignment.BottomEnd)
               .offset(4.dp, 2.dp)
               .size(20.dp)
               .clip(CircleShape),
           ) }
        }
        Text(
            player?.shortName ?: "",
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Theme.typography.XSR.copy(color = Theme.colors.base.interaction)
        )
    }
}

@Composable
private fun SelectedPlayer(highlight: Color, jokerColor: Color) {
    Box(Modifier.size(52.dp).background(highlight.copy(0.8f), CircleShape), contentAlignment = Alignment.Center) {
        Icon(painterResource(R.drawable.gh_predictor_ic_checked), null, tint = jokerColor)
    }
}
