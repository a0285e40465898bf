/*
 * Shows a playground bracket where the user taps teams to build their own predictions. Bracket
 * phases and teams are collected from the database as state, and the predictions live in a
 * remembered in-memory list that is seeded from the phases once they load. Team taps, the reset
 * action and scroll requests each launch a coroutine in the screen's composition scope. Those
 * coroutines update the shared prediction list, which the bracket reads on its next recomposition.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.api.request.SlotPrediction
import com.bradara.calmetra.bracket.core.api.request.fill
import com.bradara.calmetra.bracket.core.api.request.predict
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.PhaseWithSlots
import com.bradara.calmetra.bracket.core.model.SlotWithData
import com.bradara.calmetra.bracket.core.model.Team
import com.bradara.calmetra.bracket.core.ui.Banner
import com.bradara.calmetra.bracket.core.ui.ScreenContainer
import com.bradara.calmetra.bracket.core.ui.bracket.Bracket
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun Playground(
    vm: MainViewModel,
    goBack: () -> Unit
) {
    // The database comes from the composition local, so a provider must sit above this screen.
    val db: DB = LocalRepositories.current.db
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val screen = Screen.Playground

    // Plain remember keeps the list across recompositions only, so its contents are lost whenever
    // the screen leaves composition.
    val predictions = remember { mutableStateListOf<SlotPrediction>() }

    // The null initial value marks data that has not loaded yet, which keeps it distinct from a
    // loaded but empty list.
    val phases: State<List<PhaseWithSlots>?> = db.phases().getBracket()
        .collectAsState(initial = null)

    val teams: State<List<Team>?> = db.teams().getAll()
        .collectAsState(initial = null)

    // This effect restarts whenever the collected list differs from the previous one. While the
    // list is still null it does nothing.
    LaunchedEffect(key1 = phases.value) {
        phases.value?.let { predictions.fill(it) }
    }

    ScreenContainer(
        vm = vm,
        screen = screen,
        titleText = stringResource(id = R.string.gh_bracket_title_playground),
        onBack = goBack,
        actions = {
            Reset(remember(scope, phases) { { resetPredictions(scope, predictions, phases) } })
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .safeDrawingPadding()
                .padding(bottom = 16.dp),
        ) {
            Note()
            Spacer(modifier = Modifier.height(16.dp))
            // Until the flows emit, the bracket is drawn with empty lists.
            Bracket(
                phases = phases.value ?: listOf(),
                teams = teams.value ?: listOf(),
                predictions = predictions,
                null,
                false,
                screen = screen,
                isPlayground = true,
                scrollTo = remember(scope, scrollState) {
                    { _: Int -> scrollToTop(scope, scrollState) }
                },
                onTeamClick = remember(scope, db) {
                    { slot: SlotWithData, team: Int -> onSlotSelected(scope, predictions, db, slot, team) }
                }
            )
            Banner(db)
        }
    }
}

@Composable
private fun Note() {
    // Dismissal lives only in this composition, so the note shows again each time the screen is
    // entered.
    var isVisible by remember { mutableStateOf(true) }
    AnimatedVisibility(
        visible = isVisible,
        exit = shrinkVertically() + fadeOut()
    ) {
        Row(
            modifier = Modifier
                .background(Theme.colors.base.secondary01, RectangleShape)
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.gh_bracket_playgroud_info),
                modifier = Modifier.weight(1f),
                style = Theme.typography.XSB.copy(
                    color = Theme.colors.neutral.text02
                )
            )
            IconButton(onClick = { isVisible = false }) {
                Icon(
                    painterResource(R.drawable.gh_bracket_ic_close),
                    null,
                    Modifier.background(
                        color = Theme.colors.elevation.elevation01,
                        shape = CircleShape
                    ),
                    tint = Theme.colors.neutral.ui04
                )
            }
        }
    }
}

@Composable
private fun Reset(
    onClick: () -> Unit
) {

    IconButton(
        onClick = onClick,
    ) {
        Icon(
            painterResource(R.drawable.gh_bracket_ic_reset),
            null,
            tint = Theme.colors.neutral.ui06
        )
    }
}

/**
 * Clearing before filling makes the refill start from an empty list. If the phases have not loaded
 * yet, the current predictions are left unchanged.
 */
private fun resetPredictions(
    scope: CoroutineScope,
    predictions: SnapshotStateList<SlotPrediction>,
    phases: State<List<PhaseWithSlots>?>
) = scope.launch {
    phases.value?.let {
        predictions.clear()
        predictions.fill(it)
    }
}

/**
 * The prediction update runs in the composition's scope, so it is cancelled if the screen leaves
 * composition before it finishes.
 */
private fun onSlotSelected(
    scope: CoroutineScope,
    predictions: SnapshotStateList<SlotPrediction>,
    db: DB,
    slot: SlotWithData,
    team: Int
) = scope.launch {
    predictions.predict(db, slot, team)
}

/**
 * animateScrollTo suspends while the animation runs, so it is launched rather than called directly
 * from the click handler.
 */
private fun scrollToTop(
    scope: CoroutineScope,
    scroll: ScrollState,
) = scope.launch {
    scroll.animateScrollTo(0)
}
