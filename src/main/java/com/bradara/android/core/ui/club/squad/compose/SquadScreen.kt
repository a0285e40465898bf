/*
 * Renders a club squad screen from the view model's UI state. It shows a spinner while loading and
 * a no-data message on error. Otherwise it shows a column with a competition label, one card per
 * player group, an optional coach card and an optional list-B legend. SquadScreen collects the
 * state with lifecycle awareness and casts the success payload to ClubSquadScreenUIState before
 * passing its fields to Content. Player taps travel down through Content and ListPlayers, which
 * pair the tapped item's id with the current Context before calling the view model's
 * onPlayerClick.
 */
package com.bradara.android.core.ui.club.squad.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.android.core.component.ui.compose.playerlist.ItemState
import com.bradara.android.core.component.ui.compose.playerlist.ListComponent
import com.bradara.android.core.component.ui.compose.playerlist.ListItemWithOptions
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.ui.club.squad.ClubSquadScreenUIState
import com.bradara.android.core.ui.club.squad.ClubSquadScreenViewModel
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlin.Pair

@Composable
internal fun SquadScreen(viewModel: ClubSquadScreenViewModel) {
    // Collection runs only while the lifecycle is at least STARTED. Reading state.value below
    // makes this composable recompose on each new state.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // Binding the value once in the when subject lets the is-branches smart cast it. Any other
    // UIState variant falls to else and renders nothing.
    when (val uiState = state.value) {
        UIState.Loading -> {
            Loading()
        }
        is UIState.Success<*> -> {
            // This `as` cast throws ClassCastException if the success payload is any other type,
            // so the view model must emit ClubSquadScreenUIState for Success here.
            val uiStateData = uiState.data as ClubSquadScreenUIState
            // The arguments are positional and must stay in Content's parameter order.
            // containsListBPlayer becomes showListBLegend.
            Content(
                uiStateData.competitionModel,
                uiStateData.playersData,
                uiStateData.coachData,
                uiStateData.containsListBPlayer,
                viewModel.onPlayerClick
            )
        }
        is UIState.Error -> {
            NoData()
        }
        else -> Unit
    }
}

@Composable
private fun Loading() {
    // padding(0.dp, 50.dp) means no horizontal and 50dp vertical padding. NoData uses the same
    // box, so loading and error content sit centred in the same area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(0.dp, 50.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = UefaTheme.colors.neutral.text01)
    }
}

@Composable
private fun NoData() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(0.dp, 50.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.core_lib_no_data_available),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.s_150_System
        )
    }
}

@Composable
private fun CompetitionLabelComponent(
    modifier: Modifier = Modifier,
    model: CompetitionModel?
) {
    Row(
        modifier
            .padding(16.dp, 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the logo as decorative. Crop fills the 28dp square and
        // cuts off whatever overflows it.
        Image(
            painter = rememberAsyncImagePainter(model = model?.logoResource),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title line is skipped when the model or its title is null.
            model?.title?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = UefaTheme.sizes.spacing.s, end = UefaTheme.sizes.spacing.m),
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.xs_130_SystemSemi
                )
            }
            // orEmpty turns a null model or a null bound into "", so the range line shows only
            // when both bounds are present and non-empty. For example, startDate "X" and endDate
            // "Y" show as "X - Y", but "X" with a null end shows nothing.
            if (model?.startDate.orEmpty().isNotEmpty() && model?.endDate.orEmpty().isNotEmpty()) {
                // Because of the check above, both dates are non-empty strings here, so the text
                // never contains "null".
                Text(
                    text = "${model?.startDate} - ${model?.endDate}",
                    modifier = Modifier.padding(start = UefaTheme.sizes.spacing.s, end = UefaTheme.sizes.spacing.m),
                    color = UefaTheme.colors.neutral.text02,
                    style = UefaTheme.typography.xs_130_SystemSemi
                )
            }
        }
    }
}

