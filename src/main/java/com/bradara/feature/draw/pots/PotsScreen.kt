/*
 * Renders a draw's pots either as one carousel or as a column of separate cards. PotsScreenMain
 * gets an assisted factory from daggerLocal, builds a view model scoped by draw id, and passes it
 * to PotsScreen as both the pots view model and the notification-permission view model. PotsScreen
 * collects that view model's state and, from each emitted state, draws an optional FavFol bottom
 * sheet, the pots list and an optional snackbar. Plain team taps go to the caller, while FavFol
 * icon taps are sent back to the view model.
 */
package com.bradara.feature.draw.pots

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.accompanist.pager.PagerState
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.favFolTeam.FavFolTeamBottomSheetComponent
import com.bradara.feature.common.components.snackbar.SnackbarComponent
import com.bradara.feature.common.components.snackbar.SnackbarState
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.di.daggerLocal
import com.bradara.feature.draw.ui.models.DrawBaseTeam
import com.bradara.feature.draw.ui.pot.DrawPotCard
import com.bradara.feature.draw.ui.pot.DrawPotCarousel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Carousel of pots; the pager position is reset whenever [key] changes.
 */
@Composable
internal fun PotsCarousel(
    pots: List<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>>,
    key: String,
    notificationViewModel: INotificationPermissionViewModel,
    onTeamClick: (teamId: String) -> Unit,
    onFavFolIconClick: (teamId: String) -> Unit,
) {
    // The holder is rebuilt only when key differs from the last composition, so recompositions for
    // the same draw keep the current page, while switching to another draw id starts again on page
    // 0.
    val pagerState = remember(key) { mutableStateOf(PagerState(0)) }

    DrawPotCarousel(pots, onTeamClick, notificationViewModel, onFavFolIconClick, pagerState.value)
}

/**
 * Entry point of the pots screen; creates its view model keyed by [drawId].
 */
@Composable
fun PotsScreenMain(
    drawId: String,
    competitionId: String,
    requestIntentLauncher: ActivityResultLauncher<Intent>,
    notificationPermissionState: StateFlow<Boolean>,
    onTeamClick: (teamId: String) -> Unit
) {
    // The !! throws if no value has been provided for daggerLocal, so this screen must be composed
    // under a provider that supplies it.
    val assisted = daggerLocal.current!!.potsAssistedFactory
    // Keying by drawId gives each draw its own instance in the current ViewModelStoreOwner. The
    // initializer runs only when no instance exists for that key, so a later competitionId or
    // launcher passed for the same drawId does not reach an existing view model.
    val viewModel = viewModel<PotsScreenViewModel>(
        key = drawId,
        factory = viewModelFactory {
            initializer {
                assisted.create(drawId, competitionId, requestIntentLauncher, notificationPermissionState)
            }
        }
    )

    // The same object serves as both interfaces, and snackbar dismissal is bound straight to its
    // dismissSnackbar.
    PotsScreen(
        viewModel = viewModel,
        notificationViewModel = viewModel,
        onTeamClick = onTeamClick,
        onDismiss = viewModel::dismissSnackbar
    )
}

/**
 * Children of the Box are drawn in order, so the snackbar, composed last, draws over the list and
 * the bottom sheet.
 */
@Composable
internal fun PotsScreen(
    viewModel: IPotsScreenViewModel,
    notificationViewModel: INotificationPermissionViewModel,
    onTeamClick: (teamId: String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and reading state.value below makes
    // every new state trigger recomposition.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Each pot is a pair of an optional title and its teams. For example, a first pot of 4 teams
    // selects the carousel, while 3 gives separate cards.
    val pots = state.value.pots
    // Pots are shown as a carousel when the first pot holds more than three teams
    val showCarousel = remember(state.value) {
        (state.value.pots.firstOrNull()?.second?.size ?: 0) > 3
    }

    Box {

        // When the dialog data changes, the key discards the old sheet's remembered state and
        // composes a fresh one. Null data shows no sheet.
        key(state.value.favFolBottomSheetDialogData) {
            state.value.favFolBottomSheetDialogData?.let { data ->
                FavFolTeamBottomSheetComponent(UefaTheme.colors.elevation.elevation01, data)
            }
        }

        LazyColumn(
            Modifier.fillMaxSize()
        ) {
            // With no pots the size counts as 0, so pots fall back to individual cards.
            if (showCarousel) {
                // The whole carousel is a single lazy item, with the current draw id as its
                // page-reset key.
                item {
                    PotsCarousel(
                        pots,
                        state.value.drawId,
                        notificationViewModel,
                        onTeamClick,
                        { id -> viewModel.onTeamClick(id) }
                    )
                }
            } else {
                // Each pair is destructured into a title and teams. Without item keys, cards are
                // tracked by position in the list.
                items(pots) { (name, teams) ->
                    DrawPotCard(
                        Modifier
                            .fillMaxWidth(1f)
                            .wrapContentHeight()
                            .padding(
                                start = UefaTheme.sizes.spacing.m,
                                top = UefaTheme.sizes.spacing.m,
                                end = UefaTheme.sizes.spacing.m
                            ),
                        name,
                        teams,
                        notificationViewModel,
                        onTeamClick,
                        { id -> viewModel.onTeamClick(id) }
                    )
                }
            }
        }

        // A new snackbarData value restarts the snackbar composition, and null shows none.
        key(state.value.snackbarData) {
            state.value.snackbarData?.let { data ->
                SnackbarComponent(
                    Modifier.padding(
                        start = UefaTheme.sizes.spacing.l,
                        end = UefaTheme.sizes.spacing.l,
                        bottom = UefaTheme.sizes.spacing.l
                    ),
                    data,
                    SnackbarState(),
                    onDismiss
                )
            }
        }
    }

}
