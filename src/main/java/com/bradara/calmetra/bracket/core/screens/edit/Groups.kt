/*
 * Renders the group-stage prediction editor as one lazy list: a phase heading, a card for each
 * group or additional-qualifiers slot, and a footer with a progress message and a continue button.
 * On every recomposition, progress is worked out from the groups phase flow and vm.predictions. A
 * group is unfinished while any of its teams has standing 0. The qualifiers still needed are the
 * distinct qualifying teams minus the teams in the qualifiers slot that have a standing. These
 * counts drive the onboarding overlay, the finish prompt sent through showDialog, and whether
 * continue opens the bracket or scrolls back up.
 */
package com.bradara.calmetra.bracket.core.screens.edit

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.Season
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard
import com.bradara.calmetra.bracket.core.model.Slot
import com.bradara.calmetra.bracket.core.screens.LocalOverlayDispatcher
import com.bradara.calmetra.bracket.core.screens.Overlays
import com.bradara.calmetra.bracket.core.screens.dialogs.PromptData
import com.bradara.calmetra.bracket.core.screens.overlays.OnBoardingOverlayData
import com.bradara.calmetra.bracket.core.ui.Banner
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.ui.bracket.components.PhaseHeading
import com.bradara.calmetra.bracket.core.ui.groups.AdditionalQualifiers
import com.bradara.calmetra.bracket.core.ui.groups.Group
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

/**
 * Predictions are written by launching vm suspend calls in the composition's coroutine scope, so a
 * call is cancelled if this screen leaves composition. The padding argument is applied only as
 * bottom content padding of the list.
 */
