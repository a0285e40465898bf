/*
 * Builds the bracket editing screen. Phases and teams come from the local database as flows and
 * are drawn in a single-item LazyColumn, while the view model's predictions are compared with
 * every slot team id to measure progress. When all slots are predicted and there are unsaved
 * changes, a prompt offers saving or logging in. Saving may first ask for confirmation on late
 * edits, then tracks an event, shows a toast and closes the editor. A user observer continues the
 * save after an anonymous user logs in, and two one-shot onboarding overlays are shown when their
 * view model flags are set.
 */
package com.bradara.calmetra.bracket.core.screens.edit

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.PhaseWithSlots
import com.bradara.calmetra.bracket.core.model.Season
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard
import com.bradara.calmetra.bracket.core.screens.BottomSheets
import com.bradara.calmetra.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.LocalOverlayDispatcher
import com.bradara.calmetra.bracket.core.screens.overlays.OnBoardingOverlayData
import com.bradara.calmetra.bracket.core.screens.dialogs.ConfirmationData
import com.bradara.calmetra.bracket.core.screens.dialogs.PromptData
import com.bradara.calmetra.bracket.core.screens.Overlays
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.theme.themeStrings
import com.bradara.calmetra.bracket.core.ui.LocalToastDispatcher
import com.bradara.calmetra.bracket.core.ui.ToastType
import com.bradara.calmetra.bracket.core.ui.bracket.Bracket as RenderBracket
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel

import kotlinx.coroutines.launch

/**
 * closeEdit receives true when login reveals the user already has a saved bracket, and false after
 * a successful save.
 */
