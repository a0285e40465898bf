/*
 * Renders the screen for editing a season's predictions. It waits for the season row from the
 * database, then works out progress figures from the stored phases and the view model's
 * predictions, and shows a pager with one or two pages of group and bracket editors. Back handling
 * is split between a system BackHandler, the container's onBack choice and the callbacks handed to
 * the editors; each of these first moves the pager from page 1 back to page 0. Closing goes
 * through a confirmation sheet whose confirm action may reload the bracket and then sets a
 * closeEdit flag, and an effect watching that flag calls goBack.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.Phase
import com.bradara.calmetra.bracket.core.model.Season
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard
import com.bradara.calmetra.bracket.core.model.Slot
import com.bradara.calmetra.bracket.core.screens.dialogs.ConfirmationData
import com.bradara.calmetra.bracket.core.screens.dialogs.PromptData
import com.bradara.calmetra.bracket.core.screens.edit.Bracket
import com.bradara.calmetra.bracket.core.screens.edit.Groups
import com.bradara.calmetra.bracket.core.ui.ProgressBar
import com.bradara.calmetra.bracket.core.ui.ScreenContainer
import com.bradara.calmetra.bracket.core.ui.StandardBottomSheet
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

@Composable
fun Edit(
    vm: MainViewModel,
    openArticle: (url: String) -> Unit,
    openHome: () -> Unit,
    goBack: () -> Unit,
) {
    val dispatcher = LocalBottomSheetDispatcher.current
    val (db, api) = LocalRepositories.current
    val scope = rememberCoroutineScope()
    // Until the season flow emits a non-null value only the spinner is shown, so everything in the
    // branch below can assume a season exists.
    val season = db.season().getSeason().collectAsState(initial = null).value
    if (season != null) {
        val seasonLeaderboard = db.seasonLeaderboard().getOne().collectAsState(initial = null).value
        val phases = db.phases().getAll().collectAsState(initial = listOf()).value
        // countTabs gives two pages (groups at 0, bracket at 1) when the group phase is enabled,
        // and otherwise one page that holds the bracket.
        val pagerState = rememberPagerState { countTabs(season) }
        val openGroups: () -> Unit = { scope.launch { pagerState.animateScrollToPage(0) } }
        val openBracket: () -> Unit = { scope.launch { pagerState.animateScrollToPage(1) } }
        // Holds the prompt sheet requested by the Bracket or Groups editors; StandardBottomSheet
        // receives it, and null means no pending sheet.
        val pendingSheet = remember { mutableStateOf<PendingBottomSheet?>(null) }
        // Set only by saveAndClose; it disables the BackHandler and triggers the navigation effect
        // below.
        val closeEdit = remember { mutableStateOf(false) }
        // Set by the editors through setSwitchFlag; on this screen only the divider colour reads
        // it.
        val dragging = remember { mutableStateOf(false) }
        val groups = phases.find { it.phase.type == Phase.Type.GROUPS }
        val groupsSlots = groups?.slots?.find { it.slot.type == Slot.Type.QUALIFIERS }
        val groupsTeams = groupsSlots?.teams?.size ?: 0
        // Counts the distinct slot teams referenced by the qualifier slot's qualification rules;
        // both this and groupsTeams are 0 when there is no group phase or qualifier slot.
        val groupsInQualification = groupsSlots?.rulesQualification?.map { it.slotTeamId }?.distinct()?.size ?: 0
        var slotCount = 0
        val slotIds = mutableListOf<Int>()
        // Each slot team in each phase is one slot to fill, and null slot or team lists add
        // nothing. Example: 16 slot teams in total, 8 of them in the qualifier slot with 6
        // distinct ones in rules, gives 16 - (8 - 6) = 14.
        phases.forEach { phase ->
            phase.slots?.forEach { slotWithData ->
                (slotWithData.teams ?: listOf()).forEach { slotTeamWithData ->
                    slotIds.add(slotTeamWithData.slotTeam.id)
                    slotCount += 1
                }
            }
        }
        // Qualifier teams only count when they have a qualification rule
        slotCount -= groupsTeams - groupsInQualification
        var predictionsCount = 0
        vm.predictions?.let {
            if (it.isNotEmpty()) {
                // A prediction counts only when its id matches one of the slot team ids collected
                // above and its standing is positive, so predictions for other slots or with a
                // standing of 0 or less are ignored.
                it.forEach { prediction ->
                    if (slotIds.contains(prediction.id) && prediction.standing > 0) {
                        predictionsCount += 1
                    }
                }
            }
        }
        // Used both by the system back button on page 0 and by the container's back action when an
        // existing prediction has unsaved changes.
        val closeConfirmation = { showCloseConfirmation(dispatcher, vm, db, api, closeEdit) }
        // System back is intercepted only while there are changes or the bracket page is open, and
        // never once closing has started; otherwise back falls through to the default handling.
        val hasBack = !closeEdit.value && (vm.changed || pagerState.currentPage > 0)
        BackHandler(hasBack) { navigateBackOrClose(pagerState, openGroups, closeConfirmation) }
        // Navigation runs as an effect keyed on the flag rather than inside the confirm callback,
        // so goBack is called once closeEdit has turned true.
        LaunchedEffect(closeEdit.value) {
            if (closeEdit.value) {
                goBack()
            }
        }
        StandardBottomSheet(
            content = {
                EditContent(
                    vm,
                    pagerState,
                    openGroups,
                    openBracket,
                    closeConfirmation,
                    slotCount,
                    predictionsCount,
                    dragging,
                    goBack,
                    openHome,
                    season,
                    seasonLeaderboard,
                    pendingSheet
                )
            },
            sheet = pendingSheet.value,
            openArticle = openArticle
        )
    } else {
        // Loading state shown while the season has not been read yet.
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                color = Theme.colors.neutral.ui02
            )
        }
    }
}

/**
 * A null season, or a group flag that is null or false, gives a single page.
 */
