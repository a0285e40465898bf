/*
 * Renders a team's squad tab from data handed in by the caller rather than loaded here.
 * SquadScreen pushes that data into the view model's mutable UI state once, then collects the
 * exposed uiState and shows a loading page, an error component or SquadContent. SquadContent
 * builds one scrolling column: an optional competition header, one card per named player group, an
 * optional coach card and a footnote. Player taps travel from ListComponent through PlayerList as
 * an item id to viewModel::onPlayerClicked.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.squad

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.Image
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.android.core.component.ui.compose.playerlist.ItemState
import com.bradara.android.core.component.ui.compose.playerlist.ListComponent
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import kotlin.Pair

/** Content **/
@Composable fun SquadContent(
    competitionModel: CompetitionModel?,
    playerGroups: List<Pair<String, List<ListItemModel>>>,
    coach: Pair<String, ListItemModel>?,
    containsListBPlayer: Boolean,
    placeholder: Int,
    onPlayerClicked: (String) -> Unit,
) {
    // The scroll modifier sits on the outer column, so the header, every group card, the coach
    // card and the note all scroll together as one surface.
    Column(
        modifier = Modifier
            .background(
                color = UefaTheme.colors.elevation.background,
                shape = RectangleShape,
            )
            .verticalScroll(rememberScrollState())
    ) {
        // CompetitionHeader tolerates a null model, but this check leaves the header out entirely
        // instead of drawing an empty logo row.
        if (competitionModel != null) {
            CompetitionHeader(competitionModel = competitionModel)
        }

        // Each Pair is destructured into a section title and its players, giving one card per
        // group in list order with bottom spacing between cards; an empty playerGroups list draws
        // no cards.
        playerGroups.forEach { (title, players) ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = UefaTheme.sizes.spacing.m),
                shape = MaterialTheme.shapes.small,
                backgroundColor = UefaTheme.colors.elevation.elevation01,
            ) {
                Column {
                    SectionTitle(
                        modifier = Modifier.fillMaxWidth(),
                        title = title,
                    )
                    PlayerList(
                        players = players,
                        placeholder = placeholder,
                        onPlayerClicked = onPlayerClicked
                    )
                }
            }
        }

        // The coach card comes after all groups and is skipped when coach is null.
        coach?.let { StatsCard(it) }

        // The footnote appears only when the state flags at least one list B player.
        if (containsListBPlayer) {
            SquadNote(
                Modifier.padding(
                    horizontal = UefaTheme.sizes.spacing.xl,
                    vertical = UefaTheme.sizes.spacing.xl
                )
            )
        }
    }
}

/**
 * Unlike the group cards, this card has no bottom padding. The trailing () invokes the value
 * squadItemComposable returns, so the coach row is drawn inside this card.
 */
@Composable fun StatsCard(coach: Pair<String, ListItemModel>) = Card(
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    shape = MaterialTheme.shapes.small,
    backgroundColor = UefaTheme.colors.elevation.elevation01,
) {
    squadItemComposable(coach)()
}

/**
 * The modifier parameter is applied only to the inner text column; the Row always uses its own
 * fixed padding.
 */
@Composable fun CompetitionHeader(
    modifier: Modifier = Modifier,
    competitionModel: CompetitionModel?
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo slot is always laid out at 28dp. This holds even when competitionModel or its
        // logoResource is null.
        Image(
            painter = rememberAsyncImagePainter(competitionModel?.logoResource),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            contentScale = ContentScale.Fit
        )
        Column(
            modifier = modifier.wrapContentWidth(),
        ) {
            // A null title drops the title line, leaving only the logo and any date range.
            competitionModel?.title?.let { title ->
                Text(
                    text = title,
                    style = UefaTheme.typography.xs_130_SystemSemi,
                    color = UefaTheme.colors.neutral.text01,
                    modifier = Modifier
                        .padding(
                            start = UefaTheme.sizes.spacing.s,
                            end = UefaTheme.sizes.spacing.m
                        ),
                )
            }

            val startDate = competitionModel?.startDate
            val endDate = competitionModel?.endDate
            // Dates show only when both are non-null and non-empty and are joined with " - ". For
            // example, startDate "A" and endDate "B" render as "A - B", while a missing endDate
            // hides the whole line.
            if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) Text(
                text = "$startDate - $endDate",
                style = UefaTheme.typography.xs_130_SystemSemi,
                color = UefaTheme.colors.neutral.text02,
                modifier = Modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.s,
                        end = UefaTheme.sizes.spacing.m
                    ),
            )
        }
    }
}

@Composable fun SectionTitle(modifier: Modifier, title: String) {
    Text(
        text = title,
        style = UefaTheme.typography.m_130_SystemSemi,
        color = UefaTheme.colors.neutral.text01,
        modifier = modifier.wrapContentHeight(),
    )
}

@Composable fun PlayerList(
    players: List<ListItemModel>,
    placeholder: Int,
    onPlayerClicked: (String) -> Unit,
) {
    // The Clickable state receives the tapped item and forwards only its id. With showLastDivider
    // set to false, no divider is drawn under the last player of each card.
    ListComponent(
        modifier = Modifier,
        items = players,
        itemsState = ItemState.Clickable { onPlayerClicked(it.id) },
        showLastDivider = false,
        placeholder = placeholder
    )
}

/**
 * The "* " prefix is added in code in front of the localized list B explanation.
 */
@Composable fun SquadNote(modifier: Modifier) {
    Text(
        text = "* " + stringResource(id = R.string.core_lib_squad_player_list_b),
        style = UefaTheme.typography.xs_130_System,
        color = UefaTheme.colors.neutral.text02,
        modifier = modifier
    )
}
/** Content **/

/** Entry **/
@Composable fun SquadScreen(
    viewModel: SquadViewModel = hiltViewModel(),
    initialData: SquadTabInitialData?,
) {
    // Keyed on Unit, so this runs once when the screen enters composition and does not rerun if
    // initialData later changes. A null initialData turns straight into an error state.
    LaunchedEffect(Unit) {
        if (initialData != null) {
            viewModel.mutableUiState.tryEmit(
                UIState.Success(
                    SquadState(
                        playersData = initialData.playersData,
                        coachData = initialData.coachData,
                        containsListBPlayer = initialData.containsListBPlayer,
                        activeCompetitionId = initialData.activeCompetitionId,
                        competitionModel = initialData.competitionModel,
                        teamSquadDataModel = initialData.teamSquadDataModel,
                        placeholder = initialData.placeholder
                    )
                )
            )
        } else viewModel.mutableUiState.tryEmit(UIState.Error())
    }

    // The state is collected only while the lifecycle is at least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    when (uiState) {
        is UIState.Loading -> LoadingPage()
        is UIState.Error -> ErrorStatusComponent()
        is UIState.Success -> {
            // The explicit cast is needed because Kotlin cannot smart-cast a property delegated
            // with by. The when branch has already confirmed the Success type.
            val state = (uiState as UIState.Success<SquadState>).data
            SquadContent(
                competitionModel = state.competitionModel,
                playerGroups = state.playersData,
                coach = state.coachData,
                containsListBPlayer = state.containsListBPlayer,
                placeholder = state.placeholder,
                onPlayerClicked = viewModel::onPlayerClicked
            )
        }
    }
}
/** Entry **/