@Composable
internal fun Bracket(
    vm: MainViewModel,
    season: Season?,
    leaderboard: SeasonLeaderboard?,
    setIsScrolled: (isScrolled: Boolean) -> Unit,
    showDialog: (data: PromptData?) -> Unit,
    closeEdit: (leaderboard: Boolean) -> Unit,
    padding: Dp
) {
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val (db, api) = LocalRepositories.current
    val bottomDispatcher = LocalBottomSheetDispatcher.current
    val toastDispatcher = LocalToastDispatcher.current
    val overlayDispatcher = LocalOverlayDispatcher.current
    val tracking = trackingData()
    val gameId = themeParams().gameId
    val finalDlgText = themeStrings().saveDialogText
    val saveText = stringResource(id = R.string.gh_bracket_save_success)
    val saveLateText = stringResource(id = R.string.gh_bracket_save_success_late)
    val saveGroupLateText = stringResource(id = R.string.gh_bracket_save_success_late_groups)
    val saveExistsText = stringResource(id = R.string.gh_bracket_save_exists)
    // Stays null until the first non-null user is seen, then holds that user's anonymous flag so a
    // later switch to a logged-in user can be detected.
    val wasAnonymous = remember { mutableStateOf<Boolean?>(null) }
    val user = Framework.user.observeAsState()
    // A null value means the flow has not emitted yet; nothing is rendered until it does.
    val phasesState = db.phases().getBracket().collectAsState(initial = null)
    val teamsState = db.teams().getAll().collectAsState(initial = null)
    val onBoardingOverlayPicking = remember { mutableStateOf<OnBoardingOverlayData?>(null) }
    // Keyed on phases and predictions so the derived state is rebuilt whenever either is replaced.
    val firstPhaseAllPredicted by
        remember(phasesState.value, vm.predictions) { derivedStateOf { isFirstPhaseComplete(vm, phasesState) } }
    val groupsExists = season?.phasesEnabled?.group == true
    // A null season also yields true here, because null never equals PRE_TOURNAMENT.
    val groupsPossible = season?.stage != Season.Stage.PRE_TOURNAMENT
    val knockoutStarted = season?.stage == Season.Stage.KNOCKOUT_ROUNDS_STARTED
    val predictionLate = leaderboard?.predictedTooLateOn
    // True when groups are possible and the leaderboard does not already mark groups as predicted
    // too late; a missing leaderboard counts as not marked.
    val groupsLate = groupsPossible && predictionLate?.groups != true
    val knockoutLate = knockoutStarted && predictionLate?.knockout != true
    // Slots or teams that are null add nothing, so a phase without slots adds no ids.
    val allSlotsIds = phasesState.value
        ?.flatMap { p -> p.slots?.flatMap { s -> s.teams?.map { t -> t.slotTeam.id } ?: emptyList() } ?: emptyList() }
        ?: emptyList()
    val allSlotsSize = allSlotsIds.size
    // Only predictions for known slot ids with a positive standing count; for ids a, b, c with
    // standings 1, 0 and 2 the count is 2.
    val allSlotsPredicted =
        vm.predictions.count { prediction -> prediction.id in allSlotsIds && prediction.standing > 0 }
    val screen = if (vm.predicted) Screen.EditKnockout else Screen.CreateKnockout

    // Shared by the prompt, the late-edit confirmation and the post-login path, so all three save
    // and report in the same way.
    val doSave = {
        Framework.trackEvent(tracking, screen, Event.Save)
        vm.save(db, api) { isSuccess, error ->
            if (isSuccess) {
                // A first save is tagged by stage. An edit is tagged by what was lost: an edit
                // with groupsLate and groupsExists true but knockoutLate false gives
                // BracketEditedLostGroup. An edit with nothing late sends no second event.
                when {
                    !vm.predicted -> when {
                        knockoutStarted -> Event.BracketCreatedOnKo
                        groupsExists && groupsPossible -> Event.BracketCreatedOnGroups
                        else -> Event.BracketCreated
                    }

                    groupsLate && groupsExists && knockoutLate -> Event.BracketEditedLostAll
                    knockoutLate -> Event.BracketEditedLostKo
                    groupsLate && groupsExists -> Event.BracketEditedLostGroup
                    else -> null
                }?.let { trackEvent ->
                    Framework.trackEvent(tracking, screen, trackEvent)
                }
                // The toast depends only on the season stage, not on whether this was a first save
                // or an edit.
                if (groupsExists && groupsPossible && !knockoutStarted)
                    toastDispatcher.show(saveGroupLateText, ToastType.Warn)
                else if (knockoutStarted)
                    toastDispatcher.show(saveLateText, ToastType.Warn)
                else
                    toastDispatcher.show(saveText, ToastType.Success)
                closeEdit(false)
            } else toastDispatcher.show(error ?: "", ToastType.Error)
        }
    }

    // Only a user whose anonymous flag is false can save. A null user is treated like an anonymous
    // one and sent to log in.
    val onSave = {
        if (Framework.user.value?.anonymous == false) {
            // Editing an existing bracket after a deadline first shows a confirmation sheet whose
            // confirm action runs doSave.
            if (vm.predicted && (groupsLate || knockoutLate))
                bottomDispatcher.show(
                    BottomSheets.Confirmation,
                    ConfirmationData(
                        R.string.gh_bracket_edit_late_title,
                        if (groupsLate && !knockoutLate) R.string.gh_bracket_edit_late_text_groups else R.string.gh_bracket_edit_late_text,
                        R.string.gh_bracket_edit_late_confirm,
                        R.string.gh_bracket_edit_late_cancel,
                        doSave
                    )
                )
            else doSave()
        } else {
            // The screen is always reported as CreateKnockout here, even when an existing bracket
            // is being edited.
            Framework.trackEvent(tracking, Screen.CreateKnockout, Event.SaveAnonymous)
            Framework.trackScreen(tracking, Screen.Login)
            // The save is not done here; the user effect below continues it once the logged-in
            // user arrives.
            Framework.login(gameId)
        }
    }

    // The list state is remembered for the whole composition, so the derived state needs no key.
    val isScrolled = remember {
        derivedStateOf { isScrolledFromTop(lazyListState = listState) }
    }
    // The parent is notified only when the scrolled flag actually flips.
    LaunchedEffect(isScrolled.value) {
        setIsScrolled(isScrolled.value)
    }

    // The count must be above zero so that an empty or unloaded bracket, where 0 equals 0, does
    // not open the prompt. In every other case the dialog is cleared with null.
    LaunchedEffect(allSlotsPredicted, allSlotsSize, vm.changed) {
        if (allSlotsPredicted > 0 && allSlotsPredicted == allSlotsSize && vm.changed) {
            Framework.trackEvent(tracking, screen, Event.Final)
            showDialog(
                PromptData(
                    null,
                    finalDlgText,
                    if (Framework.user.value?.anonymous == false)
                        R.string.gh_bracket_save_button
                    else
                        R.string.gh_bracket_log_in_button,
                    onSave
                )
            )
        } else showDialog(null)
    }

    // On the first non-null user, only the anonymous flag is recorded. Afterwards, a move from
    // anonymous to logged in reloads the user. If a bracket already exists, the user is warned and
    // the editor closes to the leaderboard; otherwise the pending bracket is saved.
    LaunchedEffect(user.value) {
        if (user.value != null) {
            if (wasAnonymous.value == null) wasAnonymous.value =
                user.value?.anonymous
            else if (user.value?.anonymous == false && wasAnonymous.value == true) {
                vm.loadUser(db, api, false) { exists ->
                    if (exists) {
                        toastDispatcher.show(saveExistsText, ToastType.Warn)
                        closeEdit(true)
                    } else doSave()
                }
            }
        }
    }

    // Shows the picking overlay once layout data exists and the flag is set; the dismiss callback
    // clears the flag so it is not shown again.
    LaunchedEffect(onBoardingOverlayPicking.value, vm.showOnBoardingPicking) {
        onBoardingOverlayPicking.value?.let {
            if (vm.showOnBoardingPicking) overlayDispatcher.show(
                Overlays.OnBoardingOverlay,
                it
            ) {
                vm.showOnBoardingPicking = false
            }
        }
    }

    // The flag is cleared right after showing, so the swiping overlay appears at most once while
    // the flag stays false.
    LaunchedEffect(firstPhaseAllPredicted, vm.showOnBoardingSwiping) {
        if (firstPhaseAllPredicted && vm.showOnBoardingSwiping) {
            overlayDispatcher.show(Overlays.OnBoardingSwiping)
            vm.showOnBoardingSwiping = false
        }
    }

    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(bottom = padding)
    ) {
        // The whole bracket is one list item; an empty phase list renders nothing.
        item {
            phasesState.value?.let { phases ->
                if (phases.isNotEmpty()) {
                    RenderBracket(
                        phasesState.value.orEmpty(),
                        teamsState.value.orEmpty(),
                        vm.predictions,
                        null,
                        knockoutLate,
                        screen,
                        scrollTo = {
                            scope.launch { listState.animateScrollToItem(0) }
                        },
                        onPositioned = if (vm.predicted) null
                        else { it ->
                            onBoardingOverlayPicking.value = OnBoardingOverlayData(
                                position = it.positionInWindow(),
                                size = it.size.toSize(),
                                dialogOffset = 107,
                                text = R.string.gh_bracket_onboarding_picking,
                            )
                        },
                        onTeamClick = { slot, teamId ->
                            vm.predictBracket(db, slot, teamId)
                        }
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
        }
    }
}

/**
 * Only the offset inside the first visible item is checked, which is enough because the list holds
 * a single item.
 */
private fun isScrolledFromTop(lazyListState: LazyListState): Boolean {
    return lazyListState.firstVisibleItemScrollOffset > 0
}

// True when every team slot of the first phase has a positive prediction.
private fun isFirstPhaseComplete(
    model: MainViewModel,
    phasesState: State<List<PhaseWithSlots>?>
): Boolean {
    // Only the first phase's slot team ids are used, flattened the same way as the full list
    // above.
    val firstPhaseSlotsIds = phasesState.value?.firstOrNull()?.slots
        ?.flatMap { s -> s.teams?.map { t -> t.slotTeam.id } ?: emptyList() }
        ?: emptyList()
    val firstPhaseSlotsSize = firstPhaseSlotsIds.size
    // An unloaded or empty first phase returns false instead of matching zero with zero.
    if (firstPhaseSlotsSize <= 0) return false
    val firstPhasePredicted =
        model.predictions.count { prediction -> prediction.id in firstPhaseSlotsIds && prediction.standing > 0 }
    // With four first-phase ids and four positive predictions among them this is true; three of
    // four gives false.
    return firstPhasePredicted == firstPhaseSlotsSize
}