private fun countTabs(season: Season?): Int {
    return when (season?.phasesEnabled?.group) {
        true -> 2
        else -> 1
    }
}

/**
 * Null data clears any pending sheet; otherwise the data is wrapped as a Prompt sheet. The bracket
 * page uses this one.
 */
private fun setPendingPrompt(pendingSheet: MutableState<PendingBottomSheet?>, data: PromptData?) {
    pendingSheet.value = data?.let { PendingBottomSheet(BottomSheets.Prompt, data) }
}

/**
 * Same mapping as setPendingPrompt; the groups page uses this one.
 */
private fun setPendingPromptSheet(pendingSheet: MutableState<PendingBottomSheet?>, data: PromptData?) {
    pendingSheet.value = data?.let { PendingBottomSheet(BottomSheets.Prompt, data) }
}

private fun setSwitchFlag(dragging: MutableState<Boolean>, value: Boolean) {
    dragging.value = value
}

/**
 * From the bracket page, back returns to groups; on the first page it asks for confirmation
 * instead.
 */
private fun navigateBackOrClose(pagerState: PagerState, openGroups: () -> Unit, closeConfirmation: () -> Unit) {
    when {
        pagerState.currentPage > 0 -> openGroups()
        else -> closeConfirmation()
    }
}

/**
 * Called by the bracket editor with its own back-availability flag. It leaves through goBack only
 * when predictions exist and the editor reports nothing to go back to; every other case opens
 * home.
 */
private fun handleBackRequest(
    model: MainViewModel,
    goBack: () -> Unit,
    openHome: () -> Unit,
    hasBack: Boolean,
) {
    when {
        model.predicted && !hasBack -> goBack()
        else -> openHome()
    }
}

/**
 * Only shows the sheet; nothing is saved or closed unless the confirm action runs.
 */
private fun showCloseConfirmation(
    dispatcher: BottomSheetDispatcher,
    model: MainViewModel,
    db: DB,
    api: API,
    closeEdit: MutableState<Boolean>,
) {
    dispatcher.show(
        BottomSheets.Confirmation, ConfirmationData(
            R.string.gh_bracket_edit_close_title,
            R.string.gh_bracket_edit_close_text,
            R.string.gh_bracket_edit_close_confirm,
            R.string.gh_bracket_edit_close_cancel,
            { saveAndClose(model, db, api, closeEdit) }
        )
    )
}

