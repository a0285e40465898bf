/*
 * Drives the skill filter popup. On creation it seeds one row per skill from getSkills(),
 * preselecting those found in the filter options from the saved state. It then applies each
 * incoming event by rebuilding the row list and publishing it through setState.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill

import androidx.lifecycle.SavedStateHandle
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkills
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SkillFilterViewModel @Inject constructor(savedStateHandle: SavedStateHandle) :
    BaseViewModel<SkillFilterUiEvent, SkillFilterUiState, UiEffect>() {

    /**
     * Read under the key filter_option; when it is absent this is null and no skill starts
     * selected.
     */
    private val filterOptions: FilterOptions? = savedStateHandle["filter_option"]

    init {
        setState {
            val selected = filterOptions?.skill ?: emptyList()
            Logger.i("FILTER OPTIONS:" + filterOptions?.skill?.joinToString(transform = { it.full }))
            // Row order follows getSkills(); a stored skill missing from that list gets no row, so
            // its selection is dropped.
            val skills = getSkills().map {
                SkillUiModel(
                    skill = it,
                    isSelected = selected.contains(it)
                )
            }
            copy(skills = skills)
        }
    }

    override fun createInitialState(): SkillFilterUiState {
        return SkillFilterUiState()
    }

    override fun handleEvent(event: SkillFilterUiEvent) {
        when (event) {
            is SkillFilterUiEvent.ToggleSkillSelected -> {
                // Matches by skill equality, so every row equal to the event's skill is flipped;
                // an unknown skill leaves the list unchanged.
                val skills = currentState.skills.toMutableList().map { stateSkill ->
                    if (stateSkill.skill == event.skill) {
                        stateSkill.copy(isSelected = !(stateSkill.isSelected))
                    } else {
                        stateSkill
                    }
                }
                setState { copy(skills = skills) }
            }

            // Works on the state handed to setState rather than on currentState.
            SkillFilterUiEvent.ClearAllTeam -> {
                setState {
                    copy(skills = skills.map { it.copy(isSelected = false) })
                }
            }

            SkillFilterUiEvent.SelectAllTeam -> {
                setState {
                    copy(skills = skills.map { it.copy(isSelected = true) })
                }
            }
        }
    }
}
