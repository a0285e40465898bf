/*
 * Shows the detail screen for one standings group: a full-screen background image with a toolbar
 * and a lazy list drawn over it. The state comes from the view model's flow. An effect asks the
 * view model to load the group for the given ids until the state holds a group model. Navigation
 * callbacks are built once and passed, together with the state holder, to StandingsDetailItemList,
 * which fills the list.
 */
package com.bradara.feature.standings.presentation.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.StandingsNavigation

@Suppress("LongParameterList")
@Composable
fun StandingsDetailScreen(
    vm: IStandingsDetailComposeViewModel,
    groupId: String,
    competitionId: String,
    stageId: String?,
    onBackButtonPressed: () -> Unit,
    onTeamClicked: (String) -> Unit,
    onStandingClicked: (seasonYear: Int, matchId: String, competitionId: String, phase: String) -> Unit,
    imageResId: Int,
) {
    // Collection follows the lifecycle, so updates are not collected while the screen is below the
    // started state.
    val state = vm.data.collectAsStateWithLifecycle()
    // The painter loads the given resource id asynchronously and is remembered across
    // recompositions.
    val configurationItem: Painter = rememberAsyncImagePainter(imageResId)

    // Box stacks its children in order, so the Image is drawn underneath the Column that follows
    // it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = configurationItem,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // Loads the group data only while no standings are present yet
        LaunchedEffect(state.value) {
            // The effect is keyed on the state value, so it restarts on every emitted state, and
            // this check stops further loads once the group model is set.
            if (state.value.groupStandingsModel == null) {
                vm.onSelectionChanged(groupId, competitionId)
            }
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar title follows the state, and its action tap always goes to the back
            // callback.
            GlobalToolbar(
                modifier = Modifier.background(UefaTheme.colors.elevation.background),
                type = ToolbarType.REGULAR_TOOLBAR,
                title = state.value.title,
                onActionTap = { onBackButtonPressed() }
            )

            // This is remembered without keys, so it keeps the callbacks from the first
            // composition. The read-full-procedure link opens through the view model.
            val standingsNavigation = remember {
                StandingsNavigation(
                    {},
                    onTeamClicked = { teamId -> teamId?.let(onTeamClicked) },
                    // The table on this screen is the group itself: a row tap leads nowhere.
                    onStandingClicked = { _, _, _, _ -> },
                    onReadFullProcedureClick = { url -> url?.let(vm::onPhaseSelected) }
                )
            }

            LazyColumn(
                contentPadding = PaddingValues(bottom = UefaTheme.sizes.spacing.m)
            ) {
                // The State holder is passed rather than its value, so the rows read the current
                // value when they compose.
                StandingsDetailItemList(state, standingsNavigation, vm)
            }
        }
    }
}