@Composable
fun PlayerListBSubtitle(modifier: Modifier) {
    // The leading asterisk is literal text placed before the localized string.
    Text(
        text = "* " + stringResource(R.string.core_lib_squad_player_list_b),
        modifier = modifier,
        color = UefaTheme.colors.neutral.text02,
        style = UefaTheme.typography.xs_130_System
    )
}

@Composable
private fun Content(
    competitionModel: CompetitionModel?,
    playersData: List<Pair<String, List<ListItemModel>>>,
    coachData: Pair<String, ListItemModel>?,
    showListBLegend: Boolean,
    onPlayerClick: (Context, String) -> Unit
) {
    // Children stack top to bottom in this order: competition label, player group cards in list
    // order, coach card, legend.
    Column(
        modifier = Modifier.background(
            color = UefaTheme.colors.elevation.background,
            shape = RectangleShape
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        competitionModel?.let {
            CompetitionLabelComponent(model = competitionModel)
        }
        // Each Pair is a group title and that group's players. An empty playersData renders no
        // cards, while a group with no players still gets a card and header.
        playersData.forEach { data ->
            val title = data.first
            val players = data.second
            // The bottom spacing m separates consecutive group cards. The coach card has no such
            // padding.
            Card(
                Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .padding(bottom = UefaTheme.sizes.spacing.m),
                shape = MaterialTheme.shapes.small,
                backgroundColor = UefaTheme.colors.elevation.elevation01
            ) {
                Column(
                    Modifier.padding(horizontal = UefaTheme.sizes.spacing.l),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HeaderTitleRow(
                        modifier = Modifier
                            .padding(top = UefaTheme.sizes.spacing.l, bottom = UefaTheme.sizes.spacing.s)
                            .wrapContentSize(),
                        title = title
                    )
                    ListPlayers(
                        modifier = Modifier,
                        players = players,
                        onPlayerClick = onPlayerClick
                    )
                }
            }
        }
        // A null coachData omits the coach card entirely.
        coachData?.let {
            CoachSection(it)
        }
        // The legend appears only when the state reports at least one list-B player.
        if (showListBLegend) {
            PlayerListBSubtitle(
                Modifier
                    .padding(UefaTheme.sizes.spacing.l, UefaTheme.sizes.spacing.l)
            )
        }
    }
}

@Composable
fun HeaderTitleRow(modifier: Modifier, title: String) {
    Text(
        text = title,
        modifier = modifier.wrapContentHeight(),
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.l_130_SystemBold
    )
}

@Composable
fun ListPlayers(
    modifier: Modifier,
    players: List<ListItemModel>,
    onPlayerClick: (Context, String) -> Unit
) {
    // The Context is read during composition and captured by the click lambda. The callback
    // therefore receives the Context of the composition that drew the list.
    val ctx = LocalContext.current
    ListComponent(
        modifier = modifier,
        items = players,
        itemsState = ItemState.Clickable { model ->
            onPlayerClick(ctx, model.id)
        },
        showLastDivider = false
    )
}

@Composable
fun CoachSection(
    coach: Pair<String, ListItemModel>
) {
    Card(
        Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        shape = MaterialTheme.shapes.small,
        backgroundColor = UefaTheme.colors.elevation.elevation01
    ) {
        // The Pair's first value is the header title and its second is the single coach row.
        val title = coach.first
        val model = coach.second
        Column(
            Modifier.padding(horizontal = UefaTheme.sizes.spacing.l),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderTitleRow(
                modifier = Modifier
                    .padding(top = UefaTheme.sizes.spacing.l, bottom = UefaTheme.sizes.spacing.s)
                    .wrapContentSize(),
                title = title
            )
            // NoAction makes the coach row non-interactive, unlike player rows, which go through
            // ItemState.Clickable.
            ListItemWithOptions(Modifier, model, ItemState.NoAction<ListItemModel>(), true)
        }
    }
}
