/*
 * After suspending on the team view's post, resumes the postponed enter transition. Then, if the
 * fragment still has a view and the store holds both compositions and constraints, sets up the
 * team manager with limits adjusted to the user's team and binds the team view to it. For a user
 * team with a composition whose compId is 9, switches the pitch to transfer management.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import androidx.lifecycle.asLiveData
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferTeamBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

// Waits until the team view is laid out, then sets up the pitch for managing transfers.
internal class PostTeamViewAction(
    private val binding: UclfantasyFragmentTransferTeamBinding,
    private val fragment: TransferTeamFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        binding.teamView.post()
        // The transition is resumed before any check, so it starts even when setup is skipped.
        fragment.startPostponedEnterTransition()
        // The view may be gone after the suspension, and then no setup is done.
        if (fragment.view != null) {
            val compositions = fragment.store.composition
            if (compositions == null) return
            val constraints = fragment.store.constraints ?: return
            // Each user-team value overrides its constraint separately. For example, a team with
            // maxTeamPlayers 15 but no teamMaxValue keeps the store's maxTeamValue. teamMaxValue
            // is converted to a string.
            fragment.viewModel.teamManager.initiateSetup(
                constraints.copy(
                    maxTeamPlayers = fragment.viewModel.userTeam?.maxTeamPlayers
                        ?: constraints.maxTeamPlayers,
                    maxTeamValue = fragment.viewModel.userTeam?.teamMaxValue?.toString()
                        ?: (constraints.maxTeamValue)
                ),
                compositions
            )
            // The selected filter item reaches the view as LiveData mapped from the pitch filter
            // state flow.
            binding.teamView.initialize(
                fragment.viewLifecycleOwner,
                fragment.viewModel.teamManager,
                fragment.pitchFilterViewModel.state.map { it.selectedMenuItem }.asLiveData(),
                fragment.fantasyViewModel.transferTeamPitchMeasurement,
                playerViewTextFormatter = fragment.viewModel.playerViewTextFormatter
            )
            val userTeam = fragment.viewModel.userTeam
            if (userTeam != null) {
                val players = userTeam.players
                // Without compId 9, mode, formation and the pending transfer player are left
                // untouched.
                compositions.find { it.compId == 9 }?.let {
                    // The chain sets mode, formation and fixture state before reloading the views.
                    fragment.viewModel.teamManager.setMode(Mode.MANAGE_TRANSFER)
                        .setFormation(it).updateFixtureState(userTeam.fixtureState).triggerReloadViews()
                    // This runs only after the pitch is in transfer mode.
                    fragment.handleToBeTransPlayerFromExtra()
                }
            }
        }
    }
}