private fun saveAndClose(
    model: MainViewModel,
    db: DB,
    api: API,
    closeEdit: MutableState<Boolean>,
) {
    // The bracket is reloaded from db and api only when an existing prediction has changes; the
    // flag is set in either case, so confirming always closes.
    when (model.changed && model.predicted) {
        true -> model.loadBracket(db, api)
        else -> {}
    }
    closeEdit.value = true
}

/**
 * Places the progress bar, the drag divider and the pager inside the screen container, and chooses
 * the screen, title and back action from the pager page and the model's predicted and changed
 * state.
 */
@Composable
private fun EditContent(
    model: MainViewModel,
    pagerState: PagerState,
    openGroups: () -> Unit,
    openBracket: () -> Unit,
    closeConfirmation: () -> Unit,
    slotCount: Int,
    predictionsCount: Int,
    dragging: MutableState<Boolean>,
    goBack: () -> Unit,
    openHome: () -> Unit,
    season: Season?,
    seasonLeaderboard: SeasonLeaderboard?,
    pendingSheet: MutableState<PendingBottomSheet?>,
) {
    ScreenContainer(
        vm = model,
        screen = when (pagerState.pageCount == 1 || pagerState.currentPage == 1) {
            true -> if (model.predicted) Screen.EditKnockout else Screen.CreateKnockout
            else -> if (model.predicted) Screen.EditGroups else Screen.CreateGroups
        },
        titleText = when (model.predicted) {
            true -> stringResource(R.string.gh_bracket_title_edit)
            else -> null
        },
        onBack = when {
            pagerState.currentPage > 0 -> openGroups
            model.changed && model.predicted -> closeConfirmation
            model.predicted -> goBack
            else -> null
        }
    ) { padding ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no slots the progress is 0. For example, 15 predictions over 15 slots gives
            // 15/15 = 1.
            ProgressBar(if (slotCount > 0) predictionsCount / slotCount.toFloat() else 0f)
            // The thickness stays 1.dp and only the colour switches between visible while dragging
            // and transparent, so the layout does not shift.
            HorizontalDivider(
                thickness = 1.dp,
                color = if (dragging.value) Theme.colors.neutral.ui02 else Color.Transparent
            )
            // User swiping is off, so pages change only through openGroups and openBracket.
            HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
                PagerPage(
                    page = page,
                    pagerState = pagerState,
                    model = model,
                    goBack = goBack,
                    openBracket = openBracket,
                    padding = padding,
                    openHome = openHome,
                    season = season,
                    seasonLeaderboard = seasonLeaderboard,
                    dragging = dragging,
                    pendingSheet = pendingSheet
                )
            }
        }
    }
}

/**
 * Picks the editor for one pager page and connects its callbacks to the shared dragging and
 * pending-sheet state.
 */
@Composable
private fun PagerPage(
    page: Int,
    pagerState: PagerState,
    model: MainViewModel,
    goBack: () -> Unit,
    openBracket: () -> Unit,
    padding: Dp,
    openHome: () -> Unit,
    season: Season?,
    seasonLeaderboard: SeasonLeaderboard?,
    dragging: MutableState<Boolean>,
    pendingSheet: MutableState<PendingBottomSheet?>,
) {
    when {
        // With a single page, page 0 shows the bracket, not the groups.
        page == 1 || pagerState.pageCount == 1 -> {
            Bracket(
                model,
                season,
                seasonLeaderboard,
                { value -> setSwitchFlag(dragging, value) },
                { data -> setPendingPrompt(pendingSheet, data) },
                { value -> handleBackRequest(model, goBack, openHome, value) },
                padding
            )
        }

        else -> {
            // The groups editor gets openBracket to move forward to page 1 rather than a
            // back-request callback.
            Groups(
                model,
                season,
                seasonLeaderboard,
                { value -> setSwitchFlag(dragging, value) },
                { data -> setPendingPromptSheet(pendingSheet, data) },
                openBracket,
                padding
            )
        }
    }
}