@Composable
internal fun Groups(
    vm: MainViewModel,
    season: Season?,
    leaderboard: SeasonLeaderboard?,
    setIsScrolled: (Boolean) -> Unit,
    showDialog: (PromptData?) -> Unit,
    openBracket: () -> Unit,
    padding: Dp
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val list = rememberLazyListState()
    val repo = LocalRepositories.current
    val db = repo.db
    val overlay = LocalOverlayDispatcher.current
    var overlayData by remember { mutableStateOf<OnBoardingOverlayData?>(null) }
    val phase by db.phases().getGroups().collectAsState(null)
    // A null season also counts as started, because null is not equal to PRE_TOURNAMENT.
    val isStarted = season?.stage != Season.Stage.PRE_TOURNAMENT
    val isTooLate = leaderboard?.predictedTooLateOn?.groups == true
    // Cards are locked only when the tournament has started and the groups were predicted in time.
    // Predictions flagged too late show results instead and are not locked.
    val isStartedInTime = isStarted && !isTooLate
    // Number of teams without a standing in each group
    val groupsStatus = phase?.slots?.filter { it.slot.type == Slot.Type.GROUP }?.map { slot ->
        val ids = slot.teams?.map { it.slotTeam.id } ?: emptyList()
        // For a group of four teams where two still have standing 0, this entry is 2.
        vm.predictions.count { it.id in ids && it.standing == 0 }
    }
    // Counts groups with at least one unplaced team, so the list [0, 2, 1] gives 2. A phase that
    // has not loaded yet gives 0.
    val groupsLeft = groupsStatus?.count { it > 0 } ?: 0
    val preQualifiers = phase?.slots?.firstOrNull { it.slot.type == Slot.Type.QUALIFIERS }
    // Duplicate team ids in the qualification rules are counted once, so rules naming teams 7, 7
    // and 9 require 2 qualifiers.
    val qualifiersAmount = preQualifiers?.rulesQualification?.map { it.slotTeamId }?.distinct()?.size ?: 0
    val qualifiersLeft = preQualifiers?.let { slot ->
        val ids = slot.teams?.map { it.slotTeam.id } ?: emptyList()
        // With 2 required and 1 team already given a standing, this leaves 1. It drops below zero
        // if more teams have standings than are required.
        qualifiersAmount - vm.predictions.count { it.id in ids && it.standing > 0 }
    } ?: 0
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel.
    val isScrolled by remember { derivedStateOf { list.firstVisibleItemScrollOffset > 0 } }
    LaunchedEffect(isScrolled) {
        setIsScrolled(isScrolled)
    }
    // overlayData is set only by the first group's onPositioned callback, so the overlay waits
    // until that card has been laid out and reported its coordinates. Dismissing the overlay
    // clears the onboarding flag.
    LaunchedEffect(overlayData, vm.showOnBoardingDragging, vm.predictions, phase) {
        if (vm.showOnBoardingDragging) {
            // When every group and every qualifier is already filled, onboarding is switched off
            // without being shown.
            if (!groupsStatus.isNullOrEmpty() && groupsLeft == 0 && qualifiersLeft == 0) {
                vm.showOnBoardingDragging = false
            }
            else {
                overlayData?.let { data ->
                    overlay.show(Overlays.OnBoardingOverlay, data) {
                        vm.showOnBoardingDragging = false
                    }
                }
            }
        }
    }

    // Reruns whenever predictions, the phase or vm.changed change. It offers the finish prompt
    // only when everything is complete and something changed; in every other case it clears any
    // dialog by passing null.
    LaunchedEffect(vm.predictions, phase, vm.changed) {
        if (!groupsStatus.isNullOrEmpty() && groupsLeft == 0 && qualifiersLeft == 0 && vm.changed)  {
            showDialog(PromptData(R.string.gh_bracket_group_finish_title, R.string.gh_bracket_group_finish_text, R.string.gh_bracket_continue_button, openBracket))
        }
        else {
            showDialog(null)
        }
    }
    LazyColumn(
        state = list,
        contentPadding = PaddingValues(bottom = padding)
    ) {
        item {
            phase?.phase?.name?.let {
                PhaseHeading(
                    it,
                    Modifier
                        .padding(horizontal = 20.dp),
                    false
                )
            }
        }
        // Items are keyed only by index, so each slot is looked up again inside the item.
        items(phase?.slots?.size ?: 0) { index ->
            val slot = phase?.slots?.get(index)
            if (slot != null) {
                // Keeps the predictions whose id belongs to this slot's teams, giving each card
                // only its own teams.
                val teams = vm.predictions.filter { it.id in (slot.teams?.map { it.slotTeam.id } ?: emptyList()) }

                when(slot.slot.type) {
                    Slot.Type.GROUP -> {
                        Group(group = slot,
                            predictions = teams,
                            modifier = Modifier
                                .padding(horizontal = 20.dp, vertical = 10.dp),
                            showResults = isTooLate,
                            isLocked = isStartedInTime,
                            onPositioned = if (!vm.predicted && index <= 0) {
                                // remember keeps one lambda instance across recompositions. The
                                // callback is attached only to the first slot, and only while
                                // vm.predicted is false, so onboarding points at that card.
                                remember {
                                    { coordinates ->
                                        overlayData = OnBoardingOverlayData(
                                            coordinates.positionInRoot(),
                                            coordinates.size.toSize(),
                                            158,
                                            false,
                                            R.string.gh_bracket_onboarding_dragging
                                        )
                                    }
                                }
                            } else null,
                            predict = { team, standing ->
                                scope.launch {
                                    // The slot, the team and its new standing are passed to the
                                    // view model together with the database handle.
                                    vm.predictGroupTeam(db, slot, team, standing)
                                }
                            }
                        )
                        // The banner follows the second slot only when that slot is a group.
                        if (index == 1) {
                            Banner(
                                db,
                                PaddingValues(vertical = 10.dp)
                            )
                        }
                    }
                    // The qualifiers card receives every slot of the phase as its source groups,
                    // and qualifiersAmount as the number of transfers it needs.
                    Slot.Type.QUALIFIERS -> {
                        AdditionalQualifiers(
                            modifier = Modifier
                                .padding(horizontal = 20.dp, vertical = 10.dp),
                            group = slot,
                            sourceGroups = phase?.slots,
                            predictions = teams,
                            requiredTransfers = qualifiersAmount,
                            onSelectTeam = { team ->
                                scope.launch {
                                    vm.predictAdditionalQualifier(db, slot, team)
                                }
                            }
                        )
                    }
                    else -> {

                    }
                }
            }
        }
        // The footer is shown only once the phase has loaded.
        item {
            if (phase != null) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = getStatusMessage(context, groupsLeft, qualifiersLeft),
                        textAlign = TextAlign.Center,
                        style = Theme.typography.MR,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                    )
                    ButtonSolid(
                        R.string.gh_bracket_continue_button,
                        onClick = {
                            if (groupsLeft == 0 && qualifiersLeft == 0) {
                                openBracket()
                            }
                            else {
                                scope.launch {
                                    list.animateScrollToItem(0)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Picks the progress message from the two remaining counts, with the rules checked in order. For
 * example, 3 groups and 1 qualifier left selects the groups_qualifier text formatted with 3 and 1.
 * Zero for both, or any mix the rules do not cover (such as a negative qualifier count), falls
 * through to the finish text.
 */
@SuppressLint("StringFormatMatches")
private fun getStatusMessage(context: Context, groupsAmount: Int, postQualifiersAmount: Int): String {
    return when {
        // Plural resources pick the grammatical form from the quantity argument and also receive
        // it as the format argument.
        groupsAmount > 0 && postQualifiersAmount == 0 -> {
            context.resources.getQuantityString(
                R.plurals.gh_bracket_group_note_groups_left,
                groupsAmount,
                groupsAmount
            )
        }
        groupsAmount == 0 && postQualifiersAmount > 0 -> {
            context.resources.getQuantityString(
                R.plurals.gh_bracket_group_note_qualifiers_left,
                postQualifiersAmount,
                postQualifiersAmount
            )
        }
        // The mixed cases use plain strings, so singular and plural forms are chosen by separate
        // resources for exactly 1 and for more than 1.
        groupsAmount == 1 && postQualifiersAmount == 1 -> {
            context.getString(R.string.gh_bracket_group_note_group_qualifier_left, groupsAmount, postQualifiersAmount)
        }
        groupsAmount > 1 && postQualifiersAmount == 1 -> {
            context.getString(R.string.gh_bracket_group_note_groups_qualifier_left, groupsAmount, postQualifiersAmount)
        }
        groupsAmount == 1 && postQualifiersAmount > 1 -> {
            context.getString(R.string.gh_bracket_group_note_group_qualifiers_left, groupsAmount, postQualifiersAmount)
        }
        groupsAmount > 1 && postQualifiersAmount > 1 -> {
            context.getString(R.string.gh_bracket_group_note_groups_qualifiers_left, groupsAmount, postQualifiersAmount)
        }
        else -> {
            context.getString(R.string.gh_bracket_group_finish_text)
        }
    }

}
