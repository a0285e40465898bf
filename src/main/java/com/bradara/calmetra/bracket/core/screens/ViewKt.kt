/*
 * Shows the user's saved bracket predictions as a read-only screen. View collects several database
 * flows as Compose state: season, group phase, knockout phases, teams, leaderboard and points
 * breakdown. Each is null until its first emission, and they are combined with the predictions
 * held by MainViewModel. Group-stage slots appear as a horizontal row of group and qualifiers
 * cards, with per-slot points attached once leaderboard points exist. The knockout phases then go
 * to Bracket, which shares the column's vertical scroll state.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.model.Slot
import com.bradara.calmetra.bracket.core.ui.Action
import com.bradara.calmetra.bracket.core.ui.ScreenContainer
import com.bradara.calmetra.bracket.core.ui.bracket.Bracket
import com.bradara.calmetra.bracket.core.ui.bracket.components.PhaseHeading
import com.bradara.calmetra.bracket.core.ui.groups.AdditionalQualifiers
import com.bradara.calmetra.bracket.core.ui.groups.Group
import com.bradara.calmetra.bracket.core.ui.Banner
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import kotlinx.coroutines.launch

/**
 * openEdit is wired only to the edit action and goBack only to the container's back button;
 * neither is called from inside the content.
 */
@Composable
internal fun View(
    model: MainViewModel,
    openEdit: () -> Unit,
    goBack: () -> Unit
) {
    val db = LocalRepositories.current.db
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    // The null initial value means season?.bracketEditEnabled == true is false before loading, so
    // the edit action appears only once the season has loaded with editing enabled.
    val season by db.season().getSeason().collectAsState(null)

    val groupPhase by db.phases().getGroups().collectAsState(null)
    val knockoutPhases by db.phases().getBracket().collectAsState(null)
    val allTeams by db.teams().getAll().collectAsState(null)
    val leaderboard by db.seasonLeaderboard().getOne().collectAsState(null)

    // Each entry pairs a phase with its slots; it is searched by phase id for the group points and
    // is also passed whole to Bracket.
    val allPhases by db.pointsBreakdownPhases().withSlots().collectAsState(null)

    val slotPredictions = model.predictions

    // Converts the screen width from pixels to dp; for example, 1080 px at a density of 2.625
    // gives about 411.4.
    val width = LocalDensity.current.run {
        LocalResources.current.displayMetrics.widthPixels.toDp().value
    }
    // A group card leaves room for the next one to peek in; the qualifiers card spans the screen
    val slotWidth = width - PEEK - PADDING - PADDING
    // With a width of 411.4, slotWidth is 411.4 - 62 - 16 - 16 = 317.4 and qualifiersWidth is
    // 411.4 - 32 + 1 = 380.4.
    val qualifiersWidth = width - PADDING - PADDING + 1

    // False both while the leaderboard is still loading and when it has loaded without points.
    val showResults = leaderboard?.points != null

    // Keyed on Unit, so it runs once each time the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        model.resetChanged()
    }

    ScreenContainer(
        vm = model,
        screen = Screen.View,
        titleText = stringResource(R.string.gh_bracket_title_my_bracket),
        onBack = goBack,
        actions = if (season?.bracketEditEnabled == true) {
            {
                Action(
                    icon = R.drawable.gh_bracket_ic_edit,
                    onClick = openEdit
                )
            }
        } else null,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .safeDrawingPadding()
                .padding(bottom = SPACING.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The group section is drawn only when the group phase has loaded with a slot list;
            // otherwise the Banner near the end is shown, so the banner appears in exactly one
            // place.
            groupPhase?.slots?.let { slots ->
                val points = allPhases?.find {
                    groupPhase?.phase?.let { straightPhase ->
                        straightPhase.id == it.phase.id
                    } ?: false
                }?.slots

                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            start = SPACING.dp,
                            top = 24.dp,
                            end = SPACING.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PhaseHeading(
                        title = groupPhase!!.phase.name
                    )
                }
                val contentPadding = PaddingValues(start = SPACING.dp, end = SPACING.dp)
                LazyRow(
                    contentPadding = contentPadding,
                    horizontalArrangement = Arrangement.spacedBy(SPACING.dp),
                    content = {
                        items(slots.size) { index ->
                            val slot = slots[index]

                            // Keeps the predictions whose id matches any team's slotTeam id in
                            // this slot; a slot with null teams gets an empty list.
                            val predictions =
                                slotPredictions.filter { prediction ->
                                    slot.teams?.map { team ->
                                        team.slotTeam.id
                                    }?.contains(prediction.id) ?: false
                                }

                            // Points are looked up by slot id only when results are shown; a
                            // missing match also yields null.
                            val pointsSlot =
                                if (showResults && points != null) {
                                    points.find { it.id == slot.slot.id }
                                } else null

                            // Slot types other than GROUP and QUALIFIERS emit no content.
                            when (slot.slot.type) {
                                Slot.Type.GROUP ->
                                    Group(
                                        group = slot,
                                        predictions = predictions,
                                        modifier = Modifier.width(slotWidth.dp),
                                        slotOfInterest = pointsSlot,
                                        showResults = leaderboard?.predictedTooLateOn?.groups == true,
                                        isLocked = false
                                    )

                                Slot.Type.QUALIFIERS ->
                                    AdditionalQualifiers(
                                        modifier = Modifier.width(qualifiersWidth.dp),
                                        group = slot,
                                        sourceGroups = groupPhase?.slots,
                                        predictions = predictions,
                                        canSelect = leaderboard
                                            ?.predictedTooLateOn
                                            ?.groups == true,
                                        canDeselect = leaderboard
                                            ?.predictedTooLateOn
                                            ?.knockout == true,
                                        pointsSlot = pointsSlot
                                    )

                                else -> Unit
                            }
                        }
                    }
                )
                Banner(db)
                Spacer(modifier = Modifier.height(SPACING.dp))
            }

            Spacer(modifier = Modifier.height(SPACING.dp))

            // The bracket is drawn only when at least one knockout phase has loaded; teams fall
            // back to an empty list if not loaded yet, and points may still be null.
            if (!knockoutPhases.isNullOrEmpty()) {
                val localPhases = knockoutPhases.orEmpty()
                val localTeams = allTeams.orEmpty()
                val localPoints = allPhases
                val localScreen = Screen.View
                // Remembered on scope and scrollState so the same callback survives
                // recompositions; its Int is passed directly to animateScrollTo, which takes a
                // scroll position in pixels of this column's scroll state.
                val localOnGroupSelect: (Int) -> Unit = remember(
                    scope,
                    scrollState
                ) { { index: Int -> scope.launch { scrollState.animateScrollTo(index) } } }
                Bracket(
                    phases = localPhases,
                    teams = localTeams,
                    predictions = slotPredictions,
                    points = localPoints,
                    showPredictions = false,
                    screen = localScreen,
                    scrollTo = localOnGroupSelect,
                    scrollState = scrollState
                )
            }

            // Covers the case where the group phase hasn't loaded or has no slot list, so the
            // banner still appears.
            if (groupPhase?.slots == null) {
                Banner(db)
            }
        }
    }
}

/**
 * All three values are used as dp.
 */
private const val PADDING = 16
private const val PEEK = 62
private const val SPACING = 16
