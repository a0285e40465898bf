/*
 * Sets up the team view once it has laid out, then releases the postponed enter transition.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.captain_selection

import androidx.lifecycle.asLiveData
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCaptainSelectionBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.post
import kotlinx.coroutines.flow.map

internal class TeamViewInitializer(
    private val binding: UclfantasyFragmentCaptainSelectionBinding,
    private val fragment: CaptainSelectionFragment
) {
    suspend operator fun invoke() {
        // Suspends until the team view has processed a posted frame
        binding.teamView.post()
        // The transition is released before the view check below, so it starts even when the
        // fragment's view is already gone.
        fragment.startPostponedEnterTransition()
        fragment.view?.let {
            // The toggle LiveData is mapped from the pitch filter state, so the team view follows
            // each change of the selected filter item.
            binding.teamView.initialize(
                owner = fragment.viewLifecycleOwner,
                teamManager = fragment.viewModel.teamManager,
                toggleValueLiveData = fragment.pitchFilterViewModel.state.map { it.selectedMenuItem }.asLiveData(),
                playerViewTextFormatter = fragment.playerViewTextFormatter
            )
        }
    }
}
