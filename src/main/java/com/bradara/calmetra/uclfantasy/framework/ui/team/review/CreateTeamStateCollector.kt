/*
 * Collects create-team UI states and writes the pair's first text into the second label and its
 * second text into the "create anyway" button.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.review

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLateOnBoardingBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamState
import kotlinx.coroutines.flow.FlowCollector

class CreateTeamStateCollector(private val binding: UclfantasyFragmentLateOnBoardingBinding) : FlowCollector<CreateTeamState> {

    override suspend fun emit(value: CreateTeamState) {
        binding.tvLabel2.text = value.qualifiedOrLateOnBoardedValue?.first
        binding.btnCreateTeamAnyway.text = value.qualifiedOrLateOnBoardedValue?.second
        // A null pair makes this comparison false, so the label is shown with no text; only an
        // exact empty first text hides it.
        if(value.qualifiedOrLateOnBoardedValue?.first == "") binding.tvLabel2.hide() else binding.tvLabel2.show()
    }
}
